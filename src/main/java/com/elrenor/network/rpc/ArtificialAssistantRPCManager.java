/*
 * Wraps two calls to the inherited request helper: one reads the assistant details without method
 * parameters, and the other posts the four editable fields. Both return the queued request, and
 * results arrive later through the given callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.AssistantInfoData;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class ArtificialAssistantRPCManager extends BaseRPCManager {

	public ArtificialAssistantRPCManager(Context context) {
		super(context);
	}

	/**
	 * 人工选房助手信息
	 */
	public StringRequest getAssistantInfo(SingleModelCallback<AssistantInfoData> callback) {
	    // A null parameter map still goes through the base class, which adds the common fields and
	    // sign.
	    return sendRequest("http://api.homerent.example/app/GetAssistantInfo", null,
		    callback, AssistantInfoData.class);
	}
	
	/**
	 *  
	 *修改/添加人工选房助手信息
	 */
	public StringRequest addUpdateAssistant(String telephone, String name,
			String reservetime, String description,
			SingleModelCallback<NullData> callback) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("telephone", telephone);
		methodParam.put("name", name);
		methodParam.put("reservetime", reservetime);
		methodParam.put("description", description);
		return sendRequest("http://api.homerent.example/app/AddUpdateAssistant", methodParam,
				callback, NullData.class);
		}

}
