/*
 * Sends a request tied to a house and a slaver_id to the HuanXinChatViewHouse endpoint. Both
 * arguments are passed through unchanged, and the reply is decoded as NullData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class LandBeforeChatRPCManager extends BaseRPCManager{

	public LandBeforeChatRPCManager(Context context) {
		super(context);
	}

	public StringRequest landlordBeforeChat(String house_id,String slaver_id,final SingleModelCallback<NullData> callback){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("house_id", house_id);
		map.put("slaver_id", slaver_id);
		return sendRequest("http://api.rent-service.example/app/HuanXinChatViewHouse", map, callback,NullData.class);
	}

}
