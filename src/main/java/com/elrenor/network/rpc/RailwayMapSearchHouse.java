/*
 * Queries the railwayMapSearchHouse endpoint around a point, logs the inputs first and parses the
 * reply as MapData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.network.model.MapData;

import java.util.HashMap;

public class RailwayMapSearchHouse extends BaseRPCManager<MapData> {

    public RailwayMapSearchHouse(Context context) {
        super(context);
    }

    public StringRequest getRailwayMapSearchList(String lat, String lon, int distance, ListModelCallback<MapData> callback) {
        HashMap<String, Object> methodParam = new HashMap<>();
        methodParam.put("lat", lat);
        methodParam.put("lon", lon);
        // distance is put as an Integer, while lat and lon stay as the caller's strings.
        methodParam.put("distance", distance);
        LogUtils.d("RailwayMapSearchHouse"+"参数：lat--"+lat+"lon--"+lon+"distance--"+distance);
        // true is passed with the ListModelCallback, as in every call in these files that takes
        // that callback type.
        return sendRequest(
                "http://api.rentals.example/app/railwayMapSearchHouse", methodParam, callback, MapData.class, true);
    }
}
