/*
 * Shows a user's report-card entries, one per exam or term, for an academic year the user picks.
 * onCreateView reads the class division and current academic year from the config store, then
 * starts getAcademicIdDeatils, which fills the year spinner. Choosing a year starts
 * getExamDeatailsForUser, which rebuilds arrayListExams: one examwise scholastic entry per exam
 * the server returns, followed by six fixed termwise entries, three scholastic and three
 * co-scholastic. The list is then shown through ReportCardAdapter. checkForResultPublish asks
 * whether a result is published and, when the answer is "1", starts getResultsDetailsFromServer,
 * which renders the returned HTML into webView.
 */
package com.eldator.topschool.results;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScholasticScreen extends Fragment {
    WebView webView;
    RadioGroup resultTypeRadioGrp;
    RadioButton examwiseBtn, terwiseBtn;
    ListView listView;
    Spinner examSpinner, spnAcadId;
    ResultSpinnerAdapter resultSpinnerAdapter;
    ReportCardAdapter reportCardAdapter;
    /**
     * The same instance is cleared and refilled by each exam fetch and handed to every
     * ReportCardAdapter built here.
     */
    ArrayList<ExamNameBean> arrayListExams;
    /**
     * Spinner positions index into this list, because AcademicIdAdapter is built from this same
     * list in the same order.
     */
    ArrayList<AcademicIdModel> arrayListAcadIdModel;
    AcademicIdModel academicIdModel;
    ExamNameBean examNameBean;
    String examId;
    String reportType = "Examwise";
    String sId;
    ConfigHelper configHelper;
    ConfigBean configBean;
    /**
     * acad_id comes from the config store, while acad_Id starts empty and is set only by the
     * spinner listener; ReportCardAdapter receives acad_Id.
     */
    String divId, acad_id, acad_Id = "", userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the root's layout parameters from the XML are not applied
        // until the fragment manager attaches the view.
        View view = inflater.inflate(R.layout.report_card_screen, null);
        ((Main) getActivity()).setActionBarTitle(getActivity().getResources().getString(R.string.results));
        ((Main) getActivity()).cutomiseActionOnFragment();
        spnAcadId = (Spinner) view.findViewById(R.id.scholasticSpinnerAcademicId);
        listView = (ListView) view.findViewById(R.id.scholasticListview);

        // Requires the USER_ID argument put in the bundle by ViewPagerResultAdapter; a fragment
        // created without arguments gets null from getArguments() and throws here.
        userId = getArguments().getString("USER_ID");
        arrayListExams = new ArrayList<>();
        arrayListAcadIdModel = new ArrayList<>();
        configHelper = new ConfigHelper(getActivity());
        // Config keys are the user id, an underscore and a constant, so user "42" looks up "42_"
        // followed by CLASS_DIV_ID's value; a missing record would make getValue() fail on the
        // next line.
        configBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.CLASS_DIV_ID);
        divId = configBean.getValue();

        configHelper = new ConfigHelper(getActivity());
        configBean = configHelper.fetchRecordsByProprtyType(userId + "_" + Constants.USER_CURRUNT_ACADEMIC_YEAR);
        acad_id = configBean.getValue();
        // The school id is resolved for this user; the fetched years populate spnAcadId, and
        // setting a spinner's adapter normally fires onItemSelected for position 0, which starts
        // the first exam fetch.
        new getAcademicIdDeatils(Utility.getSchoolIdDetails(getActivity(), userId)).execute();

        Log.e("acad_id", " : " + acad_id);

        // Reload the exam list whenever another academic year is picked
        spnAcadId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id is stored in the fragment field so that the adapter built after the exam
                // fetch receives the chosen year.
                acad_Id = arrayListAcadIdModel.get(position).getAcadid();
                Log.e("ACAD_ID", " : " + acad_Id);
                // Each selection starts a separate request; if two overlap, the one that finishes
                // last decides what the list shows.
                new getExamDeatailsForUser(userId, Utility.getSchoolIdDetails(getActivity(), userId), divId, acad_Id).execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    /**
     * Loads the academic years, shows a blocking spinner dialog while it runs, and fills spnAcadId
     * when the response arrives.
     */
    public class getAcademicIdDeatils extends AsyncTask<String, Void, String> {

        WebServiceComunicator webservicecommunicator;
        ProgressDialog dialog;
        String response;
        String sId;

        public getAcademicIdDeatils(String sId) {
            this.sId = sId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // ProgressDialog installs its own layout while show() runs, so the custom layout is
            // set after show() to replace it.
            dialog = new ProgressDialog(getActivity());
            // A transparent window background lets only the custom spinner layout be seen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            // Together with the line above, the dialog cannot be dismissed by the user, so it
            // stays until onPostExecute closes it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView im = (ImageView) dialog.findViewById(R.id.close_button);
            im.setClickable(true);

            webservicecommunicator = new WebServiceComunicator(getActivity());
        }

        @Override
        protected String doInBackground(String... params) {

            // The response is kept in a field rather than returned; AsyncTask makes field writes
            // here visible in onPostExecute, and the null return value goes unused.
            response = webservicecommunicator.getAcademicId(sId);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog is closed before parsing, so a malformed response still clears it.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                JSONObject responseObject = new JSONObject(response);
                // A missing academic_year key, or a missing acadid or academics field, raises
                // JSONException, which is logged and leaves the spinner without an adapter.
                JSONArray jsonArray = responseObject.getJSONArray("academic_year");
                // An empty array sets no adapter, so no selection event fires and no exam request
                // is made.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        academicIdModel = new AcademicIdModel();
                        academicIdModel.setAcadid(jsonArray.getJSONObject(i).getString("acadid"));
                        academicIdModel.setAcademics(jsonArray.getJSONObject(i).getString("academics"));
                        // Entries are only appended; the list is created fresh in onCreateView, so
                        // each view holds one set.
                        arrayListAcadIdModel.add(academicIdModel);
                    }
                    AcademicIdAdapter academicIdAdapter = new AcademicIdAdapter(getActivity(), arrayListAcadIdModel);
                    spnAcadId.setAdapter(academicIdAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the published exams for a user, school, class division and year, then rebuilds
     * arrayListExams and replaces the list adapter.
     */
    public class getExamDeatailsForUser extends AsyncTask<String, Void, String> {
        /**
         * These fields shadow the fragment's userId and acad_id inside this task.
         */
        String userId, sId, classId, acad_id;
        WebServiceComunicator webservicecommunicator;
        ProgressDialog dialog;
        String response;

        public getExamDeatailsForUser(String userId, String sId, String classId, String acad_id) {
            this.userId = userId;
            this.sId = sId;
            this.classId = classId;
            this.acad_id = acad_id;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView im = (ImageView) dialog.findViewById(R.id.close_button);
            im.setClickable(true);

            webservicecommunicator = new WebServiceComunicator(getActivity());
        }

        @Override
        protected String doInBackground(String... params) {
            // The service takes class before school, so the argument order differs from the
            // constructor's (userId, sId, classId, acad_id).
            response = webservicecommunicator.getExamPublishName(userId, classId, sId, acad_id);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                JSONObject responseObject = new JSONObject(response);
                JSONArray jsonArray = responseObject.getJSONArray("exam_details");
                if (jsonArray.length() > 0) {
                    // Cleared first so exams from a previously selected year do not remain.
                    arrayListExams.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        examNameBean = new ExamNameBean();
                        examNameBean.setExamId(jsonArray.getJSONObject(i).getString("id"));
                        examNameBean.setFlag("Scholastic"); examNameBean.setType("Examwise");
                        // The label is the server name plus a suffix, so "Unit Test" becomes "Unit
                        // Test (Scholastic)"; the id comes from the server's id field.
                        examNameBean.setExamName(jsonArray.getJSONObject(i).getString("exam_name") + ((new StringBuilder(" (")).append("Scholastic").append(")").toString()));
                        arrayListExams.add(examNameBean);
                    }
                    // Six fixed termwise entries follow the server exams, so n returned exams give
                    // n + 6 rows; their ids come from Constants rather than the response.
                    examNameBean = new ExamNameBean();
                    // "Term 1 " plus " (Scholastic)" gives "Term 1  (Scholastic)" with two spaces,
                    // while the co-scholastic labels below give "Term 1 (Co-Scholastic)" with one.
                    examNameBean.setExamName(("Term 1 ") + ((new StringBuilder(" (")).append("Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.SCHOLASTIC_TERM_1_ID);
                    examNameBean.setFlag("Scholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);

                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName(("Term 2 ") + ((new StringBuilder(" (")).append("Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.SCHOLASTIC_TERM_2_ID);
                    examNameBean.setFlag("Scholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);

                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName("Annual" + ((new StringBuilder(" (")).append("Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.SCHOLASTIC_ANNUAL_ID);
                    examNameBean.setFlag("Scholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);


                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName(("Term 1") + ((new StringBuilder(" (")).append("Co-Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.CO_SCHOLASTIC_TERM_1_ID);
                    examNameBean.setFlag("coScholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);


                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName(("Term 2") + ((new StringBuilder(" (")).append("Co-Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.CO_SCHOLASTIC_TERM_2_ID);
                    examNameBean.setFlag("coScholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);

                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName("Annual" + ((new StringBuilder(" (")).append("Co-Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.CO_SCHOLASTIC_ANNUAL_ID);
                    examNameBean.setFlag("coScholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);

                    if (jsonArray.length() > 0) {
                        // acad_Id here is the fragment's field set by the spinner, not this task's
                        // acad_id.
                        reportCardAdapter = new ReportCardAdapter(getActivity(), arrayListExams, divId, userId, acad_Id);
                        listView.setAdapter(reportCardAdapter);
                    } else {
                        Toast.makeText(getActivity(), "No Data", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // With no exams returned, the list holds only the six fixed termwise entries,
                    // so its logged size is 6.
                    arrayListExams.clear();
                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName(("Term 1 ") + ((new StringBuilder(" (")).append("Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.SCHOLASTIC_TERM_1_ID);
                    examNameBean.setFlag("Scholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);

                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName(("Term 2 ") + ((new StringBuilder(" (")).append("Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.SCHOLASTIC_TERM_2_ID);
                    examNameBean.setFlag("Scholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);

                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName("Annual" + ((new StringBuilder(" (")).append("Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.SCHOLASTIC_ANNUAL_ID);
                    examNameBean.setFlag("Scholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);


                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName(("Term 1") + ((new StringBuilder(" (")).append("Co-Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.CO_SCHOLASTIC_TERM_1_ID);
                    examNameBean.setFlag("coScholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);

                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName(("Term 2") + ((new StringBuilder(" (")).append("Co-Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.CO_SCHOLASTIC_TERM_2_ID);
                    examNameBean.setFlag("coScholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);

                    examNameBean = new ExamNameBean();
                    examNameBean.setExamName("Annual" + ((new StringBuilder(" (")).append("Co-Scholastic").append(")").toString()));
                    examNameBean.setExamId(Constants.CO_SCHOLASTIC_ANNUAL_ID);
                    examNameBean.setFlag("coScholastic"); examNameBean.setType("Termwise");
                    arrayListExams.add(examNameBean);

                    Log.e("arrayListExams", " : " + arrayListExams.size());
                    Log.e("arrayList", " : " + arrayListExams.toString());

                    reportCardAdapter = new ReportCardAdapter(getActivity(), arrayListExams, divId, userId, acad_Id);
                    // A new adapter is created on each fetch rather than the old one being
                    // notified.
                    listView.setAdapter(reportCardAdapter);


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads a result report as HTML and renders it in webView, showing the same blocking
     * dialog as the other tasks.
     */
    private class getResultsDetailsFromServer extends AsyncTask<String, Void, String> {
        WebServiceComunicator webservicecommunicator;
        ProgressDialog dialog;
        String result;
        String schoolID, exam_Id, user_Id, classDivId, examType, acad_Id;

        public getResultsDetailsFromServer(String exam_Id, String schoolID, String user_Id, String classDivId, String examType, String acad_Id) {
            this.exam_Id = exam_Id;
            this.schoolID = schoolID;
            this.user_Id = user_Id;
            this.classDivId = classDivId;
            this.examType = examType;
            this.acad_Id = acad_Id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(getActivity());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView im = (ImageView) dialog.findViewById(R.id.close_button);
            im.setClickable(true);

            webservicecommunicator = new WebServiceComunicator(getActivity());
        }

        @Override
        protected String doInBackground(String... params) {

            // The category is always "Scholastic" here; the other values come from the
            // constructor.
            result = webservicecommunicator.getResutlDetailsFromSever(user_Id, schoolID, exam_Id, classDivId, "Scholastic", examType, acad_Id);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // With a null base URL the page loads as about:blank, so relative links or resources
            // in the HTML have no base.
            webView.loadDataWithBaseURL(null, result, "text/html; charset=utf-8", "UTF-8", null);

            WebSettings settings = webView.getSettings();
            // Built-in zoom with hidden on-screen buttons leaves pinch zoom only, and the wide
            // viewport honours the page's viewport width.
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setDisplayZoomControls(false);
        }
    }

    /**
     * Asks whether a result is published, without a dialog, and starts the report download only
     * when it is.
     */
    private class checkForResultPublish extends AsyncTask<String, Void, String> {
        WebServiceComunicator webservicecommunicator;
        String result;
        String schoolID, exam_Id, user_Id, classDivId, examType, acad_Id;

        public checkForResultPublish(String exam_Id, String schoolID, String user_Id, String classDivId, String examType, String acad_Id) {
            this.exam_Id = exam_Id;
            this.schoolID = schoolID;
            this.user_Id = user_Id;
            this.classDivId = classDivId;
            this.examType = examType;
            this.acad_Id = acad_Id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            webservicecommunicator = new WebServiceComunicator(getActivity());
        }

        @Override
        protected String doInBackground(String... params) {

            // The request uses the fragment's userId and examId fields together with this task's
            // classDivId, examType and acad_Id.
            result = webservicecommunicator.isResultPublish(userId, examId, classDivId, "Scholastic", examType, acad_Id);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only the exact string "1" starts the download; any other answer does nothing.
            if (result.equals("1")) {

                // Constants.SCHOLASTIC_REPORT_FUN fills the schoolID slot, and the fragment's
                // divId is passed as classDivId.
                new getResultsDetailsFromServer(examId, Constants.SCHOLASTIC_REPORT_FUN, userId, divId, examType, acad_Id).execute();
            }
        }
    }

}
