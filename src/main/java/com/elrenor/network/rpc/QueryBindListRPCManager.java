/*
 * Requests the list of third-party account bindings with no parameters. The reply is delivered as
 * ThirdInfoListData items to a list-model callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.ThirdInfoListData;

/**
 * 查询帐号关联关系列表
 *
 */
public class QueryBindListRPCManager extends BaseRPCManager {

	public QueryBindListRPCManager(Context context) {
		super(context);
	}

	public StringRequest queryBindList(ListModelCallback<ThirdInfoListData> callback) {
		// null is passed as the parameter map because this call sends no parameters of its own.
		return sendRequest("https://api.rental-service.example/app/queryBindInfoList",
				null, callback, ThirdInfoListData.class, true);
	}
}
