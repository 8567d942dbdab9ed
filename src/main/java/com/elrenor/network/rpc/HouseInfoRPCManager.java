/*
 * Wraps four house-related server endpoints. Each method packs its arguments into a fresh
 * parameter map keyed by the server's field names. It then hands the endpoint URL, the map, the
 * caller's callback and the expected result class to the inherited sendRequest, and returns the
 * StringRequest that call builds. No state is kept between calls, so the methods can be used in
 * any order, and the house_id taken by three of them is passed through unchanged.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.ClientFindData;
import com.elrenor.network.model.HouseDetailsData;
import com.elrenor.network.model.HouseRefInfo;

import java.util.HashMap;
import java.util.Map;

public class HouseInfoRPCManager extends BaseRPCManager{

	public HouseInfoRPCManager(Context context) {
		super(context);
	}

	public StringRequest getHouseInfo(String house_id,ICallback<HouseRefInfo> callback){
		HashMap<String,Object>methodParam=new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		return sendRequest("http://api.rent-service.example/app/HouseRefInfo", methodParam, callback, HouseRefInfo.class);
	}
	
		public StringRequest addBrowseListAndTimes(String house_id, ICallback<String> callBack) {
			Map<String,Object> methodParam = new HashMap<String, Object>();
			methodParam.put("house_id", house_id);
			return sendRequest("http://api.rent-service.example/app/addBrowseListAndTimes", methodParam, callBack,String.class);
		}

	
	
	public StringRequest getIndexContent(ICallback<ClientFindData> callBack) {
		Map<String,Object>methodParam = new HashMap<String, Object>();
		// The version field is fixed at 1.0.2 here instead of coming from the caller. This is the
		// only method in the file that passes a fifth argument to sendRequest, and it is set to
		// false.
		methodParam.put("version", "1.0.2");
		return sendRequest("http://api.rent-service.example/app/IndexContent", methodParam, callBack, ClientFindData.class, false);
	}
	
	public StringRequest getHouseDetails(String house_id, ICallback<HouseDetailsData> callBack) {
		Map<String,Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);

		return sendRequest("http://api.rent-service.example/app/HouseFullInfo", methodParam, callBack, HouseDetailsData.class);
	}

	
	
	
	
	

}
