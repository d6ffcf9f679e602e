package com.eldator.storage

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.eldator.notifications.helpers.getFileName
import com.eldator.services.WebService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * Saves the bitmap as a JPEG in the app's internal files folder and returns the file's path.
 */
fun saveImage(context: Context, bitmap: Bitmap, fileName: String): String {
    // Reusing a file name overwrites the earlier file, because FileOutputStream truncates it.
    val file = File(context.filesDir, fileName)
    // Quality 100 is the JPEG maximum; JPEG has no alpha, so transparent pixels lose their
    // transparency.
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return file.absolutePath
}

/**
 * The folder, relative to the external storage root, that downloaded attachments go to.
 */
fun getDocsLocation(): String = Environment.DIRECTORY_DOWNLOADS + File.separator + "Topschool_Docs"

/**
 * Downloads url into the shared Downloads collection under the relative path location, with the
 * URL's file name (Android 10 and later, where apps write shared files through MediaStore).
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun storeFile(context: Context, url: String, location: String) {
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, getFileName(url))
    values.put(MediaStore.MediaColumns.RELATIVE_PATH, location)
    val resolver = context.contentResolver
    // insert returns null when the entry cannot be made; that case becomes an IOException.
    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        ?: throw IOException("cannot create $location/${getFileName(url)}")
    // The download runs on the calling thread, so callers must be off the main thread.
    URL(WebService.serverUrl(url)).openStream().use { input ->
        resolver.openOutputStream(uri)!!.use { input.copyTo(it) }
    }
}
