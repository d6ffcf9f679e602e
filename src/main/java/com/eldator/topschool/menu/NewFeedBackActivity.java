/*
 * Lets a user write a feedback message, pick a recipient and a topic from two spinners, and post
 * it to the server in the background. onCreate reads USER_ID and sId from the launching intent,
 * fills both spinners, and wires listeners that copy the chosen item's value into toText and
 * subText. The send button checks those two fields and the typed text, then runs
 * sendNewfeedbackDetails. On a non-null server response that task starts getDetailsFromServer,
 * which reloads feedback details and calls displayDashBordMenu to open FeedBackActivity and close
 * this screen. Any action-bar item starts the same reload but closes this screen at once.
 */
package com.eldator.topschool.menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.drawer.SpinnerListAdapter;
import com.eldator.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

@SuppressWarnings("deprecation")
public class NewFeedBackActivity extends AppCompatActivity {

    private Button sendFeedback, backButton;
    private Spinner toDetailSpinner, subDetailSpinner;
    Fragment fragment;
    FragmentManager fragmentManager;
    /**
     * Each holds the value of the item chosen in its spinner; an empty string means nothing usable
     * was picked, and the send button then refuses to send.
     */
    private String toText = "", subText = "";
    SpinnerListAdapter spinnerAdapter;

    private EditText feedbackText;
    private TopSchoolToast schoolToast;
    /**
     * Read from the intent; it prefixes the key used to look up teacher entries and is handed to
     * both background tasks and the list screen.
     */
    private String userID = null;
    private ConfigHelper configHelper;
    private ArrayList<ConfigBean> configList;
    List<ConfigBean> subValues, toValues;
    Context context;
    /**
     * Only forwarded to FeedBackActivity; getStringExtra replaces the empty default with null when
     * the intent lacks the extra.
     */
    private String sId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_feed_back);
        context = NewFeedBackActivity.this;

        // The getColor overload that takes a Theme exists from API 23, so older devices keep the
        // default action bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ButtonBackground, null)));
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.feedback_menu));
        toDetailSpinner = (Spinner) findViewById(R.id.to_feedback_spinner);
        subDetailSpinner = (Spinner) findViewById(R.id.sub_feedback_spinner);
        feedbackText = (EditText) findViewById(R.id.feedback_queries_text);
        sendFeedback = (Button) findViewById(R.id.feedback_send_button);
        backButton = (Button) findViewById(R.id.feedback_back_button);

        Intent intent = getIntent();
        if (intent != null) {
            userID = intent.getStringExtra("USER_ID");
            sId = intent.getStringExtra("sId");
        }
        schoolToast = new TopSchoolToast(context);
        configHelper = new ConfigHelper(context);
        // Must run after configHelper and userID are set, because it reads teacher entries through
        // configHelper under a key built from userID.
        initializeSpinners();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toDetailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long l) {
                // Position 0 is the "Select one" placeholder; choosing it leaves toText at its
                // last value instead of clearing it.
                if (position != 0) {
                    ConfigBean configBean = (ConfigBean) parentView.getItemAtPosition(position);
                    toText = configBean.getValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                toText = "";
            }
        });

        subDetailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long l) {
                // Same placeholder rule as the recipient spinner: position 0 leaves subText
                // unchanged.
                if (position != 0) {
                    ConfigBean configBean = (ConfigBean) parentView.getItemAtPosition(position);
                    subText = configBean.getValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                subText = "";
            }
        });

        sendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is replaced by the marker "false" so that one check covers all three
                // fields; text typed as exactly "false" is rejected the same way.
                String feedText = feedbackText.getText().toString();
                if (feedText.equals("")) {
                    feedText = "false";
                }
                if (toText.equals("") || subText.equals("") || feedText.equals("false")) {
                    schoolToast.showToast("Please Enter Correct Details", Constants.FAILURE, userID);
                    schoolToast.show();
                } else {
                    if (Utility.getInternetStatusboolean(getApplicationContext())) {
                        // The raw text is re-read here, so the sentinel is never sent.
                        // The result toast, the list refresh and leaving this screen follow once
                        // the server has answered.
                        new sendNewfeedbackDetails(userID, toText, subText, feedbackText.getText().toString()).execute();
                    } else {
                        schoolToast.showToast("Please Check Internet Connection", Constants.FAILURE);
                        schoolToast.show();
                    }

                }

            }
        });
    }

    /***
     * Open the feedback list screen
     */
    public void displayDashBordMenu(){
        // Passes both USER_ID and sId on, then finishes so Back from the list does not return to
        // this form.
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("USER_ID", userID);
        intent.putExtra("sId", sId);
        startActivity(intent);
        finish();
    }

    /**
     * Initialize the Spinner
     */
    public void initializeSpinners() {
        toValues = new ArrayList<>();
        subValues = new ArrayList<>();
        // The placeholder sits at index 0 of both lists, which is what the position != 0 checks in
        // the spinner listeners rely on.
        ConfigBean configBean = new ConfigBean();
        configBean.setProperty("Select one");
        configBean.setValue("Select one");
        configBean.setPropertyType("Select one");
        toValues.add(configBean);

        ConfigBean configBean1 = new ConfigBean();
        configBean1.setProperty("Admin");
        configBean1.setValue("admin");
        configBean1.setPropertyType("admin");
        toValues.add(configBean1);
        configList = new ArrayList<>();
        // Each stored teacher property is split on "_": the second part "1" marks a class teacher
        // and the third part is shown as the name, so a property "a_1_Smith" becomes "Class
        // Teacher - Smith" and "a_0_Smith" becomes "Teacher - Smith". Every property needs at
        // least three parts. The bean's value is left as it is; that value is what gets sent, with
        // "_staff" added.
        configList = configHelper.fetchAllRecordsFromPropertType(userID + "_"+Constants.FEEDBACK_TEACHER_DETAILS);
        for (int i = 0; i < configList.size(); i++) {
            ConfigBean configBean2 = configList.get(i);
            String name = configBean2.getProperty();
            String names[] = name.split("_");

            if (names[1].equals("1")) {
                configBean2.setProperty("Class Teacher - " + names[2]);
            } else {
                configBean2.setProperty("Teacher - " + names[2]);
            }
            toValues.add(configBean2);
        }

        // The topic list is fixed; only the recipient list depends on stored data.
        ConfigBean subBean = new ConfigBean();
        subBean.setProperty("Select one");
        subBean.setValue("Select one");
        subBean.setPropertyType("Select one");
        subValues.add(subBean);

        ConfigBean subBean1 = new ConfigBean();
        subBean1.setProperty("School");
        subBean1.setValue("school");
        subBean1.setPropertyType("school");
        subValues.add(subBean1);

        ConfigBean subBean2 = new ConfigBean();
        subBean2.setProperty("Web Site");
        subBean2.setValue("website");
        subBean2.setPropertyType("website");
        subValues.add(subBean2);

        ConfigBean subBean3 = new ConfigBean();
        subBean3.setProperty("Parents Portal");
        subBean3.setValue("parentsportal");
        subBean3.setPropertyType("parentsportal");
        subValues.add(subBean3);

        ConfigBean subBean4 = new ConfigBean();
        subBean4.setProperty("Other");
        subBean4.setValue("other");
        subBean4.setPropertyType("other");
        subValues.add(subBean4);

        // The field ends up pointing at the topic adapter; each spinner keeps its own adapter.
        spinnerAdapter = new SpinnerListAdapter(context, toValues);
        toDetailSpinner.setAdapter(spinnerAdapter);

        spinnerAdapter = new SpinnerListAdapter(context, subValues);
        subDetailSpinner.setAdapter(spinnerAdapter);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs for every menu item, the up arrow included. This screen closes at once, and the
        // list screen opens later, when the reload calls displayDashBordMenu.
        new getDetailsFromServer(context, userID, Constants.FEEDBACK_MENU).execute();
        finish();
        return super.onOptionsItemSelected(item);

    }
    /**
     * Its toText and subtext fields shadow the activity's fields, so the "_staff" suffix added in
     * onPreExecute changes only the task's copy.
     */
    private class sendNewfeedbackDetails extends AsyncTask<String, Void, String> {
        WebServiceComunicator wbsComunicator;
        String userId, schoolId, feedbackDate, message1, reply, reply_to, receiver_id, message, toText, subtext;
        String response;
        ProgressDialog dialog;

        public sendNewfeedbackDetails(String userId, String toText, String subtext, String message) {
            this.userId = userId;
            this.toText = toText;
            this.subtext = subtext;
            this.message = message;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is bound to the activity's context. The activity stays open until this
            // task has ended.
            dialog = new ProgressDialog(context);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            wbsComunicator = new WebServiceComunicator(context);
            // The school id and timestamp are taken on the UI thread before the network call.
            // reply and reply_to are "0" because this is a new message, not a reply.
            schoolId = Utility.getSchoolIdDetails(context, userId);
            feedbackDate = Utility.getFeedbackDateTime();
            reply = "0";
            reply_to = "0";
            // "admin" is sent unchanged, and any teacher value v is sent as "v_staff".
            if (!toText.equals("admin")) {
                toText = toText + "_staff";
            }
            // escapeJava turns quotes, backslashes, line breaks and non-ASCII characters into Java
            // escape sequences, so a line break is sent as backslash followed by n.
            message1 = StringEscapeUtils.escapeJava(message);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The reply is kept in the response field and null is returned; onPostExecute reads
            // that field and ignores its parameter.
            response = wbsComunicator.sendNewfeedbackToServer(userId, schoolId, feedbackDate, toText, subtext, message1, reply, reply_to, "0", receiver_id);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // A null response means the call failed. The screen is then left open.
            if (response != null) {
                Toast.makeText(getApplicationContext(), "Sent Successfully", Toast.LENGTH_SHORT).show();
                // The refresh opens the list screen and finishes this one when it is done.
                new getDetailsFromServer(context, userID, Constants.FEEDBACK_MENU).execute();
            } else {
                schoolToast.showToast("Unable to send feedback. Please try again", Constants.FAILURE);
                schoolToast.show();
            }
        }
    }



    /**
     * Reloads feedback details for the user and then opens the list screen. Only the FEEDBACK_MENU
     * type does any work, and both callers pass that type.
     */
    private class getDetailsFromServer extends AsyncTask<String, Void, String>{

        Context mContext;
        ProgressDialog dialog;

        WebServiceComunicator webServiceComunicator;
        /**
         * This sId shadows the activity's field and is filled in onPreExecute from Utility, not
         * from the intent.
         */
        String userId, sId, type;

        public getDetailsFromServer(Context context, String userId, String type) {
            this.mContext = context;
            this.type = type;
            this.userId = userId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built on the outer activity's context with the MyTheme style, not on mContext.
            dialog = new ProgressDialog(NewFeedBackActivity.this.context, R.style.MyTheme);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            sId = Utility.getSchoolIdDetails(mContext, userId);
            webServiceComunicator = new WebServiceComunicator(mContext);
        }

        @Override
        protected String doInBackground(String... strings) {
            if(Constants.FEEDBACK_MENU.equals(type)){
                try{
                    // Any exception is printed and swallowed, so onPostExecute still runs and the
                    // list screen opens even when the reload fails.
                    webServiceComunicator.getFeedBackDetails(userId, sId);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if(dialog != null){
                dialog.dismiss();
            }
            if(Constants.FEEDBACK_MENU.equals(type)){
                // displayDashBordMenu starts FeedBackActivity and finishes the activity.
                displayDashBordMenu();
            }

        }
    }
}
