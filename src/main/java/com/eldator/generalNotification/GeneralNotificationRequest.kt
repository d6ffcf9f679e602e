/*
 * Holds one fun_name value that Gson maps to the JSON key fun_name.
 */
package com.eldator.generalNotification

import com.google.gson.annotations.SerializedName

data class GeneralNotificationRequest
    (@field:SerializedName("fun_name") var fun_name: String)
