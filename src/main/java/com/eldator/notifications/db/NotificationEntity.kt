/*
 * One Room row per student notification; a null id lets SQLite assign the key on insert.
 */
package com.eldator.notifications.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Notifications")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val studentId: Long,
    val message: String,
    val type: Int,
    val attachment: String?,
    val timestamp: Long,
    var isRead: Boolean,
    val serverId: Long,
    var isSynced: Boolean,
)
