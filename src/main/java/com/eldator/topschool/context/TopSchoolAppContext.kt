/*
 * Holds process-wide mutable state that screens share: reminder buttons and date/time strings,
 * nested maps of fees, timetables, photos and messages, and counters. Android creates it before
 * any activity. attachBaseContext enables multidex first. onCreate then sets up Stetho, starts
 * Koin with the network and data modules, and installs ACRA crash reporting with a custom sender.
 * Analytics trackers are built lazily by getTracker and cached per TrackerName, so each kind is
 * created at most once per instance. The fields are plain vars that callers read and assign
 * directly.
 */
package com.eldator.topschool.context

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.widget.Button

import androidx.multidex.MultiDex

import com.facebook.stetho.Stetho
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.eldator.notifications.di.dataModule
import com.eldator.notifications.di.networkModule
import com.eldator.topschool.ACRAReportSender
import com.eldator.topschool.R
import com.eldator.topschool.attendence.AttendenceBean
import com.eldator.topschool.configuration.ConfigBean
import com.eldator.topschool.configuration.StudentBean
import com.eldator.topschool.fees.FeesDeatilBean
import com.eldator.topschool.fees.FeesReminderBean
import com.eldator.topschool.fees.PaidDetailsBean
import com.eldator.topschool.menu.MessageBean
import com.eldator.topschool.results.ResultDetailBean
import com.eldator.topschool.results.UserExampBean
import com.eldator.topschool.timetable.TimetableBean

import org.acra.ACRA
import org.acra.annotation.ReportsCrashes
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

@ReportsCrashes(
        formKey = "")
class TopSchoolAppContext : Application() {
    public var newReminderDateButton: Button? = null
    public var notes_reminderTimeButton: Button? = null
    public var notes_reminderDateButton: Button? = null
    public var reminderButton: Button?=null
    public var reminderTimeButton: Button? = null
    public var newReminderTimeButton: Button? = null
    public var reminderDate: String?=null
    public var reminderTime: String?=null
    public var schoolName: String? = null
    public var gcmId: String? = null
    private val PROPERTY_ID = "UA-00000000-0"
    private val TAG = "MyApp"
    var resultDetailBean: ArrayList<ResultDetailBean>? = null
    var feesDetailsList: ArrayList<FeesDeatilBean>? = null
    var timetablehashMap: HashMap<String, ArrayList<TimetableBean>>? = null
    var userExampBean: ArrayList<UserExampBean>? = null
    var messageList: ArrayList<MessageBean>? = null
    var announcementMessageList: ArrayList<MessageBean>? = null
    var specificMessageList: ArrayList<MessageBean>? = null
    var allMessageBean: ArrayList<MessageBean>? = null
    var attendDateList: ArrayList<String>? = null
    var schoolnameList: ArrayList<ConfigBean> = ArrayList()
    var attendenceDetails: ArrayList<AttendenceBean>? = null
    var sdCardBitMapList: ArrayList<Bitmap>? = null
    var bitMapList: ArrayList<Bitmap>? = null
    var isOtpScreenFlag: Boolean = false
    /**
     * Nested maps have a String outer key and a String inner key, and they stay null until some
     * caller assigns them.
     */
    var userwiseFeesReminderHashMap: HashMap<String, HashMap<String, FeesReminderBean>>? = null
    var userSpecificFeesDetails: HashMap<String, ArrayList<FeesDeatilBean>>? = null
    var userWisepaidFeesHashMap: HashMap<String, HashMap<String, ArrayList<PaidDetailsBean>>>? = null
    var userSpecificAlbumhashmap: HashMap<String, HashMap<String, ArrayList<Bitmap>>>? = null
    var userSpecificPhotoDetails: HashMap<String, ArrayList<Bitmap>>? = null
    var userprofilePichashmap: HashMap<String, Bitmap>? = null
    var userSpecificSchoolIconDetails: HashMap<String, Bitmap>? = null
    var userSpecificTimeTable: HashMap<String, HashMap<String, ArrayList<TimetableBean>>>? = null
    var totalAssignFees: Float=0.toFloat()
    /**
     * These counters start at 1, not 0, so a read before any update gives 1.
     */
    var countAnnValue = 1
    var countHWValue = 1
    var countSMValue = 1
    var weeklyHolidayRecord: ArrayList<String>? = null
    var attendancerecord: ArrayList<ConfigBean>? = null
    var studentDetails: ArrayList<StudentBean>? = null
    /**
     * Filled only by getTracker. Nothing here ever removes an entry.
     */
    var mTrackers = HashMap<TrackerName, Tracker>()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // be loaded by the time Stetho, Koin and ACRA are touched.
        MultiDex.install(base)
    }

    enum class TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    override fun onCreate() {
        super.onCreate()
        println("Application created")
        Stetho.initializeWithDefaults(this)

        // start Koin!
        startKoin {
            // Level.NONE turns off Koin's own log output.
            androidLogger(Level.NONE)
            // Android context
            androidContext(this@TopSchoolAppContext)
            // modules
            modules(listOf(networkModule, dataModule))

        }
        // A failure anywhere in crash-reporter setup is caught and printed, so startup continues
        // without crash reporting.
        try {
            ACRA.init(this)
            val reportSender = ACRAReportSender("crash-reports@mail.example", "PASSWORD_PLACEHOLDER", applicationContext)
            // This replaces ACRA's default sender. It must follow ACRA.init, because the error
            // reporter is only set up by init.
            ACRA.getErrorReporter().setReportSender(reportSender)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Synchronizing on the instance stops two threads from both missing the cache and creating
     * duplicate trackers for one key.
     */
    @Synchronized
    fun getTracker(trackerId: TrackerName): Tracker? {
        if (!mTrackers.containsKey(trackerId)) {

            val analytics = GoogleAnalytics.getInstance(this)
            var t: Tracker? = null
            // APP_TRACKER and ECOMMERCE_TRACKER, through else, are both built from the XML config.
            // For example, a first call with ECOMMERCE_TRACKER creates a second Tracker from the
            // same config, stored under its own key. GLOBAL_TRACKER uses the property id instead.
            when (trackerId) {
                TrackerName.APP_TRACKER ->{ t = analytics.newTracker(R.xml.app_tracker)
                }
                TrackerName.GLOBAL_TRACKER -> {    t = analytics.newTracker(PROPERTY_ID)
                }
                else -> t = analytics.newTracker(R.xml.app_tracker)
            }
            mTrackers.put(trackerId, t)//storing the value of t in a hashmap

        }
        // Once a key is stored, later calls skip creation and return this cached tracker.
        return mTrackers[trackerId]
    }
    companion object {
        var GENERAL_TRACKER = 0
    }

}
