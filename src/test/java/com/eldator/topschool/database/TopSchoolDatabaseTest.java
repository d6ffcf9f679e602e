/*
 * Robolectric tests of the app's storage, run on a plain Application: config rows through
 * ConfigHelper, stored notifications through NotificationDBHelper, and notifications written and
 * read through the Room DAO. setUp and tearDown clear AppDatabase's static instance field by
 * reflection, so each test's Room handle is built against that test's own files. tearDown also
 * closes any database a test opened before clearing the field. The last two tests write through
 * one side first and then through the other, so that each side must open a file the other side
 * created.
 */
package com.eldator.topschool.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.eldator.constants.Constants;
import com.eldator.notifications.db.AppDatabase;
import com.eldator.notifications.db.NotificationEntity;
import com.eldator.notifications.db.NotificationsDao;
import com.eldator.notifications.di.DataModuleKt;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.notification.NotificationBean;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.utility.Utility;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The config table as the app's ConfigHelper uses it, and the file it shares with Room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopSchoolDatabaseTest {

    /**
     * The Robolectric application, set again before each test and handed to every helper.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        resetRoomInstance();
    }

    @After
    public void tearDown() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        // The field is static, so get takes null; it is still null if the test never reached Room.
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) {
            // Closed before the reference is dropped, so the next test does not start with this
            // test's connection still open.
            database.close();
        }
        resetRoomInstance();
    }

    /** AppDatabase keeps one static instance; each test has its own files. */
    private static void resetRoomInstance() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Fills the three columns the tests use; it only builds the bean and does not store it.
     */
    private static ConfigBean bean(String property, String value, String propertyType) {
        ConfigBean bean = new ConfigBean();
        bean.setProperty(property);
        bean.setValue(value);
        bean.setPropertyType(propertyType);
        return bean;
    }

    @Test
    public void configRowsRoundTripAndUpdateInPlace() {
        ConfigHelper helper = new ConfigHelper(context);
        // The same string is used below as both the property and the property type.
        String schoolIdKey = "123_" + Constants.SCHOOL_ID_INFO;

        // On an empty table the lookup still returns a bean, and that bean's value is null.
        assertNull(helper.fetchRecordsByProperty(schoolIdKey).getValue());
        assertTrue(helper.addConfiguration(bean(schoolIdKey, "7", schoolIdKey)));
        assertTrue(helper.addConfiguration(bean(schoolIdKey, "8", schoolIdKey)));
        ArrayList<ConfigBean> list = new ArrayList<>();
        list.add(bean("ALICE", "ALICE", Constants.USER_CREDINTIALS));
        list.add(bean("BOB", "BOB", Constants.USER_CREDINTIALS));
        assertTrue(helper.addBulkConfiguration(list));

        // Looked up by property type, which for this row equals the property.
        ConfigBean read = helper.fetchRecordsByProprtyType(schoolIdKey);
        assertEquals(schoolIdKey, read.getProperty());
        assertEquals("8", read.getValue());
        assertEquals(1, helper.fetchAllRecordsFromPropertType(schoolIdKey).size());
        assertEquals(2, helper.fetchAllRecordsFromPropertType(Constants.USER_CREDINTIALS).size());
        // Looked up by the value column; for these rows the value and the property are the same
        // string.
        assertEquals("BOB", helper.fetchRecordsByValue("BOB").getProperty());

        helper.deleteRecordByPropertyTyape(Constants.USER_CREDINTIALS);
        helper.deleteRecord(schoolIdKey);
        assertTrue(helper.fetchAllRecordsFromPropertType(Constants.USER_CREDINTIALS).isEmpty());
        // After the delete, the lookup returns an empty bean rather than null.
        assertNull(helper.fetchRecordsByProprtyType(schoolIdKey).getPropertyType());
        // A bean with no fields set is refused, and the add returns false.
        assertFalse(helper.addConfiguration(new ConfigBean()));
    }

    @Test
    public void storedNotificationsListByTypeUntilDeletedAndTurnRead() {
        NotificationDBHelper helper = new NotificationDBHelper(context);
        NotificationBean bean = new NotificationBean();
        bean.setNotificationDetails("Exam on Monday");
        bean.setNotificationType(Constants.MENU_ANNOUNCEMENTS);
        bean.setCreatedDTTM("Jan 5 '24 at 02:30 PM");
        bean.setReceivedDTTM("555");
        bean.setUserId("123");
        bean.setIsRead(Constants.DB_NOTIFICATION_UNREAD);
        helper.addNotification(bean);

        // A new row has no delete status set, and the type query keeps rows whose status is not 1.
        ArrayList<NotificationBean> listed = helper.getAllTypeSpecificNotification(Constants.MENU_ANNOUNCEMENTS, "0", "123");
        // The type query passes "0" and user 123, and returns the single row stored above.
        assertEquals(1, listed.size());
        // Marks the listed rows read; the user query below reads isRead 1 for that row.
        Utility.updateReadCountForNotification(context, listed);
        assertEquals(1, helper.getAllUserSpecificNotification("123").get(0).getIsRead());
        // Once the row is flagged deleted, the type query leaves it out.
        helper.updateDeleteStatusForNotification(listed.get(0));
        assertTrue(helper.getAllTypeSpecificNotification(Constants.MENU_ANNOUNCEMENTS, "0", "123").isEmpty());
    }

    @Test
    public void roomOpensTheFileTheLegacyHelperCreated() throws Exception {
        // Storing a config row first makes the legacy helper create the file before Room opens it.
        new ConfigHelper(context).addConfiguration(bean(Constants.GCM_ID_DETAILS, "token", Constants.GCM_ID_DETAILS));

        List<NotificationEntity> rows = insertAndReadThroughRoom(DataModuleKt.provideNotificationDao(context));
        assertEquals(1, rows.size());
        assertEquals("hello", rows.get(0).getMessage());
        // The config row survives Room opening the file and writing to it.
        assertEquals("token", new ConfigHelper(context).fetchRecordsByProperty(Constants.GCM_ID_DETAILS).getValue());
    }

    @Test
    public void legacyTablesAppearInAFileRoomCreated() throws Exception {
        // Reverse order from the test above: Room creates the file, then the legacy helper adds
        // its table.
        assertEquals(1, insertAndReadThroughRoom(DataModuleKt.provideNotificationDao(context)).size());

        ConfigHelper helper = new ConfigHelper(context);
        assertTrue(helper.addConfiguration(bean(Constants.DISPLAY_OTP_SCREEN, "true", Constants.DISPLAY_OTP_SCREEN)));
        assertEquals("true", helper.fetchRecordsByProprtyType(Constants.DISPLAY_OTP_SCREEN).getValue());
    }

    @SuppressWarnings("unchecked")
    private static List<NotificationEntity> insertAndReadThroughRoom(NotificationsDao dao) throws Exception {
        // Student id 123L matches the query in the next statement, and "hello" is the message the
        // tests check.
        NotificationEntity entity = new NotificationEntity(null, 123L, "hello", 2, null, 1000L, false, 555L, false);
        // The DAO methods are suspend functions, so from Java each one takes a Continuation;
        // runBlocking passes one in and waits until the call finishes. Its result comes back as
        // Object, which is why the cast below is unchecked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.insert(entity, continuation));
        return (List<NotificationEntity>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao.getNotificationsForStudent(123L, continuation));
    }
}
