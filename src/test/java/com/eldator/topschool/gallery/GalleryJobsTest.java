/*
 * Opens the gallery screens of a logged-in Main activity for user 123, with intents or fragments
 * the way their callers start them. Images are first written to storage through Utility, or albums
 * added as the sync's config rows. Callbacks the host cannot fire by touch (grid scroll,
 * multi-choice share) are reached through ReflectionHelpers and invoked directly. addAlbum extends
 * the stored album list. datewiseAlbums switches GalleryMainViewScreen to its upload-date view
 * through the floating menu.
 */
package com.eldator.topschool.gallery;

import static com.eldator.topschool.host.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.GridView;
import androidx.fragment.app.FragmentActivity;
import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.asynchronus.gallery.GalleryMainViewScreen;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import com.eldator.topschool.menu.GalleryMenuDisplay;
import com.eldator.utility.Utility;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The gallery's in-app screens, started as their callers start them for asha (user 123) after a
 * login: the albums grid and the tapped album, the albums under their upload dates, and the
 * student's image grid and its share action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class GalleryJobsTest extends SchoolServerTest {
    /**
     * Small blank 4x4 bitmaps; only the count matters to the screens.
     */
    private static ArrayList<GalleryNameBean> images(int count) {
        ArrayList<GalleryNameBean> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            GalleryNameBean image = new GalleryNameBean();
            image.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
            images.add(image);
        }
        return images;
    }

    /** Saves the student's images where the gallery reads them, as the image download does. */
    private static void saveStudentImages(Activity main, int count) {
        // Saved under user "123", the user the screens are opened for.
        Utility.saveImagesInSdCard(main, images(count), "123");
    }

    /**
     * Adds an album beside the one the login's sync stores (Sports Day, uploaded 2024-02-03), with
     * the rows the sync writes for it; no upload date row when uploadDate is null.
     */
    private static void addAlbum(Activity main, String name, String id, String uploadDate) {
        ConfigHelper config = new ConfigHelper(main);
        String albumList = "123_" + Constants.ALBUM_DETAILS_BY_USER;
        // The list is album names each followed by a comma; the stored value is read first so the
        // synced album stays in it.
        AppHost.store(config, albumList, config.fetchRecordsByProperty(albumList).getValue() + name + ",", albumList);
        // Maps the album name to its id.
        AppHost.store(config, "123_WITH ALBUM ID_" + name, id, "123_WITH ALBUM ID_" + name);
        if (uploadDate != null) {
            // The upload date is keyed by id and name and typed by album id.
            AppHost.store(config, id + "_" + name, uploadDate, id + "_" + Constants.IMAGE_UPLOAD_DATE);
        }
    }

    /** The gallery screen's album view (its menu's second button), as the upload-date grid made it. */
    private static GalleryDatewiseGridAdapter datewiseAlbums(Activity main) throws Exception {
        FragmentActivity screen = (FragmentActivity) AppHost.start(
                new Intent(main, GalleryMainViewScreen.class).putExtra("USER_ID", "123"));
        // The first button opens the floating menu; its second button switches to the date-wise
        // view.
        screen.findViewById(R.id.fab_default).performClick();
        screen.findViewById(R.id.fab_2_default).performClick();
        // The fragment must be attached before findFragmentById can find it.
        screen.getSupportFragmentManager().executePendingTransactions();
        DateWiseAlbumDisplay albums = (DateWiseAlbumDisplay) screen.getSupportFragmentManager().findFragmentById(R.id.gallery_frame);
        // The adapter stays null when the fragment found no albums to show.
        assertNotNull("no albums shown", albums.galleryDatewiseGridAdapter);
        return albums.galleryDatewiseGridAdapter;
    }

    /**
     * Scrolls a gallery screen's grid away from its first item and back, as the user does, then
     * opens its floating menu and checks that both of the menu's buttons show.
     */
    private static void assertMenuShowsAfterAScroll(Activity screen, int grid, int menuButton, int... menuButtons) {
        AbsListView albums = screen.findViewById(grid);
        // AbsListView's internal field holds the listener the screen set.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(albums, "mOnScrollListener");
        // First visible item 1 of 3 means scrolled away from the top; the next call returns to
        // item 0, and each idle runs what the listener posted.
        scroll.onScroll(albums, 1, 1, 3);
        ShadowLooper.idleMainLooper();
        scroll.onScroll(albums, 0, 1, 3);
        ShadowLooper.idleMainLooper();
        screen.findViewById(menuButton).performClick();
        for (int button : menuButtons) {
            assertTrue("menu button hidden", screen.findViewById(button).isShown());
        }
    }

    @Test
    public void galleryMenuOpensWithBothButtonsAfterTheGridIsScrolledBackToTheTop() throws Exception {
        Activity main = AppHost.loggedIn();
        FragmentActivity screen = (FragmentActivity) AppHost.start(
                new Intent(main, GalleryMainViewScreen.class).putExtra("USER_ID", "123"));
        // The albums grid with the screen's own menu buttons.
        assertMenuShowsAfterAScroll(screen, R.id.gallery_gridview, R.id.fab_default, R.id.fab_1_default, R.id.fab_2_default);

        screen.findViewById(R.id.fab_2_default).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        // The date-wise fragment has its own grid and its own menu button ids.
        assertMenuShowsAfterAScroll(screen, R.id.datewise_gallery_grid, R.id.fab, R.id.fab_1, R.id.fab_2);
    }

    @Test
    public void selectedImagesAreSharedInOneChooser() throws Exception {
        Activity main = AppHost.loggedIn();
        saveStudentImages(main, 2);
        Activity grid = AppHost.start(new Intent(main, ImagesGridView.class).putExtra("UserID", "123"));
        GridView images = grid.findViewById(R.id.album_images_gridview);
        images.setItemChecked(0, true);
        images.setItemChecked(1, true);
        // The multi-choice callback and the action mode are AbsListView's internal fields; the
        // share item is then clicked on them directly.
        AbsListView.MultiChoiceModeListener selection = ReflectionHelpers.getField(images, "mMultiChoiceModeCallback");
        selection.onActionItemClicked(ReflectionHelpers.getField(images, "mChoiceActionMode"), new RoboMenuItem(R.id.share));

        Intent chooser = shadowOf(grid).getNextStartedActivity();
        // A single chooser wraps one ACTION_SEND_MULTIPLE carrying both images as content URIs of
        // the app's provider.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        assertEquals("com.eldator.topschool.provider", streams.get(0).getAuthority());
        // A chooser per image would leave a second started activity here.
        assertNull("one chooser for the whole selection", shadowOf(grid).getNextStartedActivity());
    }

    @Test
    public void galleryListsTheAlbumsAndOpensTheTappedOne() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.loggedIn();
        saveStudentImages(main, 2);
        Utility.saveAlbumImagesInSDCard(main, "123", "Sports Day", images(3));
        GalleryMenuDisplay menu = new GalleryMenuDisplay();
        Bundle args = new Bundle();
        args.putString("USER_ID", "123");
        menu.setArguments(args);
        // commitNow attaches the menu fragment at once so its views can be tapped.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, menu, "Tag").commitNow();
        main.findViewById(R.id.gallery_album_view_layou).performClick();

        // await polls until the grid is attached with its adapter and hands that grid back.
        GridView albums = await(() -> {
            GridView grid = main.findViewById(R.id.gallery_gridview);
            return grid != null && grid.getAdapter() != null ? grid : null;
        });
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < albums.getAdapter().getCount(); i++) {
            rows.append(AppHost.rowTexts(albums.getAdapter().getView(i, null, albums)));
        }
        // Row 0 is the Sports Day album; row 1 is the student's own images, and rowTexts ends each
        // text with "|".
        assertEquals("Sports Day|Images|", rows.toString());

        // Position 0 opens that album by name; position 1 opens the student's image grid.
        albums.performItemClick(null, 0, 0);
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumImages.class.getName(), album.getComponent().getClassName());
        assertEquals("Sports Day", album.getStringExtra("AlbumName"));
        albums.performItemClick(null, 1, 1);
        assertEquals(ImagesGridView.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "+fr")
    public void albumsAreSortedByUploadDateOnADeviceInAnotherLanguage() throws Exception {
        // The "+fr" qualifier must have switched the default locale, or the test would prove
        // nothing.
        assertEquals("fr", java.util.Locale.getDefault().getLanguage());
        Activity main = AppHost.loggedIn();
        // The date goes through the same conversion the sync applies before storing it.
        addAlbum(main, "Picnic", "9", Utility.changeDateForCalender("2023-03-20 09:00:00"));

        GalleryDatewiseGridAdapter albums = datewiseAlbums(main);
        // newest first
        assertEquals("Sports Day", albums.getItem(0));
        assertEquals("Picnic", albums.getItem(1));
    }

    @Test
    public void albumsWithABadOrMissingUploadDateLeaveTheOthersListed() throws Exception {
        Activity main = AppHost.loggedIn();
        // "sometime" cannot be parsed as a date, and Trip gets no upload-date row at all.
        addAlbum(main, "Picnic", "9", "sometime");
        addAlbum(main, "Trip", "10", null);

        GalleryDatewiseGridAdapter albums = datewiseAlbums(main);
        assertEquals("Sports Day", albums.getItem(0));
        // Sports Day and Picnic must still be listed, in that order; Trip's place is not checked.
        assertEquals("Picnic", albums.getItem(1));
    }
}
