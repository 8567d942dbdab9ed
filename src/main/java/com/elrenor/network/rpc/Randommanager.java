/*
 * Sends requests to three endpoints: AddTradeEasily, GetTradeEasilyStatus and
 * UpdateTradeEasilyStatus. Each request is built from a fresh parameter map. Only getRandomData
 * uses the four-argument sendRequest; the other three methods pass false as a fifth argument.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.EasilyStatusData;
import com.elrenor.network.model.OverOther;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Randommanager extends BaseRPCManager {
    public Randommanager(Context context) {
        super(context);
    }

    public StringRequest getRandomData(String mobile, String requestRole, ICallback<OverOther> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("request_role", requestRole);
        return sendRequest("http://api.rentals.example/app/AddTradeEasily", paramsMap, callback, OverOther.class);
    }

    /**
     * Shares its endpoint with getEasilyStatusManager but differs from it in three ways. It sends
     * version "1.0.1", adds a request_role and asks for the raw String. The other method sends
     * only version "1.0.2" and parses EasilyStatusData.
     */
    public StringRequest getRandomManager(String requestRole, ICallback<String> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("request_role", requestRole);
        paramsMap.put("version", "1.0.1");
        return sendRequest("http://api.rentals.example/app/GetTradeEasilyStatus", paramsMap, callback, String.class, false);
    }
    public StringRequest getEasilyStatusManager(ICallback<EasilyStatusData> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("version", "1.0.2");
        return sendRequest("http://api.rentals.example/app/GetTradeEasilyStatus", paramsMap, callback, EasilyStatusData.class, false);
    }
    public StringRequest getRandomUpdateTrade(String id,String state,ICallback<Object> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("state", state);
        // JSONObject.class is given as the result class, while the callback is typed for Object.
        return sendRequest("http://api.rentals.example/app/UpdateTradeEasilyStatus", paramsMap, callback, JSONObject.class, false);
    }
}
