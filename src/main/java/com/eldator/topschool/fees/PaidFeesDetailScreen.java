/*
 * Builds the paid-fees tab for one user and academic year, whose ids come from the USERID and
 * ACADID arguments. onCreateView totals the fee packages stored in configuration. It groups
 * payment records from PaidFeesDBHelper by the categories stored under the paid-receipt key and
 * shows only categories with payments in an expandable list with a totals footer. It then walks
 * the user's fee reminders from the application context and copies each one into the shared fields
 * due_date, total_amnt, paid_amnt, due_amnt and reminderIndex, which setFeesDueAlarm reads to
 * schedule a broadcast three days before the due date. The pay-online button opens PayFeesOnline
 * with a URL built from configuration values.
 */
package com.eldator.topschool.fees;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.reminder.ReminderBrodcast;
import com.eldator.utility.Utility;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PaidFeesDetailScreen extends Fragment{

    ExpandableListView paidFeesListView;
    FeesDeatilBean feesdetailbean;
    PaidDetailsBean paidbean;
    ArrayList<FeesDeatilBean> feesDetailsList;
    ListView feesDetailListView;
    PaidFeesDBHelper paidDHelper;
    PaidFeesCategoryWise paidFeesAdapter;
    HashMap<String, ArrayList<PaidDetailsBean>> feesPaidDetailList = new HashMap<String, ArrayList<PaidDetailsBean>>();
    Button payOnlineBtn;
    String userId, acadId;
    String symbol;
    ConfigHelper configHelper;
    HashMap<String, HashMap<String, FeesReminderBean>> userspecificFeesReminder;
    HashMap<String, FeesReminderBean> feesReminderDetails;
    ArrayList<ConfigBean> categoryListWithOnlyPaid, paidCategoryList;
    ArrayList<ConfigBean> feespackageDetails;

    /*
     * fields for schedule fees alarm
     */
    String due_date;
    Float total_amnt, paid_amnt, due_amnt;
    String dateArray[], timeArray[];
    int reminderIndex;

    HashMap<String, HashMap<String, ArrayList<PaidDetailsBean>>> userSpecificPaidDetais;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View paidFeesView = inflater.inflate(R.layout.paid_fees_display_layout, null);

        paidFeesListView = (ExpandableListView) paidFeesView.findViewById(R.id.paid_fees_detail_list);
        payOnlineBtn = (Button) paidFeesView.findViewById(R.id.paid_pay_online_fees);
        feesDetailsList = new ArrayList<FeesDeatilBean>();


        LayoutInflater inflater1 = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated without a parent, filled in below and attached to the list only
        // at the end of onCreateView.
        View footerview = inflater1.inflate(R.layout.paid_fees_listview_footer, null,
                false);

        TextView total_footer_amount_txt = (TextView) footerview.findViewById(R.id.paid_footer_total_amount_text);
        TextView paidDuePayeAmount = (TextView) footerview.findViewById(R.id.paid_footer_total_deu_text);
        LinearLayout totalDeuLayout = (LinearLayout) footerview.findViewById(R.id.paid_total_deu_layout);

        setHasOptionsMenu(true);
        // Without arguments, userId and acadId stay null, and string concatenation then builds the
        // configuration keys below with the text "null".
        Bundle data = getArguments();
        if (data != null) {

            /*
             * user id
             */
            userId = data.getString("USERID");
            /*
             * acad id
             */
            acadId = data.getString("ACADID");

        }


        /*
         * configuration of fees package details
         */
        configHelper = new ConfigHelper(getActivity());
        // The key is userId, acadId and the FEES_PACKAGE_DETAILS constant joined by underscores.
        // Each record's value holds one package as comma-separated parts.
        feespackageDetails = configHelper.fetchAllRecordsFromPropertType(
                "" + userId + "_" +
                        acadId +
                        "_" + Constants.FEES_PACKAGE_DETAILS);

        if (feespackageDetails != null) {
            for (int i = 0; i < feespackageDetails.size(); i++) {
                try {
                    FeesDeatilBean configFeesDetails = new FeesDeatilBean();

                    // For example, "Tuition,Annual,1500" gives category Tuition, type Annual and
                    // amount 1500.0. With no fourth part, info[3] throws
                    // ArrayIndexOutOfBoundsException, which the inner catch absorbs, so the
                    // package is still added without a due date. A non-numeric amount or fewer
                    // than three parts reaches the outer catch and skips only that package.
                    String[] info = feespackageDetails.get(i).getValue().split(",");

                    configFeesDetails.setFeesCategory(info[0]);
                    configFeesDetails.setFeesCategoryType(info[1]);
                    configFeesDetails.setPckgAmount(Float.parseFloat(info[2]));
                    try {
                        configFeesDetails.setDueDate(info[3]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    feesDetailsList.add(configFeesDetails);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The totals are skipped when the string resource custome_app_id is "5". In that case
            // the due figure below uses whatever total the application context already held.
            if (feesDetailsList != null && !getActivity().getResources().getString(R.string.custome_app_id).
                    equals("5")) {
                // For example, packages of 1500 and 500 sum to 2000.0. This sum goes into the
                // footer and into the application context, which is read back below to compute the
                // due amount.
                float totalpackAgeAmount = 0;
                for (int i = 0; i < feesDetailsList.size(); i++) {
                    float packageAmount = feesDetailsList.get(i).getPckgAmount();
                    totalpackAgeAmount = totalpackAgeAmount + packageAmount;
                }

                /*
                 * set total fees amount
                 */
                total_footer_amount_txt.setText("" + totalpackAgeAmount);
                /*
                 * set total assignned fees
                 */
                ((TopSchoolAppContext) getActivity().getApplicationContext()).setTotalAssignFees(totalpackAgeAmount);

            }

        }

        // One try covers category loading, list setup and alarm scheduling. Any exception,
        // including a ParseException from setFeesDueAlarm, skips every remaining step inside it
        // and only prints the stack trace.
        try {
            /*
             * get the list of categories from configuration
             */
            configHelper = new ConfigHelper(getActivity());
            categoryListWithOnlyPaid = new ArrayList<ConfigBean>();

            // Each record's value here is a category name that PaidFeesDBHelper uses to look up
            // payments. If this returns null, size() below throws, and the catch skips both the
            // list and the reminders.
            paidCategoryList = configHelper.fetchAllRecordsFromPropertType(
                    "" + userId + "_" + acadId + "_" + Constants.PAID_RECEIPT_NO);
            paidDHelper = new PaidFeesDBHelper(getActivity());
            for (int i = 0; i < paidCategoryList.size(); i++) {
                /*
                 * For getting the list of all the paid fees
                 */
                ArrayList<PaidDetailsBean> detailBeans = paidDHelper.getPaidDetailsByCategory(
                        userId, paidCategoryList.get(i).getValue(), acadId);
                // A null from the helper is replaced by an empty list, so every category gets a
                // map entry and the size check in the next loop cannot meet null.
                if (detailBeans != null) {
                    feesPaidDetailList.put(paidCategoryList.get(i).getValue(), detailBeans);
                } else {
                    detailBeans = new ArrayList<PaidDetailsBean>();
                    feesPaidDetailList.put(paidCategoryList.get(i).getValue(), detailBeans);
                }

            }

            // Keeps only categories with at least one payment, in configuration order. For
            // example, A with 2 payments and B with 0 leave just A as a group.
            for (int i = 0; i < paidCategoryList.size(); i++) {

                if (feesPaidDetailList.get(paidCategoryList.
                        get(i).getValue()).size() > 0) {

                    categoryListWithOnlyPaid.add(paidCategoryList.get(i));
                }

            }

            // When no category has a payment, the list gets no adapter and only a toast appears.
            // The footer is still added below.
            if (categoryListWithOnlyPaid.size() == 0 || feesPaidDetailList.size() == 0) {

                Toast.makeText(getActivity(), "No details present for paid fees !", Toast.LENGTH_SHORT).show();
            } else {


                paidFeesAdapter = new PaidFeesCategoryWise(getActivity(), categoryListWithOnlyPaid,
                        feesPaidDetailList, userId, acadId);

                paidFeesListView.setAdapter(paidFeesAdapter);

                int groupCount = paidFeesAdapter.getGroupCount();
                // The loop counts from 1 to groupCount and expands i - 1, so every group from 0 to
                // groupCount - 1 opens. With 3 groups it expands 0, 1 and 2.
                for (int i = 1; i <= groupCount; i++)
                    paidFeesListView.expandGroup(i - 1);


            }


            /*
             * set alarm for due date
             */

            userspecificFeesReminder = ((TopSchoolAppContext) getActivity().getApplicationContext()).getUserwiseFeesReminderHashMap();
            // Reminders are looked up by the string of each package's index, "0", "1", and so on.
            if (userspecificFeesReminder != null) {
                // HashMap.get returns null when the user has no reminder entry. The size() call
                // below then throws into the catch.
                feesReminderDetails = userspecificFeesReminder.get(userId);
                // Both branches do the same work. For each index, they copy one reminder into
                // shared fields and then call setFeesDueAlarm, which takes no parameters. The
                // assignments must therefore come before each call.
                if (paidCategoryList == null) {
                    for (int i = 0; i < feesReminderDetails.size(); i++) {

                        FeesReminderBean feesReminderBean = feesReminderDetails.get("" + i);
                        due_date = feesReminderBean.getDue_date();
                        total_amnt = feesReminderBean.getToat_pkg_amount();
                        paid_amnt = feesReminderBean.getFees_paid_amount();

                        // Unboxes both Floats, for example 2000 - 1200 = 800. setFeesDueAlarm
                        // skips a reminder whose difference is exactly 0.
                        due_amnt = total_amnt - paid_amnt;
                        // Must be set before the call, because it gives each reminder its own
                        // alarm.
                        reminderIndex = i;
                        setFeesDueAlarm();

                    }
                } else {
                    for (int i = 0; i < feesReminderDetails.size(); i++) {

                        FeesReminderBean feesReminderBean = feesReminderDetails.get("" + i);
                        due_date = feesReminderBean.getDue_date();
                        total_amnt = feesReminderBean.getToat_pkg_amount();
                        paid_amnt = feesReminderBean.getFees_paid_amount();

                        due_amnt = total_amnt - paid_amnt;
                        reminderIndex = i;
                        setFeesDueAlarm();

                    }
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The string resource Rs is used as the currency prefix for the footer amounts.
        symbol = getActivity().getResources().
                getString(R.string.Rs);

        /*
         * for get total fees paid
         */
        float totalFees = paidDHelper.getTotalFeesAmount(userId, acadId);
        // This replaces the package total written earlier, so the footer's total text ends up
        // showing the paid amount from PaidFeesDBHelper, for example "<symbol> 1200.0".
        total_footer_amount_txt.setText(symbol + " " + totalFees);

        /*
         * for getting the due amount
         */
        float totalDue = ((TopSchoolAppContext) getActivity().getApplicationContext()).getTotalAssignFees();
        // The due row is hidden, but its text is still set to assigned minus paid, for example
        // 2000 - 1200 = 800.0.
        totalDeuLayout.setVisibility(View.GONE);
        paidDuePayeAmount.setText(symbol + " " + (totalDue - totalFees));

        paidFeesListView.addFooterView(footerview);

        payOnlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The school key is read per user, not per academic year. Its value becomes the
                // first label of the payment URL's host.
                ConfigBean url_key_info = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO);
                ConfigBean currentAcadName = new ConfigBean();

                currentAcadName = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);

                // The key is the current academic year's name, a hyphen and the user id. For
                // example, year name A1 and user 42 give "A1-42".
                String decode_key = currentAcadName.getValue() + "-" + userId;

                String encode_key = "";

                try {
                    /*
                     * for base 64 encoding
                     */
                    byte[] data = decode_key.getBytes("UTF-8");
                    encode_key = Base64.encodeToString(data, Base64.DEFAULT);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Base64.DEFAULT wraps long output and ends it with a newline, so newlines are
                // removed before the value goes into the query string. For example, "A1-42"
                // encodes to "QTEtNDI=".
                String encoded = encode_key.replaceAll("\n", "");

                String url = "https://" + url_key_info.getValue() + ".fees-portal.example/f?db=" + encoded;
                Intent onlineFeesIntent = new Intent(getActivity(), PayFeesOnline.class);
                Log.e("222222222222", " : " + url);
                // PayFeesOnline receives the finished URL under the FEES_URL extra.
                onlineFeesIntent.putExtra("FEES_URL", url);
                startActivity(onlineFeesIntent);
            }
        });


        return paidFeesView;
    }

    /**
     * thread for getting the
     * updated list if any
     */
    private class getUpdatedFeesDetails extends AsyncTask<Void, String, Void> {

        Context mContext;
        WebServiceComunicator wsCommunicator;
        ProgressDialog dialog;
        String userId;
        String schoolId;
        /**
         * Starts empty for each task instance.
         */
        ArrayList<FeesDeatilBean> feesDetailList = new ArrayList<FeesDeatilBean>();

        /**
         * Stores only the context and user id. The school id and web-service helper are created in
         * onPreExecute, on the main thread.
         */
        public getUpdatedFeesDetails(Context context, String userId) {

            this.mContext = context;
            this.userId = userId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown before setContentView so that its own layout is built first and
            // then replaced by the spinner layout. Touching outside it and pressing back are both
            // disabled.
            dialog = new ProgressDialog(getActivity());
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);

            ImageView close_button = (ImageView) dialog
                    .findViewById(R.id.close_button);

            close_button.setClickable(true);

            close_button.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Turns off whichever connection Utility reports as active and turns it back
                    // on 100 ms later on the main-thread Handler, then dismisses the dialog. For
                    // any other status, it only dismisses.
                    String status = Utility.getInternetStatus(mContext);

                    if ("WIFI".equals(status)) {
                        Utility.enablewifiForDevice(mContext, false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enablewifiForDevice(mContext, true);
                            }
                        }, 100);

                    } else if ("MOBILE".equals(status)) {
                        Utility.enableMobileDatForDevice(mContext, false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utility.enableMobileDatForDevice(mContext, true);
                            }
                        }, 100);
                    }

                    dialog.dismiss();
                }
            });

            wsCommunicator = new WebServiceComunicator(getActivity());
            schoolId = Utility.getSchoolIdDetails(mContext, userId);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Returns null without doing any work, so onPostExecute runs straight after with
            // nothing to apply.
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*
     * set alarm for fees,
     * these alarm is for
     * only due fees
     */
    public void setFeesDueAlarm() throws ParseException {
        // Reads the fields set by the reminder loop. A difference of exactly 0 means the package
        // is fully paid, and no alarm is made.
        if (due_amnt != 0) {
            /*
             * prepare the date array
             */
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // due_date must follow yyyy-MM-dd. Otherwise the ParseException propagates to
            // onCreateView's catch and stops the remaining reminders.
            Date date = formatter.parse(due_date);
            // Moves back three days at the local-midnight time that parse produced. For example, a
            // due date on the 10th gives a reminder on the 7th.
            long showTime = date.getTime() - Constants.ONE_DAY_IN_MILLISECONDS * 3;

            date = new Date(showTime);
            // The resulting array is read below as year, month and day, in that order.
            dateArray = Utility.getDateSpecificArray(formatter.format(date));

            Intent i = new Intent(getActivity(), ReminderBrodcast.class);
            i.putExtra("DUE_AMOUNT", due_amnt);
            // With FLAG_UPDATE_CURRENT, reopening this screen rebuilds the same PendingIntent with
            // fresh extras. AlarmManager.set with an equal PendingIntent replaces the earlier
            // alarm instead of adding one.
            i.putExtra("DUE_DATE", due_date);

            // The request code combines the user id and the reminder index, so each due reminder
            // keeps its own alarm.
            PendingIntent pi = PendingIntent.getBroadcast(getActivity(),
                    (userId + "_" + reminderIndex).hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            Calendar calendar = Calendar.getInstance();

            // Today's date comes from Utility in dd-MM-yyyy form, a different pattern from
            // due_date, so it is parsed with its own formatter.
            String curruntDate = Utility.getCurruntDate();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat
                    ("dd-MM-yyyy", Locale.getDefault());
            // Both dates sit at local midnight. A reminder day equal to today passes the check
            // below, while past days are skipped. If today's alarm time has already passed,
            // AlarmManager delivers the alarm at once.
            Date curDate = simpleDateFormat.parse(curruntDate);
            /*
             * check the reminder date is present or future
             */
            if (date.getTime() >= curDate.getTime()) {


                calendar.setTimeInMillis(System.currentTimeMillis());
                // clear() resets every field, including seconds and milliseconds, so only the
                // fields set below define the alarm time.
                calendar.clear();
                calendar.set(Calendar.YEAR, Integer.parseInt(dateArray[0]));
                // Calendar months count from 0, so month 03 from the array becomes 2.
                calendar.set(Calendar.MONTH, Integer.parseInt(dateArray[1]) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateArray[2]));
                // The alarm is set for 14:17 local time on the reminder day.
                calendar.set(Calendar.HOUR_OF_DAY, 14);
                calendar.set(Calendar.MINUTE, 17);


                AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP uses wall-clock time and wakes the device. From API 19, set() may
                // deliver the alarm later than the requested time.
                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(
            MenuItem item) {

        return super
                .onOptionsItemSelected(item);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd,
                     PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
    }

}
