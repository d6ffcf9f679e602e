/*
 * Adapter for an expandable list of paid fees. Each group is a receipt, given by a ConfigBean
 * whose value is the receipt number, and its children are the PaidDetailsBean rows stored under
 * that same value in the map. A group's download icon reads a payment indicator through
 * ConfigHelper and starts getFeesReceiptDownload, which fetches the receipt HTML off the main
 * thread and hands it to showDialog. That dialog renders the HTML in a WebView and, on Android 5.0
 * or later, sends the page to the system print service.
 */
package com.eldator.topschool.fees;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class PaidFeesCategoryWise extends BaseExpandableListAdapter {
    private Context mContext;

    /**
     * Group order follows this list; each element's getValue() must be a key in _listDataChild for
     * the child lookups to find a list.
     */
    private ArrayList<ConfigBean> _listDataHeader; // header titles
    private HashMap<String, ArrayList<PaidDetailsBean>> _listDataChild;
    String user_id;
    String symbol;
    String acad_id;
    boolean printBtnPressed = false;
    /**
     * Holds the title layout of the group view bound most recently; hideTitleLayout acts on that
     * one only.
     */
    LinearLayout linearLayout;

    PrintJob printJob ;


    public PaidFeesCategoryWise(Context context, ArrayList<ConfigBean> paidCateogoryList,
                                HashMap<String, ArrayList<PaidDetailsBean>> listChildData,String userId,String acadId) {
        this.mContext = context;
        this._listDataHeader = paidCateogoryList;
        this._listDataChild = listChildData;
        this.user_id =  userId;
        this.acad_id = acadId;

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Two-step lookup: the group's ConfigBean value gives the receipt key, then the child
        // index picks the row from that receipt's list.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getValue()).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final PaidDetailsBean childBean = (PaidDetailsBean) getChild(groupPosition, childPosition);
        ViewHolder viewHolder;
        // Rows are inflated once and their TextViews cached in a ViewHolder tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.paid_fees_detail_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.paidAmount = (TextView) convertView.findViewById(R.id.paid_fees_amount_Main_text);
            viewHolder.paidDate = (TextView) convertView.findViewById(R.id.paid_fees_paid_date_details);
            viewHolder.piadReceiptNo = (TextView) convertView.findViewById(R.id.paid_fees_receiptNo_Main_text);
            viewHolder.PaidType = (TextView) convertView.findViewById(R.id.paid_fees_paid_type_Main_text);
            // The currency symbol is read only while inflating and kept in a field shared by all
            // rows, so recycled rows reuse it.
            symbol = mContext.getResources().getString(R.string.Rs);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Go by the ids: the view held as paidAmount shows the category, and the one held as
        // piadReceiptNo shows the symbol, a space and the amount, e.g. 1500.0 for a float amount
        // of 1500.
        viewHolder.paidAmount.setText(childBean.getCategory() + "");
        viewHolder.paidDate.setText(Utility.changeDateFormat(childBean.getPaidDate()) + "");
        viewHolder.piadReceiptNo.setText(symbol + " " + childBean.getPaidAmount());
        viewHolder.PaidType.setText(childBean.getPaidType() + "");
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getValue()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }
    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final ConfigBean headerConfigBean = (ConfigBean) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.paid_category_list_item, null);
            
        }

        // The same map lookup as getChildrenCount, keyed by the receipt number held in the
        // header's value.
        ArrayList<PaidDetailsBean> list = _listDataChild.get(headerConfigBean.getValue());
        TextView studentCatergoryTitle = (TextView) convertView.findViewById(R.id.paid_fees_category_title);
        TextView paidFeesDate = (TextView) convertView.findViewById(R.id.paid_fees_date);
        ImageView downLoadImg = (ImageView) convertView.findViewById(R.id.imgDownload);
        linearLayout = (LinearLayout) convertView.findViewById(R.id.category_title_layout);
        // A receipt with no rows has its title area hidden.
        if(getChildrenCount(groupPosition)==0){
            linearLayout.setVisibility(View.GONE);
        }

        studentCatergoryTitle.setText("Receipt No : " + headerConfigBean.getValue());
        // The date comes from the first child, so it is set only when the receipt has children.
        if (!list.isEmpty()) {
            paidFeesDate.setText(Utility.changeDate(list.get(0).getPaidDate()));
        }

        downLoadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigHelper configHelper = new ConfigHelper(mContext);
                ArrayList<ConfigBean> confObjList = configHelper.fetchAllRecordsFromPropertType(user_id+"_"+acad_id+"_"+ Constants.PAYMENT_IND);
                // The indicator is the first record stored under user_id, acad_id and
                // Constants.PAYMENT_IND joined by underscores, so at least one such record must
                // exist when the icon is tapped.
                ConfigBean config =  confObjList.get(0);
                String strInd = config.getValue();
                // Each tap starts a new task; the receipt number passed is this group's header
                // value, captured in the final headerConfigBean.
                new getFeesReceiptDownload(user_id,headerConfigBean.getValue(),acad_id,strInd).execute();
            }
        });


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are just positions, so they are not reported as stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void hideTitleLayout()
    {
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * webDate is the receipt HTML passed from getFeesReceiptDownload; receiptno goes into the
     * print job name.
     */
    public void showDialog(String webDate,String receiptno)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View dialogView = layoutInflater.inflate(R.layout.custom_dialog_fees,null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        // A tap outside leaves the dialog open.
        dialog.setCanceledOnTouchOutside(false);
        final WebView webView = (WebView) dialogView.findViewById(R.id.fees_webview);
        final Button  btnDownload = (Button) dialogView.findViewById(R.id.fees_downlaod);

        // A null base URL loads the HTML as a standalone document, with UTF-8 declared so
        // non-ASCII text renders.
        webView.loadDataWithBaseURL(null, webDate, "text/html; charset=utf-8", "UTF-8", null);

        final WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setBuiltInZoomControls(true);
        // Wide viewport plus built-in zoom lets a page laid out for a desktop width be pinched,
        // while the on-screen zoom buttons stay hidden.
        setting.setUseWideViewPort(true);
        setting.setDisplayZoomControls(false);


        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(webView != null)
                {
                    // createPrintDocumentAdapter(String) needs API 21, so older devices only get a
                    // toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        PrintTheWebPage(webView,receiptno);
                    } else
                    {
                        Toast.makeText(mContext,"Not available for device below Android LOLLIPOP",Toast.LENGTH_SHORT).show();
                    }

                }else
                {
                    Toast.makeText(mContext, "WebPage not fully loaded", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void PrintTheWebPage(WebView webView,String receiptno) {

        printBtnPressed = true;

        // Creating  object of PrintManager
        PrintManager printManager = (PrintManager) mContext.getSystemService(mContext.PRINT_SERVICE);

        // Creating a name for Printjob
        String jobName = Utility.getUserNameFromUserid(mContext,user_id)+"_fees_receipt__no_"+receiptno;

        // Creating  PrintDocumentAdapter object to write PDF
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

        // Create  a print job with name and adapter instance
        printJob = printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());

    }


    private class ViewHolder{
        TextView paidAmount, paidDate, PaidType, piadReceiptNo;
    }


    /**
     * Runs the network call in doInBackground and both dialogs on the main thread, taking all its
     * inputs through the constructor rather than execute() parameters.
     */
    private class getFeesReceiptDownload extends AsyncTask<String, Void, String> {

        WebServiceComunicator webservicecommunicator;
        ProgressDialog dialog;
        String user_Id, receipt_no, acad_Id,strInd;
        String result;

        public getFeesReceiptDownload(String user_Id, String receipt_no, String acad_Id, String strInd) {
            this.user_Id = user_Id;
            this.receipt_no = receipt_no;
            this.acad_Id = acad_Id;
            this.strInd = strInd;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(mContext);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // setContentView comes after show() because the dialog installs its own default
            // content when first shown, which would replace an earlier layout; the result is the
            // spinner layout on a transparent window.
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView imgClose = (ImageView) dialog.findViewById(R.id.close_button);
            imgClose.setClickable(true);

            webservicecommunicator = new WebServiceComunicator(mContext);
        }

        @Override
        protected String doInBackground(String... strings) {

            // The HTML is kept in the field result and the method returns null, so onPostExecute
            // reads the field, not its argument.
            result = webservicecommunicator.getFfeesReceipt(user_Id,receipt_no,acad_Id,strInd);

            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);

            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // The spinner is dismissed first, then the receipt dialog opens with the fetched HTML.
            showDialog(result,receipt_no);
        }
    }


}
