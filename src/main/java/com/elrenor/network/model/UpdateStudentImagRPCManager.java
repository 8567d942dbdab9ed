/*
 * Builds a parameter map for each call and passes it, with a fixed endpoint, the callback and
 * NullData.class, to the inherited sendRequest. Each method returns the StringRequest that
 * sendRequest gives back, so the caller can keep or cancel it.
 */
package com.elrenor.network.model;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.rpc.BaseRPCManager;
import com.elrenor.network.rpc.ICallback;

import java.util.HashMap;
import java.util.Map;

public class UpdateStudentImagRPCManager extends BaseRPCManager<NullData>{

    public UpdateStudentImagRPCManager(Context context) {
        super(context);
    }

    /**
     * The type entry is always student, so this method cannot send any other type value.
     */
    public StringRequest updateStudentImag(String file , ICallback<NullData> callback)
    {
        Map<String, Object> methodParam = new HashMap<>();
        methodParam.put("file", file);
        methodParam.put("type", "student");
        return sendRequest("http://api.rental.example/app/UploadImg", methodParam, callback,
                NullData.class);
    }

    /**
     * Sends only real_name; building a fresh map on each call keeps one request's parameters out
     * of the next.
     */
    public StringRequest updateStudentName(String name , ICallback<NullData> callback)
    {
        Map<String, Object> methodParam = new HashMap<>();
        methodParam.put("real_name", name);
        return sendRequest("http://api.rental.example/app/UserEdit", methodParam, callback,
                NullData.class);
    }
}
