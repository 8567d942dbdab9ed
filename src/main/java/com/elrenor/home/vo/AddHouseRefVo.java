/*
 * Plain data holders for a response made of a code, an error text and a data value, plus two
 * nested value types. The data field has the outer class's own type, so each value can nest
 * another code/erro/data triple. AddHouse carries one house's details, and TypeData pairs a type
 * with its description. Every field is public, so the getters and setters are an optional second
 * way to reach the same values.
 */
package com.elrenor.home.vo;

public class AddHouseRefVo {
	public String code;
	/**
	 * Has the same type as this class, so the nesting ends only where this field is null.
	 */
	public AddHouseRefVo data;
	public String erro;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public AddHouseRefVo getData() {
		return data;
	}

	public void setData(AddHouseRefVo data) {
		this.data = data;
	}

	public String getErro() {
		return erro;
	}

	public void setErro(String erro) {
		this.erro = erro;
	}

	/**
	 * Eighteen String fields, including sizes, rent and counts that stay as text and are never
	 * parsed here. community_name and building_no have no accessors and are reached only through
	 * the public fields.
	 */
	public static class AddHouse {
		public String city_id;
		public String county_id;
		public String district_id;
		public String community_id;
		public String community_name;
		public String building_id;
		public String building_no;
		public String unit;
		public String room_no;
		public String build_size;
		public String rent;
		public String rent_time_type;
		public String fitment_type;
		public String bedroom_amount;
		public String device;
		public String face_time;
		public String desc;
		public String pay_type;

		/**
		 * All arguments are positional Strings in field-declaration order, so swapping two
		 * arguments still compiles and stores the values in the wrong fields.
		 */
		public AddHouse(String city_id, String county_id, String district_id, String community_id,
				String community_name, String building_id, String building_no, String unit, String room_no,
				String build_size, String rent, String rent_time_type, String fitment_type, String bedroom_amount,
				String device, String face_time, String desc, String pay_type) {
			super();
			this.city_id = city_id;
			this.county_id = county_id;
			this.district_id = district_id;
			this.community_id = community_id;
			this.community_name = community_name;
			this.building_id = building_id;
			this.building_no = building_no;
			this.unit = unit;
			this.room_no = room_no;
			this.build_size = build_size;
			this.rent = rent;
			this.rent_time_type = rent_time_type;
			this.fitment_type = fitment_type;
			this.bedroom_amount = bedroom_amount;
			this.device = device;
			this.face_time = face_time;
			this.desc = desc;
			this.pay_type = pay_type;
		}

		public String getCity_id() {
			return city_id;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}

		public String getCounty_id() {
			return county_id;
		}

		public void setCounty_id(String county_id) {
			this.county_id = county_id;
		}

		public String getDistrict_id() {
			return district_id;
		}

		public void setDistrict_id(String district_id) {
			this.district_id = district_id;
		}

		public String getCommunity_id() {
			return community_id;
		}

		public void setCommunity_id(String community_id) {
			this.community_id = community_id;
		}

		public String getBuilding_id() {
			return building_id;
		}

		public void setBuilding_id(String building_id) {
			this.building_id = building_id;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public String getRoom_no() {
			return room_no;
		}

		public void setRoom_no(String room_no) {
			this.room_no = room_no;
		}

		public String getBuild_size() {
			return build_size;
		}

		public void setBuild_size(String build_size) {
			this.build_size = build_size;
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

		public String getFitment_type() {
			return fitment_type;
		}

		public void setFitment_type(String fitment_type) {
			this.fitment_type = fitment_type;
		}

		public String getBedroom_amount() {
			return bedroom_amount;
		}

		public void setBedroom_amount(String bedroom_amount) {
			this.bedroom_amount = bedroom_amount;
		}

		public String getDevice() {
			return device;
		}

		public void setDevice(String device) {
			this.device = device;
		}

		public String getFace_time() {
			return face_time;
		}

		public void setFace_time(String face_time) {
			this.face_time = face_time;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getPay_type() {
			return pay_type;
		}

		public void setPay_type(String pay_type) {
			this.pay_type = pay_type;
		}

		@Override
		public String toString() {
			// Lists 16 of the 18 fields, leaving out community_name and building_no; unset fields
			// print as "null".
			return "AddHouse [city_id=" + city_id + ", county_id=" + county_id + ", district_id=" + district_id
					+ ", community_id=" + community_id + ", building_id=" + building_id + ", unit=" + unit
					+ ", room_no=" + room_no + ", build_size=" + build_size + ", rent=" + rent + ", rent_time_type="
					+ rent_time_type + ", fitment_type=" + fitment_type + ", bedroom_amount=" + bedroom_amount
					+ ", device=" + device + ", face_time=" + face_time + ", desc=" + desc + ", pay_type=" + pay_type
					+ "]";
		}

	}

	/**
	 * Has no no-argument constructor, so both values must be supplied when it is created; there
	 * are no accessors, and the fields are read directly.
	 */
	public static class TypeData {
		public String type;
		public String type_info;

		public TypeData(String type, String type_info) {
			this.type = type;
			this.type_info = type_info;
		}
	}

}
