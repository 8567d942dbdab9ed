/*
 * Builds the two requests for the OrderMobileCheck endpoint, and only the type field tells them
 * apart. With "check", it sends a master_id and a mobile and parses the reply as NullData. With
 * "get", it sends just the master_id and parses an OrderMobileGetData. Each method hands its map
 * to the inherited sendRequest and returns the StringRequest it gets back.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.OrderMobileGetData;

import java.util.HashMap;
import java.util.Map;

public class OrderMobileCheckRPCManager extends BaseRPCManager {

    public OrderMobileCheckRPCManager(Context context) {
        super(context);
    }

    public StringRequest orderMobileCheck(String master_id, String mobile, SingleModelCallback<NullData> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The type value is what selects the check branch, because both methods post to the same
        // URL.
        paramsMap.put("type", "check");
        paramsMap.put("master_id", master_id);
        paramsMap.put("mobile", mobile);
        return sendRequest("http://api.rentals.example/app/OrderMobileCheck", paramsMap, callback, NullData.class);
    }

    public StringRequest orderMobildeGet(String master_id, SingleModelCallback<OrderMobileGetData> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", "get");
        paramsMap.put("master_id", master_id);
        return sendRequest("http://api.rentals.example/app/OrderMobileCheck", paramsMap, callback, OrderMobileGetData.class);
    }

}
