/*
 * Removes a third-party account binding identified by one id. The reply type is NullData and is
 * delivered through a single-model callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

/**
 * 解除绑定第三方帐号接口
 */
public class ThirdUnBindRPCManager extends BaseRPCManager {

    public ThirdUnBindRPCManager(Context context) {
        super(context);
    }

    /**
     *
     * @param userId 用户id保证用户是唯一的
     * @param callback 回调
     * @return
     */
    public StringRequest thirdUnBind(String userId,
                                     SingleModelCallback<NullData> callback) {
        // The map is built fresh for each call, so no parameters carry over between requests.
        Map<String, Object> paramsMap = new HashMap<>();
        // userId is sent under the plain key id, not user_id as in the profile requests.
        paramsMap.put("id", userId);
        return sendRequest("https://api.rental-service.example/app/thirdpartUnbind",
                paramsMap, callback, NullData.class);
    }
}
