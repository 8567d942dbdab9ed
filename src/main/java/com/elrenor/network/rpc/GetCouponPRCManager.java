/*
 * Fetches the coupon list for an order and parses it as CouponListData.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.CouponListData;

import java.util.HashMap;

public class GetCouponPRCManager extends BaseRPCManager<CallBackData> {

	public GetCouponPRCManager(Context context) {
		super(context);
	}

	public StringRequest getCoupon(String type,String order_no,
			ICallback<CouponListData> callBack) {
		HashMap<String, Object> methodParam = new HashMap<String, Object>();
		// The type field always carries "2", and order_no is the only value taken from the caller.
		methodParam.put("type", "2");
		methodParam.put("order_no", order_no);
		return sendRequest("https://api.housing-app.example/app/GetCouponList",
				methodParam, callBack, CouponListData.class,true);
	}
}
