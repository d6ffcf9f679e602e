// Stand-in for the embedded quiz SDK's AuroScholarInputModel: what the app hands to
// AuroScholar.startAuroSDK (AuroMessageActivity.auroScholar sets all eight values). The SDK's own
// code is not in this project; the getters are the ones the stand-in screen reads.
package com.elmelia.scholr.home.data.model;

import android.app.Activity;

public class AuroScholarInputModel {
    private String mobileNumber;
    private Activity activity;
    private String studentClass;
    private String referralLink;
    private String regitrationSource;
    private String partnerSource;
    private String partnerLogoUrl;
    private String schoolName;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getStudentClass() {
        return studentClass;
    }

    public void setStudentClass(String studentClass) {
        this.studentClass = studentClass;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public void setRegitrationSource(String regitrationSource) {
        this.regitrationSource = regitrationSource;
    }

    public String getPartnerSource() {
        return partnerSource;
    }

    public void setPartnerSource(String partnerSource) {
        this.partnerSource = partnerSource;
    }

    public void setPartnerLogoUrl(String partnerLogoUrl) {
        this.partnerLogoUrl = partnerLogoUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
