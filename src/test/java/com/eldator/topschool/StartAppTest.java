package com.eldator.topschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import com.eldator.constants.Constants;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;
import com.eldator.topschool.host.ShadowFirebaseMessaging;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app as its host starts it. The stand-in school server runs and the server
 * setting points at it; the Application and the launcher activity come from the manifest. Prints
 * each screen (activity and visible texts) and writes a PNG of it to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class StartAppTest extends SchoolServerTest {
    @Test
    public void launcherReachesTheLoginScreenWithTheServersSchools() throws Exception {
        // Must come before anything else; it gives the Application the manifest declares.
        Application app = AppHost.prepare();
        assertTrue("Application from the manifest", app instanceof TopSchoolAppContext);
        // Null when the manifest declares no launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("launcher intent from the manifest", launch);
        Activity splash = AppHost.start(launch);
        show(splash, "1-splash");

        // The splash moves on asynchronously, so its next activity is awaited.
        Intent next = AppHost.awaitNextStarted(splash);
        assertNotNull("the splash leads on", next);
        // the splash registered with the messaging service and stored the token the host handed out
        ConfigBean stored = new ConfigHelper(app).fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
        System.out.println("[start] push token stored: " + (stored == null ? null : stored.getValue()));
        assertNotNull("the push token is stored", stored);
        assertEquals(ShadowFirebaseMessaging.token(), stored.getValue());
        Activity login = AppHost.start(next);
        show(login, "2-login");
        // the school picker is filled from the stand-in server's list of schools
        List<String> schools = new ArrayList<>();
        // Walks the whole screen, since the school picker may be any adapter-backed view.
        listItems(login.getWindow().getDecorView(), schools);
        System.out.println("[start] schools offered: " + schools);
        assertTrue("the server's schools are offered", schools.contains("Demo School"));
    }

    /** The items of the lists and pickers on the screen. */
    private static void listItems(View v, List<String> items) {
        // AutoCompleteTextView is not an AdapterView, so it needs its own branch; other views give
        // no adapter and add nothing but are still descended into.
        android.widget.Adapter a = v instanceof AdapterView ? ((AdapterView<?>) v).getAdapter()
                : v instanceof AutoCompleteTextView ? ((AutoCompleteTextView) v).getAdapter() : null;
        for (int i = 0; a != null && i < a.getCount(); i++) {
            // Items are compared as text, so "Demo School" must be what the item's String.valueOf
            // gives.
            items.add(String.valueOf(a.getItem(i)));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                listItems(((ViewGroup) v).getChildAt(i), items);
            }
        }
    }

    /** Prints the activity and its visible texts, and writes a PNG of the screen. */
    private static List<String> show(Activity activity, String name) throws Exception {
        List<String> texts = AppHost.texts(activity);
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] screen: " + activity.getClass().getName());
        System.out.println("[start] texts:  " + texts);
        // Before layout the size is 0 and Bitmap.createBitmap throws, so no picture is written
        // then.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // The system property "screenshot.dir" overrides the default folder.
            File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("[start] picture: " + out);
        }
        return texts;
    }
}
