/*
 * Processes each incoming push message on a background worker thread. After a fixed pause it
 * resolves the local student record from the message's user or receiver id, seeds an ads-display
 * setting if none is stored, then branches on the "msg_type" extra. Most branches write per-user
 * flag records into the configuration store and then call saveNotification, which stores the
 * message, checks the mute settings and posts a system notification built by createNotification or
 * updateNotification. Feedback replies take a separate path through saveFeedback and
 * sendFeedbackNotification. The builder methods read instance fields such as notificationbean,
 * feedbackBean, configBeanForSchool, iconList and configHelper, so the save and send methods must
 * set those fields before calling them.
 */
package com.eldator.topschool.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.eldator.constants.Constants;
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

/**
 * As an IntentService it handles queued intents one after another on a single worker thread, so
 * the instance fields below carry values from one message into the next unless a method overwrites
 * them.
 */
public class GCMIntentService extends IntentService {

	public static final String TAG = "GCMNotificationIntentService";
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;
	ConfigBean configBean;
	ConfigHelper configHelper;
	StudentBean studentBean;
	StudentDBHelper studentHelper;
	/**
	 * Source of the large notification icon; only entry 0 is read. It is replaced by the stored
	 * school icons on success, but the fallback paths append to whatever list is already there.
	 */
	ArrayList<Bitmap> iconList = new ArrayList<Bitmap>();
	/**
	 * Configuration record holding the school URL key. It is read in saveNotification only to
	 * build the analytics label.
	 */
	ConfigBean schoolURLKey;
	/**
	 * Holds the school display name used in every notification title. sendNotification and
	 * sendFeedbackNotification fill it before the builders read it.
	 */
	ConfigBean configBeanForSchool;
	String schoolName = "";
	String strURLKey = "";

	NotificationBean notificationbean;
	FeedbackDBHelper feedbackDBHelper;
	FeedbackBean feedbackBean;
	NotificationDBHelper notificationhelper;
	/**
	 * Per-category counts of posted notifications, starting at 1. sendNotification reloads them
	 * from TopSchoolAppContext and writes the incremented value back, so a value above 1 means a
	 * notification of that category was already posted.
	 */
	static int countAnnValue = 1, countHWValue = 1, countSMValue = 1;

	/**
	 * Together with sleepInterval, this gives three one-second sleeps before a regular message is
	 * handled, about three seconds in total.
	 */
	static final int attempts = 3;
	static final int sleepInterval = 1000;

	/**
	 * The name is handed to IntentService, which uses it for its worker thread.
	 */
	public GCMIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();

		// Fresh helpers for each intent, so no database helper from an earlier message is reused
		// here.
		configBean = new ConfigBean();
		configHelper = new ConfigHelper(getApplicationContext());
		studentBean = new StudentBean();
		studentHelper = new StudentDBHelper(getApplicationContext());

		GoogleCloudMessaging gcm = GoogleCloudMessaging
				.getInstance(GCMIntentService.this);

		// The message type decides the branch below; only regular messages are processed, while
		// send-error and deleted types fall straight through to releasing the intent.
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty()) { // has effect of unparcelling Bundle

			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {

				int i = 0;
				// An interrupted sleep is caught and ignored, so the loop still runs all three
				// iterations.
				for (i = 0; i < attempts; i++) {
					try {
						Thread.sleep(sleepInterval);
					} catch (InterruptedException e) {
					}
				}

				// Messages carry either "user_id" or, for feedback replies, "receiver_id"; the
				// student record is looked up by whichever one is present, preferring "user_id".
				if (intent.getExtras().getString("user_id") == null) {
					studentBean = studentHelper.fetchRecordByUserId(intent
							.getExtras().getString("receiver_id"));
				} else {
					studentBean = studentHelper.fetchRecordByUserId(intent
							.getExtras().getString("user_id"));
				}

				// Runs only while no ads setting exists yet. If the custome_app_id resource is
				// "0", ads are stored as "false"; any other value stores "true". Later messages
				// skip this block once the record is there.
				if (Utility.getAdsDisplayStatus(getApplicationContext()) == null) {
					if (getResources().getString(R.string.custome_app_id)
							.equals("0")) {
						configBean = new ConfigBean();
						configBean.setProperty(Constants.ADS_DISPLAY_STATUS);
						configBean.setValue("false");
						configBean
								.setPropertyType(Constants.ADS_DISPLAY_STATUS);
						configHelper.addConfiguration(configBean);
					} else {
						configBean = new ConfigBean();
						configBean.setProperty(Constants.ADS_DISPLAY_STATUS);
						configBean.setValue("true");
						configBean
								.setPropertyType(Constants.ADS_DISPLAY_STATUS);
						configHelper.addConfiguration(configBean);
					}
				}

				// A message whose user has no local student record gets no flag, no stored
				// notification and no alert; only the ads setting above may still be written.
				if (null != studentBean.getUser_id()) {

					// Absence message: the converted absent date is stored as a property under the
					// type "<user_id>_" plus ABSENT_RECORDS, with a blank value, and a
					// NEW_ABSENT_RECORDS flag is set to "true". Any exception is logged and ends
					// this branch, so an earlier failure also skips saveNotification.
					if (Constants.ABSENT_NOTIFICATION.equals(intent
							.getExtras().getString("msg_type"))) {

						try {
							String absentDate = intent.getExtras().getString(
									"absentDate");
							ConfigHelper confHelper = new ConfigHelper(getApplicationContext());
							ConfigBean configAbsentDate = new ConfigBean();
							configAbsentDate
									.setProperty(Utility
											.changeDateFormat(absentDate));
							configAbsentDate.setValue(" ");
							configAbsentDate
									.setPropertyType(intent.getExtras()
											.getString("user_id")
											+ "_"
											+ Constants.ABSENT_RECORDS);
							confHelper.addConfiguration(configAbsentDate);

							ConfigBean configNewAbsent = new ConfigBean();
							configNewAbsent.setProperty(intent.getExtras()
									.getString("user_id")
									+ "_"
									+ Constants.NEW_ABSENT_RECORDS);
							configNewAbsent.setValue("true");
							configNewAbsent.setPropertyType(intent.getExtras()
									.getString("user_id")
									+ "_"
									+ Constants.NEW_ABSENT_RECORDS);
							confHelper.addConfiguration(configNewAbsent);

							saveNotification(intent);

						} catch (Exception e) {
							e.printStackTrace();
						}

					} else if (Constants.GCM_GALLERY_NOTIFICATION
							.equals(intent.getExtras().getString("msg_type"))) {
						ConfigBean cBean = new ConfigBean();
						ConfigHelper confHelper = new ConfigHelper(this);

						// Gallery message: the flag is keyed "<user_id>_" plus
						// CALL_GALLERY_UPDATE, with the same string as property and property type,
						// and the value "true".
						cBean.setProperty(intent.getExtras()
								.getString("user_id")
								+ "_"
								+ Constants.CALL_GALLERY_UPDATE);
						cBean.setValue("true");
						cBean.setPropertyType(intent.getExtras().getString(
								"user_id")
								+ "_" + Constants.CALL_GALLERY_UPDATE);
						confHelper.addConfiguration(cBean);
						saveNotification(intent);

					} else if (Constants.FEEDBACK_REPLY_NOTIFICATION
							.equals(intent.getExtras().getString("msg_type"))) {
						// Feedback reply: this flag is keyed by "receiver_id" rather than
						// "user_id". The message then goes to saveFeedback instead of
						// saveNotification, so it is not written to the notification table.
						ConfigBean cBean = new ConfigBean();
						cBean.setProperty(intent.getExtras()
								.getString("receiver_id")
								+ "_"
								+ Constants.NEW_FEEDBACK_MSG);
						cBean.setValue("true");
						cBean.setPropertyType(intent.getExtras().getString(
								"receiver_id")
								+ "_"
								+ Constants.NEW_FEEDBACK_MSG);
						configHelper.addConfiguration(cBean);
						saveFeedback(intent);

					} else if (Constants.GCM_FEES_NOTIFICATION
							.equals(intent.getExtras().getString("msg_type"))) {
						ConfigBean cBean = new ConfigBean();
						ConfigHelper confHelper = new ConfigHelper(this);

						String currentAYear = "";

						ConfigBean configBeanAYear = new ConfigBean();
						configBeanAYear = confHelper.fetchRecordsByProprtyType(intent
								.getExtras().getString("user_id")
								+ "_"
								+ Constants.USER_CURRUNT_ACADEMIC_YEAR);
						currentAYear = configBeanAYear.getValue();

						// Fees message: the key also contains the academic year id. For example,
						// user "12" and acad_id "3" give "12_3_" plus CALL_FEES_UPDATE.
						cBean.setProperty(intent.getExtras()
								.getString("user_id")
								+ "_"
								+ intent.getExtras().getString("acad_id")
								+ "_" + Constants.CALL_FEES_UPDATE);
						cBean.setValue("true");
						cBean.setPropertyType(intent.getExtras().getString(
								"user_id")
								+ "_"
								+ intent.getExtras().getString("acad_id")
								+ "_" + Constants.CALL_FEES_UPDATE);
						confHelper.addConfiguration(cBean);
						saveNotification(intent);

					} else if (Constants.GCM_TIMETABLE_NOTIFICATION
							.equals(intent.getExtras().getString("msg_type"))) {

						ConfigBean cBean = new ConfigBean();
						ConfigHelper confHelper = new ConfigHelper(this);

						// Timetable message: the flag is keyed "<user_id>_" plus
						// CALL_TIMETABLE_UPDATE and set to "true".
						cBean.setProperty(intent.getExtras()
								.getString("user_id")
								+ "_"
								+ Constants.CALL_TIMETABLE_UPDATE);
						cBean.setValue("true");
						cBean.setPropertyType(intent.getExtras().getString(
								"user_id")
								+ "_" + Constants.CALL_TIMETABLE_UPDATE);
						confHelper.addConfiguration(cBean);
						saveNotification(intent);

					} else if (Constants.PROFILE_PIC_UPDATE.equals(intent
							.getExtras().get("msg_type"))) {

						// Profile picture message: besides the flag, the student table gets the
						// new avatar taken from "file_attach". The local studentBean here shadows
						// the field of the same name.
						ConfigBean configBean = new ConfigBean();
						ConfigHelper confHelper = new ConfigHelper(this);

						configBean.setProperty(intent.getExtras().getString(
								"user_id")
								+ "_" + Constants.CALL_PROFILE_PIC_UPDATE);
						configBean.setValue("true");
						configBean.setPropertyType(intent.getExtras()
								.getString("user_id")
								+ "_"
								+ Constants.CALL_PROFILE_PIC_UPDATE);
						confHelper.addConfiguration(configBean);

						StudentDBHelper studentDBHelper = new StudentDBHelper(
								this);
						StudentBean studentBean = new StudentBean();
						studentBean.setUser_id(intent.getExtras().getString(
								"user_id"));
						studentBean.setStudentAvtar(intent.getExtras()
								.getString("file_attach"));

						studentDBHelper
								.updateProfilePicFromNotification(studentBean);

						saveNotification(intent);

					} else if (Constants.CLASS_TEST_NOTIFICATION.equals(intent
							.getExtras().get("msg_type"))) {
						ConfigBean configBean = new ConfigBean();
						ConfigHelper confHelper = new ConfigHelper(this);

						// Class test message: the key suffix is the message type constant itself,
						// not a separate CALL_ constant.
						configBean.setProperty(intent.getExtras().getString(
								"user_id")
								+ "_"
								+ Constants.CLASS_TEST_NOTIFICATION);
						configBean.setValue("true");
						configBean.setPropertyType(intent.getExtras()
								.getString("user_id")
								+ "_"
								+ Constants.CLASS_TEST_NOTIFICATION);
						confHelper.addConfiguration(configBean);
						saveNotification(intent);

					} else if (Constants.GCM_BLOCK_USER_NOTIFICATION
							.equals(intent.getExtras().getString("msg_type"))) {

						ConfigBean configBean = new ConfigBean();
						ConfigHelper confHelper = new ConfigHelper(this);

						// Block message: unlike the other flags, this one is stored with the value
						// "1" instead of "true".
						configBean.setProperty(intent.getExtras().getString(
								"user_id")
								+ "_"
								+ Constants.CALL_BLOCK_STUDENT);
						configBean.setValue("1");
						configBean.setPropertyType(intent.getExtras()
								.getString("user_id")
								+ "_"
								+ Constants.CALL_BLOCK_STUDENT);
						confHelper.addConfiguration(configBean);

						saveNotification(intent);

					} else {
						// Any other message type sets no flag and is only stored and shown.
						saveNotification(intent);
					}

				}
			}
		}
		// Hands the intent back to the receiver's completeWakefulIntent once handling ends. An
		// exception thrown outside the inner try blocks would skip this call.
		GCMBroadcatReceiver.completeWakefulIntent(intent);
	}

	/**
	 * Stores the message as a NotificationBean, logs an analytics event and posts a notification
	 * unless the user disabled display. The whole body is wrapped in one try, so a failure is
	 * logged and onHandleIntent continues.
	 */
	private void saveNotification(Intent intent) {
		try {
			notificationbean = new NotificationBean();

			notificationbean.setNotificationDetails(intent.getExtras()
					.getString("msg"));
			// The title is built by wrapping the "title" extra, so an extra such as "Homework"
			// yields a title ending in "Homework Notification".
			notificationbean.setNotificationTitle("Topschool "
					+ intent.getExtras().getString("title") + " Notification");
			String strdate = intent.getExtras().getString("createdDate");
			strdate = Utility.getDateAndTimeformat(strdate);
			notificationbean.setCreatedDTTM(strdate);
			notificationbean.setNotificationType(intent.getExtras().getString(
					"type"));
			notificationbean.setUserId(intent.getExtras().getString("user_id"));

			String strFile = "";
			try {
				strFile = intent.getExtras().getString("file_attach");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// A missing or empty attachment is stored as the string "0", so rows never hold null
			// or "" for the attachment.
			if (strFile != null && !strFile.equals("")) {
				notificationbean.setFile_attach(strFile);
			} else {
				notificationbean.setFile_attach("0");
			}

			try {
				notificationbean.setIsRead(1);
				// Receives the "id" extra at first; after the insert, this column is overwritten
				// with the new row id.
				notificationbean.setReceivedDTTM(intent.getExtras().getString(
						"id"));
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			notificationhelper = new NotificationDBHelper(
					getApplicationContext());

			// addNotification returns the new row's id. It is copied into receivedDTTM through a
			// second update, so both columns end up holding the same number.
			int notificationId = notificationhelper
					.addNotification(notificationbean);

			NotificationBean notBean = new NotificationBean();
			notBean.setNotificationId(notificationId);
			notBean.setReceivedDTTM(String.valueOf(notificationId));
			notificationhelper.updateNotificationIdInReceivedDTTM(notBean);

			String userId = intent.getExtras().getString("user_id");
			String strNotificationType = intent.getExtras().getString("type");

			Utility.getSchoolnameByUserId(getApplicationContext(), userId);
			configHelper = new ConfigHelper(getApplicationContext());
			schoolURLKey = configHelper
					.fetchRecordsByProprtyType(userId
							+ "_"
							+ com.eldator.constants.Constants.SCHOOL_URL_KEY_INFO);
			strURLKey = schoolURLKey.getValue();

			// The event label joins the school URL key and the notification type, for example
			// "<key>_Push Notificaiton Type<type>".
			Utility.sendAnalytics(getApplicationContext(),
					"Notification Received", strURLKey
							+ "_Push Notificaiton Type" + strNotificationType,
					"On Notification Received", "View");

			configBean = new ConfigBean();
			configBean = configHelper
					.fetchRecordsByProprtyType(intent.getExtras().getString(
							"user_id")
							+ "_" + Constants.MUTE_SHOW_NOTIFICATION);

			String strMuteData = configBean.getValue();
			// With no MUTE_SHOW_NOTIFICATION record, display defaults to on. Any stored value
			// other than "true" suppresses the system notification, but the row saved above
			// remains.
			if (strMuteData == null) {
				strMuteData = "true";
			}

			if (strMuteData.equals("true")) {
				sendNotification(notificationbean);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the feedback extras into the feedbackBean field, which createFeedbackNotification
	 * reads later, then updates the feedback table and posts the alert. There is no try block
	 * here, so exceptions reach onHandleIntent.
	 */
	private void saveFeedback(Intent intent) {

		feedbackBean = new FeedbackBean();
		feedbackBean.setFeedback_id(intent.getExtras().getString("feedback_id"));
		feedbackBean.setFeedback_user_id(intent.getExtras().getString("userid"));
		feedbackBean.setFeedback_createdDate(intent.getExtras().getString(
				"date"));
		feedbackBean.setFeedback_feedback_to(intent.getExtras().getString(
				"to_whom"));
		feedbackBean.setFeedback_receiver_id(intent.getExtras().getString(
				"receiver_id"));
		feedbackBean.setFeedback_feedback_reply(intent.getExtras().getString(
				"reply"));
		feedbackBean.setFeedback_subject(intent.getExtras().getString("subject"));
		feedbackBean.setFeedback_feedback_message(intent.getExtras().getString(
				"feedback"));
		feedbackBean.setFeedback_feedback_name(intent.getExtras().getString(
				"name"));
		feedbackBean.setFeedback_feedback_read_by(intent
						.getExtras().getString("read_by"));
		feedbackBean.setFeedback_feedback_reply_to(intent.getExtras().getString(
				"reply_to"));

		feedbackDBHelper = new FeedbackDBHelper(getApplicationContext());

		feedbackDBHelper.updateFeedback(feedbackBean);

		sendFeedbackNotification(feedbackBean);
	}

	/**
	 * Posts the notification for a stored message. The category (homework, announcements, messages
	 * or other) picks the icon and the counter. Each category is posted under its drawable
	 * resource id as the notification id, so a new message replaces the previous one of the same
	 * category in the tray.
	 */
	private void sendNotification(NotificationBean notificationbean) {

		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		countAnnValue = ((TopSchoolAppContext) this.getApplicationContext())
				.getCountAnnValue();
		countHWValue = ((TopSchoolAppContext) this.getApplicationContext())
				.getCountHWValue();
		countSMValue = ((TopSchoolAppContext) this.getApplicationContext())
				.getCountSMValue();

		NotificationID notificationid = new NotificationID();
		// The id from NotificationID is used only as the PendingIntent request code, which keeps
		// the content intents of different notifications apart.
		int id = NotificationID.getID();

		String strNotificationType = notificationbean.getNotificationType();

		Intent is = new Intent(getApplicationContext(), Main.class);
		is.putExtra("USER_ID", notificationbean.getUserId());
		is.putExtra("FROM_GCM", "GCM_MESSAGE");
		is.putExtra("NotificationType", strNotificationType);
		is.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(this, id, is, PendingIntent.FLAG_IMMUTABLE);

		try {
			// The record whose property is the user id has the user name as its property type.
			// That name is then used to look up the school display name, and a missing value or
			// the text "null" falls back to the school_name resource.
			String strUserName = configHelper.fetchRecordsByProperty(notificationbean
					.getUserId()).getPropertyType();
			configBeanForSchool = configHelper.fetchRecordsByProprtyType(strUserName
					+ "_" + Constants.SCHOOL_AND_USERNAME);

			if (configBeanForSchool.getValue() == null
					|| configBeanForSchool.getValue().equals("null")) {
				configBeanForSchool.setValue(getResources().getString(R.string.school_name));
			}

			iconList = Utility.getFromSdcard(strUserName + " School Icon",
					notificationbean.getUserId());

			// When no stored school icon is found, the bundled app icon is used, so
			// iconList.get(0) in the builders has an element.
			if (iconList.size() == 0) {
				Bitmap icon = BitmapFactory.decodeResource(getResources(),
						R.drawable.topschool_app_icon);
				iconList.add(icon);
			}

		} catch (Exception e) {
			Bitmap icon = BitmapFactory.decodeResource(getResources(),
					R.drawable.topschool_app_icon);
			iconList.add(icon);
		}

		int noificationId = 0;
		NotificationCompat.Builder mBuilder = null;
		if (Constants.MENU_HOMEWORK.equals(notificationbean.getNotificationType()) || Constants.TEACHERS_HOMEWORK.equals(notificationbean.getNotificationType())) {
				noificationId = R.drawable.homework_icon;
			// Example: with countHWValue at 1, a fresh notification is built and the count becomes
			// 2. The next homework message calls updateNotification with 2, shows "2 New ...
			// Messages Received" and stores 3.
			if (countHWValue > 1) {
				mBuilder = updateNotification(R.drawable.homework_icon, countHWValue);
				countHWValue++;
				((TopSchoolAppContext) this.getApplicationContext()).setCountHWValue(countHWValue);
			} else {
				mBuilder = createNotification(R.drawable.homework_icon);
				countHWValue++;
				((TopSchoolAppContext) this.getApplicationContext()).setCountHWValue(countHWValue);
			}

		} else if (Constants.MENU_ANNOUNCEMENTS.equals(notificationbean.getNotificationType())) {
				noificationId = R.drawable.announcement_icon;
			if (countAnnValue > 1) {
				mBuilder = updateNotification(R.drawable.announcement_icon, countAnnValue);
				countAnnValue++;
				((TopSchoolAppContext) this.getApplicationContext()).setCountAnnValue(countAnnValue);
			} else {
				mBuilder = createNotification(R.drawable.announcement_icon);
				countAnnValue++;
				((TopSchoolAppContext) this.getApplicationContext()).setCountAnnValue(countAnnValue);
			}

		} else if (Constants.MENU_MESSAGES.equals(notificationbean.getNotificationType())
				|| Constants.MENU_CUSTOM_GROUP.equals(notificationbean.getNotificationType())) {
				noificationId = R.drawable.message_icon;
			if (countSMValue > 1) {
				mBuilder = updateNotification(R.drawable.message_icon, countSMValue);
				countSMValue++;
				((TopSchoolAppContext) this.getApplicationContext()).setCountSMValue(countSMValue);
			} else {
				mBuilder = createNotification(R.drawable.message_icon);
				countSMValue++;
				((TopSchoolAppContext) this.getApplicationContext()).setCountSMValue(countSMValue);
			}

		} else {
				// Types outside the three categories reuse the message icon id but always get a
				// fresh single-message notification and change no counter.
				noificationId = R.drawable.message_icon;
			mBuilder = createNotification(R.drawable.message_icon);
		}

		mBuilder.setContentIntent(contentIntent);
		// Registers a call-state listener. When a later callback reports the idle state, it
		// vibrates and unregisters itself.
		PhoneCallListener phoneListener = new PhoneCallListener();
		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		mNotificationManager.notify(noificationId, mBuilder.build());

	}

	/**
	 * Posts the alert for a feedback reply. It differs from sendNotification in three ways: the
	 * notification id comes from NotificationID, so each reply is shown separately; the activity
	 * intent uses CLEAR_TOP and SINGLE_TOP; and there are no category counters.
	 */
	private void sendFeedbackNotification(FeedbackBean feedbackBean) {

		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationID notificationid = new NotificationID();
		int id = NotificationID.getID();

		Intent is = new Intent(getApplicationContext(), Main.class);
		is.putExtra("USER_ID", feedbackBean.getFeedback_receiver_id());
		is.putExtra("FROM_FEEDBACK", "GCM_FEEDBACK_MESSAGE");
		is.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		is.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, id, is, PendingIntent.FLAG_IMMUTABLE);
		try {
			String strUserName = Utility.getUserNameFromUserid(getApplicationContext(), feedbackBean.getFeedback_receiver_id());
			configBeanForSchool = configHelper.fetchRecordsByProprtyType(strUserName + "_" + Constants.SCHOOL_AND_USERNAME);

			if (configBeanForSchool.getValue() == null || configBeanForSchool.getValue().equals("null")) {
				configBeanForSchool.setValue(getResources().getString(R.string.school_name));
			}

			iconList = Utility.getFromSdcard(strUserName + " School Icon",
					notificationbean.getUserId());

			if (iconList.size() == 0) {
				Bitmap icon = BitmapFactory.decodeResource(getResources(),
						R.drawable.topschool_app_icon);
				iconList.add(icon);
			}

		} catch (Exception e) {
			// On any failure, the title falls back to the school_name resource, and the bundled
			// icon is appended to iconList.
			configBeanForSchool = new ConfigBean();
			configBeanForSchool.setValue(getResources().getString(R.string.school_name));
			Bitmap icon = BitmapFactory.decodeResource(getResources(),
					R.drawable.topschool_app_icon);
			iconList.add(icon);
		}
		NotificationCompat.Builder mBuilder = createFeedbackNotification(R.drawable.message_icon);

		mBuilder.setContentIntent(contentIntent);
		PhoneCallListener phoneListener = new PhoneCallListener();
		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		mNotificationManager.notify(id, mBuilder.build());

	}
	
	/**
	 * Builds a single-message notification for the notificationbean field. A missing
	 * MUTE_NOTIFICATION record counts as "true". "true" adds the bundled sound and a call
	 * listener, "false" builds the same notification without sound, and any other stored value
	 * leaves the builder null.
	 */
	public NotificationCompat.Builder createNotification(int icon) {

		// The sound URI is built from the app's package name and the numeric id of the raw sound
		// resource.
		Uri uri = Uri.parse("android.resource://com.eldator.topschool/" + R.raw.messagesound);
		NotificationCompat.Builder mBuilder = null;

		configBean = new ConfigBean();
		configBean = configHelper.fetchRecordsByProprtyType(notificationbean.getUserId() + "_" + Constants.MUTE_NOTIFICATION);
		String strMuteData = configBean.getValue();
		if (strMuteData == null) {
			strMuteData = "true";
		}
		if(strMuteData.equals("false")){
			mBuilder = new NotificationCompat.Builder(this)
			.setLargeIcon(iconList.get(0)).setSmallIcon(icon)
			.setContentTitle(configBeanForSchool.getValue() + " Message")
			.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails())).setAutoCancel(true)
			.setContentText(notificationbean.getNotificationDetails());
		} else if(strMuteData.equals("true")) {
			mBuilder = new NotificationCompat.Builder(this)
			.setLargeIcon(iconList.get(0)).setSmallIcon(icon)
			.setContentTitle(configBeanForSchool.getValue() + " Message")
			.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails())).setAutoCancel(true).setSound(uri)
			.setContentText(notificationbean.getNotificationDetails());
			PhoneCallListener phoneListener = new PhoneCallListener();
			TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
		return mBuilder;
	}
	
	
	/**
	 * Same mute handling as createNotification, but the collapsed text shows the count, for
	 * example "3 New Toschool Messages Received", while the expanded text still holds the latest
	 * message body.
	 */
	public NotificationCompat.Builder updateNotification(int icon,
			int count) {
		Uri uri = Uri.parse("android.resource://com.eldator.topschool/"
				+ R.raw.messagesound);
		NotificationCompat.Builder mBuilder = null;

		configBean = new ConfigBean();
		configBean = configHelper.fetchRecordsByProprtyType(notificationbean.getUserId() + "_" + Constants.MUTE_NOTIFICATION);
		String strMuteData = configBean.getValue();
		if (strMuteData == null) {
			strMuteData = "true";
		}
		
		if (strMuteData.equals("false")) {
			mBuilder = new NotificationCompat.Builder(this)
					.setLargeIcon(iconList.get(0))
					.setSmallIcon(icon)
					.setContentTitle(configBeanForSchool.getValue() + " Message")
					.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails())).setAutoCancel(true)
					.setContentText(
							count + " New Toschool Messages Received");
		} else if (strMuteData.equals("true")) {
			mBuilder = new NotificationCompat.Builder(this)
					.setLargeIcon(iconList.get(0))
					.setSmallIcon(icon)
					.setContentTitle(configBeanForSchool.getValue() + " Message")
					.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationbean.getNotificationDetails()))
					.setAutoCancel(true)
					.setSound(uri)
					.setContentText(
							count + " New Toschool Messages Received");
		}
		return mBuilder;
	}
	
	/**
	 * Builds the feedback alert from the feedbackBean field with the sound always set and no mute
	 * lookup. The subject goes into the expanded text and the feedback message into the collapsed
	 * text.
	 */
	public NotificationCompat.Builder createFeedbackNotification(int icon) {

        Uri uri = Uri.parse("android.resource://com.eldator.topschool/" + R.raw.messagesound);
        NotificationCompat.Builder mBuilder = null;

        mBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(iconList.get(0))
                .setSmallIcon(icon)
                .setContentTitle(configBeanForSchool.getValue() + " Feedback")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(feedbackBean.getFeedback_subject())).setAutoCancel(true).setSound(uri)
                .setContentText(feedbackBean.getFeedback_feedback_message());

        return mBuilder;
    }

	/**
	 * Vibrates for 2000 ms on a callback with the idle call state, then unregisters itself with
	 * LISTEN_NONE, so each listener vibrates at most once.
	 */
	class PhoneCallListener extends PhoneStateListener {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {

			if (state == TelephonyManager.CALL_STATE_IDLE) {
				Vibrator v = (Vibrator) GCMIntentService.this.getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(2000);
				TelephonyManager telephonyManager = (TelephonyManager) GCMIntentService.this.getSystemService(Context.TELEPHONY_SERVICE);
				telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
			}
		}
	}
}
