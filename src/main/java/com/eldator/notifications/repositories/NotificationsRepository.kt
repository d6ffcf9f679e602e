/*
 * Fetches a user's school notifications from the server through ApiService, publishes them as
 * LiveData, and caches them in the local database through NotificationsDao. When the fetch fails
 * with NoInternetException, the cached rows are read back instead and passed through addHeader.
 * Read and delivered status is reported with a second API call; a successful READ report also
 * marks the matching local entities as read and synced. markNotificationsAsRead selects unread
 * rows from the database and feeds them into that status path. Database work runs in fresh
 * Dispatchers.IO coroutines, and results are switched back to Main before being set on LiveData.
 */
package com.eldator.notifications.repositories

import androidx.lifecycle.MutableLiveData

import com.eldator.constants.Constants
import com.eldator.notifications.db.NotificationEntity
import com.eldator.notifications.db.NotificationsDao
import com.eldator.notifications.helpers.NoInternetException
import com.eldator.notifications.helpers.addHeader
import com.eldator.notifications.helpers.convertStringToDate
import com.eldator.notifications.helpers.getFormattedDateTime
import com.eldator.notifications.helpers.mapDtoToModel
import com.eldator.notifications.helpers.mapEntityToModel
import com.eldator.notifications.models.NotificationModel
import com.eldator.notifications.models.NotificationsRequest
import com.eldator.notifications.models.NotificationsResponse
import com.eldator.notifications.models.StatusUpdateRequest
import com.eldator.notifications.service.ApiService

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

import retrofit2.Response

class NotificationsRepository constructor(private val apiService: ApiService) : BaseRepository() {

    /**
     * Resolved lazily from Koin the first time a method touches the DAO.
     */
    private val notificationsDao: NotificationsDao by KoinJavaComponent.inject(NotificationsDao::class.java)

    /**
     * Returns the LiveData at once and fills it later from the callbacks; it stays unset when the
     * server sends an empty record list or fails for any reason other than NoInternetException.
     */
    fun getNotifications(userId: String, schoolId: String): MutableLiveData<List<NotificationModel>> {
        val request = NotificationsRequest("getTopSchoolNotifications", userId, schoolId)
        println("get data")
        val data: MutableLiveData<List<NotificationModel>> = MutableLiveData()
        makeCall(apiService.getNotifications(request)) {
            onResponseSuccess = {
                println("-- on success")
                if (!it.body()?.record.isNullOrEmpty()) {

                    data.value = mapDtoToModel(it.body()?.record!!, userId)
                    // Caching starts only after the UI value is set and runs in its own IO
                    // coroutine, so this callback does not wait for database writes.
                    storeNotificationsToDB(it, userId)
                }
            }
            onResponseFailure = {
                println("-- on failure")
                if (it is NoInternetException) {
                    print("-- no internet. use db")
                    // offline: fall back to the notifications cached in the local database
                    CoroutineScope(Dispatchers.IO).launch {
                        val temp = getLocalNotifications(userId)
                        // Setting LiveData.value is only allowed on the main thread, so the cached
                        // list is handed back on Main.
                        withContext(Dispatchers.Main) {
                            // An empty cache gives an empty list with no header; a non-empty cache
                            // goes through addHeader first.
                            if (temp.value?.isEmpty()!!) {
                                data.value = arrayListOf()
                            } else {
                                data.value = temp.value?.let { addHeader(it) }
                            }
                        }
                    }

                } else {
                    println("-- on failure else part")
                }
            }
        }
        return data
    }

    /**
     * The value is set inside withContext before returning, so callers receive an already filled
     * LiveData; userId must be numeric, or toLong throws NumberFormatException.
     */
    internal suspend fun getLocalNotifications(userId: String): MutableLiveData<List<NotificationModel>> {
        val data: MutableLiveData<List<NotificationModel>> = MutableLiveData()
        val notificationEntities: List<NotificationEntity> =
            notificationsDao.getNotificationsForStudent(userId.toLong())
        val temp: List<NotificationModel> = mapEntityToModel(notificationEntities)
        withContext(Dispatchers.Main) {
            data.value = temp
        }
        return data
    }

    private fun storeNotificationsToDB(
        it: Response<NotificationsResponse>,
        userId: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            for (dto in it.body()?.record!!) {
                // fileAttach and thumbnail are joined with " -- ", so "a.pdf" and "a.jpg" are
                // stored as "a.pdf -- a.jpg"; created is parsed to epoch millis, and only the
                // string "1" counts as read.
                val entity = NotificationEntity(
                    null,
                    userId.toLong(),
                    dto.anntext,
                    dto.anType.toInt(),
                    "${dto.fileAttach} -- ${dto.thumbnail}",
                    convertStringToDate(
                        dto.created,
                        Constants.patternYyyyMmDdHhMm
                    ).time,
                    dto.isRead == "1",
                    dto.id.toLong(),
                    true
                )
                insertOrUpdate(entity, notificationsDao)
            }
        }
    }

    /**
     * Matches on the server id, so fetching the same notification twice updates its row instead of
     * inserting a duplicate.
     */
    private suspend fun insertOrUpdate(entity: NotificationEntity, notificationsDao: NotificationsDao) {
        val isExists = notificationsDao.selectUsingServerId(entity.serverId)
        if (isExists == null) {
            notificationsDao.insert(entity)
        } else {
            notificationsDao.update(entity)
        }
    }
    /**
     * Only one flag pair is set from notificationStatusType, stamped with the current time; the
     * other pair keeps 0 and an empty string.
     */
    fun updateStatus(userId: String, schoolId: String, notificationIds: List<String>, unreadNotifications: List<NotificationEntity>, notificationStatusType: Constants.NOTIFICATION_STATUS_TYPE) {

        var isRead = 0
        var isDelivered = 0
        var readDatetime = ""
        var deliverDateTime = ""

        if (notificationStatusType == Constants.NOTIFICATION_STATUS_TYPE.DELIVERED) {
            isDelivered = 1
            deliverDateTime = getFormattedDateTime(Date(), Constants.patternYyyyMmDdHhMm)
        } else {
            isRead = 1
            readDatetime = getFormattedDateTime(Date(), Constants.patternYyyyMmDdHhMm)
        }

        val request = StatusUpdateRequest(
            "updatePriannounceReport",
            schoolId,
            notificationIds,
            userId,
            isDelivered,
            deliverDateTime,
            isRead,
            readDatetime
        )

        // The request is built first, but an empty id list returns here, so no network call is
        // made.
        if (notificationIds.isEmpty()) {
            // no ids to update
            return
        }

        makeCall(apiService.updateStatus(request)) {
            onResponseSuccess = {
                println("-- on success")
                if (notificationStatusType == Constants.NOTIFICATION_STATUS_TYPE.READ) {
                    val updateList = arrayListOf<NotificationEntity>()
                    // The entities are changed in place and then written back as one batch with
                    // updateAll.
                    for (entity in unreadNotifications) {
                        entity.isRead = true
                        entity.isSynced = true
                    }

                    if (notificationStatusType == Constants.NOTIFICATION_STATUS_TYPE.READ) {
                        CoroutineScope(Dispatchers.IO).launch {
                            notificationsDao.updateAll(unreadNotifications)
                        }
                    }
                }
            }
            onResponseFailure = {
                println("-- on failure")
                it?.printStackTrace()
            }
        }
    }

    fun markNotificationsAsRead(userId: Long, schoolId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The cutoff is the current time minus ONE_DAY_IN_MILLISECONDS, passed to the DAO
            // query in epoch millis.
            val timestamp = System.currentTimeMillis() - Constants.ONE_DAY_IN_MILLISECONDS
            val date = Date(timestamp)

            println("-- timestamp ${date.time}")
            val unreadNotifications = notificationsDao.getAllUnreadNotifications(userId, date.time)
            // With an empty result, the id list below is also empty, so updateStatus would return
            // before any network call.
            if (unreadNotifications.isEmpty()){
                this.cancel()
            }

            val unreadNotificationIdsList = arrayListOf<String>()
            for (entity in unreadNotifications) {
                // Server ids go into the request as strings, while the same entities are passed on
                // so they can be updated locally after success.
                unreadNotificationIdsList.add(entity.serverId.toString())
            }

            updateStatus(userId.toString(), schoolId, unreadNotificationIdsList, unreadNotifications, Constants.NOTIFICATION_STATUS_TYPE.READ)

        }
    }

    companion object {
        @Volatile
        private var instance: NotificationsRepository? = null

        fun getInstance(apiService: ApiService) =
            instance ?: synchronized(this) {
                instance ?: NotificationsRepository(apiService).also {
                    instance = it
                }
            }
    }
}
