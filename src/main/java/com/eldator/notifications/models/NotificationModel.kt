/*
 * Holds a notification ready for display, ordered by its timestamp.
 */
package com.eldator.notifications.models

import java.util.Date

data class NotificationModel(
    val id : Long,
    val message: String,
    val attachment: String?,
    val currentTime: Date,
    val notificationType: Int,
    val viewType: Int
): Comparable<NotificationModel> {
    /**
     * Compares only currentTime, so ascending sorts put the oldest first.
     */
    override fun compareTo(other: NotificationModel): Int {
        return this.currentTime.compareTo(other.currentTime)
    }
}
