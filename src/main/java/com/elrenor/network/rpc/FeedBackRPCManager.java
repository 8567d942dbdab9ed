/*
 * Sends one piece of user feedback, made of a type and free text, and passes the String reply to
 * the callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;

public class FeedBackRPCManager extends BaseRPCManager<String> {
	public FeedBackRPCManager(Context context) {
		super(context);
	}

	public StringRequest feedBack(String type, String content, ICallback<String> callBack) {
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("type", type);
		methodParam.put("content", content);

		// The reply model is String, which matches the class's generic argument.
		return sendRequest("https://api.housing-app.example/app/Feedback", methodParam, callBack, String.class);
	}
}
