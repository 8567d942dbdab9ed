package com.elrenor.home.vo;

import com.elrenor.network.model.OrderTotalPriceData;

/**
 * Reply of OrderTotalPrice: the total and the amount due now.
 */
public class OrderTotalPriceResult {
	private String code;
	private String erro;
	/**
	 * Parsed as an object here; OrderTotalPriceVo reads the same reply's data as text instead.
	 */
	private OrderTotalPriceData data;

	public String getCode() {
		return code;
	}

	public OrderTotalPriceData getData() {
		return data;
	}
}
