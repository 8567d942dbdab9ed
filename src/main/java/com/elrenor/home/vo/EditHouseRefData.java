package com.elrenor.home.vo;

/**
 * Reply holding a house's editable details; only the amenities and viewing times are read.
 */
public class EditHouseRefData {
	private String code;
	private String erro;
	/**
	 * Null if the reply has no data object.
	 */
	private DataHouse data;

	public DataHouse getData() {
		return data;
	}

	/**
	 * Comma-separated amenity flags and viewing-time flags, as sent by EditHouseRefVo.
	 */
	public static class DataHouse {
		/**
		 * Each is one string; split it on commas to get the single flags.
		 */
		private String device;
		private String face_time;

		public String getDevice() {
			return device;
		}

		public String getFace_time() {
			return face_time;
		}
	}
}
