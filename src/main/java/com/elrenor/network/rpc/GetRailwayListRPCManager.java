/*
 * Fetches a railway list selected by a type and an id, and delivers it as GetRailwayData to a
 * ListModelCallback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.GetRailwayData;

import java.util.HashMap;

public class GetRailwayListRPCManager extends BaseRPCManager<GetRailwayData> {

	public GetRailwayListRPCManager(Context context) {
		super(context);
	}

	public StringRequest getRailwayList(String type,String id,
			ListModelCallback<GetRailwayData> callBack) {
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("type", type);
		// Both string values are passed through unchanged, and the call uses the trailing true
		// flag.
		methodParam.put("id", id);
		return sendRequest("https://api.housing-app.example/app/GetRailwayList",
				methodParam, callBack, GetRailwayData.class,true);
	}
}
