/*
 * Shows a channel's videos straight from a JSONArray, building each row in code rather than
 * inflating a layout: a fixed-size thumbnail loaded by Glide beside a title that takes the
 * remaining width. Each bound row gets a click listener that opens the video's watch page through
 * an ACTION_VIEW intent. The item count follows the array's length, so the array must not change
 * without the adapter being notified.
 */
package com.eldator.topschool.articles;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldator.services.WebService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The videos of a channel ("youtube_videos" items: "videoId", "title", "thumbnail"); a tap
 * opens the video.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.VideoHolder> {

	private final Context context;
	private final JSONArray videos;

	public RecyclerViewAdapter(Context context, JSONArray videos) {
		this.context = context;
		this.videos = videos;
	}

	@NonNull
	@Override
	public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LinearLayout row = new LinearLayout(context);
		row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(16, 16, 16, 16);
		ImageView thumbnail = new ImageView(context);
		thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// 240 × 135 is a 16:9 box; these sizes and the paddings are raw pixels, not dp, so they
		// look smaller on denser screens.
		row.addView(thumbnail, new LinearLayout.LayoutParams(240, 135));
		TextView title = new TextView(context);
		title.setPadding(24, 0, 0, 0);
		// Width 0 with weight 1 makes the title fill whatever width the thumbnail and padding
		// leave.
		row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return new VideoHolder(row, thumbnail, title);
	}

	@Override
	public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
		final JSONObject video = videos.optJSONObject(position);
		holder.title.setText(video.optString("title"));
		// The thumbnail address passes through WebService.serverUrl, the same mapping the network
		// module and storeFile apply to server addresses.
		Glide.with(context).load(WebService.serverUrl(video.optString("thumbnail"))).into(holder.thumbnail);
		holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.youtube.com/watch?v=" + video.optString("videoId")))));
	}

	@Override
	public int getItemCount() {
		return videos.length();
	}

	static class VideoHolder extends RecyclerView.ViewHolder {
		final ImageView thumbnail;
		final TextView title;

		VideoHolder(LinearLayout row, ImageView thumbnail, TextView title) {
			super(row);
			this.thumbnail = thumbnail;
			this.title = title;
		}
	}
}
