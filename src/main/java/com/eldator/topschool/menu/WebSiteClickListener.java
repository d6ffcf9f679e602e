/*
 * Click handler that opens WebSiteView for the dashboard's user. It reads DashBoard.userId at
 * click time and passes it as USER_ID.
 */
package com.eldator.topschool.menu;

import android.content.Intent;
import android.view.View;

class WebSiteClickListener implements View.OnClickListener {

    final DashBoard dashBoard;

    WebSiteClickListener(DashBoard dashboard) {
        super();
        dashBoard = dashboard;
    }

    @Override
    public void onClick(View view) {
        Intent websiteIntent = new Intent(dashBoard.getActivity(), WebSiteView.class);
        websiteIntent.putExtra("USER_ID", dashBoard.userId);
        dashBoard.startActivity(websiteIntent);
    }
}
