/*
 * Holds the general notification list for a screen and gets it through the shared repository,
 * which is built from a Koin-injected ApiService. Call init before getLocalNotifications, because
 * init swaps in the repository's LiveData.
 */
package com.eldator.generalNotification

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldator.notifications.service.ApiService
import org.koin.java.KoinJavaComponent

class GeneralNotiActivityViewModel : ViewModel() {
    var mNotifications = MutableLiveData<List<GeneralNotificationModel>>()
    private val mIsUpdating = MutableLiveData<Boolean>()

    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)
    private val repository = GeneralNotificationRepository.getInstance(apiService)

    private  var userId: String?=null
    private  var context: Context?=null


    fun init(userId: String, context: Context) {
        mIsUpdating.value = true
        this.userId = userId
        this.context = context
        // This replaces the field with a new LiveData object. Observers already attached to the
        // earlier object never receive these results, so observe only after init.
        mNotifications = repository.getGeneralNotifications(userId, context)
        mIsUpdating.value = false
    }

    fun markNotificationsAsRead(context: Context) {
        repository.markNotificationsAsRead(context)
    }


    fun getIsUpdating(): LiveData<Boolean> {
        return mIsUpdating
    }

    fun getLocalNotifications(): MutableLiveData<List<GeneralNotificationModel>> {
        return mNotifications
    }


}
