/*
 * Click handler that opens Library_webView for the dashboard's user. It reads DashBoard.userId at
 * click time and passes it as USER_ID.
 */
package com.eldator.topschool.menu;

import android.content.Intent;
import android.view.View;

class LibraryClickListener implements View.OnClickListener {

    final DashBoard dashBoard;

    LibraryClickListener(DashBoard dashboard) {
        super();
        dashBoard = dashboard;
    }

    @Override
    public void onClick(View view) {
        Intent libWebViewIntent = new Intent(dashBoard.getActivity(), Library_webView.class);
        libWebViewIntent.putExtra("USER_ID", dashBoard.userId);
        dashBoard.startActivity(libWebViewIntent);
    }
}
