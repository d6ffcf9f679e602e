/*
 * Holds the notification list and a loading flag for the notifications screen. All data comes from
 * NotificationsRepository, which is built around an ApiService supplied by Koin. init must run
 * first: it stores the user and school ids that the other methods read, and it replaces the
 * LiveData those methods return.
 */
package com.eldator.notifications.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldator.notifications.helpers.addHeader
import com.eldator.notifications.models.NotificationModel
import com.eldator.notifications.repositories.NotificationsRepository
import com.eldator.notifications.service.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class NotificationsActivityViewModel: ViewModel(){
    /**
     * Kept as a var because init swaps in the repository's LiveData, so observers should be
     * attached only after init has run.
     */
    var mNotifications = MutableLiveData<List<NotificationModel>>()
    private val mIsUpdating = MutableLiveData<Boolean>()
    private lateinit var userId: String
    private lateinit var schoolId: String
    private val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)
    private val repository = NotificationsRepository.getInstance(apiService)
    /**
     * Both ids are lateinit, so calling markNotificationsAsRead or getData before this throws
     * UninitializedPropertyAccessException. The flag is set and cleared in the same call, so it is
     * false by the time this returns.
     */
    fun init(userId: String, schoolId: String){
        mIsUpdating.value = true
        this.userId = userId
        this.schoolId = schoolId
        mNotifications = repository.getNotifications(userId,schoolId)
        mIsUpdating.value=false
    }

    fun markNotificationsAsRead(){

        // userId must parse as a number here, for example "42" becomes 42L, or toLong throws
        // NumberFormatException.
        repository.markNotificationsAsRead(userId.toLong(),schoolId)
    }

    fun getLocalNotifications(): MutableLiveData<List<NotificationModel>>{
        return mNotifications
    }

    fun getIsUpdating(): LiveData<Boolean>{
        return mIsUpdating
    }

    fun getData(): MutableLiveData<List<NotificationModel>>{
        // The repository is read on the IO dispatcher and the result is posted on Main. The method
        // returns at once, so the new value reaches observers later.
        CoroutineScope(Dispatchers.IO).launch {
            val list = repository.getLocalNotifications(userId)
            withContext(Dispatchers.Main){
                // An empty list is stored unchanged and a non-empty one goes through addHeader. If
                // the repository LiveData holds null, null is stored.
                mNotifications.value = list.value?.let { if (it.isEmpty()) it else addHeader(it) }
            }
        }
        return mNotifications
    }

}
