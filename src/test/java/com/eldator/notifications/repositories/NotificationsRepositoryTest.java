/*
 * Runs NotificationsRepository and GeneralNotificationRepository against a SchoolPortalServer on a
 * free port, with ApiService taken from Koin. Setup sets the topschool.server property, stops any
 * running Koin context, then starts one with the network and data modules before fetching
 * ApiService. Results come as LiveData, which await polls while idling the main looper. The
 * read-receipt test instead polls the server through WebService until the change shows.
 */
package com.eldator.notifications.repositories;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.eldator.constants.Constants;
import com.eldator.generalNotification.GeneralNotificationModel;
import com.eldator.generalNotification.GeneralNotificationRepository;
import com.eldator.notifications.di.DataModuleKt;
import com.eldator.notifications.di.NetworkModuleKt;
import com.eldator.notifications.models.NotificationModel;
import com.eldator.notifications.service.ApiService;
import com.eldator.services.WebService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import schoolportal.SchoolPortalServer;

/** The notification repositories (Retrofit from networkModule) against the stand-in school portal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationsRepositoryTest {
    private SchoolPortalServer server;
    private ApiService api;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server choose a free port, and url() gives the address the property then
        // carries.
        server = SchoolPortalServer.start(0);
        System.setProperty("topschool.server", server.url());
        // the modules TopSchoolAppContext starts (stopping the one a TopSchoolAppContext test left)
        GlobalContextExtKt.stopKoin();
        // Koin is started by hand with the application context because this test runs on a plain
        // Application.
        KoinApplication koin = KoinApplication.init();
        KoinExtKt.androidContext(koin, RuntimeEnvironment.getApplication());
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koin.modules(Arrays.asList(
                NetworkModuleKt.getNetworkModule(), DataModuleKt.getDataModule())));
        api = KoinJavaComponent.get(ApiService.class);
    }

    @After
    public void stopServer() {
        // Clearing the property and stopping Koin keeps this setup from reaching later tests in
        // the same JVM.
        System.clearProperty("topschool.server");
        server.stop();
        GlobalContextExtKt.stopKoin();
    }

    /**
     * Returns null if no value arrives within 500 rounds of about 20 ms, roughly ten seconds;
     * callers assert non-null to catch that.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // The value is checked before each round, so a value already set returns at once.
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    @Test
    public void aStudentsNotificationsArriveUnderDateHeaders() throws Exception {
        // Student 123 at school 7. The second assertion needs a notice held by the server to be
        // left out of this student's list.
        List<NotificationModel> list = await(new NotificationsRepository(api).getNotifications("123", "7"));
        assertNotNull(list);
        List<String> texts = new ArrayList<>();
        for (NotificationModel m : list) {
            texts.add(m.getMessage());
        }
        assertTrue(texts.toString(), texts.contains("Asha was absent on 5 January."));
        assertTrue(texts.toString(), !texts.contains("Fees of the second installment are due."));
    }

    @Test
    public void aReadReceiptIsStoredOnTheServer() throws Exception {
        // updateStatus gives nothing to wait on, so the test polls the server's list until
        // notification 557 shows is_read 1.
        new NotificationsRepository(api).updateStatus("123", "7", Collections.singletonList("557"), new ArrayList<>(),
                Constants.NOTIFICATION_STATUS_TYPE.READ);
        String next = null;
        // (?s) lets the match span newlines, and [^}]* cannot cross a closing brace, so is_read 1
        // must sit in the same JSON object as id 557.
        for (int i = 0; i < 250 && (next == null || !next.matches("(?s).*\"id\":\"557\"[^}]*\"is_read\":\"1\".*")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // Each round posts a fresh request through WebService.
            next = new WebService(RuntimeEnvironment.getApplication()).callPostWebService(
                    "https://app.campus-portal.example/rest/index.php/staff_list.json",
                    new JSONObject("{\"fun_name\":\"getTopSchoolNotifications\",\"uid\":\"123\",\"sid\":\"7\"}"));
        }
        assertTrue(next, next.matches("(?s).*\"id\":\"557\"[^}]*\"is_read\":\"1\".*"));
    }

    @Test
    public void generalNotificationsNeedNoStudent() throws Exception {
        // Only a user id and a context are passed, with no school or student id.
        List<GeneralNotificationModel> list = await(new GeneralNotificationRepository(api)
                .getGeneralNotifications("123", RuntimeEnvironment.getApplication()));
        assertNotNull(list);
        List<String> texts = new ArrayList<>();
        for (GeneralNotificationModel m : list) {
            texts.add(m.getMessage());
        }
        assertTrue(texts.toString(), texts.contains("Admissions for 2024-2025 are open."));
    }
}
