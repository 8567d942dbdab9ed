package com.elrenor.home.vo;

/**
 * Request data for order and booking actions.
 */
public class OrderEditVo {

	/**
	 * OrderEdit: the action type and the order it applies to.
	 */
	public static class Order {
		private String type;
		private String order_id;

		public Order() {
		}

		/**
		 * Takes the type first and the order id second, unlike OrderEditPara; swapping them sends
		 * each value under the wrong key.
		 */
		public Order(String type, String order_id) {
			this.type = type;
			this.order_id = order_id;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}
	}

	/**
	 * UpdateBookStatus: the booking and its new status ("2" accept, "0" refuse).
	 */
	public static class UpdateBookStatus {
		private String book_id;
		private String status;

		/**
		 * Both values are text, so pass "2" or "0" as strings.
		 */
		public UpdateBookStatus(String book_id, String status) {
			this.book_id = book_id;
			this.status = status;
		}
	}
}
