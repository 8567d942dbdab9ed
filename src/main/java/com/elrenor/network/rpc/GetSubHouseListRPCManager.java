/*
 * Fetches RecommendData listings for a range of days given by the int arguments from_day and
 * to_day.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.RecommendData;

import java.util.HashMap;
import java.util.Map;

public class GetSubHouseListRPCManager extends BaseRPCManager {

	public GetSubHouseListRPCManager(Context context) {
		super(context);
	}

	public StringRequest getSubHouseList(int from_day,int to_day,ListModelCallback<RecommendData> callBack){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("from_day", from_day);
		paramsMap.put("to_day", to_day);
		// version is fixed in code and does not come from the app, so it has to be changed here if
		// the server needs a different value.
		paramsMap.put("version", "1.0.2");
		
		return sendRequest("https://api.housing-app.example/app/RssList", paramsMap, callBack ,RecommendData.class,true);
	
	}
}
