/*
 * Deletes a subscription rule by its numeric id. The reply type is NullData, so the callback
 * receives only success or failure through SingleModelCallback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除订阅规则
 * 
 *
 */
public class SubRuleDelRPCManager extends BaseRPCManager {

	public SubRuleDelRPCManager(Context context) {
		super(context);
	}

	/**
	 * 删除订阅规则
	 * @param rule_id 规则id
	 * @param callback 回调
	 * @return 请求
	 */
	public StringRequest delSubRole( int rule_id,
			SingleModelCallback<NullData> callback) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// The int is boxed to Integer, so rule_id 5 gives {rule_id=5}; no range check is made on
		// the id.
		paramsMap.put("rule_id", rule_id);
		// 发送请求
		return sendRequest("https://api.rental-service.example/app/RssRuleDel", paramsMap,
				callback, NullData.class);
	}

}
