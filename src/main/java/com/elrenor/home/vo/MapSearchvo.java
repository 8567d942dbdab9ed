package com.elrenor.home.vo;

/**
 * Request data for mapSearchHouse: one of the ids picks the level that comes back.
 */
public class MapSearchvo {
	/**
	 * Set only one id. It picks the level of the reply, so county_id gives one pin per district.
	 */
	private String city_id;
	private String county_id;
	private String district_id;
	private String community_id;

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setCounty_id(String county_id) {
		this.county_id = county_id;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}
}
