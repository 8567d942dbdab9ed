// Stand-in for Ping++'s payment screen, which the cashier starts by this name (<package>.wxapi.
// WXPayEntryActivity) with a charge and reads the result of. No payment channel (Alipay, WeChat,
// UnionPay, Yeepay) can be had here, so every charge ends unpaid: the result is "fail".
package com.elrenor.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Answers at once as Ping++ does: RESULT_OK with pay_result (success, fail, cancel, invalid) and error_msg. */
public class WXPayEntryActivity extends Activity {
    private static String next;

    /** The result the next charge gets instead of "fail"; only for a test's own call. */
    public static void answerNext(String payResult) {
        next = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = next != null ? next : "fail";
        next = null;
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", "success".equals(result) ? "" : "channel_not_available");
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
