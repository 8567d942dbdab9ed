package com.elrenor.home.vo;

import com.elrenor.network.model.OrderListData;

import java.util.List;

/**
 * Reply of GetMyPact: one page of the user's contracts, each an order list entry.
 */
public class GetMyPactVo {
	private String code;
	private String erro;
	/**
	 * The entries share the OrderListData type, so any change to that type changes how this reply
	 * parses.
	 */
	private List<OrderListData> data;

	public String getCode() {
		return code;
	}

	public List<OrderListData> getData() {
		return data;
	}
}
