/*
 * Builds the report-submission call by putting the five arguments into a map under snake_case
 * keys. It hands that map to the inherited sendRequest, which adds the common fields and sign and
 * returns the queued request.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class AddreportManager extends BaseRPCManager {

	public AddreportManager(Context context) {
		super(context);
	}
	/**
	 *  @param  toId  被举报人Id
	 *  @param  reportType  举报类型 1房源  2聊天记录  3用户
	 *  @param  reportText  举报内容
	 *  @param  houseId  房源id（预留）
	 *  @param  callId  聊天记录（预留）
	 */
	public StringRequest getAddreportRequest(String toId, String reportType,
			String reportText, String houseId, String callId, ICallback<NullData> callBack) {
	    Map<String, Object> methodParams = new HashMap<String, Object>(); 
	    methodParams.put("to_id", toId);
	    methodParams.put("report_type", reportType);
	    methodParams.put("report_text", reportText);
	    methodParams.put("house_id", houseId);
	    methodParams.put("call_id", callId);
	    // No list flag is passed, so the reply's data field is parsed as a single object.
	    return sendRequest("http://api.homerent.example/app/AddReport", methodParams, callBack,
		    NullData.class);
	}

}
