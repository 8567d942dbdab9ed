/*
 * Holds a house list result: private code, erro and data fields reached only through getters and
 * setters, where data is a list of Data records. Data is one listing with many public String
 * fields, a boolean fav flag and a nested list of Urls entries. Data and Urls both implement
 * Serializable, so a Data together with its url list can go through Java object serialization.
 * HouseCollBack is a separate one-field holder whose house_id is given at construction. The outer
 * toString prints code, data and erro, expanding data through Data.toString.
 */
package com.elrenor.home.vo;

import java.io.Serializable;
import java.util.List;

public class CommentBean {
	/**
	 * Private, unlike the public fields of Data, so outside code reaches it only through getCode
	 * and setCode.
	 */
	private String code;
    @Override
	public String toString() {
		// Reads data and erro, which are declared further down; field position in the class body
		// does not matter to methods.
		return "HouseDatas [code=" + code + ", data=" + data + ", erro=" + erro
				+ "]";
	}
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
	 * Returns the stored list itself, so changes made through it affect this object.
	 */
	public List<Data> getData() {
		return data;
	}
	public void setData(List<Data> data) {
		this.data = data;
	}
	/**
	 * Declared after the accessors that use it; Java resolves field names regardless of where they
	 * appear in the class body.
	 */
	private String erro;
    private List<Data> data;
    
    
    /**
     * house_id has package-private access and no getter or setter, so code outside this package
     * can set it only through the constructor.
     */
    public static class HouseCollBack{
    	String house_id;
		
    	public HouseCollBack(String house_id) {
			super();
			this.house_id = house_id;
		}
		
    }
    
    /**
     * Fields are public and most also have accessors. Serializing a Data also writes its houseUrls
     * list, so the list class and its elements must be serializable for that to succeed.
     */
    public static class Data implements Serializable{
        public String bedroom_amount;
        public String build_size;
        public String city_id;
        public String city_name;
        public String community_id;
        public String community_name;
        public String cookroom_amount;
        public String county;
        public String county_id;
        public String desc;
        public String device;
        public String district_id;
        public String district_name;
        public String face_time;
        /**
         * Primitive, so an unset value is false rather than null, and its getter is named isFav
         * instead of getFav.
         */
        public boolean fav;
        public String fitment_type;
        public String floor;
        public String floor_total;
        /**
         * May be null until set; Data.toString prints each element through Urls.toString.
         */
        public List<Urls> houseUrls;
        public String house_id;
        public String icon_url;
        public String look_date;
        /**
         * These accessors for look_date, icon_url and other_role_id sit between field
         * declarations; none of the three fields appears in toString output.
         */
        public String getLook_date() {
			return look_date;
		}
		public void setLook_date(String look_date) {
			this.look_date = look_date;
		}
		public String getIcon_url() {
			return icon_url;
		}
		public void setIcon_url(String icon_url) {
			this.icon_url = icon_url;
		}
		public String getOther_role_id() {
			return other_role_id;
		}
		public void setOther_role_id(String other_role_id) {
			this.other_role_id = other_role_id;
		}
		/**
		 * A separate field from icon_url, each with its own accessors; only iconPath is printed by
		 * toString.
		 */
		public String iconPath;
        public String master_id;
        public String modify_time;
        public String nickname;
        public String orientation;
        public String other_role_id;
        public String parlor_amount;
        public String rent;
        public String toilet_amount;
        public String verified;
        public String getDistrict_name() {
			return district_name;
		}
		public void setDistrict_name(String district_name) {
			this.district_name = district_name;
		}
		public String getBedroom_amount() {
			return bedroom_amount;
		}
		public void setBedroom_amount(String bedroom_amount) {
			this.bedroom_amount = bedroom_amount;
		}
		public String getBook_times() {
			return book_times;
		}
		public void setBook_times(String book_times) {
			this.book_times = book_times;
		}
		public String getBuild_size() {
			return build_size;
		}
		public void setBuild_size(String build_size) {
			this.build_size = build_size;
		}
		public String getCity_id() {
			return city_id;
		}
		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}
		public String getCity_name() {
			return city_name;
		}
		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}
		public String getCommunity_id() {
			return community_id;
		}
		public void setCommunity_id(String community_id) {
			this.community_id = community_id;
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
		public String getCounty() {
			return county;
		}
		public void setCounty(String county) {
			this.county = county;
		}
		public String getCounty_id() {
			return county_id;
		}
		public void setCounty_id(String county_id) {
			this.county_id = county_id;
		}
		public String getDesc() {
			return desc;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
		public String getDevice() {
			return device;
		}
		public void setDevice(String device) {
			this.device = device;
		}
		public String getDistrict_id() {
			return district_id;
		}
		public void setDistrict_id(String district_id) {
			this.district_id = district_id;
		}
		public String getFace_time() {
			return face_time;
		}
		public void setFace_time(String face_time) {
			this.face_time = face_time;
		}
		public boolean isFav() {
			return fav;
		}
		public void setFav(boolean fav) {
			this.fav = fav;
		}
		public String getFitment_type() {
			return fitment_type;
		}
		public void setFitment_type(String fitment_type) {
			this.fitment_type = fitment_type;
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
		/**
		 * Returns the stored list reference, so adding or removing Urls through it changes this
		 * Data.
		 */
		public List<Urls> getHouseUrls() {
			return houseUrls;
		}
		public void setHouseUrls(List<Urls> houseUrls) {
			this.houseUrls = houseUrls;
		}
		public String getHouse_id() {
			return house_id;
		}
		public void setHouse_id(String house_id) {
			this.house_id = house_id;
		}
		public String getIconPath() {
			return iconPath;
		}
		public void setIconPath(String iconPath) {
			this.iconPath = iconPath;
		}
		public String getMaster_id() {
			return master_id;
		}
		public void setMaster_id(String master_id) {
			this.master_id = master_id;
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
		public String getOrientation() {
			return orientation;
		}
		public void setOrientation(String orientation) {
			this.orientation = orientation;
		}
		public String getParlor_amount() {
			return parlor_amount;
		}
		public void setParlor_amount(String parlor_amount) {
			this.parlor_amount = parlor_amount;
		}
		public String getRent() {
			return rent;
		}
		public void setRent(String rent) {
			this.rent = rent;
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
		@Override
		public String toString() {
			// Prints every field except look_date, icon_url and other_role_id; book_times is
			// included even though it is declared after the nested Urls class.
			return "Data [bedroom_amount=" + bedroom_amount + ", book_times="
					+ book_times + ", build_size=" + build_size + ", city_id="
					+ city_id + ", city_name=" + city_name + ", community_id="
					+ community_id + ", community_name=" + community_name
					+ ", cookroom_amount=" + cookroom_amount + ", county="
					+ county + ", county_id=" + county_id + ", desc=" + desc
					+ ", device=" + device + ", district_id=" + district_id
					+ ", district_name=" + district_name + ", face_time="
					+ face_time + ", fav=" + fav + ", fitment_type="
					+ fitment_type + ", floor=" + floor + ", floor_total="
					+ floor_total + ", houseUrls=" + houseUrls + ", house_id="
					+ house_id + ", iconPath=" + iconPath + ", master_id="
					+ master_id + ", modify_time=" + modify_time
					+ ", nickname=" + nickname + ", orientation=" + orientation
					+ ", parlor_amount=" + parlor_amount + ", rent=" + rent
					+ ", toilet_amount=" + toilet_amount + ", verified="
					+ verified + "]";
		}
        /**
         * Nested inside Data, with one url String for each element of houseUrls.
         */
        public static class Urls implements Serializable{
        	public String url;

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			@Override
			public String toString() {
				return "Urls [url=" + url + "]";
			}
			
        }
        /**
         * Declared after the Urls class but still an ordinary instance field of Data, read and
         * written by the book_times accessors above.
         */
        public String book_times;
    }
}
