/*
 * Lists articles fetched from the server four at a time and loads further pages on scroll.
 * getArticleDetailsFromServer loads page 1 into articleList behind a modal spinner;
 * getNextArticleDetails appends the next page and rebuilds the adapter. The loadMore flag keeps
 * these tasks from overlapping: it is true while a request runs and false afterwards, and the
 * scroll listener only starts a page load while it is false. Tapping an item opens
 * ArticleDisplayScreen with its title and link; back navigation goes to the login screen or to
 * Main depending on the launching extra.
 */
package com.eldator.topschool.articles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.listadapter.ArticleListAdapter;
import com.eldator.topschool.menu.LogInScreen;

import java.util.ArrayList;

public class ArticleMainScreen extends AppCompatActivity {
	private String backPressEvent="";
	private ListView articleListView;
	String userId;
	ArrayList<ArticleBean> articleList;
	/**
	 * Index just past the last visible row, refreshed on every scroll callback and used to restore
	 * the list position after an adapter is replaced.
	 */
	int lastInScreen=0;
	/**
	 * Starts true so that scroll callbacks firing before the first page arrives do not start a
	 * second load.
	 */
	boolean loadMore=true;
	ProgressBar progressBar;
	SwipeRefreshLayout mSwipeRefreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_display_layout);
		setTitle("Articles");
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
		articleListView=(ListView)findViewById(R.id.article_main_listview);
		progressBar = (ProgressBar)findViewById(R.id.progress_articles);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
		Intent intent = getIntent();
		// Null when the extra is absent; onBackPressed calls equals on the literal, so null simply
		// takes the Main branch.
		backPressEvent=intent.getStringExtra("BACK_PRESS_FLAG");
		userId=intent.getStringExtra("USER_ID");
		new getArticleDetailsFromServer().execute();
		articleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int pos,
					long arg3) {
				ArticleBean bean=(ArticleBean)arg0.getItemAtPosition(pos);
				if(bean!=null)
				{
					Intent intent= new Intent(ArticleMainScreen.this, ArticleDisplayScreen.class);
					intent.putExtra("ARTICLE_TITLE", bean.getArticleTitle());
					intent.putExtra("ARTICLE_LINK", bean.getArticleLink());
					ArticleMainScreen.this.startActivity(intent);
				}
			}
		});
		articleListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			// Starts at 0, so the first page load fires once the top visible row moves past row 0;
			// each later load needs the top row to move past the row that triggered the previous
			// one.
			int mLastFirstVisibleItem;
			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {

				lastInScreen = firstVisibleItem + visibleItemCount;
				int currentFirstVisibleItem = firstVisibleItem;
				// load the next page when scrolling down and no load is running
				if (mLastFirstVisibleItem  < currentFirstVisibleItem&&!loadMore) {
					new getNextArticleDetails(progressBar).execute();
					mLastFirstVisibleItem  = currentFirstVisibleItem;
				}
			}
		});
		mSwipeRefreshLayout.setOnRefreshListener(
				new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						refreshContent();
					}
				}
				);
	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		if("FROM_LOGINSCREEN".equals(backPressEvent))
		{
			startActivity(new Intent(ArticleMainScreen.this,LogInScreen.class));
		}
		else
		{
			Intent intent = new Intent(this,Main.class);
			intent.putExtra("USER_ID", userId);
			startActivity(intent);
		}
	}
	public class getNextArticleDetails extends AsyncTask<String,Void,String>
	{
		ProgressDialog dialog;
		ProgressBar progressBar;
		/**
		 * Page size sent to the server; the page arithmetic in onPreExecute divides by 4 and has
		 * to change together with it.
		 */
		String count="4";
		String page;
		ArrayList<ArticleBean> nextArticlesList;
		WebServiceComunicator webCommunicator;

		public getNextArticleDetails(ProgressBar progressBar)
		{
			this.progressBar = progressBar;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			webCommunicator = new WebServiceComunicator(getApplicationContext());
			progressBar.setVisibility(View.VISIBLE);
			loadMore= true;
			if(articleList!=null && articleList.size()!=0)
			{
				// Page number follows from the count already loaded, e.g. 8 articles gives page
				// 8/4+1 = 3; a short last page counts as a whole page, so it is not requested again.
				page = String.valueOf(((articleList.size()+3)/4)+1);
			}
			else
			{
				page="1";
			}

		}

		@Override
		protected String doInBackground(String... params) {
			nextArticlesList = webCommunicator.getArticleDetails(count, page);
			return null;
		}

		@Override
		protected void onPostExecute(String feedsData) {
			super.onPostExecute(feedsData);
			try
			{
				// A null articleList or null result throws here and lands in the catch, which
				// skips hiding the bar and clearing loadMore.
				articleList.addAll(nextArticlesList);
				if(articleList != null && articleList.size()!=0)
				{
					ArticleListAdapter adapter = new ArticleListAdapter(getApplicationContext(),articleList);
					articleListView.setAdapter(adapter);
					// The adapter is rebuilt over the whole list, so the view is moved back to
					// just past the rows the user had on screen.
					articleListView.setSelection(lastInScreen+1);
				}
				progressBar.setVisibility(View.GONE);
				loadMore=false;
			}catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	private class getArticleDetailsFromServer extends AsyncTask<String,Void,String>
	{
		WebServiceComunicator webCommunicator;
		ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog=new ProgressDialog(ArticleMainScreen.this);
			dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			// Set after show() because the progress dialog builds its default content when first
			// shown, which would replace a layout set earlier.
			dialog.setContentView(R.layout.dialog_spinner_layout);
			webCommunicator = new WebServiceComunicator(getApplicationContext());
		}

		@Override
		protected String doInBackground(String... params) {

			articleList = webCommunicator.getArticleDetails("4","1");
			return null;
		}
		@Override
		protected void onPostExecute(String articleData)
		{
			super.onPostExecute(articleData);
			// The activity may be gone when the request finishes; touching its dialog and list is
			// then skipped.
			if (isDestroyed()) return;
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			// Cleared even when the server returned null, which re-enables scroll paging.
			loadMore = false;
			if(articleList != null)
			{
				ArticleListAdapter adapter = new ArticleListAdapter(getApplicationContext(),articleList);
				articleListView.setAdapter(adapter);
				articleListView.setSelection(lastInScreen-2);
			}
		}
	}
	private void refreshContent()
	{
		// Only stops the pull-to-refresh spinner after one second; the article list is not
		// reloaded. The Handler posts to the thread that created it, here the main thread.
		new Handler().postDelayed(
				new Runnable() {
					@Override
					public void run() {
						mSwipeRefreshLayout.setRefreshing(false);
					}
				}, 1000);
	}
}
