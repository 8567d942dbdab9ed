/*
 * Wraps three server calls about contracts. Each method copies its arguments into a fresh map and
 * passes that map, a fixed endpoint, the caller's callback and String as the reply type to the
 * inherited sendRequest, then returns the StringRequest it gets back. No fields are kept, so the
 * calls are independent and can run in any order.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class BorrowContractRPCManager extends BaseRPCManager{

	public BorrowContractRPCManager(Context context) {
		super(context);
	}
    
	//SendPactEmail
	public StringRequest sendEmails(String email, String pact_id,
			ICallback<String> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("email", email);
		methodParam.put("pact_id", pact_id);
		// All three methods here pass the trailing false flag, and the base class decides what it
		// does.
		return sendRequest("https://api.housing-app.example/app/SendPactEmail", methodParam,
				callBack, String.class,false);
	}
	
	//SendBlankPactEmail
    public StringRequest sendBlankEmail(String email,
			ICallback<String> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("email", email);
		return sendRequest("https://api.housing-app.example/app/SendBlankPactEmail", methodParam,
				callBack, String.class,false);
	}
	
	//AddWithdrawInfo
    public StringRequest submitLandrodInfo(String order_id,String bank_user_name,String mobile,
    		String bank_name,String bank_number,
			ICallback<String> callBack) {
		// The five bank and contact fields go out under keys equal to their parameter names, next
		// to order_id.
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("order_id", order_id);
		methodParam.put("bank_user_name", bank_user_name);
		methodParam.put("mobile", mobile);
		methodParam.put("bank_name", bank_name);
		methodParam.put("bank_number", bank_number);
		
		return sendRequest("https://api.housing-app.example/app/AddWithdrawInfo", methodParam,
				callBack, String.class,false);
	}
    
}
