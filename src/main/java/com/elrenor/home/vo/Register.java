package com.elrenor.home.vo;

/**
 * Request data for SendCode: the phone number and what the code is for ("register").
 */
public class Register {
	private String mobile;
	/**
	 * Tells the server what the code is for, for example "register".
	 */
	private String type;

	public Register(String mobile, String type) {
		this.mobile = mobile;
		this.type = type;
	}
}
