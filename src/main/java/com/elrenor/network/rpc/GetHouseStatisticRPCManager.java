/*
 * Gathers statistics for one house: who browsed it, who booked it, who came to look, and its
 * evaluations. Each method sends the house id, plus a type for evaluations, to its own endpoint
 * with the trailing true flag. The booking and looking lists share the HouseBookData model.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.HouseBookData;
import com.elrenor.network.model.HouseBrowseList;
import com.elrenor.network.model.EvaluateData;

import java.util.HashMap;
import java.util.Map;

public class GetHouseStatisticRPCManager extends BaseRPCManager {

	public GetHouseStatisticRPCManager(Context context) {
		super(context);
	}

	public StringRequest getBrowseList(String house_id,ICallback<HouseBrowseList> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		// house_id is the only field sent by each of the three people lists.
		methodParam.put("house_id", house_id);
		return sendRequest("https://api.housing-app.example/app/getBrowseList",
				methodParam, callBack, HouseBrowseList.class,true);
	}

	public StringRequest getBookPeopleList(String house_id,ICallback<HouseBookData> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		return sendRequest("https://api.housing-app.example/app/getBookPeopleList",
				methodParam, callBack, HouseBookData.class,true);
	}
	
	public StringRequest getLookPeopleList(String house_id,ICallback<HouseBookData> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		// This call has the same shape as getBookPeopleList and differs only in its endpoint, so
		// callers must pick the method for the list they want.
		return sendRequest("https://api.housing-app.example/app/getLookPeopleList",
				methodParam, callBack, HouseBookData.class,true);
	}
	
	/**
	 * Takes type before house_id, the reverse of EvaluateListRPCManager.getEvaluateList, so
	 * swapped arguments would send each value under the wrong key.
	 */
	public StringRequest getEvaluateList(String type,String house_id,ICallback<EvaluateData> callBack) {
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("type", type);
		methodParam.put("house_id", house_id);
		// Same endpoint and reply model (EvaluateData) as EvaluateListRPCManager.
		return sendRequest("https://api.housing-app.example/app/getEvaluateList",
				methodParam, callBack, EvaluateData.class,true);
	}
	
	

}
