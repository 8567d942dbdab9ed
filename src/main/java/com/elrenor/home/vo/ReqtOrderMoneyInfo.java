package com.elrenor.home.vo;

/**
 * Holder of the OrderTotalPrice request data.
 */
public class ReqtOrderMoneyInfo {

	/**
	 * The house, lease in months, pay type and the monthly rent to price.
	 */
	public static class OrderMoneyData {
		private String house_id;
		private String lease;
		/**
		 * pay_type and rent are ints, so they go out as JSON numbers, while house_id and lease
		 * stay strings.
		 */
		private int pay_type;
		private int rent;

		public OrderMoneyData(String house_id, String lease, int pay_type, int rent) {
			this.house_id = house_id;
			this.lease = lease;
			this.pay_type = pay_type;
			this.rent = rent;
		}
	}
}
