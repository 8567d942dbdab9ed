/*
 * Requests the evaluation list for one house. The house id and a type string go into a parameter
 * map, and sendRequest returns a StringRequest whose result reaches the callback as EvaluateData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.EvaluateData;

import java.util.HashMap;
import java.util.Map;

public class EvaluateList extends BaseRPCManager<EvaluateData> {
	public EvaluateList(Context context) {
		super(context);
	}

	public StringRequest getEvaluateList(String house_id, String type, ICallback<EvaluateData> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		// The type is sent exactly as the caller passes it; it is not checked here.
		methodParam.put("type", type);
		return sendRequest("https://api.rental-service.example/app/getEvaluateList", methodParam, callBack, EvaluateData.class);
	}
}
