package com.elrenor.home.vo;

/**
 * Request data naming a house and/or the other party, e.g. for CallBack.
 */
public class HouseId {
	private String house_id;
	private String user_id;

	/**
	 * Leaves both ids null; set only the one the request needs.
	 */
	public HouseId() {
	}

	public HouseId(String house_id) {
		this.house_id = house_id;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
