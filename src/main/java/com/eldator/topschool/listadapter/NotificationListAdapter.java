/*
 * Binds a list of notification beans to list rows and wires each row's buttons. getView fills a
 * recycled row from the bean at its position, shows the title in bold until a read flag for that
 * notification is stored in configuration, and picks an icon and topic by notification type.
 * Tapping a row opens a detail popup that records the read flag. The attachment buttons open a
 * file already saved under the per-user destination folder, or offer to download it on a
 * background thread. The reminder button saves a note and schedules an alarm, and its date and
 * time pickers share the p-prefixed fields and the buttons stored in the application context.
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
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.TextViewEx;
import com.eldator.topschool.activity_reminder.ActivityBroadcast;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.menu.MessageBean;
import com.eldator.topschool.notes.NotesBean;
import com.eldator.topschool.notes.NotesDBHelper;
import com.eldator.topschool.notification.NotificationBean;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.utility.Utility;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.io.FilenameUtils;

/**
 * This class is adapter class for the notification list It convert ArrayList<NotificationBean>
 * into the view and display the view in list control
 * **/

public class NotificationListAdapter extends BaseAdapter {

	/**
	 * Used to inflate layouts, build dialogs and toasts and reach system services; the reminder
	 * code casts its application context to TopSchoolAppContext.
	 */
	Context mContext;

	/**
	 * Set button of the reminder popup opened most recently; each reminder tap reassigns it.
	 */
	Button setReminder;

	/**
	 * Date button of the latest reminder popup; updateDisplay fetches it again from the
	 * application context before writing the picked date.
	 */
	Button setDate;

	/**
	 * Backing list from the caller; rows, deletes and updates all index into it by position, so
	 * its order is the row order.
	 */
	public ArrayList<NotificationBean> messageList;

	private final SparseBooleanArray mSelectedItemsIds;

	Animation rotation;

	Button backButton;

	int tempPosition = 0;

	/**
	 * Created whenever getView inflates a new row, so the first inflation must happen before any
	 * download; each later inflation replaces it.
	 */
	WebServiceComunicator webServiceComm;

	ProgressDialog fileDialog = null;

	/**
	 * Prefix joined to attachment names that are not full Amazon S3 URLs to form the download URL.
	 */
	private final String attachementurl;

	/**
	 * Note built by the most recent reminder tap, which the Set button's listener then updates or
	 * inserts.
	 */
	NotesBean notesBean;

	/**
	 * Recreated on each row inflation, like webServiceComm.
	 */
	NotesDBHelper notesDbHelper;

	/**
	 * Base folder for saved attachments; the constructor appends the user name once, so a user
	 * name u gives /sdcard/Topschool_Docs/u.
	 */
	String destination = "/sdcard/Topschool_Docs";

	static final int DATE_DIALOG_ID = 0;

	/**
	 * Read-flag record for the row being bound, overwritten on every getView call.
	 */
	ConfigBean configbeanRead;

	ConfigHelper configHelperRead;

	/**
	 * Time button of the latest reminder popup; updateTimeDisplay fetches it again from the
	 * application context.
	 */
	Button setTime;

	/**
	 * Shared by the detail popup and the reminder popup; close, back and set dismiss whichever of
	 * them was created last.
	 */
	AlertDialog dialog;

	/**
	 * pYear, pMonth and pDay are the date the date picker opens with; each reminder tap resets
	 * them to today and pDateSetListener overwrites them, with pMonth 0-based as Calendar gives
	 * it.
	 */
	private int pYear;

	private int pMonth;

	private int pDay;

	/**
	 * Hour the time picker opens with: hour of day (0-23) after a reminder tap, but hourOfDay mod
	 * 12 after onStartTimeListener runs.
	 */
	private int pHours;

	private int pMin;

	/**
	 * Calendar.AM or Calendar.PM; updateTimeDisplay uses it to pick the suffix.
	 */
	private int am_pm;

	/**
	 * Built once in the constructor; used for delete status and the detail popup's update.
	 */
	NotificationDBHelper notificationhelper;

	NotificationBean notificationbean;

	/**
	 * One-element list rebuilt on each row tap so the read-count update receives the tapped
	 * notification as a list.
	 */
	public ArrayList<NotificationBean> templist;

	/**
	 * userName names the per-user subfolder appended to destination.
	 */
	String userid, userName;

	/**
	 * Constructor to initialize context and list
	 * 
	 * @param context
	 * @param arraylist
	 * @param attachmentURL
	 * @param useridPassed
	 * **/
	public NotificationListAdapter(Context context,
			ArrayList<NotificationBean> arraylist, String attachmentURL,
			String useridPassed) {
		// The list is kept by reference, so the caller's later changes to it show up here after
		// notifyDataSetChanged.
		this.mContext = context;
		this.messageList = arraylist;
		this.mSelectedItemsIds = new SparseBooleanArray();
		this.attachementurl = attachmentURL;

		notificationhelper = new NotificationDBHelper(mContext);

		this.configHelperRead = new ConfigHelper(mContext);
		this.userName = Utility
				.getUserNameFromUserid(mContext, useridPassed);

		// Appended once here; every attachment path below is resolved against this per-user
		// folder.
		destination += "/" + userName;

	}

	@Override
	public int getCount() {
		// Row count follows messageList directly, so the list must not change without a following
		// notifyDataSetChanged.
		return messageList.size();
	}

	@Override
	public Object getItem(int position) {
		return messageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are not distinct, so rows can only be told apart by position through getItem.
		return 0;
	}

	/**
	 * Replaces the bean in place without notifying, so the caller must trigger a redraw; a
	 * position outside the list throws IndexOutOfBoundsException.
	 */
	public void updateList(NotificationBean messageBean, int position) {
		messageList.set(position, messageBean);
	}

	/**
	 * Binds one row: reuses or inflates the view, sets title weight, text, attachment label, icon
	 * and date from messageList.get(position), then attaches fresh listeners that capture this
	 * position and read the list again when clicked.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// Inflation and the findViewById lookups run only for new views; recycled views get their
		// cached holder back from the tag.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.display_all_list_item,
					null);
			holder = new ViewHolder();

			holder.textView = (TextViewEx) convertView
					.findViewById(R.id.list_item_textview);

			holder.createdDate = (TextView) convertView
					.findViewById(R.id.list_item_date_textview);

			holder.reminderButton = (ImageButton) convertView
					.findViewById(R.id.reminder_lsit_button);

			holder.displayIcon = (ImageView) convertView
					.findViewById(R.id.notification_icon);

			holder.notificationLayout = (RelativeLayout) convertView
					.findViewById(R.id.display_all_relative_layout);

			holder.attachment_button = (Button) convertView
					.findViewById(R.id.attachement_button);

			holder.titleText = (TextView) convertView
					.findViewById(R.id.list_item_detail_textview);

			holder.notificationDelete = (ImageButton) convertView
					.findViewById(R.id.notification_delete_button);

			webServiceComm = new WebServiceComunicator(mContext);
			notesDbHelper = new NotesDBHelper(mContext);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		boolean status = messageList.get(position).isChecked();

		// The key is the notification id, "_" and READ_NOTIFICATIONS, the same string the row-tap
		// handler stores with value "true".
		configbeanRead = configHelperRead
				.fetchRecordsByProprtyType(messageList.get(position)
						.getNotificationId()
						+ "_"
						+ Constants.READ_NOTIFICATIONS);

		// A missing value or any value other than "true" counts as unread and shows bold.
		if (configbeanRead.getValue() == null) {
			holder.titleText.setTypeface(null, Typeface.BOLD);
		} else {
			if (configbeanRead.getValue().equals("true"))
				holder.titleText.setTypeface(null, Typeface.NORMAL);
			else
				holder.titleText.setTypeface(null, Typeface.BOLD);
		}

		// Any exception in this block, for example a null attachment string reaching contains, is
		// caught and printed, and the views it did not reach keep whatever a recycled row showed
		// before.
		try {
			// The literal text "null" gives an empty title; any other text gets "..." appended as
			// a preview.
			if ("null".equals(messageList.get(position).getNotificationDetails())) {
				holder.titleText.setText("");
			} else
				holder.titleText.setText(messageList.get(position)
						.getNotificationDetails() + "...");

			String attachmentFileName, attachmentServerPath;

			// For an S3 URL the label is base name, "." and extension: ".../docs/report.pdf" shows
			// "report.pdf", while a name with no extension shows "report.".
			if (messageList.get(position).getFile_attach()
					.contains(Constants.AMAZON_S3_URL)) {
				attachmentServerPath = messageList.get(position)
						.getFile_attach();
				attachmentFileName = FilenameUtils
						.getBaseName(attachmentServerPath)
						+ "."
						+ FilenameUtils.getExtension(attachmentServerPath);
				holder.attachment_button.setText(attachmentFileName);

			} else {
				// Other names are shown as given, but the saved-file lookup uses
				// localAttachmentName's result.
				attachmentFileName = messageList.get(position)
						.getFile_attach();
				holder.attachment_button.setText(attachmentFileName);
				attachmentFileName = localAttachmentName(attachmentFileName);
			}
			// The trailing icon shows whether the attachment is already saved in the user's
			// folder.
			File file = new File(destination, attachmentFileName);
			if (file.exists()) {
				holder.attachment_button.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.attachmentsave, 0);
				this.notifyDataSetChanged();
			} else {
				holder.attachment_button.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.drawable.attach, 0);
				this.notifyDataSetChanged();
			}

			// "null", "0" and an empty string mean no attachment, and the button is removed from
			// the layout.
			if ("null".equals(messageList.get(position).getFile_attach())
					|| "0".equals(messageList.get(position).getFile_attach())
					|| "".equals(messageList.get(position).getFile_attach())) {
				holder.attachment_button.setVisibility(View.GONE);
			} else {
				holder.attachment_button.setVisibility(View.VISIBLE);

			}

			String createDate = Utility.getShortDateTime(messageList.get(
					position).getCreatedDTTM());

			Log.d("Converted Date :- ", "log" + createDate);

			holder.createdDate.setText(createDate);

			// Types that match none of these branches leave the icon and topic a recycled row
			// already had.
			if (Constants.MENU_HOMEWORK.equals(messageList.get(position)
					.getNotificationType())
					|| Constants.TEACHERS_HOMEWORK.equals(messageList.get(position)
							.getNotificationType())) {
				holder.displayIcon.setImageResource(R.drawable.homework_icon);
				holder.textView.setText(Constants.HOMEWORK_TOPIC, true);
			} else if (Constants.MENU_ANNOUNCEMENTS.equals(messageList.get(
					position).getNotificationType())) {
				holder.textView.setText(Constants.ANNOUNCEMENT_TOPIC, true);
				holder.displayIcon
						.setImageResource(R.drawable.announcement_icon);
			} else if (Constants.MENU_MESSAGES.equals(messageList.get(position)
					.getNotificationType())) {
				holder.textView.setText(Constants.STUDENT_SPECIFIC_TOPIC, true);
				holder.displayIcon.setImageResource(R.drawable.message_icon);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// An S3 URL is downloaded as is; any other name is downloaded from attachementurl plus the
		// raw name and saved under localAttachmentName's result.
		holder.attachment_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String attachmentServerPath, attachmentFileName;
				if (messageList.get(position).getFile_attach()
						.contains(Constants.AMAZON_S3_URL)) {
					attachmentServerPath = messageList.get(position)
							.getFile_attach();
					attachmentFileName = FilenameUtils
							.getBaseName(attachmentServerPath)
							+ "."
							+ FilenameUtils
									.getExtension(attachmentServerPath);
				} else {
					attachmentFileName = localAttachmentName(messageList
							.get(position).getFile_attach());
					attachmentServerPath = attachementurl
							+ messageList.get(position).getFile_attach();
				}
				File file = new File(destination, attachmentFileName);
				// A saved file opens with ACTION_VIEW, with its MIME type taken from the
				// lowercased extension; FLAG_ACTIVITY_NEW_TASK lets startActivity run when
				// mContext is not an Activity.
				if (file.exists()) {
					try {
						String extension = FilenameUtils.getExtension(
								destination + "/" + attachmentFileName);
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						String mime = MimeTypeMap.getSingleton()
								.getMimeTypeFromExtension(
										extension.toLowerCase());
						// for pdf--application/pdf
						intent.setDataAndType(Uri.fromFile(new File(
								destination + "/" + attachmentFileName)),
								mime);
						mContext.startActivity(intent);
					} catch (Exception ex) {
						ex.printStackTrace();
						Toast.makeText(mContext,
								"Please check internet connection",
								Toast.LENGTH_LONG).show();
					}

				} else {

					// Final copies so the dialog and thread classes below can capture the values.
					final String attachmentServerPath1 = attachmentServerPath;
					final String attachmentFileName1 = attachmentFileName;
					new AlertDialog.Builder(mContext)
							.setTitle("Download Attachment")
							.setMessage(
									"Do you want to Download the Attachment?")
							.setIcon(
									android.R.drawable.ic_dialog_alert)
							.setPositiveButton(
									"Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {

											// Downloads start only when the status is "WIFI" or
											// "MOBILE"; any other status only shows a toast.
											String internetType = Utility
													.getInternetStatus(mContext);
											if ("WIFI"
													.equals(internetType)
													|| "MOBILE"
															.equals(internetType)) {

												Toast.makeText(
														mContext,
														"Downloading Attachment...",
														Toast.LENGTH_LONG)
														.show();
												final String internalURL = attachmentServerPath1;
												// saveDownloadedAttachments runs on a new thread, so
												// the click returns at once and the UI thread is not
												// blocked.
												new Thread(new Runnable() {
													public void run() {
														webServiceComm
																.saveDownloadedAttachments(
																		internalURL,
																		destination,
																		attachmentFileName1);

													}
												}).start();

											} else {
												Toast.makeText(
														mContext,
														"Please check internet connection",
														Toast.LENGTH_LONG)
														.show();
											}

										}
									})
							.setNegativeButton(
									android.R.string.no,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											// do nothing
										}
									}).show();

				}
			}
		});

		// The bean to delete is read from messageList when Yes is pressed, not when the row was
		// bound.
		holder.notificationDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(mContext)
						.setTitle("Delete Notification")
						.setMessage("Do you want to Delete Notification?")
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										delete_notifications(messageList.get(position));
										Toast.makeText(
												mContext,
												"Notification Deleted Succesfully",
												Toast.LENGTH_SHORT).show();
									}
								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// do nothing
									}
								}).show();

			}
		});

		// Opening the detail popup marks the notification read three ways: the bean's checked
		// state, the read count update and a "true" config flag that getView reads back as normal
		// weight.
		holder.notificationLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				templist = new ArrayList<NotificationBean>();
				templist.add(messageList.get(position));

				int size = templist.size();

				final ConfigBean configbean = new ConfigBean();

				String attachmentServerPath, attachmentFileName;

				ConfigHelper configHelper = new ConfigHelper(mContext);

				LayoutInflater layoutInflater = (LayoutInflater) mContext
						.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
				final View popupView = layoutInflater.inflate(
						R.layout.notification_detail_display, null);
				dialog = new AlertDialog.Builder((mContext)).create();

				messageList.get(position).setChecked(true);

				Utility.updateReadCountForNotification(mContext, templist);

				// Property and property type get the same key; getView looks the flag up by
				// property type.
				configbean.setProperty(messageList.get(position)
						.getNotificationId()
						+ "_" + Constants.READ_NOTIFICATIONS);
				configbean.setValue("true");
				configbean.setPropertyType(messageList.get(position)
						.getNotificationId()
						+ "_" + Constants.READ_NOTIFICATIONS);
				configHelper.addConfiguration(configbean);

				dialog.setView(popupView);

				final TextView detailText = (TextView) popupView
						.findViewById(R.id.notification_detail_text);
				final TextView dateText = (TextView) popupView
						.findViewById(R.id.notification_date_text);

				final ImageView closePopupButton = (ImageView) popupView
						.findViewById(R.id.close_popup_button);
				Button attachmentButtonPopUp = (Button) popupView
						.findViewById(R.id.attachement_button_popup);

				detailText.setText(messageList.get(position)
						.getNotificationDetails());

				dateText.setText(messageList.get(position).getCreatedDTTM());

				if (messageList.get(position).getFile_attach()
						.contains(Constants.AMAZON_S3_URL)) {
					attachmentServerPath = messageList.get(position)
							.getFile_attach();
					attachmentFileName = FilenameUtils
							.getBaseName(attachmentServerPath)
							+ "."
							+ FilenameUtils.getExtension(attachmentServerPath);
				} else {
					attachmentFileName = localAttachmentName(messageList
							.get(position).getFile_attach());
				}

				// The helper receives a fresh bean that carries only read value 0 and the details
				// text.
				notificationbean = new NotificationBean();

				notificationbean.setIsRead(0);
				notificationbean.setNotificationDetails(messageList
						.get(position).getNotificationDetails());
				notificationhelper.updateNotificationDetails(notificationbean);
				NotificationListAdapter.this.notifyDataSetChanged();

				dialog.show();

				File file = new File(destination, attachmentFileName);

				if (file.exists()) {
					attachmentButtonPopUp
							.setCompoundDrawablesWithIntrinsicBounds(0, 0,
									R.drawable.attachmentsave, 0);
					NotificationListAdapter.this.notifyDataSetChanged();
				} else {
					attachmentButtonPopUp
							.setCompoundDrawablesWithIntrinsicBounds(0, 0,
									R.drawable.attach, 0);
					NotificationListAdapter.this.notifyDataSetChanged();
				}

				if ("null".equals(messageList.get(position).getFile_attach())
						|| "0".equals(messageList.get(position)
								.getFile_attach())
						|| "".equals(messageList.get(position).getFile_attach())) {
					// INVISIBLE, unlike GONE in the row, keeps the button's space in the popup
					// layout.
					attachmentButtonPopUp.setVisibility(View.INVISIBLE);
				} else {
					attachmentButtonPopUp.setVisibility(View.VISIBLE);
				}

				// Dismisses the shared dialog field, the popup created most recently.
				closePopupButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});

				// Works like the row's attachment handler, except that the MIME lookup uses the
				// extension as written, the intent has no FLAG_ACTIVITY_NEW_TASK and a failure
				// shows a different toast.
				attachmentButtonPopUp.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						String attachmentServerPath, attachmentFileName;

						if (messageList.get(position).getFile_attach()
								.contains(Constants.AMAZON_S3_URL)) {
							attachmentServerPath = messageList.get(
									position).getFile_attach();
							attachmentFileName = FilenameUtils
									.getBaseName(attachmentServerPath)
									+ "."
									+ FilenameUtils
											.getExtension(attachmentServerPath);
						} else {
							attachmentFileName = localAttachmentName(messageList
									.get(position).getFile_attach());
							attachmentServerPath = attachementurl
									+ messageList.get(position)
											.getFile_attach();
						}
						File file = new File(destination,
								attachmentFileName);
						if (file.exists()) {
							try {
								String extension = FilenameUtils
										.getExtension(
												destination + "/"
														+ attachmentFileName);
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_VIEW);
								String mime = MimeTypeMap.getSingleton()
										.getMimeTypeFromExtension(extension);
								// for pdf--application/pdf
								intent.setDataAndType(
										Uri.fromFile(new File(destination
												+ "/" + attachmentFileName)),
										mime);
								mContext.startActivity(intent);
							} catch (Exception ex) {
								Toast.makeText(mContext,
										"Something went wrong",
										Toast.LENGTH_LONG).show();
							}

						} else {
							final String attachmentServerPath1 = attachmentServerPath;
							final String attachmentFileName1 = attachmentFileName;
							new AlertDialog.Builder(mContext)
									.setTitle("Download Attachment")
									.setMessage(
											"Do you want to Download the Attachment?")
									.setIcon(
											android.R.drawable.ic_dialog_alert)
									.setPositiveButton(
											"Yes",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {

													String internetType = Utility
															.getInternetStatus(mContext);
													if ("WIFI"
															.equals(internetType)
															|| "MOBILE"
																	.equals(internetType)) {

														Toast.makeText(
																mContext,
																"Downloading Attachment...",
																Toast.LENGTH_LONG)
																.show();
														final String internalURL = attachmentServerPath1;
														new Thread(
																new Runnable() {
																	public void run() {

																		webServiceComm
																				.saveDownloadedAttachments(
																						internalURL,
																						destination,
																						attachmentFileName1);

																	}
																})
																.start();

													} else {
														Toast.makeText(
																mContext,
																"Please check internet connection",
																Toast.LENGTH_LONG)
																.show();
													}

												}
											})
									.setNegativeButton(
											android.R.string.no,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													// do nothing
												}
											}).show();
						}

					}
				});

			}
		});

		holder.reminderButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The note reuses the notification id as its notes id and always gets type
				// MENU_HOMEWORK, whatever the notification type.
				notesBean = new NotesBean();

				notesBean.setNotesDetails(messageList.get(position)
						.getNotificationDetails());
				notesBean.setNotesType(Constants.MENU_HOMEWORK);
				notesBean.setCreatedDTTM(messageList.get(position)
						.getCreatedDTTM());
				notesBean.setNotesId(messageList.get(position)
						.getNotificationId());

				LayoutInflater layoutInflater = (LayoutInflater) mContext
						.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
				View popupView = layoutInflater.inflate(
						R.layout.activity_set_reminder_layout, null);

				dialog = new AlertDialog.Builder(mContext).create();
				dialog.setTitle("Activity Reminder");
				dialog.setView(popupView);
				dialog.show();

				setDate = (Button) popupView
						.findViewById(R.id.activity_reminder_date_button);
				setTime = (Button) popupView
						.findViewById(R.id.activity_reminder_time_button);

				String currunt_date = Utility.getCurruntDate();
				String currunt_time = Utility.getCurruntTime();

				if (currunt_date != null) {
					setDate.setText(currunt_date);
				}
				if (currunt_time != null) {
					setTime.setText(currunt_time);
				}

				// Picker fields are reset from the current time on every reminder tap, so earlier
				// picks are not carried over.
				final Calendar cal = Calendar.getInstance();
				pYear = cal.get(Calendar.YEAR);
				pMonth = cal.get(Calendar.MONTH);
				pDay = cal.get(Calendar.DAY_OF_MONTH);
				pHours = cal.get(Calendar.HOUR_OF_DAY);
				pMin = cal.get(Calendar.MINUTE);
				am_pm = cal.get(Calendar.AM_PM);

				setReminder = (Button) popupView
						.findViewById(R.id.activity_reminder_set_button);
				// The date and time buttons are then stored in the application context, where
				// updateDisplay and updateTimeDisplay read them back.
				backButton = (Button) popupView
						.findViewById(R.id.activity_reminder_Back_button);

				((TopSchoolAppContext) mContext.getApplicationContext())
						.setReminderButton(setDate);
				((TopSchoolAppContext) mContext.getApplicationContext())
						.setReminderTimeButton(setTime);

				final EditText reminderText = (EditText) popupView
						.findViewById(R.id.reminder_text_edittext);

				setDate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						new DatePickerDialog(mContext, pDateSetListener, pYear,
								pMonth, pDay).show();
					}
				});

				// false opens the picker in 12-hour mode, with pHours read as an hour of day.
				setTime.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						new TimePickerDialog(mContext, onStartTimeListener,
								pHours, pMin, false).show();
					}
				});

				setReminder.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Date and time come from the button texts, either the Utility defaults or
						// what updateDisplay and updateTimeDisplay wrote.
						String reminderDate = setDate.getText().toString();
						String reminderTime = setTime.getText().toString();
						String reminderText1 = reminderText.getText()
								.toString();

						int lastActivityid = 0;
						boolean getStatus = false;

						// An empty reminder text saves nothing and only shows a toast.
						if (!reminderText1.equals("")) {

							String createReminderDatetime = reminderDate + " "
									+ reminderTime;

							notesBean
									.setReminderDate(createReminderDatetime);
							notesBean.setReminderTime(reminderTime);
							notesBean.setNotesTopic(reminderText1);

							// An update is tried first; when it returns false the note is
							// inserted, and addNewNotes's return value becomes the alarm id
							// instead of the notes id.
							getStatus = notesDbHelper
									.updateActivityNotes(notesBean);

							if (getStatus == true) {
								Toast.makeText(mContext,
										"Notes Updated Succesfully",
										Toast.LENGTH_LONG).show();
								lastActivityid = notesBean.getNotesId();
							} else if (getStatus == false) {
								lastActivityid = notesDbHelper
										.addNewNotes(notesBean);
								NotificationBean obj = messageList.get(position);

								obj.setCreatedDTTM(notesBean.getCreatedDTTM());
								Toast.makeText(mContext,
										"Notes Saved Succesfully",
										Toast.LENGTH_LONG).show();
								// After an insert, the row at this position keeps its own
								// notification bean, with its id, type, details and attachment.
								messageList.set(position, obj);
								dialog.dismiss();
							}

							// With ||, scheduling is skipped only when both texts are exactly
							// "null".
							if (!reminderDate.equals("null")
									|| !reminderTime.equals("null")) {
								// Index 0 is read as day, 1 as a 1-based month and 2 as year,
								// which matches the day-month-year text updateDisplay writes.
								String[] createReminderDate = Utility
										.getDateSpecificArray(reminderDate);
								String[] createReminderTime = Utility
										.getTimeSpecificArray(reminderTime);
								AlarmManager alarmManager;
								PendingIntent pendingIntent;
								Calendar calendar;
								Intent alarmIntent;
								alarmIntent = new Intent(mContext,
										ActivityBroadcast.class);
								alarmIntent.putExtra("ActivityId",
										lastActivityid);
								// The alarm id is the request code; a repeated id reuses the same
								// PendingIntent, and AlarmManager.set then replaces that note's
								// earlier alarm.
								pendingIntent = PendingIntent
										.getBroadcast(mContext,
												lastActivityid,
												alarmIntent, PendingIntent.FLAG_IMMUTABLE);
								calendar = Calendar.getInstance();
								calendar.setTimeInMillis(System
										.currentTimeMillis());
								// clear() unsets every field, so unset seconds and milliseconds
								// default to 0 and the alarm lands on a whole minute.
								calendar.clear();
								calendar.set(Calendar.YEAR,
										Integer.parseInt(createReminderDate[2]));
								calendar.set(Calendar.MONTH,
										Integer.parseInt(createReminderDate[1]) - 1);
								calendar.set(Calendar.DATE,
										Integer.parseInt(createReminderDate[0]));
								// The button shows a 12-hour time with AM or PM: "6:20 PM" is 18:20.
								calendar.set(Calendar.HOUR_OF_DAY,
										Utility.getHourOfDay(createReminderTime));
								calendar.set(Calendar.MINUTE,
										Integer.parseInt(createReminderTime[1]));
								alarmManager = (AlarmManager) mContext
										.getSystemService(Context.ALARM_SERVICE);

								// RTC_WAKEUP fires at wall-clock time and wakes the device; a time
								// already past fires at once.
								alarmManager.set(AlarmManager.RTC_WAKEUP,
										calendar.getTimeInMillis(),
										pendingIntent);
							}
							dialog.dismiss();
						} else {
							Toast.makeText(mContext,
									"Sorry ! Something went wrong",
									Toast.LENGTH_SHORT).show();
						}

					}
				});

				backButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});

			}
		});

		return convertView;

	}

	/**
	 * The picker's month is 0-based and is stored unchanged; updateDisplay adds 1 only for
	 * display.
	 */
	private final DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker datepicker, int year, int month,
				int day) {

			pYear = year;
			pMonth = month;
			pDay = day;

			updateDisplay();
		}
	};

	/**
	 * Writes day-month-year without zero padding: day 7, month 2 and year Y give "7-3-Y".
	 */
	private void updateDisplay() {

		setDate = ((TopSchoolAppContext) mContext.getApplicationContext())
				.getReminderButton();

		setDate.setText(new StringBuilder().append(pDay).append("-")
				.append(pMonth + 1).append("-").append(pYear));

	}

	/**
	 * Setting Calendar.HOUR to hourOfDay and reading it back gives hourOfDay mod 12: 18 gives 6,
	 * and 12 gives 0.
	 */
	TimePickerDialog.OnTimeSetListener onStartTimeListener = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			SimpleDateFormat simpleFormat = new SimpleDateFormat("hh:mm");
			final Calendar cal = Calendar.getInstance();
			cal.set(Calendar.HOUR, hourOfDay);
			cal.set(Calendar.MINUTE, minute);

			pHours = cal.get(Calendar.HOUR);
			pMin = cal.get(Calendar.MINUTE);

			// AM or PM comes from the original hourOfDay, since pHours no longer carries it.
			if (hourOfDay < 12)
				am_pm = Calendar.AM;
			else
				am_pm = Calendar.PM;

			updateTimeDisplay();
		}
	};

	/**
	 * Builds hour, ":" and minute with no padding, then the suffix: hourOfDay 18 with minute 5
	 * shows "6:5 PM", and 12:30 shows "0:30 PM".
	 */
	private void updateTimeDisplay() {

		setTime = ((TopSchoolAppContext) mContext.getApplicationContext())
				.getReminderTimeButton();

		String timeString;
		if (am_pm == Calendar.PM) {
			timeString = "PM";
		} else {
			timeString = "AM";
		}

		setTime.setText(new StringBuilder().append(pHours).append(":")
				.append(pMin).append(" " + timeString));
	}

	/**
	 * Removes the first element equal to the argument and redraws; with no equal element the list
	 * is unchanged.
	 */
	public void remove(MessageBean object) {
		messageList.remove(object);
		notifyDataSetChanged();
	}

	/**
	 * Caches one row's views in the row's tag so recycled rows skip findViewById.
	 */
	public class ViewHolder {

		TextViewEx textView;

		TextView createdDate;

		ImageButton reminderButton;

		ImageView displayIcon;

		RelativeLayout notificationLayout;

		Button attachment_button;

		TextView titleText;

		String text;

		ImageButton notificationDelete;
	}

	/**
	 * Drops the bean from the shown list, records the delete status through the helper, then
	 * redraws.
	 */
	public void delete_notifications(NotificationBean message) {
		messageList.remove(message);
		notificationhelper.updateDeleteStatusForNotification(message);
		notifyDataSetChanged();
	}

	/**
	 * Returns the name unchanged only when its canonical path lies strictly inside destination;
	 * otherwise, or when canonicalizing throws, returns just the final path component. "sub/a.pdf"
	 * stays as it is, while "../x/a.pdf" becomes "a.pdf".
	 */
	private String localAttachmentName(String name) {
		try {
			File base = new File(destination).getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			// Adding the separator makes a sibling folder such as .../u2 fail the check against
			// base .../u, and the base folder itself fails too.
			if (target.getPath().startsWith(base.getPath() + File.separator)) {
				return name;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return FilenameUtils.getName(name);
	}

}
