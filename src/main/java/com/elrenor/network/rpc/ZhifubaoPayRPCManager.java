/*
 * Starts a payment for an order, parsing the reply as ZhifubaoData. The five-argument form sends
 * order, channel, a single coupon id string and an instalment flag to PayPingpp as 1.0.2; the
 * three-argument form sends order and channel to PayPingPos as 1.0.1.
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
public class ZhifubaoPayRPCManager extends BaseRPCManager {

    public ZhifubaoPayRPCManager(Context context) {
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
    public StringRequest zhifubaoPay(String order, String channel, String ids, int is_instalment, final SingleModelCallback<ZhifubaoData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("order_no", order);
        paramsMap.put("channel", channel);
        paramsMap.put("coupon_id", ids);
        // is_instalment is autoboxed to an Integer; callers choose its value, and no range check
        // happens here.
        paramsMap.put("is_instalment", is_instalment);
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
        // No coupon_id or is_instalment key is put, so the request has three fields.
        paramsMap.put("version", "1.0.1");
        return sendRequest("https://api.rental.example/app/PayPingPos", paramsMap, callback, ZhifubaoData.class);
    }
}
