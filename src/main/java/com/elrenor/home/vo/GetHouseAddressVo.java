package com.elrenor.home.vo;

import java.util.List;

/**
 * Reply of GetHouseAddress: communities matching the typed name.
 */
public class GetHouseAddressVo {
	/**
	 * Check code and erro before reading data.
	 */
	private String code;
	private String erro;
	/**
	 * Null if the reply has no list; empty when no community matches.
	 */
	private List<Community> data;

	public String getCode() {
		return code;
	}

	public String getErro() {
		return erro;
	}

	public List<Community> getData() {
		return data;
	}

	/**
	 * One community with the ids of its city, county and district.
	 */
	public static class Community {
		private String community_name;
		/**
		 * All ids stay strings, so they can go into request data unchanged.
		 */
		private String community_id;
		private String city_id;
		private String county_id;
		private String district_id;

		public String getCommunity_name() {
			return community_name;
		}

		public String getCommunity_id() {
			return community_id;
		}

		public String getCity_id() {
			return city_id;
		}

		public String getCounty_id() {
			return county_id;
		}

		public String getDistrict_id() {
			return district_id;
		}
	}
}
