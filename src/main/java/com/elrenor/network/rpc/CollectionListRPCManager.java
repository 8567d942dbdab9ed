/*
 * Loads one page of collected listings, given from and num, and delivers it as CollectionListData
 * to a ListModelCallback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.CollectionListData;

import java.util.HashMap;
import java.util.Map;

public class CollectionListRPCManager extends BaseRPCManager {

	public CollectionListRPCManager(Context context) {
		super(context);
	}

	public StringRequest getCollectionList(int from,int num,ListModelCallback<CollectionListData> callBack){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// Both paging values are boxed to Integer and sent under the keys num and from, with the
		// trailing true flag.
		paramsMap.put("num", num);
		paramsMap.put("from", from);
		return sendRequest("https://api.housing-app.example/app/GetCollectHrList",paramsMap, callBack , CollectionListData.class,true);
	
	}
}
