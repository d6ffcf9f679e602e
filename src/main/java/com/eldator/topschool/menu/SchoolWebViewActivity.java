package com.eldator.topschool.menu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.constants.Constants;
import com.eldator.services.WebService;
import com.eldator.topschool.R;
import com.eldator.topschool.configuration.ConfigHelper;

/**
 * Base of the screens that show one school-portal page in a WebView. Each screen names its page
 * in pageUrl(); the address is opened through WebService.serverUrl. The user comes in the
 * "USER_ID" extra. Back steps back through the page history before it closes the screen.
 */
public abstract class SchoolWebViewActivity extends AppCompatActivity {

    protected WebView webView;
    protected String userId;

    /** The page to show, or null to show none. */
    protected abstract String pageUrl();

    /** The action-bar title. */
    protected abstract String screenTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_web_view_layout);
        // This may be null or "". schoolPage then uses the common portal and sends no uid.
        userId = getIntent().getStringExtra("USER_ID");
        setTitle(screenTitle());
        // The theme may give no action bar. Styling is then skipped, and setTitle above still
        // applies.
        if (getSupportActionBar() != null) {
            // Color.parseColor throws on a string it cannot read, so ACTIONBAR_BACKGROUND must be
            // a valid color.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.school_web_progress);
        webView = (WebView) findViewById(R.id.school_web_view);
        // Script and DOM storage are on for every subclass's page alike.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The progress bar hides on the first finished page and never shows again for later
        // navigation in this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        // pageUrl runs after userId is set, since schoolPage reads it.
        String url = pageUrl();
        // A null page leaves the view blank, and with nothing loaded the progress bar never hides.
        if (url != null) {
            webView.loadUrl(WebService.serverUrl(url));
        }
    }

    /**
     * The page of the user's school portal: "https://<school URL key>.schoolportal.example/<page>"
     * with "?uid=<user id>" when a user is given. The key is the user's SCHOOL_URL_KEY_INFO config
     * row; without a user or key the common "www" portal is used.
     */
    protected String schoolPage(String page) {
        // Both null and "" count as no user.
        if (TextUtils.isEmpty(userId)) {
            return "https://www.schoolportal.example/" + page;
        }
        // The config key is per user, e.g. user "42" reads "42_" followed by SCHOOL_URL_KEY_INFO.
        String urlKey = new ConfigHelper(this).fetchRecordsByProprtyType(userId + "_" + Constants.SCHOOL_URL_KEY_INFO).getValue();
        return "https://" + (urlKey == null ? "www" : urlKey) + ".schoolportal.example/" + page + "?uid=" + userId;
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only when nothing is left to go
        // back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen at once, without stepping back through page history.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
