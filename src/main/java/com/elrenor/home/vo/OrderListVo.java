package com.elrenor.home.vo;

import java.util.List;

/**
 * Reply of OrderList as the landlord's order page reads it. The house, user and tip parts have
 * the shape of GetContastedHouseList's; security is a string here.
 */
public class OrderListVo {
	/**
	 * code is public while erro and data are private; getCode reads the same field.
	 */
	public String code;
	private String erro;
	private List<OrderData> data;

	public String getCode() {
		return code;
	}

	public String getErro() {
		return erro;
	}

	public List<OrderData> getData() {
		return data;
	}

	/**
	 * One order: its id, status text, whether the tenant took the rent guarantee ("1"), and the
	 * house, the other party and the hint shown with it.
	 */
	public static class OrderData {
		private String order_id;
		private String status;
		/**
		 * Text, not a number; compare it with "1" to see whether the guarantee was taken.
		 */
		private String security;
		/**
		 * Tip, user and house reuse GetContastedHouseList's nested types, so a change there also
		 * changes how this reply parses.
		 */
		private GetContastedHouseList.Data.Tip tip;
		private GetContastedHouseList.Data.User user;
		private GetContastedHouseList.Data.House house;

		public String getOrder_id() {
			return order_id;
		}

		public String getStatus() {
			return status;
		}

		public String getSecurity() {
			return security;
		}

		public GetContastedHouseList.Data.Tip getTip() {
			return tip;
		}

		public GetContastedHouseList.Data.User getUser() {
			return user;
		}

		public GetContastedHouseList.Data.House getHouse() {
			return house;
		}
	}
}
