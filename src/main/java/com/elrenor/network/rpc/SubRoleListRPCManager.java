/*
 * Requests the user's subscription-rule list with no parameters. The reply is delivered as
 * SubRuleListData items to a list-model callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.SubRuleListData;

/**
 * 获取订阅规则列表
 * 
 *
 */
public class SubRoleListRPCManager extends BaseRPCManager {

	public SubRoleListRPCManager(Context context) {
		super(context);
	}

	public StringRequest getSubRoleList(ListModelCallback<SubRuleListData> callback) {
		// 发送请求
		return sendRequest("https://api.rental-service.example/app/RssRuleList", null, callback,
				SubRuleListData.class, true);
	}

}
