/*
 * Binds notification beans to list rows, each showing a one-letter type badge, a shortened detail
 * line, a date and an attachment link. Tapping a row marks the notification read in several stores
 * and opens a detail dialog. Tapping an attachment opens a local copy through a FileProvider URI,
 * or asks to download it and fetches it on a background thread into a per-user folder. The
 * reminder button opens a dialog whose pickers write into the adapter's pYear to pMin fields and,
 * through the application context, into the dialog's buttons; saving stores a note and schedules
 * an AlarmManager broadcast.
 */
package com.eldator.topschool.listadapter;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.TextViewEx;
import com.eldator.topschool.activity_reminder.ActivityBroadcast;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.notes.NotesBean;
import com.eldator.topschool.notes.NotesDBHelper;
import com.eldator.topschool.notification.NotificationBean;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.utility.Utility;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.io.FilenameUtils;

public class NotificationOnlineAdapter  extends BaseAdapter{

	/**
	 * Used to inflate layouts, build dialogs and toasts, start viewer activities and reach the
	 * application context and system services.
	 */
	Context mContext;
	/**
	 * Backs getCount and getItem; every row listener reads its bean by captured position, and
	 * saving a new reminder writes the bean back at that index.
	 */
	public ArrayList<NotificationBean> messageList;
	/**
	 * Rebuilt on each row tap to hold only the tapped bean, and passed to
	 * Utility.updateReadCountForNotification.
	 */
	public ArrayList<NotificationBean> templist;
	private final SparseBooleanArray mSelectedItemsIds;
	/**
	 * Base URL put before non-S3 attachment paths to form their download URL.
	 */
	private String attachementurl;
	/**
	 * Created when the first row view is inflated, so it is set before any click listener that
	 * uses it can run.
	 */
	WebServiceComunicator webServiceComm;
	NotificationDBHelper notificationhelper;

	ConfigBean configbeanRead;
	ConfigHelper configHelperRead;
	Animation rotation;
	String userName;
	String userid = null;
	int tempPosition=0;

	ProgressDialog fileDialog = null;
	/**
	 * Holds the bean handed to updateNotificationDetails on the latest row tap.
	 */
	NotificationBean notificationbean;
	/**
	 * The note being edited in the reminder dialog; replaced each time the reminder button is
	 * tapped and read later by that dialog's save listener.
	 */
	NotesBean notesBean;
	NotesDBHelper notesDbHelper;

	/**
	 * These refer to the views of the reminder dialog opened most recently.
	 */
	Button setReminder, setDate, setTime, backButton;
	/**
	 * Picker state shared by all rows: pMonth is 0-based as in Calendar, and am_pm is 0 for AM and
	 * 1 for PM. pHours holds HOUR_OF_DAY (0–23) when the dialog opens and a 12-hour value (0–11)
	 * after a time is picked.
	 */
	private int pYear, pMonth, pDay, am_pm, pHours, pMin;
	/**
	 * Shared by the detail dialog and the reminder dialog; close and back buttons dismiss
	 * whichever one was created last.
	 */
	AlertDialog dialog;


	/**
	 * The constructor adds "/" and the resolved user name, so downloads are checked and saved in a
	 * folder of their own for each user.
	 */
	String destination = "/sdcard/Topschool_Docs";
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Stores the picked date, then writes it into the registered date button; picking day 5 of the
	 * third month gives pMonth 2 and the text "5-3-" followed by the year.
	 */
	private final DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int month, int day) {
			pYear = year;
			pMonth = month;
			pDay = day;
			updateDisplay();
		}

	};
	/**
	 * Stores the picked time as a 12-hour value with an AM/PM flag; hourOfDay 14 and minute 30
	 * give pHours 2, pMin 30 and am_pm 1, shown as "2:30 PM".
	 */
	TimePickerDialog.OnTimeSetListener onStartTimeListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(final TimePicker view, final int hourOfDay,
				final int minute) {
			SimpleDateFormat timeformat = new SimpleDateFormat("hh:mm");

			Calendar ctime = Calendar.getInstance();
			// Calendar.HOUR is the 12-hour field, so setting it to a 24-hour value rolls over, and
			// reading HOUR back yields hourOfDay modulo 12 either way.
			ctime.set(Calendar.HOUR, hourOfDay);
			ctime.set(Calendar.MINUTE, minute);

			pHours = ctime.get(Calendar.HOUR);
			pMin = ctime.get(Calendar.MINUTE);

			// The flag comes from the picker's own 24-hour value, since ctime's AM_PM follows the
			// current clock and any rollover.
			if (hourOfDay < 12) {
				am_pm = 0; // AM
			} else {
				am_pm = 1; // PM
			}

			updateTimeDisplay();
		}
	};
	/**
	 * The userName argument is passed to Utility.getUserNameFromUserid, and the result decides the
	 * per-user attachment folder. It also gives the school's URL that attachments other than S3
	 * links are downloaded from.
	 */
	public NotificationOnlineAdapter(Context context,ArrayList<NotificationBean> messageList,String userName) {
		mContext = context;
		this.messageList = messageList;
		mSelectedItemsIds = new SparseBooleanArray();
		// The raw userName argument goes to createDynamicURL before the field is replaced below by
		// the resolved name.
		this.attachementurl = Utility.createDynamicURL(context, userName);
		notificationhelper = new NotificationDBHelper(context);
		configHelperRead = new ConfigHelper(context);
		this.userName = Utility.getUserNameFromUserid(mContext, userName);
		destination = destination + "/" + this.userName;

	}

	@Override
	public int getCount() {
		return messageList.size();
	}

	@Override
	public Object getItem(int i) {
		return messageList.get(i);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Caches a row's child views in its tag, so recycled rows skip the findViewById lookups.
	 */
	public class ViewHolder
	{
		String text;
		TextViewEx textView;
		TextView createdDate;
		TextView titleText;
		TextView attachmentText;
		ImageButton notificationDelete;
		LinearLayout attachment_button;
		ImageButton reminderButton;
		ImageView displayIcon;
		RelativeLayout notificationLayout;
		Button typeButton;
	}

	/**
	 * Inflates or reuses a row, binds the bean at position inside a try block, then sets three
	 * click listeners again on every call. Each listener captures the final position, so a
	 * recycled view's handlers always act on the bean it now shows.
	 */
	@Override
	public View getView(final int position, View view, final ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.notification_listview_online, null);
			holder = new ViewHolder();
			holder.textView = (TextViewEx) view.findViewById(R.id.list_item_textview);
			holder.createdDate = (TextView)view.findViewById(R.id.list_item_date_textview);
			holder.reminderButton = (ImageButton)view.findViewById(R.id.reminder_lsit_button);
			holder.displayIcon= (ImageView)view.findViewById(R.id.notification_icon);
			holder.notificationLayout = (RelativeLayout)view.findViewById(R.id.display_all_relative_layout);

			holder.attachment_button = (LinearLayout)view.findViewById(R.id.attachement_button);
			holder.attachmentText = (TextView) view.findViewById(R.id.attachmentText);
			holder.typeButton = (Button) view.findViewById(R.id.typeButton);
			holder.titleText = (TextView) view.findViewById(R.id.list_item_detail_textview);
			// Both helpers are adapter fields, created afresh each time a new row view is inflated
			// and shared by all rows.
			webServiceComm = new WebServiceComunicator(mContext);
			notesDbHelper = new NotesDBHelper(mContext);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Reset because a recycled view may carry styling from its earlier row.
		holder.titleText.setTypeface(null, Typeface.NORMAL);

		// Any exception, such as a non-numeric type string or a null attachment, is printed and
		// stops binding at that point, so later views keep what the layout or an earlier row gave
		// them.
		try{
			Integer notfoicationType=Integer.valueOf(messageList.get(position).getNotificationType());
			Log.e("NOTI_FICN_ON_TYPE", " : " +notfoicationType);
			Log.e("NOTI_FICN_ONLINE_DET", " : " + messageList.get(position).getNotificationDetails());
			Log.d("log",String.valueOf(notfoicationType));
			// Types 1 and 6 get "H" on green, 2 and 8 "A" on blue, 3, 11 and 7 "S" on yellow; any
			// other type leaves the badge as it already was.
			if (notfoicationType==1 || notfoicationType==6) {
				holder.typeButton.setText("H");
				holder.typeButton.setBackgroundColor(Color.parseColor("#d0e9c6"));
			}
			else if (notfoicationType==2 ||notfoicationType==8) {
				holder.typeButton.setText("A");
				holder.typeButton.setBackgroundColor(Color.parseColor("#b8daff"));
			}
			else if (notfoicationType==3 ||notfoicationType==11||notfoicationType==7) {
				holder.typeButton.setText("S");
				holder.typeButton.setBackgroundColor(Color.parseColor("#faf2cc"));
			}


			// The literal text "null" is treated as no details; otherwise "..." is added, so "Exam
			// tomorrow" shows as "Exam tomorrow...".
			if ("null".equals(messageList.get(position).getNotificationDetails())) {
				holder.titleText.setText("");
			}else{
				holder.titleText.setText(messageList.get(position).getNotificationDetails()+"...");
			}

			String fileName="";
			// For S3 links only base name and extension are shown, so ".../docs/report.pdf" shows
			// as "report.pdf"; other values are shown as stored, while the click handler uses only
			// their last path segment.
			if (messageList.get(position).getFile_attach().contains(Constants.AMAZON_S3_URL)) {
				String fileUrl = messageList.get(position).getFile_attach();
				String baseName = FilenameUtils.getBaseName(fileUrl);
				String extension = FilenameUtils.getExtension(fileUrl);
				fileName = baseName + "." + extension;
				holder.attachmentText.setText(fileName);

			}else{
				fileName = messageList.get(position).getFile_attach();
				holder.attachmentText.setText(fileName);
			}

			File fileexists = new File(destination,fileName);
			if (fileexists.exists()) {
				notifyDataSetChanged();
			} else {
				notifyDataSetChanged();
			}

			// The attachment link is shown unless the stored value is "null", "0" or empty.
			if (!"null".equals(messageList.get(position).getFile_attach()) && !"0".equals(messageList.get(position).getFile_attach()) && !"".equals(messageList.get(position).getFile_attach())) {
					holder.attachment_button.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.attachment_button.setVisibility(View.GONE);
				}

			String date = Utility.getShortDateTime(messageList.get(position).getCreatedDTTM());
			Log.d("Converted Date :- " ,"log"+date);
			holder.createdDate.setText(date);


		}catch (Exception e){
			e.printStackTrace();
		}




		// Recomputes the URL and local name at click time: S3 links are used as they are, while a
		// stored "uploads/hw1.pdf" becomes attachementurl + "uploads/hw1.pdf" saved as "hw1.pdf".
		holder.attachment_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String attachmentUrl = "";
				String attachmentTitle="";
				if (messageList.get(position).getFile_attach().contains(Constants.AMAZON_S3_URL)) {
					attachmentUrl = messageList.get(position).getFile_attach();
					String baseName = FilenameUtils.getBaseName(attachmentUrl);
					String extension = FilenameUtils.getExtension(attachmentUrl);
					attachmentTitle = baseName + "." + extension;
				}else{
					attachmentTitle = FilenameUtils.getName(messageList.get(position).getFile_attach());
					attachmentUrl = attachementurl + messageList.get(position).getFile_attach();

				}
				final String urlPath = attachmentUrl;
				final String filename = attachmentTitle;
				File fileexists = new File(destination,filename);
				// A file already in the user folder is opened at once instead of downloaded.
				if (fileexists.exists()) {
					try {
						String fileurl = destination+"/"+filename;
						String extension = FilenameUtils.getExtension(fileurl);
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						// NEW_TASK lets startActivity run from a context that is not an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
						File docDirectory =  new File(destination+"/"+filename);
						// The authority is the package name plus ".provider", which a FileProvider
						// needs to match in the manifest; the read grant lets the viewer open the
						// content URI.
						intent.setDataAndType((FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName()+".provider", docDirectory)), mimeType);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						mContext.startActivity(intent);
					}catch (Exception e){
						e.printStackTrace();
						Toast.makeText(mContext, "Please check internet connection", Toast.LENGTH_LONG).show();
					}
				}else {
					new AlertDialog.Builder(mContext)
							.setTitle("Download Attachment")
							.setMessage("Do you want to Download the Attachment?")
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									String internetstatus = Utility
											.getInternetStatus(mContext);
									// Only "WIFI" and "MOBILE" from Utility.getInternetStatus
									// count as online.
									if ("WIFI".equals(internetstatus)
											|| "MOBILE".equals(internetstatus)) {
										Toast.makeText(mContext,
												"Downloading Attachment...",
												Toast.LENGTH_LONG).show();
										// The download runs off the UI thread, since Android
										// throws NetworkOnMainThreadException for network I/O on
										// the main thread.
										Thread thread = new Thread(new Runnable() {
											@Override
											public void run() {
												webServiceComm.saveDownloadedAttachments(urlPath, destination, filename);

											}
										});
										thread.start();
									} else {
										Toast.makeText(mContext,
												"Please check internet connection",
												Toast.LENGTH_LONG).show();
									}

								}
							})
							.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							})
							.show();
				}
			}
		});

		// A tap marks the notification read in three places: the bean's checked flag, Utility's
		// read count, and a config property "<id>_" + READ_NOTIFICATIONS set to "true". It then
		// shows the detail dialog with its own attachment button.
		holder.notificationLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				templist = new ArrayList<NotificationBean>();
				templist.add(messageList.get(position));
				int cnt = templist.size();
				ConfigBean configBeanRead = new ConfigBean();

				// This local helper shadows the field of the same name, which this listener leaves
				// alone.
				final ConfigHelper configHelperRead = new ConfigHelper(mContext);

				LayoutInflater layoutInflater = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View dialogView = layoutInflater.inflate(
						R.layout.notification_detail_display, null);

				// Kept in the shared field so the close button below dismisses this dialog.
				dialog = new AlertDialog.Builder(mContext).create();
				messageList.get(position).setChecked(true);
				Utility.updateReadCountForNotification(mContext, templist);
				configBeanRead.setProperty(messageList.get(position).getNotificationId()+"_"+ Constants.READ_NOTIFICATIONS);
				configBeanRead.setValue("true");
				configBeanRead.setPropertyType(messageList.get(position).getNotificationId()+"_"+ Constants.READ_NOTIFICATIONS);
				configHelperRead.addConfiguration(configBeanRead);

				dialog.setView(dialogView);

				TextView typeTextView = (TextView) dialogView.findViewById(R.id.notification_detail_textView1);
				TextView detailTextView = (TextView) dialogView.findViewById(R.id.notification_detail_text);
				TextView dateTextView = (TextView) dialogView.findViewById(R.id.notification_date_text);
				ImageView CloseButton = (ImageView) dialogView.findViewById(R.id.close_popup_button);
				Button attachmentButton = (Button) dialogView.findViewById(R.id.attachement_button_popup);

				Integer notfoicationType = Integer.valueOf(messageList.get(position).getNotificationType());
				Log.d("log",String.valueOf(notfoicationType));
				// Labels here cover types 1, 6, 2, 3 and 11; types 7 and 8 get a row badge but
				// leave this label at its layout default.
				if (notfoicationType==1 || notfoicationType==6) {
					typeTextView.setBackgroundColor(Color.parseColor("#d0e9c6"));
					typeTextView.setText("Home Work");
				}
				else if (notfoicationType==2) {
					typeTextView.setBackgroundColor(Color.parseColor("#b8daff"));
					typeTextView.setText("announcement");
				}
				else if ( notfoicationType==3 ||notfoicationType==11) {
					typeTextView.setBackgroundColor(Color.parseColor("#faf2cc"));
					typeTextView.setText("Student Specific");
				}

				detailTextView.setText(messageList.get(position).getNotificationDetails());
				detailTextView.setText(messageList.get(position).getNotificationDetails());
				// Shows the raw timestamp, unlike the row, which formats it through
				// getShortDateTime.
				dateTextView.setText(messageList.get(position).getCreatedDTTM());

				String att_url = messageList.get(position).getFile_attach();
				String attachmentTitle="";

				if (att_url.contains(Constants.AMAZON_S3_URL)) {
					String baseName = FilenameUtils.getBaseName(att_url);
					String extension = FilenameUtils.getExtension(att_url);
					attachmentTitle = baseName + "." + extension;
				}else{
					attachmentTitle = FilenameUtils.getName(att_url);
				}
				final String fileName = attachmentTitle;

				// A new bean carrying only the details text and isRead 0 is handed to the helper.
				notificationbean = new NotificationBean();
				notificationbean.setIsRead(0);
				notificationbean.setNotificationDetails(messageList.get(position).getNotificationDetails());
				notificationhelper.updateNotificationDetails(notificationbean);
				// Redraws the list so the row reflects the bean just marked checked.
				notifyDataSetChanged();
				dialog.show();
				
				File fileexists = new File(destination,fileName);
				if (fileexists.exists()) {
					notifyDataSetChanged();
				} else {
					notifyDataSetChanged();
				}

				if (!"null".equals(messageList.get(position).getFile_attach())
						&& !"0".equals(messageList.get(position).getFile_attach())
						&& !"".equals(messageList.get(position).getFile_attach()))
				{
					attachmentButton.setVisibility(View.VISIBLE);
				}
				else
				{
					// INVISIBLE rather than GONE keeps the button's space in the dialog layout.
					attachmentButton.setVisibility(View.INVISIBLE);
				}

				CloseButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});

				// Same open-or-download logic as the row link, except that the extension is not
				// lowercased, no NEW_TASK flag is set and the failure toast differs.
				attachmentButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String attachmentUrl = "";
						String attachmentTitle="";
						if (messageList.get(position).getFile_attach().contains(Constants.AMAZON_S3_URL)) {
							attachmentUrl = messageList.get(position).getFile_attach();
							String baseName = FilenameUtils.getBaseName(attachmentUrl);
							String extension = FilenameUtils.getExtension(attachmentUrl);
							attachmentTitle = baseName + "." + extension;
						}else{
							attachmentTitle = FilenameUtils.getName(messageList.get(position).getFile_attach());
							attachmentUrl = attachementurl + messageList.get(position).getFile_attach();
						}
						final String urlPath = attachmentUrl;
						final String filename = attachmentTitle;
						File fileexists = new File(destination,filename);
						if (fileexists.exists()) {
							try {
								String fileurl = destination+"/"+filename;
								String extension = FilenameUtils.getExtension(fileurl);
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_VIEW);
								String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
								File docDirectory =  new File(destination+"/"+filename);
								intent.setDataAndType((FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName()+".provider", docDirectory)), mimeType);
								intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								mContext.startActivity(intent);
							}catch (Exception e){
								 Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_LONG).show();
							}
						}else {
							new AlertDialog.Builder(mContext)
									.setTitle("Download Attachment")
									.setMessage("Do you want to Download the Attachment?")
									.setIcon(android.R.drawable.ic_dialog_alert)
									.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											String internetstatus = Utility
													.getInternetStatus(mContext);
											if ("WIFI".equals(internetstatus)
													|| "MOBILE".equals(internetstatus)) {
												Toast.makeText(mContext,
														"Downloading Attachment...",
														Toast.LENGTH_LONG).show();
												Thread thread = new Thread(new Runnable() {
													@Override
													public void run() {
														webServiceComm.saveDownloadedAttachments(urlPath, destination, filename);

													}
												});
												thread.start();
											} else {
												Toast.makeText(mContext,
														"Please check internet connection",
														Toast.LENGTH_LONG).show();
											}

										}
									})
									.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
										}
									})
									.show();
						}
					}
				});

			}
		});


		// Builds a homework note from the notification, reusing its id as the note id, then opens
		// a reminder dialog seeded with the current date and time.
		holder.reminderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				notesBean = new NotesBean();
				notesBean.setNotesDetails(messageList.get(position).getNotificationDetails());
				notesBean.setNotesType(Constants.MENU_HOMEWORK);
				notesBean.setCreatedDTTM(messageList.get(position).getCreatedDTTM());
				notesBean.setNotesId(messageList.get(position).getNotificationId());

				LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View dialogView = layoutInflater.inflate(R.layout.activity_set_reminder_layout, null);

				dialog = new AlertDialog.Builder(mContext).create();

				dialog.setTitle("Activity Reminder");

				dialog.setView(dialogView);

				dialog.show();
				setDate = (Button) dialogView.findViewById(R.id.activity_reminder_date_button);
				setTime = (Button) dialogView.findViewById(R.id.activity_reminder_time_button);

				String date = Utility.getCurruntDate();
				String time = Utility.getCurruntTime();

				if (date != null) {
					setDate.setText(date);
				}
				if (time != null) {
					setTime.setText(time);
				}

				final Calendar ccaler = Calendar.getInstance();
				pYear = ccaler.get(Calendar.YEAR);
				pMonth = ccaler.get(Calendar.MONTH);
				pDay = ccaler.get(Calendar.DAY_OF_MONTH);

				// Seeded with HOUR_OF_DAY, and am_pm from the clock, until the user picks a time.
				pHours = ccaler.get(Calendar.HOUR_OF_DAY);
				pMin = ccaler.get(Calendar.MINUTE);
				am_pm = ccaler.get(Calendar.AM_PM);


				setReminder = (Button) dialogView.findViewById(R.id.activity_reminder_set_button);
				backButton = (Button) dialogView.findViewById(R.id.activity_reminder_Back_button);

				((TopSchoolAppContext) mContext.getApplicationContext())
						.setReminderButton(setDate);
				((TopSchoolAppContext) mContext.getApplicationContext())
						.setReminderTimeButton(setTime);
				final EditText reminderText = (EditText) dialogView.findViewById(R.id.reminder_text_edittext);


				setDate.setOnClickListener(new View.OnClickListener() {

					@SuppressWarnings("deprecation")
					public void onClick(View v) {
						new DatePickerDialog(mContext,
								pDateSetListener, pYear, pMonth,
								pDay).show();
					}
				});

				setTime.setOnClickListener(new View.OnClickListener() {

					@SuppressWarnings("deprecation")
					public void onClick(View v) {
						// The last argument false opens the picker in 12-hour mode.
						new TimePickerDialog(mContext,
								onStartTimeListener, pHours, pMin, false).show();
					}
				});

				// Saves only when the topic text is non-empty; it first tries to update a note
				// with the notification's id and inserts a new one only if that fails.
				setReminder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int notesId=0;
						String dateValue = setDate.getText().toString();
						String timeValue = setTime.getText().toString();
						String reminderTextValue = reminderText.getText().toString();

						if (!reminderTextValue.equals("")) {
							String reminderDate = dateValue + " " + timeValue;
							notesBean.setReminderDate(reminderDate);
							notesBean.setReminderTime(timeValue);
							notesBean.setNotesTopic(reminderTextValue);
							boolean isupdateNotes = notesDbHelper.updateActivityNotes(notesBean);

							if (isupdateNotes) {
								Toast.makeText(mContext, "Notes Updated Succesfully",
										Toast.LENGTH_LONG).show();
								// The note id, equal to the notification id here, becomes the
								// alarm's request code and extra.
								notesId = notesBean.getNotesId();

							}
							// When the note is new, the row at this position keeps its own
							// notification bean, with its id, type, details and attachment.
							if (!isupdateNotes) {
								// The id returned by the insert is used for the alarm below.
								notesId = notesDbHelper
										.addNewNotes(notesBean);
								NotificationBean reminderNotification = messageList.get(position);
								reminderNotification.setCreatedDTTM(notesBean.getCreatedDTTM());
								Toast.makeText(mContext,
										"Notes Saved Succesfully", Toast.LENGTH_LONG)
										.show();
								messageList.set(position,reminderNotification);
								dialog.dismiss();
							}

							// The alarm is skipped only when both texts are the literal "null".
							if (!dateValue.equals("null") || !timeValue.equals("null")) {

								// The date array is read as day, 1-based month and year at indexes
								// 0, 1 and 2, the order updateDisplay writes.
								String[] specificDate = Utility
										.getDateSpecificArray(dateValue);
								String[] specificTime = Utility
										.getTimeSpecificArray(timeValue);

								Intent reminderActivity = new Intent(
										mContext, ActivityBroadcast.class);
								reminderActivity.putExtra("ActivityId", notesId);
								// With the same request code and an equal intent, getBroadcast
								// returns the existing PendingIntent, and AlarmManager.set with it
								// replaces that earlier alarm.
								PendingIntent reminderAlarm = PendingIntent.getBroadcast(mContext, notesId, reminderActivity, 0);
								Calendar calendar = Calendar.getInstance();
								calendar.setTimeInMillis(System.currentTimeMillis());
								// clear() resets every field, so seconds and milliseconds are zero
								// and the alarm falls on the exact minute.
								calendar.clear();
								calendar.set(Calendar.YEAR, Integer.parseInt(specificDate[2]));
								calendar.set(Calendar.MONTH, Integer.parseInt(specificDate[1]) - 1);
								calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(specificDate[0]));
								// The hour is read as a 12-hour value and combined with the AM/PM
								// flag, so a picked 2:30 PM gives hour 14.
								calendar.set(Calendar.HOUR, Integer.parseInt(specificTime[0]) % 12);
								calendar.set(Calendar.AM_PM, am_pm);
								calendar.set(Calendar.MINUTE, Integer.parseInt(specificTime[1]));
								AlarmManager alarmManager = (AlarmManager) mContext
										.getSystemService(Context.ALARM_SERVICE);
								// RTC_WAKEUP wakes the device at the wall-clock time; a time
								// already past fires at once.
								alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), reminderAlarm);

							}
							dialog.dismiss();
						} else {
							// Shown when the topic field is left empty; the dialog stays open.
							Toast.makeText(mContext,
									"Sorry ! Something went wrong",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
				backButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});


		return view;
	}

	/**
	 * Reads the button from the application context, where the current reminder dialog registered
	 * it, and writes "day-month-year" with a 1-based month.
	 */
	private void updateDisplay() {
		setDate = ((TopSchoolAppContext) mContext
				.getApplicationContext()).getReminderButton();

		setDate.setText(new StringBuilder()
				// Month is 0 based so add 1
				.append(pDay).append("-").append(pMonth + 1).append("-")
				.append(pYear));
	}

	/**
	 * Writes hour and minute without padding, so pHours 9, pMin 5 and am_pm 0 give "9:5 AM", and a
	 * picked noon gives "0:00"-style text "0:0 PM".
	 */
	private void updateTimeDisplay() {
		setTime = ((TopSchoolAppContext) mContext
				.getApplicationContext()).getReminderTimeButton();
		String am_pmText = "AM";

		am_pmText = (am_pm == 1) ? "PM" : "AM";

		setTime.setText(new StringBuilder().append(pHours).append(":")
				.append(pMin).append(" " + am_pmText));
	}
}
