/*
 * Starts a payment for an order through one of two endpoints, parsing the reply as YiBaoData. The
 * five-argument form sends order, channel, coupon id and instalment flag to PayPingpp as version
 * 1.0.2; the three-argument form sends only order and channel to PayPingPos as 1.0.1.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.YiBaoData;

import java.util.HashMap;
import java.util.Map;

/**
 * 易宝支付
 */
public class YiBaoPayRPCManager extends BaseRPCManager {
    public YiBaoPayRPCManager(Context context) {
        super(context);
    }

    /**
     * 易宝支付
     *
     * @param order
     * @param channel
     * @param callback
     * @return
     */
    public StringRequest yiBaoPay(String order, String channel, String ids, int is_instalment, final SingleModelCallback<YiBaoData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("order_no", order);
        paramsMap.put("channel", channel);
        paramsMap.put("coupon_id", ids);
        // is_instalment is autoboxed to an Integer; the other entries are Strings.
        paramsMap.put("is_instalment", is_instalment);
        paramsMap.put("version", "1.0.2");
        return sendRequest("https://api.rental.example/app/PayPingpp", paramsMap, callback, YiBaoData.class);
    }


    /**
     * 易宝支付
     *
     * @param order
     * @param channel
     * @param callback
     * @return
     */
    public StringRequest yiBaoPay(String order, String channel, final SingleModelCallback<YiBaoData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("order_no", order);
        paramsMap.put("channel", channel);
        // The version literal travels with the endpoint: 1.0.1 goes with PayPingPos and 1.0.2 with
        // PayPingpp, matching the Weixin, Yinlian and Zhifubao managers.
        paramsMap.put("version", "1.0.1");
        return sendRequest("https://api.rental.example/app/PayPingPos", paramsMap, callback, YiBaoData.class);
    }
}
