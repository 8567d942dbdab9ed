/*
 * Registers an account from third-party information that the caller packs into paramsMap. The
 * reply is delivered as QuickLoginData, the same type the login requests use.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.QuickLoginData;

import java.util.Map;

/**
 * 三方帐号注册
 * 
 *
 */
public class RegWithThirdInfoRPCManager extends BaseRPCManager {

	public RegWithThirdInfoRPCManager(Context context) {
		super(context);
	}

	public StringRequest regWithThirdInfo(Map<String, Object> paramsMap,
			SingleModelCallback<QuickLoginData> callback) {
		// Every key comes from the caller; nothing is added here.
		return sendRequest("https://api.rental-service.example/app/regWithThirdPartInfo",
				paramsMap, callback, QuickLoginData.class);
	}

}
