/*
 * Holds the home page's lower listing result: a code and erro string pair plus a list of Bv
 * entries, where each Bv is one listing whose attributes are all kept as Strings. Every field is
 * public and also has a getter and setter, so values can be read or filled either way. The outer
 * toString prints at most the first ten Bv entries, which keeps large result lists short when
 * logged.
 */
package com.elrenor.home.vo;

import java.util.List;

/**
 * 首页下方房源信息 vo
 *
 */
public class BottomVo {
	/**
	 * Status value kept as a String rather than a number, so any check against it is a string
	 * comparison; null until set.
	 */
	public String code;
	public String erro;
	/**
	 * Null until set; toString checks for null before taking a sublist, so printing an unfilled
	 * instance does not throw.
	 */
	public List<Bv> data;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getErro() {
		return erro;
	}
	public void setErro(String erro) {
		this.erro = erro;
	}
	/**
	 * Returns the stored list itself, so changes made through the returned list show up in this
	 * object.
	 */
	public List<Bv> getData() {
		return data;
	}
	public void setData(List<Bv> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		// Prints a view of the first min(size, 10) entries: 25 entries print items 0 to 9, 3
		// entries print all three, an empty list prints [], and a null list prints null without
		// calling subList.
		return "BottomVo [code=" + code + ", erro=" + erro + ", Data=" + (data!=null?data.subList(0, Math.min(data.size(), 10)):null) + "]";
	}

	/**
	 * One listing row with no declared constructor, so every field starts as null and is filled
	 * through setters or direct assignment.
	 */
	public static class Bv{
		/**
		 * 房间数
		 */
		public String bedroom_amount;
		/**
		 * 面积
		 */
		public String build_size;
		/**
		 * 小区名称
		 */
		public String community_name;
		/**
		 * 图片id
		 */
		public String default_image_id;
		/**
		 * 区县名称
		 */
		public String district_name;
		/**
		 * 第几层
		 */
		public String floor;
		/**
		 * 共几层
		 */
		public String floor_total;
		/**
		 * 房子id
		 */
		public String house_id;
		/**
		 * 经纪人id
		 * 房东id
		 */
		public String master_id;
		/**
		 * Like the other counts and sizes here this is a String, so any arithmetic on it needs
		 * parsing first.
		 */
		public String parlor_amount;
		/**
		 * 发布房源时间
		 */
		public String release_time;
		/**
		 * 租金
		 */
		public String rent;
		/**
		 * 认证状态
		 */
		public String verified;
		@Override
		public String toString() {
			// Lists every field in declaration order; unset fields print as the text null.
			return "Bv [bedroom_amount=" + bedroom_amount + ", build_size="
					+ build_size + ", community_name=" + community_name
					+ ", default_image_id=" + default_image_id
					+ ", district_name=" + district_name + ", floor=" + floor
					+ ", floor_total=" + floor_total + ", house_id=" + house_id
					+ ", master_id=" + master_id + ", parlor_amount="
					+ parlor_amount + ", release_time=" + release_time
					+ ", rent=" + rent + ", verified=" + verified + "]";
		}
		public String getBedroom_amount() {
			return bedroom_amount;
		}
		public void setBedroom_amount(String bedroom_amount) {
			this.bedroom_amount = bedroom_amount;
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
		public String getDefault_image_id() {
			return default_image_id;
		}
		public void setDefault_image_id(String default_image_id) {
			this.default_image_id = default_image_id;
		}
		public String getDistrict_name() {
			return district_name;
		}
		public void setDistrict_name(String district_name) {
			this.district_name = district_name;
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
		public String getMaster_id() {
			return master_id;
		}
		public void setMaster_id(String master_id) {
			this.master_id = master_id;
		}
		public String getParlor_amount() {
			return parlor_amount;
		}
		public void setParlor_amount(String parlor_amount) {
			this.parlor_amount = parlor_amount;
		}
		public String getRelease_time() {
			return release_time;
		}
		public void setRelease_time(String release_time) {
			this.release_time = release_time;
		}
		public String getRent() {
			return rent;
		}
		public void setRent(String rent) {
			this.rent = rent;
		}
		public String getVerified() {
			return verified;
		}
		public void setVerified(String verified) {
			this.verified = verified;
		} 
		
	}
}
