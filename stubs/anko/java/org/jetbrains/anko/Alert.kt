/*
 * Stand-in for Anko's alert builder (org.jetbrains.anko:anko-commons, not served here). Only what
 * NotificationsActivity calls: Context.alert(message) { positiveButton(text) { .. } }.show(),
 * which builds and shows a framework AlertDialog.
 */
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

interface AlertBuilder<out D : DialogInterface> {
    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun show(): D
}

/**
 * Anko's alert also takes an optional title; this one takes none.
 */
fun Context.alert(
    message: CharSequence,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<AlertDialog> {
    val builder = DialogAlertBuilder(this)
    builder.setMessage(message)
    init?.invoke(builder)
    return builder
}

private class DialogAlertBuilder(context: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(context)

    fun setMessage(message: CharSequence) {
        builder.setMessage(message)
    }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}
