/*
 * Submits a company's details, its contact person and its size, taken from eight string arguments,
 * as one request with a NullData reply model.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class CompaniesSettleinRPCManager extends BaseRPCManager{

	
	public CompaniesSettleinRPCManager(Context context) {
		super(context);
	}

	
	public StringRequest submitCompanyInfo(String company,String address,String name,String role,
			String mobile,String email,String scale,String remark,
			            ICallback<NullData>callBack){
		
		Map<String, Object> methodParam = new HashMap<String, Object>();
		// Each argument is put under a key equal to its parameter name, and null arguments are
		// stored as null values because HashMap allows them.
		methodParam.put("company", company);
		methodParam.put("address", address);
		methodParam.put("name", name);
		methodParam.put("role", role);
		methodParam.put("mobile", mobile);
		methodParam.put("email", email);
		methodParam.put("scale", scale);
		methodParam.put("remark", remark);
		
	// The trailing false matches the flag the borrow-contract calls use.
	return	    sendRequest("https://api.housing-app.example/app/AddCompany",methodParam, callBack,NullData.class,false);
	}
}
