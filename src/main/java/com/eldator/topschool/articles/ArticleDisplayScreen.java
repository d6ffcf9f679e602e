/*
 * Opens the article link passed by the article list in a JavaScript-enabled WebView and returns to
 * the list on back.
 */
package com.eldator.topschool.articles;

import com.eldator.services.WebService;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;

public class ArticleDisplayScreen extends AppCompatActivity{
	private WebView mWebView;
	private String articleTitle;
	private String articleLink;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_details_screen_layout);
		// Must run before initilization, which loads articleLink into the WebView; reversed, the
		// link would still be null.
		getIntentData();
		initilization();
	}
	public void getIntentData()
	{
		Intent intent = getIntent();
		// The title is read alongside the link, while the action bar title is fixed to "Article"
		// below.
		articleTitle = intent.getStringExtra("ARTICLE_TITLE");
		articleLink = intent.getStringExtra("ARTICLE_LINK");
	}
	public void initilization()
	{
		setTitle("Article");
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
		mWebView=(WebView)findViewById(R.id.article_display_webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
	    // The link is passed through WebService.serverUrl, and the string it returns is what the
	    // WebView loads.
	    mWebView.loadUrl(WebService.serverUrl(articleLink));
		
	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Returns to the existing article list after finishing, without creating a new list instance.
		startActivity(new Intent(this,ArticleMainScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

}
