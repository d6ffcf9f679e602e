package com.eldator.notifications.helpers

import android.view.View

/**
 * Click callback of the notification lists' rows.
 */
class OnRecyclerItemClickListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
