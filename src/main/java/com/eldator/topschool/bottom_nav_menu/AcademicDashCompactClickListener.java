/*
 * Handles a tap on one tile of a four-tile academic grid by turning the tile's index into a screen
 * and starting it with the user id as an extra. The context, user id and school key come from the
 * adapter and are read at tap time, not when the listener is made. Index 0 opens notifications, 1
 * the learn screen, 2 the timetable and 3 the quiz.
 */
package com.eldator.topschool.bottom_nav_menu;

import android.content.Intent;
import android.view.View;

import com.eldator.notifications.NotificationsActivity;
import com.eldator.topschool.assignment.LearnActivity;
import com.eldator.topschool.menu.QuizActivity;
import com.eldator.topschool.timetable.TimeTableclass;

class AcademicDashCompactClickListener implements View.OnClickListener {
    final AcademicDashboard.AcademicDashAdapter adapter;
    /**
     * Fixed at construction and the only input to the switch, so it must equal the tile's place in
     * the list.
     */
    final int position;

    AcademicDashCompactClickListener(AcademicDashboard.AcademicDashAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        switch (this.position) {
            case 0:
                Intent noticeIntent = new Intent(adapter.mContext, NotificationsActivity.class);
                noticeIntent.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(noticeIntent);
                return;
            case 1:
                Intent learnIntent = new Intent(adapter.mContext, LearnActivity.class);
                learnIntent.putExtra("USER_ID", adapter.userId);
                learnIntent.putExtra("learn_url", "https://lms.portal.example/" + adapter.strURLKey + "/?uid=" + adapter.userId);
                adapter.mContext.startActivity(learnIntent);
                return;
            case 2:
                Intent timetableIntent = new Intent(adapter.mContext, TimeTableclass.class);
                timetableIntent.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(timetableIntent);
                return;
            case 3:
                Intent quizIntent = new Intent(adapter.dashboard.getActivity(), QuizActivity.class);
                quizIntent.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(quizIntent);
                return;
            // Any other index, such as 4 or -1, does nothing.
            default:
                return;
        }
    }
}
