package com.elrenor.home.vo;

/**
 * Reply of UpdatePassword, with its request data.
 */
public class UpdatePasswordVo {
	private String code;
	private String erro;

	public String getCode() {
		return code;
	}

	public String getErro() {
		return erro;
	}

	/**
	 * The old password and the new one twice, all md5.
	 */
	public static class Data {
		private String password;
		private String npassword;
		private String rnpassword;

		/**
		 * The argument order is old, new, repeat; pass md5 hashes, not plain text.
		 */
		public Data(String password, String npassword, String rnpassword) {
			this.password = password;
			this.npassword = npassword;
			this.rnpassword = rnpassword;
		}
	}
}
