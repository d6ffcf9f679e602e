/*
 * Shows a student's fee information for one academic year in a three-tab pager and lets the user
 * switch years or resync. onCreate reads the user id from the intent and loads the GCM id, school
 * name and current year from ConfigHelper records keyed by that user id. It builds the fee page
 * URL and the pager adapter, then fills the year spinner from stored records. Picking a year
 * either rebuilds the pager from cached package records or runs getAcademicYearWiseFeesDetails.
 * That task downloads the fee rows, caches them under the same keys the spinner reads, and sets
 * that year's CALL_FEES_UPDATE flag to "false" so later selections use the cache.
 */
package com.eldator.topschool.fees;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;

public class FeesPackageDetailsActivity extends AppCompatActivity 
{
    Context context;
    String userId;
    String gcmId,schoolName,curruntYr;
    ConfigHelper configHelper;
    String feeUrl,feesUrl;
    Fragment fragment;
    /**
     * Written by the background task and read in its onPostExecute; a null or empty list means the
     * download gave nothing.
     */
    ArrayList<FeesDeatilBean>    feesDetailList   =   new ArrayList<FeesDeatilBean>();
    ArrayList<ConfigBean>        feespackageDetails,academicDetailsList;
    ViewPagerFeesDetailAdapter   viewpagerDetailAdapetr;
    AcademicYearSpinnerAdapter   academicYearSpinnerAdapetr;
    /**
     * previousPos is the last spinner position whose data was loaded or shown; 0 is the "Select
     * Year" placeholder, so the first real selection always differs from it.
     */
    int previousPos=0,selectedPos=0;
    ImageView imgSyn;
    Spinner   spin;
    ViewPager viewPager;
    TabLayout tablayout;
    /**
     * Tab titles are applied by index after the pager is attached, so the adapter must not report
     * more than three pages.
     */
    String[] tabs     =  {"Fees Details", "Assigned Fees Package", "Paid Fees Details"};
    WeakReference dialogRefrence;
    /**
     * Only read in shown code and never changed from "false", so the third branch of the spinner
     * listener depends only on whether cached packages exist.
     */
    String acadFlag="false";

    //-------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_package_details);
        context=FeesPackageDetailsActivity.this;
        viewPager =(ViewPager)findViewById(R.id.pager);
        tablayout=(TabLayout)findViewById(R.id.sliding_tabs);

        if(Build.VERSION.SDK_INT>=23) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ButtonBackground, null)));
        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_fees_sync_layout, null);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(viewGroup);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
        //action bar
        try
        {
			Intent intent = getIntent();
			if(intent!=null){
				// userId prefixes every ConfigHelper key used below; without the extra the keys
				// start with "null_".
				userId=intent.getStringExtra("USER_ID");
				Log.e("userId"," : "+userId);
			}
        }catch (Exception e)
		{
			e.printStackTrace();
		}

        configHelper   = new ConfigHelper(context);
        ConfigBean cb  = new ConfigBean();
        cb             = configHelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
        // getValue() is called on each fetched bean, so these reads expect the records to exist
        // before the screen opens.
        gcmId          = cb.getValue().toString();
        cb             = new ConfigBean();
        cb             = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.SCHOOL_URL_KEY_INFO);  //get school name
        schoolName     = cb.getValue();
        cb             = new ConfigBean();
        cb             = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);  //current academic year
        curruntYr      = cb.getValue();

        //===================fees page url=============================
        String endcodeString          =  "";
        // Base64.DEFAULT ends its output with a newline, which is stripped below so the URL stays
        // on one line; e.g. "Y-U" encodes to the text plus "\n" and only the text is kept.
        String urlEnd                 =  "\n";
        // The encoded query is "<current year>-<user id>", so the fee page URL is fixed to the
        // year in effect at startup, even when another year is later picked.
        String urlDetail              =  curruntYr+"-"+userId;
        try
        {
            endcodeString             = Base64.encodeToString(urlDetail.getBytes("UTF-8"), Base64.DEFAULT);
        }catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        feeUrl                    = "https://"+schoolName+".prisms.in/wf?db="+endcodeString.replaceAll(urlEnd, "");
        feesUrl                   = "https://"+schoolName+".prisms.in/component/notifint/?view=responsive_fees&userid="+userId+"&gcm_id="+gcmId;
        // The first adapter uses the stored current year; later selections build new adapters with
        // the chosen year but the same feeUrl.
        viewpagerDetailAdapetr   = new ViewPagerFeesDetailAdapter(getSupportFragmentManager(),userId,curruntYr,feeUrl);
        viewPager.setAdapter(viewpagerDetailAdapetr);
        tablayout.setupWithViewPager(viewPager);
        for(int i=0;i<tablayout.getTabCount();i++)
        {
            tablayout.getTabAt(i).setText(tabs[i]);
        }

         //get academic year records by property type
        try
        {
            ConfigBean firstConfigBean        = new ConfigBean();
            academicDetailsList               = new ArrayList<ConfigBean>();
            academicDetailsList               = configHelper.fetchAllRecordsFromPropertType(userId+"_"+Constants.ACDEMIC_YEAR_DETAILS);
            firstConfigBean.setValue("Select Year");
            // A placeholder bean with only a value is put at index 0, so spinner position n maps
            // to stored record n-1 and position 0 means no year.
            academicDetailsList.add(0,firstConfigBean);
            academicYearSpinnerAdapetr        = new AcademicYearSpinnerAdapter(context, academicDetailsList);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        TextView textFeesName    =(TextView)findViewById(R.id.textFeesName);
        textFeesName.setText(context.getResources().getString(R.string.fees_menu));

        spin  =(Spinner)findViewById(R.id.spinnerAcadYear);
        spin.setAdapter(academicYearSpinnerAdapetr);
        // Sets the spinner to the current year's position, which fires onItemSelected once the
        // view is laid out and so drives the first load for that year.
        int accYr=academicYearSpinnerAdapetr.getCurrentAcadFromPos(curruntYr);
        spin.setSelection(accYr);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Reset on every call, including position 0, so a stale list from an earlier year
                // is never checked.
                feespackageDetails=new ArrayList<ConfigBean>();
                // Reselecting the already loaded position does nothing, unless the last load left
                // previousPos unchanged.
                if(previousPos!=position)
                {
                    if (position!=0)
                    {
                        try
                        {
                            // The year is the part of the record's property after its first
                            // underscore; e.g. a property "AB_CD" gives "CD".
                            String academicYear=academicDetailsList.get(position).getProperty().substring(academicDetailsList.get(position).getProperty().indexOf("_")+1);
                            ConfigBean configBean     =configHelper.fetchRecordsByProprtyType(userId+"_"+academicYear+"_"+ Constants.CALL_FEES_UPDATE);
                            feespackageDetails        =configHelper.fetchAllRecordsFromPropertType(userId+"_"+academicYear+"_"+Constants.FEES_PACKAGE_DETAILS);
                            // No flag record yet means this year was never fetched, so it is
                            // downloaded; previousPos is set even when offline, so reselecting the
                            // same position will not retry.
                            if(configBean.getValue()==null)
                            {
                                if(Utility.getInternetStatusboolean(context))
                                {
                                    new getAcademicYearWiseFeesDetails(academicYear).execute();
                                }else
                                {
                                    Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                                previousPos=position;
                            }else if(configBean.getValue().equals("true"))
                            {
                                if(Utility.getInternetStatusboolean(context))
                                {
                                    new getAcademicYearWiseFeesDetails(academicYear).execute();
                                }else
                                {
                                    Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                            }else if(acadFlag.equals("false") && (feespackageDetails==null || feespackageDetails.size()==0))
                            {
                                if(Utility.getInternetStatusboolean(context))
                                {
                                    new getAcademicYearWiseFeesDetails(academicYear).execute();
                                }
                                previousPos=position;
                            }else if(feespackageDetails!=null && feespackageDetails.size()!=0 && configBean.getValue().equals("false"))
                            {
                                viewpagerDetailAdapetr   = new ViewPagerFeesDetailAdapter(getSupportFragmentManager(),userId,academicYear,feeUrl);
                                viewpagerDetailAdapetr.notifyDataSetChanged();
                                viewPager.setAdapter(viewpagerDetailAdapetr);
                                previousPos=position;
                            }else
                            {
                                if(Utility.getInternetStatusboolean(context))
                                {
                                    if(academicYear!=null)
                                    {
                                        new getAcademicYearWiseFeesDetails(academicYear).execute();
                                    }
                                }else
                                {
                                    Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }else{
                        feespackageDetails  =   new ArrayList<ConfigBean>();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        
        imgSyn = (ImageView) findViewById(R.id.imgSyn);
        imgSyn.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View arg0)
			{
   				// Resync re-reads the current year from the store, not the spinner, so it always
   				// refreshes the current year and updates curruntYr; offline taps do nothing.
   				if(Utility.getInternetStatusboolean(context))
   				{
   					ConfigBean   curruntAcademicYear;   
   					curruntAcademicYear     = new ConfigBean();
   					curruntAcademicYear     = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR); // get current academic year 
   					curruntYr               = curruntAcademicYear.getValue();
					new getAcademicYearWiseFeesDetails(curruntYr).execute();
   				}
                
			}
		});
    }
    //--------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Any menu item, including the home/up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
    //----------------------------------------------------------------------------------
    public class  getAcademicYearWiseFeesDetails extends AsyncTask<String,Void,String>
     {
        ProgressDialog dialog;
        WebServiceComunicator   webserviceCommunicator;
        String schoolId,acadId;

        public getAcademicYearWiseFeesDetails(String acadId) 
        {
            this.acadId      =   acadId;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            dialog               = new ProgressDialog(context);
            dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            // The dialog window is transparent and its content is replaced after show(), because a
            // ProgressDialog's content view can only be swapped once it has been created.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Stores the dialog in the activity's shared field, so each task run overwrites the
            // reference held by the previous one.
            dialogRefrence = new WeakReference(dialog);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_spinner_layout);
            ImageView img=(ImageView)dialog.findViewById(R.id.close_button);
            img.setClickable(true);
            webserviceCommunicator   = new WebServiceComunicator(context);
            // schoolId is resolved on the UI thread before doInBackground sends it with the
            // request.
            schoolId                 = Utility.getSchoolIdDetails(context, userId);
        }

        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                // Clearing the shared list first makes an exception during the call leave it null,
                // so onPostExecute takes the no-data branch instead of re-saving rows from an
                // earlier year.
                feesDetailList = null;
                feesDetailList = webserviceCommunicator.getFeesDetails(userId,Constants.FEES_FUNCTION_NAME,schoolId,acadId);
                
            } catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) 
        {
            super.onPostExecute(s);
            try {
                // Errors while dismissing are ignored so the results are still stored and shown.
                if (dialog.isShowing())
                    dialog.dismiss();
            } catch (Exception e) {
            }

            if(feesDetailList!=null && feesDetailList.size()!=0)
            {
                ConfigHelper helper=new ConfigHelper(context);
                //Store payment detail in configRecord
                for(int i=0;i<feesDetailList.size();i++)
                {
                    ConfigBean configBean=new ConfigBean();
                    String feesCategory=feesDetailList.get(i).getFeesCategory();
                    String feesCategoryType=feesDetailList.get(i).getFeesCategoryType();
                    String pckgAmnt="" +feesDetailList.get(i).getPckgAmount();
                    String dueDate=feesDetailList.get(i).getDueDate();
                    // The row index is put before the category so two rows with the same category
                    // get distinct properties; e.g. user "U", year "A", row 0 "Tuition" gives
                    // "U_A_0Tuition".
                    configBean.setProperty(userId+"_"+acadId+"_"+i+feesCategory);
                    // The four fields are stored as one comma-joined value in the order category,
                    // type, amount, due date.
                    configBean.setValue(feesCategory+","+feesCategoryType+","+pckgAmnt+","+dueDate);
                    // All rows share this property type, which is the key the spinner listener
                    // uses to find cached packages for the year.
                    configBean.setPropertyType(userId+"_"+acadId+"_"+Constants.FEES_PACKAGE_DETAILS);
                    helper.addConfiguration(configBean);
                }
                viewpagerDetailAdapetr   = new ViewPagerFeesDetailAdapter(getSupportFragmentManager(),userId,acadId,feeUrl);
                viewPager.setAdapter(viewpagerDetailAdapetr);
                viewpagerDetailAdapetr.notifyDataSetChanged();

                //update call fees account record
                ConfigBean conbean=new ConfigBean();
                conbean.setProperty(userId+"_"+acadId+"_"+Constants.CALL_FEES_UPDATE);
                // Marking the year "false" makes the next selection of it use the cached branch
                // instead of downloading.
                conbean.setValue("false");
                conbean.setPropertyType(userId+"_"+acadId+"_"+Constants.CALL_FEES_UPDATE);
                helper.addConfiguration(conbean);

            }else
            {
                // With no rows the pager is still rebuilt for the requested year, but no flag is
                // written, so the year can be fetched again later.
                viewpagerDetailAdapetr   = new ViewPagerFeesDetailAdapter(getSupportFragmentManager(),userId,acadId,feeUrl);
                viewPager.setAdapter(viewpagerDetailAdapetr);
                viewpagerDetailAdapetr.notifyDataSetChanged();
                Toast.makeText(context,"No fees package assign to student",Toast.LENGTH_LONG).show();
            }
        }
    }
    //----------------------------------------------------------
}
