/*
 * Holds one response made of a code, an erro text and a list of NoEvaluateList records, each with
 * an optional list of Des entries. Data goes in through setters or public fields and comes out
 * through getters unchanged; nothing is derived. The record layout resembles
 * GetLookHouseList.Detail, but every value is a String and there is an extra look_date field.
 */
package com.elrenor.home.vo;

import java.util.List;

public class GetNoEvaluateListVo {

	public String code;
	public String erro;

	/**
	 * Starts null; setData keeps the given list reference without copying it.
	 */
	public List<NoEvaluateList> data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public List<NoEvaluateList> getData() {
		return data;
	}

	public void setData(List<NoEvaluateList> data) {
		this.data = data;
	}

	public String getErro() {
		return erro;
	}

	public void setErro(String erro) {
		this.erro = erro;
	}

	/**
	 * Every value is a String, build_size and rent included, so an absent value stays null and a
	 * number such as "35" must be parsed by the caller.
	 */
	public static class NoEvaluateList {
		public String bedroom_amount;
		public String book_id;
		public String build_size;
		public String community_name;
		public String date_type;
		public String deal_time;
		public String floor;
		public String floor_total;
		public String house_id;
		public String icon_url;
		/**
		 * Appears in toString between icon_url and master_id_ios.
		 */
		public String look_date;
		public String master_id_ios;
		public String modify_time;
		public String nickname;
		public String other_role_id;
		public String parlor_amount;
		public String pic_url;
		public String rent;
		/**
		 * Elements are the nested Des type; a null or empty list is stored as given.
		 */
		public List<Des> status_des;
		public String status_name;
		public String verified;

		public List<Des> getStatus_des() {
			return status_des;
		}

		public void setStatus_des(List<Des> status_des) {
			this.status_des = status_des;
		}

		public String getBedroom_amount() {
			return bedroom_amount;
		}

		public void setBedroom_amount(String bedroom_amount) {
			this.bedroom_amount = bedroom_amount;
		}

		public String getBook_id() {
			return book_id;
		}

		public void setBook_id(String book_id) {
			this.book_id = book_id;
		}

		public String getBuild_size() {
			return build_size;
		}

		public void setBuild_size(String build_size) {
			this.build_size = build_size;
		}

		public String getCommunity_name() {
			return community_name;
		}

		public void setCommunity_name(String community_name) {
			this.community_name = community_name;
		}

		public String getFloor() {
			return floor;
		}

		public String getDate_type() {
			return date_type;
		}

		public void setDate_type(String date_type) {
			this.date_type = date_type;
		}

		public String getDeal_time() {
			return deal_time;
		}

		public void setDeal_time(String deal_time) {
			this.deal_time = deal_time;
		}

		public void setFloor(String floor) {
			this.floor = floor;
		}

		public String getFloor_total() {
			return floor_total;
		}

		public void setFloor_total(String floor_total) {
			this.floor_total = floor_total;
		}

		public String getHouse_id() {
			return house_id;
		}

		public void setHouse_id(String house_id) {
			this.house_id = house_id;
		}

		public String getIcon_url() {
			return icon_url;
		}

		public void setIcon_url(String icon_url) {
			this.icon_url = icon_url;
		}

		public String getLook_date() {
			return look_date;
		}

		public void setLook_date(String look_date) {
			this.look_date = look_date;
		}

		public String getMaster_id_ios() {
			return master_id_ios;
		}

		public void setMaster_id_ios(String master_id_ios) {
			this.master_id_ios = master_id_ios;
		}

		public String getModify_time() {
			return modify_time;
		}

		public void setModify_time(String modify_time) {
			this.modify_time = modify_time;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getOther_role_id() {
			return other_role_id;
		}

		public void setOther_role_id(String other_role_id) {
			this.other_role_id = other_role_id;
		}

		public String getParlor_amount() {
			return parlor_amount;
		}

		public void setParlor_amount(String parlor_amount) {
			this.parlor_amount = parlor_amount;
		}

		public String getPic_url() {
			return pic_url;
		}

		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}

		public String getRent() {
			return rent;
		}

		public void setRent(String rent) {
			this.rent = rent;
		}

		public String getStatus_name() {
			return status_name;
		}

		public void setStatus_name(String status_name) {
			this.status_name = status_name;
		}

		public String getVerified() {
			return verified;
		}

		public void setVerified(String verified) {
			this.verified = verified;
		}

		/**
		 * Static, so Des entries can be created without a NoEvaluateList instance.
		 */
		public static class Des {
			public String content;
			public String type;

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			@Override
			public String toString() {
				// Produces a verbose dump: the content and type fields, then the same values again
				// through their getters, then getClass (the word class plus the full name),
				// Object's identity-based hashCode since it is not overridden, and Object's
				// toString, which is the class name, @ and that hash in hex. For content "a" and
				// type "1" it begins Des [content=a, type=1, getContent()=a, getType()=1. Calling
				// super.toString rather than toString avoids endless recursion.
				return "Des [content=" + content + ", type=" + type
						+ ", getContent()=" + getContent() + ", getType()="
						+ getType() + ", getClass()=" + getClass()
						+ ", hashCode()=" + hashCode() + ", toString()="
						+ super.toString() + "]";
			}

		}

		@Override
		public String toString() {
			// Prints the record as name=value pairs without quotes, with null Strings shown as
			// null.
			return "NoEvaluateList [bedroom_amount=" + bedroom_amount
					+ ", book_id=" + book_id + ", build_size=" + build_size
					+ ", community_name=" + community_name + ", date_type="
					+ date_type + ", deal_time=" + deal_time + ", floor="
					+ floor + ", floor_total=" + floor_total + ", house_id="
					+ house_id + ", icon_url=" + icon_url + ", look_date="
					+ look_date + ", master_id_ios=" + master_id_ios
					+ ", modify_time=" + modify_time + ", nickname=" + nickname
					+ ", other_role_id=" + other_role_id + ", parlor_amount="
					+ parlor_amount + ", pic_url=" + pic_url + ", rent=" + rent
					+ ", status_des=" + ", status_name=" + status_name
					+ ", verified=" + verified + "]";
		}

	}
}
