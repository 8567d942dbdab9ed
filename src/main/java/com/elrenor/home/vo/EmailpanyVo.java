package com.elrenor.home.vo;

/**
 * Request data for SendCompanyEmail: the company address the code goes to.
 */
public class EmailpanyVo {
	/**
	 * The field name is the JSON key; set it before the request is built.
	 */
	private String email;

	public void setEmail(String email) {
		this.email = email;
	}
}
