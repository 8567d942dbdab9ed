package com.elrenor.home.vo;

import java.util.List;

/**
 * Reply of GetBookTime: the next seven days with their free viewing periods.
 */
public class GetBook {
	private String code;
	private String erro;
	/**
	 * Read the list size rather than assuming seven entries.
	 */
	private List<Date> data;

	public List<Date> getData() {
		return data;
	}

	/**
	 * One day: its label (two parts, the second is MM-dd) and a flag per period, "0" meaning not
	 * bookable.
	 */
	public static class Date {
		private String time;
		/**
		 * Each period is a string flag compared with "0", not a number or boolean.
		 */
		private String morning;
		private String nooning;
		private String night;

		public String getTime() {
			return time;
		}

		public String getMorning() {
			return morning;
		}

		public String getNooning() {
			return nooning;
		}

		public String getNight() {
			return night;
		}
	}
}
