/*
 * Fetches the full information of one community by its id from CommunityFullInfo, parsing the
 * reply as VliageInfoData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.VliageInfoData;

import java.util.HashMap;
import java.util.Map;

/**
 * 小区详情
 */
public class VliageRPCManager extends BaseRPCManager {
    public VliageRPCManager(Context context) {
        super(context);
    }

    /**
     * @param community_id 小区ID
     * @param callback
     * @return
     */
    public StringRequest getVliageInfo(String community_id, final ICallback<VliageInfoData> callback) {
        Map<String, Object> methodParam = new HashMap<String, Object>();
        // A null id is still put, since HashMap allows null values; no check happens before
        // sending.
        methodParam.put("community_id", community_id);
        return sendRequest("https://api.rental.example/app/CommunityFullInfo", methodParam, callback, VliageInfoData.class);
    }

}
