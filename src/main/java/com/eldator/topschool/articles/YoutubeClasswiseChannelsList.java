/*
 * Loads the class's channels on a background AsyncTask, passing the user id and the school id that
 * Utility looks up for it, then fills the ListView and shows or hides the empty text on the main
 * thread. A tap starts ChannelVideoListClass with the user id, the tapped channel's id, the
 * incoming back-press flag and a "Channel_List" marker.
 */
package com.eldator.topschool.articles;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.services.WebServiceComunicator;
import com.eldator.topschool.R;
import com.eldator.topschool.listadapter.ClasswiseYoutubeChannelAdapter;
import com.eldator.utility.Utility;

import java.util.ArrayList;

/**
 * The video channels of the user's class ("USER_ID" extra), fetched from the server. A tap opens
 * the channel's video list (ChannelVideoListClass), whose back key brings this list back, so the
 * list closes when a channel opens.
 */
public class YoutubeClasswiseChannelsList extends AppCompatActivity {

    String userId, backPressFlag;
    ListView channelListView;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_channels_list_layout);
        setTitle("Video Channel");
        userId = getIntent().getStringExtra("USER_ID");
        // Not read here except to be handed on unchanged to the video list, so that screen sees
        // the flag this one was started with.
        backPressFlag = getIntent().getStringExtra("BACK_PRESS_FLAG");
        channelListView = (ListView) findViewById(R.id.youtube_channel_listview);
        emptyText = (TextView) findViewById(R.id.youtube_channel_empty_text);
        // The school id is looked up on the main thread before the task starts; only the server
        // call runs in the background.
        new getChannelDetails(userId, Utility.getSchoolIdDetails(this, userId)).execute();
    }

    /**
     * An inner class so onPostExecute can reach the activity's list and empty-text views directly.
     */
    private class getChannelDetails extends AsyncTask<String, Void, ArrayList<ClasswiseYoutubeChannelBean>> {

        String userId, schoolId;
        WebServiceComunicator webServiceComunicator;

        getChannelDetails(String userId, String schoolId) {
            this.userId = userId;
            this.schoolId = schoolId;
            webServiceComunicator = new WebServiceComunicator(YoutubeClasswiseChannelsList.this);
        }

        @Override
        protected ArrayList<ClasswiseYoutubeChannelBean> doInBackground(String... params) {
            return webServiceComunicator.getClassYouTubeChannelDetails(userId, schoolId);
        }

        @Override
        protected void onPostExecute(final ArrayList<ClasswiseYoutubeChannelBean> channels) {
            super.onPostExecute(channels);
            // An empty result shows the empty text and still sets an adapter, so the ListView
            // simply has no rows.
            emptyText.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
            channelListView.setAdapter(new ClasswiseYoutubeChannelAdapter(YoutubeClasswiseChannelsList.this, channels));
            channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(YoutubeClasswiseChannelsList.this, ChannelVideoListClass.class);
                    intent.putExtra("USER_ID", userId);
                    intent.putExtra("CHANNEL_ID", channels.get(position).getChannel_id());
                    intent.putExtra("BACK_PRESS_FLAG", backPressFlag);
                    intent.putExtra("flag", "Channel_List");
                    startActivity(intent);
                    // Once finished, this screen is not kept underneath; if it is started again,
                    // onCreate fetches the channels anew.
                    finish();
                }
            });
        }
    }
}
