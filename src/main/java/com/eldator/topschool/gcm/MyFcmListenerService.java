/*
 * Receives Firebase Cloud Messaging data messages, stores them on the device and posts system
 * notifications for them. onMessageReceived routes by the payload's "type" and "msg_type" values:
 * general notifications go to saveGeneralNotification; any other message is handled only for a
 * student stored locally. Typed messages first write a per-user flag through ConfigHelper, then
 * reach saveNotification, or saveFeedback for feedback replies. saveNotification stores an entry
 * through a Koin-provided NotificationsDao by driving its suspend calls with hand-written
 * continuations, enqueues a StatusUpdateWorker for new entries, and calls sendNotification unless
 * the user muted it. The builder methods read the instance fields notificationbean,
 * configBeanForSchool, iconList, configHelper and mNotificationManager, so the send methods must
 * set them first; the per-type counters are static and are mirrored in TopSchoolAppContext.
 */
package com.eldator.topschool.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.eldator.constants.Constants;
import com.eldator.generalNotification.GeneralNotifciationModelClass;
import com.eldator.generalNotification.GeneralNotificationDbHelper;
import com.eldator.generalNotification.GeneralNotificationsActivity;
import com.eldator.notifications.db.NotificationEntity;
import com.eldator.notifications.db.NotificationsDao;
import com.eldator.notifications.helpers.DateTimeHelpersKt;
import com.eldator.notifications.workers.StatusUpdateWorker;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.feedback.FeedbackBean;
import com.eldator.topschool.feedback.FeedbackDBHelper;
import com.eldator.topschool.notification.NotificationBean;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.utility.Utility;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.koin.java.KoinJavaComponent;

/**
 * The system creates the service and calls onMessageReceived for each data message; every field
 * below is shared state between the save, send and build methods of a single message, and is
 * overwritten by the next one.
 */
public class MyFcmListenerService extends FirebaseMessagingService {

    /**
     * Assigned by each send method before it calls a create or update method, since those call
     * createNotificationChannel and notify on it directly.
     */
    private NotificationManager mNotificationManager;
    /**
     * The message being handled, set by saveNotification or saveGeneralNotification; the builders
     * and the pending-intent helpers read its text, type and user id, so it must be assigned
     * before any of them runs.
     */
    NotificationBean notificationbean;
    NotificationDBHelper notificationhelper;
    /**
     * Result of the student lookup in onMessageReceived; its user id decides whether a non-general
     * message is processed at all.
     */
    StudentBean studentBean;
    StudentDBHelper studentHelper;
    /**
     * configBean is reused as scratch space for mute lookups; configBeanForSchool holds the school
     * display name that createNotification, updateNotification and createFeedbackNotification put
     * in front of " Message" in the title.
     */
    ConfigBean configBean,configBeanForSchool;
    FeedbackBean feedbackBean;
    /**
     * Created in onMessageReceived and again in saveNotification; createNotification,
     * updateNotification and sendFeedbackNotification call it without creating their own, so it
     * must exist before they run.
     */
    ConfigHelper configHelper;
    FeedbackDBHelper feedbackDBHelper;
    /**
     * Config record whose value is the school URL key, used as the prefix of the analytics label
     * in saveNotification.
     */
    ConfigBean schoolURLKey;

    NotificationCompat.Builder builder;
    /**
     * The builders take entry 0 as the large icon, so each send method puts at least one bitmap in
     * here first: sendNotification and sendFeedbackNotification replace the list with the school
     * icon, and sendGeneralNotification appends the app icon.
     */
    ArrayList<Bitmap> iconList = new ArrayList<>();
    /**
     * Id of the single channel that each builder creates on Android O and later before it posts.
     */
    public static final String PRIMARY_CHANNEL = "default";

    String schoolName="";
    String strURLKey="";
    /**
     * Raw "user_id" from the payload; a null value makes onMessageReceived look the student up by
     * "receiver_id" instead.
     */
    String userId;

    //These variables hold the number of notifications of each type
    static int countAnnValue = 1;
    /**
     * Each counter starts at 1. A value above 1 makes the next notification of that kind use the
     * "N New Toschool Messages Received" text. The send methods reload the values from
     * TopSchoolAppContext before use and write them back after each increment.
     */
    static int countHWValue = 1;
    static int countSMValue = 1;

    /**
     * Entry point for every data message. Helpers are created fresh per message, then the message
     * is routed by type; all branches other than the general one need a locally stored student.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Calls the FirebaseMessagingService implementation first; this method does its own work
        // afterwards.
        super.onMessageReceived(remoteMessage);

        configBean = new ConfigBean();
        configHelper = new ConfigHelper(getApplicationContext());
        studentBean = new StudentBean();
        studentHelper = new StudentDBHelper(getApplicationContext());
        // Kept apart from the later lookups so a missing "user_id" can be detected and the
        // "receiver_id" used instead.
        userId = remoteMessage.getData().get("user_id");
        // General notifications are not tied to a stored student, so they skip the student lookup
        // and go straight to saveGeneralNotification.
        if(!remoteMessage.getData().get("type").equals(Constants.MENU_GENERAL_NOTIFICATION)){
            if(userId == null){
                // With no "user_id" the student is found by "receiver_id"; the feedback branch
                // below builds its flag key from "receiver_id" as well.
                studentBean = studentHelper.fetchRecordByUserId(remoteMessage.getData().get("receiver_id"));
            }
            else{
                studentBean = studentHelper.fetchRecordByUserId(remoteMessage.getData().get("user_id"));
            }

            // A lookup that yields a bean without a user id ends the handling: nothing is stored,
            // flagged or shown for that message.
            if(studentBean.getUser_id() != null) {
                // Each test puts the constant first, so a missing "msg_type" makes every test
                // false and the message reaches the final else, where it is only saved.
                if (Constants.ABSENT_NOTIFICATION.equals(remoteMessage.getData().get("msg_type"))) {
                    //save absent
                    try {
                        // The absent date is reformatted by Utility.changeDateFormat and becomes
                        // the property of a record whose property type is "<user_id>_" plus
                        // ABSENT_RECORDS; the value is a single space, since the date itself is
                        // the content.
                        String strAbsentDate = remoteMessage.getData().get("absentDate");
                        ConfigHelper configHelper = new ConfigHelper(getApplicationContext());
                        ConfigBean configBeanAbsentRec = new ConfigBean();
                        configBeanAbsentRec.setProperty(Utility.changeDateFormat(strAbsentDate));
                        configBeanAbsentRec.setValue(" ");
                        configBeanAbsentRec.setPropertyType(remoteMessage.getData().get("user_id") + "_" + Constants.ABSENT_RECORDS);
                        configHelper.addConfiguration(configBeanAbsentRec);
                        // Second record, property and type both "<user_id>_" plus
                        // NEW_ABSENT_RECORDS, valued "true"; a fresh bean is used so the first
                        // record's fields do not carry over.
                        configBeanAbsentRec = new ConfigBean();
                        configBeanAbsentRec.setProperty(remoteMessage.getData().get("user_id") + "_" + Constants.NEW_ABSENT_RECORDS);
                        configBeanAbsentRec.setValue("true");//true indicates new records fetched
                        configBeanAbsentRec.setPropertyType(remoteMessage.getData().get("user_id") + "_" + Constants.NEW_ABSENT_RECORDS);
                        configHelper.addConfiguration(configBeanAbsentRec);
                        saveNotification(remoteMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Constants.GCM_GALLERY_NOTIFICATION.equals(remoteMessage.getData().get("msg_type"))) {

                    // Like the flags below, this record uses the same "<user_id>_<suffix>" string
                    // as property and property type, with value "true", so it can be found by
                    // either column.
                    ConfigBean configBeanGalleryNotification = new ConfigBean();
                    ConfigHelper configHelper = new ConfigHelper(this);
                    configBeanGalleryNotification.setProperty(remoteMessage.getData().get("user_id") + "_" + Constants.CALL_GALLERY_UPDATE);
                    configBeanGalleryNotification.setValue("true");
                    configBeanGalleryNotification.setPropertyType(remoteMessage.getData().get("user_id") + "_" + Constants.CALL_GALLERY_UPDATE);
                    configHelper.addConfiguration(configBeanGalleryNotification);
                    saveNotification(remoteMessage);
                } else if (Constants.FEEDBACK_REPLY_NOTIFICATION.equals(remoteMessage.getData().get("msg_type"))) {
                    // This flag is keyed by "receiver_id" and written through the configHelper
                    // field created at the top of the method, not a new local helper.
                    ConfigBean configBeanFeedback = new ConfigBean();
                    configBeanFeedback.setProperty(remoteMessage.getData().get("receiver_id") + "_" + Constants.NEW_FEEDBACK_MSG);
                    configBeanFeedback.setValue("true");//true indicates a new feedback message
                    configBeanFeedback.setPropertyType(remoteMessage.getData().get("receiver_id") + "_" + Constants.NEW_FEEDBACK_MSG);
                    configHelper.addConfiguration(configBeanFeedback);

                    // Feedback replies go to saveFeedback only, so they get no entry in
                    // NotificationsDao and no status-update work.
                    saveFeedback(remoteMessage);

                } else if (Constants.GCM_FEES_NOTIFICATION.equals(remoteMessage.getData().get("msg_type"))) {

                    ConfigBean configBeanFeesNotification = new ConfigBean();
                    ConfigHelper configHelper = new ConfigHelper(this);
                    ConfigBean configBeanforUrl = new ConfigBean();
                    String currentYear = configHelper.fetchRecordsByProprtyType(remoteMessage.getData().get("user_id")+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR).getValue();

                    // The academic id is part of the key, giving one fees flag per user and year,
                    // such as "<user_id>_<acad_id>_" plus CALL_FEES_UPDATE.
                    configBeanFeesNotification.setProperty(remoteMessage.getData().get("user_id") + "_" + remoteMessage.getData().get("acad_id") + "_"+ Constants.CALL_FEES_UPDATE);
                    configBeanFeesNotification.setValue("true");
                    configBeanFeesNotification.setPropertyType(remoteMessage.getData().get("user_id") + "_"+ remoteMessage.getData().get("acad_id") + "_" +  Constants.CALL_FEES_UPDATE);
                    configHelper.addConfiguration(configBeanFeesNotification);
                    saveNotification(remoteMessage);
                } else if (Constants.GCM_TIMETABLE_NOTIFICATION.equals(remoteMessage.getData().get("msg_type"))) {
                    ConfigBean configBeanTimetableNotification = new ConfigBean();
                    ConfigHelper configHelper = new ConfigHelper(this);
                    configBeanTimetableNotification.setProperty(remoteMessage.getData().get("user_id") + "_" + Constants.CALL_TIMETABLE_UPDATE);
                    configBeanTimetableNotification.setValue("true");
                    configBeanTimetableNotification.setPropertyType(remoteMessage.getData().get("user_id") + "_" + Constants.CALL_TIMETABLE_UPDATE);
                    configHelper.addConfiguration(configBeanTimetableNotification);
                    saveNotification(remoteMessage);
                } else if (Constants.PROFILE_PIC_UPDATE.equals(remoteMessage.getData().get("msg_type"))) {
                    // Besides the flag, this branch writes the payload's "file_attach" as the
                    // student's avatar right away through updateProfilePicFromNotification; the
                    // local studentBean and configHelper shadow the fields of the same names.
                    ConfigBean configBeanTimetableNotification = new ConfigBean();
                    ConfigHelper configHelper = new ConfigHelper(this);
                    configBeanTimetableNotification.setProperty(remoteMessage.getData().get("user_id") + "_" + Constants.CALL_PROFILE_PIC_UPDATE);
                    configBeanTimetableNotification.setValue("true");
                    configBeanTimetableNotification.setPropertyType(remoteMessage.getData().get("user_id") + "_" + Constants.CALL_PROFILE_PIC_UPDATE);
                    configHelper.addConfiguration(configBeanTimetableNotification);
                    StudentDBHelper studentDBHelper = new StudentDBHelper(this);
                    StudentBean studentBean = new StudentBean();
                    studentBean.setUser_id(remoteMessage.getData().get("user_id"));
                    studentBean.setStudentAvtar(remoteMessage.getData().get("file_attach"));
                    studentDBHelper.updateProfilePicFromNotification(studentBean);
                    saveNotification(remoteMessage);
                } else if (Constants.CLASS_TEST_NOTIFICATION.equals(remoteMessage.getData().get("msg_type"))) {

                    ConfigBean configBeanCLassDetails = new ConfigBean();
                    ConfigHelper configHelper = new ConfigHelper(this);
                    // The suffix here is the CLASS_TEST_NOTIFICATION constant itself, the same
                    // constant compared against "msg_type" above.
                    configBeanCLassDetails.setProperty(remoteMessage.getData().get("user_id") + "_" + Constants.CLASS_TEST_NOTIFICATION);
                    configBeanCLassDetails.setValue("true");
                    configBeanCLassDetails.setPropertyType(remoteMessage.getData().get("user_id") + "_" + Constants.CLASS_TEST_NOTIFICATION);
                    configHelper.addConfiguration(configBeanCLassDetails);
                    saveNotification(remoteMessage);
                } else if (Constants.GCM_BLOCK_USER_NOTIFICATION.equals(remoteMessage.getData().get("msg_type"))) {

                    // Unlike the other flags, the block flag stores "1" rather than "true"; the
                    // local configBean shadows the field.
                    ConfigBean configBean = new ConfigBean();
                    ConfigHelper configHelper = new ConfigHelper(this);
                    configBean.setProperty(remoteMessage.getData().get("user_id") + "_" + Constants.CALL_BLOCK_STUDENT);
                    configBean.setValue("1");
                    configBean.setPropertyType(remoteMessage.getData().get("user_id") + "_" + Constants.CALL_BLOCK_STUDENT);
                    configHelper.addConfiguration(configBean);
                    saveNotification(remoteMessage);
                } else {
                    // Message types without a matching branch set no flag and are only stored and
                    // shown.
                    saveNotification(remoteMessage);
                }
            }
        }
        else{
            saveGeneralNotification(remoteMessage);
        }
    }

    /**
     * Builds a NotificationBean for display, stores a reduced row in GeneralNotificationDbHelper
     * and posts it; any exception is logged and swallowed, and the notification is then not shown.
     */
    private void saveGeneralNotification(RemoteMessage remoteMessage) {
        try {


            notificationbean = new NotificationBean();
            notificationbean.setNotificationDetails(remoteMessage.getData().get("msg"));
            // Title pattern is "Topschool <title> Notification"; the general builders below show "
            // Message" as the title and use only the details and type from this bean.
            notificationbean.setNotificationTitle("Topschool "+remoteMessage.getData().get("title")+ " Notification");
            // Utility.getDateAndTimeformat turns the payload's "createdDate" into the created time
            // string kept on the bean.
            String strCreateddate = Utility.getDateAndTimeformat(remoteMessage.getData().get("createdDate"));
            notificationbean.setCreatedDTTM(strCreateddate);

            notificationbean.setNotificationType(remoteMessage.getData().get("type"));


            String strFileAttach = "";

            try {
                strFileAttach = remoteMessage.getData().get("file_attach");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty attachment string is treated the same as a missing one and stored as null.
            if (strFileAttach != null && !strFileAttach.equals(""))
                notificationbean.setFile_attach(strFileAttach);
            else
                notificationbean.setFile_attach(null);

            try {

                notificationbean.setIsRead(Constants.DB_NOTIFICATION_UNREAD);
                // The received field holds the payload's "id" value, not a time.
                notificationbean.setReceivedDTTM(remoteMessage.getData().get("id"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            GeneralNotificationDbHelper dbHelper = new GeneralNotificationDbHelper(MyFcmListenerService.this);
            // Only the message and type are kept in the general table; read and synced both start
            // at "0".
            GeneralNotifciationModelClass generalNotifciationModelClass=new GeneralNotifciationModelClass();
            generalNotifciationModelClass.setNotification_message(remoteMessage.getData().get("msg"));
            generalNotifciationModelClass.setNotification_type(remoteMessage.getData().get("type"));
            generalNotifciationModelClass.setIs_read_value("0");
            generalNotifciationModelClass.setIs_synced_value("0");
            dbHelper.addNotification(generalNotifciationModelClass);
            // The post follows every successful save; this path has no mute check, unlike
            // saveNotification.
            boolean value = true;
            if(value == true){
                sendGeneralNotification(notificationbean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a general notification that opens GeneralNotificationsActivity. It shares
     * countAnnValue with announcements in sendNotification, so either kind advances the other's
     * count.
     */
    private void sendGeneralNotification(NotificationBean notificationbean) {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        countAnnValue = ((TopSchoolAppContext)getApplicationContext()).getCountAnnValue();
        // The id from NotificationID is the PendingIntent request code; intents that differ only
        // in extras are kept apart by the system only when their request codes differ.
        NotificationID notificationID = new NotificationID();
        int iUniqueId = notificationID.getID();
        String note_type=notificationbean.getNotificationType();
        Intent intent = new Intent(getApplicationContext(), GeneralNotificationsActivity.class);
        // "0" stands in for a user, since general notifications belong to no stored student.
        intent.putExtra("USER_ID", "0");
        intent.putExtra("FROM_GCM","GCM_MESSAGE");
        intent.putExtra("NotificationType",note_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent dialogPendingIntent = PendingIntent.getActivity(this, iUniqueId, intent, PendingIntent.FLAG_IMMUTABLE);

        try {
            // The app icon is appended because the builders read iconList entry 0; a failure to
            // decode is ignored.
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.topschool_app_icon);
            iconList.add(icon);
        } catch (Exception e) {
        }
        // The notify id is the small-icon drawable id, so a new general notification replaces the
        // previous one instead of stacking.
        int notificationId = -1;

        NotificationCompat.Builder builder = null;

        if (Constants.MENU_GENERAL_NOTIFICATION.equals(notificationbean.getNotificationType())) {
            notificationId = R.drawable.generalnotificaiton;
            // Example: the first message sees 1 and gets the plain text, leaving 2; the second
            // calls the update form with 2, showing "2 New Toschool Messages Received", and leaves
            // 3.
            if (MyFcmListenerService.countAnnValue > 1) {
                builder = updateGeneralNotification(R.drawable.generalnotificaiton, MyFcmListenerService.countAnnValue);
                MyFcmListenerService.countAnnValue = MyFcmListenerService.countAnnValue + 1;
                ((TopSchoolAppContext)getApplicationContext()).setCountAnnValue(MyFcmListenerService.countAnnValue);
            } else {
                builder = createGeneralNotification(R.drawable.generalnotificaiton);
                MyFcmListenerService.countAnnValue = MyFcmListenerService.countAnnValue+1;
                ((TopSchoolAppContext)getApplicationContext()).setCountAnnValue(MyFcmListenerService.countAnnValue);
            }
        }
        builder.setContentIntent(dialogPendingIntent);
        mNotificationManager.notify(notificationId, builder.build());
    }

    /**
     * On Android O and later builds the notification, recreates the channel and posts it here,
     * returning null; below O it returns a builder for the caller to post and vibrates for 2
     * seconds.
     */
    public NotificationCompat.Builder createGeneralNotification(int NotificationId) {
        NotificationCompat.Builder builderNw=null;
        // The sound uri joins a literal package name and the raw resource id, so it resolves only
        // while that literal matches the app's package.
        String uri_str = "android.resource://" + "com.eldator.topschool" + "/" + R.raw.schoolmessage;
        Uri uri = Uri.parse(uri_str);
        Notification notif;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notif = new Notification.Builder(getApplicationContext(), PRIMARY_CHANNEL)
                    .setLargeIcon(iconList.get(0))
                    .setSmallIcon(NotificationId)
                    .setContentIntent(getGeneralDialogPendingIntent(" Message", "intent"))
                    .setContentTitle(" Message")
                    .setContentText(notificationbean.getNotificationDetails())
                    .setAutoCancel(true)
                    .build();
            // Creating a channel that already exists is allowed on Android; the system keeps the
            // importance, lights and vibration settings from its first creation, so changes to
            // these lines reach only fresh installs.
            NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL, "TopSchool", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Android reads the pattern as alternating durations in milliseconds, starting with a
            // wait: wait 100, vibrate 200, wait 300, vibrate 400, and so on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(notificationChannel);
            if (notif != null) {
                mNotificationManager.notify(NotificationId, notif);
            }
        } else {
            // Both flags are fixed to true, so below O the sound-and-vibrate branch is the one
            // built.
            Boolean EnableSound = true;
            Boolean EnableVibrate = true;

            if(EnableSound.toString().equals("false")) {
                builderNw = new NotificationCompat.Builder(this)
                        .setLargeIcon(iconList.get(0))
                        .setSmallIcon(NotificationId)
                        .setContentTitle(" Message")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails()))
                        .setAutoCancel(true)
                        .setContentText(notificationbean.getNotificationDetails());
            }else if(EnableSound.toString().equals("true")){
                if (EnableVibrate.toString().equals("true")) {
                    builderNw = new NotificationCompat.Builder(this)
                            .setLargeIcon(iconList.get(0))
                            .setSmallIcon(NotificationId)
                            .setContentTitle(" Message")
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails()))
                            .setAutoCancel(true)
                            .setSound(uri)
                            .setContentText(notificationbean.getNotificationDetails());
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // The 2-second vibration happens while the builder is made, before the caller
                    // posts the notification.
                    v.vibrate(2000);
                }
            }
        }
        return builderNw;
    }

    /**
     * Same split as createGeneralNotification, but below O the text reports cnt, the count before
     * the caller increments it; this form does not vibrate.
     */
    public NotificationCompat.Builder updateGeneralNotification(int notificationId,int cnt) {
        NotificationCompat.Builder builderNw=null;
        String uri_str = "android.resource://" + "com.eldator.topschool" + "/" + R.raw.schoolmessage;
        Uri uri = Uri.parse(uri_str);
        Notification nf;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nf = new Notification.Builder(getApplicationContext(), PRIMARY_CHANNEL)
                    .setLargeIcon(iconList.get(0))
                    .setSmallIcon(notificationId)
                    .setContentIntent(getGeneralDialogPendingIntent(" Message", "intent"))
                    .setContentTitle(" Message")
                    .setContentText(notificationbean.getNotificationDetails())
                    .setAutoCancel(true)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL, "TopSchool", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(notificationChannel);
            if (nf != null) {
                mNotificationManager.notify(notificationId, nf);
            }
        } else {
            // Fixed to true, so the branch with sound is the one built.
            Boolean EnableSound = true;


            if(EnableSound.toString().equals("false")) {
                builderNw = new NotificationCompat.Builder(this)
                        .setLargeIcon(iconList.get(0))
                        .setSmallIcon(notificationId)
                        .setContentTitle(" Message")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails()))
                        .setAutoCancel(true)
                        .setContentText(cnt + " New Toschool Messages Received");
            }else if(EnableSound.toString().equals("true")){
                builderNw = new NotificationCompat.Builder(this)
                        .setLargeIcon(iconList.get(0))
                        .setSmallIcon(notificationId)
                        .setContentTitle(" Message")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails()))
                        .setAutoCancel(true)
                        .setSound(uri)
                        .setContentText(cnt + " New Toschool Messages Received");
            }
        }
        return builderNw;
    }

    /**
     * Builds the content intent for the O-and-later general notification; reloading all three
     * counters here overwrites the static values as a side effect.
     */
    private PendingIntent getGeneralDialogPendingIntent(String title,String ScreenName) {
        countAnnValue = ((TopSchoolAppContext)getApplicationContext()).getCountAnnValue();
        countHWValue = ((TopSchoolAppContext)getApplicationContext()).getCountHWValue();
        countSMValue = ((TopSchoolAppContext)getApplicationContext()).getCountSMValue();
        NotificationID notificationID = new NotificationID();
        int iUniqueId = notificationID.getID();
        String note_type=notificationbean.getNotificationType();
        Intent intent = new Intent(getApplicationContext(), GeneralNotificationsActivity.class);
        intent.putExtra("USER_ID", "0");
        intent.putExtra("FROM_GCM","GCM_MESSAGE");
        intent.putExtra("NotificationType",note_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent dialogPendingIntent = PendingIntent.getActivity(this, iUniqueId, intent, PendingIntent.FLAG_IMMUTABLE);
        return dialogPendingIntent;
    }

    /**
     * Stores a non-general message, reports its status once, records analytics and posts it; any
     * exception, such as a non-numeric "priannids", user id or type, is logged and ends the method
     * with nothing shown.
     */
    private void saveNotification(RemoteMessage remoteMessage) {
        try {
            notificationbean = new NotificationBean();
            notificationbean.setNotificationDetails(remoteMessage.getData().get("msg"));
            notificationbean.setNotificationTitle("Topschool "+remoteMessage.getData().get("title")+ " Notification");
            String strCreateddate = Utility.getDateAndTimeformat(remoteMessage.getData().get("createdDate"));
            notificationbean.setCreatedDTTM(strCreateddate);

            notificationbean.setNotificationType(remoteMessage.getData().get("type"));
            // The user id set here is parsed as a long for the stored entity and becomes the
            // USER_ID extra of the notification's intent.
            notificationbean.setUserId(remoteMessage.getData().get("user_id"));
            String strFileAttach = "";
            try {
                strFileAttach = remoteMessage.getData().get("file_attach");
            } catch (Exception e) {

                e.printStackTrace();
            }

            if (strFileAttach != null && !strFileAttach.equals(""))
                notificationbean.setFile_attach(strFileAttach);
            else
                notificationbean.setFile_attach(null);

            try {
                notificationbean.setIsRead(Constants.DB_NOTIFICATION_UNREAD);
                notificationbean.setReceivedDTTM(remoteMessage.getData().get("id"));
            } catch (Exception e){
                e.printStackTrace();
            }

            // The server id is what deduplicates repeated pushes in the lookup below.
            long serverId = Long.parseLong(remoteMessage.getData().get("priannids"));
            // Koin resolves the DAO when getValue is first called, not here.
            Lazy<NotificationsDao> notificationsDao = KoinJavaComponent.inject(NotificationsDao.class);
            // The attachment and thumbnail are joined with " -- " into one field, and the
            // thumbnail is not set in this method; the created time is parsed with
            // patternMmmDYyHhMm into epoch milliseconds, so it must match the format produced by
            // getDateAndTimeformat.
            NotificationEntity newNotification = new NotificationEntity(null, Long.parseLong(notificationbean.getUserId()),notificationbean.getNotificationDetails(),
                    Integer.parseInt(notificationbean.getNotificationType()),
                    notificationbean.getFile_attach() + " -- " + notificationbean.getThumbnail(),
                    DateTimeHelpersKt.convertStringToDate(notificationbean.getCreatedDTTM(), Constants.patternMmmDYyHhMm).getTime(),
                    false, serverId, false);
            // This local broadcast goes out before the lookup and insert below are started.
            Intent intent = new Intent("newNotification");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            // store the notification only if it is not yet known, then report its status. A
            // suspend call that finishes without suspending returns its result instead of
            // resuming the continuation, so that result is handed on here.
            Continuation<NotificationEntity> lookup = new Continuation<NotificationEntity>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object insert) {
                    // A non-null lookup result means an entry with this server id is already
                    // stored, so a repeated push stores nothing and enqueues no status work,
                    // although it is still shown.
                    if (insert == null) {

                        Continuation<Long> stored = new Continuation<Long>() {
                            @Override
                            public CoroutineContext getContext() {
                                return EmptyCoroutineContext.INSTANCE;
                            }

                            @Override
                            public void resumeWith(Object o) {

                                String senderSchoolUuid = remoteMessage.getData().get("user_id");
                                OneTimeWorkRequest.Builder statusBuilder = new OneTimeWorkRequest.Builder(StatusUpdateWorker.class);
                                Data.Builder updateData = new Data.Builder();
                                updateData.putString("userId", senderSchoolUuid);
                                // The school id is derived from the same user id through Utility,
                                // so the worker gets both.
                                updateData.putString("schoolId", Utility.getSchoolIdDetails(getApplicationContext(), senderSchoolUuid));
                                // The raw "priannids" string is passed, the same value parsed
                                // above as the server id.
                                updateData.putString("notificationId", remoteMessage.getData().get("priannids"));
                                statusBuilder.setInputData(updateData.build());
                                WorkManager.getInstance(getApplicationContext()).enqueue(statusBuilder.build());

                            }
                        };
                        Object rowId = notificationsDao.getValue().insert(newNotification, stored);
                        if (rowId != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            stored.resumeWith(rowId);
                        }
                    }
                }
            };
            // The lookup may finish after the analytics and posting below when it suspends, so the
            // order of storing and showing is not fixed.
            Object known = notificationsDao.getValue().selectUsingServerId(serverId, lookup);
            if (known != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                lookup.resumeWith(known);
            }

            String strSpecificUserId = remoteMessage.getData().get("user_id");
            String strNotificationType = remoteMessage.getData().get("type");

            Utility.getSchoolnameByUserId(getApplicationContext(), strSpecificUserId);
            configHelper = new ConfigHelper(getApplicationContext());

            // Property type "<user_id>_" plus SCHOOL_URL_KEY_INFO; its value starts the analytics
            // label, e.g. key "k1" and type "3" give "k1_Push Notificaiton Type3".
            schoolURLKey = configHelper.fetchRecordsByProprtyType(strSpecificUserId + "_" + Constants.SCHOOL_URL_KEY_INFO);
            strURLKey = schoolURLKey.getValue();
            Utility.sendAnalytics(getApplicationContext(),"Notification Received",strURLKey + "_" + "Push Notificaiton Type" + strNotificationType,"On Notification Received","View");

            configBean = new ConfigBean();
            // MUTE_SHOW_NOTIFICATION decides showing: a missing value counts as "true", and
            // anything other than "true" leaves the message stored but not shown.
            configBean = configHelper.fetchRecordsByProprtyType(remoteMessage.getData().get("user_id")+"_"+Constants.MUTE_SHOW_NOTIFICATION);
            String strupdateDashBoard = configBean.getValue();
            if (strupdateDashBoard == null) {
                strupdateDashBoard = "true";
            }

            if ((strupdateDashBoard.equals("true"))) {
                sendNotification(this.notificationbean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the payload into a FeedbackBean, saves it with updateFeedback and posts it;
     * exceptions here are not caught in this class.
     */
    private void saveFeedback(RemoteMessage remoteMessage) {
        feedbackBean = new FeedbackBean();
        feedbackBean.setFeedback_id(remoteMessage.getData().get("feedback_id"));
        // This payload uses the key "userid", not "user_id" as the other messages do.
        feedbackBean.setFeedback_user_id(remoteMessage.getData().get("userid"));
        feedbackBean.setFeedback_createdDate(remoteMessage.getData().get("date"));
        feedbackBean.setFeedback_feedback_to(remoteMessage.getData().get("to_whom"));
        feedbackBean.setFeedback_receiver_id(remoteMessage.getData().get("receiver_id"));
        feedbackBean.setFeedback_feedback_reply(remoteMessage.getData().get("reply"));
        feedbackBean.setFeedback_subject(remoteMessage.getData().get("subject"));
        feedbackBean.setFeedback_feedback_message(remoteMessage.getData().get("feedback"));
        feedbackBean.setFeedback_feedback_name(remoteMessage.getData().get("name"));
        feedbackBean.setFeedback_feedback_read_by(remoteMessage.getData().get("read_by"));
        feedbackBean.setFeedback_feedback_reply_to(remoteMessage.getData().get("reply_to"));
        feedbackDBHelper = new FeedbackDBHelper(getApplicationContext());
        feedbackDBHelper.updateFeedback(feedbackBean);
        sendFeedbackNotification(feedbackBean);

    }

    /**
     * Picks the icon, the counter and the replace-in-place id by notification type. Homework and
     * teacher homework share one counter, and messages and custom groups share another; any other
     * type is shown as a message, without a counter.
     */
    private void sendNotification(NotificationBean notificationbean) {
        // The counters are reloaded first so the branches below compare against the values kept in
        // TopSchoolAppContext.
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        countAnnValue = ((TopSchoolAppContext)getApplicationContext()).getCountAnnValue();
        countHWValue = ((TopSchoolAppContext)getApplicationContext()).getCountHWValue();
        countSMValue = ((TopSchoolAppContext)getApplicationContext()).getCountSMValue();

        NotificationID notificationID = new NotificationID();
        int iUniqueId = notificationID.getID();
        String note_type=notificationbean.getNotificationType();
        // Tapping opens Main with the user id and type, letting it route to the student and
        // screen.
        Intent intent = new Intent(getApplicationContext(), Main.class);
        intent.putExtra("USER_ID", notificationbean.getUserId());
        intent.putExtra("FROM_GCM","GCM_MESSAGE");
        intent.putExtra("NotificationType",note_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent dialogPendingIntent = PendingIntent.getActivity(this, iUniqueId, intent, PendingIntent.FLAG_IMMUTABLE);

        int NotificationId = -1;
        try {
            // The school user name is the property type of the record whose property is the user
            // id; it keys the display name and the icon file.
            String strSchooluserName = configHelper.fetchRecordsByProperty(notificationbean.getUserId()).getPropertyType();
            configBeanForSchool = configHelper.fetchRecordsByProprtyType(strSchooluserName + "_" + Constants.SCHOOL_AND_USERNAME);
            // Both a null value and the text "null" fall back to the app's default school name.
            if(configBeanForSchool.getValue() == null || configBeanForSchool.getValue().equals("null")){
                configBeanForSchool.setValue(getResources().getString(R.string.school_name));
            }
            // The list is replaced by the stored school icon; when none is found the app icon is
            // added, and the catch also appends it.
            iconList = Utility.getFromSdcard(strSchooluserName + " School Icon", notificationbean.getUserId());
            if (iconList.size() == 0) {
                Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.topschool_app_icon);
                iconList.add(icon);
            }
        } catch (Exception e) {
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.topschool_app_icon);
            iconList.add(icon);
        }

        NotificationCompat.Builder builder = null;
        if (Constants.MENU_HOMEWORK.equals(notificationbean.getNotificationType())|| Constants.TEACHERS_HOMEWORK.equals(notificationbean.getNotificationType())) {
            NotificationId = R.drawable.homework_icon;
            // Example: with countHWValue at 3, the third homework notification calls
            // updateNotification with 3, shows "3 New Toschool Messages Received", and leaves the
            // count at 4.
            if (MyFcmListenerService.countHWValue > 1) {
                builder = updateNotification(R.drawable.homework_icon, MyFcmListenerService.countHWValue);
                MyFcmListenerService.countHWValue = MyFcmListenerService.countHWValue + 1;
                ((TopSchoolAppContext)getApplicationContext()).setCountHWValue(MyFcmListenerService.countHWValue);
            } else {
                builder = createNotification(R.drawable.homework_icon);
                MyFcmListenerService.countHWValue = MyFcmListenerService.countHWValue+1;
                ((TopSchoolAppContext)getApplicationContext()).setCountHWValue(MyFcmListenerService.countHWValue);
            }
        } else if (Constants.MENU_ANNOUNCEMENTS.equals(notificationbean.getNotificationType())) {
            // Announcements share countAnnValue with general notifications.
            NotificationId = R.drawable.announcement_icon;
            if (MyFcmListenerService.countAnnValue > 1) {
                builder = updateNotification(R.drawable.announcement_icon, MyFcmListenerService.countAnnValue);
                MyFcmListenerService.countAnnValue = MyFcmListenerService.countAnnValue + 1;
                ((TopSchoolAppContext)getApplicationContext()).setCountAnnValue(MyFcmListenerService.countAnnValue);
            } else {
                builder = createNotification(R.drawable.announcement_icon);
                MyFcmListenerService.countAnnValue = MyFcmListenerService.countAnnValue+1;
                ((TopSchoolAppContext)getApplicationContext()).setCountAnnValue(MyFcmListenerService.countAnnValue);
            }
        } else if (Constants.MENU_MESSAGES.equals(notificationbean.getNotificationType()) || Constants.MENU_CUSTOM_GROUP.equals(notificationbean.getNotificationType())) {
            NotificationId = R.drawable.message_icon;
            if (MyFcmListenerService.countSMValue > 1) {
                builder = updateNotification(R.drawable.message_icon, MyFcmListenerService.countSMValue);
                MyFcmListenerService.countSMValue = MyFcmListenerService.countSMValue + 1;
                ((TopSchoolAppContext)getApplicationContext()).setCountSMValue(MyFcmListenerService.countSMValue);
            } else {
                builder = createNotification(R.drawable.message_icon);
                MyFcmListenerService.countSMValue = MyFcmListenerService.countSMValue+1;
                ((TopSchoolAppContext)getApplicationContext()).setCountSMValue(MyFcmListenerService.countSMValue);
            }
        } else {
            // Other types use no counter and always take the plain form; they share the message
            // icon id, so they replace a message notification on screen.
            NotificationId = R.drawable.message_icon;
            builder = createNotification(R.drawable.message_icon);
        }
        builder.setContentIntent(dialogPendingIntent);
        // Notifications of one kind share a drawable id, so each replaces the last, which is why
        // the update form reports a running count.
        mNotificationManager.notify(NotificationId, builder.build());

    }

    /**
     * Posts the notification for a feedback reply, using the receiver's school name and icon.
     */
    private void sendFeedbackNotification(FeedbackBean feedback) {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationID notificationID = new NotificationID();
        int iUniqueId = notificationID.getID();
        Intent intent = new Intent(getApplicationContext(), Main.class);
        intent.putExtra("USER_ID", feedback.getFeedback_receiver_id());
        intent.putExtra("FROM_FEEDBACK","GCM_FEEDBACK_MESSAGE");
        // CLEAR_TOP with SINGLE_TOP passes the intent to an existing Main on top of its task
        // instead of starting another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent dialogPendingIntent = PendingIntent.getActivity(this, iUniqueId, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = null;
        try {
            String strSchooluserName = Utility.getUserNameFromUserid(getApplicationContext(), feedback.getFeedback_receiver_id());
            configBeanForSchool = configHelper.fetchRecordsByProprtyType(strSchooluserName + "_" + Constants.SCHOOL_AND_USERNAME);
            if(configBeanForSchool.getValue() == null || configBeanForSchool.getValue().equals("null")){
                configBeanForSchool.setValue(getResources().getString(R.string.school_name));
            }
            iconList = Utility.getFromSdcard(strSchooluserName + " School Icon", feedback.getFeedback_receiver_id());
            if (iconList.size() == 0) {
                Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.topschool_app_icon);
                iconList.add(icon);
            }
        } catch (Exception e) {
            // On failure a fresh bean carries the default school name, so the builder's title
            // still has a value.
            configBeanForSchool = new ConfigBean();
            configBeanForSchool.setValue(getResources().getString(R.string.school_name));
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.topschool_app_icon);
            iconList.add(icon);
        }

        builder = createFeedbackNotification(R.drawable.message_icon);
        // on Android O and later the notification is already posted and no builder is returned
        if (builder != null) {
            builder.setContentIntent(dialogPendingIntent);
            // Below O the post uses the unique id, so feedback notifications stack; on O and later
            // the builder has posted under the message icon id.
            mNotificationManager.notify(iUniqueId, builder.build());
        }
    }

    /**
     * Content intent for the O-and-later form of createNotification and updateNotification; it
     * points at Main like sendNotification's intent and reloads all three counters.
     */
    private PendingIntent getDialogPendingIntent(String title, String screenName) {
        countAnnValue = ((TopSchoolAppContext)getApplicationContext()).getCountAnnValue();
        countHWValue = ((TopSchoolAppContext)getApplicationContext()).getCountHWValue();
        countSMValue = ((TopSchoolAppContext)getApplicationContext()).getCountSMValue();
        NotificationID notificationID = new NotificationID();
        int iUniqueId = notificationID.getID();
        String note_type=notificationbean.getNotificationType();
        Intent intent = new Intent(getApplicationContext(), Main.class);
        intent.putExtra("USER_ID", notificationbean.getUserId());
        intent.putExtra("FROM_GCM","GCM_MESSAGE");
        intent.putExtra("NotificationType",note_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent dialogPendingIntent = PendingIntent.getActivity(this, iUniqueId, intent, PendingIntent.FLAG_IMMUTABLE);
        return dialogPendingIntent;
    }

    /**
     * Below O the MUTE_NOTIFICATION value picks the form: "false" gives a silent builder, "true"
     * or missing gives sound plus a 2-second vibration, any other value returns null. On O and
     * later the value has no effect and the channel settings apply.
     */
    public NotificationCompat.Builder createNotification(int notificationId) {
        NotificationCompat.Builder builderNw = null;
        String uri_str = "android.resource://" + "com.eldator.topschool" + "/" + R.raw.schoolmessage;
        Uri uri = Uri.parse(uri_str);
        Notification notif;
        String strupdateDashBoard = "";
        configBean = new ConfigBean();
        // MUTE_NOTIFICATION differs from MUTE_SHOW_NOTIFICATION: this one governs sound, the other
        // whether saveNotification shows anything.
        configBean = configHelper.fetchRecordsByProprtyType(notificationbean.getUserId()+"_"+Constants.MUTE_NOTIFICATION);
        strupdateDashBoard = configBean.getValue();
        if(strupdateDashBoard == null){
            strupdateDashBoard = "true";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notif = new Notification.Builder(getApplicationContext(), PRIMARY_CHANNEL)
                    .setLargeIcon(iconList.get(0))
                    .setSmallIcon(notificationId)
                    .setContentIntent(getDialogPendingIntent(configBeanForSchool.getValue() + " Message", "intent"))
                    .setContentTitle(configBeanForSchool.getValue() + " Message")
                    .setContentText(notificationbean.getNotificationDetails())
                    .setAutoCancel(true)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL, "TopSchool", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(notificationChannel);
            if (notif != null) {
                // Posting under the drawable id means a later notification of the same kind
                // replaces this one.
                mNotificationManager.notify(notificationId, notif);
            }
        } else {
            if(strupdateDashBoard.equals("false")) {
                builderNw = new NotificationCompat.Builder(this)
                        .setLargeIcon(iconList.get(0))
                        .setSmallIcon(notificationId)
                        .setContentTitle(configBeanForSchool.getValue() + " Message")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails()))
                        .setAutoCancel(true)
                        .setContentText(notificationbean.getNotificationDetails());
            }else if(strupdateDashBoard.equals("true")){
                builderNw = new NotificationCompat.Builder(this)
                        .setLargeIcon(iconList.get(0))
                        .setSmallIcon(notificationId)
                        .setContentTitle(configBeanForSchool.getValue() + " Message")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails()))
                        .setAutoCancel(true)
                        .setSound(uri)
                        .setContentText(notificationbean.getNotificationDetails());
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(2000);
            }
        }
        return builderNw;
    }

    /**
     * Like createNotification, but below O the text is cnt followed by " New Toschool Messages
     * Received", and neither branch vibrates.
     */
    public NotificationCompat.Builder updateNotification(int notificationId,int cnt) {
        NotificationCompat.Builder builderNw = null;
        String uri_str = "android.resource://" + "com.eldator.topschool" + "/" + R.raw.schoolmessage;
        Uri uri = Uri.parse(uri_str);
        Notification nf;
        String strupdateDashBoard = "";
        configBean = new ConfigBean();
        configBean = configHelper.fetchRecordsByProprtyType(notificationbean.getUserId()+"_"+Constants.MUTE_NOTIFICATION);
        strupdateDashBoard = configBean.getValue();
        if(strupdateDashBoard == null){
            strupdateDashBoard = "true";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nf = new Notification.Builder(getApplicationContext(), PRIMARY_CHANNEL)
                    .setLargeIcon(iconList.get(0))
                    .setSmallIcon(notificationId)
                    .setContentIntent(getDialogPendingIntent(configBeanForSchool.getValue() + " Message", "intent"))
                    .setContentTitle(configBeanForSchool.getValue() + " Message")
                    .setContentText(notificationbean.getNotificationDetails())
                    .setAutoCancel(true)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL, "TopSchool", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(notificationChannel);
            if (nf != null) {
                mNotificationManager.notify(notificationId, nf);
            }
        } else {
            // A MUTE_NOTIFICATION value other than "false" or "true" matches neither branch,
            // leaving the builder null.
            if(strupdateDashBoard.equals("false")) {
                builderNw = new NotificationCompat.Builder(this)
                        .setLargeIcon(iconList.get(0))
                        .setSmallIcon(notificationId)
                        .setContentTitle(configBeanForSchool.getValue() + " Message")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails()))
                        .setAutoCancel(true)
                        .setContentText(cnt + " New Toschool Messages Received");
            }else if(strupdateDashBoard.equals("true")){
                builderNw = new NotificationCompat.Builder(this)
                        .setLargeIcon(iconList.get(0))
                        .setSmallIcon(notificationId)
                        .setContentTitle(configBeanForSchool.getValue() + " Message")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails()))
                        .setAutoCancel(true)
                        .setSound(uri)
                        .setContentText(cnt + " New Toschool Messages Received");
            }
        }
        return builderNw;
    }

    /**
     * Opens Main with the feedback extra for the feedback's receiver.
     */
    private PendingIntent getDialogFeedbackPendingIntent(String title, String screenName) {
        NotificationID notificationID = new NotificationID();
        int iUniqueId = notificationID.getID();
        Intent intent = new Intent(getApplicationContext(), Main.class);
        intent.putExtra("USER_ID", feedbackBean.getFeedback_receiver_id());
        intent.putExtra("FROM_FEEDBACK","GCM_FEEDBACK_MESSAGE");
        // The O-and-later feedback notification uses this intent with NEW_TASK, while the builder
        // posted by sendFeedbackNotification below O uses CLEAR_TOP and SINGLE_TOP.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent dialogPendingIntent = PendingIntent.getActivity(this, iUniqueId, intent, PendingIntent.FLAG_IMMUTABLE);
        return dialogPendingIntent;
    }

    /**
     * From O on, the notification shows the feedback message; before O the builder shows the
     * feedback subject as big text and the message as text.
     */
    public NotificationCompat.Builder createFeedbackNotification(int notificationId) {
        NotificationCompat.Builder builderNw = null;
        String uri_str = "android.resource://" + "com.eldator.topschool" + "/" + R.raw.schoolmessage;
        Uri uri = Uri.parse(uri_str);
        Notification notif;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notif = new Notification.Builder(getApplicationContext(), PRIMARY_CHANNEL)
                    .setLargeIcon(iconList.get(0))
                    .setSmallIcon(notificationId)
                    .setContentIntent(getDialogFeedbackPendingIntent(configBeanForSchool.getValue() + " Message", "intent"))
                    .setContentTitle(configBeanForSchool.getValue() + " Message")
                    .setContentText(feedbackBean.getFeedback_feedback_message())
                    .setAutoCancel(true)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL, "TopSchool", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(notificationChannel);
            if (notif != null) {
                // The notify id is R.drawable.message_icon as passed by sendFeedbackNotification,
                // the same id message notifications use, so one replaces the other.
                mNotificationManager.notify(notificationId, notif);
            }
        } else {
            builderNw = new NotificationCompat.Builder(this)
                    .setLargeIcon(iconList.get(0))
                    .setSmallIcon(notificationId)
                    .setContentTitle(configBeanForSchool.getValue() + " Feedback")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(feedbackBean.getFeedback_subject()))
                    .setAutoCancel(true)
                    .setSound(uri)
                    .setContentText(feedbackBean.getFeedback_feedback_message());
        }
        return builderNw;
    }

    /**
     * Inner class, so it needs the enclosing service instance for getSystemService.
     */
    public class PhoneCallListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            // Only the change to idle is acted on, with a 2-second vibration; the other call
            // states are ignored.
            if (TelephonyManager.CALL_STATE_IDLE == state) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(2000);
            }
        }
    }
}
