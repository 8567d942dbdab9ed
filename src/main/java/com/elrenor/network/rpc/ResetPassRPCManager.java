/*
 * Resets a password by sending a token and the password twice. The result type is NullData, so the
 * callback learns only whether the call succeeded.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码接口
 * 
 *
 */
public class ResetPassRPCManager extends BaseRPCManager {

	public ResetPassRPCManager(Context context) {
		super(context);
	}

	public StringRequest resetPass(String token, String password,
			String rpassword, ICallback<NullData> callback) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		// The token goes under the key reTooken, spelled exactly as shown; renaming the key would
		// change what is sent.
		methodParam.put("reTooken", token);
		methodParam.put("password", password);
		// password and rpassword are not compared here; both are sent as given.
		methodParam.put("rpassword", rpassword);
		return sendRequest("https://api.rental-service.example/app/ResetPassword",
				methodParam, callback, NullData.class);
	}

}
