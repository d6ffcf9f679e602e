/*
 * Gives the app one definition for each storage key, server function name, type code, folder name,
 * colour and date pattern that screens, the notification store and the server client share. Every
 * static field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it, and a changed value takes effect only in classes that are rebuilt. Keys match as
 * exact, case-sensitive strings, so renaming one leaves values stored under the old spelling
 * unreachable.
 */
package com.eldator.constants;

/**
 * The app's shared constants: config-table keys, menu and notification type codes, push message
 * types, server function names, date patterns and display values. A value that no caller implies
 * is the constant's own name in lower case, except the report-card exam ids, which are numbers like
 * the server's term ids; the stand-in server answers to the same strings.
 */
public class Constants {

    public static final String ABOUT_US_MENU = "about_us_menu";
    public static final String ABSENT_FUNCTION_NAME = "absent_function_name";
    public static final String ABSENT_NOTIFICATION = "absent_notification";
    public static final String ABSENT_RECORDS = "absent_records";
    public static final String ACDEMIC_YEAR_DETAILS = "acdemic_year_details";
    /**
     * A #RRGGBB hex colour string, the form android.graphics.Color.parseColor accepts; it is kept
     * as text rather than an int colour, so it must be parsed before use, as must
     * DASHBORD_BACKGROUND.
     */
    public static final String ACTIONBAR_BACKGROUND = "#2196f3";
    public static final String ADS_DISPLAY_STATUS = "ads_display_status";
    public static final String ALBUM_DETAILS = "album_details";
    public static final String ALBUM_DETAILS_BY_USER = "album_details_by_user";
    public static final String ALBUM_IMAGES_FUNCTION_NAME = "album_images_function_name";
    public static final String ALL_FEEDBACK_FUNCTION = "all_feedback_function";
    /**
     * Holds a host and path with no scheme, so an address built from it needs one added in front.
     */
    public static final String AMAZON_S3_URL = "s3.amazonaws.com/example-attachments";
    /**
     * This, HOMEWORK_TOPIC and STUDENT_SPECIFIC_TOPIC are title-case text, one with a space,
     * unlike the lower-case keys, so they match or show only exactly as written.
     */
    public static final String ANNOUNCEMENT_TOPIC = "Announcement";
    public static final String APP_HELP_VALUE = "app_help_value";
    public static final String APP_SHORTCUT_FLAG = "app_shortcut_flag";
    /**
     * The same folder name as appDir without its leading slash, and as the literal in
     * getDocsLocation, so a rename has to change all three to keep attachments in one folder.
     */
    public static final String ATTACHMENT_FOLDER_NAME = "Topschool_Docs";
    public static final String ATTACHMENT_IMAGES = "Attachments";
    public static final String ATTENDENCE_FUNCTION_NAME = "attendence_function_name";
    public static final String CALENDAR_COLOLBY_EVENTID = "calendar_cololby_eventid";
    public static final String CALENDAR_TITLE = "calendar_title";
    public static final String CALENDER_COLOR = "calender_color";
    public static final String CALENDER_DETAILS = "calender_details";
    public static final String CALENDER_EVENT_DETAILS = "calender_event_details";
    public static final String CALENDER_FUNCTION = "calender_function";
    public static final String CALL_BLOCK_STUDENT = "call_block_student";
    public static final String CALL_FEES_UPDATE = "call_fees_update";
    public static final String CALL_FROM_ALBUMS = "call_from_albums";
    public static final String CALL_FROM_IMAGES = "call_from_images";
    public static final String CALL_GALLERY_UPDATE = "call_gallery_update";
    public static final String CALL_PROFILE_PIC_UPDATE = "call_profile_pic_update";
    public static final String CALL_TIMETABLE_UPDATE = "call_timetable_update";
    public static final String CLASS_DIV_ID = "class_div_id";
    public static final String CLASS_TEST_MENU = "class_test_menu";
    public static final String CLASS_TEST_NOTIFICATION = "class_test_notification";
    /**
     * Co-scholastic exam ids run term 1 = "4", term 2 = "5", annual = "6", each three above the
     * matching scholastic id, so all six ids are distinct.
     */
    public static final String CO_SCHOLASTIC_ANNUAL_ID = "6";
    public static final String CO_SCHOLASTIC_REPORT_FUN = "co_scholastic_report_fun";
    public static final String CO_SCHOLASTIC_TERM_1_ID = "4";
    public static final String CO_SCHOLASTIC_TERM_2_ID = "5";
    public static final String DASHBORD_BACKGROUND = "#1565c0";
    public static final String DATEWISE_GALLERY_FLAG = "datewise_gallery_flag";
    /**
     * Compared as text: getUnreadGeneralNotifications turns its int isRead into
     * String.valueOf(isRead), so passing this 0 counts rows whose is_read_value column holds
     * exactly "0".
     */
    public static final int DB_NOTIFICATION_UNREAD = 0;
    public static final String DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID = "default_previous_academic_year_id";
    public static final String DISPLAY_OTP_SCREEN = "display_otp_screen";
    public static final String EVENT_DATA = "event_data";
    public static final String EVENT_DATES = "event_dates";
    /**
     * SUCESS (1) and FAILURE (2) are plain int result codes, and zero matches neither of them.
     */
    public static final int FAILURE = 2;
    public static final String FEEDBACK_MENU = "feedback_menu";
    public static final String FEEDBACK_REPLY_NOTIFICATION = "feedback_reply_notification";
    public static final String FEEDBACK_TEACHER_DETAILS = "feedback_teacher_details";
    public static final String FEEDBACK_TEACHER_NAME = "feedback_teacher_name";
    public static final String FEES_FUNCTION_NAME = "fees_function_name";
    public static final String FEES_PACKAGE_DETAILS = "fees_package_details";
    public static final String GALLERY_ALBUM_IMAGES_COUNT = "gallery_album_images_count";
    /**
     * A number kept as a string, as are the menu codes and exam ids.
     */
    public static final String GALLERY_IMAGES_LIMIT = "20";
    public static final String GALLERY_INFO = "gallery_info";
    public static final String GCM_BLOCK_USER_NOTIFICATION = "gcm_block_user_notification";
    public static final String GCM_FEES_NOTIFICATION = "gcm_fees_notification";
    public static final String GCM_GALLERY_NOTIFICATION = "gcm_gallery_notification";
    public static final String GCM_ID_DETAILS = "gcm_id_details";
    public static final String GCM_TIMETABLE_NOTIFICATION = "gcm_timetable_notification";
    public static final String GENDER_DETAILS = "gender_details";
    public static final String GET_ASSIGNED_TEACHER_FUNCTION = "get_assigned_teacher_function";
    public static final String GET_CLASSTEST_DETAILS = "get_classtest_details";
    public static final String GET_CLASSWISE_YOUTUBE_CHANNEL_DETAIL = "get_classwise_youtube_channel_detail";
    public static final String GET_EXAM_DETAILS = "get_exam_details";
    public static final String GET_REPORT_CARDFOR_APP = "get_report_cardfor_app";
    public static final String GET_WEBSITE_LINK_FUNCTION = "get_website_link_function";
    public static final String HELP_MENU = "help_menu";
    public static final String HOLIDAY_DETAILS = "holiday_details";
    public static final String HOLIDAY_MENU = "holiday_menu";
    public static final String HOMEWORK_TOPIC = "Homework";
    public static final String IMAGES_FUNCTION_NAME = "images_function_name";
    public static final String IMAGE_UPLOAD_DATE = "image_upload_date";
    public static final String IS_ACAD_UPDATED = "is_acad_updated";
    public static final String LOGIN_FUNCTION_NAME = "login_function_name";
    public static final String LOGIN_USER_BY_OTP = "login_user_by_otp";
    /**
     * Menu type codes are strings, so they match only by exact text: "01" is not MENU_HOMEWORK;
     * the six numeric codes here are all different.
     */
    public static final String MENU_ANNOUNCEMENTS = "2";
    public static final String MENU_CREATE_NOTES = "menu_create_notes";
    public static final String MENU_CUSTOM_GROUP = "7";
    public static final String MENU_GENERAL_NOTIFICATION = "4";
    public static final String MENU_HOMEWORK = "1";
    public static final String MENU_MESSAGES = "3";
    public static final String MENU_NOTIFICATIONS = "menu_notifications";
    public static final String MENU_STUDENT_ACADEMIC_YEAR_DETAILS = "menu_student_academic_year_details";
    public static final String MENU_STUDENT_DETAILS = "menu_student_details";
    public static final String MUTE_NOTIFICATION = "mute_notification";
    public static final String MUTE_SHOW_NOTIFICATION = "mute_show_notification";
    public static final String NEW_ABSENT_RECORDS = "new_absent_records";
    public static final String NEW_FEEDBACK_MSG = "new_feedback_msg";
    public static final String NEW_REPLY_FEEDBACK_FUNCTION = "new_reply_feedback_function";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the L suffix makes the whole product long arithmetic.
     */
    public static final long ONE_DAY_IN_MILLISECONDS = 24L * 60 * 60 * 1000;
    public static final String ONE_INSTANCE_LOGO = "one_instance_logo";
    public static final String PAID_FEES_BY_CATEGORY = "paid_fees_by_category";
    public static final String PAID_FEES_BY_INSTALLMENT = "paid_fees_by_installment";
    public static final String PAID_FEES_DETAILS = "paid_fees_details";
    public static final String PAID_RECEIPT_NO = "paid_receipt_no";
    public static final String PAYMENT_IND = "payment_ind";
    public static final String PROFILE_PIC_UPDATE = "profile_pic_update";
    public static final String READ_NOTIFICATIONS = "read_notifications";
    public static final String RESEND_OTP_FLAG = "resend_otp_flag";
    public static final String RESULT_FUNCTION = "result_function";
    /**
     * Scholastic ids take "1", "2" and "3" for term 1, term 2 and annual, in the same order as the
     * co-scholastic ids.
     */
    public static final String SCHOLASTIC_ANNUAL_ID = "3";
    public static final String SCHOLASTIC_REPORT_FUN = "scholastic_report_fun";
    public static final String SCHOLASTIC_TERM_1_ID = "1";
    public static final String SCHOLASTIC_TERM_2_ID = "2";
    public static final String SCHOOL_AND_USERNAME = "school_and_username";
    public static final String SCHOOL_ICON_URL_KEY_INFO = "school_icon_url_key_info";
    public static final String SCHOOL_ID_INFO = "school_id_info";
    public static final String SCHOOL_URL_KEY_INFO = "school_url_key_info";
    public static final String SETTINGS_MENU = "settings_menu";
    public static final String SIGNOUT_FUNCTION_NAME = "signout_function_name";
    public static final String SPLASH_SCREEN_FLAG = "splash_screen_flag";
    public static final String SPLASH_SCREEN_SHOWN = "1";
    public static final String STUDENT_IMAGES = "Images";
    public static final String STUDENT_SPECIFIC_TOPIC = "Student Specific";
    public static final int SUCESS = 1;
    public static final String SYNC_NOTIFICATION_FUNCTION = "sync_notification_function";
    public static final String TEACHERS_HOMEWORK = "6";
    public static final String TIMETABLE_MENU = "timetable_menu";
    public static final String TIME_TABLE_FUNCTION = "time_table_function";
    public static final String TOPSCHOOL_SCHOOLNAME_FUNCTION = "topschool_schoolname_function";
    public static final String TOPSCHOOL_SCHOOL_KEY_ID = "topschool_school_key_id";
    public static final String TOPSCHOOL_SCHOOL_NAMES = "topschool_school_names";
    public static final String TRACK_BUS_FUN = "track_bus_fun";
    public static final String USER_CREDINTIALS = "user_credintials";
    public static final String USER_CURRUNT_ACADEMIC_YEAR = "user_currunt_academic_year";
    /**
     * Its value "user_id" is lower case, unlike the "USER_ID" intent extra that the channel
     * screens pass, so the two cannot be swapped.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_ID_CRASH = "user_id_crash";
    public static final String USER_IMAGE_COUNT = "user_image_count";
    public static final String USER_MOBILE_NO = "user_mobile_no";
    public static final String USER_NEW_CREDINTIALS = "user_new_credintials";
    public static final String USER_UPDATED_ACADEMIC_YEAR = "user_updated_academic_year";
    public static final String VARIFY_USER_BY_OTP = "varify_user_by_otp";
    /**
     * Row kinds of the notification lists: 0 for the date header rows that DateViewHolder and
     * GeneralDateViewHolder bind, 1 for notification rows; a RecyclerView adapter needs a distinct
     * view type per row kind, which these are.
     */
    public static final int VIEW_TYPE_DATE_HEADER = 0;
    public static final int VIEW_TYPE_NOTIFICATION = 1;
    /**
     * Begins with a slash so it can be appended straight to a parent directory path;
     * ATTACHMENT_FOLDER_NAME is the bare form.
     */
    public static final String appDir = "/Topschool_Docs";
    /**
     * SimpleDateFormat-style pattern: dd is the zero-padded day, MMM the short month name in the
     * formatter's locale and yyyy the four-digit year.
     */
    public static final String patternDdMmmYyyy = "dd MMM yyyy";
    /**
     * hh is the 12-hour clock, 01 to 12, and a the AM/PM marker, so the time is ambiguous without
     * the marker.
     */
    public static final String patternHhMmA = "hh:mm a";
    /**
     * Two single quotes give a literal apostrophe and 'at' is literal text, so a time comes out as
     * the short month, the unpadded day, an apostrophe with a two-digit year, the word at, then
     * the 12-hour time with its marker.
     */
    public static final String patternMmmDYyHhMm = "MMM d ''yy 'at' hh:mm a";
    /**
     * HH is the 24-hour clock, and every field is zero-padded and runs from year down to minute,
     * so strings in this form sort in time order.
     */
    public static final String patternYyyyMmDdHhMm = "yyyy-MM-dd HH:mm";

    /** Status reported to the server for a notification. */
    public enum NOTIFICATION_STATUS_TYPE {
        DELIVERED,
        READ
    }
}
