/*
 * Sends a book id and a status to an endpoint and receives an empty result type, NullDataVo.
 * UserProfileRPCManager calls the same endpoint but with a user_id key instead.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.home.vo.NullDataVo;

import java.util.HashMap;
import java.util.Map;

//用户的其他信息接口
public class MessageToolsHttpRequest extends BaseRPCManager<NullDataVo> {

	public MessageToolsHttpRequest(Context context) {
		super(context);
	}

	public StringRequest getMessageHttpRequest(String book_id,String status,ICallback<NullDataVo> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("book_id", book_id);
		// Both values are sent as strings exactly as given, with no check on the allowed status
		// values.
		methodParam.put("status", status);
		return sendRequest("https://api.rental-service.example/app/UserOthers", methodParam, callBack, NullDataVo.class);
	}
}
