/*
 * Requests one page from GetLandlorHouse with the page size fixed at 10, passing true as the fifth
 * sendRequest argument.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.GetLandlorHouseModel;

import java.util.HashMap;
import java.util.Map;

public class LandlordRPCManager extends BaseRPCManager<GetLandlorHouseModel.GetLandlorHouseData>{

	public LandlordRPCManager(Context context) {
		super(context);
	}
	
	
	public StringRequest GetLandlorHouse(int tmpPage,ICallback<GetLandlorHouseModel.GetLandlorHouseData> callback){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("num", "10");
		// num and page are both sent as strings. tmpPage is turned into text by concatenating it
		// with an empty string, so page 3 is sent as "3".
		map.put("page", tmpPage+"");
				return sendRequest("http://api.rent-service.example/app/GetLandlorHouse", map, callback,GetLandlorHouseModel.GetLandlorHouseData.class,true);
	}

}
