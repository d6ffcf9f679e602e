/*
 * Signs the user in with a Google account and uses the account email to log in to the school
 * server. onCreate launches the account picker and onStart tries a silent sign-in; both results
 * reach handleSignInResult, which starts validateLogIn at most once per activity instance.
 * validateLogIn parses the server reply and, for each returned user, starts
 * getProfileUpdateDetails and getSchoolIconFromServer. The icon task starts getSudentInformation,
 * which can start ValidateUserFromServer, which either opens Main or starts
 * getProfileUpdateDetails. The tasks share the activity fields webSCommunicator, studentBean and
 * schoolToast.
 */
package com.eldator.topschool;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.eldator.constants.Constants;
import com.eldator.notifications.repositories.NotificationsRepository;
import com.eldator.notifications.service.ApiService;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.gallery.GalleryNameBean;
import com.eldator.topschool.menu.LogInScreen;
import com.eldator.utility.SharedPrefrence;
import com.eldator.utility.Utility;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Implements OnConnectionFailedListener because enableAutoManage(this, this) in onCreate needs a
 * listener for connection failures.
 */
public class GmailLoginActivity extends AppCompatActivity implements
		GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Built with enableAutoManage, so the client connects and disconnects with this activity's
	 * lifecycle.
	 */
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Request code for the sign-in intent; onActivityResult only handles results that carry this
	 * code.
	 */
	private static final int RC_SIGN_IN = 7;
	StudentBean studentBean;
	ConfigHelper configHelper;
	StudentDBHelper studentHelper;
	ConfigBean configBean;
	WebServiceComunicator webSCommunicator;
	/**
	 * Static, so every instance of this activity shares it; getSudentInformation reads it to
	 * choose which failure toast to show.
	 */
	private static boolean academicyearCall=false;
	TopSchoolToast schoolToast;
	String schoolName;
	/**
	 * Both the sign-in intent result and the silent sign-in in onStart can report success; this
	 * flag makes sure only the first one starts validateLogIn.
	 */
	private boolean signInHandled = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_gmail_login);
		Intent intent = getIntent();
		if(intent!=null){
			// Stays null when the extra is missing; it is passed unchanged to validateLogIn as the
			// school name for the server call.
			schoolName = intent.getStringExtra("school_name");
			Log.e("111111"," ; "+schoolName);
		}

		// The email scope is required because handleSignInResult does nothing further unless the
		// account has a non-empty email.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
				GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.enableAutoManage(this, this)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

		// The picker is launched straight away, with no user action needed; its result comes back
		// through onActivityResult with RC_SIGN_IN.
		Intent signInIntent = Auth.GoogleSignInApi
				.getSignInIntent(mGoogleApiClient);
		startActivityForResult(signInIntent, RC_SIGN_IN);
		// Created after the sign-in launch, but it is only used in later callbacks, so it is ready
		// before any task needs it.
		schoolToast = new TopSchoolToast(getApplicationContext());

	}

	/**
	 * Results with any other request code go only to super.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RC_SIGN_IN) {
			GoogleSignInResult result = Auth.GoogleSignInApi
					.getSignInResultFromIntent(data);
			handleSignInResult(result);
		}
	}

	/**
	 * On success, reads the stored GCM id record and starts validateLogIn with the school name,
	 * GCM id and email; a failed result is only logged.
	 */
	private void handleSignInResult(GoogleSignInResult result) {
		Log.d("GmailLoginActivity", "handleSignInResult:" + result.isSuccess());
		if (result.isSuccess()) {
			if (signInHandled) {
				return;
			}
			signInHandled = true;
			GoogleSignInAccount acct = result.getSignInAccount();
			String personName = acct.getDisplayName();
			String email = acct.getEmail();
			Log.e("GmailLoginActivity", "Name: " + personName + ", email: "
					+ email);
			// An account with a null or empty email does not start any server call.
			if(email!=null && !email.equalsIgnoreCase("")){
				configBean = new ConfigBean();
				configHelper = new ConfigHelper(getApplicationContext());
				// The fetched bean replaces the new one, and the next line calls getValue on it,
				// so the fetch must return a non-null bean.
				configBean = configHelper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
				Log.e("222222"," : "+configBean.getValue());
				Log.e("EMAIL"," : "+email);
				Log.e("SCHOOLNAME"," : "+schoolName);
				new validateLogIn(schoolName,configBean.getValue(),email).execute();
			}
		} else {
			Log.e("GmailLoginActivity", " : ");
		}
	}

	public void onStart() {
		super.onStart();

		// If cached credentials exist, the result is ready at once (isDone); otherwise the
		// callback delivers it later. Both paths use the same handler, so the signInHandled guard
		// stops a second validateLogIn.
		OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
		if (opr.isDone()) {
			Log.d("TAG", "Got cached sign-in");
			GoogleSignInResult result = opr.get();
			handleSignInResult(result);
		} else {
			Log.e("33333333333"," : ");
			opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
				@Override
				public void onResult(GoogleSignInResult googleSignInResult) {
					handleSignInResult(googleSignInResult);
				}
			});
		}
	}


	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

	/**
	 * Connection failures are ignored; the method exists because enableAutoManage needs a
	 * listener.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	/**
	 * Asks the launcher for a home-screen shortcut that opens SplashScreen, then stores
	 * APP_SHORTCUT_FLAG as "true" for later shortcut checks. Any exception is printed, and the
	 * flag may then not be saved.
	 */
	public void createAppShortcut(String popupMessage,Bitmap bitmap) {
		try {
			Intent shortcutIntent = new Intent(GmailLoginActivity.this, SplashScreen.class);

			shortcutIntent.setAction(Intent.ACTION_MAIN);

			Intent addIntent = new Intent();
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, popupMessage);
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);

			// This is a broadcast action that launchers may or may not handle; a launcher that
			// does not listen for it simply ignores it.
			addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			getApplicationContext().sendBroadcast(addIntent);
			ConfigBean configBean = new ConfigBean();
			configHelper = new ConfigHelper(getApplicationContext());

			configBean.setProperty(Constants.APP_SHORTCUT_FLAG);
			configBean.setValue("true");
			configBean.setPropertyType(Constants.APP_SHORTCUT_FLAG);
			configHelper.addConfiguration(configBean);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the year-wise student profile in the background, then always opens Main for the
	 * user, marks the login in shared preferences and finishes; the fetched list does not affect
	 * where it navigates.
	 */
	private class getProfileUpdateDetails extends AsyncTask<String, Void, String> {

		ArrayList<StudentBean> studentDetails;
		Context mContext;
		ProgressDialog dialog;
		// Each task keeps its own dialog, as tasks run side by side.
		WeakReference dialogRefrence;
		WebServiceComunicator webcommunicator;
		String userId, schoolId;

		public getProfileUpdateDetails(Context mContext, String userId,
									   String schoolId) {
			super();
			this.mContext = mContext;
			this.userId = userId;
			this.schoolId = schoolId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(GmailLoginActivity.this);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			// onPostExecute takes the dialog back through this reference before dismissing it.
			dialogRefrence = new WeakReference(dialog);
			dialog.show();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			// Called after show() so the spinner layout replaces the content ProgressDialog builds
			// when first shown; the close_button lookup below needs this layout.
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView imageView = (ImageView)dialog.findViewById(R.id.close_button);
			imageView.setVisibility(View.GONE);
			webcommunicator = new WebServiceComunicator(mContext);
		}

		@Override
		protected String doInBackground(String... params) {
			// The result is kept in a field and the method returns null; onPostExecute navigates
			// whatever the fetch returned.
			studentDetails = webcommunicator.getStudentProflieYearWise(userId,
					Constants.MENU_STUDENT_ACADEMIC_YEAR_DETAILS, schoolId);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try{
				dialog = (ProgressDialog) dialogRefrence.get();
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			Intent intent = new Intent(GmailLoginActivity.this,
					Main.class);
			intent.putExtra("USER_ID", userId);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
			// These fixed strings record that a login happened; the values themselves are markers,
			// not the user's name.
			SharedPrefrence.MySP.saveSP(getApplicationContext(),
					SharedPrefrence.MySP.LOGIN_USERNAME, "loginUsername");

			SharedPrefrence.MySP.saveSP(getApplicationContext(),
					SharedPrefrence.MySP.LOGIN_CHECK, "loginCheckTrue");

			// Finishing removes this activity, so Back from Main does not return to the sign-in
			// screen.
			finish();
		}
	}

	/**
	 * Logs the user in to the school server with stored credentials. onPreExecute loads the school
	 * URL key, sends an analytics event and seeds a default current academic year. onPostExecute
	 * compares the current and updated academic years to choose between opening Main directly and
	 * refreshing the profile first.
	 */
	private class ValidateUserFromServer extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		WeakReference dialogRefrence;
		Context mContext;
		String username, password, userId, schoolId, result,schoolName;
		String strURLKey = "";
		ConfigBean schoolURLKey;
		ConfigHelper configHelper;

		public ValidateUserFromServer(Context mContext, String username,
									  String password, String userId, String schoolId) {
			super();
			this.mContext = mContext;
			this.userId = userId;
			this.username = username;
			this.password = password;
			this.schoolId = schoolId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(GmailLoginActivity.this);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialogRefrence = new WeakReference(dialog);
			// show() is skipped while the activity is finishing, but the setup calls below still
			// run on the dialog.
			if(!isFinishing()) {
				dialog.show();
			}
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView imageView = (ImageView)dialog.findViewById(R.id.close_button);

			// Unlike the other tasks, this dialog keeps its close button, wired below.
			imageView.setClickable(true);
			schoolName = Utility.getSchoolnameByUserId(GmailLoginActivity.this, userId);
			configHelper = new ConfigHelper(mContext);
			// The key is the user id, an underscore and SCHOOL_URL_KEY_INFO; for user "42" it
			// starts with "42_". getValue is called on the result, so a record must exist.
			schoolURLKey = configHelper.fetchRecordsByProprtyType(userId+"_"+
					Constants.SCHOOL_URL_KEY_INFO);
			strURLKey = schoolURLKey.getValue();
			Log.e("strURLKey1111"," : "+strURLKey);
			// Close button: toggle the active connection off and on again, then close the dialog
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only "WIFI" and "MOBILE" trigger a toggle; any other status just dismisses
					// the dialog.
					String Status = Utility.getInternetStatus(getApplicationContext());
					if ("WIFI".equals(Status)) {
						Utility.enablewifiForDevice(getApplicationContext(),false);
						Handler handler = new Handler();

						// The Handler is created in a click callback on the main thread, so the
						// re-enable runs there 100 ms after the disable.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								Utility.enablewifiForDevice(getApplicationContext(),true);
							}
						}, 100L);

					} else if ("MOBILE".equals(Status)) {
						Utility.enableMobileDatForDevice(getApplicationContext(), false);
						Handler handler = new Handler();

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								Utility.enableMobileDatForDevice(getApplicationContext(), true);
							}
						}, 100L);
					}
					dialog.dismiss();
				}
			});

			configHelper = new ConfigHelper(getApplicationContext());
			// Assigns the activity-wide webSCommunicator, which getSudentInformation and
			// validateLogIn also overwrite in their onPreExecute; doInBackground uses whatever
			// instance the field holds when it runs.
			webSCommunicator = new WebServiceComunicator(getApplicationContext());
			try {

				Utility.sendAnalytics(getApplicationContext(), "GmailLoginActivity",
						strURLKey+"_"+"LogIn Screen",
						"On LogIn Screen", "View");
				ConfigBean configBean = new ConfigBean();
				configBean = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
				// Seeds the default year when none is stored, so the comparison in onPostExecute
				// has a current year for this user.
				if(configBean.getValue()==null) {
					ConfigBean bean = new ConfigBean();
					bean.setProperty(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
					bean.setValue(Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID);
					bean.setPropertyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
					configHelper.addConfiguration(bean);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(String... params) {
			// The dialog is passed along with the credentials to the communicator.
			result = webSCommunicator.sendUserLoginDetails(username,
					password, schoolId,userId,dialog);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try{
				dialog = (ProgressDialog) dialogRefrence.get();
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			try {
				// Only the exact string "true" counts as success; null or any other reply falls
				// through to the connection toast.
				if ("true".equals(result)) {
					ConfigBean academicyear = new ConfigBean();
					academicyear = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
					ConfigBean updatedAcdemicYear = new ConfigBean();
					updatedAcdemicYear = configHelper.fetchRecordsByProprtyType(userId+"_"+Constants.USER_UPDATED_ACADEMIC_YEAR);
					String currntAcademyear = academicyear.getValue();
					String defaultYear = null;
					// The same default seeded in onPreExecute is used here if the current year is
					// still missing.
					if (currntAcademyear == null) {
						defaultYear = Constants.DEFAULT_PREVIOUS_ACADEMIC_YEAR_ID;
					} else {
						defaultYear = currntAcademyear;
					}
					String updatedAcdemicYearvalue = updatedAcdemicYear.getValue();
					// For example, current "5" and updated "5" open Main at once; an updated value
					// of "6", or null, starts getProfileUpdateDetails, which opens Main itself
					// after refreshing.
					if (defaultYear.equals(updatedAcdemicYearvalue)) {
						Intent intent = new Intent(GmailLoginActivity.this,
								Main.class);
						intent.putExtra("USER_ID", userId);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(intent);
						SharedPrefrence.MySP.saveSP(getApplicationContext(),
								SharedPrefrence.MySP.LOGIN_USERNAME, "loginUsername");
						SharedPrefrence.MySP.saveSP(getApplicationContext(),
								SharedPrefrence.MySP.LOGIN_CHECK, "loginCheckTrue");
						finish();
					}else{
						getProfileUpdateDetails getDetailsResult = new getProfileUpdateDetails(getApplicationContext(),userId,schoolId);
						getDetailsResult.execute();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Please Check Internet Connection...",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Builds the school logo URL from the stored school URL key and the per-school one-instance
	 * logo flag, then downloads the logo. On success, caches the bitmap per user in the
	 * application context, saves it to storage and may create a home-screen shortcut. It then
	 * starts getSudentInformation and requests notifications for the user and school.
	 */
	public class getSchoolIconFromServer extends
			AsyncTask<String, Void, String> {

		Context mContext;
		ProgressDialog dialog;
		WeakReference dialogRefrence;
		WebServiceComunicator wBSCommunicator;
		String schoolIconUrl = null, schoolIcontext,userId, schoolId,schoolName;
		ConfigBean schoolNameConfig,configBeanOneInstanceLogo,configBean;
		ConfigHelper configHelper;
		GalleryNameBean galleryBean;

		public getSchoolIconFromServer(Context mContext,
									   String schoolIcontext, String userID, String schoolId,
									   ProgressDialog dialog,String schoolName) {
			super();
			this.mContext = mContext;
			this.schoolIcontext = schoolIcontext;
			this.userId = userID;
			this.schoolId = schoolId;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(GmailLoginActivity.this);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialogRefrence = new WeakReference(dialog);
			dialog.show();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView imageView = (ImageView)dialog.findViewById(R.id.close_button);
			imageView.setVisibility(View.GONE);
			configHelper = new ConfigHelper(mContext);
			wBSCommunicator = new WebServiceComunicator(mContext);

			schoolNameConfig = configHelper.fetchRecordsByProprtyType(userId
					+ "_" + Constants.SCHOOL_URL_KEY_INFO);
			ConfigBean configBeanOneInstance = configHelper.fetchRecordsByProprtyType(schoolId
					+ "_" + Constants.ONE_INSTANCE_LOGO);
			this.configBeanOneInstanceLogo = configBeanOneInstance;
			// If there is no flag, or the flag is anything but "true", a key containing ".in" is
			// used as the full host, and any other key gets the fixed domain suffix before the
			// components path. A flag of "true" uses the media path, which includes the key twice.
			// With no URL-key record, schoolIconUrl stays null.
			if(schoolNameConfig!=null) {
				if(configBeanOneInstance.getValue()==null) {
					if(schoolNameConfig.getValue().contains(".in")) {
						schoolIconUrl = "http://" + schoolNameConfig.getValue()
								+ "/components/" + "com_notifint/images/logo.jpg";
					}else{
						schoolIconUrl = "http://" + schoolNameConfig.getValue()
								+ ".prisms.in/components/" + "com_notifint/images/logo.jpg";
					}
				}else{
					if(configBeanOneInstanceLogo.getValue().equals("true")) {
						schoolIconUrl = "http://" + schoolNameConfig.getValue()
								+ ".prisms.in/media/com_notifint/" + schoolNameConfig.getValue()
								+ "/logo/logo.jpg";
					}else{
						if(schoolNameConfig.getValue().contains(".in")) {
							schoolIconUrl = "http://" + schoolNameConfig.getValue()
									+ "/components/" + "com_notifint/images/logo.jpg";
						}else{
							schoolIconUrl = "http://" + schoolNameConfig.getValue()
									+ ".prisms.in/components/" + "com_notifint/images/logo.jpg";
						}
					}
				}
			}

		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// A MalformedURLException leaves galleryBean null, which sends onPostExecute down
				// the failure toast path.
				galleryBean = wBSCommunicator.getSchoolIconFromServer(
						schoolIconUrl, schoolIcontext);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try{
				dialog = (ProgressDialog) dialogRefrence.get();
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			if (galleryBean != null) {
				// The map in the application context is keyed by user id; when no map exists yet,
				// a new one is created holding this user's bitmap.
				HashMap<String,Bitmap> userSpecific = ((TopSchoolAppContext) mContext
						.getApplicationContext()).getUserSpecificSchoolIconDetails();
				if(userSpecific!=null) {
					Bitmap valuePresent = userSpecific.get(userId);
					if(valuePresent==null){
						userSpecific.put(userId,valuePresent);
						((TopSchoolAppContext) mContext
								.getApplicationContext()).setUserSpecificSchoolIconDetails(userSpecific);
					}
				}else{
					userSpecific  = new HashMap<>();
					userSpecific.put(userId,galleryBean.getImageBitmap());
					((TopSchoolAppContext) mContext
							.getApplicationContext()).setUserSpecificSchoolIconDetails(userSpecific);
				}
				try {
					// A failure to save the icon is only printed; the login chain continues.
					Utility.saveSchoolIconInSdCard(mContext, galleryBean, userId);
				}catch (Exception e){
					e.printStackTrace();
				}
				configBean = new ConfigBean();
				// Whether a shortcut is created depends on this APP_SHORTCUT_FLAG record and on
				// the is_custome_app string resource being "false"; createAppShortcut writes the
				// flag afterwards.
				configBean = configHelper.fetchRecordsByProprtyType(Constants.APP_SHORTCUT_FLAG);

				schoolNameConfig = new ConfigBean();
				schoolNameConfig = configHelper.fetchRecordsByProprtyType(userId
						+ "_" + Constants.SCHOOL_AND_USERNAME);
				try {
					if (configBean.getValue() == null && !configBean.getValue().equals("true")) {
						if(getString(R.string.is_custome_app).equals("false")) {
							createAppShortcut(schoolNameConfig.getValue(), galleryBean.getImageBitmap());
						}
					}
				}catch (Exception e){
					if(getString(R.string.is_custome_app).equals("false")) {
						createAppShortcut(schoolNameConfig.getValue(), galleryBean.getImageBitmap());
					}
				}
				// Continues the login chain with the application context; the student-details task
				// creates its own dialog in onPreExecute.
				getSudentInformation getStudentInfo = new getSudentInformation(getApplicationContext(),userId,schoolId,dialog);
				getStudentInfo.execute();
				// Koin resolves ApiService lazily on getValue(); the repository comes from its
				// companion getInstance and fetches notifications for this user and school.
				Lazy<ApiService> apiService = KoinJavaComponent.inject(ApiService.class);

				NotificationsRepository notificationsRepository = NotificationsRepository.Companion.getInstance(apiService.getValue());
				notificationsRepository.getNotifications(userId,schoolId);
			}else{
				schoolToast.showToast("Oops,Something went wrong !",Constants.FAILURE);
				schoolToast.show();
				if(dialog.isShowing()){
					dialog.dismiss();
				}
			}

		}
	}


	/**
	 * Fetches student details and stores them in the application context. If a config record
	 * exists for the user and a local student record has a first name, it re-validates online
	 * through ValidateUserFromServer, or offers offline access when there is no connection.
	 */
	public class getSudentInformation extends
			AsyncTask<String, Void, String> {

		Context mContext;
		ProgressDialog dialog;
		WeakReference dialogRefrence;
		String userId, schoolId;
		ConfigBean configBean;
		ConfigHelper configHelper;
		ArrayList<StudentBean> studentDetails;
		Fragment fragment;
		String uName;

		public getSudentInformation(Context mContext, String userID,
									String schoolId, ProgressDialog dialog) {
			super();
			this.mContext = mContext;
			this.userId = userID;
			this.schoolId = schoolId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(GmailLoginActivity.this);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialogRefrence = new WeakReference(dialog);
			if(!isFinishing()) {
				dialog.show();
			}
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView imageView = (ImageView)dialog.findViewById(R.id.close_button);
			imageView.setVisibility(View.GONE);
			configHelper = new ConfigHelper(getApplicationContext());
			webSCommunicator = new WebServiceComunicator(getApplicationContext());

		}

		@Override
		protected String doInBackground(String... params) {
			// Uses the activity-wide webSCommunicator set in onPreExecute, not a task-local
			// instance.
			studentDetails = webSCommunicator.getStudentDetails(userId,
					Constants.MENU_STUDENT_DETAILS, schoolId);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try{
				dialog = (ProgressDialog) dialogRefrence.get();
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			// Null means the fetch failed; the failure toast text then depends on
			// academicyearCall.
			if (studentDetails != null) {
				((TopSchoolAppContext) mContext.getApplicationContext())
						.setStudentDetails(studentDetails);
				configBean = new ConfigBean();
				// This record is looked up by the bare user id, with no property suffix.
				configBean = configHelper.fetchRecordsByProprtyType(userId);

				if (configBean != null) {
					studentHelper = new StudentDBHelper(
							getApplicationContext());
					studentBean = new StudentBean();
					studentBean = studentHelper.fetchRecordByUserId(userId);
					if (studentBean!=null && studentBean.getFirastname()!=null) {
						String Status = Utility.getInternetStatus(getApplicationContext());
						// Any connection type other than "WIFI" or "MOBILE" counts as offline and
						// shows the confirmation dialog.
						if ("WIFI".equals(Status) || "MOBILE".equals(Status)) {

							String schoolId = Utility
									.getSchoolIdDetails(getApplicationContext(),
											userId);
							uName = Utility.getUserNameFromUserid(GmailLoginActivity.this,userId);
							String password = Utility.getUserNameFromUserid(GmailLoginActivity.this,
									userId);
							ValidateUserFromServer validateUserFromServer = new ValidateUserFromServer(
									GmailLoginActivity.this, uName, password, userId,
									schoolId);
							validateUserFromServer.execute();
						}else{
							new AlertDialog.Builder(GmailLoginActivity.this)
									.setTitle("Application Access")
									.setMessage("Do you want to acess application without Internet ?")
									.setIcon(android.R.drawable.ic_dialog_alert)
									.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
										// Opens Main with the user id from the stored student
										// record, read when the button is pressed; "No" leaves the
										// user on this screen.
										public void onClick(DialogInterface dialog, int whichButton)
										{
											Intent intent = new Intent(GmailLoginActivity.this,
													Main.class);
											intent.putExtra("USER_ID", studentBean.getUser_id());
											intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(intent);
											finish();
										}})
									.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton)
										{

										}
									}).show();
						}
					}else{
						Toast.makeText(getApplicationContext(),"user is not register successfully please sign in again with same credentials !"
								,Toast.LENGTH_SHORT).show();
					}
					// Shown on every path through the configBean != null branch, including after
					// the offline dialog and the not-registered toast.
					schoolToast.showToast("Welcome "+uName+"!",Constants.SUCESS,userId);
					schoolToast.show();
				} else {
					schoolToast.showToast("Welcome user!",Constants.SUCESS,userId);
					schoolToast.show();
				}
			}else{
				if(academicyearCall) {
					Toast.makeText(getApplicationContext(), "Student Was not transfered yet,Please Contact School Admin" ,
							Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(getApplicationContext(), "Problem With Login into server" ,
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Sends a "login_gmail" request with the school name, GCM id and email. An empty reply or the
	 * text "null" sends the user back to LogInScreen. A JSON reply must contain records.sid and a
	 * userDetails array, and each user entry starts one profile task and one icon task.
	 */
	public class validateLogIn extends
			AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		EditText userNameEditetext, passwordEditetext;
		String schoolName, gcmId, userName,email;
		ConfigBean configBean;
		/**
		 * Starts as "", so a JSONException in doInBackground leaves it empty and onPostExecute
		 * takes the failure branch.
		 */
		String response = "";
		ConfigHelper configHelper;

		public validateLogIn(String schoolName,String gcmId,String email) {
			super();
			this.schoolName = schoolName;
			this.gcmId = gcmId;
			this.email = email;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(GmailLoginActivity.this);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.show();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.dialog_spinner_layout);
			ImageView imageView = (ImageView)dialog.findViewById(R.id.close_button);
			imageView.setVisibility(View.GONE);
			webSCommunicator = new WebServiceComunicator(
					getApplicationContext());
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				response = webSCommunicator.validateWithGmailLogin("login_gmail", schoolName,gcmId,email);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (response != null && !response.isEmpty()) {
				// The literal text "null" is treated as no matching account, not as a missing
				// reply.
				if (response.equals("null")) {
					dialog.dismiss();
					if (userNameEditetext != null) {
						userNameEditetext
								.setBackgroundResource(R.drawable.editetext_focus_style);
					}
					if (passwordEditetext != null) {
						passwordEditetext
								.setBackgroundResource(R.drawable.editetext_focus_style);
					}

					schoolToast.showToast("Kindly Login with correct credentials !",Constants.FAILURE);
					schoolToast.show();

					Intent intent = new Intent(GmailLoginActivity.this,
							LogInScreen.class );
					startActivity(intent);
					finish();
					if(dialog.isShowing()){
						dialog.dismiss();
					}
				} else {
					JSONObject jsonObject = null;
					try {
						dialog.dismiss();
						jsonObject = new JSONObject(response);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (jsonObject != null) {
						try {
							new ConfigHelper(GmailLoginActivity.this);
							JSONObject child = jsonObject
									.getJSONObject("records");
							// The value is discarded, but getString throws if url_key is absent;
							// the catch below then skips all task launches.
							child.getString("url_key");
							String sid = child.getString("sid");

							JSONArray jsonArray = jsonObject
									.getJSONArray("userDetails");
							if (jsonArray.length() > 0) {
								// For example, two user entries start two profile tasks and two
								// icon tasks; AsyncTask.execute runs them on the default serial
								// executor, one after another, each with its own dialog.
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject userObject = jsonArray
											.getJSONObject(i);
									if (userObject != null) {
										try {
											String userId = userObject
													.getString("user_id");

											getProfileUpdateDetails getDetailsResult = new getProfileUpdateDetails(getApplicationContext(),userId,sid);
											getDetailsResult.execute();
											String imageName = Utility
													.getSchoolIconKey(
															getApplicationContext(),
															userId);
											getSchoolIconFromServer getIcon = new getSchoolIconFromServer(
													getApplicationContext(),
													imageName, userId, sid, dialog, sid);
											getIcon.execute();

										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}else{
								schoolToast.showToast("Kindly Login with correct credentials !",Constants.FAILURE);
								schoolToast.show();

								Intent intent = new Intent(GmailLoginActivity.this,
										LogInScreen.class );
								startActivity(intent);
								finish();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Runs for every non-"null" reply, after any tasks above have been started;
					// with CLEAR_TOP and SINGLE_TOP, an existing LogInScreen in the task is reused
					// and the activities above it are cleared.
					Intent intent = new Intent(GmailLoginActivity.this,
							LogInScreen.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
			} else {
				// A null or empty reply dismisses the spinner, shows the credentials toast and
				// returns to LogInScreen.
				dialog.dismiss();
				schoolToast.showToast("Kindly Login with correct credentials !",Constants.FAILURE);
				schoolToast.show();

				Intent intent = new Intent(GmailLoginActivity.this,
						LogInScreen.class );
				startActivity(intent);
				finish();
				if(dialog.isShowing()){
					dialog.dismiss();
				}
			}
		}
	}

}
