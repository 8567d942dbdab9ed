/*
 * Asks the OrderTotalPrice endpoint for a price and parses the reply as OrderTotalPriceData. The
 * typed overload packs its four arguments into a map and delegates to the map overload, so both
 * paths share one URL and one result class.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.OrderTotalPriceData;

import java.util.HashMap;
import java.util.Map;

public class OrderTotalPriceRPCManager extends BaseRPCManager {

    public OrderTotalPriceRPCManager(Context context) {
        super(context);
    }

    public StringRequest getOrderTotalPrice(String houseId, String lease, int payType, int rent, SingleModelCallback<OrderTotalPriceData> callback) {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("house_id", houseId);
        paramsMap.put("lease", lease);
        // payType and rent go in as Integer values rather than text, so the map holds mixed types;
        // for example, rent 3000 is put as the number 3000.
        paramsMap.put("pay_type", payType);
        paramsMap.put("rent", rent);
        return getOrderTotalPrice(paramsMap, callback);
    }

    /** The same call with house_id, lease, pay_type and rent already in paramsMap. */
    public StringRequest getOrderTotalPrice(Map<String, Object> paramsMap, SingleModelCallback<OrderTotalPriceData> callback) {
        return sendRequest("http://api.rentals.example/app/OrderTotalPrice", paramsMap, callback, OrderTotalPriceData.class);
    }
}
