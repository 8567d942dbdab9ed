package com.elrenor.home.vo;

/**
 * Reply of SendCode: only the code and the message are read (its data, a list, is skipped).
 */
public class RegisterVo {
	/**
	 * With no data field here, the reply's data list is skipped when parsing.
	 */
	private String code;
	private String erro;

	public String getCode() {
		return code;
	}

	public String getErro() {
		return erro;
	}
}
