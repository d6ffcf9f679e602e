/*
 * Calls WebService directly with the raw JSON bodies and URLs the app builds, and reads the raw
 * replies. The requests name fixed portal hosts, while the server field inherited from
 * SchoolServerTest gives access to issued OTP codes. The tests cover login checks, OTPs that are
 * issued and accepted once, data written by one request and read by the next, portal pages on
 * school sub-domains, and file downloads.
 */
package com.eldator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.eldator.topschool.host.SchoolServerTest;


/** The app's transport (WebService, with the server setting) against the stand-in school portal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebServiceTest extends SchoolServerTest {
    /**
     * One endpoint serves the JSON functions; most bodies select the function through their
     * fun_name field.
     */
    private static final String REST = "https://app.campus-portal.example/rest/index.php/user_list.json";
    /**
     * Built with a null context, and these calls are expected to work without one.
     */
    private final WebService webService = new WebService(null);

    /**
     * Parses the reply as a JSON object. Replies that are a bare string or an array are read
     * through callPostWebService directly.
     */
    private JSONObject post(String json) throws Exception {
        return new JSONObject(webService.callPostWebService(REST, new JSONObject(json)));
    }

    @Test
    public void loginChecksTheCredentialsAndSchool() throws Exception {
        JSONObject ok = post("{\"fun_name\":\"login_function_name\",\"applicationKey\":\"k\",\"auth_user\":\"ASHA\","
                + "\"auth_pass\":\"asha123\",\"gcmid\":\"t\",\"school\":\"Demo School\"}");
        JSONObject record = ok.getJSONArray("records").getJSONObject(0);
        assertEquals("Student", record.getString("user_type"));
        assertEquals("123", record.getString("user_id"));
        assertEquals("demo", record.getString("url_key"));
        // a failed login has no records array (the app then asks for correct credentials)
        JSONObject wrongPassword = post("{\"fun_name\":\"login_function_name\",\"applicationKey\":\"k\",\"auth_user\":\"ASHA\","
                + "\"auth_pass\":\"nope\",\"gcmid\":\"t\",\"school\":\"Demo School\"}");
        // Both a wrong password and a wrong school give records as the string false.
        assertEquals("false", wrongPassword.getString("records"));
        JSONObject wrongSchool = post("{\"fun_name\":\"login_function_name\",\"applicationKey\":\"k\",\"auth_user\":\"ASHA\","
                + "\"auth_pass\":\"asha123\",\"gcmid\":\"t\",\"school\":\"Hill View School\"}");
        assertEquals("false", wrongSchool.getString("records"));
    }

    @Test
    public void otpIsMadeKeptAndCheckedOnce() throws Exception {
        JSONObject sent = post("{\"fun_name\":\"login_user_by_otp\",\"school\":\"Demo School\",\"mobile_no\":\"9800000001\"}");
        // Issuing an OTP for the mobile lists its two accounts.
        assertEquals(2, sent.getJSONArray("records").length());
        String otp = server.otpFor("9800000001");
        String verify = "{\"fun_name\":\"varify_user_by_otp\",\"school\":\"Demo School\",\"mobile_no\":\"9800000001\",\"sid\":\"7\",\"otpValue\":\"";
        // Picks a code that differs from the issued one.
        String wrong = otp.equals("1111") ? "2222" : "1111";
        assertEquals("\"false\"", webService.callPostWebService(REST, new JSONObject(verify + wrong + "\"}")));
        JSONObject users = post(verify + otp + "\"}");
        assertEquals("demo", users.getJSONObject("records").getString("url_key"));
        assertEquals("arjun", users.getJSONArray("userDetails").getJSONObject(1).getString("user_name"));
        // Repeating the right code fails, so each code is accepted only once.
        assertEquals("\"false\"", webService.callPostWebService(REST, new JSONObject(verify + otp + "\"}")));
    }

    @Test
    public void whatTheAppSendsIsReadBackByTheNextRequest() throws Exception {
        // The new-feedback reply is a JSON array whose first element carries the new feedback_id.
        JSONObject sent = new JSONArray(webService.callPostWebService(REST, new JSONObject("{\"u_id\":\"124\",\"sid\":\"7\","
                + "\"fun_name\":\"new_reply_feedback_function\",\"date\":\"2024-02-01 10:00\",\"to_whom\":\"79\",\"subject\":\"other\","
                + "\"feedback\":\"Can Arjun join the science club?\",\"last_feed_id\":\"0\",\"reply\":\"0\",\"reply_to\":\"0\"}")))
                .getJSONObject(0);
        JSONObject threads = post("{\"u_id\":\"124\",\"sid\":\"7\",\"fun_name\":\"all_feedback_function\"}")
                .getJSONArray("feedback").getJSONObject(0);
        // Threads come grouped under key 1 of the first feedback element, and the head must be the
        // one just sent.
        JSONObject head = threads.getJSONArray("1").getJSONObject(0);
        assertEquals(sent.getString("feedback_id"), head.getString("feedback_id"));
        assertEquals("Can Arjun join the science club?", head.getString("feedback"));

        post("{\"fun_name\":\"studentEmailId\",\"user_id\":\"124\",\"mail_id\":\"arjun@mail.example\",\"type\":\"student\",\"sid\":\"7\"}");
        // A body with no fun_name, holding just user, type and school, returns the profile, which
        // must carry the email set just before.
        JSONObject profile = post("{\"u_id\":\"124\",\"type\":\"5\",\"sid\":\"7\"}").getJSONArray("records").getJSONObject(0);
        assertEquals("arjun@mail.example", profile.getString("studemail"));
    }

    @Test
    public void schoolPortalPagesAnswerOnTheSchoolsSubDomain() throws Exception {
        // Portal pages are plain GET URLs on the school's sub-domain. The raw reply is the publish
        // flag: 1 for term 1 and 0 for term 2.
        String publish = webService.callWebService(new URL("https://demo.campus-portal.example/index.php?option=com_notifint"
                + "&format=raw&task=fetch_schol_publish&user_id=123&acad=5&cdid=42&termid=1&type=1&view=prestudadmission"));
        assertEquals("1", publish);
        String notPublished = webService.callWebService(new URL("https://demo.campus-portal.example/index.php?option=com_notifint"
                + "&format=raw&task=fetch_schol_publish&user_id=123&acad=5&cdid=42&termid=2&type=1&view=prestudadmission"));
        assertEquals("0", notPublished);
        // Form-encoded POST to another school's sub-domain; the fee receipt comes back as text
        // containing the paid amount.
        String receipt = webService.callPostWebServiceForFormData("https://hillview.campus-portal.example/index.php", Arrays.asList(
                new BasicNameValuePair("userid", "201"), new BasicNameValuePair("acadid", "6"), new BasicNameValuePair("rcpno", "301"),
                new BasicNameValuePair("format", "raw"), new BasicNameValuePair("option", "com_notifint"),
                new BasicNameValuePair("task", "getFeesPrintReceipt"), new BasicNameValuePair("type", "inst")));
        assertTrue(receipt, receipt.contains("8000 paid on 2024-05-10"));
    }

    @Test
    public void imagesAndAttachmentsAreServed() throws Exception {
        // The returned stream belongs to the caller, which closes it.
        InputStream logo = webService.callImageWebService(new URL("http://demo.portal.example/components/com_notifint/images/logo.jpg"));
        assertNotNull(logo);
        logo.close();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "attachments");
        // getAttachments writes the download under the given directory and file name and returns
        // true on success.
        assertTrue(webService.getAttachments("https://files.schoolfiles.example/attachments/fractions.pdf", dir.getPath(), "f.pdf"));
        // ISO-8859-1 maps each byte to one char, so bytes that are not valid UTF-8 later in the
        // file cannot disturb the %PDF check.
        assertTrue(new String(Files.readAllBytes(new File(dir, "f.pdf").toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
