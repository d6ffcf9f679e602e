/*
 * Shows a user's notifications in a searchable list, opens their attachments and refreshes the
 * list on in-app broadcasts. onCreate sets up the view model. The view model's notification
 * LiveData fills the adapter, and its updating flag shows or hides the progress bar. A click on an
 * item takes the first " -- "-separated part of its attachment string and either opens an existing
 * copy or queues DownLoadFileWorker through startOneTimeWorkManager, which opens the file when the
 * work reports it has finished. onResume registers a receiver for "newNotification" that reloads
 * the data and marks it read, and onPause unregisters it.
 */
package com.eldator.notifications

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.androidisland.ezpermission.EzPermission
import com.google.android.material.snackbar.Snackbar
import com.eldator.notifications.adapters.NotificationsAdapter
import com.eldator.notifications.helpers.BottomSpacingItemDecoration
import com.eldator.notifications.helpers.generateFilePath
import com.eldator.notifications.helpers.getFileName
import com.eldator.notifications.helpers.isOnline
import com.eldator.notifications.helpers.openFile
import com.eldator.notifications.models.NotificationModel
import com.eldator.notifications.viewmodels.NotificationsActivityViewModel
import com.eldator.notifications.workers.DownLoadFileWorker
import com.eldator.storage.getDocsLocation
import com.eldator.topschool.R
import com.eldator.utility.Utility
import org.jetbrains.anko.alert
import java.io.File

class NotificationsActivity : AppCompatActivity() {

    /**
     * Holds the receiver registered in onResume so onPause can unregister that same instance. A
     * new receiver is created on each resume.
     */
    var receiver: BroadcastReceiver? = null

    private val workManager = WorkManager.getInstance(this)
    private lateinit var viewModel: NotificationsActivityViewModel
    private lateinit var notificationsAdapter: NotificationsAdapter
    /**
     * Starts empty, so setItems in onCreate gives the adapter an empty list until the view model's
     * LiveData emits.
     */
    private var notificationList: List<NotificationModel> = ArrayList()
    private lateinit var searchView: SearchView
    private lateinit var menuItem: MenuItem


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        println("-- started NotificationsActivity")



        // The getColor overload that takes a theme needs API 23, so on older devices the action
        // bar keeps its default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.ButtonBackground,null)))
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.notification_menu)
        //setup viewModel
        viewModel = ViewModelProvider(this).get(NotificationsActivityViewModel::class.java)
        // The view model is initialised only when the USER_ID extra is present, although the
        // school id lookup runs even when it is null.
        val userID = intent.getStringExtra("USER_ID")
        val schoolId = Utility.getSchoolIdDetails(applicationContext, userID)
        userID?.let {
            viewModel.init(it,schoolId)
        }

        //observe data
        //observe local messages
        viewModel.getLocalNotifications().observe(this) {info ->
            println("new data")
            notificationList = info
            notificationsAdapter.setItems(notificationList)
            notificationsAdapter.notifyDataSetChanged()
        }

        viewModel.getIsUpdating().observe(this) { loading ->
            println("loading changed $loading")

            if (loading) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        notificationsAdapter = NotificationsAdapter()
        recyclerView.addItemDecoration(BottomSpacingItemDecoration(24))
        // The position indexes the adapter's shown items, which the search may have filtered.
        notificationsAdapter.setOnItemClickListener { view, i -> //open or download the attachment of the clicked notification
            println(i)
            val attachmentUrl = notificationsAdapter.searchableList[i].attachment
            // Keeps the text before the first " -- ", so "docs/report.pdf -- Report" gives
            // "docs/report.pdf". A null attachment gives an empty path, which is still passed on.
            val path = attachmentUrl?.split(" -- ")?.get(0) ?: ""

            // Below Android Q, writing to shared storage needs WRITE_EXTERNAL_STORAGE, so the file
            // check and the download run only inside the permission callback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                EzPermission.with(recyclerView.context)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { granted, denied, permanentlyDenied ->
                        if (granted.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            path.let { attachment ->
                                var filePath = generateFilePath(getFileName(attachment))
                                println("-- path $filePath")
                                val file = File(filePath)

                                // A file already at the generated path is opened directly, so it
                                // is not downloaded again. Otherwise the download is queued only
                                // if the device is online.
                                if (file.exists()) {
                                    //open file right away
                                    println("File exists")
                                    openFile(this,filePath)
                                } else {
                                    println("File does not exist")
                                    //confirm that the internet is available
                                    if (isOnline(this)) {
                                        Snackbar.make(window.decorView.rootView, "Downloading attachment", Snackbar.LENGTH_LONG).show()
                                        //start a workmanager
                                        this.startOneTimeWorkManager(attachment)
                                    } else {
                                        Snackbar.make(window.decorView.rootView, "Internet not available", Snackbar.LENGTH_LONG).show()
                                    }
                                }
                            }
                        } else if (denied.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                            // This covers only a plain denial; a permanent denial shows nothing.
                            // OK calls the overridden onBackPressed, which collapses an open
                            // search before it leaves the screen.
                            this.alert(getString(R.string.required_storage_permission)) {
                                positiveButton(recyclerView.resources.getString(android.R.string.ok)) { this@NotificationsActivity.onBackPressed() }
                            }.show()
                        }
                    }
            } else {
                // On Q and above there is no permission request or existence check. Since path is
                // never null, a download is queued on every click.
                path?.let {attachment ->
                    this.startOneTimeWorkManager(attachment)
                }
            }

        }
        recyclerView.adapter = notificationsAdapter
        notificationsAdapter.setItems(notificationList)

        //update local message data
        viewModel.markNotificationsAsRead()
    }


    /**
     * Queues a single DownLoadFileWorker run with the attachment URL as input, then watches that
     * request to open the downloaded file. The file name is worked out up front so the observer
     * can rebuild the path once the work ends.
     */
    fun startOneTimeWorkManager(attachmentUrl: String) {
        val fileName = getFileName(attachmentUrl)
        // With a CONNECTED constraint, WorkManager holds the work until a network is available, so
        // the request can wait rather than fail when offline.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val data = Data.Builder()
        data.putString("attachmentUrl",attachmentUrl)

        val myWorkRequest = OneTimeWorkRequest.Builder(DownLoadFileWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data.build())
            .build()

        workManager.enqueue(myWorkRequest)
        // The observer is tied to this activity. Updates arrive only while it is started and stop
        // once it is destroyed, so a download that ends after the screen closes does not open the
        // file.
        workManager.getWorkInfoByIdLiveData(myWorkRequest.id)
            .observe(this, {info ->
                if (info != null) {
                    if (info.state != WorkInfo.State.RUNNING) {
                        if(info.state.isFinished) {
                            //open file
                            var filePath = generateFilePath(fileName)

                            // On Q and above, the path is rebuilt from the external storage root,
                            // the docs location and the file name, replacing the one from
                            // generateFilePath.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                filePath = Environment.getExternalStorageDirectory().path + File.separator + getDocsLocation() + File.separator + "$fileName"
                                println("-- success open file for api 30+ $filePath")
                            }

                            openFile(this,filePath)
                        }
                    }
                }
            })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * searchView and menuItem are assigned here and read by onBackPressed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        menuItem = menu.findItem(R.id.item_search)
        searchView = menuItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the submit action to SearchView's default handling.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering runs on every change of the query, so the list narrows as the user
                // types.
                notificationsAdapter.filter.filter(newText)
                return true
            }
        })
        return true
    }

    private fun showProgressBar() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back first closes an expanded search and only leaves the screen once the search is
        // iconified.
        if (!searchView.isIconified) {
            menuItem.collapseActionView()
            searchView.isIconified = true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reloads the notifications through the view model and marks them read again, as onCreate
     * does, so that new arrivals shown on screen count as read.
     */
    inner class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Toast.makeText(context, "Refreshing UI", Toast.LENGTH_LONG).show()
            viewModel.getData()
            viewModel.markNotificationsAsRead()
        }
    }

    override fun onResume() {
        super.onResume()
        receiver = NotificationReceiver()
        val filter = IntentFilter()
        filter.addAction("newNotification")
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process, and only
        // those whose action is "newNotification".
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver as NotificationReceiver,filter)
    }

    override fun onPause() {
        super.onPause()
        // receiver is set on every resume, so this check matters only if a pause comes before any
        // resume.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
        }
    }
}
