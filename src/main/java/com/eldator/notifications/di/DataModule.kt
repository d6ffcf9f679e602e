/*
 * Koin module that provides a private SharedPreferences file as a singleton and the notifications
 * DAO from the shared Room database.
 */
package com.eldator.notifications.di

import android.content.Context
import android.content.SharedPreferences
import com.eldator.notifications.db.AppDatabase
import com.eldator.notifications.db.NotificationsDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * override = true lets these definitions replace ones of the same type declared in other modules.
 */
val dataModule = module(override = true) {
    single<SharedPreferences> {
        androidContext().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
    }

    // As a factory, this resolves a DAO on every injection, but each one comes from the same
    // AppDatabase instance.
    factory<NotificationsDao> { provideNotificationDao(androidContext()) }
}

fun provideNotificationDao(context: Context): NotificationsDao =
    AppDatabase.getInstance(context).notificationsDao()
