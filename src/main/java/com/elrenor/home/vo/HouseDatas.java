/*
 * Models a response envelope whose data part is one Data record of a house, plus a small
 * HouseCollBack holder that wraps only a house_id. Data carries 28 String fields, a boolean fav
 * and a list of Urls picture entries. toString chains down this tree: the envelope prints data,
 * Data prints houseUrls, and the list prints each Urls. Unlike Data's fields, the envelope keeps
 * code, data and erro private, so they are reached only through their getters and setters.
 */
package com.elrenor.home.vo;

import java.io.Serializable;
import java.util.List;

public class HouseDatas {
	
	/**
	 * {"code":"1", "data":{}, "erro": ""}
	 */
	
	public static class HouseCollBack {
		/**
		 * This field has package access and no getter, so code outside com.elrenor.home.vo cannot
		 * read it back.
		 */
		String house_id;

		/**
		 * This is the only constructor, so there is no no-argument way to create a HouseCollBack;
		 * because the class is static, it needs no HouseDatas instance.
		 */
		public HouseCollBack(String house_id) {
			this.house_id = house_id;
		}

	}
	
	/**
	 * Private, so code outside this class must go through getCode and setCode, which only read and
	 * assign.
	 */
	private String code;
	private Data data;
	private String erro;

	
	@Override
	public String toString() {
		// Builds its text by calling data's toString, so a populated envelope prints the whole
		// nested Data, including every picture url; with data unset, it prints data=null.
		return "HouseDatas [code=" + code + ", data=" + data + ", erro=" + erro + "]";
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public String getErro() {
		return erro;
	}

	public void setErro(String erro) {
		this.erro = erro;
	}


	/**
	 * Serializing a Data also writes houseUrls, which is why Urls implements Serializable too. The
	 * List object stored in houseUrls must itself be of a serializable class such as ArrayList, or
	 * writing fails with NotSerializableException.
	 */
	public static class Data implements Serializable {
		
		/**
		 * This getter and setter pair sits above the field declarations but works like the others
		 * below: each only reads or assigns district_name.
		 */
		public String getDistrict_name() {
			return district_name;
		}

		public void setDistrict_name(String district_name) {
			this.district_name = district_name;
		}

		/**
		 * Every value here except houseUrls and fav is a String, so amounts such as
		 * bedroom_amount, floor or rent arrive unparsed and may be null.
		 */
		public String bedroom_amount;
		public String book_times;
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
		public String fitment_type;
		public String floor;
		public String floor_total;
		/**
		 * Null until set; getHouseUrls hands back this same list, so adding to the returned list
		 * changes this Data.
		 */
		public List<Urls> houseUrls;
		public String house_id;
		public String iconPath;
		public String modify_time;
		public String nickname;
		public String orientation;
		public String parlor_amount;
		public String rent;
		public String toilet_amount;
		public String verified;
		public String master_id;
		/**
		 * A primitive boolean, so it reads false rather than null when never set, and its getter
		 * follows the isFav form instead of getFav.
		 */
		public boolean fav;

		public boolean isFav() {
			return fav;
		}

		public void setFav(boolean fav) {
			this.fav = fav;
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
			// Prints the fields in alphabetical order rather than declaration order, so fav comes
			// between face_time and fitment_type. houseUrls is printed by the list's own toString;
			// for the standard lists, two pictures give houseUrls=[Urls [url=a.jpg], Urls
			// [url=b.jpg]].
			return "Data [bedroom_amount=" + bedroom_amount + ", book_times=" + book_times + ", build_size="
					+ build_size + ", city_id=" + city_id + ", city_name=" + city_name + ", community_id="
					+ community_id + ", community_name=" + community_name + ", cookroom_amount=" + cookroom_amount
					+ ", county=" + county + ", county_id=" + county_id + ", desc=" + desc + ", device=" + device
					+ ", district_id=" + district_id + ", district_name=" + district_name + ", face_time=" + face_time
					+ ", fav=" + fav + ", fitment_type=" + fitment_type + ", floor=" + floor + ", floor_total="
					+ floor_total + ", houseUrls=" + houseUrls + ", house_id=" + house_id + ", iconPath=" + iconPath
					+ ", master_id=" + master_id + ", modify_time=" + modify_time + ", nickname=" + nickname
					+ ", orientation=" + orientation + ", parlor_amount=" + parlor_amount + ", rent=" + rent
					+ ", toilet_amount=" + toilet_amount + ", verified=" + verified + "]";
		}

		//保存的房源图片数据类
		public static class Urls implements Serializable {
			/**
			 * Stored exactly as given; nothing checks its form, and it is null until set.
			 */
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

	}

}
