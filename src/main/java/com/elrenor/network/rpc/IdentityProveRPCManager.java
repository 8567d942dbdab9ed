/*
 * Sends the user's ID card number and real name to the UserEdit endpoint, mapping idnumber to
 * id_card and myname to real_name. The reply is decoded as NullData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;

/**
 * 设置界面身份验证
 * 
 */
public class IdentityProveRPCManager extends BaseRPCManager{

	public IdentityProveRPCManager(Context context) {
		super(context);
	}
	
	
	public StringRequest updatapersoninfo(String idnumber,String myname,final ICallback<NullData> callback){
		HashMap<String,Object>map=new HashMap<String, Object>();
		map.put("id_card", idnumber);
		map.put("real_name", myname);
		return sendRequest("http://api.rent-service.example/app/UserEdit", map, callback, NullData.class);
	}



}
