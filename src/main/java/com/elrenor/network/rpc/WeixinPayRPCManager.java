/*
 * Starts a payment for an order through one of two endpoints, each overload fixing its own version
 * string. The three-argument form sends order and channel to PayPingPos as 1.0.1; the
 * five-argument form adds coupon and instalment fields and goes to PayPingpp as 1.0.2. Both parse
 * the reply as WeixinData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.WeixinData;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付
 */
public class WeixinPayRPCManager extends BaseRPCManager {
    public WeixinPayRPCManager(Context context) {
        super(context);
    }


    /**
     * 微信支付
     *
     * @param order
     * @param channel
     * @param callback
     * @return
     */
    public StringRequest weixinPay(String order, String channel, final SingleModelCallback<WeixinData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("order_no", order);
        paramsMap.put("channel", channel);
        paramsMap.put("version", "1.0.1");
        return sendRequest("https://api.rental.example/app/PayPingPos", paramsMap, callback, WeixinData.class);
    }


    /**
     * 微信支付
     *
     * @param order
     * @param channel
     * @param callback
     * @return
     */
    public StringRequest weixinPay(String order, String channel, String ids, int is_instalment, final SingleModelCallback<WeixinData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("order_no", order);
        paramsMap.put("channel", channel);
        paramsMap.put("coupon_id", ids);
        // is_instalment is autoboxed to an Integer, the only non-String value in this map.
        paramsMap.put("is_instalment", is_instalment);
        paramsMap.put("version", "1.0.2");
        // This path differs from the short form's PayPingPos only in letter case.
        return sendRequest("https://api.rental.example/app/PayPingpp", paramsMap, callback, WeixinData.class);
    }
}
