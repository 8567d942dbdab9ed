/*
 * Fetches MaYiBank data with a null parameter map, passing true as the fifth sendRequest argument
 * and decoding the reply as MaYiBankData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.MaYiBankData;

public class MaYiBankRPCManager extends BaseRPCManager{

	public MaYiBankRPCManager(Context context) {
		super(context);
	}
	
	
	public StringRequest getMaYiBank(ICallback<MaYiBankData> callback) {
		return sendRequest("http://api.rent-service.example/app/MaYiBank", null, callback, MaYiBankData.class, true);
	}
	
	
	
	
	


}
