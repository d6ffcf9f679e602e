/*
 * Emails crash reports. ACRA calls send with the collected crash data. createCrashReport combines
 * that data with user details read through ConfigHelper into a plain-text body, and MailSender
 * mails the body using the account given to the constructor. That account is both the login and
 * the sender address.
 */
package com.eldator.topschool;

import android.content.Context;

import com.eldator.constants.Constants;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.email.MailSender;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

public class ACRAReportSender implements ReportSender {

    String emailUsername;
    String emailPassword;

    MailSender mailsender;
    ConfigHelper confighelper;
    Context mContext;
    ConfigBean configbean_userId,configBean_scooolId,configbean_school,configBean_mob,configBean_username;

    String userId,schoolName,mobileNo,userName;

    public ACRAReportSender(String emailUsername, String emailPassword,Context mContext) {
        this.emailUsername = emailUsername;
        this.emailPassword = emailPassword;
        this.mContext=mContext;
    }

    /**
     * The lookups chain: the stored user id selects the school id, which selects the school name,
     * and the user id also keys the username. Results are kept in instance fields and overwritten
     * on each call, and a null value appears in the text as 'null'.
     */
    public String createCrashReport(CrashReportData report){

        //custom data

        confighelper =new ConfigHelper(mContext);
        configbean_userId=new ConfigBean();
        configbean_userId=confighelper.fetchRecordsByProprtyType(Constants.USER_ID_CRASH);
        userId=configbean_userId.getValue();

        configBean_scooolId=new ConfigBean();
        configBean_scooolId=confighelper.fetchRecordsByProprtyType(userId+"_"+Constants.SCHOOL_ID_INFO);
        String schoolId=configBean_scooolId.getValue();

        configbean_school=new ConfigBean();
        configbean_school=confighelper.fetchRecordsByProprtyType(schoolId+"_"+Constants.SCHOOL_AND_USERNAME);
        schoolName=configbean_school.getValue();

        configBean_mob=new ConfigBean();
        configBean_mob=confighelper.fetchRecordsByProprtyType(Constants.USER_MOBILE_NO);
        mobileNo=configBean_mob.getValue();

        configBean_username=new ConfigBean();
        configBean_username=confighelper.fetchRecordsByProperty(userId+"_"+Constants.USER_NEW_CREDINTIALS);
        userName=configBean_username.getValue();

        String uName="User Name : "+userName;
        String sName="School Name : "+schoolName;
        String mbNo="Mobile No : "+mobileNo;

         //device data
        String brand= report.getProperty(ReportField.BRAND);
        String model= report.getProperty(ReportField.PHONE_MODEL);
        String device="Device : "+brand+"-"+model;
        String androidVersion="Android Version :"+report.getProperty(ReportField.ANDROID_VERSION);
        String appVersion="App Version : "+report.getProperty(ReportField.APP_VERSION_CODE);

        //crash data
        String stackCustomData = report.getProperty(ReportField.STACK_TRACE);
        String str="STACK TRACE : \n"+stackCustomData;
        // Lines are joined by '\n' with the stack trace last, e.g. 'User Name : ...\nSchool Name :
        // ...\nMobile No : ...\nDevice : brand-model\n...STACK TRACE : \n<trace>'.
        String crashReport=uName+"\n"+sName+"\n"+mbNo+"\n"+device+"\n"+androidVersion+"\n"+appVersion+"\n"+str;

        return crashReport;
    }

    @Override
    public void send(CrashReportData report) throws ReportSenderException {
        // Every exception, including failures while reading the configuration, is printed and
        // swallowed. ACRA therefore never receives a ReportSenderException, and no mail is sent in
        // that case.
        try {
            String messageBody=createCrashReport(report);
            mailsender=new MailSender(emailUsername,emailPassword);
            // The recipients go as one comma-separated string.
            mailsender.sendMail("Parents App Crash Report",
                    messageBody,
                    emailUsername,
                    "crash.one@mail.example"+","+"crash.two@mail.example",
                    "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
