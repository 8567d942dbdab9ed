/*
 * Stores a district's id, name and two coordinate strings in fields of its own. It serves them
 * through accessors that override MapData's, so calls made through a MapData reference reach these
 * fields.
 */
package com.elrenor.network.model;

public class DistrictData extends MapData{


   private String baidu_la;
   private String baidu_lo;
   private String district_name;
   private String district_id;

	/**
	 * Labels the output "Data" rather than the class name; unset fields print as null.
	 */
	@Override
	public String toString() {
		return "Data [baidu_la=" + baidu_la + ", baidu_lo=" + baidu_lo
				+ ", district_name=" + district_name + ", district_id="
				+ district_id + "]";
	}

	@Override
	public String getBaidu_la() {
		return baidu_la;
	}

	@Override
	public void setBaidu_la(String baidu_la) {
		this.baidu_la = baidu_la;
	}

	@Override
	public String getBaidu_lo() {
		return baidu_lo;
	}

	@Override
	public void setBaidu_lo(String baidu_lo) {
		this.baidu_lo = baidu_lo;
	}

	@Override
	public String getDistrict_name() {
		return district_name;
	}

	@Override
	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}

	@Override
	public String getDistrict_id() {
		return district_id;
	}

	@Override
	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	
}
