/*
 * Requests the order user's authentication info for a given type and returns it as ClientAuthInfo
 * through the callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.ClientAuthInfo;

import java.util.HashMap;

public class ClientAuthInfoRPCManager extends BaseRPCManager {

	public ClientAuthInfoRPCManager(Context context) {
		super(context);
	}

	

	public StringRequest requestInfo(String type, ICallback<ClientAuthInfo> callBack) {
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		// type is the only parameter sent, and the request uses the four-argument sendRequest
		// form.
		methodParam.put("type", type);
		
		return sendRequest("https://api.housing-app.example/app/OrderUserAuthInfo", methodParam, callBack, ClientAuthInfo.class);
	}
}
