package com.elrenor.home.vo;

/**
 * One conversation in the news list: the other user, whether they are the landlord, the last
 * message, its time (ms) and the unread count.
 */
public class MyData {
	private String nickname;
	/**
	 * The unread count; zero means nothing is unread.
	 */
	private int num;
	private String icon;
	/**
	 * An int flag, not a boolean.
	 */
	private int is_master;
	private String news;
	/**
	 * Milliseconds as text, unlike the seconds in the booking log; parse it to a long before
	 * building a date.
	 */
	private String time;
	private String house_id;
	private String group_id;

	public String getNickname() {
		return nickname;
	}

	public int getNum() {
		return num;
	}

	public String getIcon() {
		return icon;
	}

	public int getIs_master() {
		return is_master;
	}

	public String getNews() {
		return news;
	}

	public String getTime() {
		return time;
	}

	public String getHouse_id() {
		return house_id;
	}

	public String getGroup_id() {
		return group_id;
	}
}
