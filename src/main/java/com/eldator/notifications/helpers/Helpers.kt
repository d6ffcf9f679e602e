/*
 * Converts notifications from network DTOs, stored beans and database entities into list models
 * for display, and checks network reachability. The DTO mappers parse creation times and then pass
 * their output through a header step. That step sorts the items, then inserts a date-header row
 * wherever two neighbouring items fall on different days, using a separate view type for headers.
 * The bean and entity mappers return flat lists with no headers.
 */
package com.eldator.notifications.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.eldator.constants.Constants
import com.eldator.generalNotification.GeneralNotificationDto
import com.eldator.generalNotification.GeneralNotificationModel
import com.eldator.notifications.db.NotificationEntity
import com.eldator.notifications.models.NotificationDto
import com.eldator.notifications.models.NotificationModel
import com.eldator.topschool.notification.NotificationBean
import java.text.ParseException
import java.util.Calendar
import java.util.Date

fun mapDtoToModel(notifications: List<NotificationDto>, userId: String): List<NotificationModel> {
    val dataList = mutableListOf<NotificationModel>()
    notifications.forEach {
        // Each DTO becomes one regular item. The attachment is stored as "file -- thumbnail", or
        // null when no file is attached. The creation time is parsed with
        // Constants.patternYyyyMmDdHhMm, so one malformed time aborts the whole mapping.
        dataList.add(
            NotificationModel(
                it.acadId.toLong(),
                it.anntext,
                if (it.fileAttach.isNullOrEmpty()) null else "${it.fileAttach} -- ${it.thumbnail}",
                convertStringToDate(it.created, Constants.patternYyyyMmDdHhMm),
                it.anType.toInt(),
                Constants.VIEW_TYPE_NOTIFICATION
            )
        )
    }
    // An empty list is returned as is, because addHeader reads the first element.
    return if (dataList.isEmpty()) dataList else addHeader(dataList.toMutableList())
}

// Sorts newest first and inserts a date header before each run of same-day notifications.
fun addHeader(notificationModels: List<NotificationModel>): List<NotificationModel> {
    // Headers are placed by comparing neighbours, so grouping is correct only if this order keeps
    // same-day items next to each other.
    val sortedList = notificationModels.sorted().reversed()
    val modifiedList = mutableListOf<NotificationModel>()
    // The first header always shows the first sorted item's date. A header row has the formatted
    // date as its text, id 0, no attachment, type 0 and the current time.
    modifiedList.add(
        NotificationModel(
            0,
            getFormattedDateTime(sortedList[0].currentTime, Constants.patternDdMmmYyyy),
            null,
            Date(),
            0,
            Constants.VIEW_TYPE_DATE_HEADER
        )
    )
    sortedList.forEachIndexed { index, it ->
        println("index $index")
        if (index != 0) {
            // Example: day A 10:00, day A 08:00, day B 09:00 gives header A, item, item, header B,
            // item.
            if (!isSameDay(sortedList[index].currentTime, sortedList[index - 1].currentTime)) {
                modifiedList.add(
                    NotificationModel(
                        0,
                        getFormattedDateTime(it.currentTime, Constants.patternDdMmmYyyy),
                        null,
                        Date(),
                        0,
                        Constants.VIEW_TYPE_DATE_HEADER
                    )
                )
            }
            modifiedList.add(sortedList[index])
        } else {
            // Index 0 already has its header from above, so the item is only appended.
            modifiedList.add(sortedList[0])
        }
    }
    return modifiedList
}

/**
 * Compares day-of-year and year in the default time zone. So 23:59 and 00:01 of the next day
 * differ, and so do the same day-of-year in different years.
 */
fun isSameDay(date1: Date, date2: Date): Boolean {
    val cal1 = Calendar.getInstance()
    val cal2 = Calendar.getInstance()
    cal1.time = date1
    cal2.time = date2
    return cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] &&
            cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
}

/**
 * Copies DTO fields into a bean. The creation time goes through localDateFormat, so a parse
 * failure comes out as ParseException.
 */
@Throws(ParseException::class)
private fun generateBean(it: NotificationDto, userId: String): NotificationBean {
    val bean = NotificationBean()
    bean.notificationDetails = it.anntext
    bean.createdDTTM = localDateFormat(it.created)
    bean.file_attach = it.fileAttach
    bean.notificationType = it.anType
    bean.receivedDTTM = it.id
    bean.userId = userId
    bean.isRead = it.isRead.toInt()
    return bean
}


/**
 * Produces flat regular items with no header rows. The id comes from the bean's userId, and the
 * creation time is parsed with Constants.patternMmmDYyHhMm, which throws on any other format.
 */
fun mapBeanToModel(notifications: List<NotificationBean>): List<NotificationModel> {
    val dataList = mutableListOf<NotificationModel>()
    println(notifications.size)
    notifications.forEach {
        dataList.add(
            NotificationModel(
                it.userId.toLong(),
                it.notificationDetails,
                if (it.file_attach.isNullOrEmpty()) null else it.file_attach,
                convertStringToDate(it.createdDTTM, Constants.patternMmmDYyHhMm),
                it.notificationType.toInt(),
                Constants.VIEW_TYPE_NOTIFICATION
            )
        )
    }
    return dataList
}


/**
 * The id is force-unwrapped, so an entity with a null id throws. Timestamps are read as epoch
 * milliseconds.
 */
fun mapEntityToModel(entities: List<NotificationEntity>): List<NotificationModel> {
    val modelList = mutableListOf<NotificationModel>()
    entities.forEach {
        modelList.add(
            NotificationModel(
                it.id!!.toLong(),
                it.message,
                if (it.attachment.isNullOrEmpty()) null else it.attachment,
                Date(it.timestamp),
                it.type,
                Constants.VIEW_TYPE_NOTIFICATION
            )
        )
    }
    return modelList
}


fun isOnline(context: Context): Boolean {
    val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On Q and later, only cellular, Wi-Fi or Ethernet transport counts, whether or not internet
    // access has been validated; any other transport returns false. Earlier versions use the
    // NetworkInfo connected flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities, as when there is no active network, fall through to false.
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
    } else {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            return true
        }
    }

    return false
}


/**
 * Same flow as mapDtoToModel, but the attachment is copied unchanged and the model has no type
 * field.
 */
fun mapGeneralDtoToModel(notifications: List<GeneralNotificationDto>): List<GeneralNotificationModel> {
    val dataList = mutableListOf<GeneralNotificationModel>()
    notifications.forEach {
        dataList.add(
            GeneralNotificationModel(
                it.id.toLong(),
                it.anntext,
                it.file_attach,
                convertStringToDate(it.CreatedDate, Constants.patternYyyyMmDdHhMm),
                Constants.VIEW_TYPE_NOTIFICATION
            )
        )
    }
    // An empty list is returned as is, because addGeneralHeader reads the first element.
    return if (dataList.isEmpty()) dataList else addGeneralHeader(dataList.toMutableList())
}

// Sorts newest first and inserts a date header before each run of same-day notifications.
fun addGeneralHeader(notificationModels: MutableList<GeneralNotificationModel>): List<GeneralNotificationModel> {
    val sortedList = notificationModels.sorted().reversed()
    val modifiedList = mutableListOf<GeneralNotificationModel>()
    modifiedList.add(
        GeneralNotificationModel(
            0,
            getFormattedDateTime(sortedList[0].currentTime, Constants.patternDdMmmYyyy),
            null,
            Date(),
            Constants.VIEW_TYPE_DATE_HEADER
        )
    )
    sortedList.forEachIndexed { index, it ->
        println("index $index")
        if (index != 0) {
            // Same neighbour comparison as addHeader: a new header goes in only where the day
            // changes.
            if (!isSameDay(sortedList[index].currentTime, sortedList[index - 1].currentTime)) {
                modifiedList.add(
                    GeneralNotificationModel(
                        0,
                        getFormattedDateTime(it.currentTime, Constants.patternDdMmmYyyy),
                        null,
                        Date(),
                        Constants.VIEW_TYPE_DATE_HEADER
                    )
                )
            }
            modifiedList.add(sortedList[index])
        } else {
            modifiedList.add(sortedList[0])
        }
    }
    return modifiedList
}
