/*
 * Holds one notification record as it arrives in JSON, with each key mapped to a property through
 * Gson's SerializedName.
 */
package com.eldator.notifications.models

import com.google.gson.annotations.SerializedName

/**
 * Every value is typed as String, including flags such as isRead and the created date, so callers
 * must parse them; only fileAttach and thumbnail are declared nullable.
 */
data class NotificationDto(
    @SerializedName("acad_id")
    val acadId: String,
    @SerializedName("an_app")
    val anApp: String,
    @SerializedName("an_email")
    val anEmail: String,
    @SerializedName("an_sms")
    val anSms: String,
    @SerializedName("an_type")
    val anType: String,
    @SerializedName("an_web")
    val anWeb: String,
    @SerializedName("anntext")
    val anntext: String,
    @SerializedName("classdiv_id")
    val classdivId: String,
    @SerializedName("created")
    val created: String,
    @SerializedName("file_attach")
    val fileAttach: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("sms_estimate")
    val smsEstimate: String,
    @SerializedName("updated_date")
    val updatedDate: String,
    @SerializedName("is_read")
    val isRead: String
)
