/*
 * Fetches general notifications through BaseRepository.makeCall and returns a LiveData that is
 * filled only when a call succeeds with a non-empty record list. The same response is then written
 * on the IO dispatcher into GeneralNotificationDbHelper, replacing the rows of the general
 * notification type. Every caller shares one instance from getInstance.
 */
package com.eldator.generalNotification

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.eldator.constants.Constants
import com.eldator.notifications.helpers.mapGeneralDtoToModel
import com.eldator.notifications.repositories.BaseRepository
import com.eldator.notifications.service.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class GeneralNotificationRepository(private val apiService: ApiService) : BaseRepository() {

    fun getGeneralNotifications(
        userId: String, context: Context

    ): MutableLiveData<List<GeneralNotificationModel>> {
        // Only the server function name is sent; userId is used just for the stored rows.
        val request = GeneralNotificationRequest(
            fun_name = "generalNotificationsApp"
        )
        System.out.println("get data")
        // Returned at once without a value; a failed or empty response leaves it that way.
        val data = MutableLiveData<List<GeneralNotificationModel>>()
        makeCall(
            apiService.getGeneralNotification(
                request
            )
        ) {
            it.setOnResponseSuccess {
                System.out.println("-- on success")
                // A null body or record list is treated as empty; only a non-empty
                // list updates data.
                if (!it.body()?.record.isNullOrEmpty()) {
                    val dtos = it.body()!!.record
                    data.value = mapGeneralDtoToModel(dtos)
                    storeLocalNotificationsToDB(it, userId, context)
                }
            }
            it.setOnResponseFailure {
                System.out.println("-- on failure")
            }
        }

        return data
    }

    // Notification type 4 is used for general notifications
    private fun storeLocalNotificationsToDB(
        it: Response<GeneralNotifcaitonResponse>,
        userId: String,
        context: Context
    ) {
        // Runs in a new IO scope that no lifecycle cancels. Rows of this type are deleted first,
        // then each fetched record is inserted.
        CoroutineScope(Dispatchers.IO).launch {
            val dtos = it.body()?.record!!
            val db: GeneralNotificationDbHelper = GeneralNotificationDbHelper(context)
            db.delete(Constants.MENU_GENERAL_NOTIFICATION)
            for (i in dtos) {
                val gnmc = GeneralNotifciationModelClass()
                gnmc.setId(i.id)
                gnmc.setUser_id(userId)
                gnmc.setNotification_message(i.anntext)
                gnmc.setNotification_type(Constants.MENU_GENERAL_NOTIFICATION)
                // Fetched rows are stored as already read and already synced.
                gnmc.setIs_read_value("1")
                gnmc.setIs_synced_value("1")
                db.addNotification(gnmc)
            }
        }
    }

    fun markNotificationsAsRead(context: Context) {
        // Passes an object with only the read value set to updateNotificationDetails; which rows
        // change depends on that helper.
        CoroutineScope(Dispatchers.IO).launch {
            val db = GeneralNotificationDbHelper(context)
            val gnmc = GeneralNotifciationModelClass()
            gnmc.setIs_read_value("1")
            gnmc.setIs_read_value("1")
            db.updateNotificationDetails(gnmc)
        }

    }


    companion object {
        @Volatile
        private var instance: GeneralNotificationRepository? = null

        /**
         * Double-checked locking on the volatile field; a later call with another apiService still
         * returns the first instance.
         */
        fun getInstance(apiService: ApiService): GeneralNotificationRepository {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = GeneralNotificationRepository(apiService)
                    }
                }
            }
            return instance!!
        }
    }
}
