/*
 * Posts a type and a type_info pair to GetHouseAddress and parses the reply as SubCommunityData,
 * passing true with the ListModelCallback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.SubCommunityData;

import java.util.HashMap;
import java.util.Map;

public class SubSearchDataRPCManager extends BaseRPCManager {

    public SubSearchDataRPCManager(Context context) {
        super(context);
    }

    public StringRequest getSearchCommunityList(String type, String typeInfo, ListModelCallback<SubCommunityData> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        // typeInfo is sent under the snake-case key type_info.
        paramsMap.put("type_info", typeInfo);
        return sendRequest("http://api.rentals.example/app/GetHouseAddress", paramsMap, callback, SubCommunityData.class, true);
    }
}
