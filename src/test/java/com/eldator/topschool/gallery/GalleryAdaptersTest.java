/*
 * Robolectric tests that build the gallery adapters directly, with no server. The first test
 * checks that album positions share a header ID and a header text when they share an upload date,
 * and that each album heads itself when no dates are given. The second test checks that toggled
 * selections decide which bitmap is removed.
 */
package com.eldator.topschool.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The gallery's grids: albums grouped under their upload dates, and the image grid's selection
 * that the delete action removes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GalleryAdaptersTest {

	/**
	 * Returns a mutable ArrayList, which is the type the adapter constructors take.
	 */
	private static ArrayList<String> list(String... items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	@Test
	public void albumsAreGroupedUnderTheirUploadDate() {
		HashMap<String, ArrayList<String>> datewise = new HashMap<>();
		datewise.put("05 Jan 2024", list("Sports Day", "Annual Day"));
		datewise.put("02 Jan 2024", list("Picnic"));
		GalleryDatewiseGridAdapter adapter = new GalleryDatewiseGridAdapter(RuntimeEnvironment.getApplication(),
				new HashMap<>(), list("Sports Day", "Annual Day", "Picnic"), list("05 Jan 2024", "02 Jan 2024"),
				datewise, list("Sports Day", "Annual Day", "Picnic"), "123");

		// The count follows the album list passed in, with three entries.
		assertEquals(3, adapter.getCount());
		assertEquals("Picnic", adapter.getItem(2));
		// Sports Day and Annual Day, both dated 05 Jan 2024, share a header ID; Picnic, dated 02
		// Jan 2024, gets a different one.
		assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
		assertTrue(adapter.getHeaderId(1) != adapter.getHeaderId(2));
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		assertEquals("02 Jan 2024", ((TextView) adapter.getHeaderView(2, null, parent)).getText().toString());

		// without upload dates (albums read from the stored images) each album heads itself
		GalleryDatewiseGridAdapter undated = new GalleryDatewiseGridAdapter(RuntimeEnvironment.getApplication(),
				new HashMap<>(), null, null, null, list("Student Images", "Attachment Images"), "123");
		assertEquals(2, undated.getCount());
		assertEquals("Attachment Images", ((TextView) undated.getHeaderView(1, null, parent)).getText().toString());
	}

	@Test
	public void selectedImagesAreTheOnesRemoved() {
		Bitmap first = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		Bitmap second = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		AlbumGridImagesAdapter adapter = new AlbumGridImagesAdapter(RuntimeEnvironment.getApplication(),
				new ArrayList<>(Arrays.asList(first, second)));
		adapter.toggleSelection(0);
		adapter.toggleSelection(1);
		adapter.toggleSelection(0);
		assertFalse(adapter.getSelectedIds().get(0));
		assertTrue(adapter.getSelectedIds().get(1));

		adapter.remove(adapter.getItem(adapter.getSelectedIds().keyAt(0)));
		assertEquals(1, adapter.getCount());
		assertSame(first, adapter.getItem(0));
		// Clears the selection, leaving no entries.
		adapter.removeSelection();
		assertEquals(0, adapter.getSelectedIds().size());
	}
}
