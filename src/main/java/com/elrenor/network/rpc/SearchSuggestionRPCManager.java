/*
 * Posts a search string and an Integer from to the SearchSuggestion endpoint and parses each reply
 * item as SuggestionData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.SuggestionData;

import java.util.HashMap;
import java.util.Map;

public class SearchSuggestionRPCManager extends BaseRPCManager<SuggestionData> {

    public SearchSuggestionRPCManager(Context context) {
        super(context);
    }

    public StringRequest getSearchSuggestionList(String search_string, int from,
            ListModelCallback<SuggestionData> callBack) {
        Map<String, Object> methodParam = new HashMap<>();
        methodParam.put("search_string", search_string);
        methodParam.put("from", from);
        // true goes with the ListModelCallback, as in every other call in these files that takes
        // that callback type.
        return sendRequest("http://api.rentals.example/app/SearchSuggestion", methodParam, callBack,
                SuggestionData.class, true);
    }

}
