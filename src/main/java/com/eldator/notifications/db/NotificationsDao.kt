/*
 * Suspend Room queries on the Notifications table, which insert, update and delete rows or read
 * them by student, by unread state after a timestamp, or by server id.
 */
package com.eldator.notifications.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NotificationsDao {
    /**
     * With IGNORE, a conflicting insert is skipped and Room returns -1 instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(notificationEntity: NotificationEntity): Long?

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(notificationEntity: NotificationEntity): Int

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateAll(unreadNotifications: List<NotificationEntity>)

    @Query(
        "DELETE FROM Notifications"
    )
    /**
     * Clears every row for all students, unlike the delete overload below, which removes one
     * entity by its key.
     */
    suspend fun delete()

    @Query(
        "SELECT * FROM Notifications " +
                "WHERE studentId = :studentId ORDER BY timestamp DESC"
    )
    suspend fun getNotificationsForStudent(studentId: Long): List<NotificationEntity>

    /**
     * Room stores the Boolean isRead as 0 or 1; the comparison is strict, so a row whose timestamp
     * equals the argument is excluded.
     */
    @Query(
        "SELECT * FROM Notifications " +
                "WHERE isRead = 0 AND " +
                "studentId = :studentId AND " +
                "timestamp > :timestamp"
    )
    suspend fun getAllUnreadNotifications(
        studentId: Long, timestamp: Long
    ): List<NotificationEntity>

    @Query(
        "SELECT * FROM Notifications " +
                "WHERE serverId = :id"
    )
    /**
     * Returns null when no row has that serverId.
     */
    suspend fun selectUsingServerId(id: Long): NotificationEntity?

    @Delete
    suspend fun delete(gatewayEntity: NotificationEntity)
}
