/*
 * Posts coordinates, rent, bedroom_amount and house_id to getSimilarHouseList, with from "0" and
 * size "10", and hands the result to an ICallback of SimilarHouse.
 */
package com.elrenor.network.rpc;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.network.model.SimilarHouse;

import java.util.HashMap;

public class SimilarHouseRPCManager extends BaseRPCManager<SimilarHouse> {

    public SimilarHouseRPCManager(Context context) {
        super(context);
    }

    public StringRequest getSimilarHouseList(String lat, String lon, String rent, String bedroom_amount, String house_id,
                                             ICallback<SimilarHouse> callback) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        LogUtils.i("similar:" + lat + "," + lon + "," + rent + "," + bedroom_amount);
        // Fall back to a fixed default location when coordinates are missing
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            // TextUtils.isEmpty is true for null or zero-length text, and one empty coordinate
            // replaces both; for example, lat "" with lon "116.5" still sends the fixed pair.
            map.put("lat", "39.935961");
            map.put("lon", "116.388171");
        } else {
            map.put("lat", lat);
            map.put("lon", lon);
        }
        // rent and bedroom_amount are already strings, and String.valueOf turns a null into the
        // text "null" rather than leaving the value out.
        map.put("rent", String.valueOf(rent));
        map.put("bedroom_amount", String.valueOf(bedroom_amount));
        map.put("from", "0");
        map.put("size", "10");
        map.put("house_id", house_id);
        return sendRequest("http://api.rentals.example/app/getSimilarHouseList", map, callback, SimilarHouse.class, true);
    }
}
