/*
 * Holds a response whose data part is a single Data record, not a list, alongside code and erro
 * strings. Data carries one house's values together with broker and user fields. Every field is a
 * public String with a matching get and set pair, so numeric-looking values like rent, build_size
 * and floor stay as text, or null when absent. Nothing here validates or converts, and toString on
 * the outer object prints the full record through Data.toString.
 */
package com.elrenor.home.vo;

public class GetHouseDatas {
	public String code;
	/**
	 * Single object, null until set; in that case the outer toString prints "data=null".
	 */
	public Data data;
	public String erro;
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
	@Override
	public String toString() {
		return "GetHouseDatas [code=" + code + ", data=" + data + ", erro="
				+ erro + "]";
	}
	/**
	 * Static, so it is created as new GetHouseDatas.Data(). Unlike the nested types in
	 * GetContastedHouseList, it does not implement Serializable, so writing it with an
	 * ObjectOutputStream throws NotSerializableException.
	 */
	public static class Data {
		public String bedroom_amount;
		public String broker_id;
		public String broker_tel;
		public String build_size;
		public String community_name;
		public String district_name;
		public String floor;
		public String floor_total;
		public String house_id;
		public String icon_src;
		public String img;
		/**
		 * is_order, state and verified are plain Strings with no fixed set of values enforced
		 * here; any text, including null, is accepted.
		 */
		public String is_order;
		public String master_id;
		public String mobile;
		public String modify_time;
		public String nickname;
		public String parlor_amount;
		public String release_time;
		/**
		 * rent and build_size are Strings here, unlike the int fields of the same names in
		 * GetContastedHouseList.Data.House. An empty string or null can be stored, and a numeric
		 * parse is needed before any arithmetic.
		 */
		public String rent;
		public String state;
		public String user_id;
		public String verified;
		public String getBedroom_amount() {
			return bedroom_amount;
		}
		public void setBedroom_amount(String bedroom_amount) {
			this.bedroom_amount = bedroom_amount;
		}
		public String getBroker_id() {
			return broker_id;
		}
		public void setBroker_id(String broker_id) {
			this.broker_id = broker_id;
		}
		public String getBroker_tel() {
			return broker_tel;
		}
		public void setBroker_tel(String broker_tel) {
			this.broker_tel = broker_tel;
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
		public String getIcon_src() {
			return icon_src;
		}
		public void setIcon_src(String icon_src) {
			this.icon_src = icon_src;
		}
		public String getImg() {
			return img;
		}
		public void setImg(String img) {
			this.img = img;
		}
		public String getIs_order() {
			return is_order;
		}
		public void setIs_order(String is_order) {
			this.is_order = is_order;
		}
		public String getMaster_id() {
			return master_id;
		}
		public void setMaster_id(String master_id) {
			this.master_id = master_id;
		}
		@Override
		public String toString() {
			// Covers all 22 fields, so logging the outer object shows every value, mobile and
			// broker_tel included.
			return "Data [bedroom_amount=" + bedroom_amount + ", broker_id="
					+ broker_id + ", broker_tel=" + broker_tel
					+ ", build_size=" + build_size + ", community_name="
					+ community_name + ", district_name=" + district_name
					+ ", floor=" + floor + ", floor_total=" + floor_total
					+ ", house_id=" + house_id + ", icon_src=" + icon_src
					+ ", img=" + img + ", is_order=" + is_order
					+ ", master_id=" + master_id + ", mobile=" + mobile
					+ ", modify_time=" + modify_time + ", nickname=" + nickname
					+ ", parlor_amount=" + parlor_amount + ", release_time="
					+ release_time + ", rent=" + rent + ", state=" + state
					+ ", user_id=" + user_id + ", verified=" + verified + "]";
		}
		/**
		 * The accessors from mobile onward sit after toString, but every field from bedroom_amount
		 * to verified has its get and set pair.
		 */
		public String getMobile() {
			return mobile;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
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
		public String getState() {
			return state;
		}
		public void setState(String state) {
			this.state = state;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
		public String getVerified() {
			return verified;
		}
		public void setVerified(String verified) {
			this.verified = verified;
		}
	}
}
