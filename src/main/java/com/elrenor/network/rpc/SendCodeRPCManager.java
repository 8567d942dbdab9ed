/*
 * Posts a phone number, a type and a msg_type to the SendCode endpoint, passes true and parses the
 * reply as NullData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class SendCodeRPCManager extends BaseRPCManager {

    public SendCodeRPCManager(Context context) {
        super(context);
    }

    public StringRequest sendCode(String telephone, String type, String msgType ,ICallback<NullData> callback) {
        Map<String, Object> methodParam = new HashMap<>();

        // The telephone argument is sent under the key mobile.
        methodParam.put("mobile", telephone);
        methodParam.put("type", type);
        methodParam.put("msg_type", msgType);
        return sendRequest("http://api.rentals.example/app/SendCode", methodParam, callback, NullData.class, true);
    }
}
