/*
 * Fetches the Firebase Cloud Messaging registration token and saves it through ConfigHelper as a
 * configuration record. registerGCM reads the saved record to choose between two paths: saving the
 * current token directly, or calling regenerateToken, which deletes the token and requests a new
 * one. Both paths end in storeToken. deleteAppData stands apart and clears the app's data with a
 * package-manager command.
 */
package com.eldator

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.eldator.constants.Constants
import com.eldator.topschool.configuration.ConfigBean
import com.eldator.topschool.configuration.ConfigHelper

fun registerGCM(context: Context) {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            Log.w("--", "Fetching FCM registration token failed", task.exception)
            return@addOnCompleteListener
        }
        val token = task.result
         // If there is no record, or its value is null, the check below yields null rather than
         // false, so the fetched token is stored.
         val configBean = ConfigHelper(context.applicationContext).fetchRecordsByProprtyType(
             Constants.GCM_ID_DETAILS
         )
        // A stored token without ':' is replaced by a freshly generated one
        if (configBean?.value?.contains(":") == false) {
            regenerateToken(context)
        } else {
            storeToken(token!!, context)
        }
    }
}

private fun regenerateToken(context: Context) {

    // A new token is requested only after deletion succeeds; if deletion fails, nothing is stored.
    FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("--", "Regenerate FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            storeToken(token!!, context)
        }

    }
}

/**
 * Uses GCM_ID_DETAILS as both the property and the property type, the same key that registerGCM
 * reads back.
 */
fun storeToken(token: String, context: Context) {
    val configHelper = ConfigHelper(context.applicationContext)
    val bean = ConfigBean()
    bean.property = Constants.GCM_ID_DETAILS
    bean.value = token
    bean.propertyType = Constants.GCM_ID_DETAILS
    configHelper.addConfiguration(bean)
}

fun deleteAppData(context: Context) {
    println("Delete app data")
    try {
        val packageName = context.getPackageName()
        val runtime = Runtime.getRuntime()
        // Runs pm clear on this app's own package; any exception is printed and then ignored.
        runtime.exec("pm clear $packageName")
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
