/*
 * Sends the student app's requests to the school web service and turns the JSON replies into
 * beans, local configuration and database rows, and caches on the TopSchoolAppContext application
 * object. Most methods post a JSONObject with fun_name, user and school ids and often a Utility
 * application key through the shared WebService, then parse the reply, printing errors so callers
 * get an empty list, null, "" or raw reply text instead of an exception. Sign-in methods store
 * per-user keys such as the school URL key, which isResultPublish, getResutlDetailsFromSever and
 * getFfeesReceipt read back, so a sign-in must run first.
 */
package com.eldator.services;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.TopSchoolToast;
import com.eldator.topschool.articles.ArticleBean;
import com.eldator.topschool.articles.ClasswiseYoutubeChannelBean;
import com.eldator.topschool.articles.YoutubeChannelDetailsBean;
import com.eldator.topschool.assignment.AndroidMultiPartEntity;
import com.eldator.topschool.attendence.AttendenceBean;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentBean;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.topschool.eventcalender.EventBean;
import com.eldator.topschool.feedback.FeedbackBean;
import com.eldator.topschool.feedback.FeedbackDBHelper;
import com.eldator.topschool.fees.FeesDeatilBean;
import com.eldator.topschool.fees.FeesReminderBean;
import com.eldator.topschool.fees.PaidDetailsBean;
import com.eldator.topschool.fees.PaidFeesDBHelper;
import com.eldator.topschool.gallery.GalleryNameBean;
import com.eldator.topschool.menu.MessageBean;
import com.eldator.topschool.notification.NotificationBean;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.topschool.results.ClassTestBean;
import com.eldator.topschool.results.ResultDetailBean;
import com.eldator.topschool.results.UserExampBean;
import com.eldator.topschool.timetable.TimeTableDbHelper;
import com.eldator.topschool.timetable.TimetableBean;
import com.eldator.utility.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({ "unused" })
public class WebServiceComunicator {

	// Context behind every helper, resource lookup, system service and toast here; several methods
	// cast its application context to TopSchoolAppContext, so it must belong to an application of
	// that class.
	Context mContext;
	// Shared transport for the requests; GetHtml and uploadStudAvatar open their own connections
	// instead of going through it.
	WebService webService;
	// Failure messages are shown through it by calling showToast with the text and
	// Constants.FAILURE, then show.
	TopSchoolToast schoolToast;


	// Both helpers are built from the given context, so this object holds that context for as long
	// as it lives.
	public WebServiceComunicator(Context context) {
		
		this.mContext = context;
		webService = new WebService(mContext);
		schoolToast = new TopSchoolToast(mContext);
		
	}
	
// Signs a student in with user name and password, stores the school id, URL key and icon for the
// returned user, and returns that user id. It returns null when the reply is null or a record is
// not of type Student, the text "null" when the reply has no records array, and lets a
// JSONException escape when the reply is not JSON at all.
public String validateSignInDetails(String func_Name, String schoolName, String gcm_Id,
			String auth_user, String auth_pass) throws JSONException {
		URL url = null;
		String userId = null;
		try {
			url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
			JSONObject jsonObject = new JSONObject();
			// The key is derived from the function name and school name only, because no user id
			// exists before sign-in.
			String applicationKey = Utility.GetApplicationKeyMainAuth(func_Name, schoolName);


			jsonObject.put("fun_name", func_Name);
			jsonObject.put("applicationKey", applicationKey);
			jsonObject.put("auth_user", auth_user);
			jsonObject.put("auth_pass", auth_pass);
			jsonObject.put("gcmid", gcm_Id);
			jsonObject.put("school", schoolName);

			// The raw reply is kept in userId until a record overwrites it, so an empty records
			// array makes the method return the whole reply text.
			userId = webService.callPostWebService(url.toString(), jsonObject);
			if(userId == null)
				return userId;
			
			// Parsed outside the inner try, so a reply that is not JSON throws out of the method
			// through its throws clause.
			JSONObject responseObject = new JSONObject(userId);
			JSONArray jsonArray;
	
			try {
				// A missing records key throws here and the inner catch returns the four-letter
				// text "null", not a null reference.
				jsonArray = responseObject.getJSONArray("records");
				
			for (int index = 0; index < jsonArray.length(); index++) {

				try {
					JSONObject jsonObject2 = jsonArray
							.getJSONObject(index);
			
					
						String oldUserName = jsonObject2
								.getString("user_type");
						
						// only student accounts may sign in here
						if(!oldUserName.equals("Student")){
							// Returning here also skips every later record; keys already stored
							// for earlier records stay in the configuration.
							return null;
						}
					
						String sch_User_Id = jsonObject2
								.getString("user_id");
						
						// The value is discarded, but a record without gcmid still throws here and
						// goes to the toast branch before any of its keys are stored.
						jsonObject2.getString("gcmid");
						
						String sid = jsonObject2
								.getString("sid");
					
						String url_Key = jsonObject2
								.getString("url_key");
						
						String schoolIcon = jsonObject2
						.getString("school_icon");
			
						
						ConfigHelper configHelper = new ConfigHelper(mContext);

						// Overwritten on each record that reaches this point, so with user_id
						// values 11 then 12 the method returns 12.
						userId=sch_User_Id;
						
						ConfigBean configBean2 = new ConfigBean();
						// Every key is prefixed with the user id, e.g. user 42 gives the property
						// "42_" plus SCHOOL_ID_INFO, with property and type set to the same text
						// so either lookup finds it.
						configBean2.setProperty(sch_User_Id+"_"+Constants.SCHOOL_ID_INFO);
						configBean2.setValue(sid);
						configBean2.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_ID_INFO);
						configHelper.addConfiguration(configBean2);
						
						ConfigBean configBean3 = new ConfigBean();
						configBean3.setProperty(sch_User_Id+"_"+Constants.SCHOOL_URL_KEY_INFO);
						configBean3.setValue(url_Key);
						configBean3.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_URL_KEY_INFO);
						configHelper.addConfiguration(configBean3);
						
						ConfigBean configBean9 = new ConfigBean();
						configBean9.setProperty(sch_User_Id+"_"+Constants.SCHOOL_ICON_URL_KEY_INFO);
						configBean9.setValue(schoolIcon);
						configBean9.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_ICON_URL_KEY_INFO);
						configHelper.addConfiguration(configBean9);
						
				} catch (Exception _daysValue) {

					// A record missing any field lands here; the toast is shown and the loop moves
					// on to the next record.
					schoolToast.showToast("problem in connecting with server,please contact adminstartor",Constants.FAILURE);
					schoolToast.show();
					
				}
			}
			return userId;
			} catch (Exception e) {
			e.printStackTrace();	
			return "null";
			}

		} catch (MalformedURLException e) {
			
					e.printStackTrace();
		}

		return userId;
	}

// Asks the server to start a one-time-password login for a mobile number and reports the account
// state. It returns null for a null reply, "" when the request fails, the raw reply when it is not
// JSON, "block" when the last parsed record has block_status "1", "true" otherwise, and "false"
// when records is missing or empty.
public String validateLogInDetailsByOTP(String func_Name, String schoolName, String gcm_Id,
			String mobileNo, String deviceId) {
		URL url = null;
		String userId = "false";
		JSONObject jsonObject;

		try {
			url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
			jsonObject = new JSONObject();
			String applicationKey = Utility.GetApplicationKeyMainAuth(func_Name, schoolName);


			jsonObject.put("fun_name", func_Name);
			jsonObject.put("applicationKey", applicationKey);
			jsonObject.put("school", schoolName);
			jsonObject.put("gcmid", gcm_Id);
			jsonObject.put("mobile_no", mobileNo);
			jsonObject.put("deviceId", deviceId);
			
			userId = webService.callPostWebService(url.toString(), jsonObject);
			
			// A null reply is passed straight back as null so callers can tell it from the "" of a
			// failed request.
			if(userId == null)
				return userId;
		} catch (Exception e) {
			userId = "";
			e.printStackTrace();
			return userId;
		}

		try {
			// Non-JSON text, such as a plain error message, is returned unchanged to the caller.
			jsonObject = new JSONObject(userId);
		} catch (Exception e) {
			e.printStackTrace();
			return userId;
		}
		
		// Reset so every failure below falls back to "false" rather than to the reply text.
		userId = "false";
		
		try {
			JSONArray jsonArray;
			
				jsonArray = jsonObject.getJSONArray("records");
				
				if(jsonArray == null)
					return userId;
				
				String sid = "", sch_User_Id = "", block_status = null;
				
				ConfigHelper configHelper = new ConfigHelper(mContext);
				
			for (int index = 0; index < jsonArray.length(); index++) {

				try {
					JSONObject jsonObject2 = jsonArray
							.getJSONObject(index);
			
						sid = jsonObject2
								.getString("sid");
						
						sch_User_Id = jsonObject2
								.getString("user_id");
							
						ConfigBean configBean2 = new ConfigBean();
						// Stored under the bare constant with no user prefix, so every record
						// writes the same property name; at this stage no user id has been
						// confirmed by OTP yet.
						configBean2.setProperty(Constants.SCHOOL_ID_INFO);
						configBean2.setValue(sid);
						configBean2.setPropertyType(Constants.SCHOOL_ID_INFO);
						configHelper.addConfiguration(configBean2);
						
						ConfigBean configBean3 = new ConfigBean();
						// Keyed by the school id, e.g. sid 5 gives "5_" plus SCHOOL_AND_USERNAME
						// holding the school name typed by the user.
						configBean3.setProperty(sid+"_"+Constants.SCHOOL_AND_USERNAME);
						configBean3.setValue(schoolName);
						configBean3.setPropertyType(sid+"_"+Constants.SCHOOL_AND_USERNAME);
						configHelper.addConfiguration(configBean3);
						
						// The same bean object is reset to store the mobile number under a fixed
						// property name.
						configBean3.setProperty(Constants.USER_MOBILE_NO);
						configBean3.setValue(mobileNo);
						configBean3.setPropertyType(Constants.USER_MOBILE_NO);
						configHelper.addConfiguration(configBean3);
						
						ConfigBean configBean9 = new ConfigBean();
						configBean9.setProperty(sch_User_Id+"_"+Constants.SCHOOL_ICON_URL_KEY_INFO);
						configBean9.setValue(jsonObject2.getString("school_icon"));
						configBean9.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_ICON_URL_KEY_INFO);
						configHelper.addConfiguration(configBean9);
						
						// Read last, so a record that fails earlier keeps the block status of the
						// previous record.
						block_status = jsonObject2.getString("block_status");
					
				} catch (Exception _daysValue) {
					_daysValue.printStackTrace();
				}
			
			}
			
			// With an empty records array block_status is still null, this call throws, and the
			// catch answers "false".
			if(block_status.equals("1"))
				return "block";
			else
				return "true";
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		return userId;
	}	


// Completes an OTP login: sends the code with mobile number, device and school id, then stores
// lookup keys for every user on that mobile. Each userDetails entry gives an id and a user name,
// and the school URL key and icon come from the records object shared by all of them. The raw
// reply is returned whether or not parsing succeeds; null for a null reply and "" when the request
// itself fails.
public String getUserDetailsFromServerByOTP(String func_Name, String schoolName, String mobileNo, String gcm_Id,
			String otpValue, String sid, String deviceId) {
	String userId = "";
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		String applicationKey = Utility.GetApplicationKeyMainAuth(func_Name, schoolName);


		jsonObject.put("fun_name", func_Name);
		jsonObject.put("applicationKey", applicationKey);
		jsonObject.put("school", schoolName);
		jsonObject.put("mobile_no", mobileNo);
		jsonObject.put("gcmid", gcm_Id);
		jsonObject.put("otpValue", otpValue);
		jsonObject.put("deviceId", deviceId);
		jsonObject.put("sid", sid);
		
		userId = webService.callPostWebService(url.toString(), jsonObject);
		
		if(userId != null)
		{
			// A reply that is not JSON throws to the outer catch and the raw text is still
			// returned.
			JSONObject jsonObject2 = new JSONObject(userId);
			
			try {
				
				ConfigHelper configHelper = new ConfigHelper(mContext);
				// records is a single object here, not an array as in the sign-in methods; a
				// missing records or url_key skips every user.
				JSONObject recordJSONObject = jsonObject2
						.getJSONObject("records");
				
				String url_Key = recordJSONObject
						.getString("url_key");
				
				JSONArray jsonArray = jsonObject2
						.getJSONArray("userDetails");
				
			
			// Each user is stored in its own try, so one malformed entry does not stop the others.
			for (int index = 0; index < jsonArray.length(); index++) {
				
				JSONObject jsonObject3 = jsonArray
						.getJSONObject(index);
		
					try {
						if(jsonObject3 != null){
						String sch_User_Id = jsonObject3
							.getString("id");
						
						String oldUserName = jsonObject3
								.getString("user_name");
						
						// Upper-casing makes keys case-insensitive by name, e.g. "ravi" and "Ravi"
						// both map to "RAVI".
						oldUserName = oldUserName.toUpperCase();

					ConfigBean configBean7 = new ConfigBean();
		
					// Together these rows link name and id both ways: for id 42 and name RAVI,
					// "RAVI_" plus USER_ID holds 42, "42_" plus USER_NEW_CREDINTIALS holds RAVI,
					// "RAVI" holds RAVI, "42" holds RAVI and "42_" plus USER_ID holds 42 under
					// type RAVI.
					configBean7.setProperty(oldUserName+"_"+Constants.USER_ID);
					configBean7.setValue(sch_User_Id);
					configBean7.setPropertyType(oldUserName+"_"+Constants.USER_ID);
					configHelper.addConfiguration(configBean7);
					
					ConfigBean configBean10 = new ConfigBean();
					configBean10.setProperty(sch_User_Id+"_"+Constants.USER_NEW_CREDINTIALS);
					configBean10.setValue(oldUserName);
					configBean10.setPropertyType(Constants.USER_NEW_CREDINTIALS);
					configHelper.addConfiguration(configBean10);
					
					ConfigBean configBean11 = new ConfigBean();
					configBean11.setProperty(oldUserName);
					configBean11.setValue(oldUserName);
					configBean11.setPropertyType(Constants.USER_CREDINTIALS);
					configHelper.addConfiguration(configBean11);
	
					ConfigBean configBean4 = new ConfigBean();
					
					configBean4.setProperty(sch_User_Id);
					configBean4.setValue(oldUserName);
					configBean4.setPropertyType(sch_User_Id);
					configHelper.addConfiguration(configBean4);
					
					ConfigBean configBean5 = new ConfigBean();
					
					configBean5.setProperty(sch_User_Id+"_"+Constants.USER_ID);
					configBean5.setValue(sch_User_Id);
					configBean5.setPropertyType(oldUserName);
					configHelper.addConfiguration(configBean5);
					
					ConfigBean configBean = new ConfigBean();
					
					configBean.setProperty(sch_User_Id+"_"+Constants.SCHOOL_URL_KEY_INFO);
					configBean.setValue(url_Key);
					configBean.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_URL_KEY_INFO);
					configHelper.addConfiguration(configBean);
					
					ConfigBean configBean12 = new ConfigBean();
					configBean12.setProperty(oldUserName+"_"+Constants.SCHOOL_AND_USERNAME);
					configBean12.setValue(schoolName);
					configBean12.setPropertyType(oldUserName+"_"+Constants.SCHOOL_AND_USERNAME);
					configHelper.addConfiguration(configBean12);
					
					ConfigBean configBean10s = new ConfigBean();
					configBean10s.setProperty(sch_User_Id+"_"+Constants.SCHOOL_AND_USERNAME);
					configBean10s.setValue(schoolName);
					configBean10s.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_AND_USERNAME);
					configHelper.addConfiguration(configBean10s);
					
					ConfigBean configBean1 = new ConfigBean();
					configBean1.setProperty(sch_User_Id+"_"+Constants.SCHOOL_ID_INFO);
					// The school id stored is the sid passed in, not a value from the reply.
					configBean1.setValue(sid);
					configBean1.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_ID_INFO);
					configHelper.addConfiguration(configBean1);
					
					configBean1 = new ConfigBean();
					configBean1.setProperty(sch_User_Id+"_"+Constants.SCHOOL_ICON_URL_KEY_INFO);
					// Read last, so a reply without school_icon still leaves all of this user's
					// other keys stored.
					configBean1.setValue(recordJSONObject.getString("school_icon"));
					configBean1.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_ICON_URL_KEY_INFO);
					configHelper.addConfiguration(configBean1);
					
						}
					} catch (Exception _daysValue) {
						_daysValue.printStackTrace();
					}
				}
			} catch (Exception _daysValue) {
				_daysValue.printStackTrace();
			}
		}
		
	} catch (Exception e) {
		e.printStackTrace();
	}

return userId;
}
	
	// Fetches messages of one type for a user by GET, converting each created time into a display
	// format. A missing records key throws JSONException out of the method; any failure inside the
	// loop stops it and returns the messages parsed so far.
	public ArrayList<MessageBean> getSpecificDetails(String uid, String fType) throws UnsupportedEncodingException, JSONException{
		
		ArrayList<MessageBean> objMessageDetails = new ArrayList<MessageBean>();
		URL url = null;
		try {
			// The user id is URL-encoded as UTF-8, while fType is appended as given.
			url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json?u_id="+ URLEncoder.encode(uid, "UTF-8")+"&type="+fType);
			String response = webService.callWebService(url);
			
			if(response != null){
				JSONObject jsonObject = new JSONObject(response);
				JSONArray jsonArray = jsonObject.getJSONArray("records");

				try {
					for (int index = 0; index < jsonArray.length(); index++) {

							JSONObject jsonObject2 = jsonArray.getJSONObject(index);
							
							MessageBean messageBean = new MessageBean();
							
							messageBean.setMessageDetail(jsonObject2.getString("anntext"));
							
							String createdDate = jsonObject2.getString("created");
							
							// The server sends yyyy-MM-dd HH:mm:ss; the output pattern uses '' for
							// a literal apostrophe before a two-digit year and 'at' as literal
							// text, so a 14:05:00 time is shown as 02:05 with the locale's PM
							// marker.
							SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
							Date date = simpleDateFormat.parse(createdDate);
							String currentDate = new SimpleDateFormat("MMM d ''yy 'at' hh:mm aaa", Locale.getDefault()).format(date);

							
							messageBean.setCreatedDate(currentDate);
							messageBean.setMessageType(jsonObject2.getString("an_type"));
							objMessageDetails.add(messageBean);
					}
				
		}catch(Exception e1){
			e1.printStackTrace();
		}
		}

			
		} catch (MalformedURLException e) {
			
			e.printStackTrace();
		}
		
		return objMessageDetails;
	}
	

	// Loads fee categories for a user and academic year, and replaces the stored paid receipts for
	// that pair from the same reply. Returned beans always carry a paid amount of 0 and a due
	// amount equal to the package amount; paid totals go to PaidFeesDBHelper, configuration rows
	// and, for category-wise fees, the per-user reminder map on the application object. For
	// example, a Tuition category of 1200 with one receipt R1 of 500 returns a bean with due 1200,
	// stores a receipt row of 500, and a reminder with total 1200 and paid 500.
	public ArrayList<FeesDeatilBean> getFeesDetails(String uId, String funName,
			String sid, String acadId)
			throws UnsupportedEncodingException, JSONException {

		ArrayList<FeesDeatilBean> objFeesDeatilBeans = new ArrayList<FeesDeatilBean>();
		ArrayList<PaidDetailsBean> paidBeansList = null;

		// Filled with receipts per category or installment, but only used inside this method.
		HashMap<String, ArrayList<PaidDetailsBean>> hashMap = new HashMap<String, ArrayList<PaidDetailsBean>>();

		// for userwise
		HashMap<String, HashMap<String, FeesReminderBean>> userWiseFeesMap = new HashMap<String, HashMap<String, FeesReminderBean>>();
		HashMap<String, FeesReminderBean> feesReminderMap = new HashMap<String, FeesReminderBean>();
		
		URL feesServiceURL;
		JSONObject jsonObject;
		JSONArray jsonArray;
		try {
			feesServiceURL = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
			
			JSONObject mainFeesJsonObject = new JSONObject();
			mainFeesJsonObject.put("applicationid", Utility.GetApplicationKey(mContext, uId));
			mainFeesJsonObject.put("fun_name", funName);
			mainFeesJsonObject.put("u_id", uId);
			mainFeesJsonObject.put("sid", sid);
			mainFeesJsonObject.put("acad_id", acadId);

			String response = webService.callPostWebService(
					feesServiceURL.toString(), mainFeesJsonObject);

			// A null reply returns the empty list without touching stored receipts.
			if (response == null)
				return objFeesDeatilBeans;

			jsonObject = new JSONObject(response);

			// A missing records key throws JSONException out of the method before anything stored
			// is deleted.
			jsonArray = jsonObject.getJSONArray("records");
		} catch (MalformedURLException e) {
		
			e.printStackTrace();
			return objFeesDeatilBeans;
		}

		try {
				for (int index = 0; index < jsonArray.length(); index++) {

					JSONObject jsonObject2 = jsonArray.getJSONObject(index);

					FeesDeatilBean objFeesDeatilBean = new FeesDeatilBean();
					
					objFeesDeatilBean.setFeesCategory(jsonObject2
							.getString("category"));
					// Amounts arrive as text; a value that is not a number throws to the outer
					// catch and the beans parsed so far are returned without any paid data being
					// processed.
					objFeesDeatilBean.setPckgAmount(Float.parseFloat(jsonObject2
									.getString("amount")));
					objFeesDeatilBean.setFeesCategoryType(jsonObject2
							.getString("cat_type"));
					objFeesDeatilBean.setPaidDetailList(null);
					objFeesDeatilBean.setDueDate(jsonObject2
							.getString("due_date"));

					float tempPaid = 0;

					objFeesDeatilBean.setPaidAmount(tempPaid);
					
					objFeesDeatilBean.setDueAmount(Float.parseFloat(jsonObject2
							.getString("amount")) - tempPaid);
					
					objFeesDeatilBean.setAcadeId(acadId);
					objFeesDeatilBeans.add(objFeesDeatilBean);

				}

			// payment_ind and fees_type are required; a missing key ends processing with only the
			// category beans returned.
			String paymentType = jsonObject.getString("payment_ind");

			ConfigHelper configHelper = new ConfigHelper(mContext);
			ConfigBean configBean = new ConfigBean();

			// With user 42, year 7 and indicator "1" this writes property "42_7_1" valued "1"
			// under type "42_7_" plus PAYMENT_IND.
			configBean.setProperty(uId + "_"+acadId+"_" + paymentType);
			configBean.setValue(paymentType);
			configBean.setPropertyType(uId + "_"+acadId + "_" + Constants.PAYMENT_IND);
			configHelper.addConfiguration(configBean);

			String feesType = jsonObject.getString("fees_type");

			if (Constants.PAID_FEES_BY_CATEGORY.equals(feesType)) {

				PaidFeesDBHelper feesDBHelper = new PaidFeesDBHelper(mContext);
				ConfigHelper configHelper2 = new ConfigHelper(mContext);

				// Old receipts and receipt-number keys for this user and year are removed before
				// the new ones are written, so the stored set always mirrors the last reply.
				feesDBHelper.deleteFeesDetails(uId, acadId);
				
				configHelper2.
						deleteRecordByPropertyTyape(uId + "_"+acadId + "_" + Constants.PAID_RECEIPT_NO);
				configHelper2.deleteRecordByPropertyTyape(uId+"_"+acadId
						+ "_" + Constants.FEES_PACKAGE_DETAILS);

				JSONArray paidJSONArray = jsonObject.getJSONArray("paid");
				paidBeansList = new ArrayList<PaidDetailsBean>();
				PaidDetailsBean paidBeans = null;

				// the paid entry at a position belongs to the fee category at the same position
				for (int index = 0; index < paidJSONArray.length(); index++) {

					JSONObject jsonObjectn = paidJSONArray.getJSONObject(index);
					float paidForCategory = 0;

					if (jsonObjectn.length() > 0) {

						// Runs once per key in the paid object, and each pass reads the array
						// under this position's category name.
						for (int j = 0; j < jsonObjectn.length(); j++) {

							try {
								paidBeansList = new ArrayList<PaidDetailsBean>();

								// If paid has more entries than records, get(index) throws; here
								// the inner catch absorbs it, but the same call at the map put
								// below escapes to the outer catch before the reminder map is
								// published.
								JSONArray categoryArray = jsonObjectn.getJSONArray(objFeesDeatilBeans
										.get(index).getFeesCategory());

								for (int categoryiterator = 0; categoryiterator < categoryArray
										.length(); categoryiterator++) {

									JSONObject objJsonObject = categoryArray
											.getJSONObject(categoryiterator);

									paidBeans = new PaidDetailsBean();
									paidBeans.setPaidAmount(Float
											.parseFloat(objJsonObject
													.getString("paid_amount")));
									paidBeans.setReceiptNo(objJsonObject
											.getString("rcp_no"));
									
									// The server sends the text null for an unpaid or undated
									// receipt; it is stored as "0" so the date column never holds
									// that text.
									if (!"null".equals(objJsonObject
											.getString("paid_date"))){
										paidBeans.setPaidDate(objJsonObject
												.getString("paid_date"));
									}else {
										paidBeans.setPaidDate("0");
									}
									
									paidBeans.setCategory(objFeesDeatilBeans
											.get(index).getFeesCategory());
									paidBeans.setUserid(uId);
									paidBeans.setAcadeId(acadId);
									paidBeansList.add(paidBeans);
									paidForCategory += paidBeans.getPaidAmount();

									feesDBHelper.addPaidFeesDetails(paidBeans);

									ConfigBean configBean3 = new ConfigBean();
									// Receipt numbers are keyed by user and year, e.g. "42_7_R1"
									// valued "R1" under type "42_7_" plus PAID_RECEIPT_NO.
									configBean3.setProperty(uId +"_"+acadId+"_"
											+ objJsonObject.getString("rcp_no"));
									configBean3.setValue(objJsonObject
											.getString("rcp_no"));
									configBean3.setPropertyType(uId+"_"+acadId+"_"
											+ Constants.PAID_RECEIPT_NO);
									configHelper2
											.addConfiguration(configBean3);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							hashMap.put(objFeesDeatilBeans.get(index).getFeesCategory(),
									paidBeansList);
							ConfigBean configBean2 = new ConfigBean();
							configBean2.setProperty(uId +"_"+acadId+"_"
									+ objFeesDeatilBeans.get(index).getFeesCategory());
							configBean2.setValue(objFeesDeatilBeans.get(index)
									.getFeesCategory());
							configBean2.setPropertyType(uId+"_"+acadId+"_" + Constants.PAID_FEES_DETAILS);
							configHelper2.addConfiguration(configBean2);
						}
					}

					FeesReminderBean objFeesReminderBean = new FeesReminderBean();
					objFeesReminderBean
							.setToat_pkg_amount(objFeesDeatilBeans.get(index)
									.getPckgAmount());
					
					// What is paid against this category: the sum of its receipts.
					objFeesReminderBean.setFees_paid_amount(paidForCategory);
					
					objFeesReminderBean.setDue_date(objFeesDeatilBeans.get(index)
							.getDueDate());
					objFeesReminderBean.setFeesCategory(objFeesDeatilBeans.get(
							index).getFeesCategory());
					// Reminders are keyed by the category's position as text: "0", "1" and so on.
					feesReminderMap.put(index + "", objFeesReminderBean);

				}

				// This user's reminder map is replaced on each call, so reminders from an earlier
				// sync of this user are dropped; other users' reminders already in the app stay.
				if (((TopSchoolAppContext) mContext.getApplicationContext()).getUserwiseFeesReminderHashMap() != null)
					userWiseFeesMap = ((TopSchoolAppContext) mContext.getApplicationContext()).getUserwiseFeesReminderHashMap();
				userWiseFeesMap.put(uId, feesReminderMap);

				((TopSchoolAppContext) mContext.getApplicationContext())
						.setUserwiseFeesReminderHashMap(userWiseFeesMap);

			}
			else if(Constants.PAID_FEES_BY_INSTALLMENT.equals(feesType)){
				
				ConfigHelper  configHelper3 = new ConfigHelper(mContext);
				PaidFeesDBHelper objPaidFeesDBHelper = new PaidFeesDBHelper(mContext);
				objPaidFeesDBHelper.deleteFeesDetails(uId, acadId);
				
				configHelper3.
						deleteRecordByPropertyTyape(uId+"_"+acadId+"_" + Constants.PAID_FEES_DETAILS);
				
				configHelper3.deleteRecordByPropertyTyape(uId +"_"+acadId
						+ "_" + Constants.FEES_PACKAGE_DETAILS);

				JSONArray paidJSONArray = jsonObject.getJSONArray("paid");
				// The value is not used, but a missing inst_size throws here, after the deletes,
				// so nothing installment-wise is stored.
				jsonObject.getString("inst_size");

				ArrayList<PaidDetailsBean> objDetailsBeans = new ArrayList<PaidDetailsBean>();

				for (int i = 0; i < paidJSONArray.length(); i++) {

					JSONObject jsonObjectn = paidJSONArray.getJSONObject(i);

					if (jsonObjectn.length() > 0) {

						for (int j = 0; j < jsonObjectn.length(); j++) {
							try {

								objDetailsBeans = new ArrayList<PaidDetailsBean>();

								// In installment mode the paid entry at position i holds its
								// receipts under the one-based key, e.g. position 0 reads key "1".
								JSONArray jsonArray2 = jsonObjectn
										.getJSONArray(String.valueOf(i + 1));

								for (int k = 0; k < jsonArray2.length(); k++) {

										JSONObject jsonObject2 = jsonArray2
												.getJSONObject(k);
										PaidDetailsBean paidFeesBean = new PaidDetailsBean();

										paidFeesBean
												.setPaidAmount(Float
														.parseFloat(jsonObject2
																.getString("paid_amount")));

										paidFeesBean.setReceiptNo(jsonObject2
												.getString("rcp_no"));
										
										if (!"null".equals(jsonObject2
												.getString("paid_date"))){
											paidFeesBean.setPaidDate(jsonObject2
													.getString("paid_date"));
										}else {
											paidFeesBean.setPaidDate("0");
										}

										// A non-empty delay_charge text becomes the category, so
										// late-fee receipts are told apart from the installment
										// itself, named e.g. "Installment-1".
										if (jsonObject2.has("delay_charge")) {
											if (jsonObject2.getString(
													"delay_charge").equalsIgnoreCase("")) {
												paidFeesBean
														.setCategory("Installment-"
																+ String
																		.valueOf(i + 1));
											} else {

												paidFeesBean
														.setCategory(jsonObject2
																.getString("delay_charge"));
											}
										} else {
											paidFeesBean.setCategory("Installment-"
													+ String.valueOf(i + 1));
										}
										paidFeesBean.setUserid(uId);
										paidFeesBean.setAcadeId(acadId);
										objDetailsBeans.add(paidFeesBean);

										objPaidFeesDBHelper
												.addPaidFeesDetails(paidFeesBean);
										
										ConfigBean configBean2 = new ConfigBean();
										configBean2.setProperty(uId +"_"+acadId+"_"
												+ jsonObject2
														.getString("rcp_no"));
										configBean2.setValue(jsonObject2
												.getString("rcp_no"));
										configBean2.setPropertyType(uId+"_"+acadId+"_"
												+ Constants.PAID_RECEIPT_NO);
										configHelper3
												.addConfiguration(configBean2);
								}
								
							} catch (Exception _daysValue) {
								_daysValue.printStackTrace();
							}

							// Saved even when the receipts failed to parse, in which case the list
							// is empty.
							hashMap.put("Installment-"+ String.valueOf(i + 1),objDetailsBeans);
							
							ConfigBean configBean2 = new ConfigBean();
							// For user 42, year 7 and position 0 the property is
							// "42__7Installment-1" and the type uses the literal text
							// _PAID_FEES_DETAILS after "42_7".
							configBean2.setProperty(uId +"_"+"_"+acadId
									+ "Installment-" + String.valueOf(i + 1));
							configBean2.setValue("Installment-" + String.valueOf(i + 1));
							configBean2.setPropertyType(uId+"_"+acadId+"_PAID_FEES_DETAILS");
							configHelper3.addConfiguration(configBean2);
							
						}
					}
				}
			}

		} catch (Exception _daysValue) {
			_daysValue.printStackTrace();
		}

		return objFeesDeatilBeans;
	}
	
	// Fetches a user's profile and, from the same reply, image count, gender, gallery URLs,
	// holidays and academic years, each written to the configuration. It returns null for a null
	// reply, a missing studtrasfer key, or the transfer marker, and otherwise the student beans,
	// which are also written through StudentDBHelper.
	public ArrayList<StudentBean> getStudentDetails(String uId, String funName, String sid){
		mContext.getSharedPreferences("Gender_Details", Context.MODE_PRIVATE);
		
		ArrayList<StudentBean> objStudentBeans = null;
		URL url = null;
		
		try {
			url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
			
			JSONObject objJsonObject = new JSONObject();
			objJsonObject.put("u_id", uId);
			objJsonObject.put("type", funName);
			objJsonObject.put("sid", sid);
			
			String responce =  webService.callPostWebService(url.toString(), objJsonObject);
			if(responce == null)
				return objStudentBeans;
			try {
			
				JSONObject jsonObject = new JSONObject(responce);
				
				String studtrasfer = jsonObject.getString("studtrasfer");
				
				// The reply flags an untransferred student by setting studtrasfer to its own key
				// name; that case shows a toast and returns null.
				if(studtrasfer.equals("studtrasfer"))
				{
					schoolToast.showToast("Student Was not trasfered yet,Please Contact School Admin !",Constants.FAILURE);
					schoolToast.show();
					
					return null;
					
				}else {
				
				ConfigHelper configHelper = new ConfigHelper(mContext);
				JSONArray jsonArray = jsonObject.getJSONArray("records");
				
				// image_count is required; without it the catch below returns null before any
				// student is read.
				String imageCount = jsonObject.getString("image_count");
				
				StudentDBHelper studentDBHelper = new StudentDBHelper(mContext);
				
				if(jsonArray != null){
					objStudentBeans = new ArrayList<StudentBean>();
					
					ConfigBean objConfigBean = new ConfigBean();
					objConfigBean.setProperty(uId+"_"+Constants.USER_IMAGE_COUNT);
					objConfigBean.setValue(imageCount);
					objConfigBean.setPropertyType(uId+"_"+Constants.USER_IMAGE_COUNT);
					configHelper.addConfiguration(objConfigBean);
					
				// Each student is parsed in its own try, so a record with a missing field is
				// skipped and the rest are kept.
				for (int index = 0; index < jsonArray.length(); index++) {
					try {

						JSONObject object = jsonArray.getJSONObject(index);
						
						StudentBean studentBean = new StudentBean();
						
						studentBean.setUser_id(object.getString("user_id"));
						studentBean.setFirstname(object.getString("fname"));
						studentBean.setLastName(object.getString("lname"));
						studentBean.setClassName(object.getString("div_name"));
						studentBean.setMobileNo(object.getString("mobile1"));
						studentBean.setDivName(object.getString("division"));
						studentBean.setAcademicsDetails(object.getString("academics"));
						studentBean.setStudentAvtar(object.getString("avatar"));
						studentBean.setEmail(object.getString("email"));
						studentBean.setMeEmail(object.getString("memail"));
	
						objStudentBeans.add(studentBean);
						
						studentDBHelper.updateStudentProfile(studentBean);
						
						ConfigBean objConfigBean2 = new ConfigBean();
						// One key per user, so with several records the gender of the last one
						// parsed is what stays stored.
						objConfigBean2.setProperty(uId+"_"+Constants.GENDER_DETAILS);
						objConfigBean2.setValue(object.getString("gender"));
						objConfigBean2.setPropertyType(uId+"_"+Constants.GENDER_DETAILS);
						configHelper.addConfiguration(objConfigBean2);
					
					} catch (Exception _daysValue) {
						jsonArray.getJSONObject(index);
					}
				}
				}
				
				// Gallery, holidays and academic years each sit in their own try, so a failure in
				// one section leaves the other two processed.
				try {

					JSONArray galleryArray = jsonObject.getJSONArray("gallary");
					
					if(galleryArray != null){
							ArrayList<ConfigBean> galleryImagesList = new ArrayList<ConfigBean>();
									
									ConfigBean objConfigBean = null;
									
									String dynamicURL = Utility.createDynamicURL(mContext, uId);
						
									for (int index = 0; index < galleryArray.length(); index++) {
											objConfigBean = new ConfigBean();
									JSONObject galleryArray2 = galleryArray
											.getJSONObject(index);
									
									// The property joins position, user id, dynamic URL and file
									// name, e.g. position 0, user 42 and snap a.jpg give
									// "0_Image_Url42" plus the dynamic URL plus "a.jpg".
									objConfigBean.setProperty(index+"_Image_Url"+uId+dynamicURL+galleryArray2
											.getString("snap"));
									
									// A snap already containing Constants.AMAZON_S3_URL is a full
									// address and is stored as is; any other snap is prefixed with
									// the user's dynamic URL.
									if(galleryArray2
										.getString("snap").contains(Constants.AMAZON_S3_URL))
									{
										objConfigBean.setValue(galleryArray2
												.getString("snap"));
									}else{
										objConfigBean.setValue(dynamicURL+galleryArray2
												.getString("snap"));
									}
									
									objConfigBean.setPropertyType(uId+"_"+Constants.GALLERY_INFO);
									galleryImagesList.add(objConfigBean);
						}
							
							// Written in one bulk call only after every entry is built, so a bad
							// entry leaves no gallery rows from this reply.
							configHelper.addBulkConfiguration(galleryImagesList);		
						
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				
				try {

					JSONArray eventArray = jsonObject.getJSONArray("holidays");
					
					ArrayList<ConfigBean> eventConfigBeansList = new ArrayList<ConfigBean>();
				
					for (int index = 0; index < eventArray.length(); index++) {
							ConfigBean objConfigBean2 = new ConfigBean();
							JSONObject object2 = eventArray.getJSONObject(index);
							
							
							String datec = object2.getString(
									"hdate");
							// Holiday dates arrive as year-month-day and are re-keyed as day,
							// short month, year, so lookups must format dates the same way. One
							// bad date drops the whole received list, because the delete and the
							// bulk save below are skipped and the stored holidays stay.
							Date date = new SimpleDateFormat("yyyy-MM-dd",
									Locale.getDefault()).parse(datec);
							
							objConfigBean2.setProperty(uId+"_"
									+ new SimpleDateFormat(
											"d-MMM-yyyy", Locale
													.getDefault())
											.format(date));
							objConfigBean2.setValue(object2.getString("occasion"));
							objConfigBean2.setPropertyType(uId+"_"+Constants.HOLIDAY_DETAILS);
							eventConfigBeansList.add(objConfigBean2);
					}
					
					// The stored holidays are replaced by the received list only now that it has come.
					configHelper.deleteRecordByPropertyTyape(uId+"_"+Constants.HOLIDAY_DETAILS);
					configHelper.addBulkConfiguration(eventConfigBeansList);
				
				} catch (Exception e) {
				e.printStackTrace();
			}
				
				try {

					JSONArray academicArray = jsonObject.getJSONArray("academic_details");
					
					if(academicArray != null){
						for (int index = 0; index < academicArray.length(); index++) {
								ConfigBean objConfigBean2 = new ConfigBean();
								JSONObject object2 = academicArray.getJSONObject(index);
								
								String academicId = object2.getString("acadid");
								String academicDetails = object2.getString("academics");
								
								// For user 42 and academic id 7 with text A this stores property
								// "42_7" valued "42_A".
								objConfigBean2.setProperty(uId+"_"+academicId);
								objConfigBean2.setValue(uId+"_"+academicDetails);
								objConfigBean2.setPropertyType(uId+"_"+Constants.ACDEMIC_YEAR_DETAILS);
								
								configHelper.addConfiguration(objConfigBean2);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		return objStudentBeans;
	}
	
	
	// Tells the server the user signed out for this push id and returns the reply's records text.
	// If the reply arrives but cannot be parsed, the raw reply text is returned; if the request
	// fails earlier, null.
	public String sendlogoutdetails(String uid,String gcm,String sid){
		URL url = null;
		String response =null;
		try {
			try {
				url = new URL(
						"https://app.campus-portal.example/rest/index.php/user_list.json");
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, uid));
				jsonObject.put("fun_name", Constants.SIGNOUT_FUNCTION_NAME);
				jsonObject.put("u_id", uid);
				jsonObject.put("gcm", gcm);
				jsonObject.put("sid", sid);
				


				response = webService.callPostWebService(
						url.toString(), jsonObject);
				JSONObject jsonObject5 = new JSONObject(response);
				response = jsonObject5.getString(
						"records");
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return response;
	}
	
	// Logs a user in with the stored push token and returns the reply's records text, or null when
	// the request or that read fails. After records is read it dismisses the progress dialog and
	// stores the image count, current academic year, album details and class division, all keyed
	// by userName. Album, class and earlier steps fail separately, so a reply without albums still
	// stores the class division.
	public String sendUserLoginDetails(String authUser, String authPass, String schoolId, String userName, ProgressDialog progress) {
		URL url = null;
		String userId = "";
		String recordId =null;
		ConfigHelper helper;
		JSONObject jsonObject5;
		try {
			url = new URL(
					"https://app.campus-portal.example/rest/index.php/user_list.json");
			JSONObject jsonObject = new JSONObject();
			helper  = new ConfigHelper(mContext);
			// The token comes from the row stored under GCM_ID_DETAILS, so that row must exist
			// before login.
			ConfigBean  objConfigBean = helper.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);
			
			jsonObject.put("fun_name", Constants.LOGIN_FUNCTION_NAME);
			jsonObject.put("auth_user", authUser);
			jsonObject.put("auth_pass", authPass);
			jsonObject.put("sid", schoolId);
			jsonObject.put("token", objConfigBean.getValue());

			userId = webService.callPostWebService(
					url.toString(), jsonObject);
			Log.e("JSON_RESPONSE", " : "+userId.toString());
			jsonObject5 = new JSONObject(userId);
			// Read before the null check below, so records is the value returned even if later
			// steps fail.
			recordId = jsonObject5.getString(
					"records");
			
			if(userId == null)
				return recordId;
			
			// Dismissed only after records was read; on failure before this point the dialog stays
			// open for the caller to close.
			if (progress != null && progress.isShowing()) {
				progress.dismiss();
			}
			
			jsonObject5 = new JSONObject(userId);
			String imgCount = jsonObject5.getString("image_count");
			
			ConfigBean objConfigBean2 = new ConfigBean();
			objConfigBean2.setProperty(userName+"_"+Constants.USER_IMAGE_COUNT);
			objConfigBean2.setValue(imgCount);
			objConfigBean2.setPropertyType(userName+"_"+Constants.USER_IMAGE_COUNT);
			helper.addConfiguration(objConfigBean2);
			
			// The server's current academic year is stored so later screens can compare it with
			// the year the user picked.
			String updatedAcadId =  jsonObject5.getString("cur_acad_Id");
			
			objConfigBean2 = new ConfigBean();
			objConfigBean2.setProperty(userName+"_"+Constants.USER_UPDATED_ACADEMIC_YEAR);
			objConfigBean2.setValue(updatedAcadId);
			objConfigBean2.setPropertyType(userName+"_"+Constants.USER_UPDATED_ACADEMIC_YEAR);
			helper.addConfiguration(objConfigBean2);
				
		} catch (Exception e) {
			e.printStackTrace();
			return recordId;
		}
			
			try {

			JSONArray jsonArrayAlbum = jsonObject5.getJSONArray("album");
			
			  // The number of album rows already stored; compared with the reply's album count
			  // below to decide whether the name list changed.
			  ArrayList<ConfigBean> albumNamesList = helper.fetchAllRecordsFromPropertType(userName+"_"+Constants.ALBUM_DETAILS);
		        
		        int size = 0;
		        
		        if(albumNamesList != null && albumNamesList.size() != 0)
		        {
		        	size = albumNamesList.size();
		        }
			
		        String albumNames ="";
				for (int index = 0; index < jsonArrayAlbum.length(); index++) {
					
					JSONObject jsonObject2 = jsonArrayAlbum.getJSONObject(index);
					
					ConfigBean configBean = new ConfigBean();
					
					
					// Each album's image count is rewritten on every login, e.g. user ravi and
					// album Trip give "ravi_Trip_" plus GALLERY_ALBUM_IMAGES_COUNT.
					configBean.setProperty(userName + "_"
							+ jsonObject2.getString("album")+"_"+Constants.GALLERY_ALBUM_IMAGES_COUNT);
					
					configBean.setValue(jsonObject2
							.getString("count"));
					
					configBean.setPropertyType(userName + "_"
							+ jsonObject2.getString("album")+"_"+Constants.GALLERY_ALBUM_IMAGES_COUNT);
					
					helper.addConfiguration(configBean);
					
					ConfigBean objConfigBean3 = new ConfigBean();
					
					// The album id is looked up through fetchRecordsByValue; the WITH ALBUM ID_
					// row written below stores that id as its value.
					objConfigBean3 = helper.fetchRecordsByValue(jsonObject2.getString("id"));
					
					// only albums not yet stored are recorded
					if(objConfigBean3.getValue() == null)
					{
						// New album names are collected comma-terminated, e.g. two new albums give
						// "Trip,Sports,".
						albumNames = albumNames+jsonObject2.getString("album") + ",";
					
					ConfigBean objConfigBean4 = new ConfigBean();
					objConfigBean4.setProperty(userName+"_WITH ALBUM ID_"+jsonObject2.getString("album"));
					objConfigBean4.setValue(jsonObject2.getString("id"));
					objConfigBean4.setPropertyType(userName+"_WITH ALBUM ID_"+jsonObject2.getString("album"));
					helper.addConfiguration(objConfigBean4);
					
					configBean = new ConfigBean();
					configBean.setProperty(userName + "_"
							+ jsonObject2.getString("id")+","+jsonObject2.getString("album")+"_ ");
					configBean.setValue(jsonObject2.getString("id")+","+jsonObject2.getString("album"));
					configBean.setPropertyType(userName + "_"+Constants.ALBUM_DETAILS);
					helper.addConfiguration(configBean);
					
					ConfigBean objConfigBean2 = new ConfigBean();
					objConfigBean2.setProperty(jsonObject2.getString("id")+"_"+jsonObject2.getString("album"));
					objConfigBean2.setValue(Utility.changeDateForCalender(jsonObject2.getString("up_date")));
					objConfigBean2.setPropertyType(jsonObject2.getString("id")+"_"+Constants.IMAGE_UPLOAD_DATE);
					helper.addConfiguration(objConfigBean2);
					
					}
					
					}
				
				// With 2 albums stored and 3 in the reply, the new names are appended after the
				// stored list; equal counts leave the list as it is.
				if(size != jsonArrayAlbum.length())
				{
					ConfigBean objConfigBean2 = new ConfigBean();
					objConfigBean2 = helper.fetchRecordsByProprtyType(userName + "_"+Constants.ALBUM_DETAILS_BY_USER);
					
					if(objConfigBean2.getValue() != null)
						albumNames = objConfigBean2.getValue() + albumNames ;
				
					objConfigBean2.setProperty(userName + "_"+Constants.ALBUM_DETAILS_BY_USER);
					objConfigBean2.setValue(albumNames);
					objConfigBean2.setPropertyType(userName + "_"+Constants.ALBUM_DETAILS_BY_USER);
					helper.addConfiguration(objConfigBean2);
				}
				
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					
					ConfigBean  objConfigBean2 = new ConfigBean();
					objConfigBean2.setProperty(userName+"_"+Constants.CLASS_DIV_ID);
					objConfigBean2.setValue(jsonObject5.getString(
							"class_div_id"));
					objConfigBean2.setPropertyType(userName+"_"+Constants.CLASS_DIV_ID);
					helper.addConfiguration(objConfigBean2);
					

				} catch (Exception e) {
					e.printStackTrace();
				}
			
		return recordId;
	}
	
	// Fetches attendance totals between two dates and returns one bean per record, with present
	// and absent values derived by Utility. A null reply returns the empty list; a bad record ends
	// the loop with the beans built so far.
	public ArrayList<AttendenceBean> getAttendenceDetails(String uid,String sid,String startDate,String endDate,Context context){
		
		
		ArrayList<AttendenceBean> objArrayList = new ArrayList<AttendenceBean>();
		URL url = null;
		String response = null;
		try {
			try {
				url = new URL(
						"https://app.campus-portal.example/rest/index.php/user_list.json");
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, uid));
				jsonObject.put("fun_name", Constants.ATTENDENCE_FUNCTION_NAME);
				jsonObject.put("u_id", uid);
				jsonObject.put("sid", sid);
				jsonObject.put("start_date", startDate);
				jsonObject.put("end_date", endDate);

				response = webService.callPostWebService(
						url.toString(), jsonObject);
				if(response != null){
				JSONObject jsonObject5 = new JSONObject(response);
				JSONArray jsonArray = jsonObject5.getJSONArray(
						"records");
				
				if(jsonArray == null)
					return objArrayList;
				
				try {
					for (int index = 0; index < jsonArray.length(); index++) {
					JSONObject jsonObject2 = jsonArray.getJSONObject(index);	
					AttendenceBean attendenceBean = new AttendenceBean();
					attendenceBean.setTotalDays(jsonObject2.getString("no_of_days"));
					attendenceBean.setPresentValue(jsonObject2.getString("pcount"));
					attendenceBean.setAbscentValue(jsonObject2.getString("absent"));
					// Utility reads the bean, so the three counts must be set before these two
					// derived values.
					attendenceBean.setP_valueinPresent(Utility.getPresentValue(attendenceBean));
					attendenceBean.setA_valueinAbsent(Utility.getAbsentValue(attendenceBean));
					objArrayList.add(attendenceBean);
					}
				} catch (Exception _e) {
                  _e.printStackTrace();					
				}
			}
				
		}catch(Exception e){
			
			e.printStackTrace();
		}
		
		
	}catch(Exception e3){
		e3.printStackTrace();
	}
		 return objArrayList;
	}
	
	
	// Fetches absence dates, weekly holidays and attended dates for a user and hands them to the
	// application object. The returned list is never filled, so callers receive an empty list and
	// read the results from TopSchoolAppContext.
	public ArrayList<AttendenceBean>  getAbsentDetails(String uid,String sid){
		URL absentUrl=null;
		String response=null;
	
		ArrayList<AttendenceBean> objAttendenceBeans = new ArrayList<AttendenceBean>();
		
		ArrayList<ConfigBean> objArrayList = new ArrayList<ConfigBean>();
		
		ArrayList<String> weeklyHolidayList = new ArrayList<String>();
		
		ArrayList<String> attendDateList = new ArrayList<String>();
		
		ConfigBean configBean = null;
		try {
			absentUrl=new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
			JSONObject jsonObject = new JSONObject();
			// The current date is sent so the server can answer relative to the device's day.
			String currentDate = Utility.getCurruntDate();
			jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, uid));
			jsonObject.put("fun_name", Constants.ABSENT_FUNCTION_NAME);
			jsonObject.put("u_id", uid);
			jsonObject.put("sid", sid);
			jsonObject.put("user_date", currentDate);
			
			response = webService.callPostWebService(
					absentUrl.toString(), jsonObject);
			
			if(response == null)
				return objAttendenceBeans;
			
			ConfigHelper objConfigHelper = new ConfigHelper(mContext);
			
			JSONObject jsonObject5 = new JSONObject(response);
			// All three arrays are read before any is processed, so if any key is missing nothing
			// is cached or stored.
			JSONArray jsonArray = jsonObject5.getJSONArray("records");
			
			JSONArray weeklyHolidayRecord = jsonObject5.getJSONArray("weekly_holidays_records");
			
			JSONArray attendDatesArray = jsonObject5.getJSONArray("attend_dates");
			
			if(jsonArray != null)
			{
				try {
				for (int index = 0; index < jsonArray.length(); index++) {
					configBean = new ConfigBean();
					JSONObject jsonObject2 = jsonArray.getJSONObject(index);	
					// Each absence is keyed by its reformatted date with the reason as value,
					// under type uid_ plus ABSENT_RECORDS.
					configBean.setProperty(Utility.changeDateFormat(jsonObject2.getString("abdate")));
					configBean.setValue(jsonObject2.getString("reason"));
					configBean.setPropertyType(uid+"_"+Constants.ABSENT_RECORDS);
					objArrayList.add(configBean);
					
				}
				
				((TopSchoolAppContext)mContext.getApplicationContext()).setAttendancerecord(objArrayList);
				// The list is set on the application object before being saved, so the cache is
				// filled even if the save throws.
				objConfigHelper.addBulkConfiguration(objArrayList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if(weeklyHolidayRecord != null){
				
				try {
				for (int holidayIterator = 0; holidayIterator < weeklyHolidayRecord.length(); holidayIterator++) {
					JSONObject object = weeklyHolidayRecord
							.getJSONObject(holidayIterator);
					String string = object
							.getString("day_name");
					weeklyHolidayList.add(string);
				}

				((TopSchoolAppContext) mContext
						.getApplicationContext())
						.setWeeklyHolidayRecord(weeklyHolidayList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if(attendDatesArray == null)
				return objAttendenceBeans;
			
			try {
				for (int index = 0; index < attendDatesArray.length(); index++) {
					
					JSONObject object = attendDatesArray
							.getJSONObject(index);
					attendDateList.add(Utility.changeDateFormat(object
							.getString("attendDate")));
				}
				
				((TopSchoolAppContext) mContext.getApplicationContext()).setAttendDateList(attendDateList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		return objAttendenceBeans;
	}
	
	// Downloads each listed image and decodes it at full size, naming it by the part of its URL
	// after the user's dynamic URL. A malformed address throws out of the method; an image whose
	// stream is null or fails to read is left out.
	public ArrayList<GalleryNameBean> downloadImagesFromServer(Context mContext,String uId,ArrayList<String> inSpecificImagesList) throws MalformedURLException{
    	URL url = null;
    	GalleryNameBean objGalleryNameBean = null;
    	ArrayList<GalleryNameBean> galleryNameBeanList = new ArrayList<GalleryNameBean>();
    	InputStream stream = null;
    	
    	String dUrl = Utility.createDynamicURL(mContext, uId);
    	for(int i=0; i<inSpecificImagesList.size(); i++){
    		// Spaces are escaped before the name is taken, so with prefix P the address P plus "a
    		// b.jpg" is named "a%20b.jpg".
    		String urlStr   = inSpecificImagesList.get(i).replaceAll(" ", "%20");
    		url = new URL(urlStr);
    		
    		String imgName = url.toString().replace(dUrl, "");
    		    		 
    		
    			objGalleryNameBean = new GalleryNameBean();
    			    			
    			    	         
    	        BitmapFactory.Options option = new BitmapFactory.Options();
    	        // A sample size of 1 decodes every pixel with no downscaling.
    	        option.inSampleSize = 1;
    	        stream = null;
				try {
					stream = webService.callImageWebService(url);
				
    	        	if(stream != null){
    	        		objGalleryNameBean.setImageBitmap(BitmapFactory.decodeStream(stream, null, option));
    	        		objGalleryNameBean.setNameOfImage(imgName);
    	        		galleryNameBeanList.add(objGalleryNameBean);
    	        		stream.close();
    	        		
    	        		
    	        	}
               
                } catch (IOException e) {
                	e.printStackTrace();
                }
    		
    	}
		return galleryNameBeanList;
		                
	  }
	
	// Downloads the images of several albums, returning a map from each album key to its decoded
	// images. Every key in inSpecificImagesList must be present in galleryMapValue; a missing key
	// makes galleryImagesList null and the size call throws out of the method.
	public HashMap<String, ArrayList<GalleryNameBean>> getImagesForBitMap(String uid, ArrayList<String> inSpecificImagesList, HashMap<String, ArrayList<String>> galleryMapValue){
    	
    	URL url = null;
    	GalleryNameBean objGalleryNameBean = null;
    	ArrayList<GalleryNameBean> galleryNameBeanList;
    	HashMap<String, ArrayList<GalleryNameBean>> hashMapSpec = new HashMap<String, ArrayList<GalleryNameBean>>();
    	InputStream stream = null;
    	
    	String dUrl = Utility.createDynamicURL(mContext, uid);
		
    	for(int i=0; i<inSpecificImagesList.size(); i++){
    		
    		ArrayList<String> galleryImagesList = galleryMapValue.get(inSpecificImagesList.get(i));
    		
    		galleryNameBeanList = new ArrayList<GalleryNameBean>();
    		
    		for(int j=0; j<galleryImagesList.size(); j++){
    			try {
    				
    				String urlStr   = galleryImagesList.get(j).replaceAll(" ", "%20");
    				
    				url = new URL(urlStr);
    				
    				String imgName = url.toString().replace(dUrl, "");
    				
    				objGalleryNameBean = new GalleryNameBean();
    				
    				BitmapFactory.Options option = new BitmapFactory.Options();
    		        option.inSampleSize = 1;
    				
    				try {
						stream = webService.callImageWebService(url);
					
    		        	
    		        	// The bean is added before the stream is closed, so a failing close still
    		        	// keeps the image; any failure here shows a toast and the loop continues.
    		        	objGalleryNameBean.setNameOfImage(imgName);
    		        	objGalleryNameBean.setImageBitmap(BitmapFactory.decodeStream(stream, null, option));
    		        	galleryNameBeanList.add(objGalleryNameBean);
    		        	stream.close();                  
                    } catch (Exception e) {
                  	  e.printStackTrace();
                  	  Toast.makeText(mContext, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        
                    }
              		    			
                } 
    			catch (MalformedURLException e) {
					e.printStackTrace();
				}
                catch (Exception e) {
              	  e.printStackTrace();
                }
              		    		
    		}
    		hashMapSpec.put(inSpecificImagesList.get(i),galleryNameBeanList);
    	}
    	
    	return hashMapSpec;
		                
	  }
	
	
	// Saves an attachment to path/fileName, queues a second copy of the same URL into the public
	// Downloads folder through the system download service, then opens the saved file in a viewer.
	// Nothing happens when the first download reports false or leaves no file; a failure queueing
	// or opening is caught.
	public void saveDownloadedAttachments(String url, String path, String fileName){
		
			File file;
			try {
				
				boolean downlod = webService.getAttachments(url, path, fileName);
				if(!downlod)
					return;
				
				file = new File(path,fileName);
				if(!file.exists())
					return;
				
			} catch (Exception e1) {
				e1.printStackTrace();
				return;
			}
			
			String temp=path+"/"+fileName;
			// The extension picks the MIME type for the viewer, e.g. report.pdf gives pdf.
			String extension = FilenameUtils.getExtension(temp);
			
			String url2 = url;
			
			try {
				DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(WebService.serverUrl(url2)));
            request.setDescription("File Download");
            request.setTitle("Downloading");
            
            // Scanning and the completed notification are only requested on Honeycomb and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
           
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

           
            manager.enqueue(request);
				
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			
			try {

			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			String type = "";
			
		    MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);

			File file2 = new File(path+"/"+fileName);
			 // getUriForFile needs a provider registered under the package name plus ".provider"
			 // whose paths cover this file; otherwise it throws and the empty catch leaves the
			 // file unopened.
			 Uri uri = FileProvider.getUriForFile(
					 mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);
			 
			intent.setDataAndType(uri, type);
			// The read grant lets the viewer app open the content URI without storage permission.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			mContext.startActivity(intent);
			
		} catch (Exception e) {
			}
		
	}
	
	
	// Refreshes the local feedback threads and their replies from the server. Exceptions from
	// building, sending or parsing propagate, except per-reply field errors, which are printed and
	// skipped.
	public void getFeedBackDetails(String uid,String sid) throws MalformedURLException, JSONException, UnsupportedEncodingException{
				
		
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		
		JSONObject jsonObject = new JSONObject();
		
		jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, uid));
		jsonObject.put("u_id", uid);
		jsonObject.put("sid", sid);
		jsonObject.put("fun_name", Constants.ALL_FEEDBACK_FUNCTION);
		
		Log.e("JSON_OBJECT", " : "+jsonObject.toString());
		
		String response = webService.callPostWebService(url.toString(), jsonObject);
		Log.e("JSON_RESPONSE_Feedback", " : "+response);
		
		if(response != null){
			
			
			FeedbackDBHelper objDbHelper = new FeedbackDBHelper(mContext);
			
			JSONObject jsonObject5 = new JSONObject(response);
			JSONArray jsonArray = jsonObject5.getJSONArray(
					"feedback");
			
			String	fbString = jsonArray.toString();
			
			// the array wraps a single object; strip the brackets
			try {
			String fbStringTemp = fbString.substring(1, fbString.length() - 1);
			fbString = fbStringTemp;
			
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// After stripping, the object holds one array per thread under keys "1", "2" and so
			// on.
			JSONObject jsonObjectfb = new JSONObject(fbString);
			
			// Keys are read as 1 through the number of keys, so numbering must be gap-free: keys 1
			// and 3 make the read of "2" throw out of the method.
			for (int index = 1; index <= jsonObjectfb.length(); index++) {
				
				JSONArray feedbackArray = jsonObjectfb.getJSONArray(index+"");
				
				if(feedbackArray != null){
					
						// Only the first element of each thread's array is read as the thread's
						// feedback.
						JSONObject feedbackObject = feedbackArray.getJSONObject(0);
					
					FeedbackBean feedbackBean = new FeedbackBean();
					
					feedbackBean.setFeedback_id(feedbackObject.getString("feedback_id"));
					feedbackBean.setFeedback_user_id(feedbackObject.getString("userid"));
					feedbackBean.setFeedback_createdDate(feedbackObject.getString("date"));
					feedbackBean.setFeedback_feedback_to(feedbackObject.getString("towhom"));
					feedbackBean.setFeedback_receiver_id(feedbackObject.getString("receiver_id"));
					feedbackBean.setFeedback_feedback_reply((feedbackObject.getString("reply")));
					feedbackBean.setFeedback_subject(feedbackObject.getString("subject"));
					feedbackBean.setFeedback_feedback_message(feedbackObject.getString("feedback"));
					
					objDbHelper.updateFeedback(feedbackBean);
					
				// reply_detail is required on every thread; a missing one throws out of the method
				// and skips all later threads.
				JSONArray replyDetail = feedbackObject.getJSONArray("reply_detail");
					
					if(replyDetail != null){
						
					for (int iterator = 0; iterator < replyDetail.length(); iterator++) {
						
						JSONObject replyObject = replyDetail.getJSONObject(iterator);
						
						try {
							
							feedbackBean = new FeedbackBean();
							
							feedbackBean.setFeedback_id(replyObject.getString("feedback_id"));
							feedbackBean.setFeedback_user_id(replyObject.getString("user_id"));
							feedbackBean.setFeedback_createdDate((replyObject.getString("date_created")));
							feedbackBean.setFeedback_feedback_to(replyObject.getString("to_whom"));
							feedbackBean.setFeedback_receiver_id(replyObject.getString("receiver_id"));
							feedbackBean.setFeedback_feedback_reply(replyObject.getString("reply"));
							feedbackBean.setFeedback_subject((replyObject.getString("subject")));
							feedbackBean.setFeedback_feedback_message(replyObject.getString("queries"));
							feedbackBean.setFeedback_feedback_name(replyObject.getString("name"));
							feedbackBean.setFeedback_feedback_read_by(replyObject.getString("read_by"));
							feedbackBean.setFeedback_feedback_reply_to(replyObject.getString("reply_to"));
							
							objDbHelper.updateFeedback(feedbackBean);
							
						
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	// Fetches one page of gallery image names for a user, GALLERY_IMAGES_LIMIT per page. The reply
	// is a bare JSON array; any failure returns the names read so far without a trace.
	public ArrayList<String> getExtendedImageUrls(Context context, String uid,String sid, int pageNo) throws Exception
	{
		ArrayList<String> imageUrlsList = new ArrayList<String>();
		
		
		URL url = null;
		
			try {
				url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");

				JSONObject jsonObject = new JSONObject();			
				jsonObject.put("applicationid", Utility.GetApplicationKey(context, uid));
				jsonObject.put("fun_name", Constants.IMAGES_FUNCTION_NAME);
				jsonObject.put("u_id", uid);
				jsonObject.put("sid", sid);
				jsonObject.put("pageNo", pageNo);
				jsonObject.put("limit", Constants.GALLERY_IMAGES_LIMIT);

				String response = webService.callPostWebService(url.toString(), jsonObject);
				
				if (response != null) {

					JSONArray jsonArray = new JSONArray(response);

					for (int index = 0; index < jsonArray.length(); index++) {

						JSONObject jsonObject2 = jsonArray.getJSONObject(index);
						
						imageUrlsList.add(jsonObject2.getString("snap"));

					}
					
				}

			} catch (Exception e) {
				
			}
		
		
		return imageUrlsList;
	}
	
	// Fetches one page of gallery images for a user, with scroll as the page size, and returns
	// full image addresses. It returns null when there is no reply or parsing fails before the
	// array is allocated; a failure midway leaves later slots null.
	public String[] getNewExtendedImageUrls(Context context, String uid,String sid, int pageNo, int scroll){
		
		URL url = null;
		
		String [] arrayUnlInString = null;
		
		String currentUrls = "";
		
		String dyanmicUrl = "";
		
		try {
			
			try {
				url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");

				JSONObject jsonObject = new JSONObject();			
				jsonObject.put("applicationid", Utility.GetApplicationKey(context, uid));
				jsonObject.put("fun_name", Constants.IMAGES_FUNCTION_NAME);
				jsonObject.put("u_id", uid);
				jsonObject.put("sid", sid);
				jsonObject.put("pageNo", pageNo);
				jsonObject.put("limit", scroll);

				String response = webService.callPostWebService(url.toString(), jsonObject);
				
				if (response != null) {

					JSONArray jsonArray = new JSONArray(response);
					
					String revertedPath = Utility.createDynamicURL(context, uid);
					
					String [] recUrls = new String [jsonArray.length()];
					
					arrayUnlInString = recUrls;
					
					for (int index = 0; index < jsonArray.length(); index++) {

						JSONObject jsonObject2 = jsonArray.getJSONObject(index);
						
						// Both branches yield the same address: the snap itself when it contains
						// Constants.AMAZON_S3_URL, otherwise the user's dynamic URL plus the snap,
						// e.g. prefix P and a.jpg give P plus "a.jpg".
						if(jsonObject2
								.getString("snap").lastIndexOf(".")+1 != jsonObject2
									.getString("snap").length())
						{
							if(jsonObject2
									.getString("snap").contains(Constants.AMAZON_S3_URL)){
								dyanmicUrl = jsonObject2
										.getString("snap");
							}else{
								dyanmicUrl = revertedPath+jsonObject2
										.getString("snap");
							}
						}
						else{
							
							if(jsonObject2
									.getString("snap").contains(Constants.AMAZON_S3_URL)){
								dyanmicUrl = jsonObject2
										.getString("snap");
							}else{
								dyanmicUrl = revertedPath+jsonObject2
										.getString("snap");
							}
						}
						
						currentUrls = currentUrls+dyanmicUrl+",";
						
	                    arrayUnlInString[index] = dyanmicUrl;
						
					}
					
				}

			} catch (Exception e) {
				
			}
			
		} catch (Exception e) {
			
		}
		
		return arrayUnlInString;
	}
	
	
	// Fetches one page of image names for an album, GALLERY_IMAGES_LIMIT per page, sending no
	// application key. Any failure returns the names read so far.
	public ArrayList<String> getExtendedAlbumImageUrls(Context context, String albumName,String sid, int pageNo) throws Exception
	{
		ArrayList<String> imageUrlsList = new ArrayList<String>();
		
		
		URL url = null;
		
			try {
				url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");

				JSONObject jsonObject = new JSONObject();			
				jsonObject.put("fun_name", Constants.ALBUM_IMAGES_FUNCTION_NAME);
				jsonObject.put("sid", sid);
				jsonObject.put("album_id", albumName);
				jsonObject.put("pageNo", pageNo);
				jsonObject.put("limit", Constants.GALLERY_IMAGES_LIMIT);

				String response = webService.callPostWebService(url.toString(), jsonObject);
				
				if (response != null) {
					
					JSONArray jsonArray = new JSONArray(response);
					
					for (int index = 0; index < jsonArray.length(); index++) {

						JSONObject jsonObject2 = jsonArray.getJSONObject(index);
						
						imageUrlsList.add(jsonObject2
								.getString("snap"));
						
					}
					
				}

			} catch (Exception e) {
				
			}
		
		
		return imageUrlsList;
	}
	
	// Fetches one page of album images, with scroll as the page size, and returns their addresses,
	// built with the dynamic URL for name. It returns null when there is no reply or parsing fails
	// before the array is allocated.
	public String[] getNewExtendedAlbumImageUrls(Context context, String name, String albumName,String sid, int pageNo, int scroll){
		
		URL url = null;
		
		String [] arrayUnlInString = null;
		
		String currentUrls = "";
		
		String dyanmicUrl ="";
		
		try {
			
			try {
				new ConfigHelper(context);
				
				url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");

				JSONObject jsonObject = new JSONObject();			
				jsonObject.put("fun_name", Constants.ALBUM_IMAGES_FUNCTION_NAME);
				jsonObject.put("sid", sid);
				jsonObject.put("album_id", albumName);
				jsonObject.put("pageNo", pageNo);
				jsonObject.put("limit", scroll);

				String response = webService.callPostWebService(url.toString(), jsonObject);
				
				if (response != null) {
					
					JSONArray jsonArray = new JSONArray(response);
					
					String [] recUrls = new String [jsonArray.length()];
					
					arrayUnlInString = recUrls;
					
					String revertedPath = Utility.createDynamicURL(context, name);
					
					for (int index = 0; index < jsonArray.length(); index++) {

						JSONObject jsonObject2 = jsonArray.getJSONObject(index);
						
						if(jsonObject2
								.getString("snap").lastIndexOf(".")+1 != jsonObject2
									.getString("snap").length())
						{
							dyanmicUrl = revertedPath+jsonObject2
									.getString("snap");
						}
						else{
							dyanmicUrl = revertedPath+jsonObject2
									.getString("snap");
						}
						
						// Entries holding Constants.AMAZON_S3_URL are stored with a trailing
						// comma, e.g. snap S gives "S,", while other entries get the prefix and no
						// comma, so callers see both forms.
						if(jsonObject2
								.getString("snap").contains(Constants.AMAZON_S3_URL)){
							currentUrls = currentUrls+jsonObject2
									.getString("snap")+",";
							
							arrayUnlInString[index] = (jsonObject2
									.getString("snap")+",");
						}
						else{
							currentUrls = currentUrls+dyanmicUrl+",";
							
							arrayUnlInString[index] = dyanmicUrl;
						}
						
					}
					
				}

			} catch (Exception e) {
				
			}
			
		} catch (Exception e) {
			
		}
		
		return arrayUnlInString;
	}
	
	// Downloads and decodes a profile picture at full size; returns null when no stream arrives or
	// reading fails, while a malformed address throws.
	public Bitmap getProfilePicFromServer(String profilePicUrl) throws MalformedURLException{
		Bitmap bitmap = null;
    	URL url = null;
		String urlStr   = profilePicUrl.replaceAll(" ", "%20");
		url = new URL(urlStr);
		InputStream stream = null;
		
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inSampleSize = 1;
		
		try {
			stream = webService.callImageWebService(url);
		        	if(stream != null){
		        		bitmap = BitmapFactory.decodeStream(stream, null, option);
		        		stream.close();
		        		
		        	}
    } catch (final IOException e) {
    	e.printStackTrace();
    }
    	
		return bitmap;
	}
	
	// Downloads the school icon, halves its size and returns it in a bean named with the school
	// id. A failed decode returns a bean with no image or name.
	public GalleryNameBean getSchoolIconFromServer(String schoolIconUrl, String schoolId) throws MalformedURLException{
		GalleryNameBean galleryNameBean = new GalleryNameBean();
    	URL url = null;
		String urlStr   = schoolIconUrl.replaceAll(" ", "%20");
		url = new URL(urlStr);
		InputStream stream = null;
		
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inSampleSize = 1;
		
		try {
			stream = webService.callImageWebService(url);
			Bitmap bitmap = BitmapFactory.decodeStream(stream, null, option);
			        	if(bitmap != null){
			        		
			        		// Each side is halved and truncated by the int cast, e.g. 200 by 101
			        		// becomes 100 by 50.
			        		bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth()*0.5), (int)(bitmap.getHeight()*0.5), true);
			        		
			        		if(bitmap != null){
				        		galleryNameBean.setImageBitmap(bitmap);
				        		galleryNameBean.setNameOfImage(schoolId);
				        		stream.close();
			        		}
			        	}
	    } catch (final IOException e) {
	    	e.printStackTrace();
	    }
		
		return galleryNameBean;
	}

	// Sends a new feedback or a reply and mirrors each id the server accepts into the local
	// feedback store. The raw reply is returned; a failure leaves null or the reply text already
	// received.
	public String sendNewfeedbackToServer(String  uId, String sid,
			String FeedbackdDate, String feedbackreceiver,
			String feedbackSubject, String feedbackDescription, String reply, String reply_to, String feedId,
			String receiver_id) {
		
		URL url = null;
		String userId = null;
		
		try {
			url = new URL(" https://app.campus-portal.example/rest/index.php/user_list.json");

			JSONObject jsonObject = new JSONObject();
			
			jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, uId));
			jsonObject.put("u_id", uId);
			jsonObject.put("sid", sid);

			jsonObject.put("fun_name",
					Constants.NEW_REPLY_FEEDBACK_FUNCTION);
			jsonObject.put("date", FeedbackdDate);
			jsonObject.put("to_whom", feedbackreceiver);
			jsonObject.put("subject", feedbackSubject);
			jsonObject.put("feedback", feedbackDescription);
			jsonObject.put("last_feed_id", feedId);
			jsonObject.put("reply", reply);
			jsonObject.put("reply_to", reply_to);
			// Every message from this app is marked as read by the parent side.
			jsonObject.put("read_by", "parent");
			
			// A receiver id is sent only for staff recipients; other recipients carry none.
			if("staff".equals(feedbackreceiver)){
				jsonObject.put("receiver_id", receiver_id);
			}
			
			Log.e("FeedbackDate", " : "+FeedbackdDate);
			Log.e("JSON_OBJECT", " : "+jsonObject.toString());

			userId = webService.callPostWebService(url.toString(),
					jsonObject);
			Log.e("JSON_RESPONSE_SEND", " : "+userId.toString());
			
			if(userId != null){
				
				JSONArray arrayRecor = new JSONArray(userId);
				
				FeedbackDBHelper feedbackDBHelper = new FeedbackDBHelper(mContext);
				
				for (int index = 0; index < arrayRecor.length(); index++) {
					
					JSONObject jsonObject5 = arrayRecor.getJSONObject(index);
					
					String feeId = jsonObject5.getString("feedback_id");
					
					// Rows whose id is the text NULL were not accepted and are not stored.
					if(feeId!= null && (!feeId.equals("NULL"))){
						
						FeedbackBean objFeedbackBean = new FeedbackBean();
						
						objFeedbackBean.setFeedback_id(feeId);
						objFeedbackBean.setFeedback_user_id(uId);
						objFeedbackBean.setFeedback_createdDate(FeedbackdDate);
						// The description is stored unescaped from Java escapes, so a typed \n is
						// kept as a real line break.
						objFeedbackBean.setFeedback_feedback_message(StringEscapeUtils.unescapeJava(feedbackDescription));
						objFeedbackBean.setFeedback_subject(feedbackSubject);
						objFeedbackBean.setFeedback_feedback_reply_to(reply_to);
						objFeedbackBean.setFeedback_feedback_reply(reply);
						objFeedbackBean.setFeedback_feedback_to(feedbackreceiver);
						objFeedbackBean.setFeedback_feedback_read_by("parent");
						
						feedbackDBHelper.updateFeedback(objFeedbackBean);
						
					}
					
				}
				
			}
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		return userId;
	}

	// Replaces a user's stored timetable with the reply and rebuilds that user's entry in the
	// application object's timetable map. The reply is an object whose keys "1", "2" and so on
	// each hold one day's slots.
	public void getTimeTableDetails(String uid,String sid) {

		URL url = null;
		
		try {
			url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");

			JSONObject jsonObject = new JSONObject();
			
			jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, uid));
			jsonObject.put("u_id", uid);
			jsonObject.put("sid", sid);
			jsonObject.put("fun_name",
							Constants.TIME_TABLE_FUNCTION);
			

			Log.e("STUDNET_JSON", " : "+jsonObject.toString());

			String response = webService.callPostWebService(url.toString(),
					jsonObject);
			
			Log.e("STUDNET_RESPONSE", " : "+response.toString());
			
			if(response != null){
				
				TimeTableDbHelper objDbHelper = new TimeTableDbHelper(mContext);
				// The old rows are removed first, so a failure while reading days leaves only the
				// days written so far.
				objDbHelper.deleteTimeTableDetails(uid);
					
					JSONObject jsonObject5 = new JSONObject(response);					
					
					HashMap<String, ArrayList<TimetableBean>> objHashMap = new HashMap<String, ArrayList<TimetableBean>>();
					
					// Days are read as keys 1 through the number of keys, so the numbering must be
					// gap-free; each slot stores its day number as text.
					for (int index = 1; index <= jsonObject5.length(); index++) {
						
						JSONArray jsonArray = jsonObject5.getJSONArray(index+"");
						
						ArrayList<TimetableBean> listTimeTable = new ArrayList<TimetableBean>();
						
						if(jsonArray != null){
							
							for (int jIterator = 0; jIterator < jsonArray.length(); jIterator++) {
								
								TimetableBean timetableBean = new TimetableBean();
								
								JSONObject jsonObject2 = jsonArray.getJSONObject(jIterator);
								
								String value = jsonObject2.getString("value");
								String timeValue  = jsonObject2.getString("time");
								String meeting_ID = jsonObject2.getString("meeting_ID");
								String notes = jsonObject2.getString("notes");
								String date = jsonObject2.getString("date");
								
								timetableBean.setTimeValue(timeValue);
								timetableBean.setSubjectValu(value);
								timetableBean.setMeeting_id(meeting_ID);
								timetableBean.setNotes(notes);
								timetableBean.setDate(date);
								
								listTimeTable.add(timetableBean);
								
								timetableBean.setUserID(uid);
								timetableBean.setTimeTableDay(index+"");
								objDbHelper.addTimeTableDetails(timetableBean);
				
							}
							
						}
						
						objHashMap.put(index+"", listTimeTable);
						
					}
					
					HashMap<String, HashMap<String, ArrayList<TimetableBean>>> objMapMain = ((TopSchoolAppContext)mContext.getApplicationContext())
							.getUserSpecificTimeTable();
					
					try {
					
					// Other users' timetables stay in the shared map and only this user's entry is
					// replaced.
					if(objMapMain != null){
					
					HashMap<String, ArrayList<TimetableBean>> mapMain = objMapMain.get(uid);
					
					if(mapMain != null){
						objMapMain.remove(uid);
						objMapMain.put(uid, objHashMap);
					}else{
						objMapMain.put(uid, objHashMap);
					}
					
					((TopSchoolAppContext)mContext.getApplicationContext())
					.setUserSpecificTimeTable(objMapMain);
					}else{
						HashMap<String, HashMap<String, ArrayList<TimetableBean>>> objmap = new HashMap<String, HashMap<String,ArrayList<TimetableBean>>>();
						objmap.put(uid, objHashMap);
						((TopSchoolAppContext)mContext.getApplicationContext()).setUserSpecificTimeTable(objmap);
					}
					
					} catch (Exception e) {
						// If reading or updating the shared map fails, it is replaced by a new map
						// holding only this user's timetable.
						HashMap<String, HashMap<String, ArrayList<TimetableBean>>> objmap = new HashMap<String, HashMap<String,ArrayList<TimetableBean>>>();
						objmap.put(uid, objHashMap);
						((TopSchoolAppContext)mContext.getApplicationContext()).setUserSpecificTimeTable(objmap);
						
					}
					
				}
			
		}catch (Exception e) {
			
			e.printStackTrace();
		}
		
	}
	
	// Fetches a user's notifications from the staff endpoint, stores each for the current day and
	// returns them. Dates are normalised through Utility before and after reformatting; a bad
	// record ends the loop with what was read so far.
	public ArrayList<NotificationBean>  getNotificationOnline(String uId,String schoolId){
		
		URL url = null;
		
		ArrayList<ConfigBean> objArrayList2 = new ArrayList<ConfigBean>();
		
		ArrayList<NotificationBean> objArrayList = new ArrayList<NotificationBean>();
		
		NotificationDBHelper objHelper = new NotificationDBHelper(mContext);
		
		try{
			url = new URL("https://app.campus-portal.example/rest/index.php/staff_list.json");
			
			JSONObject jsonObject = new JSONObject();
			
			String applicationKey = Utility.GetApplicationKey(mContext, uId);

			jsonObject.put("fun_name", "getTopSchoolNotifications");
			jsonObject.put("applicationid", applicationKey);
			jsonObject.put("uid", uId);
			jsonObject.put("sid", schoolId);
			
			String response = webService.callPostWebService(url.toString(), jsonObject);
			
			
			if(response != null){
				
				try {
				
				JSONObject jsonObject2 = new JSONObject(response);
				JSONArray recordsArray = jsonObject2.getJSONArray("record");
				
				if(recordsArray != null){
					
					for(int index = 0; index < recordsArray.length(); index++){
						
						NotificationBean objNotificationBean = new NotificationBean();
						
						JSONObject jsonObject3 = recordsArray.getJSONObject(index);
						
						objNotificationBean.setNotificationDetails((jsonObject3.getString("anntext")));
						
						String createdDateTime = Utility.getDateAndTimeformat(jsonObject3.getString("created"));
						
					
						// Hours are parsed with HH, in 24-hour form. The text produced by
						// getDateAndTimeformat must match this pattern.
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
						Date date = simpleDateFormat.parse(createdDateTime);
						// The 24-hour value is rewritten as day-month-year with a 12-hour clock,
						// so 14:05:00 becomes 02:05 with the locale's PM marker.
						String currentDate = Utility.getDateAndTimeformat(new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(date));

						objNotificationBean.setCreatedDTTM(currentDate);
						
						objNotificationBean.setFile_attach((jsonObject3.getString("file_attach")));
						objNotificationBean.setNotificationType((jsonObject3.getString("an_type")));
						// The received-time field is given the server's notification id, not a
						// time.
						objNotificationBean.setReceivedDTTM((jsonObject3.getString("id")));						
						objNotificationBean.setUserId(uId);
						
						
						objArrayList.add(objNotificationBean);
						objHelper.updateCurrentDayNotifications(objNotificationBean);
						
					}
					
				}
				
			} catch (Exception _daysValue) {
				
				_daysValue.printStackTrace();
			}
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return objArrayList;
	}
	
	
// Syncs notifications for a user from the given date, storing each for the current day and
// returning them; it works like getNotificationOnline but on the user endpoint.
public ArrayList<NotificationBean>  getAllNotificationsFromGcm(String uid,String sid){
		
		URL url = null;
		ArrayList<NotificationBean> objArrayList = new ArrayList<NotificationBean>();
		NotificationDBHelper objHelper = new NotificationDBHelper(mContext);
		objHelper.getAllTypeSpecificNotification(Constants.MENU_ANNOUNCEMENTS, "0", uid);
		try{
			url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
			JSONObject jsonObject = new JSONObject();
			
			String date = Utility.getCurruntDate();
			jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, uid));
			jsonObject.put("fun_name", Constants.SYNC_NOTIFICATION_FUNCTION);
			jsonObject.put("u_id", uid);
			jsonObject.put("sid", sid);
			jsonObject.put("notif_date", date);
			
			String response = webService.callPostWebService(url.toString(), jsonObject);
			
			
			if(response != null){
				
				try {
				
				JSONObject jsonObject2 = new JSONObject(response);
				JSONArray recordsArray = jsonObject2.getJSONArray("record");
				
				if(recordsArray != null){
					
					for(int index = 0; index < recordsArray.length(); index++){
						
						NotificationBean objNotificationBean = new NotificationBean();
						
						JSONObject jsonObject3 = recordsArray.getJSONObject(index);
						
						objNotificationBean.setNotificationDetails((jsonObject3.getString("anntext")));
						
						String tempDate = Utility.getDateAndTimeformat(jsonObject3.getString("created"));
						
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
						Date dateValue = sdf.parse(tempDate);
						String currentDate = Utility.getDateAndTimeformat(new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(dateValue));

						objNotificationBean.setCreatedDTTM(currentDate);

						objNotificationBean.setFile_attach((jsonObject3.getString("file_attach")));
						objNotificationBean.setNotificationType((jsonObject3.getString("an_type")));
						objNotificationBean.setReceivedDTTM((jsonObject3.getString("id")));						
						objNotificationBean.setUserId(uid);
						
						objArrayList.add(objNotificationBean);
						objHelper.updateCurrentDayNotifications(objNotificationBean);
						
					}
					
				}
				
			} catch (Exception _daysValue) {
				
				_daysValue.printStackTrace();
			}
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return objArrayList;
	}

// Stores the school list for the login screen and always returns null; callers read the results
// from the configuration. Each school's custom_app value and this build's custome_app_id string
// decide what is stored: with id "0", schools marked "0" or "2" get a name row and "2" also a logo
// flag; with id "3", schools marked "3" get both; with id "1", schools marked "1" get a logo flag
// and, through the last check, a name row.
public String getSchoolNameForLogin() {

		URL url = null;
		try {
			url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
			JSONObject jsonObject = new JSONObject();
			
			jsonObject.put("fun_name", Constants.TOPSCHOOL_SCHOOLNAME_FUNCTION);
			jsonObject.put("type", "student");

			String response = webService.callPostWebService(url.toString(),
					jsonObject);
			if(response == null)
				return null;
			
			JSONObject jsonObject5 = new JSONObject(response);			
			JSONArray jsonArray = jsonObject5.getJSONArray("schools");
			
			for (int index = 0; index < jsonArray.length(); index++) {
					ConfigBean configBean = new ConfigBean();
					ConfigHelper configHelper = new ConfigHelper(mContext);
					JSONObject jsonObject2 = jsonArray.getJSONObject(index);
					
					String isCustomeApp = jsonObject2.getString("custom_app");
					
					if ("0".equals(isCustomeApp)) {

						configBean = new ConfigBean();
						// Name rows share one property type, TOPSCHOOL_SCHOOL_NAMES, with property
						// sid plus "_" plus TOPSCHOOL_SCHOOL_KEY_ID, so the list can be fetched by
						// type.
						configBean.setProperty(jsonObject2
								.getString("sid")
								+ "_"
								+ Constants.TOPSCHOOL_SCHOOL_KEY_ID);
						configBean.setValue(jsonObject2
								.getString("sname"));
						configBean
								.setPropertyType(Constants.TOPSCHOOL_SCHOOL_NAMES);
						if(mContext.getResources().getString(R.string.custome_app_id).equals("0")){
							configHelper.addConfiguration(configBean);
						}

					}
					
					 if ("1".equals(jsonObject2.getString("custom_app"))) {
						
						configBean = new ConfigBean();
						configBean.setProperty(jsonObject2
								.getString("sid")
								+ "_"
								+ Constants.ONE_INSTANCE_LOGO);
						configBean.setValue("true");
						configBean
								.setPropertyType(jsonObject2.getString("sid") + "_" + Constants.ONE_INSTANCE_LOGO);
						if(mContext.getResources().getString(R.string.custome_app_id).equals("1")){
							configHelper.addConfiguration(configBean);
						}

					}
					 
					 if ("2".equals(jsonObject2.getString("custom_app"))) {
							
							configBean = new ConfigBean();
							configBean.setProperty(jsonObject2
									.getString("sid")
									+ "_"
									+ Constants.ONE_INSTANCE_LOGO);
							configBean.setValue("true");
							configBean
									.setPropertyType(jsonObject2.getString("sid") + "_" + Constants.ONE_INSTANCE_LOGO);
							if(mContext.getResources().getString(R.string.custome_app_id).equals("0")){
								configHelper.addConfiguration(configBean);
							}
							
							configBean = new ConfigBean();
							configBean.setProperty(jsonObject2
									.getString("sid")
									+ "_"
									+ Constants.TOPSCHOOL_SCHOOL_KEY_ID);
							configBean.setValue(jsonObject2
									.getString("sname"));
							configBean
									.setPropertyType(Constants.TOPSCHOOL_SCHOOL_NAMES);
							if(mContext.getResources().getString(R.string.custome_app_id).equals("0")){
								configHelper.addConfiguration(configBean);
							}

						}
					 
					 if ("3".equals(jsonObject2.getString("custom_app"))) {
							
							configBean = new ConfigBean();
							configBean.setProperty(jsonObject2
									.getString("sid")
									+ "_"
									+ Constants.ONE_INSTANCE_LOGO);
							configBean.setValue("true");
							configBean
									.setPropertyType(jsonObject2.getString("sid") + "_" + Constants.ONE_INSTANCE_LOGO);
							if(mContext.getResources().getString(R.string.custome_app_id).equals("3")){
								configHelper.addConfiguration(configBean);
							}
							
							configBean = new ConfigBean();
							configBean.setProperty(jsonObject2
									.getString("sid")
									+ "_"
									+ Constants.TOPSCHOOL_SCHOOL_KEY_ID);
							configBean.setValue(jsonObject2
									.getString("sname"));
							configBean
									.setPropertyType(Constants.TOPSCHOOL_SCHOOL_NAMES);
							if(mContext.getResources().getString(R.string.custome_app_id).equals("3")){
								configHelper.addConfiguration(configBean);
							}

						}
					 
					 // Covers any value equal to the build's id, so a school marked "0" in a build
					 // with id "0" writes its name row twice under the same property.
					 if (mContext.getResources().getString(R.string.custome_app_id).equals(jsonObject2.getString("custom_app"))){
							
							configBean = new ConfigBean();
							configBean.setProperty(jsonObject2
									.getString("sid")
									+ "_"
									+ Constants.TOPSCHOOL_SCHOOL_KEY_ID);
							configBean.setValue(jsonObject2
									.getString("sname"));
							configBean
									.setPropertyType(Constants.TOPSCHOOL_SCHOOL_NAMES);
							if(mContext.getResources().getString(R.string.custome_app_id).equals(jsonObject2.getString("custom_app"))){
								configHelper.addConfiguration(configBean);
							}

						}
				
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
// Loads the exam list for a user and sets it on the application object; errors are swallowed, and
// a failure before the loop ends leaves the previous list in place.
public void getExamDetails(String userId, String sid) {

		URL url = null;
		ArrayList<UserExampBean> exampBeans = null;
		try {
			url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
			JSONObject jsonObject = new JSONObject();
			exampBeans  = new ArrayList<UserExampBean>();
			jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, userId));
			jsonObject.put("fun_name", Constants.RESULT_FUNCTION);
			jsonObject.put("sid", sid);
			jsonObject.put("u_id", userId);

			String response = webService.callPostWebService(url.toString(),
					jsonObject);

if(response != null)
{
	JSONObject jsonObject5 = new JSONObject(response);
	JSONArray jsonArray = jsonObject5.getJSONArray("record");

	for (int index = 0; index < jsonArray.length(); index++) {
		
		JSONObject jsonObject2 = jsonArray.getJSONObject(index);
		UserExampBean bean = new UserExampBean();
		bean.setExamId(jsonObject2.getString("examid"));
		bean.setExamName(jsonObject2.getString("examname"));
		bean.setExamType(jsonObject2.getString("exam_type"));
		bean.setDetails(jsonObject2.getString("details"));
		bean.setPublish(jsonObject2.getString("publish"));
		bean.setCalssDivId(jsonObject2.getString("classdivid"));
		exampBeans.add(bean);
	}
	
	((TopSchoolAppContext) mContext.getApplicationContext()).setUserExampBean(exampBeans);
	
		}
	} catch (Exception e) {

		
	}

	}


// Loads report-card lines for one exam and sets them on the application object only after every
// record parsed.
public void getresultDetails(String userId, String sid, String examId) {

	URL url = null;
	ArrayList<ResultDetailBean> arrayList = new ArrayList<ResultDetailBean>();
	try {
		url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, userId));
		jsonObject.put("fun_name", Constants.GET_REPORT_CARDFOR_APP);
		jsonObject.put("u_id", userId);
		jsonObject.put("sid", sid);
	    jsonObject.put("examId", examId);

		String response = webService.callPostWebService(url.toString(),
				jsonObject);

if(response != null)
{
JSONObject jsonObject5 = new JSONObject(response);
JSONArray jsonArray = jsonObject5.getJSONArray(
		"record");

for (int index = 0; index < jsonArray.length(); index++) {
	
	JSONObject jsonObject2 = jsonArray.getJSONObject(index);
	
	ResultDetailBean bean = new ResultDetailBean();
	
	bean.setExamId(jsonObject2.getString("examId"));
	bean.setGrade(jsonObject2.getString("Grade"));
	bean.setGradePoint(jsonObject2.getString("Gradepoint"));
	bean.setOutofMarks(jsonObject2.getString("marksOutof"));
	bean.setParameterId(jsonObject2.getString("parameterId"));
	bean.setSubjectId(jsonObject2.getString("subjectId"));
	bean.setSunjectName(jsonObject2.getString("Subject"));
	bean.setTotalMarks(jsonObject2.getString("totalmarks"));
	arrayList.add(bean);
	

}

((TopSchoolAppContext) mContext.getApplicationContext()).setResultDetailBean(arrayList);
	

	}
} catch (Exception e) {
	e.printStackTrace();
	
}

}

// Fetches a user's year-wise profile, writes each student through StudentDBHelper and stores the
// current academic year. It returns null for a null reply or when parsing fails before the list is
// created.
public ArrayList<StudentBean> getStudentProflieYearWise(String uid, String fName, String sid){
		
		ArrayList<StudentBean> objStudentBeans = null;
		
		
		URL url = null;
		try {
			url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("u_id", uid);
			jsonObject.put("type", fName);
			jsonObject.put("sid", sid);
			
			String response = webService.callPostWebService(url.toString(),
					jsonObject);
			
			if(response != null)
			{
				try {
				JSONObject jsonObject1 = new JSONObject(response);
				
				String currentAcadId = jsonObject1.getString("currunt_acad_yr");
				
				JSONArray jsonArray = jsonObject1.getJSONArray(
						"records");
				
				StudentDBHelper studentDBHelper = new StudentDBHelper(mContext);
				
				ConfigHelper configHelper = new ConfigHelper(mContext);

				if(jsonArray != null){
				objStudentBeans = new ArrayList<StudentBean>();
				for (int index = 0; index < jsonArray.length(); index++) {

					try {
						JSONObject object = jsonArray.getJSONObject(index);
						
						StudentBean studentBean = new StudentBean();
						
						studentBean.setUser_id(object.getString("user_id"));
						studentBean.setFirstname(object.getString("fname"));
						studentBean.setLastName(object.getString("lname"));
						studentBean.setClassName(object.getString("div_name"));
						studentBean.setMobileNo(object.getString("mobile1"));
						studentBean.setDivName(object.getString("division"));
						studentBean.setAcademicsDetails(object.getString("academics"));
						studentBean.setStudentAvtar(object.getString("avatar"));
						studentBean.setEmail(object.getString("email"));
						studentBean.setMeEmail(object.getString("memail"));
						
						objStudentBeans.add(studentBean);
						
						studentDBHelper.updateStudentProfile(studentBean);
						
						ConfigBean configBean2 = new ConfigBean();
						// Written once per record under the same key, always with the reply's
						// single currunt_acad_yr value.
						configBean2.setProperty(uid+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
						configBean2.setValue(currentAcadId);
						
						configBean2.setPropertyType(uid+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
						configHelper.addConfiguration(configBean2);
						
					} catch (Exception _daysValue) {
						jsonArray.getJSONObject(index);
					}
				}
				
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return objStudentBeans;
	}

// Replaces the stored class tests of a user with the reply. Only URL and JSON errors are caught;
// other exceptions reach the caller.
public void getClassTestDetailsFromServer(String userId, String schoolId) {

	URL url = null;
	String response = null;
	ArrayList<ClassTestBean> testBeans = new ArrayList<ClassTestBean>();
	try {
		url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
	
		jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, userId));
		jsonObject.put("fun_name", Constants.GET_CLASSTEST_DETAILS);
		jsonObject.put("sid", schoolId);
		jsonObject.put("u_id", userId);

		response = webService.callPostWebService(url.toString(),
				jsonObject);
		
		if(response != null)
		{
		JSONObject jsonObject2 = new JSONObject(response);
		JSONArray jsonArray = jsonObject2.getJSONArray("record");
		ConfigHelper configHelper = new ConfigHelper(mContext);
		// The stored tests are replaced by the received list only now that it has come.
		configHelper.deleteRecordByPropertyTyape(userId+"_"+Constants.CLASS_TEST_MENU);
		for (int index = 0; index < jsonArray.length(); index++) {
			JSONObject jsonObject3 = jsonArray.getJSONObject(index);
			ClassTestBean bean = new ClassTestBean();
			bean.setTestName(jsonObject3.getString("TEST_NAME"));
			bean.setSubject(jsonObject3.getString("SUBJECT"));
			bean.setObtainedMarks(jsonObject3.getString("OBTAIN_MARKS"));
			bean.setTotalMarks(jsonObject3.getString("TOTAL_MARKS"));
			bean.setPublishStatus(jsonObject3.getString("STATUS"));
			bean.setTestId(jsonObject3.getString("TEST_ID"));
			bean.setDate(jsonObject3.getString("DATE"));
			String testId = jsonObject3.getString("TEST_ID");
			
			testBeans.add(bean);
			
			ConfigBean bean2 = new ConfigBean();
			
			bean2.setProperty(testId+"_"+Constants.CLASS_TEST_MENU);
			// Fields are joined with commas in the order name, subject, obtained, total, status,
			// test id, date, e.g. "T1,Maths,18,20,1,9," followed by the date.
			bean2.setValue(bean.getTestName()+","+bean.getSubject()+","+bean.getObtainedMarks()+","
					+bean.getTotalMarks()+","+bean.getPublishStatus()+","+bean.getTestId()+","+bean.getDate());
			bean2.setPropertyType(userId+"_"+Constants.CLASS_TEST_MENU);
			configHelper.addConfiguration(bean2);
		}
	
		}
	} catch (MalformedURLException e) {
		e.printStackTrace();
	} catch (JSONException e) {
		e.printStackTrace();
	}
	
}

// Stores the shared calendars of a user with their colors, titles and raw event arrays, then
// schedules reminders for the sorted events grouped by start date. Any missing section or bad
// event ends processing through the single catch.
public void getCalederEventDetails(String userId, String schoolId){
	URL url = null;
	String response = null;
	try {
		url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, userId));
		jsonObject.put("fun_name", Constants.CALENDER_FUNCTION);
		jsonObject.put("sid", schoolId);
		jsonObject.put("u_id", userId);

		response = webService.callPostWebService(url.toString(),
				jsonObject);
		if(response != null)
		{
		
		JSONObject jsonObject2 = new JSONObject(response);
		
		JSONArray jsonArrayShareCal = jsonObject2.getJSONArray("Share_Calendar_Details");
		JSONObject sharedCalEvntDetails = jsonObject2
				.getJSONObject("Shared_Calendar_Events_Details");
		JSONArray jsonArraySorEvents = jsonObject2.getJSONArray("ALL_SORTED_EVENTS");
		
		
		ConfigHelper objConfigHelper = new ConfigHelper(mContext);
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

		for (int index = 0; index <jsonArrayShareCal.length(); index++) {
			JSONObject jsonObject3 = jsonArrayShareCal.getJSONObject(index);
			
			ConfigBean objConfigBean = new ConfigBean();
			
			String calId = jsonObject3.getString("cal_id");
			
				objConfigBean.setProperty(userId+"_"+jsonObject3.getString("cal_id")+"_"+jsonObject3.getString("color_code"));
				objConfigBean.setValue(jsonObject3.getString("title"));
				objConfigBean.setPropertyType(userId+"_"+Constants.CALENDER_DETAILS);
				objConfigHelper.addConfiguration(objConfigBean);
			
			objConfigBean = new ConfigBean();
			objConfigBean.setProperty(jsonObject3.getString("cal_id")+"_"+jsonObject3.getString("color_code"));
			objConfigBean.setValue(jsonObject3.getString("color_code"));
			objConfigBean.setPropertyType(jsonObject3.getString("cal_id")+"_"+Constants.CALENDER_COLOR);
			objConfigHelper.addConfiguration(objConfigBean);
			
			objConfigBean = new ConfigBean();
			objConfigBean.setProperty(jsonObject3.getString("cal_id")+"_"+Constants.CALENDAR_TITLE);
			objConfigBean.setValue(jsonObject3.getString("title"));
			objConfigBean.setPropertyType(jsonObject3.getString("cal_id")+"_"+Constants.CALENDAR_TITLE);
			objConfigHelper.addConfiguration(objConfigBean);
			
			// Each calendar's events are stored as raw JSON text under userId_calId_calId, e.g.
			// calendar 3 for user 42 gives "42_3_3".
			JSONArray jsontInnerArray = sharedCalEvntDetails.getJSONArray(calId);
			
			objConfigBean = new ConfigBean();
			objConfigBean.setProperty(userId+"_"+calId+"_"+calId);
			objConfigBean.setValue(jsontInnerArray.toString());
			objConfigBean.setPropertyType(userId+"_"+calId+"_"+Constants.CALENDER_EVENT_DETAILS);
			objConfigHelper.addConfiguration(objConfigBean);
			
		}
		
		HashMap<String, ArrayList<EventBean>> hashMap = new HashMap<String, ArrayList<EventBean>>();
		
		ArrayList<EventBean> sortedBeans = new ArrayList<EventBean>();
		ArrayList<String> sortedDate = new ArrayList<String>();
		
		
		for (int sortedCalIterator = 0; sortedCalIterator < jsonArraySorEvents.length(); sortedCalIterator++) {
			
			JSONObject jsonObject3 = jsonArraySorEvents.getJSONObject(sortedCalIterator);			

			EventBean bean = new EventBean();
			
			bean.setEventTitle(jsonObject3.getString("title"));
			bean.setCalenderTitle(jsonObject3.getString("cal_title"));
			
			// parse reads only what matches yyyy-MM-dd and ignores anything after it, so
			// formatting back keeps just the date part.
			Date eventBeginDate = dateFormat.parse((jsonObject3.getString("start_time")));	
			Date eventEndDate = dateFormat.parse((jsonObject3.getString("end_time")));
			
			bean.setEventDate(dateFormat.format(eventBeginDate));
			bean.setEventEndDate(dateFormat.format(eventEndDate));
			// The user id must be numeric; otherwise this throws and no reminders are scheduled.
			bean.setId(Integer.parseInt(userId));
			
			
			sortedDate.add(dateFormat.format(eventBeginDate));
			sortedBeans.add(bean);
			
		}	
		
		// group the events by their start date
		HashSet<String> hashSet = new HashSet<String>(sortedDate);
		
		// Dates come from a HashSet, so their order is not fixed; with two events on one date and
		// one on another, reminders are set twice, with lists of two and one.
		ArrayList<String> arrayList = new ArrayList<String>();
		
		arrayList.addAll(hashSet);
		
		ArrayList<ArrayList<EventBean>> arrayLists = new ArrayList<ArrayList<EventBean>>();
		
		for (int dateIterator = 0; dateIterator < arrayList.size(); dateIterator++) {
			
			
			ArrayList<EventBean> calenderNameBeans = new ArrayList<EventBean>();
			
			for (int calenderIterator = 0; calenderIterator < sortedBeans.size(); calenderIterator++) {
				
				if(arrayList.get(dateIterator).equals(sortedBeans.get(calenderIterator).getEventDate()))
				{
					calenderNameBeans.add(sortedBeans.get(calenderIterator));
				}
				
			}
			
			hashMap.put(arrayList.get(dateIterator), calenderNameBeans);
			
		}
		Log.d("HASHMAP_VALUES", ""+hashMap.size()+"");

		for (int index = 0; index < arrayList.size(); index++) {

				ArrayList<EventBean> eventsBeans = hashMap.get(arrayList.get(index));
				
				Utility.setReminderForAnEvent(mContext, eventsBeans, userId);
		}

		}
	} catch (Exception e) {
		
		e.printStackTrace();
	}
	
}



// Reads a page over a plain connection with a fixed browser-style user agent and returns its lines
// joined with no separators, e.g. lines a and b give "ab". On failure it returns what was read so
// far, or "".
public String GetHtml(String url_Url)
{ 
	String mHtml = "";
	try {
		URL yahoo = new URL(url_Url);
		URLConnection yc = yahoo.openConnection();
		String userAgent = "Mozilla/4.0 (compatible; MSIE 5.5; Windows NT 5.0; H010818)";
		yc.setRequestProperty("User-Agent", userAgent);
		BufferedReader in = new BufferedReader(new InputStreamReader(
				yc.getInputStream()));
		String inputLine;

		while ((inputLine = in.readLine()) != null) {
			mHtml = mHtml + inputLine;
		}

		return mHtml;

	} catch (Exception e) {
		e.printStackTrace();
	}

	return mHtml;
}


// Fetches articles from the address Utility builds for the user and school and turns each into a
// bean. It returns null when there is no reply or parsing fails before the list is created.
public ArrayList<ArticleBean> getArticleDetails(String user_id, String school_id)
{
	ArticleBean azrticleBean = null;
	ArrayList<ArticleBean> articleBeans = null;
	URL url = null;
	
	try {
		
		String topSchoolUrl = Utility.getMainArticlePostUrlString(user_id, school_id);
		
		url = new URL(topSchoolUrl);
		String response = webService.callWebService(url);
		
		
		if(response != null)
		{
			JSONArray jsonArray = new JSONArray(response);
			articleBeans = new ArrayList<ArticleBean>();
			for (int index = 0; index < jsonArray.length(); index++) {
				JSONObject jsonObject = jsonArray.getJSONObject(index);
				azrticleBean = new ArticleBean();	
				azrticleBean.setArticleId(jsonObject.getString("id"));
				azrticleBean.setArticleDate(Utility.changeDateFormateOfArticle(jsonObject.getString("date")));
				azrticleBean.setArticleLink(jsonObject.getString("link"));
				// title and excerpt are nested objects read back as JSON text and parsed again to
				// get their rendered strings.
				azrticleBean.setArticleTitle(new JSONObject(jsonObject.getString("title")).getString("rendered"));
				azrticleBean.setArticleDescription
				(new JSONObject(jsonObject.getString("excerpt")).getString("rendered"));
				
				JSONObject jsonObjectAuth = new JSONObject(jsonObject.getString("author_details"));
				azrticleBean.setArticleAuthorName(jsonObjectAuth.getString("name"));
				// Only the avatar under key 48 is kept.
				azrticleBean.setArticleAuthorIcon(jsonObjectAuth.getJSONObject("avatar_urls").getString("48"));
				

				articleBeans.add(azrticleBean);
			}
		}
		
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	return articleBeans;
}




// Stores the assigned teachers of a user for the feedback screen, e.g. user 42, class_teacher 1,
// name T and user_id 9 give "42_1_T" valued 9 and "9_" plus FEEDBACK_TEACHER_NAME valued T.
public void getTeachersdetailsfromserver(String uid, String sid) {

	URL url = null;
	String response = null;
	
	try {
		url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, uid));
		jsonObject.put("u_id", uid);
		jsonObject.put("sid", sid);
		jsonObject.put("fun_name",
				Constants.GET_ASSIGNED_TEACHER_FUNCTION);
		

		response = webService.callPostWebService(url.toString(),
				jsonObject);
		Log.e("JSON_RESPONSE_Teacher", " : "+response.toString());
		if(response != null){
			
			
			JSONObject jsonObject5 = new JSONObject(response);
			JSONArray jsonArrayTeacher = jsonObject5.getJSONArray(
					"records");
			ConfigHelper objConfigHelper = new ConfigHelper(mContext);
			ArrayList<ConfigBean> bean = new ArrayList<ConfigBean>();
			if(jsonArrayTeacher.length() > 0){
						for (int index = 0; index < jsonArrayTeacher
								.length(); index++) {
							
							JSONObject jsonObject2 = new JSONObject();
							jsonObject2 = jsonArrayTeacher.getJSONObject(index);
							
							ConfigBean configBean = new ConfigBean();
							
							String propertyTpe = uid+"_"+jsonObject2.getString("class_teacher")+"_"+
									jsonObject2.getString("name");
							
							String id = jsonObject2.getString("user_id");
							
							configBean.setProperty(propertyTpe);
							configBean.setValue(id);
							configBean.setPropertyType(uid+"_"+Constants.FEEDBACK_TEACHER_DETAILS);
							bean.add(configBean);
							
							configBean = new ConfigBean();
							
							configBean.setProperty(id+"_"+Constants.FEEDBACK_TEACHER_NAME);
							configBean.setValue(jsonObject2.getString("name"));
							configBean.setPropertyType(id+"_"+Constants.FEEDBACK_TEACHER_NAME);
							objConfigHelper.addConfiguration(configBean);
						}
						
						// The teacher list is saved in one bulk call after the loop, while name
						// rows were written one by one, so a bad record keeps the earlier names
						// but no list rows.
						objConfigHelper.addBulkConfiguration(bean);
				
						}
		}
		
	} catch (Exception e) {
		
		e.printStackTrace();
	}

}

// Asks the school's own site whether a result is published and returns its raw answer, or "" on
// failure. The stored school URL key becomes the first host label; a scholastic value other than
// the two handled leaves the address empty, so URL creation fails and "" is returned.
public String isResultPublish(String uid, String examId,String classDivId, String scholastic,
		String examination, String academicId) {
	
	String result = "";
	URL url = null;
	
	ConfigHelper configHelper = new ConfigHelper(mContext);
	ConfigBean configBean = configHelper.fetchRecordsByProprtyType(uid+"_"+Constants.SCHOOL_URL_KEY_INFO);
	ConfigBean configBean2 = new ConfigBean();
	configBean2 = configHelper.fetchRecordsByProprtyType(uid+"_"+Constants.USER_CURRUNT_ACADEMIC_YEAR);
	
	String urlString = "";
	// Term-wise scholastic results pass the exam id as termid; other scholastic results use an
	// exam-wise task with examid.
	if("Scholastic".equals(scholastic))
		 urlString = examination.equals("Termwise") ? "https://"+ configBean.getValue()+".campus-portal.example/index.php?option=com_notifint&format=raw&task=fetch_schol_publish&user_id="+uid+"&acad="+academicId+"&cdid="+classDivId+"&termid="+examId+"&type=1&view=prestudadmission"
				:"https://"+configBean.getValue()+".campus-portal.example/component/notifint/index.php?option=com_notifint&format=raw&task=fetch_schol_publish_exam_wise&examid="+examId+"&cdid="+classDivId+"&user_id="+uid+"&acad="+academicId+"&type=1&view=prestudadmission";
	else if("CO_SCHOLASTIC".equals(scholastic))
		urlString = "https://"+configBean.getValue()+".campus-portal.example/index.php?option=com_notifint&format=raw&task=fetch_publish&userid="+uid+"&classdivid="
				+classDivId+"&acadid="+academicId+"&termid="+examId+"&view=prestudadmission";
	
	
	try {
		
		url = new URL(urlString);
		result = webService.callWebService(url);
		
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	return result;
}



// Posts form fields to the school's own site and returns the report HTML, or "" on failure. This
// method matches "Co-Scholastic", while isResultPublish matches "CO_SCHOLASTIC", so callers pass
// different text to each.
public String getResutlDetailsFromSever(String userId,String task,String examId, String classedId, String scholastic,
		String examination, String academicName) {

	String response = "";
	URL url = null;

	ConfigHelper configHelper = new ConfigHelper(mContext);
	ConfigBean configBean = configHelper
			.fetchRecordsByProprtyType(userId + "_"
					+ Constants.SCHOOL_URL_KEY_INFO);
	ConfigBean configBean2 = new ConfigBean();
	configBean2 = configHelper.fetchRecordsByProprtyType(userId + "_"
			+ Constants.USER_CURRUNT_ACADEMIC_YEAR);

	try {

		ConfigBean configBean3 = configHelper
				.fetchRecordsByProprtyType(userId + "_"
						+ Constants.SCHOOL_URL_KEY_INFO);
		url = new URL("https://" + configBean3.getValue()+".campus-portal.example/index.php");

		List<NameValuePair> newNameValuePairs = new ArrayList<NameValuePair>();

		newNameValuePairs.add(new BasicNameValuePair("userid", userId));
			
			if (scholastic.equals("Scholastic")) {

				newNameValuePairs.add(new BasicNameValuePair("examid", examId));

			} else if (scholastic.equals("Co-Scholastic")) {
				newNameValuePairs.add(new BasicNameValuePair("termid", examId));

			}
			
			newNameValuePairs.add(new BasicNameValuePair("cdid", classedId));
			// Exam-wise results always use the showStudReportcbsecce task; otherwise the caller's
			// task is sent.
			if (examination.equals("Examwise")) {
				newNameValuePairs.add(new BasicNameValuePair("acadid", academicName));
				newNameValuePairs
						.add(new BasicNameValuePair("task", "showStudReportcbsecce"));
			}
			else{
				newNameValuePairs.add(new BasicNameValuePair("task", task));
				newNameValuePairs.add(new BasicNameValuePair("acadid", academicName));
			}
			newNameValuePairs.add(new BasicNameValuePair("format", "raw"));
			newNameValuePairs.add(new BasicNameValuePair("option",
					"com_notifint"));
			newNameValuePairs.add(new BasicNameValuePair("view",
					"prestudadmission"));

		
		response = webService.callPostWebServiceForFormData(url.toString(),
				newNameValuePairs);
		
	} catch (Exception e) {

		e.printStackTrace();
		response = "";
	}

	return response;
}

// Lists up to twenty of a channel's newest videos or playlists from the YouTube Data API search.
// An item carrying neither videoId nor playlistId makes getString throw, and the catch returns the
// items gathered so far.
public ArrayList<YoutubeChannelDetailsBean> getYouTubeChannelDetails(
		String channelId) {

	URL url = null;
	ArrayList<YoutubeChannelDetailsBean> youtubeChannelVideoBean = new ArrayList<YoutubeChannelDetailsBean>();

	// Line breaks copied along with a stored id are removed so the query stays valid.
	channelId = channelId.replace("\r\n", "");
	
	try {		
		url = new URL("https://www.googleapis.com/youtube/v3/search?key=YOUR_YOUTUBE_API_KEY&channelId="
				+ channelId
				+ "&part=snippet,id&order=date&maxResults=20");
		String resp = webService.callUrlWebService(url);

		if (resp != null) {

			JSONObject jsonObject1 = new JSONObject(resp);
			JSONArray playListArray = jsonObject1.getJSONArray("items");
			if (playListArray != null) {
				for (int i = 0; i < playListArray.length(); i++) {
					YoutubeChannelDetailsBean youtubeChannelDetailsBean = new YoutubeChannelDetailsBean();

					JSONObject itevidObject = playListArray.getJSONObject(i);
					JSONObject idObject = itevidObject.getJSONObject("id");
					JSONObject snippt = itevidObject
							.getJSONObject("snippet");

					if (idObject.has("videoId")) {
						youtubeChannelDetailsBean.setVideoId(idObject
								.getString("videoId"));
					} else {
						youtubeChannelDetailsBean.setPlayListId(idObject
								.getString("playlistId"));
					}

					youtubeChannelDetailsBean.setTitle(snippt
							.getString("title"));
					JSONObject thumbNail = snippt.getJSONObject("thumbnails");
					JSONObject url1 = thumbNail.getJSONObject("high");
					youtubeChannelDetailsBean.setImgUrl(url1
							.getString("url"));
					youtubeChannelVideoBean.add(youtubeChannelDetailsBean);

				}
			}
		}

	} catch (Exception e) {
		e.printStackTrace();
	}

	return youtubeChannelVideoBean;
}

// Fetches the channels assigned to the user's class; errors are swallowed and the channels read so
// far are returned.
public ArrayList<ClasswiseYoutubeChannelBean> getClassYouTubeChannelDetails(String userId,String schoolId) {

	URL url = null;
	ArrayList<ClasswiseYoutubeChannelBean> youtubeChannelVideoBean = new ArrayList<ClasswiseYoutubeChannelBean>();

	try {		
		url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, userId));
		jsonObject.put("u_id", userId);
		jsonObject.put("sid", schoolId);
		jsonObject.put("fun_name",
				Constants.GET_CLASSWISE_YOUTUBE_CHANNEL_DETAIL);
		
		String resp = webService.callPostWebService(url.toString(), jsonObject);
		
		if (resp != null) {
			
			JSONObject jsonObject1 = new JSONObject(resp);
			JSONArray playListArray = jsonObject1.getJSONArray("channel_details");
			
			if(playListArray.length() > 0){
				for (int index = 0; index < playListArray.length(); index++) {
				
					ClasswiseYoutubeChannelBean youtubeChannelDetailsBean = new ClasswiseYoutubeChannelBean();
					
					JSONObject jsonObject2 = playListArray.getJSONObject(index);
					
					youtubeChannelDetailsBean.setId(jsonObject2.getString("id"));
					youtubeChannelDetailsBean.setClass_div(jsonObject2.getString("class_div"));
					youtubeChannelDetailsBean.setChannel_id(jsonObject2.getString("channel_id"));
					youtubeChannelDetailsBean.setChannel_name(jsonObject2.getString("channel_name"));
					youtubeChannelVideoBean.add(youtubeChannelDetailsBean);
				}
			}
	}
		
	
	}catch (Exception e) {
		}
	return youtubeChannelVideoBean;
}

// Returns the result field from the staff endpoint's tracking reply, or the raw reply when it is
// "" or cannot be parsed; a null reply makes the equals call throw and null is returned.
public String getTaskIdfromUserId(String userId, String schoolId) {

	String trackBusId = "";
	
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/staff_list.json");
		JSONObject jsonObject = new JSONObject();
		
		jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, userId));
		jsonObject.put("u_id", userId);
		jsonObject.put("sid", schoolId);
		jsonObject.put("fun_name", Constants.TRACK_BUS_FUN);
		
		trackBusId = webService.callPostWebService(
				url.toString(), jsonObject);
		
		if(!trackBusId.equals(""))
		{
			JSONObject jsonObject2 = new JSONObject(trackBusId);
			trackBusId = jsonObject2.getString("result");
		}
		
	} catch (Exception e) {
		e.printStackTrace();
	}

	return trackBusId;
}



// Returns the school's web_site field, or the raw reply when it cannot be parsed; errors are
// swallowed silently.
public String getWebsiteLink(String userId, String schoolId) {
	
	String result = "";
	
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		
		jsonObject.put("sid", schoolId);
		
		jsonObject.put("fun_name", Constants.GET_WEBSITE_LINK_FUNCTION);
		
		result = webService.callPostWebService(
				url.toString(), jsonObject);
		
		if(result != null)
		{
			JSONObject jsonObject2 = new JSONObject(result);
			result = jsonObject2.getString("web_site");
		}
		
	} catch (Exception e) {
	}

	return result;
}

// Returns the raw exam list for a class division, or "" on failure.
public String getExamDetailsFromClassId(String userId, String classDivId, String schoolID) {

	String response = "";
	
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, userId));
		jsonObject.put("u_id", userId);
		jsonObject.put("class_div_id", classDivId);
		jsonObject.put("sid", schoolID);
		jsonObject.put("fun_name", Constants.GET_EXAM_DETAILS);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
		
	} catch (Exception e) {
		e.printStackTrace();
		response = "";
	}
	
	return response;
}

// Sends a fees-loan request for the user and returns the raw reply, or null on failure; user_type
// is always "1" and school_city is sent empty.
public String sendLoanFeesData(String userName, String contactNumber, String email, String userId, String schoolId, String schoolName) {
	
	String response = null;
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "feesLoanFromApp");
		jsonObject.put("user_id", userId);
		jsonObject.put("school_id", schoolId);
		jsonObject.put("user_type", "1");
		jsonObject.put("school_name", schoolName);
		jsonObject.put("school_city", "");
		jsonObject.put("name", userName);
		jsonObject.put("contact", contactNumber);
		jsonObject.put("email", email);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
	} catch (Exception e) {
		e.printStackTrace();
		response = null;
	}
	return response;
}

// Returns the stored fees-loan data for a user as raw reply, or null on failure.
public String getLoanFeesData(String userId, String schoolId) {
	
	String response = null;
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "getFeesLoanData");
		jsonObject.put("user_id", userId);
		jsonObject.put("school_id", schoolId);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
	} catch (Exception e) {
		e.printStackTrace();
		response = null;
	}
	return response;
}

// Returns the raw video data for a user, or null on failure.
public String getVideoSurveData(String userId) {
	
	String response = null;
	try {
		URL url = new URL(" https://app.campus-portal.example/rest/index.php/user_list.json");
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "getVideoData");
		jsonObject.put("user_id", userId);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
	} catch (Exception e) {
		e.printStackTrace();
		response = null;
	}
	return response;
}

// Returns the raw assignment list for a user from the staff endpoint, or null on failure.
public String getAssignmentData(String userId, String schoolId) {
	
	String response = null;
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/staff_list.json");
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "getStudentAssignment");
		jsonObject.put("user_id", userId);
		jsonObject.put("sid", schoolId);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
	} catch (Exception e) {
		e.printStackTrace();
		response = null;
	}
	return response;
}

// Returns the raw submission data of one assignment, or null on failure.
public String getSubmitAssign(String userId, String schoolId, String assignId) {
	
	String response = null;
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/staff_list.json");
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "getSubmitAssign");
		jsonObject.put("user_id", userId);
		jsonObject.put("sid", schoolId);
		jsonObject.put("assign_id", assignId);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
	} catch (Exception e) {
		e.printStackTrace();
		response = null;
	}
	return response;
}

// Returns the school's academic id reply; a null reply falls through and returns null, and a
// failure returns "".
public String getAcademicId(String schoolId) {

	String response = "";

	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "getAcademicId");
		jsonObject.put("sid", schoolId);

		response = webService.callPostWebService(url.toString(), jsonObject);
		if(response != null)
			return response;

	} catch (Exception e1) {
		e1.printStackTrace();
		response = "";
	}
	return response;
}

// Uploads a profile image as a multipart POST with the file, ids, function name and a UTF-8 JSON
// part naming the avatar. It returns the response body for status 200, "Error occurred! Http
// Status Code: " plus the code otherwise, e.g. 500, and "" when the request fails.
public String uploadStudAvatar(String userId, String schoolId,String srcImagePath,String srcFileName){
	
	String returnString = "";
	
	HttpClient httpClient = new DefaultHttpClient();
	HttpPost httpPost = new HttpPost(WebService.serverUrl("https://app.campus-portal.example/rest/index.php/staff_list.json"));
	HttpResponse httpResponse;
	
	JSONObject jsonObject =  new JSONObject();
	Charset chars = Charset.forName("UTF-8");
	try {
	AndroidMultiPartEntity ent = new AndroidMultiPartEntity();
	
		File fi = new File(srcImagePath);

		ent.addPart("uploaded_file", new FileBody(fi));
		ent.addPart("sid", new StringBody(schoolId));
		ent.addPart("user_id", new StringBody(userId));
		ent.addPart("fun_name", new StringBody("uploadStudProfilePicFromStudentApp"));
		
		jsonObject.put("user_id", userId);
		jsonObject.put("avatar_name", srcFileName);
		jsonObject.put("sid", schoolId);
		
		Log.e("JSON_OBJECT_Student", "  : "+jsonObject.toString());
		// The charset is given only for this part, so a non-ASCII avatar name reaches the server
		// as UTF-8.
		ent.addPart("FileUploadData", new StringBody(jsonObject.toString(), chars));

	
	long size = ent.getContentLength();

	httpPost.setEntity(ent);

	
		httpResponse = httpClient.execute(httpPost);
		HttpEntity resEntity = httpResponse.getEntity();

		final int statusCode = httpResponse.getStatusLine()
				.getStatusCode();
		
		Log.e("STATUSCODE", "  : "+statusCode);

		
		if(statusCode != 200){
			returnString = "Error occurred! " + "Http Status Code: "
					+ statusCode;
		}else{
			returnString = EntityUtils.toString(resEntity);
			
			 try {
				JSONObject resultObject = new JSONObject(returnString);
				
				String res = resultObject.getString("result");
				"false".equals(res);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			 
	}
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	return returnString;	
	
}

// Sends an e-mail update and returns the raw reply; the email field carries the address type and
// memail the address. A null reply returns null and a failure returns "".
public String updateEmailId(String uid, String schoolId,String mailIdType, String emailId) {
	
	String response = null;
	
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "updateEmailId");
		jsonObject.put("userid", uid);
		jsonObject.put("email", mailIdType);
		jsonObject.put("memail", emailId);
		jsonObject.put("sid", schoolId);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
		if(response != null)
			return response;
		
	} catch (Exception e) {
		e.printStackTrace();
		response = "";
	}

	return response;
}

// Returns the raw video list of a channel for the school; null for a null reply, "" on failure.
public String getYouTubeVideos(String channelId,String schoolId) {
	
	String response = null;
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "getYouTubeVideos");
		jsonObject.put("channel_id", channelId);
		jsonObject.put("sid", schoolId);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
		if(response != null)
			return response;
		
	} catch (Exception e) {
		e.printStackTrace();
		response = "";
	}

	return response;
}

// Returns the school's raw banner data, or null on failure.
public String getBannerad(String schoolId) {
	
	String response = null;
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "getBannerad");
		jsonObject.put("sid", schoolId);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
	} catch (Exception e) {
		e.printStackTrace();
		response = null;
	}
	return response;
}

// Posts the same profile request as getStudentDetails but returns the raw reply without storing
// anything, or "" on failure.
public String getProfileDetails(String uId, String fName, String schoolId) {
	
	String response = "";
	
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("u_id", uId);
		jsonObject.put("type", fName);
		jsonObject.put("sid", schoolId);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
		
	} catch (Exception e) {
		e.printStackTrace();
		response = "";
	}
	return response;
}

// Posts form fields to the school's own site and returns the fee receipt; null for a null reply,
// "" on failure. The school URL key stored at sign-in becomes the first host label.
public String getFfeesReceipt(String userId, String recptNo, String academicId, String isInstallmentWise)
{
	
	String response = "";
	URL url = null;

	ConfigHelper configHelper = new ConfigHelper(mContext);

		try {

			ConfigBean configBean3 = configHelper
					.fetchRecordsByProprtyType(userId + "_"
							+ Constants.SCHOOL_URL_KEY_INFO);
			url = new URL("https://" + configBean3.getValue()+".campus-portal.example/index.php");

			List<NameValuePair> newNameValuePairs = new ArrayList<NameValuePair>();

			newNameValuePairs.add(new BasicNameValuePair("userid", userId));
				
			newNameValuePairs.add(new BasicNameValuePair("acadid", academicId));
			newNameValuePairs.add(new BasicNameValuePair("rcpno", recptNo));

				
				newNameValuePairs.add(new BasicNameValuePair("format", "raw"));
				newNameValuePairs.add(new BasicNameValuePair("option", "com_notifint"));
				newNameValuePairs.add(new BasicNameValuePair("task", "getFeesPrintReceipt"));
				newNameValuePairs.add(new BasicNameValuePair("view", "get_student_fees_trans_parentlogin"));
			
			// Receipts for installment fees, marked "1" or "3", add type=inst; other values send
			// no type.
			if(isInstallmentWise.equalsIgnoreCase("1") || isInstallmentWise.equalsIgnoreCase("3"))
			newNameValuePairs.add(new BasicNameValuePair("type", "inst"));

			
			response = webService.callPostWebServiceForFormData(url.toString(),
					newNameValuePairs);
			
			if (response != null){
				return response;
			}
		} catch (Exception e) {
		e.printStackTrace();
		response = "";
		}
	return response;
}

// Returns the raw list of exam names for a class and academic year, or "" on failure.
public String getExamPublishName(String userId, String classdivId,
		String schoolID, String acadId) {

	
	String response = "";
	
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("applicationid", Utility.GetApplicationKey(mContext, userId));
		jsonObject.put("u_id", userId);
		jsonObject.put("class_div_id", classdivId);
		jsonObject.put("sid", schoolID);
		jsonObject.put("acadId", acadId);
		jsonObject.put("fun_name", "getExamNamesDetails");
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
		
	} catch (Exception e) {
		e.printStackTrace();
		response = "";
	}
	
	return response;
}

// Returns the school's raw visit templates, or "" on failure.
public String getVisitpurposeData(String schoolId) {
	String response = "";
	
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "getVisitTemplate");
		jsonObject.put("sid", schoolId);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
		
	} catch (Exception e) {
		e.printStackTrace();
		response = "";
	}
	return response;
	
}

// Sends a student e-mail change and returns "success" when the reply's result says so, otherwise
// the raw reply, including when it cannot be parsed.
public String studentMailId(String userId, String mailID, String type, String schooId) {
	
	String response = null;
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "studentEmailId");
		jsonObject.put("user_id", userId);
		jsonObject.put("mail_id", mailID);
		jsonObject.put("type", type);
		jsonObject.put("sid", schooId);
		
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
		JSONObject jsonObject2 = new JSONObject(response);
		
		String result = jsonObject2.getString("result");
		
		if("success".equals(result))
			return result;
		
	} catch (Exception e) {
		e.printStackTrace();
	}
	return response;
}

// Returns the school's raw social page data for the parent view, or "" on failure.
public String getFbPageData(String schoolId) {
	
	String response = "";
	
	try {
		URL url = new URL("https://app.campus-portal.example/rest/index.php/staff_list.json");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("fun_name", "getFbPageData");
		jsonObject.put("type", "parent");
		jsonObject.put("sid", schoolId);
		
		response = webService.callPostWebService(
				url.toString(), jsonObject);
		
		
	} catch (Exception e) {
		e.printStackTrace();
		response = "";
	}
	return response;
}


// Signs in with an e-mail address and stores, for each user returned, the same name and id keys as
// the OTP login. The school id comes from the reply's records object here, and entries use user_id
// and username; the raw reply is returned.
public String validateWithGmailLogin(String func_Name, String schoolName, String gcm_Id, String email) throws JSONException {
		String userId = null;
		URL url = null;
		try {
			url = new URL("https://app.campus-portal.example/rest/index.php/user_list.json");
			JSONObject jsonObject = new JSONObject();
			String applicationKey = Utility.GetApplicationKeyMainAuth(func_Name, schoolName);
			
			jsonObject.put("fun_name", func_Name);
			jsonObject.put("applicationKey", applicationKey);
			jsonObject.put("gcmid", gcm_Id);
			jsonObject.put("email", email);
			jsonObject.put("school", schoolName);

			userId = webService.callPostWebService(url.toString(), jsonObject);
			if(userId != null){
				JSONObject jsonObject5;
				
				// Parsed outside the inner try, so a reply that is not JSON throws JSONException
				// out of the method.
				jsonObject5 = new JSONObject(userId);
				try {
				
				ConfigHelper configHelper = new ConfigHelper(mContext);
				JSONObject recordJSONObject = jsonObject5
						.getJSONObject("records");
				
				String url_Key = recordJSONObject
						.getString("url_key");
				
				String sid = recordJSONObject.getString("sid");
				
				JSONArray jsonArray = jsonObject5
						.getJSONArray("userDetails");
				
			
				for (int index = 0; index < jsonArray.length(); index++) {
					
					JSONObject jsonObject3 = jsonArray
							.getJSONObject(index);
			
						try {
							if(jsonObject3 != null){
							String sch_User_Id = jsonObject3
								.getString("user_id");
							
							String oldUserName = jsonObject3
									.getString("username");
							
							// Upper-cased as in the OTP login, so keys written by either path
							// match for the same user.
							oldUserName = oldUserName.toUpperCase();
	
						ConfigBean configBean7 = new ConfigBean();
			
						configBean7.setProperty(oldUserName+"_"+Constants.USER_ID);
						configBean7.setValue(sch_User_Id);
						configBean7.setPropertyType(oldUserName+"_"+Constants.USER_ID);
						configHelper.addConfiguration(configBean7);
						
						ConfigBean configBean10 = new ConfigBean();
						configBean10.setProperty(sch_User_Id+"_"+Constants.USER_NEW_CREDINTIALS);
						configBean10.setValue(oldUserName);
						configBean10.setPropertyType(Constants.USER_NEW_CREDINTIALS);
						configHelper.addConfiguration(configBean10);
						
						ConfigBean configBean11 = new ConfigBean();
						configBean11.setProperty(oldUserName);
						configBean11.setValue(oldUserName);
						configBean11.setPropertyType(Constants.USER_CREDINTIALS);
						configHelper.addConfiguration(configBean11);
		
						ConfigBean configBean4 = new ConfigBean();
						
						configBean4.setProperty(sch_User_Id);
						configBean4.setValue(oldUserName);
						configBean4.setPropertyType(sch_User_Id);
						configHelper.addConfiguration(configBean4);
						
						ConfigBean configBean5 = new ConfigBean();
						
						configBean5.setProperty(sch_User_Id+"_"+Constants.USER_ID);
						configBean5.setValue(sch_User_Id);
						configBean5.setPropertyType(oldUserName);
						configHelper.addConfiguration(configBean5);
						
						ConfigBean configBean = new ConfigBean();
						
						configBean.setProperty(sch_User_Id+"_"+Constants.SCHOOL_URL_KEY_INFO);
						configBean.setValue(url_Key);
						configBean.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_URL_KEY_INFO);
						configHelper.addConfiguration(configBean);
						
						ConfigBean configBean12 = new ConfigBean();
						configBean12.setProperty(oldUserName+"_"+Constants.SCHOOL_AND_USERNAME);
						configBean12.setValue(schoolName);
						configBean12.setPropertyType(oldUserName+"_"+Constants.SCHOOL_AND_USERNAME);
						configHelper.addConfiguration(configBean12);
						
						ConfigBean configBean10s = new ConfigBean();
						configBean10s.setProperty(sch_User_Id+"_"+Constants.SCHOOL_AND_USERNAME);
						configBean10s.setValue(schoolName);
						configBean10s.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_AND_USERNAME);
						configHelper.addConfiguration(configBean10s);
						
						ConfigBean configBean1 = new ConfigBean();
						configBean1.setProperty(sch_User_Id+"_"+Constants.SCHOOL_ID_INFO);
						configBean1.setValue(sid);
						configBean1.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_ID_INFO);
						configHelper.addConfiguration(configBean1);
						
						configBean1 = new ConfigBean();
						configBean1.setProperty(sch_User_Id+"_"+Constants.SCHOOL_ICON_URL_KEY_INFO);
						configBean1.setValue(recordJSONObject.getString("school_icon"));
						configBean1.setPropertyType(sch_User_Id+"_"+Constants.SCHOOL_ICON_URL_KEY_INFO);
						configHelper.addConfiguration(configBean1);
						
							}
						} catch (Exception _daysValue) {
							_daysValue.printStackTrace();
						}
					}
				} catch (Exception _daysValue) {
					_daysValue.printStackTrace();
				}
		}
			
		} catch (MalformedURLException e) {
			
					e.printStackTrace();
		}

		return userId;
	}

}
