/*
 * Downloads one attachment in the background with WorkManager. The URL comes from input data, has
 * its whitespace encoded and is resolved through WebService.serverUrl. The save path depends on
 * the Android version: before Q the bytes are streamed by hand to a path built from the file name,
 * and on Q and later storeFile handles it.
 */
package com.eldator.notifications.workers

import com.eldator.services.WebService
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.eldator.notifications.helpers.generateFilePath
import com.eldator.notifications.helpers.getFileName
import com.eldator.storage.getDocsLocation
import com.eldator.storage.storeFile
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.net.URL

class DownLoadFileWorker(val context: Context,workerParams: WorkerParameters) : Worker(context,workerParams) {
    override fun doWork(): Result {
        try {

            // If the key is missing, !! throws, and the catch below turns that into a retry.
            val attachmentUrl = inputData.getString("attachmentUrl")!!

            val fName = getFileName(attachmentUrl)

            val path = generateFilePath(fName)

            // Encode whitespace so the URL can be opened
            val modifiedURL =  attachmentUrl.replace("\\s".toRegex(),"%20")

            val u = URL(WebService.serverUrl(modifiedURL))

            // Before Q, the file goes straight to a path built from the file name. From Q onward,
            // storeFile receives the encoded relative URL, not the server-resolved one.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
                u.openConnection().connect()
                val `is` = BufferedInputStream(u.openStream(), 8192)

                val file = FileOutputStream(path)
                val data = ByteArray(1024)
                var count = 0
                // read returns -1 at end of stream, and only the count bytes it filled are
                // written, so a final short chunk, such as 300 of 1024, is not padded.
                while (`is`.read(data).also { count = it } != -1) {
                    file.write(data, 0, count)
                }
                file.flush() // Flushing output
                file.close() // Closing the file output
                `is`.close() // Closing the input stream

            }
            else{
                storeFile(context, modifiedURL, getDocsLocation())
            }




        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in download or storage asks WorkManager to run the work again instead of
            // failing it.
            return Result.retry()
        }
        return Result.success()
    }

}
