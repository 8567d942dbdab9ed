package com.elrenor.home.vo;

/**
 * Reply of RegisterCheck: the token that lets the second register step go on.
 */
public class RegisterGetVo {
	private String code;
	private String erro;
	/**
	 * Public with no getter, so read it directly; null if the reply has no data object.
	 */
	public Data data;

	public String getCode() {
		return code;
	}

	public String getErro() {
		return erro;
	}

	public static class Data {
		private String registerToken;

		public String getRegisterToken() {
			return registerToken;
		}
	}
}
