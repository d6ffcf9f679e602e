/*
 * Checks that the gallery adapter counts the drawable ids it is given, returns each id as its
 * item, and builds each cell as an ImageView that shows the drawable stretched with FIT_XY. A
 * plain Application is configured, so the app's own Application startup does not run for this
 * test.
 */
package com.eldator.topschool.listadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GalleryViewDisplayAdapterTest {
    @Test
    public void eachCellShowsItsDrawableStretched() {
        // Two platform drawables are used, so the expected count is 2 and position 1 must be the
        // camera icon.
        ArrayList<Integer> images = new ArrayList<>(Arrays.asList(
                android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_camera));
        GalleryViewDisplayAdapter adapter =
                new GalleryViewDisplayAdapter(RuntimeEnvironment.getApplication(), images);
        assertEquals(2, adapter.getCount());
        // No view is passed in for reuse, so the adapter has to inflate or create the cell itself;
        // the FrameLayout only serves as its parent.
        ImageView cell = (ImageView) adapter.getView(1, null,
                new FrameLayout(RuntimeEnvironment.getApplication()));
        assertNotNull(cell.getDrawable());
        assertEquals(ImageView.ScaleType.FIT_XY, cell.getScaleType());
        assertEquals(android.R.drawable.ic_menu_camera, (int) adapter.getItem(1));
    }
}
