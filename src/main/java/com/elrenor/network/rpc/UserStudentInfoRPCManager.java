/*
 * Requests tenant information from UserStudentInfo and parses the reply as the UserStudentInfo
 * model.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.UserStudentInfo;

import java.util.HashMap;

/**
 * 房客信息
 */
public class UserStudentInfoRPCManager extends BaseRPCManager<UserStudentInfo> {
    public UserStudentInfoRPCManager(Context context) {
        super(context);
    }

    /**
     * 下单到房客认证
     *
     * @param userId
     * @param callBack
     * @return
     */
    public StringRequest getStudentInfo(String userId, ICallback<UserStudentInfo> callBack) {
        new HashMap<String, Object>();
        // Passes null instead of a parameter map, so nothing from this method's arguments, userId
        // included, is put into the request.
        return sendRequest("https://api.rental.example/app/UserStudentInfo", null, callBack, UserStudentInfo.class);
    }
}
