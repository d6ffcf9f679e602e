/*
 * Drives the fees screens of a logged-in Main activity against the school server that
 * SchoolServerTest provides. openFees taps the Fees tab and waits until FeesPackageDetails is
 * shown and the fees of user 123, year 5 are stored. The tests then walk the ViewPager's three
 * tabs, the WebViews, the due-date alarm and the loan form. await polls until a condition holds,
 * so steps that depend on background server calls never read too early. portalPage builds the URL
 * the fee screens are expected to load.
 */
package com.eldator.topschool.fees;

import static com.eldator.topschool.host.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.eldator.topschool.R;
import com.eldator.constants.Constants;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.host.AppHost;
import com.eldator.topschool.host.SchoolServerTest;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.host.ShadowFirebaseMessaging;


/** The fees jobs as asha runs them from Main, against the stand-in school server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = TopSchoolAppContext.class,
        shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class FeesJobsTest extends SchoolServerTest {
    @Test
    public void feesTabShowsTheYearsPackagesAndReceiptsTheOnlinePagesAndAnotherYear() throws Exception {
        // loggedIn returns the Main activity with user 123 signed in.
        Activity main = AppHost.loggedIn();
        ViewPager pager = openFees(main);
        // tab 0: the school's fee page for the year and user
        String online = shadowOf((WebView) main.findViewById(R.id.yourwebview)).getLastLoadedUrl();
        // Tab 0 loads the "wf" page for the current year and user.
        assertEquals(portalPage("wf"), online);
        // The page is fetched again over HTTP to check what the server serves at that URL.
        assertTrue(page(online).contains("<td>Exam</td><td>1500</td><td>0.0</td>"));
        // tab 1: the packages assigned for the current year (2023-2024), their total, and Pay online fees
        pager.setCurrentItem(1);
        List<String> texts = AppHost.texts(main);
        // The year's total 16500.0 is Tuition 12000 plus Transport 3000 plus Exam 1500.
        assertTrue(texts.toString(), texts.containsAll(List.of("2023-2024", "Tuition", "12000.0", "Transport", "Exam", "16500.0")));
        assertFits(pager.findViewById(R.id.fees_pkg_amount_text));
        pager.findViewById(R.id.pay_online_fees).performClick();
        // The tap only records an intent; AppHost.start creates the activity it names.
        Activity pay = AppHost.start(shadowOf(main).getNextStartedActivity());
        assertTrue(pay instanceof PayFeesOnline);
        assertEquals(portalPage("f"), shadowOf((WebView) pay.findViewById(R.id.school_web_view)).getLastLoadedUrl());
        // tab 2: what is paid, by receipt
        pager.setCurrentItem(2);
        texts = AppHost.texts(main);
        // Receipts 101 (6000) and 104 (3000) add up to the 9000.0 total.
        assertTrue(texts.toString(), texts.containsAll(List.of("Receipt No : 101", "Rs. 6000.0", "Receipt No : 104", "Rs. 3000.0", "Rs. 9000.0")));
        assertFits(pager.findViewById(R.id.paid_fees_date));
        assertTrue("the receipt's download shows", ((ImageView) pager.findViewById(R.id.imgDownload)).getDrawable() != null);

        // the academic-year spinner: 2022-2023 comes from the server
        FeesPackageDetails fees = (FeesPackageDetails) fragment(main);
        // Property "123_4" is user 123, year 4; selecting it makes the fragment fetch that year.
        for (int i = 0; i < fees.spin.getCount(); i++) {
            if ("123_4".equals(((ConfigBean) fees.spin.getItemAtPosition(i)).getProperty())) {
                fees.spin.setSelection(i);
            }
        }
        // Year 4's total arrives from the server asynchronously, hence the wait.
        await(() -> AppHost.texts(main).contains("11000.0"));
        assertTrue(AppHost.texts(main).toString(), !AppHost.texts(main).contains("Transport"));
    }

    @Test
    public void typingIntoAFormFieldOfTheFeePageAsksNothing() throws Exception {
        Activity main = AppHost.loggedIn();
        openFees(main);
        // The latest dialog before typing; assertSame below proves no new dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        WebView page = main.findViewById(R.id.yourwebview);
        WebView.HitTestResult field = new WebView.HitTestResult();
        // An EDIT_TEXT_TYPE hit result makes the page report that a form field has focus.
        field.setType(WebView.HitTestResult.EDIT_TEXT_TYPE);
        shadowOf(page).setHitTestResult(field);
        // the host's page has no engine to hand keys on, so they reach the page's key listener as a view hands them on
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mListenerInfo"), "mOnKeyListener");
        // A letter and a delete, each as key-down then key-up.
        for (int key : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_DEL}) {
            keys.onKey(page, key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            keys.onKey(page, key, new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void feePageOpensOnADeviceWithoutMobileData() throws Exception {
        Activity main = AppHost.loggedIn();
        // a Wi-Fi-only tablet has no mobile network type
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        openFees(main);
        // The same page loads as with mobile data.
        assertEquals(portalPage("wf"), shadowOf((WebView) main.findViewById(R.id.yourwebview)).getLastLoadedUrl());
    }

    @Test
    public void receiptDownloadShowsTheServersReceipt() throws Exception {
        Activity main = AppHost.loggedIn();
        ViewPager pager = openFees(main);
        pager.setCurrentItem(2);
        // Runs pending main-thread work so the receipt row is built before its download is tapped.
        ShadowLooper.idleMainLooper();
        pager.findViewById(R.id.imgDownload).performClick();
        // The receipt comes from the server, so both the dialog and its WebView are waited for.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fees_webview) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        WebView receipt = dialog.findViewById(R.id.fees_webview);
        // The HTML handed to loadDataWithBaseURL is the receipt's content.
        String html = shadowOf(receipt).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Fee receipt 101") && html.contains("Tuition: 6000 paid on 2024-04-01"));
        // the print job goes to the device's print service, which the host has not
        dialog.findViewById(R.id.fees_downlaod).performClick();
    }

    @Test
    public void dueDateReminderIsSetAndShowsTheDueAmount() throws Exception {
        Activity main = AppHost.loggedIn();
        ViewPager pager = openFees(main);
        pager.setCurrentItem(2);
        // Lets the paid-fees tab finish scheduling its reminder alarm.
        ShadowLooper.idleMainLooper();
        // Tuition and Transport fell due in 2024; the Exam fee (1500, none paid) is due 2099-03-31
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm falls three days before the Exam fee's 2099-03-31 due date, at the time shown,
        // formatted in the default time zone.
        assertEquals("2099-03-28 14:17", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(alarm.triggerAtTime)));
        // fireAlarm sends the alarm's pending intent; the idle then lets it start the reminder
        // screen.
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        // The reminder is started from the application, not from Main.
        Intent shown = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(FeesDueDateReminderScreen.class.getName(), shown.getComponent().getClassName());
        Activity reminder = AppHost.start(shown);
        // The due amount is the Exam's 1500 minus nothing paid.
        assertEquals("Fees Due Date Is : 2099-03-31 Pay Due Amount Of Rs 1500.0 Before Due Date",
                ((TextView) reminder.findViewById(R.id.remind)).getText().toString());
    }

    @Test
    public void loanEnquiryIsSentAndTheSavedOneShownAgain() throws Exception {
        Activity main = AppHost.loggedIn();
        // The loan screen is reached through the admin tab's dashboard.
        main.findViewById(R.id.navigation_admin).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.DashboardFeesLoanLinearLayout).performClick();
        Activity loan = AppHost.start(AppHost.awaitNextStarted(main));
        assertTrue(loan instanceof LoanFeesActivity);

        loan.findViewById(R.id.LoanFeesActivityButton).performClick();
        Activity form = AppHost.start(AppHost.awaitNextStarted(loan));
        // On the first visit the server has no saved enquiry, which the toast reports.
        await(() -> "Your data not found".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) form.findViewById(R.id.FormLoanActivityEdtName)).setText("Ravi Rao");
        ((TextView) form.findViewById(R.id.FormLoanActivityEdtContactNo)).setText("9800000001");
        ((TextView) form.findViewById(R.id.FormLoanActivityEdtEmailId)).setText("ravi.rao@mail.example");
        form.findViewById(R.id.FormLoanActivityBtnSubmit).performClick();
        // The form finishes itself once the submit has gone through.
        await(form::isFinishing);

        loan.findViewById(R.id.LoanFeesActivityButton).performClick();
        Activity again = AppHost.start(AppHost.awaitNextStarted(loan));
        TextView name = again.findViewById(R.id.FormLoanActivityEdtName);
        await(() -> name.getText().length() > 0);
        // Reopening the form fills it with the enquiry just saved.
        assertEquals("Ravi Rao", name.getText().toString());
        assertEquals("ravi.rao@mail.example", ((TextView) again.findViewById(R.id.FormLoanActivityEdtEmailId)).getText().toString());
    }

    /** The bottom navigation's Fees tab, once the current year's fees have come from the server. */
    private static ViewPager openFees(Activity main) throws Exception {
        main.findViewById(R.id.navigation_fees).performClick();
        await(() -> fragment(main) instanceof FeesPackageDetails);
        // the menu's academic-year spinner selects the current year, whose fees come from the server
        ConfigHelper config = new ConfigHelper(main);
        // The CALL_FEES_UPDATE record for user 123, year 5 appears only after the fees reply is
        // stored.
        await(() -> config.fetchRecordsByProprtyType("123_5_" + Constants.CALL_FEES_UPDATE).getValue() != null);
        return main.findViewById(R.id.pager);
    }

    /** A page of the school's portal for asha's current year (year 5, user 123), as the fee screens open it. */
    private static String portalPage(String page) {
        // The db parameter is the Base64 of year and user joined by a hyphen.
        return server.url() + "/demo.schoolportal/" + page + "?db=" + Base64.getEncoder().encodeToString("5-123".getBytes(StandardCharsets.UTF_8));
    }

    /** The row leaves the text view room for its whole text. */
    private static void assertFits(TextView view) {
        // The view must be at least as wide as its text measured in its own paint, so no
        // characters are cut off.
        assertTrue(view.getText() + " is squeezed out", view.getWidth() >= view.getPaint().measureText(view.getText().toString()));
    }

    private static Fragment fragment(Activity main) {
        // frame_container holds the fragment of the selected bottom tab.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static String page(String url) throws Exception {
        // A plain GET; the whole body is read as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
