/*
 * Builds paths under the app folder on external storage and opens a local file in another app.
 * openFile turns the path into a FileProvider content URI, takes the MIME type from the extension,
 * and sends a view intent that grants read access.
 */
package com.eldator.notifications.helpers

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.eldator.constants.Constants
import java.io.File
import org.apache.commons.io.FilenameUtils

fun getFileName(path: String): String {
    // With no slash, lastIndexOf gives -1, so the whole string comes back; "a/b.pdf" gives
    // "b.pdf".
    return path.substring(path.lastIndexOf("/") + 1)
}

fun getFileExt(path: String): String {
    // With no dot, the whole path is returned.
    return path.substring(path.lastIndexOf(".") + 1)
}

fun generateFilePath(fileName: String): String {
    val path = "${Environment.getExternalStorageDirectory().path}${Constants.appDir}"
    val folder = File(path)
    if (!folder.exists()) {
        folder.mkdirs()
    }
    return "$path/${fileName}"
}


fun openFile(mContext: Context, path: String) {
    try {
        val ext = FilenameUtils.getExtension(path)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        // The authority is the package name plus ".provider"; getUriForFile throws if no provider
        // with that authority covers the path, and the catch below handles that.
        val uri = FileProvider.getUriForFile(mContext, mContext.applicationContext.packageName.toString() + ".provider", File(path))
        intent.setDataAndType(uri, mimeType)
        // Without this grant, the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mContext.startActivity(intent);
    } catch (e: Exception) {
        // Any failure, including having no app for the MIME type, is logged and shown as a toast
        // instead of crashing.
        e.printStackTrace()
        Toast.makeText(mContext, "Please check internet connection", Toast.LENGTH_LONG).show()
    }
}
