/*
 * Fetches the hot search areas with no parameters and returns them as HotSearchData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.HotSearchData;

import java.util.HashMap;
import java.util.Map;

public class GetHotSearchRPCManager extends BaseRPCManager {

	public GetHotSearchRPCManager(Context context) {
		super(context);
	}

	public StringRequest getHotSearch(ICallback<HotSearchData> callBack) {
		// An empty map is passed rather than null, so the base class always receives a map here.
		Map<String, Object> methodParam = new HashMap<String, Object>();
		return sendRequest("https://api.housing-app.example/app/GetHotSearchArea",
				methodParam, callBack, HotSearchData.class,true);
	}
}
