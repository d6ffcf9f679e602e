/*
 * Turns a tap on one of up to sixteen academic tiles into the matching screen and starts it. The
 * indexes follow the tile list that puts library and website tiles after the forum tile and the
 * optional science tile last, so inserting or moving a tile there shifts every later case here.
 * Each case builds an intent, adds the user id from the adapter where the target takes it, and
 * starts it from the adapter's context or from the dashboard fragment. Adapter and fragment values
 * are read at tap time.
 */
package com.eldator.topschool.bottom_nav_menu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.eldator.notifications.NotificationsActivity;
import com.eldator.topschool.assignment.AssignmentActivity;
import com.eldator.topschool.assignment.LearnActivity;
import com.eldator.topschool.auroScholar.AuroMessageActivity;
import com.eldator.topschool.menu.CareerExplorerActivity;
import com.eldator.topschool.menu.ClassTestWebViewActivity;
import com.eldator.topschool.menu.DocRepoWebView;
import com.eldator.topschool.menu.ForumAppActivity;
import com.eldator.topschool.menu.PSWebviewActivity;
import com.eldator.topschool.menu.QuizActivity;
import com.eldator.topschool.menu.ResultAnalysisActivity;
import com.eldator.topschool.menu.ScienceAppWebviewActivity;
import com.eldator.topschool.menu.WebSiteView;
import com.eldator.topschool.results.ReportCardActivity;
import com.eldator.topschool.timetable.TimeTableclass;

class AcademicDashDcpisClickListener implements View.OnClickListener {
    final AcademicDashboard.AcademicDashAdapter adapter;
    /**
     * Zero-based tile index captured when the listener is made; the switch uses only this, and the
     * tapped view is ignored.
     */
    final int position;

    AcademicDashDcpisClickListener(AcademicDashboard.AcademicDashAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Indexes outside 0 to 15 match no case, so the tap is ignored.
        switch (this.position) {
            case 0:
                Intent noticeIntent = new Intent(adapter.mContext, NotificationsActivity.class);
                noticeIntent.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(noticeIntent);
                break;
            case 1:
                Intent learnIntent = new Intent(adapter.mContext, LearnActivity.class);
                learnIntent.putExtra("USER_ID", adapter.userId);
                // The learn address is rebuilt on each tap from the school key and user id; with
                // key abc and id 42 the path holds abc and the query reads uid=42.
                learnIntent.putExtra("learn_url", "https://lms.portal.example/" + adapter.strURLKey + "/?uid=" + adapter.userId);
                adapter.mContext.startActivity(learnIntent);
                break;
            case 2:
                Intent docRepoIntent = new Intent(adapter.mContext, DocRepoWebView.class);
                docRepoIntent.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(docRepoIntent);
                break;
            case 3:
                Intent timetableIntent = new Intent(adapter.mContext, TimeTableclass.class);
                timetableIntent.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(timetableIntent);
                break;
            case 4:
                // From here most intents are built with the fragment's activity but started
                // through the adapter's context; the dashboard creates its adapter with
                // getActivity() as that context, so both name the same activity there.
                Intent reportcardClass = new Intent(adapter.dashboard.getActivity(), ReportCardActivity.class);
                reportcardClass.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(reportcardClass);
                break;
            case 5:
                Intent classTestWebActivity = new Intent(adapter.dashboard.getActivity(), ClassTestWebViewActivity.class);
                classTestWebActivity.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(classTestWebActivity);
                break;
            case 6:
                Intent assignmentActivity = new Intent(adapter.dashboard.getActivity(), AssignmentActivity.class);
                assignmentActivity.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(assignmentActivity);
                break;
            case 7:
                Intent forumActivity = new Intent(adapter.dashboard.getActivity(), ForumAppActivity.class);
                forumActivity.putExtra("USER_ID", adapter.userId);
                // Started through the fragment rather than the context, which needs the fragment
                // to be attached to its activity.
                adapter.dashboard.startActivity(forumActivity);
                break;
            case 8:
                // An implicit view intent, so the system picks whichever app handles the link, and
                // no user id is passed.
                Intent libraryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://library.portal.example/applibrarylink"));
                adapter.dashboard.startActivity(libraryIntent);
                break;
            case 9:
                Intent webActivity = new Intent(adapter.dashboard.getActivity(), WebSiteView.class);
                webActivity.putExtra("USER_ID", adapter.userId);
                adapter.dashboard.startActivity(webActivity);
                break;
            case 10:
                // Unlike its neighbours, this screen gets no USER_ID extra.
                Intent pschoolIntent = new Intent(adapter.dashboard.getActivity(), PSWebviewActivity.class);
                adapter.mContext.startActivity(pschoolIntent);
                break;
            case 11:
                Intent quicActivity = new Intent(adapter.dashboard.getActivity(), QuizActivity.class);
                quicActivity.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(quicActivity);
                break;
            case 12:
                Intent resultAnalysisIntent = new Intent(adapter.dashboard.getActivity(), ResultAnalysisActivity.class);
                resultAnalysisIntent.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(resultAnalysisIntent);
                break;
            case 13:
                Intent auroScholar = new Intent(adapter.dashboard.getActivity(), AuroMessageActivity.class);
                auroScholar.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(auroScholar);
                break;
            case 14:
                Intent careerExplore = new Intent(adapter.dashboard.getActivity(), CareerExplorerActivity.class);
                careerExplore.putExtra("USER_ID", adapter.userId);
                adapter.mContext.startActivity(careerExplore);
                break;
            case 15:
                Intent scienceintent = new Intent(adapter.dashboard.getActivity(), ScienceAppWebviewActivity.class);
                scienceintent.putExtra("USER_ID", adapter.userId);
                // The class name comes from the fragment's strClassName, which the tile-list
                // builders fill from the student record, and is read at tap time.
                scienceintent.putExtra("CLASS_NAME", adapter.dashboard.strClassName);
                adapter.dashboard.startActivity(scienceintent);
                break;
        }
    }
}
