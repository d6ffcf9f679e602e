/*
 * Notification item whose natural ordering compares only currentTime, so sorting puts the oldest
 * first; equals still compares every field.
 */
package com.eldator.generalNotification

import java.util.Date

data class GeneralNotificationModel(

    val id: Long,
    val message: String,
    val attachment: String?,
    val currentTime: Date,
    val viewType: Int
) : Comparable<GeneralNotificationModel> {


    override fun compareTo(other: GeneralNotificationModel): Int {
        return currentTime.compareTo(other.currentTime)
    }
}
