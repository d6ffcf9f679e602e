/*
 * Lists exam report cards, one row per ExamNameBean, and lets the user fetch, view and print each
 * one. Tapping either row icon starts a getResultsDetailsFromServer task. The task shows a
 * blocking spinner, fetches the report HTML off the main thread and hands it to showDialog.
 * showDialog renders that HTML in a WebView inside an AlertDialog, whose button sends the WebView
 * to the Android print framework through PrintTheWebPage. The user, division and academic-year ids
 * given to the constructor are shared by every row's request.
 */
package com.eldator.topschool.results;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;

public class ReportCardAdapter extends BaseAdapter {
    Context context;
    ArrayList<ExamNameBean> examNames;
    String divId="";
    String user_id="";
    String acad_Id="";
    /**
     * Holds the most recent job returned by PrintManager and is replaced each time a print is
     * started.
     */
    PrintJob printJob;
    /**
     * Set to true when a print is started; nothing in this class sets it back to false.
     */
    boolean printBtnPressed = false;
    JSONArray jsonArray;

    public ReportCardAdapter(Context context, ArrayList<ExamNameBean> examNames, String divId, String user_id, String acad_Id) {
        this.context = context;
        this.examNames = examNames;
        this.divId = divId;
        this.user_id = user_id;
        this.acad_Id = acad_Id;
    }

    @Override
    public int getCount() {
        return examNames.size();
    }

    @Override
    public Object getItem(int position) {
        return examNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id; use the position with
        // getItem instead.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder mViewHolder;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the passed-in view is ignored, so the ViewHolder
        // is rebuilt each time rather than kept as a tag.
        view = inflater.inflate(R.layout.item_row_report_card, null);
        mViewHolder = new ViewHolder();
        mViewHolder.txtExamName = (TextView) view.findViewById(R.id.txtExamName);
        mViewHolder.txtPublishDate = (TextView) view.findViewById(R.id.txtPublishDate);
        mViewHolder.imgDownload = (ImageView) view.findViewById(R.id.imgReportDownlaod);
        mViewHolder.imgView = (ImageView) view.findViewById(R.id.imgReportView);
        mViewHolder.txtExamName.setText(examNames.get(position).getExamName());
        // An empty created date leaves the publish date blank. Otherwise only the part before the
        // first space is reformatted: a value "D T" gives changeDateFormat("D"), and a value with
        // no space is passed whole.
        if(!examNames.get(position).getCreatedDate().equals("")){
            String date[] = examNames.get(position).getCreatedDate().split(" ");
            Log.e("date", " : "+ date[0] +"   "+ (date.length > 1 ? date[1] : ""));
            mViewHolder.txtPublishDate.setText(Utility.changeDateFormat(date[0]));
        }else{
            mViewHolder.txtPublishDate.setText("");
        }

        // Viewing and downloading send the same request, and both open the same preview dialog,
        // from which printing is offered.
        mViewHolder.imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag equal to "Scholastic", ignoring case, selects the scholastic function
                // constant, and any other flag selects the co-scholastic one. The chosen constant
                // goes into the task's schoolID argument.
                if (examNames.get(position).getFlag().equalsIgnoreCase("Scholastic")) {
                    new getResultsDetailsFromServer(examNames.get(position).getExamId(), Constants.SCHOLASTIC_REPORT_FUN, user_id, divId, examNames.get(position).getType(), acad_Id, examNames.get(position).getFlag()).execute();
                } else {
                    new getResultsDetailsFromServer(examNames.get(position).getExamId(), Constants.CO_SCHOLASTIC_REPORT_FUN, user_id, divId, examNames.get(position).getType(), acad_Id, examNames.get(position).getFlag()).execute();
                }
            }

        });

        mViewHolder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (examNames.get(position).getFlag().equalsIgnoreCase("Scholastic")) {
                    new getResultsDetailsFromServer(examNames.get(position).getExamId(), Constants.SCHOLASTIC_REPORT_FUN, user_id, divId, examNames.get(position).getType(), acad_Id, examNames.get(position).getFlag()).execute();
                } else {
                    new getResultsDetailsFromServer(examNames.get(position).getExamId(), Constants.CO_SCHOLASTIC_REPORT_FUN, user_id, divId, examNames.get(position).getType(), acad_Id, examNames.get(position).getFlag()).execute();
                }
            }
        });

        return view;
    }

    public class ViewHolder {
        TextView txtExamName, txtPublishDate;
        ImageView imgDownload,imgView;
    }

    /**
     * Fetches one report card's HTML in the background. The fetched text is kept in the result
     * field rather than returned, and onPostExecute reads it from there.
     */
    private class getResultsDetailsFromServer extends AsyncTask<String, Void, String> {

        WebServiceComunicator webservicecommunicator;
        ProgressDialog dialog;
        String exam_Id;
        String schoolID;
        String user_Id;
        String classDivId;
        String examType;
        String acad_Id;
        String flag;
        String result;


        public getResultsDetailsFromServer(String exam_Id, String schoolID, String user_Id, String classDivId, String examType, String acad_Id, String flag) {
            this.exam_Id = exam_Id;
            this.schoolID = schoolID;
            this.user_Id = user_Id;
            this.classDivId = classDivId;
            this.examType = examType;
            this.acad_Id = acad_Id;
            this.flag = flag;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Modal spinner: it cannot be cancelled by back or by an outside touch, so it stays
            // until onPostExecute dismisses it.
            dialog = new ProgressDialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView close_button = (ImageView) dialog.findViewById(R.id.close_button);
            close_button.setClickable(true);
            // Created on the main thread with the adapter's context, then used from
            // doInBackground.
            webservicecommunicator = new WebServiceComunicator(context);
        }

        @Override
        protected String doInBackground(String... params) {
            // Repeats the flag test from getView to pick the report kind sent to the server,
            // "Scholastic" or "Co-Scholastic".
            if (flag.equalsIgnoreCase("Scholastic")) {
                result = webservicecommunicator.getResutlDetailsFromSever(user_Id, schoolID, exam_Id, classDivId, "Scholastic", examType, acad_Id);
            } else {
                result = webservicecommunicator.getResutlDetailsFromSever(user_Id, schoolID, exam_Id, classDivId, "Co-Scholastic", examType, acad_Id);

            }

            return null;
        }

        @Override
        protected void onPostExecute(String value) {
            super.onPostExecute(value);
            // Dismisses the spinner only if it is still showing, then opens the preview with
            // whatever text the request stored in result.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            showDialog(result);

        }
    }

    /**
     * Builds a preview dialog around the given HTML; a touch outside the dialog does not close it.
     */
    public void showDialog(String result) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_fees, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setView(view);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        final WebView fees_webView = (WebView) view.findViewById(R.id.fees_webview);
        final Button download_btn = (Button) view.findViewById(R.id.fees_downlaod);
        download_btn.setText("DOWNLOAD REPORT CARD");

        // With a null base URL, relative links in the HTML have nothing to resolve against; the
        // content type fixes the encoding as UTF-8.
        fees_webView.loadDataWithBaseURL(null, result, "text/html; charset=utf-8", "UTF-8", null);

        WebSettings webSettings = fees_webView.getSettings();
        // JavaScript is enabled for the report page. The wide viewport with built-in zoom lets the
        // whole page be scaled, while the on-screen zoom buttons stay hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);

        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fees_webView != null) {
                    // The WebView.createPrintDocumentAdapter(String) overload used for printing
                    // needs API 21, so older devices get a toast instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        PrintTheWebPage(fees_webView);
                    }else {
                        Toast.makeText(context, "Not available for device below Android LOLLIPOP", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(context, "WebPage not fully loaded", Toast.LENGTH_SHORT).show();
                }
            }
        });

        alertDialog.show();
    }



    /**
     * Hands the WebView's current content to the system print service. The job name is the user
     * name looked up from user_id followed by "_report_card". Default print attributes leave paper
     * and layout choices to the system print dialog.
     */
    private void PrintTheWebPage(WebView webView) {

        printBtnPressed = true;

        //now create object of PrintManager
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        String jobName = Utility.getUserNameFromUserid(context,user_id) + "_report_card";
        printJob = printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
    }
}
