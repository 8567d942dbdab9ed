/*
 * Collects a viewing appointment's house id, date, date type and free-text notes into one map and
 * sends it to UserBookHouse, parsing the reply as BookIdData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.BookIdData;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交预约信息
 */
public class UserBookHouseRPCManager extends BaseRPCManager {
    public UserBookHouseRPCManager(Context context) {
        super(context);
    }

    /**
     * 提交预约信息
     */
    public StringRequest userBookHouse(String house_id, String look_date, String date_type, String other_house, String mind_problem, String special_require, final SingleModelCallback<BookIdData> callBack) {
        Map<String, Object> methodParam = new HashMap<String, Object>();
        // Each key equals the Java parameter name; the server reads the keys, so renaming a
        // parameter changes nothing that is sent, but renaming a key does.
        methodParam.put("house_id", house_id);
        methodParam.put("look_date", look_date);
        methodParam.put("date_type", date_type);
        methodParam.put("other_house", other_house);
        methodParam.put("mind_problem", mind_problem);
        methodParam.put("special_require", special_require);
        return sendRequest("https://api.rental.example/app/UserBookHouse", methodParam, callBack, BookIdData.class);
    }

}
