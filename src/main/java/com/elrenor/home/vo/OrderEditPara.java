package com.elrenor.home.vo;

/**
 * Request data for OrderEdit: the order and the action type ("0" refuse, "10"/"12" accept or
 * reject offline payment...).
 */
public class OrderEditPara {
	private String order_id;
	private String type;

	/**
	 * Takes the order id before the type, the reverse of OrderEditVo.Order.
	 */
	public OrderEditPara(String order_id, String type) {
		this.order_id = order_id;
		this.type = type;
	}
}
