/*
 * Handles the credit-card rent payment flow: submitting a payment order, reading the current
 * credit rate, and suggesting cities by name. Each method builds its own parameters and passes
 * them to the inherited sendRequest with a reply model, so the calls share no state and can run in
 * any order.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.CreditCardPayResultData;
import com.elrenor.network.model.CreditCardRateModle;
import com.elrenor.network.model.TmpCity;

import java.util.HashMap;
import java.util.Map;

public class CreditCardApyRPCManager extends BaseRPCManager {

	public CreditCardApyRPCManager(Context context) {
		super(context);
	}
	
	

	//OrderPayByCreditCard 
	public StringRequest applyCreditCardPay(String address,int rent,int lease,int others,
			 String master_name, String master_mobile, String master_bank_name, String master_bank_number,
			 String slaver_name, String slaver_mobile, String code, String city_id, String county_id,
			 SingleModelCallback<CreditCardPayResultData> callBack){
		// Thirteen fields go out. rent, lease and others are boxed ints and the rest are strings,
		// with the details of the master and slaver parties under prefixed keys.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("address", address);
		paramsMap.put("rent", rent);
		paramsMap.put("lease", lease);
		paramsMap.put("others", others);
		paramsMap.put("master_name", master_name);
		paramsMap.put("master_mobile", master_mobile);
		paramsMap.put("master_bank_name", master_bank_name);
		paramsMap.put("master_bank_number", master_bank_number);
		paramsMap.put("slaver_name", slaver_name);
		paramsMap.put("slaver_mobile", slaver_mobile);
		paramsMap.put("code", code);
		paramsMap.put("city_id", city_id);
		paramsMap.put("county_id", county_id);
		
		return sendRequest("https://api.housing-app.example/app/OrderPayByCreditCard", paramsMap, callBack, CreditCardPayResultData.class);
		
	}
	
	//GetCreditRate
	public StringRequest GetCreditRate(ICallback<CreditCardRateModle> callBack){
		// No parameters are needed, so null is passed instead of a map.
		return sendRequest("https://api.housing-app.example/app/GetCreditRate", null, callBack, CreditCardRateModle.class);
	}
	
	//CityNameSuggestion 
	public StringRequest getSearchCityinfo(String city_name,ICallback<TmpCity> callBack){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("city_name", city_name);
		// In this class only this method passes the trailing true flag.
		return sendRequest("https://api.housing-app.example/app/CityNameSuggestion", 
				paramsMap, callBack, TmpCity.class,true);
		
	}
}
