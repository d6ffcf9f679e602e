/*
 * Turns a tap on one of up to thirteen academic tiles into a screen, with each target built by its
 * own private helper. The indexes follow the tile list that has no forum tile, so PSchool sits at
 * 7, quiz at 8 and the optional science tile at 12; adding or moving a tile there must be mirrored
 * here. The helpers read the context, user id, school key and class name from the adapter and its
 * fragment at tap time. Every helper passes the user id except the PSchool one.
 */
package com.eldator.topschool.bottom_nav_menu;

import android.content.Intent;
import android.view.View;

import com.eldator.notifications.NotificationsActivity;
import com.eldator.topschool.assignment.AssignmentActivity;
import com.eldator.topschool.assignment.LearnActivity;
import com.eldator.topschool.auroScholar.AuroMessageActivity;
import com.eldator.topschool.menu.CareerExplorerActivity;
import com.eldator.topschool.menu.ClassTestWebViewActivity;
import com.eldator.topschool.menu.DocRepoWebView;
import com.eldator.topschool.menu.PSWebviewActivity;
import com.eldator.topschool.menu.QuizActivity;
import com.eldator.topschool.menu.ResultAnalysisActivity;
import com.eldator.topschool.menu.ScienceAppWebviewActivity;
import com.eldator.topschool.results.ReportCardActivity;
import com.eldator.topschool.timetable.TimeTableclass;

class AcademicDashItemClickListener implements View.OnClickListener {
    final AcademicDashboard.AcademicDashAdapter adapter;
    /**
     * Zero-based tile index fixed at construction; it alone decides which helper runs.
     */
    final int position;

    AcademicDashItemClickListener(AcademicDashboard.AcademicDashAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Indexes outside 0 to 12 match no case, and the tap then does nothing.
        switch (this.position) {
            case 0:
                // Navigate to Notifications screen
                navigateToNotifications();
                break;
            case 1:
                // Navigate to Learn screen
                navigateToLearn();
                break;
            case 2:
                // Navigate to Document Repository
                navigateToDocRepo();
                break;
            case 3:
                // Navigate to TimeTable
                navigateToTimeTable();
                break;
            case 4:
                // Navigate to Report Card
                navigateToReportCard();
                break;
            case 5:
                // Navigate to Class Test
                navigateToClassTest();
                break;
            case 6:
                // Navigate to Assignment
                navigateToAssignment();
                break;
            case 7:
                // Navigate to PSchool
                navigateToPSchool();
                break;
            case 8:
                // Navigate to Quiz
                navigateToQuiz();
                break;
            case 9:
                // Navigate to Result Analysis
                navigateToResultAnalysis();
                break;
            case 10:
                // Navigate to Auro Scholar
                navigateToAuroScholar();
                break;
            case 11:
                // Navigate to Career Explorer
                navigateToCareerExplorer();
                break;
            case 12:
                // Navigate to Science App
                navigateToScienceApp();
                break;
        }
    }

    /**
     * Builds and starts the intent through the adapter's context; the notifications screen
     * receives only the user id.
     */
    private void navigateToNotifications() {
        Intent noticeIntent = new Intent(adapter.mContext, NotificationsActivity.class);
        noticeIntent.putExtra("USER_ID", adapter.userId);
        adapter.mContext.startActivity(noticeIntent);
    }

    /**
     * The address joins the school key and user id at tap time, e.g. key abc and id 42 give a path
     * holding abc and the query uid=42.
     */
    private void navigateToLearn() {
        Intent learnIntent = new Intent(adapter.mContext, LearnActivity.class);
        learnIntent.putExtra("USER_ID", adapter.userId);
        learnIntent.putExtra("learn_url", "https://lms.portal.example/" + adapter.strURLKey + "/?uid=" + adapter.userId);
        adapter.mContext.startActivity(learnIntent);
    }

    /**
     * Same pattern as notifications: the adapter's context both builds and starts the intent.
     */
    private void navigateToDocRepo() {
        Intent docRepoIntent = new Intent(adapter.mContext, DocRepoWebView.class);
        docRepoIntent.putExtra("USER_ID", adapter.userId);
        adapter.mContext.startActivity(docRepoIntent);
    }

    private void navigateToTimeTable() {
        Intent timetableIntent = new Intent(adapter.mContext, TimeTableclass.class);
        timetableIntent.putExtra("USER_ID", adapter.userId);
        adapter.mContext.startActivity(timetableIntent);
    }

    /**
     * This and the later helpers build the intent with the fragment's activity but start it
     * through the adapter's context; the dashboard creates its adapter with getActivity(), so both
     * name the same activity.
     */
    private void navigateToReportCard() {
        Intent reportcardClass = new Intent(adapter.dashboard.getActivity(), ReportCardActivity.class);
        reportcardClass.putExtra("USER_ID", adapter.userId);
        adapter.mContext.startActivity(reportcardClass);
    }

    private void navigateToClassTest() {
        Intent classTestWebActivity = new Intent(adapter.dashboard.getActivity(), ClassTestWebViewActivity.class);
        classTestWebActivity.putExtra("USER_ID", adapter.userId);
        adapter.mContext.startActivity(classTestWebActivity);
    }

    private void navigateToAssignment() {
        Intent assignmentActivity = new Intent(adapter.dashboard.getActivity(), AssignmentActivity.class);
        assignmentActivity.putExtra("USER_ID", adapter.userId);
        adapter.mContext.startActivity(assignmentActivity);
    }

    /**
     * The only helper that attaches no USER_ID extra.
     */
    private void navigateToPSchool() {
        Intent pschoolIntent = new Intent(adapter.dashboard.getActivity(), PSWebviewActivity.class);
        adapter.mContext.startActivity(pschoolIntent);
    }

    private void navigateToQuiz() {
        Intent quicActivity = new Intent(adapter.dashboard.getActivity(), QuizActivity.class);
        quicActivity.putExtra("USER_ID", adapter.userId);
        adapter.mContext.startActivity(quicActivity);
    }

    private void navigateToResultAnalysis() {
        Intent resultAnalysisIntent = new Intent(adapter.dashboard.getActivity(), ResultAnalysisActivity.class);
        resultAnalysisIntent.putExtra("USER_ID", adapter.userId);
        adapter.mContext.startActivity(resultAnalysisIntent);
    }

    private void navigateToAuroScholar() {
        Intent auroScholar = new Intent(adapter.dashboard.getActivity(), AuroMessageActivity.class);
        auroScholar.putExtra("USER_ID", adapter.userId);
        adapter.mContext.startActivity(auroScholar);
    }

    private void navigateToCareerExplorer() {
        Intent careerExplore = new Intent(adapter.dashboard.getActivity(), CareerExplorerActivity.class);
        careerExplore.putExtra("USER_ID", adapter.userId);
        adapter.mContext.startActivity(careerExplore);
    }

    /**
     * Sends the fragment's strClassName as CLASS_NAME, read at tap time, and starts through the
     * fragment, which must still be attached to its activity.
     */
    private void navigateToScienceApp() {
        Intent scienceintent = new Intent(adapter.dashboard.getActivity(), ScienceAppWebviewActivity.class);
        scienceintent.putExtra("USER_ID", adapter.userId);
        scienceintent.putExtra("CLASS_NAME", adapter.dashboard.strClassName);
        adapter.dashboard.startActivity(scienceintent);
    }
}
