package com.elrenor.home.vo;

/**
 * Holder of the viewing-time entry type.
 */
public class TimeDateVo {

	public static class Times {
		/**
		 * The viewing time as text, in whatever format the server sends.
		 */
		private String time;

		public String getTime() {
			return time;
		}
	}
}
