package com.eldator.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.eldator.constants.Constants;
import com.eldator.services.WebService;
import com.eldator.topschool.R;
import com.eldator.topschool.attendence.AttendenceBean;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.drawer.DrawerItem;
import com.eldator.topschool.eventcalender.EventBean;
import com.eldator.topschool.gallery.GalleryNameBean;
import com.eldator.topschool.notification.NotificationBean;
import com.eldator.topschool.notification.NotificationDBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: date texts, the user's school records in the config table, images kept on
 * external storage, network state, server addresses and keys, analytics and reminders.
 */
public class Utility {

    /** The day-first 12-hour text the date and time pickers write, e.g. "05-03-2024 02:30 PM". */
    private static final String PICKER_DATE_TIME = "dd-MM-yyyy hh:mm a";
    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String APP_DATE = "dd-MM-yyyy";
    /** Calendar and album upload dates, with English month names, e.g. "05-January-2024". */
    private static final String CALENDER_DATE = "dd-MMMM-yyyy";
    /** Folder under external storage that holds the saved icons, pictures and albums. */
    private static final String IMAGES_FOLDER = "Topschool_Images";

    // ---------------------------------------------------------------- dates

    private static Date parse(String text, String pattern) {
        return parse(text, pattern, Locale.getDefault());
    }

    public static Date parse(String text, String pattern, Locale locale) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return format(date, pattern, Locale.getDefault());
    }

    private static String format(Date date, String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /** The text in outPattern when one of inPatterns reads it, else the text unchanged. */
    private static String reformat(String text, String outPattern, String... inPatterns) {
        for (String inPattern : inPatterns) {
            Date date = parse(text, inPattern);
            if (date != null) {
                return format(date, outPattern);
            }
        }
        return text;
    }

    /**
     * A picker date-time ("dd-MM-yyyy hh:mm a") in the app's display form
     * (Constants.patternMmmDYyHhMm); any other text, such as a server time
     * "yyyy-MM-dd HH:mm:ss", is returned as it is.
     */
    public static String getDateAndTimeformat(String dateTime) {
        return reformat(dateTime, Constants.patternMmmDYyHhMm, PICKER_DATE_TIME);
    }

    /** Display form (Constants.patternMmmDYyHhMm) of a display, picker or server date-time. */
    public static String getNotesDateAndTimeformat(String dateTime) {
        return reformat(dateTime, Constants.patternMmmDYyHhMm, Constants.patternMmmDYyHhMm, PICKER_DATE_TIME, SERVER_DATE_TIME);
    }

    public static String getShortDateTime(String createdDTTM) {
        return reformat(createdDTTM, "dd MMM hh:mm a", Constants.patternMmmDYyHhMm, PICKER_DATE_TIME, SERVER_DATE_TIME);
    }

    /** Server date "yyyy-MM-dd" as "dd-MM-yyyy". */
    public static String changeDateFormat(String date) {
        return reformat(date, APP_DATE, SERVER_DATE);
    }

    public static String changeDate(String paidDate) {
        return reformat(paidDate, "dd MMM yyyy", SERVER_DATE);
    }

    /**
     * Server date as "dd-MMMM-yyyy" with English month names, which getListBetweenDates and the
     * gallery's album sort read whatever the device language.
     */
    public static String changeDateForCalender(String serverDate) {
        Date date = parse(serverDate, SERVER_DATE);
        return date == null ? serverDate : format(date, CALENDER_DATE, Locale.ENGLISH);
    }

    public static String changeDateForFeedBack(String createdDate) {
        return reformat(createdDate, "dd MMM yyyy hh:mm a", SERVER_DATE_TIME, SERVER_DATE);
    }

    public static String changeDateFormateOfArticle(String isoDate) {
        return reformat(isoDate, "dd MMM yyyy", SERVER_DATE);
    }

    /** Calendar cell tag ("dd-MMM-yyyy") as the date part of a reminder's display form. */
    public static String changeDateFormateOfReminder(String dateMonthYear) {
        Date date = selectedEventDate(dateMonthYear);
        return date == null ? dateMonthYear : format(date, "MMM d ''yy");
    }

    /** Date part of a reminder's display form ("MMM d ''yy") as "dd-MM-yyyy", like the grid cells. */
    public static String getConvertedDateForReminder(String date) {
        return reformat(date, APP_DATE, "MMM d ''yy");
    }

    /** Holiday key date ("d-MMM-yyyy") as "dd-MM-yyyy". */
    public static String getSimpleDate(String date) {
        return reformat(date, APP_DATE, "d-MMM-yyyy", SERVER_DATE);
    }

    /** Month name of a holiday record's property "<userId>_<d-MMM-yyyy>". */
    public static String returnsMonthName(String userId, String date) {
        String day = date.substring(date.indexOf("_") + 1);
        return reformat(day, "MMMM", "d-MMM-yyyy");
    }

    /** Calendar cell tag ("dd-MMM-yyyy", with the English month names the grid writes) as a date. */
    public static Date selectedEventDate(String dateMonthYear) {
        return parse(dateMonthYear, "dd-MMM-yyyy", Locale.ENGLISH);
    }

    /**
     * The grade part of a class name, as the class lists match it: the text before the first "-"
     * ("8th-A" gives "8th"), or the first two parts after a "Grade" prefix ("Grade-VIII-A" gives
     * "Grade-VIII").
     */
    public static String getGradeOfClass(String className) {
        String[] parts = className.split("-");
        if (parts.length > 1 && parts[0].trim().equalsIgnoreCase("Grade")) {
            return parts[0] + "-" + parts[1];
        }
        return parts[0];
    }

    /** Every date from start to end (as changeDateForCalender writes them), both included. */
    public static ArrayList<Date> getListBetweenDates(String start, String end) {
        ArrayList<Date> dates = new ArrayList<Date>();
        Date startDate = parse(start, CALENDER_DATE, Locale.ENGLISH);
        Date endDate = parse(end, CALENDER_DATE, Locale.ENGLISH);
        if (startDate == null || endDate == null) {
            return dates;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        while (!calendar.getTime().after(endDate)) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    public static String getCurruntDate() {
        return format(new Date(), APP_DATE);
    }

    public static String getCurruntTime() {
        return format(new Date(), "hh:mm a");
    }

    public static String getFeedbackDateTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** "5-3-2024" gives {"5", "3", "2024"}. */
    public static String[] getDateSpecificArray(String date) {
        return date.trim().split("-");
    }

    /** "02:30 PM" gives {"02", "30", "PM"}. */
    public static String[] getTimeSpecificArray(String time) {
        return time.trim().split("[: ]+");
    }

    /** The hour of the day of a 12-hour time split by getTimeSpecificArray: {"06", "45", "PM"} gives 18. */
    public static int getHourOfDay(String[] time) {
        return Integer.parseInt(time[0]) % 12 + ("PM".equals(time[2]) ? 12 : 0);
    }

    /** Calendar.DAY_OF_WEEK as the timetable page: Monday 0 ... Sunday 6. */
    public static int getCalenderDayOfWeek(int calendarDayOfWeek) {
        return (calendarDayOfWeek + 5) % 7;
    }

    // ---------------------------------------------------------------- the user's records

    private static String configValue(Context context, String property) {
        return new ConfigHelper(context).fetchRecordsByProperty(property).getValue();
    }

    /** School id of the user; without a user id, the last school id stored. */
    public static String getSchoolIdDetails(Context context, String userId) {
        String schoolId = userId == null ? null : configValue(context, userId + "_" + Constants.SCHOOL_ID_INFO);
        return schoolId != null ? schoolId : configValue(context, Constants.SCHOOL_ID_INFO);
    }

    /** Login name stored for the user id. */
    public static String getUserNameFromUserid(Context context, String userId) {
        return userId == null ? null : configValue(context, userId);
    }

    public static String getSchoolnameByUserId(Context context, String userId) {
        ConfigHelper configHelper = new ConfigHelper(context);
        String schoolName = configHelper.fetchRecordsByProprtyType(
                getUserNameFromUserid(context, userId) + "_" + Constants.SCHOOL_AND_USERNAME).getValue();
        if (schoolName == null) {
            schoolName = configHelper.fetchRecordsByProprtyType(
                    getSchoolIdDetails(context, userId) + "_" + Constants.SCHOOL_AND_USERNAME).getValue();
        }
        return schoolName;
    }

    public static String getSchoolIconKey(Context context, String userId) {
        return configValue(context, userId + "_" + Constants.SCHOOL_ICON_URL_KEY_INFO);
    }

    public static String getAdsDisplayStatus(Context context) {
        return configValue(context, Constants.ADS_DISPLAY_STATUS);
    }

    public static String[] getSchoolNameList(ArrayList<ConfigBean> schoolNames) {
        String[] names = new String[schoolNames.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = schoolNames.get(i).getValue();
        }
        return names;
    }

    // ---------------------------------------------------------------- server addresses and keys

    /** The school's own host, "https://<url key>.campus-portal.example/", that relative file paths follow. */
    public static String createDynamicURL(Context context, String userId) {
        String urlKey = configValue(context, userId + "_" + Constants.SCHOOL_URL_KEY_INFO);
        return WebService.serverUrl("https://" + urlKey + ".campus-portal.example/");
    }

    /** The article feed of the user's school. */
    public static String getMainArticlePostUrlString(String userId, String schoolId) {
        return WebService.serverUrl("https://app.campus-portal.example/wp-json/wp/v2/posts?sid=" + schoolId + "&uid=" + userId);
    }

    /** The "applicationid" a per-user request carries: a digest of the app's id and the user id. */
    public static String GetApplicationKey(Context context, String userId) {
        return digest(context.getPackageName() + ":" + userId);
    }

    /** The "applicationKey" a login-type request carries: a digest of its function and school. */
    public static String GetApplicationKeyMainAuth(String funName, String schoolName) {
        return digest(funName + ":" + schoolName);
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return text;
        }
    }

    // ---------------------------------------------------------------- network

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** "WIFI" or "MOBILE" for the connected network, "" when offline. */
    public static String getInternetStatus(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    public static boolean getInternetStatusboolean(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnectingToInternet(Context context) {
        return getInternetStatusboolean(context);
    }

    public static void enablewifiForDevice(Context context, boolean enable) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Turns mobile data on or off through the hidden service call; failures are only logged. */
    public static void enableMobileDatForDevice(Context context, boolean enable) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Field serviceField = manager.getClass().getDeclaredField("mService");
            serviceField.setAccessible(true);
            Object service = serviceField.get(manager);
            Method setEnabled = service.getClass().getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
            setEnabled.setAccessible(true);
            setEnabled.invoke(service, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // ---------------------------------------------------------------- images on external storage

    private static File imagesDir(String folder) {
        return new File(Environment.getExternalStorageDirectory(), IMAGES_FOLDER + "/" + folder);
    }

    private static ArrayList<File> imageFiles(File dir) {
        ArrayList<File> files = new ArrayList<File>();
        File[] listed = dir.listFiles();
        if (listed != null) {
            Arrays.sort(listed, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return compareImageFiles(a, b);
                }
            });
            for (File file : listed) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /** Saved "image_<n>" files in number order; any other names by path. */
    private static int compareImageFiles(File a, File b) {
        String x = a.getName();
        String y = b.getName();
        if (x.startsWith("image_") && y.startsWith("image_") && x.length() != y.length()) {
            return x.length() - y.length();
        }
        return a.compareTo(b);
    }

    public static void saveBitmap(File dir, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The pictures saved in a folder (e.g. "<user> School Icon"); empty when there are none. */
    public static ArrayList<Bitmap> getFromSdcard(String folderName, String userId) {
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (File file : imageFiles(imagesDir(folderName))) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        return bitmaps;
    }

    public static ArrayList<Bitmap> getAlbumImagesFromSdcard(String storagePath, String userId) {
        return getFromSdcard(storagePath, userId);
    }

    /** Saves the school icon where getFromSdcard("<user> School Icon", userId) reads it. */
    public static void saveSchoolIconInSdCard(Context context, GalleryNameBean galleryBean, String userId) {
        saveBitmap(imagesDir(getUserNameFromUserid(context, userId) + " School Icon"), "school_icon.png", galleryBean.getImageBitmap());
    }

    /** Saves the student's images in "<user> Images". */
    public static void saveImagesInSdCard(Context context, ArrayList<GalleryNameBean> images, String userId) {
        File dir = imagesDir(getUserNameFromUserid(context, userId) + " Images");
        for (int i = 0; i < images.size(); i++) {
            saveBitmap(dir, "image_" + i + ".png", images.get(i).getImageBitmap());
        }
    }

    /** Saves an album's images in "<user> Albums/<album>". */
    public static void saveAlbumImagesInSDCard(Context context, String userId, String albumName, ArrayList<GalleryNameBean> images) {
        File dir = imagesDir(albumFolder(context, userId, albumName));
        for (int i = 0; i < images.size(); i++) {
            saveBitmap(dir, "image_" + i + ".png", images.get(i).getImageBitmap());
        }
    }

    private static String albumFolder(Context context, String userId, String albumName) {
        String userName = getUserNameFromUserid(context, userId);
        return Constants.STUDENT_IMAGES.equals(albumName) ? userName + " Images" : userName + " Albums/" + albumName;
    }

    /** True when the album's images are already saved for the user. */
    public static boolean compareSdcard(String albumName, String userId, Context context) {
        return !imageFiles(imagesDir(albumFolder(context, userId, albumName))).isEmpty();
    }

    /** File URIs of the first count saved images of an album; a slot is null when no file is there. */
    public static String[] getSDCardImagesUrl(Context context, String userId, int count, String albumName) {
        String[] urls = new String[count];
        ArrayList<File> files = imageFiles(imagesDir(albumFolder(context, userId, albumName)));
        for (int i = 0; i < count && i < files.size(); i++) {
            urls[i] = "file://" + files.get(i).getAbsolutePath();
        }
        return urls;
    }

    /** File URIs of up to max image files in a folder under external storage (e.g. the attachments). */
    public static ArrayList<String> getAttachmentImagesUrlsFromSdcard(String folder, String userId, int max) {
        ArrayList<String> urls = new ArrayList<String>();
        for (File file : imageFiles(new File(Environment.getExternalStorageDirectory(), folder))) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (urls.size() < max && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                urls.add("file://" + file.getAbsolutePath());
            }
        }
        return urls;
    }

    // ---------------------------------------------------------------- menus, attendance, analytics, reminders

    /** The drawer rows, in the order Main.displayScreen numbers them (0 to 17). */
    public static List<DrawerItem> getDefaultmenuList(Context context) {
        List<DrawerItem> items = new ArrayList<DrawerItem>();
        items.add(new DrawerItem(context.getString(R.string.notification_menu), R.drawable.messages_icon));
        items.add(new DrawerItem("Reminder", R.drawable.reminder));
        items.add(new DrawerItem(context.getString(R.string.fees_menu), R.drawable.doc));
        items.add(new DrawerItem("Attendance", R.drawable.activity));
        items.add(new DrawerItem(context.getString(R.string.holiday_menu), R.drawable.timetable));
        items.add(new DrawerItem("Profile Picture", R.drawable.student_avatar));
        items.add(new DrawerItem(context.getString(R.string.timetable_menu), R.drawable.timetable));
        items.add(new DrawerItem(context.getString(R.string.results), R.drawable.report_card));
        items.add(new DrawerItem("Calendar", R.drawable.reminder));
        items.add(new DrawerItem("Settings", R.drawable.detailschool));
        items.add(new DrawerItem("Log Out", R.drawable.blank_user));
        items.add(new DrawerItem("About Us", R.drawable.topschool_app_icon));
        items.add(new DrawerItem("Help Tutorial", R.drawable.app_help));
        items.add(new DrawerItem("App Help", R.drawable.app_help));
        items.add(new DrawerItem("Articles", R.drawable.books));
        items.add(new DrawerItem("Track School Bus", R.drawable.webicon));
        items.add(new DrawerItem("About School", R.drawable.detailschool));
        items.add(new DrawerItem("Change Language", R.drawable.webportal_icon));
        return items;
    }

    public static ArrayList<Integer> getDefaultHelpImages() {
        return new ArrayList<Integer>(Arrays.asList(R.drawable.app_help));
    }

    public static Animation getAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.anim_rotate);
    }

    private static String percent(String part, String total) {
        try {
            float days = Float.parseFloat(total);
            return days == 0 ? "0" : String.format(Locale.ROOT, "%.1f", Float.parseFloat(part) * 100 / days);
        } catch (Exception e) {
            return "0";
        }
    }

    /** Share of present days, in per cent. */
    public static String getPresentValue(AttendenceBean bean) {
        return percent(bean.getPresentValue(), bean.getTotalDays());
    }

    /** Share of absent days, in per cent. */
    public static String getAbsentValue(AttendenceBean bean) {
        return percent(bean.getAbscentValue(), bean.getTotalDays());
    }

    /** Google Analytics is not rebuilt here: the hit is written to the log. */
    public static void sendAnalytics(Context context, String screenName, String category, String action, String label) {
        Log.i("Analytics", screenName + " | " + category + " | " + action + " | " + label);
    }

    /** Alarm at 08:00 on the events' date, handled by ReminderBrodcast (extras EVENT_LIST, USER_ID). */
    public static void setReminderForAnEvent(Context context, ArrayList<EventBean> events, String userId) {
        if (events == null || events.isEmpty()) {
            return;
        }
        Date date = parse(events.get(0).getEventDate(), SERVER_DATE);
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            return;
        }
        // Named by class name: the receiver's screens must not hold this shared class out of the build.
        Intent intent = new Intent().setClassName(context, "com.eldator.topschool.reminder.ReminderBrodcast");
        intent.putExtra("EVENT_LIST", events);
        intent.putExtra("USER_ID", userId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) (date.getTime() / 1000),
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /** Marks the notifications read in the notification table. */
    public static void updateReadCountForNotification(Context context, ArrayList<NotificationBean> notifications) {
        for (NotificationBean bean : notifications) {
            bean.setIsRead(1);
        }
        new NotificationDBHelper(context).updateNotificationRead(notifications);
    }
}
