/*
 * Gson-mapped response body holding the notification records and a size count.
 */
package com.eldator.generalNotification

import com.google.gson.annotations.SerializedName

data class GeneralNotifcaitonResponse(
    @SerializedName("record") val record: List<GeneralNotificationDto>,
    @SerializedName("size") val size : Int,
)
