/*
 * Wraps the house actions of the chat screen: recording a house viewed in chat, reading the chat
 * partner's house info, asking to view a house, and accepting or refusing a viewing request. The
 * constructor sets the base class's camel flag, so it is in place before any request is built by
 * this instance. The constants fix values the server expects. Accept and refuse share one endpoint
 * and differ only in the status they send and the reply model.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.BookRequestResult;
import com.elrenor.network.model.CozeInfoData;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class CozeRPCManager extends BaseRPCManager<NullData> {
    
	/**
	 * Sent as date_type on each viewing request that postBookRequest builds; the server defines
	 * what the value means.
	 */
	public static final String DATA_TYPE_NEW = "9";
	public static final String BOOK_STATUS_REJECT= "0";
	public static final String BOOK_STATUS_ACCEPT= "2";
	
	public CozeRPCManager(Context context) {
		super(context);
		// Called in the constructor so the flag is set before any request method can run.
		setIsCamel(true);
	}

	//HuanXinChatViewHouse
	public StringRequest postHouseId(String house_id,
			SingleModelCallback<NullData> callBack) {
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		return sendRequest("https://api.housing-app.example/app/HuanXinChatViewHouse", methodParam, callBack,
				NullData.class);
	}
	
	//HuanXinChatHouseInfo
	public StringRequest  getCozeInfo(String user_id,
			SingleModelCallback<CozeInfoData> callBack){
		
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("user_id", user_id);
		 return   sendRequest("https://api.housing-app.example/app/HuanXinChatHouseInfo", methodParam, callBack,
					CozeInfoData.class);
		
	}
	
	//SetBookRequest
	public StringRequest  postBookRequest(String house_id,String look_date,
			SingleModelCallback<BookRequestResult> callBack){
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("house_id", house_id);
		methodParam.put("look_date", look_date);
		// date_type is not a parameter; it is always DATA_TYPE_NEW.
		methodParam.put("date_type", DATA_TYPE_NEW);
		
		return  sendRequest("https://api.housing-app.example/app/SetBookRequest", 
				methodParam, callBack, BookRequestResult.class);
		
	}
	
	//UpdateBookStatus
	public StringRequest acceptBookRequest(String book_id,SingleModelCallback<BookRequestResult> callBack){
		Map<String, Object> methodParam = new HashMap<String, Object>();
		methodParam.put("book_id", book_id);
		// Accepting sends status BOOK_STATUS_ACCEPT and expects a BookRequestResult back.
		methodParam.put("status", BOOK_STATUS_ACCEPT);
		
		return  sendRequest("https://api.housing-app.example/app/UpdateBookStatus", 
				methodParam, callBack, BookRequestResult.class);
	}
   
	
	//UpdateBookStatus 0
		public StringRequest refuseBookRequest(String book_id,SingleModelCallback<NullData> callBack){
			Map<String, Object> methodParam = new HashMap<String, Object>();
			methodParam.put("book_id", book_id);
			// Refusing calls the same endpoint with BOOK_STATUS_REJECT but parses the reply as
			// NullData, so no result object reaches the caller.
			methodParam.put("status", BOOK_STATUS_REJECT);
			
			return  sendRequest("https://api.housing-app.example/app/UpdateBookStatus", 
					methodParam, callBack, NullData.class);
		}

}
