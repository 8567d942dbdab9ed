package com.elrenor.home.vo;

/**
 * Request data for mapSearchHouseWithString: the typed search text.
 */
public class MapSearchVoo {
	/**
	 * Sent under search_string; the field name is the JSON key.
	 */
	private String search_string;

	public void setSearch_string(String search_string) {
		this.search_string = search_string;
	}
}
