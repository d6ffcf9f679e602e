/*
 * Shows the privacy policy page in a WebView that has JavaScript turned on. The page address goes
 * through WebService.serverUrl first, and any action-bar item, the up arrow included, closes the
 * screen.
 */
package com.eldator.topschool.menu;

import com.eldator.services.WebService;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.topschool.R;

@SuppressWarnings("deprecation")
public class PrivacyPolicyActivity extends AppCompatActivity {

WebView privacy_PolicyWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The Theme-taking getColor overload exists only from API 23, so older devices keep
            // the default bar colour.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ButtonBackground, null)));
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle("Privacy Policy");

        privacy_PolicyWebView = (WebView)findViewById(R.id.privacy_policyWebView);
        privacy_PolicyWebView.getSettings().setJavaScriptEnabled(true);

        // The address is passed through WebService.serverUrl before loading, not loaded exactly as
        // written.
        privacy_PolicyWebView.loadUrl(WebService.serverUrl("https://school-app.example/privacy-policyph.html"));

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes for any item selected, not only the up arrow.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
