/*
 * Describes house viewings grouped under one date string: the outer object holds the date and a
 * list of Detail records, and each record carries its own list of Status_des entries. Values pass
 * through setters or the public fields unchanged and are read back through getters; nothing here
 * fills, sorts or validates them. The nested records implement Serializable, but the outer holder
 * does not.
 */
package com.elrenor.home.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, so writing a GetLookHouseList with ObjectOutputStream throws
 * NotSerializableException, even though its Detail elements can be written on their own.
 */
public class GetLookHouseList {
	public String date;
	public List<Detail> detail;

	@Override
	public String toString() {
		// Delegates to the list's own toString, which calls Detail.toString for each element; a
		// null date or detail prints as the word null.
		return "GetLookHouseList [date=" + date + ", detail=" + detail + "]";
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setDetail(List<Detail> detail) {
		this.detail = detail;
	}

	public List<Detail> getDetail() {
		return detail;
	}

	/**
	 * One viewing entry. Unlike the other records here, build_size and rent are int, so an unset
	 * value reads as 0 rather than null, and a caller cannot tell a missing value from a real
	 * zero.
	 */
	public static class Detail implements Serializable {
		public String bedroom_amount;
		public String book_id;
		public int build_size;
		public String community_name;
		public String date_type;
		public String deal_time;
		public String floor;
		public String floor_total;
		public String house_id;
		public String icon_url;
		public String master_id_ios;
		public String modify_time;
		public String nickname;
		public String other_role_id;
		public String parlor_amount;
		public String pic_url;
		public int rent;
		public String status;
		/**
		 * Serializing a Detail also writes this list, so both the list object's class and its
		 * Status_des elements must be serializable.
		 */
		public List<Status_des> status_des ;
		public String status_name;
		public String verified;

			/**
			 * Has no toString of its own, so when Detail.toString prints status_des, each entry
			 * appears in Object's default form: the class name, @ and a hex hash code, not its
			 * content and type.
			 */
			public static class Status_des implements Serializable{
			public String content;
			public String type;

			public void setContent(String content) {
				this.content = content;
			}

			public String getContent() {
				return content;
			}

			public void setType(String type) {
				this.type = type;
			}

			public String getType() {
				return type;
			}

		}

		@Override
		public String toString() {
			// Prints the fields in declaration order as name=value without quotes; the two int
			// fields always print a number, while unset String fields print null.
			return "Detail [bedroom_amount=" + bedroom_amount + ", book_id="
					+ book_id + ", build_size=" + build_size
					+ ", community_name=" + community_name + ", date_type="
					+ date_type + ", deal_time=" + deal_time + ", floor="
					+ floor + ", floor_total=" + floor_total + ", house_id="
					+ house_id + ", icon_url=" + icon_url + ", master_id_ios="
					+ master_id_ios + ", modify_time=" + modify_time
					+ ", nickname=" + nickname + ", other_role_id="
					+ other_role_id + ", parlor_amount=" + parlor_amount
					+ ", pic_url=" + pic_url + ", rent=" + rent + ", status="
					+ status + ", status_des=" + status_des + ", status_name="
					+ status_name + ", verified=" + verified + "]";
		}

		public void setBedroom_amount(String bedroom_amount) {
			this.bedroom_amount = bedroom_amount;
		}

		public String getBedroom_amount() {
			return bedroom_amount;
		}

		public void setBook_id(String book_id) {
			this.book_id = book_id;
		}

		public String getBook_id() {
			return book_id;
		}

		public void setBuild_size(int build_size) {
			this.build_size = build_size;
		}

		public int getBuild_size() {
			return build_size;
		}

		public void setCommunity_name(String community_name) {
			this.community_name = community_name;
		}

		public String getCommunity_name() {
			return community_name;
		}

		public void setDate_type(String date_type) {
			this.date_type = date_type;
		}

		public String getDate_type() {
			return date_type;
		}

		public void setDeal_time(String deal_time) {
			this.deal_time = deal_time;
		}

		public String getDeal_time() {
			return deal_time;
		}

		public void setFloor(String floor) {
			this.floor = floor;
		}

		public String getFloor() {
			return floor;
		}

		public void setFloor_total(String floor_total) {
			this.floor_total = floor_total;
		}

		public String getFloor_total() {
			return floor_total;
		}

		public void setHouse_id(String house_id) {
			this.house_id = house_id;
		}

		public String getHouse_id() {
			return house_id;
		}

		public void setIcon_url(String icon_url) {
			this.icon_url = icon_url;
		}

		public String getIcon_url() {
			return icon_url;
		}

		public void setMaster_id_ios(String master_id_ios) {
			this.master_id_ios = master_id_ios;
		}

		public String getMaster_id_ios() {
			return master_id_ios;
		}

		public void setModify_time(String modify_time) {
			this.modify_time = modify_time;
		}

		public String getModify_time() {
			return modify_time;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getNickname() {
			return nickname;
		}

		public void setOther_role_id(String other_role_id) {
			this.other_role_id = other_role_id;
		}

		public String getOther_role_id() {
			return other_role_id;
		}

		public void setParlor_amount(String parlor_amount) {
			this.parlor_amount = parlor_amount;
		}

		public String getParlor_amount() {
			return parlor_amount;
		}

		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}

		public String getPic_url() {
			return pic_url;
		}

		public void setRent(int rent) {
			this.rent = rent;
		}

		public int getRent() {
			return rent;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus_des(List<Status_des> status_des) {
			this.status_des = status_des;
		}

		public List<Status_des> getStatus_des() {
			return status_des;
		}

		public void setStatus_name(String status_name) {
			this.status_name = status_name;
		}

		public String getStatus_name() {
			return status_name;
		}

		public void setVerified(String verified) {
			this.verified = verified;
		}

		public String getVerified() {
			return verified;
		}

	}
}
