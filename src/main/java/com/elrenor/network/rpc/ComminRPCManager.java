/*
 * Copies seven fields from a SubRuleListData object into a request map and sends it, with NullData
 * as the reply model.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.SubRuleListData;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class ComminRPCManager extends BaseRPCManager<NullData> {

	public ComminRPCManager(Context context) {
		super(context);
	}

	public StringRequest getStringRequest(SubRuleListData objcomm, ICallback<NullData> callBack) {
		 // objcomm must not be null, because its getters are called directly; a null object throws
		 // before any request is built.
		 Map<String, Object> methodParam = new HashMap<String,Object>();
		
		 methodParam.put("bedrooms", objcomm.getBedrooms());
		 methodParam.put("user_id", objcomm.getUser_id());
		 methodParam.put("item_id", objcomm.getItem_id());
		 methodParam.put("item_name", objcomm.getItem_name());
		 methodParam.put("type", objcomm.getType());
		 // money and upmoney are sent as whatever types their getters return, unchanged.
		 methodParam.put("money", objcomm.getMoney());
		 methodParam.put("upmoney", objcomm.getUpmoney());
		return sendRequest("https://api.housing-app.example/app/RssRuleAdd",methodParam, callBack ,NullData.class);
	}

	

  
}
