/*
 * Carries one response as a code, an erro text and a list of house records, each record a flat set
 * of String fields with get/set pairs and a toString for logging. Nothing is computed, parsed or
 * checked: values go in through the setters or the public fields and come out unchanged through
 * the getters. Because the fields are public, a direct write and a setter call have the same
 * effect, and no order of calls matters.
 */
package com.elrenor.home.vo;

import java.util.List;

/**
 * Outer wrapper whose three fields all start null until filled, so readers of getData must handle
 * a null list as well as an empty one.
 */
public class GetLandlorHouseVo {
	/**
	 * Held as a String rather than a number, so a check against a success value must be a string
	 * comparison, for example "0".equals(getCode()), not ==.
	 */
	public String code;
	public String erro;

	/**
	 * Holds the caller's list itself: setData stores the reference without copying, so adding to
	 * or clearing that list later changes what getData returns.
	 */
	public List<GetLandlorHouseData> data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public List<GetLandlorHouseData> getData() {
		return data;
	}

	/**
	 * A null argument is accepted and simply replaces the current list.
	 */
	public void setData(List<GetLandlorHouseData> data) {
		this.data = data;
	}

	/**
	 * Returns the erro text as stored; no default is supplied, so it stays null until setErro or a
	 * direct write.
	 */
	public String getErro() {
		return erro;
	}

	public void setErro(String erro) {
		this.erro = erro;
	}

	/**
	 * One house record, static so it can be built without an outer instance. Every field is a
	 * String, including those whose names suggest counts, sizes, years, ids or times. A value such
	 * as "2" for bedroom_amount must therefore be parsed by the caller, and an absent value stays
	 * null rather than 0.
	 */
	public static class GetLandlorHouseData {

		/**
		 * Not part of the toString output, so logging a record will not show this value; read
		 * getImg directly when it is needed.
		 */
		public String img;
		/**
		 * Printed last by toString, after look_times, rather than in declaration order.
		 */
		public String tags;

		/**
		 * From here to verified the fields are in alphabetical order, which is also the order
		 * toString prints them in. A new field has to be added to toString as well, or it will be
		 * missing from the log output.
		 */
		public String balcony_amount;
		public String bedroom_amount;
		public String book_times;
		public String browse_times;
		public String build_size;
		public String build_year;
		public String building_id;
		public String building_no;
		public String city_id;
		public String community_id;
		public String community_name;
		public String cookroom_amount;
		public String county_id;
		public String desc;
		public String device;
		public String district_id;
		public String evaluate_times;
		public String face_time;
		public String fav_times;
		public String fitment_type;
		public String floor;
		public String floor_total;
		public String house_id;
		public String image_status;
		public String master_id;
		public String modify_time;
		public String orientation;
		public String parlor_amount;
		public String pay_type;
		public String physical_floor;
		public String pic_num;
		public String railway_line_id;
		public String railway_station_id;
		public String release_time;
		public String rent;
		public String rent_time_type;
		public String room_no;
		public String score;
		public String source;
		/**
		 * The only private field in the record, so outside code can reach it only through
		 * getStatus and setStatus, while every other field can also be read or written directly.
		 * It is separate from state, which has its own field and accessors.
		 */
		private String status;
		/**
		 * Stored and printed independently of status; toString prints status first, then state.
		 */
		public String state;
		public String title;
		public String toilet_amount;
		public String unit;
		public String verified;
		/**
		 * Printed by toString just before tags.
		 */
		public String look_times;

		
		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getTags() {
			return tags;
		}

		public void setTags(String tags) {
			this.tags = tags;
		}

		public String getBalcony_amount() {
			return balcony_amount;
		}

		public void setBalcony_amount(String balcony_amount) {
			this.balcony_amount = balcony_amount;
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

		public String getBrowse_times() {
			return browse_times;
		}

		public void setBrowse_times(String browse_times) {
			this.browse_times = browse_times;
		}

		public String getBuild_size() {
			return build_size;
		}

		public void setBuild_size(String build_size) {
			this.build_size = build_size;
		}

		public String getBuild_year() {
			return build_year;
		}

		public void setBuild_year(String build_year) {
			this.build_year = build_year;
		}

		public String getBuilding_id() {
			return building_id;
		}

		public void setBuilding_id(String building_id) {
			this.building_id = building_id;
		}

		public String getBuilding_no() {
			return building_no;
		}

		public void setBuilding_no(String building_no) {
			this.building_no = building_no;
		}

		public String getCity_id() {
			return city_id;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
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

		public String getEvaluate_times() {
			return evaluate_times;
		}

		public void setEvaluate_times(String evaluate_times) {
			this.evaluate_times = evaluate_times;
		}

		public String getFace_time() {
			return face_time;
		}

		public void setFace_time(String face_time) {
			this.face_time = face_time;
		}

		public String getFav_times() {
			return fav_times;
		}

		public void setFav_times(String fav_times) {
			this.fav_times = fav_times;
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

		public String getHouse_id() {
			return house_id;
		}

		public void setHouse_id(String house_id) {
			this.house_id = house_id;
		}

		public String getImage_status() {
			return image_status;
		}

		public void setImage_status(String image_status) {
			this.image_status = image_status;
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

		public String getPay_type() {
			return pay_type;
		}

		public void setPay_type(String pay_type) {
			this.pay_type = pay_type;
		}

		public String getPhysical_floor() {
			return physical_floor;
		}

		public void setPhysical_floor(String physical_floor) {
			this.physical_floor = physical_floor;
		}

		public String getPic_num() {
			return pic_num;
		}

		public void setPic_num(String pic_num) {
			this.pic_num = pic_num;
		}

		public String getRailway_line_id() {
			return railway_line_id;
		}

		public void setRailway_line_id(String railway_line_id) {
			this.railway_line_id = railway_line_id;
		}

		public String getRailway_station_id() {
			return railway_station_id;
		}

		public void setRailway_station_id(String railway_station_id) {
			this.railway_station_id = railway_station_id;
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

		public String getRent_time_type() {
			return rent_time_type;
		}

		public void setRent_time_type(String rent_time_type) {
			this.rent_time_type = rent_time_type;
		}

		public String getRoom_no() {
			return room_no;
		}

		public void setRoom_no(String room_no) {
			this.room_no = room_no;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}

		/**
		 * The only way to read status from outside this class, since the field itself cannot be
		 * accessed directly.
		 */
		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getToilet_amount() {
			return toilet_amount;
		}

		public void setToilet_amount(String toilet_amount) {
			this.toilet_amount = toilet_amount;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public String getVerified() {
			return verified;
		}

		public void setVerified(String verified) {
			this.verified = verified;
		}

		public String getLook_times() {
			return look_times;
		}

		public void setLook_times(String look_times) {
			this.look_times = look_times;
		}

		@Override
		public String toString() {
			// Builds a one-line dump of name='value' pairs in a fixed order, wrapping each value
			// in single quotes by appending the '\'' char. String concatenation turns a null field
			// into the text null, so an empty record prints balcony_amount='null',
			// bedroom_amount='null' and so on instead of throwing, and a record with
			// balcony_amount "1" prints balcony_amount='1'. Quotes inside a value are not escaped,
			// so the output is for reading, not for parsing back.
			return "GetLandlorHouseData{" + "balcony_amount='"
					+ balcony_amount + '\'' + ", bedroom_amount='"
					+ bedroom_amount + '\'' + ", book_times='"
					+ book_times + '\'' + ", browse_times='"
					+ browse_times + '\'' + ", build_size='"
					+ build_size + '\'' + ", build_year='"
					+ build_year + '\'' + ", building_id='"
					+ building_id + '\'' + ", building_no='"
					+ building_no + '\'' + ", city_id='"
					+ city_id + '\'' + ", community_id='"
					+ community_id + '\'' + ", community_name='"
					+ community_name + '\'' + ", cookroom_amount='"
					+ cookroom_amount + '\'' + ", county_id='"
					+ county_id + '\'' + ", desc='"
					+ desc + '\'' + ", device='"
					+ device + '\'' + ", district_id='"
					+ district_id + '\'' + ", evaluate_times='"
					+ evaluate_times + '\'' + ", face_time='"
					+ face_time + '\'' + ", fav_times='"
					+ fav_times + '\'' + ", fitment_type='"
					+ fitment_type + '\'' + ", floor='"
					+ floor + '\'' + ", floor_total='"
					+ floor_total + '\'' + ", house_id='"
					+ house_id + '\'' + ", image_status='"
					+ image_status + '\'' + ", master_id='"
					+ master_id + '\'' + ", modify_time='"
					+ modify_time + '\'' + ", orientation='"
					+ orientation + '\'' + ", parlor_amount='"
					+ parlor_amount + '\'' + ", pay_type='"
					+ pay_type + '\'' + ", physical_floor='"
					+ physical_floor + '\'' + ", pic_num='"
					+ pic_num + '\'' + ", railway_line_id='"
					+ railway_line_id + '\'' + ", railway_station_id='"
					+ railway_station_id + '\'' + ", release_time='"
					+ release_time + '\'' + ", rent='"
					+ rent + '\'' + ", rent_time_type='"
					+ rent_time_type + '\'' + ", room_no='"
					+ room_no + '\'' + ", score='"
					+ score + '\'' + ", source='"
					+ source + '\'' + ", status='"
					+ status + '\'' + ", state='"
					+ state + '\'' + ", title='"
					+ title + '\'' + ", toilet_amount='"
					+ toilet_amount + '\'' + ", unit='"
					+ unit + '\'' + ", verified='"
					+ verified + '\'' + ", look_times='"
					+ look_times + '\'' + ", tags='"
					+ tags + '\'' + '}';
	}
	}
}
