/*
 * Fetches a NoCommentData list from an endpoint that takes no parameters.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NoCommentData;

public class GetNoComListRPCManager extends BaseRPCManager {

	public GetNoComListRPCManager(Context context) {
		super(context);
	}

	public StringRequest getNoCommentList(ListModelCallback<NoCommentData> callBack) {
		// null is passed instead of a parameter map, together with the trailing true flag.
		return sendRequest("https://api.housing-app.example/app/GetNoEvaluateList",
				null, callBack, NoCommentData.class,true);
	}
}
