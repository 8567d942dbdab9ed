/*
 * Requests one page from GetBookList. Both the page size and the page number come from the caller
 * and are sent as boxed Integers rather than strings, with true passed as the fifth sendRequest
 * argument.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.LookHouseListData;

import java.util.HashMap;
import java.util.Map;

public class LookHouseListRPCManager extends BaseRPCManager{

	public LookHouseListRPCManager(Context context) {
		super(context);
	}
	
	public StringRequest getLookHouseList(int num,int page,ICallback<LookHouseListData>cb){
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("num", num);
		map.put("page", page);
		return sendRequest("http://api.rent-service.example/app/GetBookList", map, cb, LookHouseListData.class,true);
					
	}

}
