/*
 * Builds the parameter map for a community's transaction-house list and hands it to the inherited
 * sendRequest, returning its StringRequest and parsing the reply as TransactionHouseData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.TransactionHouseData;

import java.util.HashMap;

/**
 * 房源交易
 */
public class TransactionHouseRPCManager extends
        BaseRPCManager<TransactionHouseData> {

    public TransactionHouseRPCManager(Context context) {
        super(context);
    }

    /**
     * 交易列表
     *
     * @param communityID
     * @param callback
     */
    public StringRequest getTransactionHouseList(String communityID,
                                                 ICallback<TransactionHouseData> callback) {
        HashMap<String, Object> methodParam = new HashMap<String, Object>();
        // The key is camel-case communityID, unlike the snake_case keys the sibling managers send.
        methodParam.put("communityID", communityID);
        // Passes true as the fifth argument, as getWithdraw does.
        return sendRequest("https://api.rental.example/app/getTransactionHouseList", methodParam, callback,
                TransactionHouseData.class, true);
    }
}
