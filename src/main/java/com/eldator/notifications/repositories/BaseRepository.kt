package com.eldator.notifications.repositories

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Base of the repositories: runs a Retrofit call and hands the outcome to the handler that the
 * block fills, on the main thread (the callbacks set LiveData values).
 */
open class BaseRepository {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun <T> makeCall(call: Call<T>, block: CallHandler<T>.(CallHandler<T>) -> Unit) {
        val handler = CallHandler<T>()
        // The block fills the handler before enqueue, so both callbacks are in place when the
        // reply arrives; any left unset do nothing.
        handler.block(handler)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Only a 2xx reply carries a body; any other status is a failure.
                if (response.isSuccessful) {
                    // A 2xx reply can still carry a null body (204, for example), so success
                    // handlers must allow for that.
                    mainHandler.post { handler.onResponseSuccess.invoke(response) }
                } else {
                    mainHandler.post { handler.onResponseFailure.invoke(HttpException(response)) }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // I/O errors and failures to convert the body both arrive here.
                mainHandler.post { handler.onResponseFailure.invoke(t) }
            }
        })
    }
}
