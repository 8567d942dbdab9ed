package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.CreatePactModel;
import com.elrenor.network.model.OrderDetailData;
import com.elrenor.network.model.OrderDetailDataNew;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one order: its house, order and user info (OrderDetail), and the contract built from it (CreatePact).
 */
public class OrderDetailRPCManager extends BaseRPCManager{

	public OrderDetailRPCManager(Context context) {
		super(context);
	}

	/**
	 * HashMap takes a null order_id; what is then sent is up to sendRequest.
	 */
	public StringRequest getOrderDetail(String order_id,SingleModelCallback<OrderDetailData> callback){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order_id", order_id);
		// Both order getters call OrderDetail; the class passed decides which fields are parsed.
		return sendRequest("http://api.rent-service.example/app/OrderDetail", map, callback, OrderDetailData.class);
	}

	/** Same order, with the bills (sub_list, unpaid_order) and fees. */
	public StringRequest getOrderDetailnew(String order_id,SingleModelCallback<OrderDetailDataNew> callback){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order_id", order_id);
		// Same endpoint and parameters as getOrderDetail; only the model differs.
		return sendRequest("http://api.rent-service.example/app/OrderDetail", map, callback, OrderDetailDataNew.class);
	}

	/** The contract of an order ("get" reads it back). */
	public StringRequest getOrderDetailAgument(String order_id,String type,SingleModelCallback<CreatePactModel> callback){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order_id", order_id);
		// type picks the CreatePact action; "get" reads the contract back.
		map.put("type", type);
		return sendRequest("http://api.rent-service.example/app/CreatePact", map, callback, CreatePactModel.class);
	}

}
