package com.elrenor.home.vo;

/**
 * Request data for EmailSend: the address to verify.
 */
public class EmailVo {
	/**
	 * Sent under the key email; no format check is made here.
	 */
	private String email;

	public EmailVo(String email) {
		this.email = email;
	}
}
