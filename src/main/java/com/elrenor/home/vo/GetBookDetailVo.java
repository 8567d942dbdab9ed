package com.elrenor.home.vo;

/**
 * Holder of the booking-history entry type.
 */
public class GetBookDetailVo {

	/**
	 * One step of a booking: when it happened (Unix seconds), its status and description.
	 */
	public static class Log {
		/**
		 * Seconds, not milliseconds: multiply by 1000 for java.util.Date, so 1000000000 becomes
		 * 1000000000000.
		 */
		private String deal_time;
		private String status_dec;
		private String status_name;

		public String getDeal_time() {
			return deal_time;
		}

		public String getStatus_dec() {
			return status_dec;
		}

		public String getStatus_name() {
			return status_name;
		}
	}
}
