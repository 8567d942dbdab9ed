/*
 * Bundles three String ids, slaver_id, house_id and master_id, each public and also reachable
 * through a plain getter and setter; toString prints house_id first, not in declaration order.
 */
package com.elrenor.home.vo;

public class GroupId {

	public String	slaver_id;
	public String	house_id;
	public String	master_id;

	public String getHouse_id() {
		return house_id;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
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

	@Override
	public String toString() {
		return "GroupId [house_id=" + house_id + ", slaver_id=" + slaver_id + ", master_id=" + master_id + "]";
	}

}
