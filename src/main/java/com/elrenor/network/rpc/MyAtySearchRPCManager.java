/*
 * Requests search suggestions for a text query from SearchSuggestion. search_string is sent as
 * given and from as a boxed Integer. The reply is decoded as MyatySearchModel.Data, with true as
 * the fifth sendRequest argument.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.MyatySearchModel;

import java.util.HashMap;

public class MyAtySearchRPCManager extends BaseRPCManager<MyatySearchModel.Data>{

	public MyAtySearchRPCManager(Context context) {
		super(context);
	}
	//查询
		public StringRequest getSearchData(String search_string,int from,final ICallback<MyatySearchModel.Data> callback){
			
			HashMap<String, Object> methodParam = new HashMap<String, Object>();
			methodParam.put("search_string", search_string);
			methodParam.put("from", from);
			return sendRequest("http://api.rent-service.example/app/SearchSuggestion", methodParam, callback, MyatySearchModel.Data.class, true);
		}


}
