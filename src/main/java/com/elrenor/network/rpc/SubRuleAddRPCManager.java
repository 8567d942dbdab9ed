/*
 * Adds a subscription rule built entirely by the caller in paramsMap. The reply type is NullData,
 * so the callback learns only whether the add succeeded.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.Map;

/**
 * 添加一个订阅规则
 * 
 *
 */
public class SubRuleAddRPCManager extends BaseRPCManager {

	public SubRuleAddRPCManager(Context context) {
		super(context);
	}

	/**
	 * 添加一个订阅规则
	 * @param paramsMap 参数map
	 * @param callback 回调
	 * @return 请求
	 */
	public StringRequest addSubRule(Map<String, Object> paramsMap,
			SingleModelCallback<NullData> callback) {
		// 发送请求
		return sendRequest("https://api.rental-service.example/app/RssRuleAdd", paramsMap,
				callback, NullData.class);
	}

}
