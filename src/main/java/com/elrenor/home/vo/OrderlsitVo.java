package com.elrenor.home.vo;

/**
 * Holder of the order list entry type used by OrderAdapter.
 */
public class OrderlsitVo {

	/**
	 * One order; only its house is shown.
	 */
	public static class Data {
		/**
		 * Only house is mapped; the entry's other keys are skipped when parsing.
		 */
		private House house;

		public House getHouse() {
			return house;
		}
	}

	/**
	 * The house of an order, all values as text.
	 */
	public static class House {
		/**
		 * All values are text, so rent, sizes and floors must be parsed before any arithmetic.
		 */
		private String community_name;
		private String rent;
		private String bedroom_amount;
		private String parlor_amount;
		private String build_size;
		private String floor;
		private String floor_total;
		/**
		 * A text flag that is compared as a string.
		 */
		private String verified;

		public String getCommunity_name() {
			return community_name;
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

		public String getFloor() {
			return floor;
		}

		public String getFloor_total() {
			return floor_total;
		}

		public String getVerified() {
			return verified;
		}
	}
}
