/*
 * Holds a card payment's order number and total price as unchecked text; each reads back null
 * until set.
 */
package com.elrenor.network.model;

public class CreditCardPayResultData {

	private String epost_id; // 订单号
	private String total_price; // 总价

	public String getEpost_id() {
		return epost_id;
	}

	public void setEpost_id(String epost_id) {
		this.epost_id = epost_id;
	}

	public String getTotal_price() {
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

}
