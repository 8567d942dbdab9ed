/*
 * Sends a single master_id parameter and receives the reply as Amount.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.home.vo.Amount;

import java.util.HashMap;
import java.util.Map;

public class HouseDetail extends BaseRPCManager<Amount> {
	
	public HouseDetail(Context context) {
		super(context);
	}
	
	public StringRequest getHouseDetail(String toChatUsername,ICallback<Amount> callBack) {
		
		Map<String, Object> methodParam = new HashMap<String, Object>();
		// The caller's toChatUsername value is sent under the key master_id, so callers must pass
		// that id in this argument.
		methodParam.put("master_id", toChatUsername);
		return sendRequest("https://api.rental-service.example/app/UpdateBookStatus", methodParam, callBack, Amount.class);
	}
}
