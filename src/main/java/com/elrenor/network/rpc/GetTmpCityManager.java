/*
 * Fetches the city list as TmpCity with no parameters; CreditCardApyRPCManager's city suggestion
 * uses the same model.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.TmpCity;

public class GetTmpCityManager extends BaseRPCManager {

	public GetTmpCityManager(Context context) {
		super(context);
	}
	
	public StringRequest  getCityArray(ICallback<TmpCity> callback){
		// null is passed in place of the parameter map.
		return sendRequest("https://api.housing-app.example/app/GetTmpCityList", null, callback, TmpCity.class,true);
	}

}
