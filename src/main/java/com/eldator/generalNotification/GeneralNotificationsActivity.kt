/*
 * Shows the general notifications list with search. The ViewModel supplies two LiveData streams:
 * the notification list, which is fed into the adapter, and an updating flag, which drives the
 * progress bar. Typing in the search menu filters the adapter on every change. While the screen is
 * resumed, a local broadcast receiver listens for "newNotification" and shows a toast. Back first
 * collapses an open search. When the screen was opened with FROM_GCM equal to "GCM_MESSAGE", back
 * also starts LogInScreen and finishes this activity.
 */
package com.eldator.generalNotification

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.androidisland.ezpermission.EzPermission
import com.eldator.notifications.helpers.BottomSpacingItemDecoration
import com.eldator.notifications.helpers.OnRecyclerItemClickListener
import com.eldator.topschool.R
import com.eldator.topschool.menu.LogInScreen

class GeneralNotificationsActivity : AppCompatActivity() {
    private lateinit var viewModel: GeneralNotiActivityViewModel
    /**
     * Starts empty and is replaced by each list the ViewModel emits.
     */
    private var notificationList: List<GeneralNotificationModel> = ArrayList()
    private lateinit var generalnotificationsAdapter: GeneralNotificationsAdapter
    private lateinit var searchView: SearchView
    private lateinit var menuItem: MenuItem

    private val workManager = WorkManager.getInstance(this)

    var receiver: BroadcastReceiver? = null
    /**
     * Value of the FROM_GCM extra, or null when the extra is absent. onBackPressed reads it.
     */
    var flag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_notifications)
        println("-- started GeneralNotificationsActivity")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.ButtonBackground, null)))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "General Notifications"
        viewModel = ViewModelProvider(this).get(GeneralNotiActivityViewModel::class.java)

        val id: String? = intent.getStringExtra("USER_ID")
        flag  = intent.getStringExtra("FROM_GCM")

        // The ViewModel is set up with the user id only when the USER_ID extra is present.
        if (id != null) {
            viewModel.init(id, this)
        }
        val localNotifications = viewModel.getLocalNotifications()
        // LiveData delivers to this observer only once the activity is started, so
        // generalnotificationsAdapter, assigned later in onCreate, already exists at the first
        // callback.
        localNotifications.observe(this, Observer { list ->
            println("new data")
            notificationList = list
            generalnotificationsAdapter.setItems(list)
            generalnotificationsAdapter.notifyDataSetChanged()


        })


        // The updating flag shows the progress bar while true and hides it while false.
        viewModel.getIsUpdating().observe(this, Observer { loading ->
            println("loading changed " + loading)
            if (loading) showProgressBar() else hideProgressBar()
        })

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewGeneralNot)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        this.generalnotificationsAdapter = GeneralNotificationsAdapter()

        // bottom space for recycler view
        recyclerView.addItemDecoration(BottomSpacingItemDecoration(24))

        generalnotificationsAdapter.setOnItemClickListener(object :
            OnRecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                println(position)
                // A tap on a row's download area asks for WRITE_EXTERNAL_STORAGE.
                EzPermission.with(recyclerView.context)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { granted, denied, permanentlyDenied ->
                    }
            }
        })

        recyclerView.adapter = generalnotificationsAdapter
        // The adapter gets the current list here, which is still empty unless the observer has
        // already run.
        generalnotificationsAdapter.setItems(notificationList)
        // Runs on every creation of the activity, including recreation after a configuration
        // change.
        viewModel.markNotificationsAsRead(this)


    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow goes through onBackPressed, so it gets the same search collapsing
        // and LogInScreen redirect.
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        menuItem = menu.findItem(R.id.item_search)
        searchView = menuItem.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false lets SearchView handle a submit in its default way. Filtering
                // happens only as the text changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                generalnotificationsAdapter.getFilter().filter(newText)
                return true
            }
        })
        return true
    }

    private fun showProgressBar() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBarGeneralNot)
        progressBar.visibility = View.VISIBLE
    }
    private fun hideProgressBar() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBarGeneralNot)
        progressBar.visibility = View.GONE
    }

    override fun onBackPressed() {
        // searchView and menuItem are lateinit and set in onCreateOptionsMenu. A back press before
        // the menu exists throws UninitializedPropertyAccessException.
        if (!searchView.isIconified) {
            menuItem.collapseActionView()
            searchView.isIconified = true
        } else {
            super.onBackPressed()
        }
        // This check runs after either branch, so even a back press that only collapses the search
        // opens LogInScreen when flag is "GCM_MESSAGE". String?.equals returns false for a null
        // flag.
        if (flag.equals("GCM_MESSAGE")) {
            val intent = Intent(this, LogInScreen::class.java)
            startActivity(intent)
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // A new receiver is made and registered on each resume. onPause unregisters it, so only
        // one is registered at a time.
        receiver = NotificationReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("newNotification")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver as NotificationReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
        }
    }

    /**
     * Only shows a toast when a "newNotification" broadcast arrives; it does not reload the list.
     */
    inner class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Toast.makeText(context, "Refreshing UI", Toast.LENGTH_LONG).show()
        }
    }


}
