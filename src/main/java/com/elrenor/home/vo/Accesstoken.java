package com.elrenor.home.vo;

/**
 * Reply of the old booking request (SetBookRequest): the message to show and, when the server
 * issues one, a fresh access token.
 */
public class Accesstoken {
	/**
	 * Field names are the reply's JSON keys, spelling included.
	 */
	private String code;
	private String erro;
	private String accesstoken;

	public String getErro() {
		return erro;
	}

	public String getAccesstoken() {
		return accesstoken;
	}
}
