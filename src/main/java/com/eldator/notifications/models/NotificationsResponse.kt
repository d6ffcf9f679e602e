/*
 * Gson-parsed response pairing the record list with a separately sent size.
 */
package com.eldator.notifications.models

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("record")
    val record: List<NotificationDto>,
    @SerializedName("size")
    val size: Int
)
