/*
 * Calls the same callback-phone endpoint as CallBackPRCManager, but the caller builds the whole
 * parameter map. The reply is delivered as CallBackData to a single-model callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.CallBackData;

import java.util.Map;

/**
 * 电话回呼接口
 */
public class PhoneCallBack extends BaseRPCManager<CallBackData> {

    public PhoneCallBack(Context context) {
        super(context);
    }

    /**
     * 获取房源回拨电话列表
     * @param paramsMap 参数map
     * @param callback 回调
     * @return 请求
     */
    public StringRequest phoneCallBack(Map<String, Object> paramsMap,
                                          SingleModelCallback<CallBackData> callback) {
        // paramsMap goes straight to sendRequest, so the caller must supply every key the endpoint
        // needs.
        return sendRequest("https://api.rental-service.example/app/CallBack",
                paramsMap, callback, CallBackData.class);
    }
}
