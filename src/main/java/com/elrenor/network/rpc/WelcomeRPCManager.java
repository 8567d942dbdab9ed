/*
 * Sends the client's version string to CheckVersion and parses the reply as VersionData for the
 * callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.VersionData;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本号
 */
public class WelcomeRPCManager extends BaseRPCManager {
    public WelcomeRPCManager(Context context) {
        super(context);
    }

    /**
     * 获取版本号
     *
     * @param client_version 客户端版本号
     * @param callBack
     * @return
     */
    public StringRequest getVersion(String client_version, ICallback<VersionData> callBack) {
        Map<String, Object> methodParams = new HashMap<String, Object>();
        // The version is put as given; no comparison with any other version happens in this
        // method.
        methodParams.put("client_version", client_version);
        return sendRequest("https://api.rental.example/app/CheckVersion", methodParams, callBack, VersionData.class);
    }
}
