/*
 * Builds map-based house searches in two forms, by area ids and by position. Each form has a typed
 * variant and a variant whose callback receives the raw reply as a String. Paired methods send
 * identical field sets to the same endpoint. The typed variants pass true as the fifth sendRequest
 * argument, while the String variants use the four-argument form.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.MapData;

import java.util.HashMap;

public class MapSearchHouseRPCManager<T> extends BaseRPCManager {

	public MapSearchHouseRPCManager(Context context) {
		super(context);

	}
//	地图找房条件查找
	public StringRequest getSearchHouseList(String city_id,String county_id,String district_id,String community_ids,ICallback<MapData> callback){
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("city_id", city_id);
		methodParam.put("county_id", county_id);
		methodParam.put("district_id", district_id);
		// community_ids is one String, and this method does no joining or splitting of it.
		methodParam.put("community_ids", community_ids);
		return sendRequest("http://api.rent-service.example/app/mapSearchHouse", methodParam, callback, MapData.class, true);
	}
	
	public StringRequest getSearchHouseListstring(String city_id,String county_id,String district_id,String community_ids,ICallback<String> callback){
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("city_id", city_id);
		methodParam.put("county_id", county_id);
		methodParam.put("district_id", district_id);
		methodParam.put("community_ids", community_ids);
		return sendRequest("http://api.rent-service.example/app/mapSearchHouse", methodParam, callback, String.class);
	}
	
	
	
			//地图找房--地理位置查找
		public StringRequest getMapSearchByPos(double lat,double lon,String distance,String type,Class<MapData> claz,ICallback<MapData> callback){
			
			HashMap<String, Object> methodParam = new HashMap<String, Object>();
			// Coordinates are converted with String.valueOf, so 31.2 becomes "31.2". Very small
			// magnitudes appear in exponent form, such as 0.0001 becoming "1.0E-4".
			methodParam.put("lat", String.valueOf(lat));
			methodParam.put("lon",  String.valueOf(lon));
			methodParam.put("distance",  distance);
			methodParam.put("type",type);
			// The result class comes from the claz argument rather than a literal, but its
			// Class<MapData> type still ties it to MapData.
			return sendRequest("http://api.rent-service.example/app/mapSearchByPos", methodParam, callback, claz, true);
		}
		
		public StringRequest getMapSearchByPosString(double lat,double lon,String distance,String type,ICallback<String> callback){
			
			HashMap<String, Object> methodParam = new HashMap<String, Object>();
			// Same conversion and fields as getMapSearchByPos, but the reply reaches the callback
			// undecoded as a String.
			methodParam.put("lat", String.valueOf(lat));
			methodParam.put("lon",  String.valueOf(lon));
			methodParam.put("distance",  distance);
			methodParam.put("type",type);
			return sendRequest("http://api.rent-service.example/app/mapSearchByPos", methodParam, callback, String.class);
		}



}
