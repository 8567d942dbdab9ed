/*
 * Holds seven string values in private fields, with a getter and a setter for each. An instance is
 * built either empty or with all seven values at once.
 */
package com.elrenor.home.vo;

public class User {
	private String name;
	private String other;
	private String othername;
	private String from;
	private String to;
	private String imageurl;
	private String style;


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}

	
	public String getOther() {
		return other;
	}


	public void setOther(String other) {
		this.other = other;
	}


	public String getOthername() {
		return othername;
	}


	public void setOthername(String othername) {
		this.othername = othername;
	}


	public String getFrom() {
		return from;
	}


	public void setFrom(String from) {
		this.from = from;
	}


	public String getTo() {
		return to;
	}


	public void setTo(String to) {
		this.to = to;
	}
	
	public String getImageurl() {
		return imageurl;
	}


	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}


	public String getStyle() {
		return style;
	}


	public void setStyle(String style) {
		this.style = style;
	}


	/**
	 * Arguments are assigned in field order. Because all seven are strings, swapping two at a call
	 * site still compiles and silently stores them under the wrong names.
	 */
	public User(String name, String other, String othername, String from,
			String to, String imageurl, String style) {
		super();
		this.name = name;
		this.other = other;
		this.othername = othername;
		this.from = from;
		this.to = to;
		this.imageurl = imageurl;
		this.style = style;
	}


	/**
	 * Leaves every field null, to be filled through the setters.
	 */
	public User() {
		super();
	}


	/**
	 * String concatenation prints unset fields as the text null instead of throwing.
	 */
	@Override
	public String toString() {
		return "UserData [name=" + name + ", other=" + other + ", othername="
				+ othername + ", from=" + from + ", to=" + to + ", imageurl="
				+ imageurl + ", style=" + style + "]";
	}
	

}
