/*
 * Shows the school name and icon, makes sure the device has a network or stored credentials,
 * registers for push messages, then sends the user to a login screen. onCreate fills the header
 * from stored configuration and checks connectivity. When offline with no saved credentials, a
 * dialog switches on Wi-Fi or mobile data; every path then registers and calls
 * getSplashScreenDetails. That method reads a splash flag. If the flag is set, shared preferences
 * choose between the plain and OTP login screens; otherwise a background task fetches school names
 * and opens the login screen after a two-second delay.
 */
package com.eldator.topschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.eldator.FcmHelpersKt;
import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.menu.LogInScreen;
import com.eldator.topschool.menu.LogInUsingOTPScreen;
import com.eldator.utility.SharedPrefrence;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SplashScreen extends Activity {

	ImageView schoolIconImageView;
	TextView schoolNametextView;
	
	// Splash screen timer
	private static final int SPLASH_TIME_OUT = 2000;
	ConfigBean configBean;
	/**
	 * Separate from configHelper: assigned only in getSplashScreenDetails, before the background
	 * task starts, and read later by that task's delayed runnable.
	 */
	ConfigHelper confiHelper;
	GoogleCloudMessaging gcm;
	/**
	 * Filled from shared preferences in getSplashScreenDetails, each defaulting to an empty string
	 * when the key is absent.
	 */
	String strLoginCheck="";
	String strLoginUserName="";
	String strLoginOTP="";
	String strDate="";
    ConfigHelper configHelper;
    ArrayList<ConfigBean> userList;
    ArrayList<ConfigBean> usersessionList;
	String gcmId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen_layout);

		schoolNametextView = (TextView) findViewById(R.id.school_nametextView);
		schoolIconImageView = (ImageView) findViewById(R.id.school_icon_image);
		configHelper = new ConfigHelper(getApplicationContext());
		userList = new ArrayList<>();
		usersessionList = new ArrayList<>();

		setSchoolnameAndSchoolIcon();
		// Offline: stored user credentials let the flow continue without a network; with none, the
		// user must pick a network first.
		if (!getInternetStatus()){
			userList = configHelper.fetchAllRecordsFromPropertType(Constants.USER_CREDINTIALS);
			if(userList == null || userList.size() ==0 ) {
				new AlertDialog.Builder(SplashScreen.this)
						.setTitle("Internet Settings")
						.setMessage("Please enable internet to proceed...")
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setCancelable(false)
						.setPositiveButton("Wi:Fi", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								// Turns Wi-Fi on and then immediately runs the same
								// register-and-route sequence, without waiting for the connection
								// to come up.
								enablewifiForDevice(getApplicationContext(),true);
								generateFCMToken(SplashScreen.this);
							}
						})
						.setNegativeButton("Mobile Data", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								// Same steps as generateFCMToken, written inline after mobile data
								// is switched on.
								enableMobileDatForDevice(getApplicationContext(),true);
								sleepMainThread();
								FcmHelpersKt.registerGCM(SplashScreen.this);
								getSplashScreenDetails();
							}
						}).show();
			} else if(userList.size() >= 1){
				generateFCMToken(SplashScreen.this);
			}
		}else{
			generateFCMToken(SplashScreen.this);
		}
	}



	/**
	 * Runs on the UI thread: a 300 ms pause, push registration, then the routing decision in
	 * getSplashScreenDetails.
	 */
	void generateFCMToken(Context context){
		sleepMainThread();
		FcmHelpersKt.registerGCM(context);
		getSplashScreenDetails();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void getSplashScreenDetails() {

		String flag;
		Integer noOfDate=-1;
		confiHelper = new ConfigHelper(getApplicationContext());

		// Returns "0" when no splash flag is stored, which sends a first run to the server sync
		// branch.
		flag = checkFlagForSplashScreenShow();

		if (Constants.SPLASH_SCREEN_SHOWN.equals(flag)) {

			confiHelper.fetchRecordsByProprtyType(Constants.USER_CREDINTIALS);
			ConfigBean displayOTPScreen = configHelper.fetchRecordsByProprtyType(Constants.DISPLAY_OTP_SCREEN);
			// Seeds DISPLAY_OTP_SCREEN with "false" when absent so the read below finds a stored
			// value.
			if (displayOTPScreen.getValue() == null) {
				ConfigBean otpScreen = new ConfigBean();
				otpScreen.setProperty(Constants.DISPLAY_OTP_SCREEN);
				otpScreen.setValue("false");
				otpScreen.setPropertyType(Constants.DISPLAY_OTP_SCREEN);
				configHelper.addConfiguration(otpScreen);
			}

			String strDisplayOTPScreen = configHelper.fetchRecordsByProprtyType(Constants.DISPLAY_OTP_SCREEN).getValue();

			//	 user_credentials(login and otp)

			strLoginCheck = SharedPrefrence.MySP.getFromSP(SplashScreen.this, SharedPrefrence.MySP.LOGIN_CHECK, "");
			strLoginUserName = SharedPrefrence.MySP.getFromSP(SplashScreen.this, SharedPrefrence.MySP.LOGIN_USERNAME, "");
			strLoginOTP = SharedPrefrence.MySP.getFromSP(SplashScreen.this, SharedPrefrence.MySP.LOGIN_OTP, "");
			strDate = SharedPrefrence.MySP.getFromSP(SplashScreen.this, SharedPrefrence.MySP.DATE_OTP, "");
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			String formattedDate = df.format(c.getTime());
			// No stored OTP date means no earlier OTP login, so the plain login screen opens.
			if (strDate.isEmpty()) {
				Intent i = new Intent(SplashScreen.this, LogInScreen.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
				finish();
			} else {
				try {
					System.out.println("------ strDate = " + strDate);
					// Stored date minus today, in whole days; a date that fails to parse leaves
					// -1.
					noOfDate=Integer.valueOf((int) daysBetween(df.parse(strDate), df.parse(formattedDate)));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// Only the exact saved value "loginCheckFalse", ignoring case and surrounding
				// spaces, leads to the OTP screen, which is kept out of the back stack.
				if (strLoginCheck.trim().equalsIgnoreCase("loginCheckFalse")) {
					Intent i = new Intent(SplashScreen.this, LogInUsingOTPScreen.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					startActivity(i);
					finish();
				} else  {
					Intent i = new Intent(SplashScreen.this, LogInScreen.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(i);
					finish();
				}
			}

			finish();
		} else {
			// Splash flag not set: the task fetches school names and routes to login once the
			// fetch ends.
			new syncSchoolNameFromServer(getApplicationContext()).execute();
		}
	}

	// get school name and school icon from sdcard

	public void setSchoolnameAndSchoolIcon() {

		// The credentials record's property names two further records: one keyed by that property
		// gives the icon file name, and one keyed by property plus "_" and SCHOOL_AND_USERNAME
		// gives the shown name. Any exception is printed and the layout defaults stay.
		try {
			configHelper = new ConfigHelper(getApplicationContext());
			configBean = new ConfigBean();
			configBean = configHelper.fetchRecordsByProprtyType(Constants.USER_CREDINTIALS);
			if (configBean!=null && configBean.getPropertyType() != null) {

				// get icon name from sd card
				ConfigBean cb = configHelper.fetchRecordsByProprtyType(configBean.getProperty());
				ConfigBean cb1 = configHelper.fetchRecordsByProprtyType(configBean.getProperty() + "_"
						+ Constants.SCHOOL_AND_USERNAME);
				ArrayList<Bitmap> arrayIconlist = com.eldator.utility.Utility.getFromSdcard(configBean.getProperty() + " School Icon",
						cb.getProperty());

				Bitmap schoolIconImage = null;
				// Only the first bitmap read from storage is used; an empty or null list leaves
				// the layout's image.
				if (arrayIconlist != null && arrayIconlist.size() != 0) {
					schoolIconImage = arrayIconlist.get(0);
					schoolIconImageView.setImageBitmap(schoolIconImage);
				}
				schoolNametextView.setText(cb1.getValue());

			} else {
				// No stored credentials: the app name is shown, and the icon depends on the
				// school_name string resource.
				schoolNametextView.setText(getResources().getString(R.string.custom_app_name));
				if(getString(R.string.school_name).equals("Lakeview Academy , Hillcrest")){
					schoolIconImageView.setImageResource(R.drawable.splash_screen_icon);
				}else{
					schoolIconImageView.setImageResource(R.drawable.topschool_app_icon);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	// sync school name and icon from server

	public class syncSchoolNameFromServer extends AsyncTask<String, Void, String> {

		Context mContext;
		String configlist;
		String schoolName,SchoolId;
		WebServiceComunicator webservicecomunicator;

		public syncSchoolNameFromServer(Context context) {
			this.mContext = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Built in onPreExecute, which runs on the UI thread before doInBackground.
			webservicecomunicator = new WebServiceComunicator(mContext);
		}

		@Override
		protected String doInBackground(String... params) {
			// The network call runs off the UI thread; doInBackground returns null, so
			// onPostExecute's result is always null.
			configlist = webservicecomunicator.getSchoolNameForLogin();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			((new Handler())).postDelayed(new Runnable() {

				@Override
				public void run() {
					// Runs SPLASH_TIME_OUT (2000 ms) after the fetch, posted through a Handler
					// made on the UI thread. Both branches open LogInScreen with the same flags,
					// and an exception such as a missing record is printed while the activity
					// still finishes below.
					try {
						configBean = confiHelper.fetchRecordsByProprtyType(Constants.USER_CREDINTIALS);
						if (Constants.USER_CREDINTIALS.equals(configBean.getPropertyType())) {

							Intent i = new Intent(SplashScreen.this, LogInScreen.class);
							i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
							startActivity(i);
						} else {
							Intent i = new Intent(SplashScreen.this, LogInScreen.class);
							i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
							startActivity(i);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					SplashScreen.this.finish();
				}
			}, SPLASH_TIME_OUT);
		}

	}

	/**
	 * Blocks whichever thread calls it for 300 ms; an interruption is printed and cut short.
	 */
	public void sleepMainThread() {
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "" when no GCM record exists, otherwise the stored value; it also replaces the
	 * shared configBean field.
	 */
	public String getRegistrationId(Context context) {
		String registrationId = "";
		configBean = configHelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
		if (configBean != null) {
			registrationId = configBean.getValue();
		}
		return registrationId;
	}

	/**
	 * True when any network whose type name is "WIFI" or "MOBILE" (any case) reports connected;
	 * other types are ignored.
	 */
	public boolean getInternetStatus() {
		boolean status = false;
		boolean wifi = false;
		boolean mobiledata = false;
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfosArray = connectivityManager.getAllNetworkInfo();
		for(NetworkInfo networkInfos : networkInfosArray) {
			if(networkInfos.getTypeName().equalsIgnoreCase("WIFI"))
				if(networkInfos.isConnected())
					wifi =  true;
			if(networkInfos.getTypeName().equalsIgnoreCase("MOBILE"))
				if(networkInfos.isConnected())
					mobiledata = true;
		}
		if(wifi == true || mobiledata == true ) {
			status = true;
		}
		return status;
	}

	/**
	 * Reads the service object in the manager's mService field and calls its setMobileDataEnabled
	 * method by reflection. Any failure along the way is printed and ignored, so the switch may
	 * not happen.
	 */
	public void enableMobileDatForDevice(Context context,boolean enabled){
		ConnectivityManager dataManager;
		dataManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			Field connectivityManagerField;
			connectivityManagerField = dataManager.getClass().getDeclaredField("mService");
			connectivityManagerField.setAccessible(true);
			Object connectivityManager = connectivityManagerField.get(dataManager);
			Class connectivityManagerClass;
			connectivityManagerClass = Class.forName(connectivityManager.getClass().getName());
			Method setMobileDataEnabledMethod = connectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
			setMobileDataEnabledMethod.setAccessible(true);
			setMobileDataEnabledMethod.invoke(connectivityManager, enabled);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Passes the flag straight to WifiManager.setWifiEnabled; the boolean it returns is discarded.
	 */
	public void enablewifiForDevice(Context context,boolean enabled){
		WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		wifiManager.setWifiEnabled(enabled);
	}

	/**
	 * Uses its own local helper; yields the stored SPLASH_SCREEN_FLAG value, or "0" when the
	 * record or its value is null.
	 */
	public String checkFlagForSplashScreenShow() {
		String flag = "0";
		ConfigHelper confiHelpe = new ConfigHelper(getApplicationContext());
		ConfigBean config = confiHelpe.fetchRecordsByProprtyType(Constants.SPLASH_SCREEN_FLAG);
		if (config != null && config.getValue() != null) {
			flag = config.getValue();
		}
		return flag;
	}
	/**
	 * Subtracts date2 from date1 and divides by ONE_DAY_IN_MILLISECONDS using integer division,
	 * which truncates toward zero. A gap of 2.5 times that constant gives 2, and the reverse order
	 * gives -2.
	 */
	public static long daysBetween(Date date1, Date date2) {
		long diff = date1.getTime() - date2.getTime();
		long diffDays = diff / Constants.ONE_DAY_IN_MILLISECONDS;
		return diffDays;
	}
}
