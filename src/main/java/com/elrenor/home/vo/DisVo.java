package com.elrenor.home.vo;

import java.util.List;

/**
 * Map search reply at county level (mapSearchHouse with county_id): one pin per district.
 */
public class DisVo {
	private String code;
	private String erro;
	/**
	 * Null if the reply has no list.
	 */
	private List<Dis> data;

	public List<Dis> getData() {
		return data;
	}

	/**
	 * One district; the Baidu coordinates come as strings.
	 */
	public static class Dis {
		private String district_id;
		private String district_name;
		/**
		 * Latitude and longitude are strings and must be parsed to numbers before a map point can
		 * be built.
		 */
		private String baidu_la;
		private String baidu_lo;

		public String getDistrict_id() {
			return district_id;
		}

		public String getDistrict_name() {
			return district_name;
		}

		public String getBaidu_la() {
			return baidu_la;
		}

		public String getBaidu_lo() {
			return baidu_lo;
		}
	}
}
