/*
 * Builds the quick-login request from a phone number and a verification code. The reply is
 * delivered as QuickLoginData to a single-model callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.QuickLoginData;

import java.util.HashMap;
import java.util.Map;

/**
 * 快捷登陆接口
 * 
 *
 */
public class QuickLoginRPCManager extends BaseRPCManager {

	public QuickLoginRPCManager(Context context) {
		super(context);
	}

	public StringRequest quickLogin(String mTelephone, String code,
			SingleModelCallback<QuickLoginData> callback) {
		// 生成请求参数
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// The phone number is sent under the key account, not mobile as in the code-check request.
		paramsMap.put("account", mTelephone);
		paramsMap.put("code", code);
		// 发送请求
		return sendRequest("https://api.rental-service.example/app/quickLogin",
				paramsMap, callback, QuickLoginData.class);
	}

}
