/*
 * Searches for houses near a point. The latitude, longitude and distance are nested in a sub-map
 * under the key nearby, and sendRequest returns a StringRequest that delivers SearchDates results.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.SearchDates;
import com.elrenor.network.model.GetActivitysData;

import java.util.HashMap;
import java.util.Map;

/**
 * 小区列表筛选搜索房源
 * 
 *
 */
public class SearchAddressRPCManager extends BaseRPCManager<GetActivitysData> {

	public SearchAddressRPCManager(Context context) {
		super(context);
	}

	/**
	 * @param lat纬度
	 * @param lon经度
	 * @param distance范围
	 * @param callback回调
	 * @return
	 */
	public StringRequest getSearchAddress(String lat, String lon,
			String distance, ICallback<SearchDates> callback) {
		HashMap<String, Object> methodParam = new HashMap<String, Object>();

		// Nesting gives a two-level map, so lat "31.2", lon "121.5" and distance "1000" become
		// {nearby={lat=31.2, lon=121.5, distance=1000}}.
		Map<String, Object> nearby = new HashMap<String, Object>();
		nearby.put("lat", lat);
		nearby.put("lon", lon);
		nearby.put("distance", distance);

		methodParam.put("nearby", nearby);
		// The trailing true is passed, as in the list-style calls.
		return sendRequest("https://api.rental-service.example/app/searchHouse", methodParam,
				callback, SearchDates.class, true);
	}
}
