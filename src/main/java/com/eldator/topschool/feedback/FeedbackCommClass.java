/*
 * Shows one feedback conversation and sends replies to it. onCreate rebuilds the opening message
 * from intent extras, loads its reply chain from the local database through
 * FeedbackDBHelper.fetchIndividualThread, puts the opening message at index 0 and binds the list.
 * The send button starts sendFeedbackToServer. Its onPreExecute reads activity fields, its
 * doInBackground posts through WebServiceComunicator, and on a non-null response onPostExecute
 * reloads the chain and rebinds a new adapter. The task reads feedbackThread, feedbackId and
 * feedback_to, so onCreate must fill them first.
 */
package com.eldator.topschool.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.constants.Constants;
import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.utility.Utility;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class FeedbackCommClass extends AppCompatActivity {

	private ListView feedbackCommList;
	ImageButton sendButton;
	EditText feedbackMessageEdittext;
	/**
	 * Index 0 holds the opening message and later entries hold replies in chain order; the send
	 * handler replies to the last entry.
	 */
	ArrayList<FeedbackBean> feedbackThread;
	FeedbackBean feedbackBean;
	FeedbackSubthreadListAdapter feedbackAdapter;
	FeedbackDBHelper feedbackHelper;
	/**
	 * Copies of the intent extras, kept so the header bean can be rebuilt after each send.
	 */
	String userId, feedbackId, feedback_message, feedback_date,
			feedback_to, feedback_sub, staffId = null,
			feedback_senderId;
	Animation rotateAnimation;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_conversation_screen);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle("Feedback Chat");
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
		feedbackCommList = (ListView) findViewById(R.id.feedback_conversation_listview);
		sendButton = (ImageButton) findViewById(R.id.send_feedback_button);
		feedbackMessageEdittext = (EditText) findViewById(R.id.send_feedback_edittext);
		feedbackHelper = new FeedbackDBHelper(getApplicationContext());
		rotateAnimation = Utility.getAnimation(getApplicationContext());

		Intent intent = getIntent();
		if (intent != null) {
			userId = intent.getStringExtra("UserId");
			feedbackId = intent.getStringExtra("Feedback_Id");
			feedback_message = intent.getStringExtra("Feedback_Message");
			feedback_date = intent.getStringExtra("Feedback_Date");
			feedback_to = intent.getStringExtra("Feedback_To");
			feedback_sub = intent.getStringExtra("Feedback_Sub");
			staffId = intent.getStringExtra("Feedback_Staff");
			feedback_senderId = intent.getStringExtra("Feedback_SenderId");
			// The header bean comes from the extras, not the database, so only the six fields set
			// here are filled.
			feedbackBean = new FeedbackBean();
			feedbackBean.setFeedback_id(feedbackId);
			feedbackBean.setFeedback_feedback_message(feedback_message);
			feedbackBean.setFeedback_createdDate(feedback_date);
			feedbackBean.setFeedback_feedback_to(feedback_to);
			feedbackBean.setFeedback_user_id(feedback_senderId);
			feedbackBean.setFeedback_subject(feedback_sub);
		}
		// "1" is matched against feedback_reply; the chain is followed starting from replies to
		// this feedbackId.
		feedbackThread = feedbackHelper.fetchIndividualThread(feedbackId, "1");
		if (feedbackThread != null) {
			// Inserting the header first means the list shows at least one item even when there
			// are no replies.
			feedbackThread.add(0, feedbackBean);
			feedbackAdapter = new FeedbackSubthreadListAdapter(
					getApplicationContext(), feedbackThread, userId);
			feedbackCommList.setAdapter(feedbackAdapter);
		}
		sendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button spins until the text is found empty or a non-null server response
				// arrives.
				v.startAnimation(rotateAnimation);
				// The last bean in the list is the message being answered; if the thread fetch
				// returned null, there is no bean and nothing is sent.
				FeedbackBean bean = feedbackThread == null ? null : feedbackThread
						.get(feedbackThread.size() - 1);
				if (bean != null) {
					// Only a completely empty field cancels; text of a single space is still sent.
					if (feedbackMessageEdittext == null || feedbackMessageEdittext.getText().toString().equals("")) {
						v.clearAnimation();
					} else {
						// The reply targets the newest message; for a thread [10, 11, 12] the last
						// bean has id 12, which becomes replyTo.
						new sendFeedbackToServer(userId,feedbackMessageEdittext.getText().toString(), bean, v, feedback_senderId)
								.execute();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								feedbackMessageEdittext.getWindowToken(), 0);
					}
				} else {
					v.clearAnimation();
				}
			}

		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any menu item, including the Up arrow, closes the screen.
		finish();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground runs off it, so the
	 * view and field reads are kept out of doInBackground.
	 */
	private class sendFeedbackToServer extends AsyncTask<String, Void, String> {

		WebServiceComunicator WBSCommunicator;
		ProgressDialog dialog;
		String userid, date, totext, subject, replyTo, message, message1, reply,
				last_feedbackId, schoolId, senderId;
		FeedbackBean feedbackBean, subfeedbackBean;
		String response;
		View v;

		public sendFeedbackToServer(String userId, String message,
				FeedbackBean bean, View v, String senderId) {
			this.userid = userId;
			this.message = message;
			this.feedbackBean = bean;
			this.v = v;
			this.senderId = senderId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			schoolId = Utility.getSchoolIdDetails(
					getApplicationContext(), userid);
			// The recipient is taken from the activity's extra, not from the bean being answered.
			totext = feedback_to;
			subject = feedbackBean.getFeedback_subject();
			// Reply flag "1" matches the replyRoot used when loading threads; replyTo and
			// last_feedbackId both get the answered message's id.
			reply = "1";
			replyTo = feedbackBean.getFeedback_id();
			last_feedbackId = feedbackBean.getFeedback_id();
			date = Utility.getFeedbackDateTime();
			// Java-style escaping is applied before sending, so a newline becomes a backslash
			// followed by n and a double quote becomes a backslash followed by a quote.
			message1 = StringEscapeUtils.escapeJava(message);
			subfeedbackBean = new FeedbackBean();
			WBSCommunicator = new WebServiceComunicator(
					getApplicationContext());
		}

		@Override
		protected String doInBackground(String... params) {
			// The result goes into the response field; doInBackground returns null, so
			// onPostExecute checks response rather than its parameter.
			response = WBSCommunicator
					.sendNewfeedbackToServer(userid, schoolId, date, totext,
							subject, message1, reply, replyTo, last_feedbackId,
							senderId);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// On a null response the animation keeps running and the typed text stays in the
			// field.
			if (response != null) {
				v.clearAnimation();
				feedbackMessageEdittext.setText("");
				// The list is refreshed from the local database, not from the server response.
				feedbackThread = feedbackHelper.fetchIndividualThread(
						feedbackId, "1");
				feedbackBean = new FeedbackBean();
				feedbackBean.setFeedback_id(feedbackId);
				feedbackBean.setFeedback_feedback_message(feedback_message);
				feedbackBean.setFeedback_createdDate(feedback_date);
				feedbackBean.setFeedback_feedback_to(feedback_to);
				if (feedbackThread != null) {
					feedbackThread.add(0, feedbackBean);
					// A new adapter is built from the reloaded list on every refresh.
					feedbackAdapter = new FeedbackSubthreadListAdapter(
							getApplicationContext(), feedbackThread, userid);
					feedbackCommList.setAdapter(feedbackAdapter);
					feedbackAdapter.notifyDataSetChanged();
				}
			}
		}
	}

}
