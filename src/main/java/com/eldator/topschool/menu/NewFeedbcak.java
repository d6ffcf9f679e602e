/*
 * Fragment form of the feedback screen, placed in the host's frame_admin_container, which takes
 * USER_ID from its arguments instead of an intent. It builds the same recipient and topic
 * spinners, applies the same empty-field check, and sends through its own sendNewfeedbackDetails
 * task. When that task ends it shows a FeedbackScreen fragment if the server answered, then,
 * provided the fragment is still added, opens FeedBackActivity and finishes the host. The back
 * button swaps in FeedbackScreen with the same USER_ID.
 */
package com.eldator.topschool.menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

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
public class NewFeedbcak extends Fragment {

    private Button sendFeedback, backButton;
    private Spinner toDetailSpinner, subDetailSpinner;
    Fragment fragment;
    FragmentManager fragmentManager;
    /**
     * Chosen spinner values; empty means not selected, which blocks sending.
     */
    private String toText = "", subText = "";
    SpinnerListAdapter spinnerAdapter;

    private EditText feedbackText;
    private TopSchoolToast schoolToast;
    private String userID = null;
    private ConfigHelper configHelper;
    private ArrayList<ConfigBean> configList;
    List<ConfigBean> subValues, toValues;
    Context context;
    Bundle userBundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with a null root, so layout parameters from the layout's root element are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.create_new_feedbcak, null);

        toDetailSpinner = (Spinner) view.findViewById(R.id.to_feedback_spinner);
        subDetailSpinner = (Spinner) view.findViewById(R.id.sub_feedback_spinner);
        feedbackText = (EditText) view.findViewById(R.id.feedback_queries_text);
        sendFeedback = (Button) view.findViewById(R.id.feedback_send_button);
        backButton = (Button) view.findViewById(R.id.feedback_back_button);

        // The host's manager, kept for the back button and for the task's swap to FeedbackScreen.
        fragmentManager = getActivity().getSupportFragmentManager();
        userBundle = getArguments();
        // Needs arguments containing USER_ID; a fragment created without arguments gets null from
        // getArguments and throws here.
        userID = userBundle.getString("USER_ID");
        schoolToast = new TopSchoolToast(getActivity());
        configHelper = new ConfigHelper(getActivity());
        initializeSpinners();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new fragment gets its own Bundle holding only USER_ID.
                fragment = new FeedbackScreen();
                final Bundle userBundle = new Bundle();
                userBundle.putString("USER_ID", userID);
                fragment.setArguments(userBundle);
                if(fragment != null){
                    // replace is committed without addToBackStack, so Back does not bring this
                    // form back.
                    fragmentManager.beginTransaction().replace(R.id.frame_admin_container,fragment).commit();
                }
            }
        });

        toDetailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long l) {
                // Position 0 is the "Select one" placeholder and leaves toText as it was.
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
                // Position 0 leaves subText as it was.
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
                // Empty text becomes the marker "false", so one check rejects it together with a
                // missing recipient or topic.
                String feedText = feedbackText.getText().toString();
                if (feedText.equals("")) {
                    feedText = "false";
                }
                if (toText.equals("") || subText.equals("") || feedText.equals("false")) {
                    schoolToast.showToast("Plese Enter Corret Details", Constants.FAILURE, userID);
                    schoolToast.show();
                } else {
                    // Unlike the activity version, this sends the recipient value without adding
                    // "_staff" and does no connectivity check.
                    // The task opens the feedback list and finishes the host activity when it ends.
                    new sendNewfeedbackDetails(userID, toText, subText, feedbackText.getText().toString()).execute();

                }

            }
        });

        return view;
    }

    /**
     * Initialize the Spinner
     */
    public void initializeSpinners() {
        toValues = new ArrayList<>();
        subValues = new ArrayList<>();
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
        // Each teacher property is split on "_": a second part of "1" gives "Class Teacher - "
        // plus the third part, anything else gives "Teacher - " plus the third part. A property
        // with fewer than three parts throws here.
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

        // Adapters are built on the host activity's context, which the fragment only has while it
        // is attached.
        spinnerAdapter = new SpinnerListAdapter(getActivity(), toValues);
        toDetailSpinner.setAdapter(spinnerAdapter);

        spinnerAdapter = new SpinnerListAdapter(getActivity(), subValues);
        subDetailSpinner.setAdapter(spinnerAdapter);

    }
    /**
     * Its toText and subtext fields shadow the fragment's fields; here the recipient value is sent
     * exactly as selected.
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
            // The dialog belongs to the host activity and is dismissed first thing in
            // onPostExecute.
            dialog = new ProgressDialog(getActivity());
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            wbsComunicator = new WebServiceComunicator(getActivity());
            // getActivity() is still attached here; the activity finishes only once this task ends.
            schoolId = Utility.getSchoolIdDetails(getActivity(), userId);
            feedbackDate = Utility.getFeedbackDateTime();
            reply = "0";
            reply_to = "0";
            // The message is Java-escaped, so quotes, backslashes and line breaks are sent as
            // escape sequences.
            message1 = StringEscapeUtils.escapeJava(message);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The reply goes into the response field; onPostExecute tests that field rather than
            // its parameter.
            response = wbsComunicator.sendNewfeedbackToServer(userId, schoolId, feedbackDate, toText, subtext, message1, reply, reply_to, "0", receiver_id);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The screen may have been left or rebuilt while the feedback was sent.
            if (!isAdded()) {
                return;
            }
            if (response != null) {
                fragment = new FeedbackScreen();
                final Bundle userBundle = new Bundle();
                userBundle.putString("USER_ID", userID);
                fragment.setArguments(userBundle);
                if(fragment != null){
                    // commitAllowingStateLoss lets the swap run even after the host's state has
                    // been saved, though the swap can then be lost if the host is restored.
                    fragmentManager.beginTransaction().replace(R.id.frame_admin_container,fragment).commitAllowingStateLoss();
                }
            }
            // Opened after the dialog is dismissed, so the finished activity leaves no dialog behind.
            Intent intent = new Intent(getActivity(),FeedBackActivity.class);
            // Only USER_ID is passed on; no sId extra is added here.
            intent.putExtra("USER_ID", userID);
            startActivity(intent);
            // Runs whether or not the send succeeded, so the host closes after every attempt that
            // finishes while the fragment is added.
            getActivity().finish();
        }
    }
}
