/*
 * Starts a payment for an order, parsing the reply as YinlianData. The five-argument form adds
 * coupon id and instalment flag and posts to PayPingpp as version 1.0.2; the three-argument form,
 * which takes no coupon, posts order and channel to PayPingPos as 1.0.1.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.YinlianData;

import java.util.HashMap;
import java.util.Map;

/**
 * 银联支付
 */
public class YinlianRPCManager extends BaseRPCManager {
    public YinlianRPCManager(Context context) {
        super(context);
    }

    /**
     * @param order
     * @param channel
     * @param ids
     * @param is_instalment
     * @param callback
     * @return
     */
    public StringRequest yinlianPay(String order, String channel, String ids, int is_instalment, final SingleModelCallback<YinlianData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("order_no", order);
        paramsMap.put("channel", channel);
        // A null ids is still put, since HashMap allows null values.
        paramsMap.put("coupon_id", ids);
        paramsMap.put("is_instalment", is_instalment);
        paramsMap.put("version", "1.0.2");
        return sendRequest("https://api.rental.example/app/PayPingpp", paramsMap, callback, YinlianData.class);
    }

    /**
     * 银联交易支付
     *
     * @param order
     * @param channel
     * @return
     */
    public StringRequest yinlianPay(String order, String channel, final SingleModelCallback<YinlianData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("order_no", order);
        paramsMap.put("channel", channel);
        paramsMap.put("version", "1.0.1");
        // Same endpoint and version as the short Weixin and YiBao forms; only the reply model
        // differs.
        return sendRequest("https://api.rental.example/app/PayPingPos", paramsMap, callback, YinlianData.class);
    }
}
