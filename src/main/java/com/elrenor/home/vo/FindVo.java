package com.elrenor.home.vo;

import java.util.List;

/**
 * Reply of IndexContent for the old find page: the list of home-page entries.
 */
public class FindVo {
	private String code;
	private String erro;
	private List<Data> data;

	public List<Data> getData() {
		return data;
	}

	/**
	 * One entry: title lines, background image, what a tap does (type) and the search it starts.
	 */
	public static class Data {
		/**
		 * Each string in the list is one displayed title line.
		 */
		private List<String> title;
		private String img;
		private String type;
		/**
		 * serch keeps the server's spelling because the field name is the JSON key.
		 */
		private String serch;
		private String county_id;
		/**
		 * county_id and district_id are text ids for the search a tap starts.
		 */
		private String district_id;

		public List<String> getTitle() {
			return title;
		}

		public String getImg() {
			return img;
		}

		public String getType() {
			return type;
		}

		public String getSerch() {
			return serch;
		}

		public String getCounty_id() {
			return county_id;
		}

		public String getDistrict_id() {
			return district_id;
		}
	}
}
