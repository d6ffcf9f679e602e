/*
 * Gson-mapped notification record; the repository stores anntext as the message text, and
 * file_attach may be null.
 */
package com.eldator.generalNotification

import com.google.gson.annotations.SerializedName

data class GeneralNotificationDto(
    @SerializedName("id") val id: String,
    @SerializedName("anntext") val anntext: String,
    @SerializedName("file_attach") val file_attach: String?,
    @SerializedName("CreatedDate") val CreatedDate: String,
    @SerializedName("UpdatedDate") val UpdatedDate: String,
)
