package com.elrenor.home.vo;

/**
 * Reply of HouseRefInfo as HomeAty reads it: only the house's landlord is used.
 */
public class MyHouseRe {
	public String code;
	public Data data;
	public String erro;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String master_id;

		public String getMaster_id() {
			return master_id;
		}
	}
}
