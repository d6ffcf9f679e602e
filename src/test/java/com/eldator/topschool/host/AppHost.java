package com.eldator.topschool.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.eldator.topschool.R;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import schoolportal.SchoolPortalServer;

/**
 * What job tests share at the host: the stand-in school server behind the server setting, the
 * device's network and the library start-up a device runs, activities started as the app starts
 * them, and a user logged in through the app's own start and login screens.
 */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the stand-in school server on a free port and points the server setting at it. */
    public static SchoolPortalServer startServer() throws Exception {
        SchoolPortalServer server = SchoolPortalServer.start(0);
        System.setProperty("topschool.server", server.url());
        return server;
    }

    public static void stopServer(SchoolPortalServer server) {
        System.clearProperty("topschool.server");
        server.stop();
    }

    /** A connected Wi-Fi network, and what the library providers of the manifest run on a device. */
    public static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        HostNetwork.network(app, ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
        NetworkInfo wifi = HostNetwork.network(app, ConnectivityManager.TYPE_WIFI, "WIFI", true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        if (!WorkManager.isInitialized()) {
            // WorkManager's instance is static: it outlives the Application of an earlier test
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        return app;
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Waits (background tasks run on their own threads) for the next activity the given one starts. */
    public static Intent awaitNextStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The visible texts of the activity's window. */
    public static List<String> texts(Activity activity) {
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The app from its launcher to the login screen (the splash stores the push token and the schools). */
    public static Activity loginScreen() throws Exception {
        Application app = prepare();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return start(awaitNextStarted(splash));
    }

    /** Fills the login screen with a user name and password of the school, and presses Submit. */
    public static void submitLogin(Activity login, String school, String user, String password) {
        login.findViewById(R.id.txtUserName).performClick();
        ((TextView) login.findViewById(R.id.schoolname_edittext)).setText(school);
        ((TextView) login.findViewById(R.id.username_edittext)).setText(user);
        ((TextView) login.findViewById(R.id.password_edittext)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.privacy_checkbox)).setChecked(true);
        login.findViewById(R.id.sign_in_button).performClick();
    }

    /** Logs in as the given user of Demo School through the start and the login screen; returns Main. */
    public static Activity loggedIn(String user, String password) throws Exception {
        Activity login = loginScreen();
        submitLogin(login, "Demo School", user, password);
        Intent main = awaitNextStarted(login);
        if (main == null) {
            throw new AssertionError("the login led nowhere: " + texts(login));
        }
        return start(main);
    }

    /** Logs in as asha (Demo School) and returns the started Main. */
    public static Activity loggedIn() throws Exception {
        return loggedIn("asha", "asha123");
    }
}
