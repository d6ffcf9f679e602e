/*
 * Pairs a name with a Bitmap through plain setters and getters; both are null until set, and the
 * bitmap is stored by reference.
 */
package com.eldator.topschool.gallery;

import android.graphics.Bitmap;

/**
 * An image and its name (school icons, album images).
 */
public class GalleryNameBean {

	private String nameOfImage;
	private Bitmap imageBitmap;

	public String getNameOfImage() {
		return nameOfImage;
	}

	public void setNameOfImage(String nameOfImage) {
		this.nameOfImage = nameOfImage;
	}

	public Bitmap getImageBitmap() {
		return imageBitmap;
	}

	public void setImageBitmap(Bitmap imageBitmap) {
		this.imageBitmap = imageBitmap;
	}
}
