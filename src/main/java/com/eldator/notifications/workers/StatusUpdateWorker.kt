/*
 * Background job that reports one notification as delivered. It reads the user, school and
 * notification ids from input data, gets ApiService from Koin, and passes them to the shared
 * NotificationsRepository.
 */
package com.eldator.notifications.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.eldator.constants.Constants
import com.eldator.notifications.repositories.NotificationsRepository
import com.eldator.notifications.service.ApiService
import org.koin.java.KoinJavaComponent

class StatusUpdateWorker(ctx: Context, params: WorkerParameters): Worker(ctx,params) {
    override fun doWork(): Result {
        println("inside worker")
        try {


            // A missing userId or schoolId throws here, and the catch below turns that into
            // Result.failure.
            val userId = inputData.getString("userId")!!
            val schoolId = inputData.getString("schoolId")!!
            // May be null; a null id gives an empty list, and then no update is sent.
            val notificationId = inputData.getString("notificationId")
            val apiService: ApiService by KoinJavaComponent.inject(ApiService::class.java)


            val repo = NotificationsRepository.getInstance(apiService)
            // The notification id is wrapped in a one-item list and the second list is left empty.
            // The status is always DELIVERED.
            repo.updateStatus(userId,schoolId, listOfNotNull(notificationId), ArrayList(),Constants.NOTIFICATION_STATUS_TYPE.DELIVERED)
            println("worker success")
            return Result.success()
        }catch (ex: Throwable){

            println("worker failed")
            ex.stackTrace
        }
        return Result.failure()
    }
}
