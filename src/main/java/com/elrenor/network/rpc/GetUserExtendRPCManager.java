/*
 * Fetches GetUserExtendData from an endpoint that takes no parameters, through a
 * SingleModelCallback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.GetUserExtendData;

import java.util.HashMap;
import java.util.Map;

public class GetUserExtendRPCManager extends BaseRPCManager {

	public GetUserExtendRPCManager(Context context) {
		super(context);
	}

	public StringRequest getUserExtend(
			SingleModelCallback<GetUserExtendData> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		// The request goes out with null parameters and without the trailing boolean flag.
		return sendRequest("https://api.housing-app.example/app/GetUserExtend",
				null, callBack, GetUserExtendData.class);
	}
}
