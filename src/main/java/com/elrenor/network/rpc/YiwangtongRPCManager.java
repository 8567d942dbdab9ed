/*
 * Sends a card payment to PayCmb and a card rebinding request to PayCmbBindCard. Both fix version
 * 1.0.0 and send no channel field, unlike the other payment managers; the payment reply parses as
 * YiWangtongData, the rebind reply as a plain String.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.YiWangtongData;

import java.util.HashMap;
import java.util.Map;

/**
 * 一网通支付
 */
public class YiwangtongRPCManager extends BaseRPCManager {
    public YiwangtongRPCManager(Context context) {
        super(context);
    }


    /**
     * 一网通支付
     *
     * @param order
     * @param ids
     * @param callback
     * @return
     */
    public StringRequest yiwangtong(String order, String ids, int is_instalment, final SingleModelCallback<YiWangtongData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("order_no", order);
        paramsMap.put("coupon_id", ids);
        // is_instalment is autoboxed to an Integer beside the String entries.
        paramsMap.put("is_instalment", is_instalment);
        paramsMap.put("version", "1.0.0");
        return sendRequest("https://api.rental.example/app/PayCmb", paramsMap, callback, YiWangtongData.class);
    }


    /**
     * 一网通支付重新绑卡
     *
     * @param callback
     * @return
     */
    public StringRequest changeCard(final SingleModelCallback<String> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // The version is the only field, so the request carries nothing from the caller.
        paramsMap.put("version", "1.0.0");
        return sendRequest("https://api.rental.example/app/PayCmbBindCard", paramsMap, callback, String.class);
    }


}
