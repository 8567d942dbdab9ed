/*
 * Mutable holder for seven text values of one conversation, each with a plain getter and setter;
 * toString joins them all into one line.
 */
package com.elrenor.home.vo;

/**
 * One stored chat conversation (HuanxinData): who, last message body, time, read flag and head
 * image.
 */
public class MyNewsVo {
	private String id;
	private String name;
	private String usname;
	private String body;
	private String time;
	/**
	 * The read flag is a String, not a boolean, so callers must compare it as text.
	 */
	private String check;
	private String imgurl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUsname() {
		return usname;
	}

	public void setUsname(String usname) {
		this.usname = usname;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCheck() {
		return check;
	}

	public void setCheck(String check) {
		this.check = check;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	/**
	 * Fields never set show as the text null, e.g. a record with only id 7 set prints id=7,
	 * name=null and so on.
	 */
	@Override
	public String toString() {
		return "MyNewsVo [id=" + id + ", name=" + name + ", usname=" + usname + ", body=" + body
				+ ", time=" + time + ", check=" + check + ", imgurl=" + imgurl + "]";
	}
}
