/*
 * Shows a user's stored notifications in one list, filtered by three tab buttons (homework,
 * announcements, student-specific) that each re-query the local notification database, sort by id
 * descending, mark the rows read and rebuild the adapter. The notification type passed in the
 * arguments picks the first tab and can also open a popup with the most recent stored
 * notification, whose attachment is opened from a fixed local folder or downloaded there on a
 * background thread. An options-menu item runs an AsyncTask that fetches notifications from the
 * server and then reloads the announcements tab. userID, getDynamicURl and notificationListDetails
 * are shared by every tab loader and listener.
 */
package com.eldator.topschool.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.listadapter.NotificationListAdapter;
import com.eldator.topschool.notification.NotificationBean;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.utility.Utility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.io.FilenameUtils;

public class AllNotificationClass extends Fragment {

	ListView notificationList;
	ImageView homeworkButton, announcementButton, messageButton;
	TextView titletext;
	/**
	 * userID stays "0" when the fragment has no arguments; getDynamicURl is the per-user base URL
	 * that gets prefixed to attachment paths that are not full storage URLs.
	 */
	String userID = "0", notificationType, getDynamicURl,
			fromGCM = "";
	NotificationListAdapter listAdapter;
	NotificationDBHelper notificationHelper;
	ArrayList<NotificationBean> notificationListDetails;
	WebServiceComunicator webServiceComm;
	AlertDialog dialog;
	ArrayList<NotificationBean> notification;
	ArrayList<MessageBean> detailsList;
	ArrayList<MessageBean> sortList;

	ConfigBean schoolURLKey;
	ConfigHelper configHelper;
	/**
	 * Fixed download folder; every attachment file built from it is checked with
	 * isInsideDestination before it is opened or written.
	 */
	final String destination = "/sdcard/Topschool_Docs";

	/**
	 * Holds the most recent download progress dialog; the download thread dismisses its own
	 * captured copy, not this field.
	 */
	ProgressDialog fileDialog = null;
	String strURLKey = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View tempView = inflater.inflate(R.layout.all_notification_layout, null);

		notificationList = (ListView) tempView
				.findViewById(R.id.all_notification_display);
		homeworkButton = (ImageView) tempView
				.findViewById(R.id.homework_sort_details);
		announcementButton = (ImageView) tempView
				.findViewById(R.id.announcement_sort_details);
		messageButton = (ImageView) tempView
				.findViewById(R.id.messages_sort_details);
		titletext = (TextView) tempView.findViewById(R.id.notificaiton_title_text);
		setHasOptionsMenu(true);

		// A present bundle overwrites all three values, so a missing key yields null rather than
		// the defaults above.
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			userID = bundle.getString("USER_ID");
			fromGCM = bundle.getString("FROM_GCM");
			notificationType = bundle
					.getString("NotificationType");

		}

		((TopSchoolAppContext) getActivity().getApplicationContext())
				.setCountHWValue(1);

		notificationListDetails = new ArrayList<NotificationBean>();
		notificationHelper = new NotificationDBHelper(getActivity());

		Utility.getSchoolnameByUserId(getActivity(), userID);

		/* SCHOOL URL KEY SEND TO THE GOOGLE ANALYTICS */

		configHelper = new ConfigHelper(getActivity());
		// The config record is looked up by userID joined to the constant with "_"; its value tags
		// the analytics events sent below.
		schoolURLKey = configHelper.fetchRecordsByProprtyType(userID + "_"
				+ Constants.SCHOOL_URL_KEY_INFO);
		strURLKey=schoolURLKey.getValue();

		/* Google Analytics */
	Utility.sendAnalytics(getActivity().getApplicationContext(),
		"Notification Screen",
		strURLKey+"_Notificaiton Screen",
		"On Notificaiton", "Notificaiton View");

		// Computed before the tab setup below because every NotificationListAdapter built there
		// receives this base URL.
		getDynamicURl = Utility.createDynamicURL(getActivity(), userID);

		try {
			getActivity().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The argument type picks the initial tab, and for the three known types the
		// latest-notification popup is also shown; any other value, including null, shows
		// announcements without the popup.
		if (Constants.MENU_MESSAGES.equals(notificationType)) {
			setStudentSpecific();
			displayDialogForNptitification();
		} else if (Constants.MENU_HOMEWORK.equals(notificationType)
				|| Constants.TEACHERS_HOMEWORK.equals(notificationType)) {
			setHomeWorkSpecific();
			displayDialogForNptitification();
		} else if (Constants.MENU_ANNOUNCEMENTS.equals(notificationType)) {
			setDefaultAnnouncementNotification();
			displayDialogForNptitification();
		} else {
			setDefaultAnnouncementNotification();
		}

		// Homework tab: the query combines MENU_HOMEWORK and TEACHERS_HOMEWORK rows for this user,
		// like setHomeWorkSpecific.
		homeworkButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				notificationListDetails = new ArrayList<NotificationBean>();
				// fetch the homework notification details
				notificationListDetails = notificationHelper
						.getAllTypeSpecificNotification(
								Constants.MENU_HOMEWORK,
								Constants.TEACHERS_HOMEWORK, userID);

				// Sorting happens before the rows are marked read, so the database update receives
				// the same list the adapter will show.
				Collections.sort(notificationListDetails, new MyIntComparable());
				updateReadCountForNotification(notificationListDetails);
				// Both branches rebuild the adapter, so an empty result still replaces the
				// previous tab's rows; only the empty branch adds a toast.
				if (notificationListDetails != null
						&& notificationListDetails.size() != 0) {

					titletext.setText("Homework");

					homeworkButton.setBackgroundColor(Color
							.parseColor(Constants.DASHBORD_BACKGROUND));
					announcementButton.setBackgroundColor(Color.WHITE);
					messageButton.setBackgroundColor(Color.WHITE);

					listAdapter = new NotificationListAdapter(getActivity(),
							notificationListDetails, getDynamicURl, userID);
					notificationList.setAdapter(listAdapter);

					listAdapter.notifyDataSetChanged();
				} else {

					titletext.setText("Homework");

					homeworkButton.setBackgroundColor(Color
							.parseColor(Constants.DASHBORD_BACKGROUND));
					announcementButton.setBackgroundColor(Color.WHITE);
					messageButton.setBackgroundColor(Color.WHITE);

					listAdapter = new NotificationListAdapter(getActivity(),
							notificationListDetails, getDynamicURl, userID);
					notificationList.setAdapter(listAdapter);
					listAdapter.notifyDataSetChanged();
					Toast.makeText(getActivity(),
							"There are no messages to display",
							Toast.LENGTH_SHORT).show();
				}

			}

		}); // End of OnClick Listner

		// Announcement

		announcementButton.setOnClickListener(new View.OnClickListener() {

			// Announcements tab: "0" is passed as the second type, the same call
			// setDefaultAnnouncementNotification makes.
			public void onClick(View v) {

				notificationListDetails = new ArrayList<NotificationBean>();
				// fetch the announcement notification details
				notificationListDetails = notificationHelper
						.getAllTypeSpecificNotification(
								Constants.MENU_ANNOUNCEMENTS, "0", userID);
				((TopSchoolAppContext) getActivity().getApplicationContext())
						.setCountAnnValue(1);
				Collections.sort(notificationListDetails, new MyIntComparable());
				updateReadCountForNotification(notificationListDetails);
				if (notificationListDetails != null
						&& notificationListDetails.size() != 0) {

					titletext.setText("Announcements");

					announcementButton.setBackgroundColor(Color
							.parseColor(Constants.DASHBORD_BACKGROUND));
					homeworkButton.setBackgroundColor(Color.WHITE);
					messageButton.setBackgroundColor(Color.WHITE);

					listAdapter = new NotificationListAdapter(getActivity(),
							notificationListDetails, getDynamicURl, userID);
					notificationList.setAdapter(listAdapter);
					listAdapter.notifyDataSetChanged();
				} else {

					titletext.setText("Announcements");

					announcementButton.setBackgroundColor(Color
							.parseColor(Constants.DASHBORD_BACKGROUND));
					homeworkButton.setBackgroundColor(Color.WHITE);
					messageButton.setBackgroundColor(Color.WHITE);

					listAdapter = new NotificationListAdapter(getActivity(),
							notificationListDetails, getDynamicURl, userID);
					notificationList.setAdapter(listAdapter);
					listAdapter.notifyDataSetChanged();
					Toast.makeText(getActivity(),
							"There are no messages to display",
							Toast.LENGTH_SHORT).show();
				}

			}

		}); // End of Announcement OnClick Listner

		// Student Specific Messages

		messageButton.setOnClickListener(new View.OnClickListener() {

			// Student-specific tab: queries MENU_MESSAGES with "0" as the second type, mirroring
			// setStudentSpecific.
			public void onClick(View v) {

				notificationListDetails = new ArrayList<NotificationBean>();

				// fetch the student specific notification details
				notificationListDetails = notificationHelper
						.getAllTypeSpecificNotification(Constants.MENU_MESSAGES,
								"0", userID);
				((TopSchoolAppContext) getActivity().getApplicationContext())
						.setCountSMValue(1);
				Collections.sort(notificationListDetails, new MyIntComparable());
				updateReadCountForNotification(notificationListDetails);
				if (notificationListDetails != null
						&& notificationListDetails.size() != 0) {

					titletext.setText("Student Specific");

					messageButton.setBackgroundColor(Color
							.parseColor(Constants.DASHBORD_BACKGROUND));
					homeworkButton.setBackgroundColor(Color.WHITE);
					announcementButton.setBackgroundColor(Color.WHITE);

					listAdapter = new NotificationListAdapter(getActivity(),
							notificationListDetails, getDynamicURl, userID);
					notificationList.setAdapter(listAdapter);
					listAdapter.notifyDataSetChanged();
				} else {

					titletext.setText("Student Specific");

					messageButton.setBackgroundColor(Color
							.parseColor(Constants.DASHBORD_BACKGROUND));
					homeworkButton.setBackgroundColor(Color.WHITE);
					announcementButton.setBackgroundColor(Color.WHITE);

					listAdapter = new NotificationListAdapter(getActivity(),
							notificationListDetails, getDynamicURl, userID);
					notificationList.setAdapter(listAdapter);
					listAdapter.notifyDataSetChanged();
					Toast.makeText(getActivity(),
							"There are no messages to display",
							Toast.LENGTH_SHORT).show();
				}

			}

		}); // End of Student Specific OnClick Listner

		return tempView;
	}

	/**
	 * Loads announcements. It is also called after a sync to refresh the screen.
	 */
	private void setDefaultAnnouncementNotification() {

		titletext.setText("Announcements");

		notificationListDetails = new ArrayList<NotificationBean>();

		notificationListDetails = notificationHelper
				.getAllTypeSpecificNotification(Constants.MENU_ANNOUNCEMENTS,
						"0", userID);
		Collections.sort(notificationListDetails, new MyIntComparable());
		updateReadCountForNotification(notificationListDetails);
		// Only null is tested here, so an empty result shows an empty list without the toast that
		// the tab buttons give.
		if (notificationListDetails != null) {
			((TopSchoolAppContext) getActivity().getApplicationContext())
					.setCountHWValue(1);
			homeworkButton.setBackgroundColor(Color.WHITE);
			announcementButton.setBackgroundColor(Color
					.parseColor(Constants.DASHBORD_BACKGROUND));
			messageButton.setBackgroundColor(Color.WHITE);

			listAdapter = new NotificationListAdapter(getActivity(),
					notificationListDetails, getDynamicURl, userID);
			notificationList.setAdapter(listAdapter);
			listAdapter.notifyDataSetChanged();

		} else {
			Toast.makeText(getActivity(), "There are no messages to display",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Initial load for the student-specific tab; same steps as the message button listener but
	 * without the empty-list toast.
	 */
	private void setStudentSpecific() {

		titletext.setText("Student Specific");

		notificationListDetails = new ArrayList<NotificationBean>();

		notificationListDetails = notificationHelper
				.getAllTypeSpecificNotification(Constants.MENU_MESSAGES, "0",
						userID);
		Collections.sort(notificationListDetails, new MyIntComparable());
		updateReadCountForNotification(notificationListDetails);
		if (notificationListDetails != null) {
			((TopSchoolAppContext) getActivity().getApplicationContext())
					.setCountHWValue(1);

			homeworkButton.setBackgroundColor(Color.WHITE);
			announcementButton.setBackgroundColor(Color.WHITE);
			messageButton.setBackgroundColor(Color
					.parseColor(Constants.DASHBORD_BACKGROUND));
			listAdapter = new NotificationListAdapter(getActivity(),
					notificationListDetails, getDynamicURl, userID);
			notificationList.setAdapter(listAdapter);
			listAdapter.notifyDataSetChanged();

		} else {
			Toast.makeText(getActivity(), "There are no messages to display",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Initial load for the homework tab, combining both homework types; highlights the homework
	 * button.
	 */
	private void setHomeWorkSpecific() {

		titletext.setText("Homework");

		notificationListDetails = new ArrayList<NotificationBean>();

		notificationListDetails = notificationHelper
				.getAllTypeSpecificNotification(Constants.MENU_HOMEWORK,
						Constants.TEACHERS_HOMEWORK, userID);
		Collections.sort(notificationListDetails, new MyIntComparable());
		updateReadCountForNotification(notificationListDetails);
		if (notificationListDetails != null) {
			// homework Notifications
			((TopSchoolAppContext) getActivity().getApplicationContext())
					.setCountHWValue(1);

			homeworkButton.setBackgroundColor(Color
					.parseColor(Constants.DASHBORD_BACKGROUND));
			announcementButton.setBackgroundColor(Color.WHITE);
			messageButton.setBackgroundColor(Color.WHITE);

			listAdapter = new NotificationListAdapter(getActivity(),
					notificationListDetails, getDynamicURl, userID);
			notificationList.setAdapter(listAdapter);
			listAdapter.notifyDataSetChanged();

		} else {
			Toast.makeText(getActivity(), "There are no messages to display",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Orders notifications by notificationId, largest first.
	 */
	public class MyIntComparable implements Comparator<NotificationBean> {

		public int compare(NotificationBean notifyBean,
				NotificationBean notifyBean1) {

			Integer notificataionIntegerA = notifyBean.getNotificationId();
			Integer notificataionIntegerB = notifyBean1.getNotificationId();

			// Comparing B to A reverses the natural order: ids 3, 7, 5 come out as 7, 5, 3.
			return notificataionIntegerB.compareTo(notificataionIntegerA);

		}
	}

	/**
	 * Sets isRead to 0 on every bean in memory, then writes the whole list in a single database
	 * call; any exception is printed and swallowed, so the caller still displays the list.
	 */
	public void updateReadCountForNotification(
			ArrayList<NotificationBean> notificationArray) {

		try {
			NotificationDBHelper dbBObject = new NotificationDBHelper(
					getActivity());
			for (int indexIds = 0; indexIds < notificationArray.size(); indexIds++) {
				notificationArray.get(indexIds).setIsRead(0);
			}
			dbBObject.updateAllUnreadNotificationDetails(notificationArray);

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Builds and shows a popup for the last record returned by getAllNotificationDetaile, with its
	 * text, creation time and an attachment button whose icon shows whether the file is already in
	 * destination.
	 */
	public void displayDialogForNptitification() {
		LayoutInflater factory = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View notificationDetailsView = factory.inflate(
				R.layout.notification_detail_display, null);

		dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.setView(notificationDetailsView);

		TextView notificationDetailsText = (TextView) notificationDetailsView
				.findViewById(R.id.notification_detail_text);
		TextView notificationDateDetilsText = (TextView) notificationDetailsView
				.findViewById(R.id.notification_date_text);
		ImageView closeButton = (ImageView) notificationDetailsView
				.findViewById(R.id.close_popup_button);
		final Button attchementButton = (Button) notificationDetailsView
				.findViewById(R.id.attachement_button_popup);

		notification = new ArrayList<NotificationBean>();
		// Every later step reads element size()-1, so this needs at least one stored notification;
		// get(-1) on an empty list throws.
		notification = notificationHelper.getAllNotificationDetaile();
		String fileName = notification.get(notification.size() - 1)
				.getFile_attach();
		// Full storage URLs are reduced to base name plus extension, e.g. ".../docs/report.pdf"
		// becomes "report.pdf", so the local lookup uses just the file name.
		if (fileName.contains(Constants.AMAZON_S3_URL)) {
			String fileBaseName = FilenameUtils.getBaseName(fileName);
			String extension = FilenameUtils.getExtension(fileName);
			fileName = fileBaseName + "." + extension;
		}

		notificationDetailsText.setText(notification
				.get(notification.size() - 1).getNotificationDetails());
		notificationDateDetilsText.setText(notification
				.get(notification.size() - 1).getCreatedDTTM());
		dialog.show();
		// A name that resolves outside destination is treated like a missing file and gets the
		// plain attachment icon.
		File dir = new File(destination, fileName);

		if (isInsideDestination(dir) && dir.exists()) {
			attchementButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.attachmentsave, 0);
		} else {
			attchementButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.attachment, 0);
		}
		// The button is hidden when the attachment field is "null", "0" or empty; the icon was
		// already chosen above either way.
		if ("null".equals(notification.get(notification.size() - 1)
				.getFile_attach())) {
			attchementButton.setVisibility(Button.INVISIBLE);

		} else if ("0".equals(notification.get(notification.size() - 1)
				.getFile_attach())) {
			attchementButton.setVisibility(Button.INVISIBLE);
		} else if ("".equals(notification.get(notification.size() - 1)
				.getFile_attach())) {
			attchementButton.setVisibility(Button.INVISIBLE);
		} else {
			attchementButton.setVisibility(Button.VISIBLE);
		}
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
		// filename and url are fields of the listener, so each click overwrites them before use.
		attchementButton.setOnClickListener(new View.OnClickListener() {
			String filename, url;

			@Override
			public void onClick(View v) {
				String downloadFile = notification.get(notification.size() - 1)
						.getFile_attach();
				webServiceComm = new WebServiceComunicator(getActivity());
				// Storage URLs are downloaded as-is and saved under their short name; any other
				// value is a relative path, saved under that path and fetched from getDynamicURl
				// plus the path.
				if (downloadFile.contains(Constants.AMAZON_S3_URL)) {
					url = notification.get(notification.size() - 1)
							.getFile_attach();
					String fileBaseName = FilenameUtils.getBaseName(url);

					String extension = FilenameUtils.getExtension(url);
					filename = fileBaseName + "." + extension;
				} else {
					filename = notification.get(notification.size() - 1)
							.getFile_attach();
					url = getDynamicURl
							+ notification.get(notification.size() - 1)
									.getFile_attach();
				}
				File dir = new File(destination, filename);
				// Names that escape destination, e.g. "../x.pdf", stop the click here, so nothing
				// is opened or downloaded.
				if (!isInsideDestination(dir)) {
					return;
				}

				// An existing file is opened with ACTION_VIEW, using the MIME type looked up from
				// its extension; any exception from the lookup or startActivity is caught and
				// ignored.
				if (dir.exists()) {
					try {
						String downloadFile1 = filename;
						String fullPath1 = destination + "/" + downloadFile1;
						String extension1 = FilenameUtils
								.getExtension(fullPath1);

						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);

						MimeTypeMap mime = MimeTypeMap.getSingleton();
						String type = mime.getMimeTypeFromExtension(extension1);

						String fullPath = destination
								+ "/"
								+ filename;

						intent.setDataAndType(Uri.fromFile(new File(fullPath)),
								type);
						getActivity().startActivity(intent);

					} catch (Exception ex) {
					}

				} else {
					// Missing file: shows an indeterminate progress dialog and downloads on a
					// plain thread so the UI thread is not blocked.
					fileDialog = ProgressDialog.show(getActivity(), "",
							"Downloading file...", true);
					// Final locals are captured so the thread uses this click's values even if
					// fileDialog, filename or url change on a later click.
					final ProgressDialog progress = fileDialog;
					final String filename1 = filename;
					final String urlPath = url;
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								webServiceComm.saveDownloadedAttachments(urlPath,
										destination, filename1);
							} finally {
								// Dialog.dismiss posts itself to the dialog's own thread.
								progress.dismiss();
							}
						}
					}).start();

				}

			}
		});

	}

	/**
	 * Canonical paths resolve "..", so the check uses resolved locations; requiring base plus
	 * separator rejects destination itself and sibling folders such as "Topschool_Docs2". Any
	 * IOException counts as outside.
	 */
	private boolean isInsideDestination(File file) {
		try {
			String base = new File(destination).getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Reports the host activity to Google Analytics when this fragment attaches; paired with
	 * reportActivityStop in onDetach.
	 */
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		GoogleAnalytics.getInstance(getActivity()).reportActivityStart(
				getActivity());

	}

	public void onDetach() {
		super.onDetach();
		GoogleAnalytics.getInstance(getActivity().getApplicationContext())
				.reportActivityStop(getActivity());
	}

	/**
	 * Started from the sync menu item: shows a progress dialog, fetches notifications for the user
	 * and school off the UI thread, then reloads the announcements tab from the local database.
	 */
	public class syncSingleDayNotifications extends
			AsyncTask<String, Void, String> {

		WebServiceComunicator webServiceComunicator;
		ArrayList<NotificationBean> notificationlist;
		Context mContext;
		ProgressDialog dialog;
		String userId;
		String schoolID;
		String notificationdate;

		public syncSingleDayNotifications(String userId, String schoolID,
				Context context) {

			this.mContext = context;
			this.userId = userId;
			this.schoolID = schoolID;
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			webServiceComunicator = new WebServiceComunicator(mContext);
			dialog = new ProgressDialog(mContext);
			dialog.setTitle("Synchronizing");
			dialog.setMessage("Getting One day Notifications from Server !");
			dialog.show();

		}

		@Override
		protected String doInBackground(String... params) {

			// The result is kept in notificationlist; the screen refresh in onPostExecute reads
			// the database through setDefaultAnnouncementNotification, not this list.
			notificationlist =  webServiceComunicator.getAllNotificationsFromGcm(
					userId, schoolID);

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (dialog.isShowing())
				dialog.dismiss();
			// Runs on the UI thread after the fetch, so touching the list view here is allowed;
			// the screen always returns to the announcements tab.
			setDefaultAnnouncementNotification();

		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Shows the sync item, which is handled in onOptionsItemSelected.
		MenuItem download = menu.findItem(R.id.sync_images);
		download.setVisible(true);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.sync_images:
			try {
				String schoolID = Utility.getSchoolIdDetails(getActivity(),
						userID);
				// The sync starts only when both ids are present; any exception while looking up
				// the school id is printed, and the call falls through to the superclass result.
				if (userID != null && schoolID != null) {
					new syncSingleDayNotifications(userID, schoolID,
							getActivity()).execute();
					
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return super.onOptionsItemSelected(item);
	}

}
