/*
 * Builds the co-scholastic results tab. On creation it reads the student's class-division id from
 * local config and prepares a fixed list of term choices headed by a "Select Exam" placeholder. It
 * then starts a background request that fills the academic-year spinner, and choosing a year
 * stores its acadid in acad_Id. checkForResultPublish asks the server whether a term's result is
 * published and, on a reply of "1", starts getResultsDetailsFromServer, which requests the
 * co-scholastic termwise report behind a modal progress dialog. Each task runs its network call in
 * doInBackground and touches views only in onPreExecute and onPostExecute.
 */
package com.eldator.topschool.results;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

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

public class CoScholasticScreen extends Fragment {
    ExamNameBean examNameBean;
    /**
     * divId is the class-division id read from config; checkForResultPublish reads userId and
     * examId from these outer fields.
     */
    String userId,divId,examId,sId;
    /**
     * Exam choices: index 0 is the "Select Exam" placeholder with id "0", followed by Term 1, Term
     * 2 and Annual in that order.
     */
    ArrayList<ExamNameBean> arrayListExams;
    ConfigHelper configHelper;
    ConfigBean configBean;

    Spinner examSpinner,spnAcadId;
    ResultSpinnerAdapter resultSpinnerAdapter;
    RadioGroup resultTypeRadioGrp;
    RadioButton examwiseBtn,terwiseBtn;
    WebView webView;
    AcademicIdModel academicIdModel;
    String curruntYr;
    /**
     * Empty string means no academic year is chosen; it is reset to "" whenever the placeholder at
     * position 0 is picked.
     */
    String acad_Id = "";
    /**
     * Academic years backing spnAcadId; index 0 is a placeholder with no acadid, so a spinner
     * position equals a list index.
     */
    ArrayList<AcademicIdModel> arrayListAcadIdModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.report_card_screen,null);
        ((Main) getActivity()).setActionBarTitle(getActivity().getResources().getString(R.string.results));
        spnAcadId = view.findViewById(R.id.scholasticSpinnerAcademicId);

        // The arguments bundle must carry a "USER_ID" string, because this value builds the config
        // keys and the school-id lookup.
        userId = getArguments().getString("USER_ID");
        arrayListExams = new ArrayList<>();
        arrayListAcadIdModel = new ArrayList<>();

        configHelper = new ConfigHelper(getActivity());
        // The config key is the user id, an underscore, then the CLASS_DIV_ID constant; getValue
        // is called on the result directly, so a record must exist.
        configBean = configHelper.fetchRecordsByProprtyType(userId +"_"+ Constants.CLASS_DIV_ID);
        divId = configBean.getValue();

        // The placeholder uses id "0" so that a real term can be told apart from no selection.
        examNameBean = new ExamNameBean();
        examNameBean.setExamName("Select Exam");
        examNameBean.setExamId("0");
        arrayListExams.add(examNameBean);


        examNameBean = new ExamNameBean();
        examNameBean.setExamName("Term 1");
        examNameBean.setExamId(Constants.CO_SCHOLASTIC_TERM_1_ID);
        arrayListExams.add(examNameBean);
        examNameBean = new ExamNameBean();

        examNameBean.setExamName("Term 2");
        examNameBean.setExamId(Constants.CO_SCHOLASTIC_TERM_2_ID);
        arrayListExams.add(examNameBean);

        examNameBean = new ExamNameBean();
        examNameBean.setExamName("Annual");
        examNameBean.setExamId(Constants.CO_SCHOLASTIC_ANNUAL_ID);
        arrayListExams.add(examNameBean);

        configHelper = new ConfigHelper(getActivity());
        configBean = configHelper.fetchRecordsByProprtyType(userId +"_"+ Constants.CLASS_DIV_ID);
        divId = configBean.getValue();

        // The placeholder is inserted before the task starts, so the server's years are appended
        // after it and position 0 stays "Select Academic Year".
        academicIdModel = new AcademicIdModel();
        academicIdModel.setAcademics("Select Academic Year");
        arrayListAcadIdModel.add(0,academicIdModel);
        // The school id is resolved from the user id; when the task finishes it appends the years
        // to arrayListAcadIdModel and sets the spinner adapter.
        new getAcademicIdDeatils(Utility.getSchoolIdDetails(getActivity(),userId)).execute();

        spnAcadId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only positions after the placeholder carry a real acadid; for example, position
                // 2 reads the second year the server returned.
                if (!(position==0)) {
                    try {
                        acad_Id = arrayListAcadIdModel.get(position).getAcadid();
                    }catch (Exception e){e.printStackTrace();}}else {acad_Id="";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }


    // ------------------------------------------- Get Academic deatils in background --------------------------------------------

    public class getAcademicIdDeatils extends AsyncTask<String,Void,String>{
        ProgressDialog dialog;
        String response;
        WebServiceComunicator webservicecommunicator;
        /**
         * The school id passed in by the caller; it shadows the fragment's own sId field.
         */
        String sId;

        public getAcademicIdDeatils(String sId){
            this.sId = sId;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is non-cancelable by touch or back, so it stays until onPostExecute
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.close_button);
            imageView.setClickable(true);
            webservicecommunicator = new WebServiceComunicator(getActivity());
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread; the reply is kept in the field and null is returned, so
            // onPostExecute reads response rather than s.
            response = webservicecommunicator.getAcademicId(sId);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Guarded so that a dialog which is already gone is not dismissed a second time.
            if(dialog.isShowing()){
                dialog.dismiss();
            }

            try {
                // Expects an object holding an "academic_year" array of objects with acadid and
                // academics; a malformed reply or missing key throws JSONException, which is only
                // logged, and the spinner gets no adapter.
                JSONObject obj = new JSONObject(response);

                JSONArray jsonArrayAcad = obj.getJSONArray("academic_year");

                // With an empty array no adapter is set, so the spinner shows nothing, not even
                // the placeholder.
                if(jsonArrayAcad.length() > 0){

                    for(int i=0; i<jsonArrayAcad.length();i++){
                        academicIdModel = new AcademicIdModel();
                        academicIdModel.setAcadid(jsonArrayAcad.getJSONObject(i).getString("acadid"));
                        academicIdModel.setAcademics(jsonArrayAcad.getJSONObject(i).getString("academics"));
                        // Appended after the placeholder, which keeps each spinner position equal
                        // to its list index.
                        arrayListAcadIdModel.add(academicIdModel);

                    }

                    AcademicIdAdapter academicIdAdapter = new AcademicIdAdapter(getActivity(),arrayListAcadIdModel);
                    spnAcadId.setAdapter(academicIdAdapter);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Background request for the co-scholastic termwise report of one exam, shown behind a
     * blocking progress dialog; the reply is stored in result and onPostExecute dismisses the
     * dialog.
     */
    public class getResultsDetailsFromServer extends AsyncTask<String,Void,String>{
        ProgressDialog dialog;
        String result,exam_Id,schoolID,user_Id,classdivId,acad_Id;
        WebServiceComunicator webservicecommunicator;
        public getResultsDetailsFromServer(String exam_Id,String schoolID,String user_Id,String classdivId,String acad_Id){
            this.exam_Id = exam_Id;
            this.schoolID = schoolID;
            this.user_Id = user_Id;
            this.classdivId = classdivId;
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
            ImageView imageView = (ImageView) dialog.findViewById(R.id.close_button);
            imageView.setClickable(true);
            webservicecommunicator = new WebServiceComunicator(getActivity());
        }

        @Override
        protected String doInBackground(String... strings) {
            // The report-function constant and the fixed "Co-Scholastic" and "Termwise" labels
            // select which report the server returns.
            result = webservicecommunicator.getResutlDetailsFromSever(user_Id,Constants.CO_SCHOLASTIC_REPORT_FUN,exam_Id,classdivId,"Co-Scholastic","Termwise",acad_Id);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if(dialog.isShowing()){
                dialog.dismiss();
            }

        }
    }

    /**
     * Asks the server, with no dialog, whether the co-scholastic termwise result is published for
     * the fragment's userId and examId, and on a reply of "1" starts the report request with the
     * fragment's divId and this task's acad_Id.
     */
    private class checkForResultPublish extends AsyncTask<String, Void, String> {
        String result, schoolID, user_Id, classDivId,acad_Id;
        WebServiceComunicator webservicecommunicator;
        String exam_Id;

        public checkForResultPublish(String exam_Id, String schoolID, String user_Id, String classDivId, String acad_Id) {
            this.exam_Id = exam_Id;
            this.schoolID = schoolID;
            this.user_Id = user_Id;
            this.classDivId = classDivId;
            this.acad_Id = acad_Id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            webservicecommunicator = new WebServiceComunicator(getActivity());
        }

        @Override
        protected String doInBackground(String... strings) {
            result = webservicecommunicator.isResultPublish(userId, examId, classDivId, "CO_SCHOLASTIC", "Termwise", acad_Id);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Any reply other than exactly "1" leaves the screen unchanged.
            if (result.equals("1")) {
                // Only reached on a published reply; the report request then shows its own
                // progress dialog.
                new getResultsDetailsFromServer(examId, Constants.CO_SCHOLASTIC_REPORT_FUN, userId, divId, acad_Id).execute();
            }

        }
    }

}
