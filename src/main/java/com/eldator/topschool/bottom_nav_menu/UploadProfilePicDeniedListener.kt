/*
 * Shows a short toast saying the user may not upload a profile picture, using the dashboard's
 * activity as context.
 */
package com.eldator.topschool.bottom_nav_menu

import android.view.View
import android.widget.Toast

class UploadProfilePicDeniedListener(private val dashboard: ProfileDashboard) : View.OnClickListener {
    override fun onClick(v: View?) {
        Toast.makeText(dashboard.activity, "You Don't have permission to Upload Profile pic", Toast.LENGTH_SHORT).show()
    }

}
