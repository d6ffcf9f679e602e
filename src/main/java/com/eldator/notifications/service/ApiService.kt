/*
 * Declares the Retrofit calls for the notification screens, each posting a JSON request body and
 * returning an unexecuted Call, so the caller picks whether to run it synchronously or queue it.
 */
package com.eldator.notifications.service

import com.eldator.generalNotification.GeneralNotifcaitonResponse
import com.eldator.generalNotification.GeneralNotificationRequest
import com.eldator.notifications.models.NotificationsRequest
import com.eldator.notifications.models.NotificationsResponse
import com.eldator.notifications.models.StatusUpdateRequest
import com.eldator.notifications.models.StatusUpdateResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService{
    @POST("staff_list.json")
    fun getNotifications(@Body requestData: NotificationsRequest): Call<NotificationsResponse>
    @POST("user_list.json")
    fun updateStatus(@Body requestData: StatusUpdateRequest): Call<StatusUpdateResponse>


    /**
     * Posts to the same user_list.json path as updateStatus, so the two calls differ only in the
     * request body and the response type.
     */
    @POST("user_list.json")
    fun getGeneralNotification(@Body requestData: GeneralNotificationRequest):Call<GeneralNotifcaitonResponse>
}
