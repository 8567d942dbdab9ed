/*
 * Asks for the credit line of a person identified by name and card id, and returns it as
 * CreditLineData to a SingleModelCallback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.CreditLineData;

import java.util.HashMap;
import java.util.Map;

public class GetCreditLineRPCManager extends BaseRPCManager {

	public GetCreditLineRPCManager(Context context) {
		super(context);
	}
	
	//GetCreditLine
	public StringRequest getCreditLine(String name, String card_id, SingleModelCallback<CreditLineData> callBack){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// Both values are sent as given, under the keys name and card_id, using the four-argument
		// sendRequest form.
		paramsMap.put("name", name);
		paramsMap.put("card_id", card_id);
		
		return sendRequest("https://api.housing-app.example/app/GetCreditLine", paramsMap, callBack, CreditLineData.class);
		
	}

}
