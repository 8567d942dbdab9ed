/*
 * Builds the two rent-instalment requests. One submits an application with contact, address, rent,
 * city and payment fields to AddInstalment; the other fetches the instalment list. Both hand their
 * map to the inherited sendRequest and return the resulting StringRequest.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.InstalmentsInfoData;

import java.util.HashMap;
import java.util.Map;

public class InstalmentRPCManager extends BaseRPCManager{

	public InstalmentRPCManager(Context context) {
		super(context);
	}

	public StringRequest submitInstallment(String username,String mobile,String house_address,String rent,String city_id,String pay_time,int pay_type,ICallback<String> mListener){
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("username", username);
		methodParam.put("mobile", mobile);
		methodParam.put("house_address", house_address);
		methodParam.put("rent", rent);
		methodParam.put("city_id", city_id);
		methodParam.put("pay_time", pay_time);
		// pay_type is the only numeric field here and is stored as a boxed Integer, while rent and
		// pay_time stay strings as given.
		methodParam.put("pay_type", pay_type);
		
		return sendRequest("http://api.rent-service.example/app/AddInstalment", methodParam, mListener, String.class);
	}
	
		//租金分期贷款列表接口
	public StringRequest getInstalmentsInfoManager(ICallback<InstalmentsInfoData> mListener){
		// The map is created empty rather than null, so the list request carries no parameters.
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		
		return sendRequest("http://api.rent-service.example/app/GetInstalmentsInfo", methodParam, mListener, InstalmentsInfoData.class);
	}
	

	
}
