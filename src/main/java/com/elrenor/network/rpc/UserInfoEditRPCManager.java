/*
 * Submits user-information edits that the caller packs into paramsMap. The updated record comes
 * back to a single-model callback as UserInfoEditData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.UserInfoEditData;

import java.util.Map;

/**
 * 用户信息编辑
 * 
 *
 */
public class UserInfoEditRPCManager extends BaseRPCManager {

	public UserInfoEditRPCManager(Context context) {
		super(context);
	}

	public StringRequest editUserInfo( Map<String, Object> paramsMap,
			SingleModelCallback<UserInfoEditData> callback) {
		// The map is passed on without any keys added or removed.
		return sendRequest("https://api.rental-service.example/app/UserInfoEdit", paramsMap,
				callback, UserInfoEditData.class);
	}

}
