/*
 * Shows a short toast saying the user may not upload the mother's picture, using the dashboard's
 * activity as context.
 */
package com.eldator.topschool.bottom_nav_menu

import android.view.View
import android.widget.Toast

class MotherPicDeniedListener(private val dashboard: ProfileDashboard) : View.OnClickListener {
    override fun onClick(v: View?) {
        Toast.makeText(dashboard.activity, "You Don't have permission to Upload Mother's pic", Toast.LENGTH_SHORT).show()

    }

}
