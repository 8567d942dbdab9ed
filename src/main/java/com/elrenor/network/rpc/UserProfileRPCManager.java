/*
 * Provides two requests that differ only in endpoint. Both send a single user_id and deliver the
 * reply to the callback as UserProfile.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.UserProfile;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户端-其他人信息接口
 */
public class UserProfileRPCManager extends BaseRPCManager<UserProfile> {
	public UserProfileRPCManager(Context context) {
		super(context);
	}

	/**
	 * Calls the same endpoint as MessageToolsHttpRequest, but sends user_id instead of book_id and
	 * status.
	 */
	public StringRequest queryUserProfile(String userId, ICallback<UserProfile> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("user_id", userId);
		return sendRequest("https://api.rental-service.example/app/UserOthers", methodParam,
				callBack, UserProfile.class);
	}

	/**
	 * Builds the same one-key map as queryUserProfile, but targets the user-index endpoint.
	 */
	public StringRequest myInfo(String userId, ICallback<UserProfile> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("user_id", userId);
		return sendRequest("https://api.rental-service.example/app/UserIndex", methodParam,
				callBack, UserProfile.class);
	}
}
