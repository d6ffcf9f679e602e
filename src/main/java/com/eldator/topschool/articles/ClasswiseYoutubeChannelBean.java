/*
 * Holds one channel given to a class as plain strings; YoutubeClasswiseChannelsList shows a list
 * of these and hands the tapped entry's channel_id to the video list as the CHANNEL_ID extra.
 */
package com.eldator.topschool.articles;

/**
 * A video channel given to a class.
 */
public class ClasswiseYoutubeChannelBean {

	private String id;
	private String class_div;
	private String channel_id;
	private String channel_name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getClass_div() {
		return class_div;
	}

	public void setClass_div(String class_div) {
		this.class_div = class_div;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}
}
