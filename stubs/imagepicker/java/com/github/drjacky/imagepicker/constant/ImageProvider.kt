/*
 * Stand-in for com.github.drjacky.imagepicker.constant.ImageProvider (Drjacky ImagePicker, not
 * served here): where ImagePicker takes an image from.
 */
package com.github.drjacky.imagepicker.constant

enum class ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
