/*
 * Asks the server for the call-back records of one house and user, parses the reply as
 * CallBackData and hands it to the caller's ICallback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.CallBackData;

import java.util.HashMap;

public class CallBackRPCManager extends BaseRPCManager<CallBackData> {

	public CallBackRPCManager(Context context) {
		super(context);
	}

	public StringRequest getCallBackList(String house_id,String user_id,
			ICallback<CallBackData> callBack) {
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		methodParam.put("user_id", user_id);
		// Uses the four-argument sendRequest, without the boolean flag some other managers pass.
		return sendRequest("https://api.housing-app.example/app/CallBack",
				methodParam, callBack, CallBackData.class);
	}

}
