/*
 * Sends a house_id and a state string to the SaveHouseStatus endpoint and parses the reply as
 * CallBackData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.CallBackData;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is typed on CallBackData, which matches the result class its one method passes to
 * sendRequest.
 */
public class SaveHouseStatusRPCManager extends BaseRPCManager<CallBackData> {

    public SaveHouseStatusRPCManager(Context context) {
        super(context);
    }

    public StringRequest getSaveHouseStatus(String house_id,String state, ICallback<CallBackData> callBack) {
        Map<String, Object> methodParam = new HashMap<>();
        methodParam.put("house_id", house_id);
        methodParam.put("state", state);
        return sendRequest("http://api.rentals.example/app/SaveHouseStatus", methodParam, callBack, CallBackData.class);
    }

}
