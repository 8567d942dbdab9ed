/*
 * Models a list result with a code, an erro string and a list of flat Data records, where each
 * Data holds one booking's listing strings side by side rather than grouped by date. Data can be
 * filled field by field through its no-argument constructor and setters, or all at once through
 * the positional constructor; both write the same public fields. GetBook wraps a single house_id
 * given at construction. Only Data is declared Serializable; the outer class and GetBook are not.
 */
package com.elrenor.home.vo;

import java.io.Serializable;
import java.util.List;

public class GetBookListVo {
	/**
	 * A static field named Data that is final and null; Java keeps variable and type names apart,
	 * so it does not hide the nested class Data where a type is expected, as in List<Data>.
	 */
	protected static final Serializable Data = null;
	/**
	 * Null until set; since the outer class is not Serializable, only the Data elements can be
	 * serialized on their own.
	 */
	public List<Data> data;
	public String erro;
	public String code;
	
	@Override
	public String toString() {
		// Field order here is data, erro, code, for example GetBookListVo [data=[], erro=null,
		// code=0] for an empty list, no erro and code "0".
		return "GetBookListVo [data=" + data + ", erro="
				+ erro + ", code=" + code + "]";
	}
	
	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	public String getErro() {
		return erro;
	}

	public void setErro(String erro) {
		this.erro = erro;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * GetBook has no no-argument constructor, so every instance needs a house_id at creation; the
	 * field stays public and can be reassigned later.
	 */
	public static class GetBook {
		public String house_id;
		public GetBook(String house_id) {
			super();
			this.house_id = house_id;
		}
		
	}
	
	/**
	 * Declares no serialVersionUID, so Java serialization computes one from the class structure,
	 * and any change to its fields or methods changes that value and stops instances serialized
	 * earlier from being read back.
	 */
	public static class Data  implements Serializable{
		/**
		 * Every value, including counts, sizes and ids, is a String; nothing validates its format,
		 * and unset fields stay null.
		 */
		public String bedroom_amount;
		public String book_id;
		public String build_size;
		public String community_name;
		public String cookroom_amount;
		public String deal_time;
		public String default_image_id;
		public String floor;
		public String floor_total;
		public String house_id;
		public String modify_time;
		public String other_role_id;
		public String parlor_amount;
		public String pic_url;
		public String rent;
		/**
		 * status_des is a single String here, whereas GetBookList.Data.Detail holds a list of
		 * Status objects under the same name.
		 */
		public String status_des;
		public String status_name;
		public String toilet_amount;
		public String verified;
		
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
		public String getCookroom_amount() {
			return cookroom_amount;
		}
		public void setCookroom_amount(String cookroom_amount) {
			this.cookroom_amount = cookroom_amount;
		}
		public String getDeal_time() {
			return deal_time;
		}
		public void setDeal_time(String deal_time) {
			this.deal_time = deal_time;
		}
		public String getDefault_image_id() {
			return default_image_id;
		}
		public void setDefault_image_id(String default_image_id) {
			this.default_image_id = default_image_id;
		}
		public String getFloor() {
			return floor;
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
		public String getModify_time() {
			return modify_time;
		}
		public void setModify_time(String modify_time) {
			this.modify_time = modify_time;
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
		public String getStatus_des() {
			return status_des;
		}
		public void setStatus_des(String status_des) {
			this.status_des = status_des;
		}
		public String getStatus_name() {
			return status_name;
		}
		public void setStatus_name(String status_name) {
			this.status_name = status_name;
		}
		public String getToilet_amount() {
			return toilet_amount;
		}
		public void setToilet_amount(String toilet_amount) {
			this.toilet_amount = toilet_amount;
		}
		public String getVerified() {
			return verified;
		}
		public void setVerified(String verified) {
			this.verified = verified;
		}
		
		//带有参数的构造方法
		public Data(String bedroom_amount, String book_id, String build_size,
				String community_name, String cookroom_amount,
				String deal_time, String default_image_id, String floor,
				String floor_total, String house_id, String modify_time,
				String other_role_id, String parlor_amount, String pic_url,
				String rent, String status_des, String status_name,
				String toilet_amount, String verified) {
			// Arguments are positional and all String, in the same alphabetical order as the
			// fields; swapping two still compiles and stores values in the wrong fields, so
			// callers must pass the 19 values in exactly this order.
			super();
			this.bedroom_amount = bedroom_amount;
			this.book_id = book_id;
			this.build_size = build_size;
			this.community_name = community_name;
			this.cookroom_amount = cookroom_amount;
			this.deal_time = deal_time;
			this.default_image_id = default_image_id;
			this.floor = floor;
			this.floor_total = floor_total;
			this.house_id = house_id;
			this.modify_time = modify_time;
			this.other_role_id = other_role_id;
			this.parlor_amount = parlor_amount;
			this.pic_url = pic_url;
			this.rent = rent;
			this.status_des = status_des;
			this.status_name = status_name;
			this.toilet_amount = toilet_amount;
			// Because a constructor with parameters is declared, Java supplies no implicit
			// no-argument one; the empty constructor that follows keeps new Data() available for
			// code that fills fields afterwards.
			this.verified = verified;
		}
		//空出来的构造方法
		public Data() {
			
		}

		@Override
		public String toString() {
			// Lists the 19 fields in declaration order; null values print as "null".
			return "Data [bedroom_amount=" + bedroom_amount + ", book_id="
					+ book_id + ", build_size=" + build_size
					+ ", community_name=" + community_name
					+ ", cookroom_amount=" + cookroom_amount + ", deal_time="
					+ deal_time + ", default_image_id=" + default_image_id
					+ ", floor=" + floor + ", floor_total=" + floor_total
					+ ", house_id=" + house_id + ", modify_time=" + modify_time
					+ ", other_role_id=" + other_role_id + ", parlor_amount="
					+ parlor_amount + ", pic_url=" + pic_url + ", rent=" + rent
					+ ", status_des=" + status_des + ", status_name="
					+ status_name + ", toilet_amount=" + toilet_amount
					+ ", verified=" + verified + "]";
		}
		
		
	}
}
