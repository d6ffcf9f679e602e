package com.eldator.topschool.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import com.eldator.generalNotification.GeneralNotificationRepository;
import com.eldator.notifications.db.AppDatabase;
import com.eldator.notifications.repositories.NotificationsRepository;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.google.firebase.FirebaseApp;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;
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
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // a working Wi-Fi reaches the internet: validated (WorkManager's network constraint asks)
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        if (!WorkManager.isInitialized()) {
            // WorkManager's instance is static: it outlives the Application of an earlier test
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        return app;
    }

    /**
     * Plays a new process of the app, as each test is on a device: the app's static singletons
     * (Room database, notification repositories, WorkManager, the FileProvider's roots) start empty
     * instead of holding an earlier test's Application, server and storage; the process bears the
     * package name, as WorkManager runs work only in the app's default process. Call before
     * prepare().
     */
    public static void newProcess() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(NotificationsRepository.class, "instance", null);
        ReflectionHelpers.setStaticField(GeneralNotificationRepository.class, "instance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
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

    /**
     * Runs the main looper while background tasks work, until the condition gives a value (not
     * null, not false); returns that value.
     */
    public static <T> T await(Callable<T> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The started activity the tap leads to. */
    public static Activity next(Activity from) throws Exception {
        Intent next = awaitNextStarted(from);
        if (next == null) {
            throw new AssertionError("nothing was started");
        }
        return start(next);
    }

    /** The page the screen's web view loaded, fetched from the stand-in as the web view fetches it. */
    public static String page(Activity screen, int webViewId) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("topschool.server")));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The texts of a list row as its adapter made it, each followed by "|". */
    public static String rowTexts(View row) {
        if (row instanceof TextView) {
            return ((TextView) row).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            b.append(rowTexts(((ViewGroup) row).getChildAt(i)));
        }
        return b.toString();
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

    /** Stores a settings row as the app writes it (property, value, property type). */
    public static void store(ConfigHelper config, String property, String value, String propertyType) {
        ConfigBean bean = new ConfigBean();
        bean.setProperty(property);
        bean.setValue(value);
        bean.setPropertyType(propertyType);
        config.addConfiguration(bean);
    }

    /** Logs in as asha (Demo School) and returns the started Main. */
    public static Activity loggedIn() throws Exception {
        return loggedIn("asha", "asha123");
    }
}
