/*
 * Sends a payment id to QuerySingleOrder and hands the reply to the callback as a plain String.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 一网通重传支付
 */
public class YiWangTongRepRPCManager extends BaseRPCManager {
    public YiWangTongRepRPCManager(Context context) {
        super(context);
    }


    public StringRequest uploadPayment(String payment_id, final SingleModelCallback<String> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("payment_id", payment_id);
        // Passes false explicitly as the fifth argument, unlike the four-argument calls in the
        // other payment managers.
        return sendRequest("https://api.rental.example/app/QuerySingleOrder", paramsMap, callback, String.class, false);
    }
}
