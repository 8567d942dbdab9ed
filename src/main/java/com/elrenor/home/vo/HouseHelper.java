/*
 * Groups three public Strings, order, house_id and master, with plain getters and setters that add
 * no checks; toString prints them as house_id, master, order, all null until set.
 */
package com.elrenor.home.vo;

public class HouseHelper {
	public String order;
	public String house_id;
	public String master;

	public String getHouse_id() {
		return house_id;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}

	public String getMaster() {
		return master;
	}

	public void setMaster(String master) {
		this.master = master;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	@Override
	public String toString() {
		return "HouseHelper [house_id=" + house_id + ", master=" + master + ", order=" + order + "]";
	}

}
