/*
 * Asks GetWithdraws for withdrawal data with no caller parameters and parses the reply as
 * WithdrawData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.WithdrawData;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包
 */
public class WalletRPCManager extends BaseRPCManager {
    public WalletRPCManager(Context context) {
        super(context);
    }

    /**
     * 提现
     */
    public StringRequest getWithdraw(final ICallback<WithdrawData> callback) {
        Map<String, Object> methodParam = new HashMap<String, Object>();
        // An empty map is passed rather than null, unlike queryBindList and getStudentInfo.
        return sendRequest("https://api.rental.example/app/GetWithdraws", methodParam, callback, WithdrawData.class, true);
    }
}
