/*
 * Logs the Main activity's user out fully when a confirmation dialog's button is pressed. It
 * deletes the user's stored configuration, student and notification records and resets the OTP
 * screen flag. It then opens the login screen, closes Main, signs out of Google and reports the
 * logout to the server in the background. Main supplies the user id, the sign-out client and the
 * field that receives the push-id record.
 */
package com.eldator.topschool;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.Toast;

import com.eldator.constants.Constants;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.configuration.StudentDBHelper;
import com.eldator.topschool.menu.LogInScreen;
import com.eldator.topschool.notification.NotificationDBHelper;
import com.eldator.utility.Utility;

class LogoutListener implements DialogInterface.OnClickListener {

    /**
     * Host activity: its userId selects the records to delete, and its configBean field is
     * overwritten with the push-id record before the server call.
     */
    final Main activity;

    final String userName;

    final CheckBox mediaDeleteCheckbox;

    LogoutListener(Main main, String userName, CheckBox mediaDeleteCheckbox) {
        activity = main;
        this.userName = userName;
        this.mediaDeleteCheckbox = mediaDeleteCheckbox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigHelper configdb = new ConfigHelper(activity.getApplicationContext());
        try {
            StudentDBHelper helper = new StudentDBHelper(activity);
            // Records are keyed either by this name or by the user id, so the name is looked up
            // again from the id.
            String userName = Utility.getUserNameFromUserid(activity.getApplicationContext(),
                activity.userId);
            // Any exception inside this try skips the remaining deletions. The toast, the redirect
            // and the server call below still run.
            configdb.deleteRecord((configdb.fetchRecordsByProperty(userName)).getProperty());
            helper.deletStudentDetails(activity.userId);
            configdb.deleteRecordByPropertyTyape(userName + "_" + Constants.SCHOOL_AND_USERNAME);
            configdb.deleteRecordByPropertyTyape(activity.userId + "_" + Constants.GALLERY_INFO);
            configdb.deleteRecordByPropertyTyape(activity.userId + "_" + Constants.ALBUM_DETAILS);
            configdb.deleteRecordByPropertyTyape(
                activity.userId + "_" + Constants.PAID_FEES_DETAILS);
            configdb.deleteRecordByPropertyTyape(userName);
            configdb.deleteUserDetails(userName);
            NotificationDBHelper notifyDbhelper = new NotificationDBHelper(
                activity.getApplicationContext());
            notifyDbhelper.deleteAllNotificationsOnLogout(activity.userId);
            ConfigBean displayOtpScreenBean = new ConfigBean();
            displayOtpScreenBean.setProperty(Constants.DISPLAY_OTP_SCREEN);
            displayOtpScreenBean.setValue("false");
            displayOtpScreenBean.setPropertyType(Constants.DISPLAY_OTP_SCREEN);
            // Stores DISPLAY_OTP_SCREEN with the value "false", using that constant as both
            // property and type.
            configdb.addConfiguration(displayOtpScreenBean);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Toast.makeText(activity.getApplicationContext(), "Logout Successful", Toast.LENGTH_SHORT)
            .show();
        if (mediaDeleteCheckbox.isChecked()) {
            String path = Environment.getExternalStorageDirectory().toString();

        }
        activity.configBean = new ConfigBean();
        // Read after the deletions. Its value is the push id sent with the user id below.
        activity.configBean = configdb.fetchRecordsByProprtyType(Constants.GCM_ID_DETAILS);

        Intent gotologin = new Intent(activity.getApplicationContext(), LogInScreen.class);
        // CLEAR_TOP removes activities above an existing login screen, so Back cannot return to
        // the logged-out screens.
        gotologin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gotologin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(gotologin);
        activity.finish();
        activity.signOut();
        // sendLogoutdetails is an inner class of Main, so it is created through the host instance.
        Main.sendLogoutdetails sendGCMdetails = activity.new sendLogoutdetails(activity.userId,
            activity.configBean.getValue());
        sendGCMdetails.execute();

    }
}
