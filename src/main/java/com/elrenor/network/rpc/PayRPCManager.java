/*
 * Builds requests to the PayPingpp endpoint that parse a PayTotalMoney for an order number. Both
 * methods send type "getTotalMoney" and version "1.0.2", and they differ only in whether a
 * coupon_id is added.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.PayTotalMoney;

import java.util.HashMap;
import java.util.Map;

public class PayRPCManager extends BaseRPCManager {

    public PayRPCManager(Context context) {
        super(context);
        // The flag is set in the constructor, so it is in place before either method below builds
        // a request.
        setIsCamel(true);
    }

    public StringRequest getTotalMoney(String order, SingleModelCallback<PayTotalMoney> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("type", "getTotalMoney");
        paramsMap.put("order_no", order);
        paramsMap.put("version", "1.0.2");
        return sendRequest("http://api.rentals.example/app/PayPingpp", paramsMap, callback, PayTotalMoney.class);
    }

    public StringRequest getLeastMoney(String order, String couponId, SingleModelCallback<PayTotalMoney> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("type", "getTotalMoney");
        paramsMap.put("order_no", order);
        // A null couponId is still put under coupon_id, because HashMap keeps null values.
        paramsMap.put("coupon_id", couponId);
        paramsMap.put("version", "1.0.2");
        return sendRequest("http://api.rentals.example/app/PayPingpp", paramsMap, callback, PayTotalMoney.class);
    }
}
