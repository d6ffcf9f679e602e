/*
 * Handles a tap on a two-tile grid: index 0 opens notifications and index 1 opens the learn
 * screen, whose address joins the adapter's school key and user id, both read at tap time.
 */
package com.eldator.topschool.bottom_nav_menu;

import android.content.Intent;
import android.view.View;

import com.eldator.notifications.NotificationsActivity;
import com.eldator.topschool.assignment.LearnActivity;

class NotificationLearnClickListener implements View.OnClickListener {
    final AcademicDashboard.AcademicDashAdapter adapter;
    final int position;

    NotificationLearnClickListener(AcademicDashboard.AcademicDashAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        int i = position;
        // Any index other than 0 or 1, including a negative one, matches neither branch and starts
        // nothing.
        if (i != 0) {
            if (i == 1) {
                Intent learnIntent = new Intent(adapter.mContext, LearnActivity.class);
                learnIntent.putExtra("USER_ID", adapter.userId);
                learnIntent.putExtra("learn_url", "https://lms.portal.example/" + adapter.strURLKey + "/?uid=" + adapter.userId);
                adapter.mContext.startActivity(learnIntent);
            }
        } else {
            Intent noticeIntent = new Intent(adapter.mContext, NotificationsActivity.class);
            noticeIntent.putExtra("USER_ID", adapter.userId);
            adapter.mContext.startActivity(noticeIntent);
        }
    }
}
