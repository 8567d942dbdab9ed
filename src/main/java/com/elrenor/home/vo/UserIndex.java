/*
 * Wraps a status string, one user record and an error string. The record mixes string, int and
 * double values and exposes each as a public field with matching accessors. The record is marked
 * Serializable, but the wrapper is not.
 */
package com.elrenor.home.vo;

import java.io.Serializable;

public class UserIndex {

	public String code;
	public UserData data;
    public String erro;
    
    
    
    public String getCode() {
		return code;
	}



	public void setCode(String code) {
		this.code = code;
	}



	public UserData getData() {
		return data;
	}



	public void setData(UserData data) {
		this.data = data;
	}



	public String getErro() {
		return erro;
	}



	public void setErro(String erro) {
		this.erro = erro;
	}



	/**
	 * Prints data through UserData.toString, or the text null when no record is set.
	 */
	@Override
	public String toString() {
		return "UserIndex [code=" + code + ", data=" + data + ", erro=" + erro
				+ "]";
	}



	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
	 * removing a field makes earlier serialized copies unreadable. The outer UserIndex is not
	 * Serializable, so only this record can go through Java serialization on its own.
	 */
	public static class UserData implements Serializable{
    	
    	public String user_id;
    	public String icon_src;
    	public String nickname;
    	/**
    	 * all_advance, frozen_advance and advance are strings, so any sum or comparison needs
    	 * parsing first.
    	 */
    	public String all_advance;
    	public String frozen_advance;
		public String advance;
		/**
		 * These four flags are primitive ints, so a missing value reads as 0, not null.
		 */
		public int is_name;
		public int is_tel;
		public int is_email;
		public int is_company;
		/**
		 * point is a double and coupon is an int; both read as 0 when unset.
		 */
		public double point;
		public int coupon;
		public String current_role;
		public String email;




		public String getAll_advance() {
			return all_advance;
		}



		public void setAll_advance(String all_advance) {
			this.all_advance = all_advance;
		}



		public String getFrozen_advance() {
			return frozen_advance;
		}



		public void setFrozen_advance(String frozen_advance) {
			this.frozen_advance = frozen_advance;
		}



		public String getUser_id() {
			return user_id;
		}



		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}



		public String getIcon_src() {
			return icon_src;
		}



		public void setIcon_src(String icon_src) {
			this.icon_src = icon_src;
		}



		public String getNickname() {
			return nickname;
		}



		public void setNickname(String nickname) {
			this.nickname = nickname;
		}



		public String getAdvance() {
			return advance;
		}



		public void setAdvance(String advance) {
			this.advance = advance;
		}



		public int getIs_name() {
			return is_name;
		}



		public void setIs_name(int is_name) {
			this.is_name = is_name;
		}



		public int getIs_tel() {
			return is_tel;
		}



		public void setIs_tel(int is_tel) {
			this.is_tel = is_tel;
		}



		public int getIs_email() {
			return is_email;
		}



		public void setIs_email(int is_email) {
			this.is_email = is_email;
		}



		public int getIs_company() {
			return is_company;
		}



		public void setIs_company(int is_company) {
			this.is_company = is_company;
		}



		public double getPoint() {
			return point;
		}



		public void setPoint(double point) {
			this.point = point;
		}



		public int getCoupon() {
			return coupon;
		}



		public void setCoupon(int coupon) {
			this.coupon = coupon;
		}



		public String getCurrent_role() {
			return current_role;
		}



		public void setCurrent_role(String current_role) {
			this.current_role = current_role;
		}
		
		

		public String getEmail() {
			return email;
		}



		public void setEmail(String email) {
			this.email = email;
		}



		/**
		 * Lists eleven of the fourteen fields; all_advance, frozen_advance and email are left out
		 * of the output.
		 */
		@Override
		public String toString() {
			return "UserData [user_id=" + user_id + ", icon_src=" + icon_src
					+ ", nickname=" + nickname + ", advance=" + advance
					+ ", is_name=" + is_name + ", is_tel=" + is_tel
					+ ", is_email=" + is_email + ", is_company=" + is_company
					+ ", point=" + point + ", coupon=" + coupon
					+ ", current_role=" + current_role + "]";
		}



	}
   
}
