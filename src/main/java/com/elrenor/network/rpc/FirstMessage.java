/*
 * Requests reference information for one house. Only house_id varies per call, and sendRequest
 * returns a StringRequest that delivers the result as HouseRefInfo.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.HouseRefInfo;

import java.util.HashMap;
import java.util.Map;

//房源房东信息
public class FirstMessage extends BaseRPCManager<HouseRefInfo> {

	public FirstMessage(Context context) {
		super(context);
	}

	public StringRequest queryMessage(String house_id,ICallback<HouseRefInfo> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		// master and order are always sent as the fixed strings "1" and "0", whatever the caller
		// passes.
		methodParam.put("master", "1");
		methodParam.put("order", "0");
		return sendRequest("https://api.rental-service.example/app/HouseRefInfo", methodParam, callBack, HouseRefInfo.class);
	}
}
