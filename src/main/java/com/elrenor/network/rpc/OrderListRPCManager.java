/*
 * Requests one page of the order list. mOnOff is sent as the num field and mCurrentPage as page,
 * both as boxed Integers. The callback must be a ListModelCallback, and true is passed as the
 * fifth sendRequest argument.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.OrderListData;

import java.util.HashMap;
import java.util.Map;

public class OrderListRPCManager extends BaseRPCManager{

	public OrderListRPCManager(Context context) {
		super(context);
	}
	
	 
    public StringRequest getOrderList(int mOnOff, int mCurrentPage,ListModelCallback<OrderListData> callback){
    	Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("num", mOnOff);
		paramsMap.put("page", mCurrentPage);
        return sendRequest("http://api.rent-service.example/app/OrderList", paramsMap, callback,OrderListData.class,true);

    }



}
