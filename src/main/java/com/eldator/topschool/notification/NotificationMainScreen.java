/*
 * Hosts the notifications screen: a custom action bar, three tabs over a view pager, and a pop-up
 * with the latest stored notification and its attachment. onCreate builds the action bar and tabs,
 * selects a tab from the NotificationType extra, shows the pop-up for recognised types, and fills
 * the action bar images from pictures saved on the device, caching the school icon in the
 * application context per user. The pop-up takes the last row returned by the notification
 * database helper, decides whether it has an attachment, and lets the user either open a file
 * already saved in the documents folder or confirm a download, which runs on a separate thread.
 */
package com.eldator.topschool.notification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.utility.Utility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.io.FilenameUtils;

public class NotificationMainScreen extends AppCompatActivity {
    ViewPagerNotificationAdapter viewpagerNotificationadapter;
    TabLayout tablayout;
    String[] tabs = {"Announcments", "Home Work", "Student Specific"};
    ViewPager viewpager;
    NotificationDBHelper notificationHelper;
    String userId;
    TextView actioBarSchoolName;
    ImageView actionBarProfilePic, actionBarSchoolLogo;
    ImageButton drawerBtn;
    ArrayList<NotificationBean> notification;

    WebServiceComunicator webServiceComm;

    String notificationType;

    String getDynamicURl;
    AlertDialog dialog;
    /**
     * Folder attachments are saved to and opened from; the attachment click checks each file name
     * against it with isInsideFolder before use.
     */
    final String destination = "/sdcard/Topschool_Docs";
    ProgressDialog fileDialog = null;
    /**
     * Indexed by tab position, so its order (announcement, homework, message) must match the
     * pager's tab order; a fourth tab would overrun it.
     */
    int[] Icons = {R.drawable.announcement_icon, R.drawable.homework_icon, R.drawable.message_icon};
    ConfigHelper configHelper;
    ConfigBean schoolURLKey;
    String strURLKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and then installed as the action bar's custom view, in place
        // of the default title and logo.
        ViewGroup v = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_actionbar_layout, null);
        ActionBar ab = getSupportActionBar();
        ab.setLogo(new ColorDrawable(Color.TRANSPARENT));
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayShowCustomEnabled(true);
        ab.setCustomView(v);
        ab.setDisplayShowTitleEnabled(false);
        ab.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        // These views come from the custom action bar layout and are looked up through the
        // activity after setCustomView has attached them; the content layout is set only
        // afterwards.
        actionBarProfilePic = findViewById(R.id.actionbar_profile_pic);
        actionBarSchoolLogo = findViewById(R.id.actiobar_school_icon);
        actioBarSchoolName = findViewById(R.id.actionbar_school_name_text);
        drawerBtn = findViewById(R.id.custom_drawer_btn);

        ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));

        setContentView(R.layout.notification_main_screen_layout);
        this.setTitle("Notifications");
        Intent intent = getIntent();

        userId = intent.getStringExtra("USER_ID");
        notificationType = intent.getStringExtra("NotificationType");
        notificationHelper = new NotificationDBHelper(getApplicationContext());
        getDynamicURl = Utility.createDynamicURL(getApplicationContext(), userId);
        viewpager = findViewById(R.id.pager_notificatiuons);
        tablayout = findViewById(R.id.sliding_tabs);
        // The pager adapter gets the user id; setupWithViewPager creates the tabs from its pages,
        // which the icon loop below relies on.
        viewpagerNotificationadapter = new ViewPagerNotificationAdapter(getSupportFragmentManager(), userId);
        viewpager.setAdapter(viewpagerNotificationadapter);
        tablayout.setupWithViewPager(viewpager);

        actioBarSchoolName.setText("Notifications");
        Utility.getSchoolnameByUserId(getApplicationContext(), userId);

        configHelper = new ConfigHelper(this);
        // The school URL key is stored under the property name userId + "_" + SCHOOL_URL_KEY_INFO
        // and is only used to label the analytics event.
        schoolURLKey = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO);
        strURLKey = schoolURLKey.getValue();
        Utility.sendAnalytics(getApplicationContext(), "Notification Screen", strURLKey + "_Notificaiton Screen", "On Notificaiton", "Notificaiton View");
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setIcon(Icons[i]);
        }
        // The NotificationType extra picks the opening page (messages 2, announcements 0, homework
        // 1) and then shows the latest notification; homework is chosen only when the type also
        // equals TEACHERS_HOMEWORK, and any other or missing type leaves page 0 with no pop-up.
        if (Constants.MENU_MESSAGES.equals(notificationType)) {
            viewpager.setCurrentItem(2);
            displayDialogForNptitification();
        } else if (Constants.MENU_ANNOUNCEMENTS.equals(notificationType)) {
            viewpager.setCurrentItem(0);
            displayDialogForNptitification();
        } else if (Constants.MENU_HOMEWORK.equals(notificationType)) {
            if (Constants.TEACHERS_HOMEWORK.equals(notificationType)) {
                viewpager.setCurrentItem(1);
                displayDialogForNptitification();
            }
        }
        String userNameFromUserid = Utility.getUserNameFromUserid(getApplicationContext(), userId);

        // The school icon is saved on the device under the user's name plus " School Icon"; the
        // first bitmap becomes the logo.
        ArrayList<Bitmap> schoolIcon = Utility.getFromSdcard(userNameFromUserid + " School Icon", userId);
        if (schoolIcon != null && schoolIcon.size() != 0) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), schoolIcon.get(0));
            actionBarSchoolLogo.setImageBitmap(schoolIcon.get(0));

            // The application context keeps one school icon per user id: an existing entry is
            // kept, a missing one is added, and the map is created when none exists yet.
            HashMap<String, Bitmap> schoolIdetails = ((TopSchoolAppContext) getApplicationContext().getApplicationContext()).getUserSpecificSchoolIconDetails();

            if (schoolIdetails != null) {
                Bitmap schoolidata = schoolIdetails.get(userId);
                if (schoolidata == null) {
                    schoolIdetails.put(userId, schoolIcon.get(0));
                    ((TopSchoolAppContext) getApplicationContext().getApplicationContext()).setUserSpecificSchoolIconDetails(schoolIdetails);
                }

            } else {
                HashMap<String, Bitmap> schoolicon = new HashMap<>();
                schoolicon.put(userId, schoolIcon.get(0));
                ((TopSchoolAppContext) getApplicationContext().getApplicationContext()).setUserSpecificSchoolIconDetails(schoolicon);
            }

        }
        try {

            // The profile picture falls back to the school icon when none is saved; an exception
            // from either lookup is printed and the picture is left unset.
            ArrayList<Bitmap> userbitmap = Utility.getFromSdcard(userNameFromUserid + " Profile Pic", userNameFromUserid);
            if (userbitmap != null && userbitmap.size() != 0) {
                actionBarProfilePic.setImageBitmap(userbitmap.get(0));
            } else {
                actionBarProfilePic.setImageBitmap(schoolIcon.get(0));
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first; Main is then started for the same user
        // with flags that clear activities above it and keep it out of the history stack.
        super.onBackPressed();
        Intent intent = new Intent(this, Main.class);
        intent.putExtra("USER_ID", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * Needs at least one stored notification: the last row returned by getAllNotificationDetaile
     * is treated as the latest, and an empty list throws. The attachment button's icon and
     * visibility and both click handlers are set after dialog.show, on views already inside the
     * dialog.
     */
    public void displayDialogForNptitification() {

        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.notification_detail_display, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        dialog = alertDialogBuilder.create();

        dialog.setView(v);

        TextView message = v.findViewById(R.id.notification_detail_text);
        TextView textDate = v.findViewById(R.id.notification_date_text);

        ImageView imageView = v.findViewById(R.id.close_popup_button);
        Button attachment = v.findViewById(R.id.attachement_button_popup);


        notification = new ArrayList<>();

        notification = notificationHelper.getAllNotificationDetaile();

        String filename = notification.get(notification.size() - 1).getFile_attach();
        Log.d("File Name", "" + filename);

        // null, "0", "null" and "" all mean no attachment, so the button is hidden and only the
        // text and date are shown.
        if (filename == null || filename.equals("0") || filename.equals("null") || filename.equals("")) {
            attachment.setVisibility(View.INVISIBLE);
            message.setText(notification.get(notification.size() - 1).getNotificationDetails());
            textDate.setText(notification.get(notification.size() - 1).getCreatedDTTM());
            dialog.show();
        } else {
            String fileAttach = "";
            // For links on the S3 host the local name is the last path segment: a link ending in
            // report.pdf gives base name report and extension pdf, rejoined as report.pdf. Any
            // other value is already a file name relative to the app's own download URL.
            if (filename.contains(Constants.AMAZON_S3_URL)) {
                fileAttach = FilenameUtils.getBaseName(filename);
                fileAttach = fileAttach + "." + FilenameUtils.getExtension(filename);
            } else {
                fileAttach = filename;
            }
            message.setText(notification.get(notification.size() - 1).getNotificationDetails());
            textDate.setText(notification.get(notification.size() - 1).getCreatedDTTM());


            // The dialog is shown in both branches, so every latest notification pops up.
            dialog.show();

            String extPath = "/sdcard/Topschool_Docs";
            File checkfile = new File(extPath, fileAttach);
            // An attachment already saved locally gets the saved icon, otherwise the download
            // icon.
            if (checkfile.exists()) {
                attachment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.attachmentsave, 0);
            } else {
                attachment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.attach, 0);
            }

            // Re-checks the same sentinel values; since filename is non-null here, the button is
            // shown for any other value.
            if ("null".equals(notification.get(notification.size() - 1).getFile_attach()) || "0".equals(notification.get(notification.size() - 1).getFile_attach()) || "".equals(notification.get(notification.size() - 1).getFile_attach())) {
                attachment.setVisibility(View.INVISIBLE);
            } else {
                attachment.setVisibility(View.VISIBLE);
            }

        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        attachment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The link and local name are worked out again the same way as above; a relative
                // name is appended to the dynamic URL built in onCreate to form the download link.
                String downloadLink = notification.get(notification.size() - 1).getFile_attach();
                webServiceComm = new WebServiceComunicator(NotificationMainScreen.this);
                String fileAttach = "";
                if (downloadLink.contains(Constants.AMAZON_S3_URL)) {
                    fileAttach = fileAttach + notification.get(notification.size() - 1).getFile_attach();
                    fileAttach = FilenameUtils.getBaseName(fileAttach);
                    fileAttach = fileAttach + "." + FilenameUtils.getExtension(downloadLink);
                } else {
                    fileAttach = notification.get(notification.size() - 1).getFile_attach();
                    downloadLink = getDynamicURl + notification.get(notification.size() - 1).getFile_attach();
                }

                final String urlPath = downloadLink;
                final String filename = fileAttach;
                // Ends the click with no message when the name would resolve outside the documents
                // folder.
                if (!isInsideFolder(destination, filename)) {
                    return;
                }
                String extPath = "/sdcard/Topschool_Docs";
                File checkfile = new File(extPath, filename);
                if (checkfile.exists()) {

                    try {
                        // The MIME type comes from the file extension; an unknown extension gives
                        // a null type.
                        String extension = FilenameUtils.getExtension(destination + "/" + filename);

                        Intent intent = new Intent();
                        intent.setAction(android.content.Intent.ACTION_VIEW);

                        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        // The file is shared as a content URI with authority package name +
                        // ".provider", and the viewer is granted read permission for that URI.
                        intent.setDataAndType(FileProvider.getUriForFile(NotificationMainScreen.this, getApplicationContext().getPackageName() + ".provider", new File(destination + "/" + filename)), type);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Opened from this screen through the app's FileProvider; any failure, such
                        // as no viewer for the type, is ignored.
                        NotificationMainScreen.this.startActivity(intent);
                    } catch (Exception e) {

                    }

                } else {
                    // Not saved yet: asks before downloading; choosing no does nothing.
                    new AlertDialog.Builder(NotificationMainScreen.this)
                            .setTitle("Download Attachment")
                            .setMessage("Do you want to Download the Attachment?")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    String status = Utility.getInternetStatus(NotificationMainScreen.this);
                                    // Downloads only when the connection status is WIFI or MOBILE;
                                    // the save runs on a new thread so the network and file work
                                    // stay off the main thread.
                                    if ("WIFI".equals(status) || "MOBILE".equals(status)) {
                                        Toast.makeText(NotificationMainScreen.this, "Downloading Attachment...", Toast.LENGTH_LONG).show();
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                webServiceComm.saveDownloadedAttachments(urlPath, destination, filename);
                                            }

                                        }).start();

                                    } else {
                                        Toast.makeText(NotificationMainScreen.this, "Please check internet connection", Toast.LENGTH_LONG).show();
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

    /**
     * Canonicalises both paths so that .. segments and symbolic links are resolved, then requires
     * the result to lie under base followed by a separator: a.pdf passes, ../a.pdf fails. Any
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(String base, String name) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String path = new File(base, name).getCanonicalPath();
            return path.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
