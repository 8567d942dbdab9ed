package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.HouseRefInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 地图房源搜索接口
 */
public class LocalSearchHouseRPCManager extends BaseRPCManager<HouseRefInfo> {

	public LocalSearchHouseRPCManager(Context context) {
		super(context);
	}

	/**
     * 地图找房获取房源接口
     * @param communityId 小区guid
     * @param callBack 回调
     * @return 请求
     */
    public StringRequest queryHouseListByCommunityId(
            String communityId, ListModelCallback<HouseRefInfo> callBack) {
        Map<String, Object> methodParam = new HashMap<String, Object>();
        methodParam.put("community_id",communityId);
        // Like other list calls, a trailing true is passed since the callback is a
        // ListModelCallback.
        return sendRequest("https://api.rental-service.example/app/mapSearchHouse",
                methodParam, callBack, HouseRefInfo.class, true);
    }
}
