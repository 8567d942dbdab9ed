/*
 * Posts a booking id with its new status and parses the reply as NullData, the same model the
 * third-party bind and unbind calls use.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新预约状态
 */
public class UpdateBookStatusRPCManager extends BaseRPCManager {
    public UpdateBookStatusRPCManager(Context context) {
        super(context);
    }

    /**
     * 更新预约状态
     *
     * @param book_id  预约id
     * @param status   预约状态
     * @param callback
     * @return
     */
    public StringRequest updateBookStatus(String book_id, String status, final SingleModelCallback<NullData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("book_id", book_id);
        // Both values are put into the map unchanged with no check, and HashMap accepts null
        // values.
        paramsMap.put("status", status);
        return sendRequest("https://api.rental.example/app/UpdateBookStatus", paramsMap, callback, NullData.class);
    }
}
