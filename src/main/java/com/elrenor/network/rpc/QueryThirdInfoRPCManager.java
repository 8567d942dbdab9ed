/*
 * Queries third-party login information for a user guid and a third-party type. It returns a
 * StringRequest that delivers QuickLoginData to a single-model callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.QuickLoginData;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询三方登陆信息
 * 
 *
 */
public class QueryThirdInfoRPCManager extends BaseRPCManager {

	public QueryThirdInfoRPCManager(Context context) {
		super(context);
	}

	public StringRequest queryThirdInfo(String guid, String thirdPartType,
			SingleModelCallback<QuickLoginData> callback) {
		// 生成请求参数
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("guid", guid);
		// The Java-style argument thirdPartType is sent under the snake-case key thirdpart_type.
		paramsMap.put("thirdpart_type", thirdPartType);
		// 发送请求
		return sendRequest("https://api.rental-service.example/app/queryThirdPartInfo",
				paramsMap, callback, QuickLoginData.class);
	}

}
