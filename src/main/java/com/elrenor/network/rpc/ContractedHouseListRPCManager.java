/*
 * Requests one page of the user's contracted-house list. Page size and page number go into a
 * parameter map, and sendRequest builds a StringRequest that hands ContractedHouseListData items
 * to the list-model callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.ContractedHouseListData;

import java.util.HashMap;
import java.util.Map;

/**
 * 已签约房源列表
 */
public class ContractedHouseListRPCManager extends BaseRPCManager {

	public ContractedHouseListRPCManager(Context context) {
		super(context);
	}

	/**
	 * 获取我已签约房源列表
	 * @param num 每页条数
	 * @param page 页数
	 * @param callback 回调
	 * @return 请求
	 */
	public StringRequest getContractedHouseList(int num, int page, ListModelCallback<ContractedHouseListData> callback) {
		Map<String, Object> methodParam = new HashMap<>();
		// The int arguments are boxed into the map, so num 20 and page 1 give {num=20, page=1}.
		methodParam.put("num", num);
		methodParam.put("page", page);
		// The final true argument matches the list-style calls that take a ListModelCallback.
		return sendRequest("https://api.rental-service.example/app/OrderList", methodParam,
				callback, ContractedHouseListData.class, true);
	}
}
