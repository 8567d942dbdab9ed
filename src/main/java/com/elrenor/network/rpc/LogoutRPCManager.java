/*
 * Wraps two requests with no parameters, to LoginOut and UserIsLogin. Each passes a null parameter
 * map to sendRequest and expects NullData, so callers learn the outcome only through the callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

public class LogoutRPCManager extends BaseRPCManager{

	public LogoutRPCManager(Context context) {
		super(context);
	}
	
	public StringRequest logout(SingleModelCallback<NullData> callback){
		return sendRequest("http://api.rent-service.example/app/LoginOut", null, callback, NullData.class);
	}
	
	
	  public StringRequest UserIsLogin(SingleModelCallback<NullData> callback){
    	return sendRequest("http://api.rent-service.example/app/UserIsLogin", null, callback, NullData.class);
    }


}
