/*
 * Fetches OrderUserAuthInfoHouseData from the OrderUserAuthInfo endpoint, sending the caller's
 * type string as the only parameter.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.OrderUserAuthInfoHouseData;

import java.util.HashMap;
import java.util.Map;

public class OrderUserAuthInfoRPCManager extends BaseRPCManager {

    public OrderUserAuthInfoRPCManager(Context context) {
        super(context);
    }

    /**
     * Takes a plain ICallback rather than a SingleModelCallback, so the caller supplies its own
     * handling for every ICallback method.
     */
    public StringRequest getOrderUserAuthInfo(String type, ICallback<OrderUserAuthInfoHouseData> callback) {
        Map<String, Object> methodParam = new HashMap<>();
        methodParam.put("type", type);
        return sendRequest("http://api.rentals.example/app/OrderUserAuthInfo", methodParam, callback, OrderUserAuthInfoHouseData.class);
    }
}
