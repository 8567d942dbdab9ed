/*
 * Requests a phone-number record for one master id. The type is fixed to get, and sendRequest
 * returns a StringRequest that delivers OrderMobileGetData to a single-model callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.OrderMobileGetData;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取屏蔽的手机号
 * 
 *
 */
public class OrderMobileGetRPCManager extends BaseRPCManager {

	public OrderMobileGetRPCManager(Context context) {
		super(context);
	}

	public StringRequest orderMobildeGet( String master_id,SingleModelCallback<OrderMobileGetData> callback) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// type is always the literal get; only master_id changes between calls.
		paramsMap.put("type", "get");
		paramsMap.put("master_id", master_id);
		return sendRequest("https://api.rental-service.example/app/OrderMobileCheck",
				paramsMap, callback, OrderMobileGetData.class);
	}

}
