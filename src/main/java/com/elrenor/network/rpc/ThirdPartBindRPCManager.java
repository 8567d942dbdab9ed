/*
 * Binds a third-party account using parameters the caller puts in paramsMap. The reply type is
 * NullData, so the callback learns only whether the bind succeeded.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.Map;

/**
 *绑定第三方帐号
 */
public class ThirdPartBindRPCManager extends BaseRPCManager {

    public ThirdPartBindRPCManager(Context context) {
        super(context);
    }

    /**
     *添加绑定
     * @param paramsMap 参数map
     * @param callback 回调函数
     * @return
     */
    public StringRequest thirdPartBind( Map<String, Object> paramsMap,
                                    SingleModelCallback<NullData> callback) {
        // Nothing is added to the map here, so every key the bind needs must come from the caller.
        return sendRequest("https://api.rental-service.example/app/thirdpartBind",
                paramsMap, callback, NullData.class);
    }
}
