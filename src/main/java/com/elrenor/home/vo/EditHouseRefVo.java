/*
 * Carries edited listing values: ten private String fields set together by one constructor and
 * reachable through getters and setters. With no no-argument constructor, an instance exists only
 * once all ten values, possibly null, are passed. HouseRef is a separate pair of house_id and
 * type, also set through its constructor.
 */
package com.elrenor.home.vo;

public class EditHouseRefVo {
	private String house_id;
	private String build_size;
	private String rent;
	private String rent_time_type;
	private String fitment_type;
	private String bedroom_amount;
	private String device;
	private String face_time;
	private String desc;
	private String pay_type;
	
	/**
	 * All ten parameters are Strings in the same order as the fields, so passing rent where
	 * build_size is expected still compiles and stores the value in the wrong field.
	 */
	public EditHouseRefVo(String house_id, String build_size, String rent,
			String rent_time_type, String fitment_type,
			String bedroom_amount, String device, String face_time,
			String desc, String pay_type) {
		super();
		this.house_id = house_id;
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
	public String getHouse_id() {
		return house_id;
	}
	public void setHouse_id(String house_id) {
		this.house_id = house_id;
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
	/**
	 * Prints the ten fields in declaration order; unset ones print as null.
	 */
	@Override
	public String toString() {
		return "EditHouseRefVo [house_id=" + house_id + ", build_size="
				+ build_size + ", rent=" + rent + ", rent_time_type="
				+ rent_time_type + ", fitment_type=" + fitment_type
				+ ", bedroom_amount=" + bedroom_amount + ", device=" + device
				+ ", face_time=" + face_time + ", desc=" + desc
				+ ", pay_type=" + pay_type + "]";
	}

	/**
	 * Public fields plus accessors; the two-argument constructor is the only way to create one, so
	 * both values are supplied up front.
	 */
	public static class HouseRef{
		public String house_id;
		public String type;
		public HouseRef(String house_id, String type) {
			super();
			this.house_id = house_id;
			this.type = type;
		}
		public String getHouse_id() {
			return house_id;
		}
		public void setHouse_id(String house_id) {
			this.house_id = house_id;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		@Override
		public String toString() {
			return "HouseRef [house_id=" + house_id + ", type=" + type + "]";
		}
		
	}
}
