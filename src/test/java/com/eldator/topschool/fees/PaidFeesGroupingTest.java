/*
 * Calls WebServiceComunicator.getFeesDetails directly against the school server for a user, school
 * and year. It then reads back what was stored. Receipt numbers come through ConfigHelper by
 * property type, paid rows through PaidFeesDBHelper, and reminder beans from TopSchoolAppContext's
 * map. That map is keyed by user id, then by package index.
 */
package com.eldator.topschool.fees;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.eldator.topschool.host.SchoolServerTest;


/**
 * The rules by which the fees reply is stored for the paid-fees tab: rows grouped under their
 * receipt numbers, labelled by category or by instalment, replaced on each sync, and what is paid
 * against each package for its due-date reminder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TopSchoolAppContext.class)
public class PaidFeesGroupingTest extends SchoolServerTest {
    @Test
    public void categoryReceiptsKeepTheirCategoryAndEachPackageCountsOnlyItsOwnReceipts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebServiceComunicator wsc = new WebServiceComunicator(app);
        // The first sync stores everything; the second must replace it rather than add to it.
        wsc.getFeesDetails("123", Constants.FEES_FUNCTION_NAME, "7", "5");
        // a second sync replaces what the first stored
        assertEquals(3, wsc.getFeesDetails("123", Constants.FEES_FUNCTION_NAME, "7", "5").size());

        // Had the second sync appended, the receipts would appear twice.
        assertEquals("[101, 104]", receipts(app, "123", "5").toString());
        assertEquals("[Tuition 6000.0 2024-04-01]", rows(app, "123", "101", "5"));
        assertEquals("[Tuition 3000.0 2024-07-01]", rows(app, "123", "104", "5"));
        // 6000 + 3000 from receipts 101 and 104.
        assertEquals(9000f, new PaidFeesDBHelper(app).getTotalFeesAmount("123", "5"), 0f);

        // Tuition 12000 with two receipts, Transport 3000 and Exam 1500 with none
        HashMap<String, FeesReminderBean> reminders =
                ((TopSchoolAppContext) app).getUserwiseFeesReminderHashMap().get("123");
        // Both Tuition receipts count against package "0": 6000 + 3000 = 9000 of its 12000.
        assertEquals(9000f, reminders.get("0").getFees_paid_amount(), 0f);
        assertEquals(0f, reminders.get("1").getFees_paid_amount(), 0f);
        assertEquals(0f, reminders.get("2").getFees_paid_amount(), 0f);
        // Package "2" (Exam) keeps the due date the reminder alarm is set from.
        assertEquals("2099-03-31", reminders.get("2").getDue_date());
    }

    @Test
    public void anotherStudentsSyncKeepsTheFirstStudentsReminders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebServiceComunicator wsc = new WebServiceComunicator(app);
        wsc.getFeesDetails("123", Constants.FEES_FUNCTION_NAME, "7", "5");
        // A second student of the same school and year syncs after the first.
        wsc.getFeesDetails("124", Constants.FEES_FUNCTION_NAME, "7", "5");

        HashMap<String, HashMap<String, FeesReminderBean>> reminders =
                ((TopSchoolAppContext) app).getUserwiseFeesReminderHashMap();
        // The map is keyed by user id, so user 123's reminders survive user 124's sync.
        assertEquals(9000f, reminders.get("123").get("0").getFees_paid_amount(), 0f);
        assertEquals(12000f, reminders.get("124").get("0").getFees_paid_amount(), 0f);
    }

    @Test
    public void instalmentRowsAreLabelledByInstalmentAndAnUnpaidOneHasDateZero() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // User 201, school 8, year 6 pays by instalment rather than by category.
        new WebServiceComunicator(app).getFeesDetails("201", Constants.FEES_FUNCTION_NAME, "8", "6");

        assertEquals("[301, 302]", receipts(app, "201", "6").toString());
        assertEquals("[Installment-1 8000.0 2024-05-10]", rows(app, "201", "301", "6"));
        // An unpaid instalment is stored with amount 0.0 and date "0".
        assertEquals("[Installment-2 0.0 0]", rows(app, "201", "302", "6"));
    }

    /** The receipt numbers stored for the year, which the paid-fees tab groups by. */
    private static List<String> receipts(Application app, String uid, String acad) {
        List<String> numbers = new ArrayList<>();
        // Receipt numbers are grouped under the type uid_acad_PAID_RECEIPT_NO and listed in stored
        // order.
        for (ConfigBean c : new ConfigHelper(app).fetchAllRecordsFromPropertType(uid + "_" + acad + "_" + Constants.PAID_RECEIPT_NO)) {
            numbers.add(c.getValue());
        }
        return numbers;
    }

    private static String rows(Application app, String uid, String receipt, String acad) {
        List<String> rows = new ArrayList<>();
        // One bean per category row of the receipt, formatted as "category amount date".
        for (PaidDetailsBean b : new PaidFeesDBHelper(app).getPaidDetailsByCategory(uid, receipt, acad)) {
            rows.add(b.getCategory() + " " + b.getPaidAmount() + " " + b.getPaidDate());
        }
        return rows.toString();
    }
}
