/*
 * Room database with one notifications table, stored in the file named by
 * TopSchoolDBAdapter.DATABASE_NAME and opened lazily as a single instance per process. Callers
 * reach it through getInstance and then use notificationsDao.
 */
package com.eldator.notifications.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.eldator.topschool.database.TopSchoolDBAdapter

@Database(
    entities = [NotificationEntity::class],
    version = 5,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the second null check inside synchronized ensures two racing
         * threads build only one database.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                TopSchoolDBAdapter.DATABASE_NAME
            ).build()
    }

    abstract fun notificationsDao(): NotificationsDao
}
