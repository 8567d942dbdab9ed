package com.elrenor.home.vo;

/**
 * Request data for RegisterCheck: phone number, SMS code and agreement to the terms.
 */
public class RegisterUpdateVo {
	private String account;
	private String vcode;
	/**
	 * Sent as a JSON boolean, unlike the string fields around it.
	 */
	private boolean agree;

	public RegisterUpdateVo(String account, String vcode, boolean agree) {
		this.account = account;
		this.vcode = vcode;
		this.agree = agree;
	}
}
