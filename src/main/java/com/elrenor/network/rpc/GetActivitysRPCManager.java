/*
 * Fetches the activity list for a client role and returns it as GetActivitysData through the
 * callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.GetActivitysData;

import java.util.HashMap;

public class GetActivitysRPCManager extends BaseRPCManager {

	public GetActivitysRPCManager(Context context) {
		super(context);
	}

	public StringRequest getActivitysList(String client_role,ICallback<GetActivitysData> callBack){
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		// client_role is the only field sent, and the call passes the trailing true flag.
		methodParam.put("client_role", client_role);
		
		
		return sendRequest("https://api.housing-app.example/app/GetActivitys", methodParam, callBack, GetActivitysData.class,true);
	}
}
