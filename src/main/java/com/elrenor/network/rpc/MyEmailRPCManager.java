/*
 * Sends an email address and a type to EmailSend and expects NullData. The class binds
 * BaseRPCManager's type argument to NullData, matching its one callback type.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class MyEmailRPCManager extends BaseRPCManager<NullData> {

	public MyEmailRPCManager(Context context) {
		super(context);
	}
	
	public StringRequest putEmail(String email,String type,ICallback<NullData> callback){
		
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("email", email);
		map.put("type", type);
		return sendRequest("http://api.rent-service.example/app/EmailSend", map, callback, NullData.class);
		
	}
	

}
