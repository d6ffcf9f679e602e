/*
 * Request body whose fun_name, uid and sid properties Gson serializes under those keys.
 */
package com.eldator.notifications.models

import com.google.gson.annotations.SerializedName

data class NotificationsRequest(
    @SerializedName("fun_name")
    var fun_name: String,
    @SerializedName("uid")
    var uid: String,
    @SerializedName("sid")
    var sid: String
)
