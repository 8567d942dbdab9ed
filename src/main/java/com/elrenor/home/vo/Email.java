package com.elrenor.home.vo;

/**
 * Reply of the company e-mail and booking requests: only the code and the message are read.
 */
public class Email {
	private String code;
	private String erro;

	public String getCode() {
		return code;
	}

	public String getErro() {
		return erro;
	}

	/**
	 * Request data for CompanyApprove: the code received by e-mail.
	 */
	public static class CompanyApprove {
		/**
		 * This is the code received by e-mail, sent under the same key that the reply uses for its
		 * status.
		 */
		private String code;

		public CompanyApprove(String code) {
			this.code = code;
		}
	}
}
