/*
 * Request body setting delivered and read status for several priAnnounceId values at once.
 */
package com.eldator.notifications.models

import com.google.gson.annotations.SerializedName

/**
 * Status flags are Int and their timestamps String; the id list serializes as a JSON array.
 */
data class StatusUpdateRequest(
    @SerializedName("fun_name")
    val funName : String,
    @SerializedName("sid")
    val schoolId : String,
    @SerializedName("priannounce_id")
    val priAnnounceId: List<String>,
    @SerializedName("userid")
    val userId : String,
    @SerializedName("is_delivered")
    val isDelivered : Int,
    @SerializedName("delivered_at")
    val deliveredAt : String,
    @SerializedName("is_read")
    val isRead : Int,
    @SerializedName("read_at")
    val readAt : String
)
