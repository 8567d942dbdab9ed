package com.elrenor.home.vo;

import java.util.List;

/**
 * Reply of GetLastReleaseHouse: the houses a landlord has published.
 */
public class GetLastReleaseHouseVo {
	private String code;
	private String erro;
	/**
	 * Null if the reply has no list.
	 */
	private List<GetData> data;

	public String getCode() {
		return code;
	}

	public String getErro() {
		return erro;
	}

	public List<GetData> getData() {
		return data;
	}

	/**
	 * Request data: whose houses, and how many ("" for all).
	 */
	public static class ReleaseHouse {
		private String master_id;
		/**
		 * An empty string asks for every house; otherwise a count as text, for example "3".
		 */
		private String num;

		public ReleaseHouse(String master_id, String num) {
			this.master_id = master_id;
			this.num = num;
		}
	}

	/**
	 * One published house, as a list row shows it.
	 */
	public static class GetData {
		private String house_id;
		private String community_name;
		private String img;
		/**
		 * Rent, the room counts and the size are text and need parsing before any arithmetic.
		 */
		private String rent;
		private String bedroom_amount;
		private String parlor_amount;
		/**
		 * Keep these field names as they are, since each one is the JSON key it is read from.
		 */
		private String build_size;

		public String getHouse_id() {
			return house_id;
		}

		public String getCommunity_name() {
			return community_name;
		}

		public String getImg() {
			return img;
		}

		public String getRent() {
			return rent;
		}

		public String getBedroom_amount() {
			return bedroom_amount;
		}

		public String getParlor_amount() {
			return parlor_amount;
		}

		public String getBuild_size() {
			return build_size;
		}
	}
}
