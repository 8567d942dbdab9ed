/*
 * Requests one page of the user's contract list. The page size and page number go into a map, and
 * the inherited sendRequest returns a StringRequest that delivers ContractListData items to a
 * list-model callback.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.ContractListData;

import java.util.HashMap;
import java.util.Map;

/**
 * 合同列表
 * 
 *
 */
public class ContractListRPCManager extends BaseRPCManager {

	public ContractListRPCManager(Context context) {
		super(context);
	}

	/**
	 * 我的合同接口
	 * @param num每页条数
	 * @param page页数
	 * @param callback回调
	 * @return
	 */
	public StringRequest getContractList(int num, int page,
			ListModelCallback<ContractListData> callback) {
		// Both ints are autoboxed to Integer when put, so num 10 and page 2 become the map
		// {num=10, page=2}.
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("num", num);
		methodParam.put("page", page);
		// The trailing true is passed here, as in the other calls that take a ListModelCallback.
		return sendRequest("https://api.rental-service.example/app/GetBookList", methodParam,
				callback, ContractListData.class, true);
	}

}
