/*
 * Carries seven String values: two party identifiers, a house identifier with its descriptive
 * text, a date, a date type and a status. Each value is reachable through its public field or its
 * getter/setter pair, and nothing is validated or converted.
 */
package com.elrenor.home.vo;

public class BookReq {

	/**
	 * Not included in toString, so log output built from it never shows this text.
	 */
	public String house_info;
	public String slaver_id;
	public String master_id;
	public String house_id;
	public String look_date;
	public String date_type;
	public String status;
	

	public String getHouse_info() {
		return house_info;
	}

	public void setHouse_info(String house_info) {
		this.house_info = house_info;
	}

	public String getSlaver_id() {
		return slaver_id;
	}

	public void setSlaver_id(String slaver_id) {
		this.slaver_id = slaver_id;
	}

	public String getMaster_id() {
		return master_id;
	}

	public void setMaster_id(String master_id) {
		this.master_id = master_id;
	}

	public String getHouse_id() {
		return house_id;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}

	public String getLook_date() {
		return look_date;
	}

	public void setLook_date(String look_date) {
		this.look_date = look_date;
	}

	public String getDate_type() {
		return date_type;
	}

	public void setDate_type(String date_type) {
		this.date_type = date_type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Prints the six fields other than house_info; unset ones appear as "null".
		return "BookReq [slaver_id=" + slaver_id + ", master_id=" + master_id + ", house_id=" + house_id + ", look_date="
				+ look_date + ", date_type=" + date_type + ", status=" + status + "]";
	}
	
}
