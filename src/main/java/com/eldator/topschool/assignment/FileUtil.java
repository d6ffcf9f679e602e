package com.eldator.topschool.assignment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Helpers that turn a picked document's Uri into a file path.
 */
public class FileUtil {

	/**
	 * Comparing from the constant side gives false, not an exception, when the Uri has no
	 * authority.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	public static boolean isGooglePhotosUri(Uri uri) {
		return "com.google.android.apps.photos.content".equals(uri.getAuthority());
	}

	/** Returns the "_data" column (the file path) of the matching row, or null. */
	public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		if (uri == null) {
			return null;
		}
		final String column = "_data";
		// try-with-resources closes the cursor on every path; a null cursor is skipped.
		try (Cursor cursor = context.getContentResolver().query(uri, new String[] { column }, selection,
				selectionArgs, null)) {
			// Only the first matching row is read.
			if (cursor != null && cursor.moveToFirst()) {
				// This throws IllegalArgumentException if the provider has no "_data" column.
				return cursor.getString(cursor.getColumnIndexOrThrow(column));
			}
		}
		return null;
	}
}
