/*
 * Loads one page of the user's contracts as OrderListData into a ListModelCallback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.OrderListData;

import java.util.HashMap;
import java.util.Map;

public class GetMyContractsRPCManager extends BaseRPCManager {

	public GetMyContractsRPCManager(Context context) {
		super(context);
	}

	public StringRequest getMyContracts(int from,int num,ListModelCallback<OrderListData> callBack){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// The from argument goes out under the key page, not from, while num keeps its own name.
		paramsMap.put("page", from);
		paramsMap.put("num", num);

		return sendRequest("https://api.housing-app.example/app/GetMyPact",paramsMap, callBack , OrderListData.class,true);
	}

}
