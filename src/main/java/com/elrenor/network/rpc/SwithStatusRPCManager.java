/*
 * Sends the target role as to_role to ChangeCurrentRole and parses the reply as LoginData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.LoginData;

import java.util.HashMap;

public class SwithStatusRPCManager extends BaseRPCManager {

    public SwithStatusRPCManager(Context context) {
        super(context);
    }

    public StringRequest swithStatus(String role, ICallback<LoginData> callBack) {
        HashMap<String, Object> methodParam = new HashMap<>();
        // role is put as given, with no check on its value here.
        methodParam.put("to_role", role);
        return sendRequest("http://api.rentals.example/app/ChangeCurrentRole", methodParam, callBack, LoginData.class);
    }

}
