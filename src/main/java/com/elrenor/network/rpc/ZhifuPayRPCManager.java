/*
 * Starts a payment for an order, parsing the reply as ZhifubaoData, the same model
 * ZhifubaoPayRPCManager uses. The four-argument form posts to PayPingpp as version 1.0.2 and the
 * three-argument form posts to PayPingPos.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.ZhifubaoData;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付
 */
public class ZhifuPayRPCManager extends BaseRPCManager {
    public ZhifuPayRPCManager(Context context) {
        super(context);
    }

    /**
     * 支付宝交支付
     *
     * @param order
     * @param channel
     * @param callback
     * @return
     */
    public StringRequest zhifubaoPay(String order, String channel, String[] ids, final SingleModelCallback<ZhifubaoData> callback) {
        // A fresh map is built per call, so no parameters carry over between requests.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("order_no", order);
        paramsMap.put("channel", channel);
        // coupon_id holds a String array here, whereas ZhifubaoPayRPCManager puts a single String
        // and also sends is_instalment, which this form never puts.
        paramsMap.put("coupon_id", ids);
        paramsMap.put("version", "1.0.2");
        return sendRequest("https://api.rental.example/app/PayPingpp", paramsMap, callback, ZhifubaoData.class);
    }


    /**
     * 支付宝交支付
     *
     * @param order
     * @param channel
     * @param callback
     * @return
     */
    public StringRequest zhifubaoPay(String order, String channel, final SingleModelCallback<ZhifubaoData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("order_no", order);
        paramsMap.put("channel", channel);
        paramsMap.put("version", "1.0.1");
        // The short form sends version "1.0.1" to PayPingPos, as ZhifubaoPayRPCManager's does.
        return sendRequest("https://api.rental.example/app/PayPingPos", paramsMap, callback, ZhifubaoData.class);
    }


}
