/*
 * Builds the OrderApply request in two forms that share one field layout: top-level lease,
 * payment, rent and deposit fields, plus a nested info map holding slaver_ and master_ contact
 * fields and house details. The second form adds easily_trade_id, three more house fields inside
 * info and a fixed version, and it decodes into BorrowApplyData instead of NullData. Both log
 * pay_type before sending and return sendRequest's StringRequest.
 */
package com.elrenor.network.rpc;

import android.content.Context;
import android.util.Log;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class OrderApplyRPCManager extends BaseRPCManager{

	public OrderApplyRPCManager(Context context) {
		super(context);
	}

	public StringRequest orderApply(String house_id,String lease,String pay_type,String start_time,
			String room_time,int rent,int pact_type,String otherRentA,
			String otherRentB,String otherRentC,int deposit_price,int deposit_type,int is_blank,
			String slaver_mobile,String slaver_name,String slaver_idcard,String master_mobile,String master_name,
			String master_idcard,String house_belong,String house_number,String house_address,boolean isEasyApplying,SingleModelCallback<NullData> callback){
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("house_id", house_id);
		map.put("lease", lease);
		map.put("pay_type", pay_type);
		Log.d("----payType--", "---提交的数据，回传"+pay_type);
		map.put("start_time", start_time);
		map.put("room_time", room_time);
		// rent, pact_type, deposit_price, deposit_type and is_blank are ints and go in as boxed
		// Integers, while lease, pay_type and the two time fields stay strings.
		map.put("rent", rent);
		map.put("pact_type", pact_type);
		map.put("otherRentA", otherRentA);
		map.put("otherRentB", otherRentB);
		map.put("otherRentC", otherRentC);
		map.put("deposit_price", deposit_price);
		map.put("deposit_type", deposit_type);
		
		map.put("is_blank", is_blank);
		
		// The contact and house details are grouped in a separate String-to-String map. That map
		// is stored whole under the info key, so it travels as one nested value.
		Map<String, String> infoMap = new HashMap<String, String>();
		infoMap.put("slaver_mobile", slaver_mobile);
		infoMap.put("slaver_name", slaver_name);
		infoMap.put("slaver_idcard", slaver_idcard);
		infoMap.put("master_mobile", master_mobile);
		infoMap.put("master_name", master_name);
		infoMap.put("master_idcard", master_idcard);
		infoMap.put("house_belong", house_belong);
		infoMap.put("house_number", house_number);
		infoMap.put("house_address", house_address);
		
		map.put("info", infoMap);
		
		// The version field is sent only when isEasyApplying is true; otherwise the request
		// carries no version key at all.
		if(isEasyApplying){
			map.put("version", "1.0.2");
		}

		return sendRequest("http://api.rent-service.example/app/OrderApply", map, callback, NullData.class);
	}

	public StringRequest orderApplyRandomsignedaty(String house_id,String lease,String pay_type,String start_time,
			String room_time,int rent,int pact_type,String otherRentA,
			String otherRentB,String otherRentC,int deposit_price,int deposit_type,int is_blank,String easily_trade_id,
			String slaver_mobile,String slaver_name,String slaver_idcard,String master_mobile,String master_name,
			String master_idcard,String house_belong,String house_number,String house_address,String housecity,String housecounty,
			String housesize,boolean isEasyApplying,SingleModelCallback<BorrowApplyData> callback){
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("house_id", house_id);
		map.put("lease", lease);
		map.put("pay_type", pay_type);
		Log.d("----payType--", "---提交的数据，回传"+pay_type);
		map.put("start_time", start_time);
		map.put("room_time", room_time);
		map.put("rent", rent);
		map.put("pact_type", pact_type);
		map.put("otherRentA", otherRentA);
		map.put("otherRentB", otherRentB);
		map.put("otherRentC", otherRentC);
		map.put("deposit_price", deposit_price);
		map.put("deposit_type", deposit_type);
		
		map.put("is_blank", is_blank);
		// Here version is set to 1.0.2 whatever the value of isEasyApplying.
		map.put("version", "1.0.2");
		map.put("easily_trade_id", easily_trade_id);
		
		Map<String, String> infoMap = new HashMap<String, String>();
		infoMap.put("slaver_mobile", slaver_mobile);
		infoMap.put("slaver_name", slaver_name);
		infoMap.put("slaver_idcard", slaver_idcard);
		infoMap.put("master_mobile", master_mobile);
		infoMap.put("master_name", master_name);
		infoMap.put("master_idcard", master_idcard);
		infoMap.put("house_belong", house_belong);
		infoMap.put("house_number", house_number);
		infoMap.put("house_address", house_address);
		// Inside info, housecity is sent as city_id, housecounty as community_name and housesize
		// as build_size, so the server keys differ from the argument names.
		infoMap.put("city_id", housecity);
		infoMap.put("community_name", housecounty);
		infoMap.put("build_size", housesize);

		map.put("info", infoMap);
		
		if(isEasyApplying){
			map.put("version", "1.0.2");
		}

		return sendRequest("http://api.rent-service.example/app/OrderApply", map, callback, BorrowApplyData.class);
	}

}
