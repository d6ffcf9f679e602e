package com.eldator.topschool.fees;

import com.eldator.topschool.menu.SchoolWebViewActivity;

/**
 * The online fee payment page; the caller builds its address (with the Base64 academic year and
 * user id) and passes it in the "FEES_URL" extra.
 */
public class PayFeesOnline extends SchoolWebViewActivity {

    @Override
    protected String pageUrl() {
        // Null when the extra is missing. The base activity then gets null as the page address.
        return getIntent().getStringExtra("FEES_URL");
    }

    @Override
    protected String screenTitle() {
        return "Pay Fees Online";
    }
}
