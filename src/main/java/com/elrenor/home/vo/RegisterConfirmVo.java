package com.elrenor.home.vo;

/**
 * Request data for RegisterConfirm: nickname, md5 password twice and the token from
 * RegisterCheck.
 */
public class RegisterConfirmVo {
	private String nickname;
	private String password;
	private String repassword;
	private String registerToken;

	/**
	 * Pass the md5 hash, not the plain text, in both password fields; the token is the one
	 * RegisterGetVo returns.
	 */
	public RegisterConfirmVo(String nickname, String password, String repassword,
			String registerToken) {
		this.nickname = nickname;
		this.password = password;
		this.repassword = repassword;
		this.registerToken = registerToken;
	}
}
