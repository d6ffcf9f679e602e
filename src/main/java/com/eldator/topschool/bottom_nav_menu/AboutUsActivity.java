package com.eldator.topschool.bottom_nav_menu;

import com.eldator.constants.Constants;
import com.eldator.topschool.configuration.ConfigBean;
import com.eldator.topschool.configuration.ConfigHelper;
import com.eldator.topschool.menu.SchoolWebViewActivity;

/**
 * The about page of one school of the account list, whose row passes the school's id in the
 * "school_id" extra. The school's portal is that of a saved user of the school: the user whose
 * "<userId>_SCHOOL_ID_INFO" config row holds the id.
 */
public class AboutUsActivity extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // Rows are named "<userId>_" plus SCHOOL_ID_INFO. Stripping the suffix from "17_" plus
        // SCHOOL_ID_INFO gives "17".
        String schoolIdRow = "_" + Constants.SCHOOL_ID_INFO;
        for (ConfigBean configBean : new ConfigHelper(this).fetPropertyFromvalue(getIntent().getStringExtra("school_id"))) {
            String property = configBean.getProperty();
            if (property != null && property.endsWith(schoolIdRow)) {
                userId = property.substring(0, property.length() - schoolIdRow.length());
                // The first matching row is taken. Any saved user of the school serves for its
                // page.
                break;
            }
        }
        return schoolPage("about_us");
    }

    @Override
    protected String screenTitle() {
        return "About Us";
    }
}
