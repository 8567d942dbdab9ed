/*
 * Builds the request for a house's callback-phone list. The house and user ids go into a parameter
 * map, and the inherited sendRequest returns a StringRequest whose result is delivered as
 * CallBackData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.CallBackData;

import java.util.HashMap;

/**
 * 获取房源回拨电话列表
 * 
 *
 */
public class CallBackPRCManager extends BaseRPCManager<CallBackData> {

	public CallBackPRCManager(Context context) {
		super(context);
	}

	public StringRequest getCallBackList(String house_id, String user_id,
			ICallback<CallBackData> callback) {
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		methodParam.put("user_id", user_id);
		// Uses the four-argument sendRequest, without the trailing true that the list requests
		// pass.
		return sendRequest("https://api.rental-service.example/app/CallBack", methodParam, callback,
				CallBackData.class);
	}
}
