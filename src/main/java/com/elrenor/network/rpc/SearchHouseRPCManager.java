/*
 * Builds parameter maps in several shapes for the searchHouse endpoint, plus one getRegionList
 * call. The shapes are a nested nearby query, a pass-through of a caller-built map, a fixed
 * community query and searchHouse, which takes parameter names from the search, filter, house and
 * sort enums. The camel flag is set in the constructor, before any request is built.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.net.EnumFilterType;
import com.elrenor.net.EnumHouseType;
import com.elrenor.net.EnumSearchType;
import com.elrenor.net.EnumSortType;
import com.elrenor.network.model.MapSearchListData;
import com.elrenor.network.model.SearchHouseResult;

import java.util.HashMap;
import java.util.Map;

public class SearchHouseRPCManager extends BaseRPCManager {

    public SearchHouseRPCManager(Context context) {
        super(context);
        setIsCamel(true);
    }

    public StringRequest getSearchHouseList(String distance, double mLatitude, double mLongitude,
                                            SingleModelCallback<MapSearchListData> callback) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> nearby = new HashMap<>();
        nearby.put("distance", distance);
        nearby.put("lat", mLatitude);
        nearby.put("lon", mLongitude);
        // The top-level map holds a single key, nearby, whose value is an inner map of distance,
        // lat and lon, with the coordinates kept as Double.
        map.put("nearby", nearby);

        return sendRequest("http://api.rentals.example/app/searchHouse", map, callback, MapSearchListData.class);
    }

    /**
     * Adds nothing to the caller's map, so every key sent comes from the caller.
     */
    public StringRequest getSearchHouseList(HashMap<String, Object> methodParam, ICallback<MapSearchListData> callback) {
        return sendRequest("http://api.rentals.example/app/searchHouse", methodParam, callback, MapSearchListData.class);
    }


    public StringRequest getSearchHouseListAmap(String id, int form, SingleModelCallback<MapSearchListData> callback) {
        HashMap<String, Object> methodParam = new HashMap<>();
        // These keys are put with explicit null values rather than left out, so each one is
        // present in the map; only community_ids carries a value, the id.
        methodParam.put("search_string", null);
        methodParam.put("county_id", null);
        methodParam.put("district_id", null);
        methodParam.put("community_ids", id);
        methodParam.put("nearby", null);
        methodParam.put("rent", null);
        methodParam.put("bedroom_amount", null);
        methodParam.put("railway_line_id", null);
        methodParam.put("railway_station_id", null);
        methodParam.put("sort_type", null);
        // from and size go as strings here; for example, form 30 becomes "30", whereas searchHouse
        // puts them as Integers.
        methodParam.put("from", form+"");
        methodParam.put("size", "15");

        return sendRequest("http://api.rentals.example/app/searchHouse", methodParam, callback, MapSearchListData.class);
    }

    public StringRequest searchHouse(Object searchResource, EnumSearchType searchType,
                                     Map<EnumFilterType, Object> filterVals,
                                     EnumHouseType houseType, EnumSortType sortType,
                                     int from, int size, SingleModelCallback<SearchHouseResult> callback) {
        Map<String, Object> param = new HashMap<>();
        // The search value goes under whatever name the search type gives, so a null searchType
        // throws NullPointerException here.
        param.put(searchType.getParamName(), searchResource);
        if(filterVals != null) {
            for(Map.Entry<EnumFilterType, Object> filterParam : filterVals.entrySet()) {
                // Filters are put after the search value, so a filter with a matching name
                // replaces it. The house type, sort and paging puts that follow replace a matching
                // filter the same way.
                param.put(filterParam.getKey().getParamName(), filterParam.getValue());
            }
        }
        param.put(houseType.getParamName(), houseType.getHouseType());
        param.put(sortType.getParamName(),  sortType.getSortType());
        param.put("from", from);
        param.put("size", size);
        param.put("version", "1.0.2");

        return sendRequest("http://api.rentals.example/app/searchHouse", param, callback, SearchHouseResult.class);
    }

    /**
     * Generic in the item type: clazz names the class to parse, and cityId is sent under the key
     * id.
     */
    public <T> StringRequest getRegionList(String level, String cityId,
                                           ListModelCallback<T> callback, Class<T> clazz) {
        Map<String, Object> lemap = new HashMap<>();
        lemap.put("level", level);
        lemap.put("id", cityId);
        return sendRequest("http://api.rentals.example/app/getRegionList", lemap, callback, clazz, true);
    }

    /**
     * A narrower form of searchHouse that sends only the search value, from and size, with no
     * filters, house type, sort or version.
     */
    public StringRequest serachViliageinfo(Object searchResource, EnumSearchType searchType,int from,int size,
                                     ICallback<SearchHouseResult> callback){
        Map<String, Object> param = new HashMap<>();
        param.put(searchType.getParamName(), searchResource);
        param.put("from", from);
        param.put("size", size);
        return sendRequest("http://api.rentals.example/app/searchHouse", param, callback, SearchHouseResult.class);
    }

}
