package com.elrenor.home.vo;

/**
 * Reply of OrderTotalPrice read as text (the total price), with its request data.
 */
public class OrderTotalPriceVo {
	private String code;
	private String erro;
	/**
	 * Text here; OrderTotalPriceResult parses the same reply's data as an object.
	 */
	private String data;

	public String getCode() {
		return code;
	}

	public String getErro() {
		return erro;
	}

	public String getData() {
		return data;
	}

	/**
	 * Request data: the house and the lease in months.
	 */
	public static class OrderTotalPriceData {
		private String house_id;
		/**
		 * Months as text, for example "12" for one year.
		 */
		private String lease;

		public OrderTotalPriceData(String house_id, String lease) {
			this.house_id = house_id;
			this.lease = lease;
		}
	}
}
