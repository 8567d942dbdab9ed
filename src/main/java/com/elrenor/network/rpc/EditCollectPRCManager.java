/*
 * Changes the collected state of one house by sending its id and a status string, then hands the
 * EditCollectData reply to the callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.EditCollectData;

import java.util.HashMap;

public class EditCollectPRCManager extends BaseRPCManager<EditCollectData> {

	public EditCollectPRCManager(Context context) {
		super(context);
	}

	public StringRequest getEditCollectList(String house_id,String status,
			ICallback<EditCollectData> callBack) {
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		// status is forwarded unchanged as a string, and the call uses the four-argument
		// sendRequest form.
		methodParam.put("status", status);
		return sendRequest("https://api.housing-app.example/app/EditCollectHr",
				methodParam, callBack, EditCollectData.class);
	}
}
