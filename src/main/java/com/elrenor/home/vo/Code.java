package com.elrenor.home.vo;

/**
 * Request data holding a verification code, sent as {"code": ...}.
 */
public class Code {
	/**
	 * The field name is the JSON key, so renaming it changes the request.
	 */
	private String code;

	public void setCode(String code) {
		this.code = code;
	}
}
