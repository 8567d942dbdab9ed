/*
 * Two calls make up a withdrawal: sendCode asks SendBankCode for a verification code with no
 * fields, then applyWithdraw posts the amount, bank details and that code to addWithdraw. Both
 * parse the reply as a plain String.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 */
public class WithdrawRPCManager extends BaseRPCManager {
    public WithdrawRPCManager(Context context) {
        super(context);
    }

    /**
     * @param money          提现金额
     * @param bank_number    银行卡号
     * @param bank_name      银行卡名字
     * @param bank_user_name 银行用户
     * @param code           验证码
     * @param callback
     * @return
     */
    public StringRequest applyWithdraw(int money, String bank_number, String bank_name, String bank_user_name, int code, final SingleModelCallback<String> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // money is an int, so only whole numbers can be requested.
        paramsMap.put("money", money);
        paramsMap.put("bank_number", bank_number);
        paramsMap.put("bank_name", bank_name);
        paramsMap.put("bank_user_name", bank_user_name);
        // code is also an int, so a code entered as 0123 is put as 123.
        paramsMap.put("code", code);
        return sendRequest("https://api.rental.example/app/addWithdraw", paramsMap, callback, String.class);
    }

    /**
     * 提现-发送验证码
     *
     * @param callback
     * @return
     */
    public StringRequest sendCode(final SingleModelCallback<String> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        return sendRequest("https://api.rental.example/app/SendBankCode", paramsMap, callback, String.class);
    }
}
