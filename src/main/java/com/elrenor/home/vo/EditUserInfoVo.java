/*
 * Groups three small holders, UserName, UserSignature and IDCard, each filling its public fields
 * from its constructor; only IDCard overrides toString.
 */
package com.elrenor.home.vo;

public class EditUserInfoVo {
	public static class UserName{
		public String nickname;

		/**
		 * The nickName argument is stored in the field nickname.
		 */
		public UserName(String nickName){
			this.nickname = nickName;
		}
	}
	public static class UserSignature{
		public String signature;

		public UserSignature(String signature) {
			this.signature = signature;
		}
	}
	public static class IDCard{
		public String id_card;
		public String real_name;
		public IDCard(String id_card, String real_name) {
			this.id_card = id_card;
			this.real_name = real_name;
		}
		@Override
		public String toString() {
			return "IDCard [id_card=" + id_card + ", real_name=" + real_name
					+ "]";
		}
		
	}
}
