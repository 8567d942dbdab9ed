/*
 * Requests one page of browse history from getBrowseHistory. The arguments come in page-then-num
 * order, the reverse of LookHouseListRPCManager.getLookHouseList, so callers must pass page first.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.LookHouseData;

import java.util.HashMap;
import java.util.Map;

public class LookHouseRPCManager extends BaseRPCManager{

	public LookHouseRPCManager(Context context) {
		super(context);
	}
	
	
	public StringRequest LookHouse(int page,int num,final ICallback<LookHouseData> callback){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("page", page);
		paramsMap.put("num", num);
		return sendRequest("http://api.rent-service.example/app/getBrowseHistory", paramsMap, callback, LookHouseData.class,true);
	}

	
}
