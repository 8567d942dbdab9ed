/*
 * Builds the two login requests, password login and code-based quick login. Both send the phone
 * number under the account field. They differ only in the second field (password or code), the
 * endpoint and the decoded result class.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.LoginData;
import com.elrenor.network.model.QuickLoginData;

import java.util.HashMap;
import java.util.Map;

public class LoginRPCManager extends BaseRPCManager{

	public LoginRPCManager(Context context) {
		super(context);
	}

	  
    public StringRequest login(String mTelPhone,String pwd,SingleModelCallback<LoginData> callback){
    	Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("account", mTelPhone);
		methodParam.put("password", pwd);
		return sendRequest("http://api.rent-service.example/app/login", methodParam, callback, LoginData.class);
    }


 // 快速登录
 	public StringRequest quickLogin(String mTelPhone, String code,SingleModelCallback<QuickLoginData> callback){
 		Map<String, Object> paramsMap = new HashMap<String, Object>();
 		paramsMap.put("account", mTelPhone);
 		// The code is sent as given, with no local check of its length or format.
 		paramsMap.put("code", code);

 		return sendRequest("http://api.rent-service.example/app/quickLogin", paramsMap, callback,QuickLoginData.class);
 	}
	
}
