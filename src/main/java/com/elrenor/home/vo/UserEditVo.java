/*
 * Request holder whose nested User fixes seven text values at construction; it has no setters or
 * getters.
 */
package com.elrenor.home.vo;

/**
 * Holder of the UserEdit request data.
 */
public class UserEditVo {

	/**
	 * The profile values the user edited.
	 */
	public static class User {
		private String nickname;
		private String age;
		private String sex;
		private String signature;
		private String constellation;
		private String education;
		private String career;

		/**
		 * All parameters are Strings, so passing them out of order compiles and silently swaps
		 * values.
		 */
		public User(String nickname, String age, String sex, String signature,
				String constellation, String education, String career) {
			this.nickname = nickname;
			this.age = age;
			this.sex = sex;
			this.signature = signature;
			this.constellation = constellation;
			this.education = education;
			this.career = career;
		}
	}
}
