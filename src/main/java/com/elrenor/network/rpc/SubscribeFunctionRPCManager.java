/*
 * Manages subscription rules through three endpoints, each call building its own map so that no
 * state is shared. RssRuleDel gets a rule_id and RssRuleAdd gets the rule's fields. RssRuleList is
 * called with no parameters for a ListModelCallback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.SubRuleListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubscribeFunctionRPCManager extends BaseRPCManager {

    public SubscribeFunctionRPCManager(Context context) {
        super(context);
    }

    public StringRequest delSubRole(int ruleId, SingleModelCallback<NullData> callback) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // ruleId goes in as an Integer, while addSubRule sends all its fields as strings except
        // item_list.
        paramsMap.put("rule_id", ruleId);
        return sendRequest("http://api.rentals.example/app/RssRuleDel", paramsMap, callback, NullData.class);
    }

    public StringRequest addSubRule(ArrayList itemList, String bedRoomStr, String is_hezu,
                                    String remark, String live_time, String lowMoney, String heightMoney, String userId,
                                    SingleModelCallback<NullData> callback) {
        Map<String, Object> paramsMap = new HashMap<>();

        // The ArrayList is put as a single value under item_list, not spread into separate keys.
        paramsMap.put("item_list", itemList);
        paramsMap.put("bed_room_str", bedRoomStr);
        paramsMap.put("is_hezu", is_hezu);
        paramsMap.put("remark", remark);
        paramsMap.put("live_time", live_time);
        // The low and high bounds go under money and upmoney; for example, lowMoney "2000" and
        // heightMoney "4000" send money "2000" and upmoney "4000".
        paramsMap.put("money", lowMoney);
        paramsMap.put("upmoney", heightMoney);
        paramsMap.put("user_id", userId);
        paramsMap.put("version", "1.0.2");
        return sendRequest("http://api.rentals.example/app/RssRuleAdd", paramsMap, callback, NullData.class);
    }

    public StringRequest getSubRoleList(ListModelCallback<SubRuleListData> callback) {
        // The parameter map is null, and true goes with the ListModelCallback as elsewhere.
        return sendRequest("http://api.rentals.example/app/RssRuleList", null, callback, SubRuleListData.class, true);
    }
}
