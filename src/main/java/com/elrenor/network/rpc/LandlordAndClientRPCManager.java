/*
 * Fetches UserTradeTips with a null parameter map and decodes the reply as
 * LandlordAndClientData.Data, the same type given as BaseRPCManager's type argument.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.LandlordAndClientData;

public class LandlordAndClientRPCManager extends BaseRPCManager<LandlordAndClientData.Data> {

	public LandlordAndClientRPCManager(Context context) {
		super(context);
	}

	public StringRequest LandlordAndClientGetData(ICallback<LandlordAndClientData.Data> callback) {
		return sendRequest("http://api.rent-service.example/app/UserTradeTips", null, callback, LandlordAndClientData.Data.class);

	}

}
