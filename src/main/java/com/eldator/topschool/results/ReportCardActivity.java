/*
 * Report-card screen. It reads the user id from the launching intent, looks up the class-division
 * and current academic year in local config, then loads the school's academic years into a
 * spinner. Each spinner selection, including the one the spinner reports after its adapter is set,
 * fetches the exams published for that user, class and year and rebuilds the list with a new
 * ReportCardAdapter. The exam list merges three server arrays (examwise, termwise scholastic and
 * co-scholastic terms) and tags each entry with a flag and type. Both tasks return early in
 * onPostExecute if the activity is already destroyed.
 */
package com.eldator.topschool.results;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCardActivity extends AppCompatActivity {
    Context context;
    ListView listView;
    Spinner spnAcadId;
    ConfigBean configBean;
    ConfigHelper configHelper;
    /**
     * divId and acad_id come from config; acad_id is only logged, while acad_Id holds the year
     * chosen in the spinner.
     */
    String divId,userId,acad_id;
    ArrayList<ExamNameBean>  arrayListExams;
    ArrayList<AcademicIdModel> arrayListAcadIdModel;
    AcademicIdModel academicIdModel;
    ExamNameBean examNameBean;
    ReportCardAdapter reportCardAdapter;
    /**
     * The acadid of the current spinner choice, passed to the exam request and to the list
     * adapter.
     */
    String acad_Id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_card);
        context = ReportCardActivity.this;

        // getColor(int, Theme) exists only from API 23, so older devices keep the default
        // action-bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ButtonBackground,null)));
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(context.getResources().getString(R.string.results));


        // getIntentData must run first because initializeUI uses userId for its config keys and
        // requests.
        getIntentData();
        initializeUI();
    }

    private void getIntentData(){
       Intent intent = getIntent();
       if(intent!=null){
           // A missing "USER_ID" extra leaves userId null, and the config keys below then begin
           // with "null_".
           userId = intent.getStringExtra("USER_ID");
       }
    }

    private void initializeUI(){

        spnAcadId = findViewById(R.id.reportCardSpAcademicId);
        listView = findViewById(R.id.reportCardListview);

        arrayListExams = new ArrayList<>();
        arrayListAcadIdModel = new ArrayList<>();

        configHelper = new ConfigHelper(context);
        // Keys follow the userId + "_" + constant scheme; getValue is called directly, so each
        // record must exist.
        configBean = configHelper.fetchRecordsByProprtyType(userId +"_"+ Constants.CLASS_DIV_ID);
        divId = configBean.getValue();

        configHelper = new ConfigHelper(context);
        configBean = configHelper.fetchRecordsByProprtyType(userId +"_"+ Constants.USER_CURRUNT_ACADEMIC_YEAR);
        acad_id = configBean.getValue();


        // Runs asynchronously; the listener below is attached before the years arrive and fires
        // once the adapter is set.
        new getAcademicIdDeatils(Utility.getSchoolIdDetails(context,userId)).execute();

        Log.e("acad_id"," : "+acad_id);

        spnAcadId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Unlike the fragment, this list has no placeholder, so every position, including
                // 0, is a real year; the first selection after loading requests exams for the
                // first year the server returned.
                acad_Id = arrayListAcadIdModel.get(position).getAcadid();
                Log.e("ACAD_ID"," : "+acad_Id);
                // Each selection starts a new task, and all of them write into the shared
                // arrayListExams, which is cleared before each refill.
                new getExamDeatailsForUser(userId, Utility.getSchoolIdDetails(context,userId),divId,acad_Id).execute();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    // ------------------------ Actionbar back button -------------------------------------
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // Any menu item closes the activity, which covers the action-bar up button.
        finish();
        return super.onOptionsItemSelected(item);
    }

    // ------------------------------------------- Get Academic deatils in background --------------------------------------------

    public class getAcademicIdDeatils extends AsyncTask<String,Void,String>{
        ProgressDialog dialog;
        String response;
        WebServiceComunicator webservicecommunicator;
        String sId;

        public getAcademicIdDeatils(String sId){
            // School id resolved from the user id by the caller.
            this.sId = sId;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.close_button);
            imageView.setClickable(true);
            // Network helper built on the main thread and then used from doInBackground.
            webservicecommunicator = new WebServiceComunicator(context);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The reply is kept in the field; null is returned, so onPostExecute reads response
            // rather than s.
            response = webservicecommunicator.getAcademicId(sId);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // isDestroyed refers to the outer activity; returning early keeps the task from
            // touching the dialog and views of a finished screen.
            if (isDestroyed()) return;
            if(dialog.isShowing()){
                dialog.dismiss();
            }

            try {
                JSONObject obj = new JSONObject(response);

                JSONArray jsonArrayAcad = obj.getJSONArray("academic_year");

                // With an empty array no adapter is set, so there is no selection event and no
                // exam request.
                if(jsonArrayAcad.length() > 0){

                    for(int i=0; i<jsonArrayAcad.length();i++){
                        academicIdModel = new AcademicIdModel();
                        academicIdModel.setAcadid(jsonArrayAcad.getJSONObject(i).getString("acadid"));
                        academicIdModel.setAcademics(jsonArrayAcad.getJSONObject(i).getString("academics"));
                        arrayListAcadIdModel.add(academicIdModel);

                    }

                    // Setting the adapter makes the spinner report its initial selection, which
                    // triggers the first exam fetch.
                    AcademicIdAdapter academicIdAdapter = new AcademicIdAdapter(context,arrayListAcadIdModel);
                    spnAcadId.setAdapter(academicIdAdapter);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // ------------------------------------- Get Exam details from server for user --------------------------
    public class getExamDeatailsForUser extends AsyncTask<String,Void,String>{
        ProgressDialog dialog;
        /**
         * These fields shadow the outer userId and acad_id with the constructor's values.
         */
        String userId,response,sId,classId, acad_id;
        WebServiceComunicator webservicecommunicator;

        public getExamDeatailsForUser(String userId,String sId,String classId, String acad_id){
            this.userId = userId;
            this.sId = sId;
            this.classId = classId;
            this.acad_id = acad_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.close_button);
            imageView.setClickable(true);
            webservicecommunicator = new WebServiceComunicator(context);
        }
        @Override
        protected String doInBackground(String... strings) {
            // Exams are fetched for user, class, school and academic year; the reply is stored in
            // response for onPostExecute.
            response = webservicecommunicator.getExamPublishName(userId,classId,sId, acad_id);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (isDestroyed()) return;

            if(dialog.isShowing()){
                dialog.dismiss();
            }
            try {
                // An empty reply skips parsing and shows an empty list with the "Report card not
                // published" toast.
                if(!response.equals("")){
                    JSONObject resposeObj = new JSONObject(response);
                    // All three keys, exam_details, term_details and coScholastic, must be
                    // present; a missing one throws JSONException, which is only logged after the
                    // list may already be cleared and partly refilled, and no new adapter is set.
                    JSONArray jsonArrayExam = resposeObj.getJSONArray("exam_details");
                    // Cleared before refilling so that a previous year's exams do not carry over.
                    arrayListExams.clear();
                    if(jsonArrayExam.length() > 0 ){
                        for(int i=0; i<jsonArrayExam.length();i++){
                            examNameBean = new ExamNameBean();
                            examNameBean.setExamId(jsonArrayExam.getJSONObject(i).getString("id"));
                            // The server name gets a " (Scholastic)" suffix; for example, "Unit
                            // Test" becomes "Unit Test (Scholastic)".
                            examNameBean.setExamName(jsonArrayExam.getJSONObject(i).getString("exam_name") + " (Scholastic)");
                            examNameBean.setCreatedDate(jsonArrayExam.getJSONObject(i).getString("created_date"));
                            examNameBean.setFlag("Scholastic");
                            examNameBean.setType("Examwise");
                            arrayListExams.add(examNameBean);
                        }
                    }

                    JSONArray jsonArrayTerm = resposeObj.getJSONArray("term_details");
                    if(jsonArrayTerm.length() > 0 ){
                        for(int i=0; i<jsonArrayTerm.length();i++){
                            examNameBean = new ExamNameBean();
                            examNameBean.setExamId(jsonArrayTerm.getJSONObject(i).getString("termid"));

                            // termid 1, 2 and 3 map to Term 1, Term 2 and Annual; any other id
                            // leaves the name unset.
                            if(jsonArrayTerm.getJSONObject(i).getString("termid").equals("1")){ examNameBean.setExamName("Term 1  (Scholastic)"); }
                            else if(jsonArrayTerm.getJSONObject(i).getString("termid").equals("2")){ examNameBean.setExamName("Term 2  (Scholastic)"); }
                            else if(jsonArrayTerm.getJSONObject(i).getString("termid").equals("3")){ examNameBean.setExamName("Annual  (Scholastic)"); }
                            examNameBean.setCreatedDate(jsonArrayTerm.getJSONObject(i).getString("created_date"));
                            examNameBean.setFlag("Scholastic");
                            examNameBean.setType("Termwise");
                            arrayListExams.add(examNameBean);
                        }
                    }


                    JSONArray jsonArrayCoSh = resposeObj.getJSONArray("coScholastic");
                    if(jsonArrayCoSh.length() > 0 ){
                        for(int i=0; i<jsonArrayCoSh.length();i++) {

                            examNameBean = new ExamNameBean();
                            examNameBean.setExamId(jsonArrayCoSh.getJSONObject(i).getString("termid"));

                            // Co-scholastic terms use ids 4, 5 and 1000 for Term 1, Term 2 and
                            // Annual, and other ids leave the name unset; the flag "coScholastic"
                            // separates these from scholastic termwise entries.
                            if(jsonArrayCoSh.getJSONObject(i).getString("termid").equals("4")){ examNameBean.setExamName("Term 1  (Co - Scholastic)"); }
                            else if(jsonArrayCoSh.getJSONObject(i).getString("termid").equals("5")){ examNameBean.setExamName("Term 2  (Co - Scholastic)"); }
                            else if(jsonArrayCoSh.getJSONObject(i).getString("termid").equals("1000")){ examNameBean.setExamName("Annual  (Co - Scholastic)"); }
                            examNameBean.setCreatedDate(jsonArrayCoSh.getJSONObject(i).getString("created_date"));
                            examNameBean.setFlag("coScholastic");
                            examNameBean.setType("Termwise");
                            arrayListExams.add(examNameBean);

                        }
                    }



                    // Both branches rebuild the adapter for this year; the else branch, reached
                    // when all three arrays were empty, shows an empty list plus the toast.
                    if(arrayListExams.size() > 0){
                        // acad_Id here is the outer field, which holds the current spinner choice.
                        reportCardAdapter = new ReportCardAdapter(context,arrayListExams,divId,userId,acad_Id);
                        listView.setAdapter(reportCardAdapter);
                    }else {
                        arrayListExams.clear();
                        reportCardAdapter = new ReportCardAdapter(context,arrayListExams,divId,userId,acad_Id);
                        listView.setAdapter(reportCardAdapter);
                        Toast toast = Toast.makeText(context, "Report card not published", Toast.LENGTH_SHORT);
                        toast.show();
                    }

                }else {
                    arrayListExams.clear();
                    reportCardAdapter = new ReportCardAdapter(context,arrayListExams,divId,userId,acad_Id);
                    listView.setAdapter(reportCardAdapter);
                    Toast toast = Toast.makeText(context, "Report card not published", Toast.LENGTH_SHORT);
                    toast.show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
