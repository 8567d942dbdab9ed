package com.elrenor.home.vo;

import com.elrenor.network.model.LoginData;

/**
 * A login reply as a whole: code, message and the logged-in user's data.
 */
public class LoginVo {
	private String code;
	private String erro;
	/**
	 * Null if the reply has no data object; check code first.
	 */
	private LoginData data;

	public String getCode() {
		return code;
	}

	public LoginData getData() {
		return data;
	}
}
