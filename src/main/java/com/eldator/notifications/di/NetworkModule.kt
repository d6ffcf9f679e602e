package com.eldator.notifications.di

import com.eldator.notifications.helpers.NoInternetException
import com.eldator.notifications.helpers.isOnline
import com.eldator.notifications.service.ApiService
import com.eldator.services.WebService
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the school portal's REST endpoint (the same one WebServiceComunicator posts to),
 * through the server setting. Without a connection a call fails with NoInternetException, on which
 * the repositories fall back to the notifications stored on the device.
 */
val networkModule = module {
    single {
        val context = androidContext()
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                if (!isOnline(context)) throw NoInternetException("No internet connection")
                chain.proceed(chain.request())
            }
            .build()
    }
    single {
        // Retrofit requires the base URL to end in "/", so the result of WebService.serverUrl must
        // keep that slash.
        Retrofit.Builder()
            .baseUrl(WebService.serverUrl("https://app.campus-portal.example/rest/index.php/"))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    // One ApiService for the whole app, built from the shared Retrofit.
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
}
