/*
 * Requests the full information for one house. A single house_id parameter is sent, and the
 * StringRequest built by sendRequest delivers the reply to the callback as HouseDetailsData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.HouseDetailsData;

import java.util.HashMap;
import java.util.Map;

public class HomeDetails extends BaseRPCManager<HouseDetailsData> {
	public HomeDetails(Context context) {
		super(context);
	}

	public StringRequest getHouseDetails(String house_id, ICallback<HouseDetailsData> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		// The house id goes out as given; an empty or null id is not rejected here.
		return sendRequest("https://api.rental-service.example/app/HouseFullInfo", methodParam, callBack, HouseDetailsData.class);
	}
}
