/*
 * Stand-in for com.github.drjacky.imagepicker.ImagePicker (Drjacky ImagePicker, not served here).
 * Only what ProfileDashboard calls: ImagePicker.with(activity).cropSquare().provider(..)
 * .maxResultSize(..).createIntentFromDialog { launcher.launch(it) }.
 * createIntentFromDialog hands the caller an intent whose result carries the picked image's Uri
 * in its data: the system picker over the device's images (ACTION_PICK), or the document picker
 * for an image file (ACTION_GET_CONTENT). With more than one source a dialog lets the user choose.
 * A camera capture returns no Uri to the caller's launcher, so the camera is not offered; the
 * picked image is returned as it is, neither cropped nor scaled.
 */
package com.github.drjacky.imagepicker

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.provider.MediaStore
import com.github.drjacky.imagepicker.constant.ImageProvider

class ImagePicker {
    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var imageProvider = ImageProvider.BOTH

        /**
         * Crop and result size are ignored here, unlike the library.
         */
        fun cropSquare(): Builder = this

        fun provider(imageProvider: ImageProvider): Builder {
            this.imageProvider = imageProvider
            return this
        }

        fun maxResultSize(width: Int, height: Int, keepRatio: Boolean = false): Builder = this

        fun createIntentFromDialog(onResult: (Intent) -> Unit) {
            // CAMERA gives the gallery here; the library opens the camera.
            if (imageProvider != ImageProvider.BOTH) {
                onResult(galleryIntent())
                return
            }
            AlertDialog.Builder(activity)
                .setTitle("Select image")
                .setItems(arrayOf("Gallery", "Files")) { _, which ->
                    onResult(if (which == 0) galleryIntent() else documentIntent())
                }
                .show()
        }

        private fun galleryIntent(): Intent =
            Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

        private fun documentIntent(): Intent =
            Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
    }
}
