package com.elrenor.home.vo;

/**
 * Request data for GetBookTime: the house whose viewing times are wanted.
 */
public class GetTimeVo {
	/**
	 * The house id as text, sent under the key house_id.
	 */
	private String house_id;

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}
}
