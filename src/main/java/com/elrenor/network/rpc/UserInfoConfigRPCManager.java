/*
 * Requests the user-information configuration items with no parameters. The reply is delivered as
 * UserInfoConfigData to a single-model callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.UserInfoConfigData;

/**
 * 用户信息配置项查询接口
 * 
 *
 */
public class UserInfoConfigRPCManager extends BaseRPCManager {

	public UserInfoConfigRPCManager(Context context) {
		super(context);
	}

	public StringRequest getUserInfoConfig(
			SingleModelCallback<UserInfoConfigData> callback) {
		// 发送请求
		return sendRequest("https://api.rental-service.example/app/UserInfoConf", null, callback,
				UserInfoConfigData.class);
	}

}
