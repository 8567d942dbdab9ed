/*
 * Fetches the evaluations of one house, filtered by a type string, and parses them as
 * EvaluateData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.EvaluateData;

import java.util.HashMap;

public class EvaluateListRPCManager extends BaseRPCManager<EvaluateData>{

	public EvaluateListRPCManager(Context context) {
		super(context);
	}

	public StringRequest getEvaluateList(String house_id,String type,
			ICallback<EvaluateData> callBack) {
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		methodParam.put("type", type);
		// GetHouseStatisticRPCManager.getEvaluateList calls the same endpoint with the same keys
		// and model, but takes its arguments in the opposite order.
		return sendRequest("https://api.housing-app.example/app/getEvaluateList",
				methodParam, callBack, EvaluateData.class,true);
	}
	
	
}
