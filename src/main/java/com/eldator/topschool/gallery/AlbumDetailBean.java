package com.eldator.topschool.gallery;

/**
 * An album of the gallery.
 */
public class AlbumDetailBean {
}
