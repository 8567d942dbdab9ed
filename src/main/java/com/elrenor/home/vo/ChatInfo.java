package com.elrenor.home.vo;

/**
 * One stored chat message: when, which way (the stored check flag), text and the sender's head
 * image.
 */
public class ChatInfo {
	private String time;
	/**
	 * The direction flag is kept as an int, not a boolean.
	 */
	private int fromOrTo;
	private String content;
	private String iconFromUrl;

	public void setTime(String time) {
		this.time = time;
	}

	public void setFromOrTo(int fromOrTo) {
		this.fromOrTo = fromOrTo;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIconFromUrl(String iconFromUrl) {
		this.iconFromUrl = iconFromUrl;
	}

	/**
	 * There are no getters, so this is the only way to read the values back.
	 */
	@Override
	public String toString() {
		return "ChatInfo [time=" + time + ", fromOrTo=" + fromOrTo + ", content=" + content
				+ ", iconFromUrl=" + iconFromUrl + "]";
	}
}
