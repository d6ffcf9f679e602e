/*
 * Collects a name, contact number and email for a fees loan request, fills them in from the server
 * on start, and submits them back. onCreate reads the user id, school name and school id first,
 * wires the form next, and only then starts getData, because that task needs the ids and writes
 * into the form fields. The submit button checks connectivity and non-empty fields, then runs
 * uploadLoanFeesData, which closes the screen when the server reports success. Both tasks show a
 * blocking progress dialog and skip their result handling if the activity has already been
 * destroyed.
 */
package com.eldator.topschool.fees;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormLoanFeesActivity extends AppCompatActivity
{
    Context context;
    ConfigHelper configHelper;
    /**
     * sid is the school id resolved from the user id; schoolName is taken as given in the intent.
     */
    String userId,schoolName,sid;
    EditText edtName,edtContactNo,edtEmailId;
    String strName="",strContactNo="",strEmailId="";
    Button btnSubmit;
    ConfigBean schoolNameConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_loan_fees);
        context   = FormLoanFeesActivity.this;
        getIntentData();
        initializeUI();
        if(getInternetStatus())
        {
            new getData(userId,sid).execute();
        }else
        {
            Toast.makeText(context,"Check Internet Connection",Toast.LENGTH_SHORT).show();
        }
    }

    private void initializeUI()
    {
        edtName=(EditText)findViewById(R.id.FormLoanActivityEdtName);
        edtContactNo=(EditText)findViewById(R.id.FormLoanActivityEdtContactNo);
        edtEmailId=(EditText)findViewById(R.id.FormLoanActivityEdtEmailId);
        btnSubmit=(Button)findViewById(R.id.FormLoanActivityBtnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                strName=edtName.getText().toString();
                strContactNo=edtContactNo.getText().toString();
                strEmailId=edtEmailId.getText().toString();
                if(getInternetStatus())
                {
                    // Only emptiness is checked; number and email formats are left to the server.
                    if(!strName.equals("") && !strContactNo.equals("") && !strEmailId.equals(""))
                    {
                        new uploadLoanFeesData(strName,strContactNo,strEmailId,userId,sid,schoolName).execute();
                    }else
                    {
                        Toast.makeText(context,"Please fill all fields",Toast.LENGTH_SHORT).show();
                    }
                }else
                {
                    Toast.makeText(context,"Check Internet Connection",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Without an intent none of these fields are set and the server calls receive null ids.
     */
    private void getIntentData()
    {
        Intent intent=getIntent();
		if(intent!=null)
		{
            userId        = intent.getStringExtra("USER_ID");
			schoolName    = intent.getStringExtra("SCHOOL_NAME");
            sid           = Utility.getSchoolIdDetails(getApplicationContext(),userId); 
            configHelper  = new ConfigHelper(context);
            schoolNameConfig       = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.SCHOOL_URL_KEY_INFO);  //get school name
		}
    }

    //-----------Check net Connection True or False--------------------
    public boolean getInternetStatus()
    {
        // Scans every network the system reports and is true if any WIFI or MOBILE network is
        // connected; other network types count as offline.
        boolean wifi = false, mobile_data = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netArray = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo netInfo : netArray)
        {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    wifi = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    mobile_data = true;
        }
        if (wifi || mobile_data)
        {
            return true;
        }
        return false;
    }

    /**
     * Sends the form values to the server; the activity finishes only when the JSON reply's
     * "result" equals "Success" in any letter case.
     */
    private class uploadLoanFeesData extends AsyncTask<String, Void, String>
    {
        ProgressDialog dialog;
        String response,schoolId;
        WebServiceComunicator wbsComunicator;
        String name,contactNo,emailId,userId,schoolName;

        public uploadLoanFeesData(String strName, String strContactNo, String strEmailId,String UserId,String sid,String schName)
        {
            this.name=strName;
            this.contactNo=strContactNo;
            this.emailId=strEmailId;
            this.userId=UserId;
            this.schoolId=sid;
            this.schoolName=schName;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            wbsComunicator=new WebServiceComunicator(context);
        }

        @Override
        protected String doInBackground(String... params)
        {
            response=wbsComunicator.sendLoanFeesData(name,contactNo,emailId,userId,schoolId,schoolName);
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            // The task can finish after the user has left the screen; returning here avoids
            // touching a dead dialog and window.
            if (isDestroyed()) return;
            if (dialog.isShowing())
                dialog.dismiss();
            try
            {
                // A reply that is not a JSON object with a "result" key is caught below and leaves
                // the screen open with no message.
                JSONObject jobj=new JSONObject(response);
                String res=jobj.getString("result");
                if(res.equalsIgnoreCase("Success"))
                {
                    Toast.makeText(context,"Data upload successfully...",Toast.LENGTH_LONG).show();
                    finish();
                }else
                {
                    Toast.makeText(context,"Please try again..",Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * Loads any previously saved loan request to prefill the form.
     */
    private class getData extends AsyncTask<String, Void, String>
    {
        ProgressDialog dialog;
        String response,userId,schoolId;
        WebServiceComunicator wbsComunicator;

        public getData(String UserId,String sid)
        {
            this.userId=UserId;
            this.schoolId=sid;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            wbsComunicator=new WebServiceComunicator(context);
        }

        @Override
        protected String doInBackground(String... params)
        {
            response=wbsComunicator.getLoanFeesData(userId,schoolId);
            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            if (isDestroyed()) return;
            if (dialog.isShowing())
                dialog.dismiss();

            try
            {
                // The reply is expected as a JSON array whose first object has "result": either
                // "fail" or a string that itself holds a JSON array of records.
                JSONArray ja=new JSONArray(response);
                JSONObject jo=ja.getJSONObject(0);
                String res=jo.getString("result");
                if(!res.equalsIgnoreCase("fail"))
                {
                    // The nested string is parsed again, and only its first record fills the three
                    // fields.
                    JSONArray jaa=new JSONArray(res);
                    edtName.setText(jaa.getJSONObject(0).getString("name"));
                    edtContactNo.setText(jaa.getJSONObject(0).getString("contact"));
                    edtEmailId.setText(jaa.getJSONObject(0).getString("email"));
                }else
                {
                    // On "fail" the fields are cleared so the user starts from an empty form.
                    Toast.makeText(context,"Your data not found",Toast.LENGTH_LONG).show();
                    edtName.setText("");
                    edtContactNo.setText("");
                    edtEmailId.setText("");
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
