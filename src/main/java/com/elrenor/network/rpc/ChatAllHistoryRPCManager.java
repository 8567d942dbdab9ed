/*
 * Fetches chat-related user data: profiles for a set of ids, and the other details of one user.
 * Each call goes through the inherited sendRequest with its own reply model.
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.ChatAllHistoryModel;
import com.elrenor.network.model.ChatAllHistoryUserOthers;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取聊天用户信息
 */
public class ChatAllHistoryRPCManager extends BaseRPCManager {
    
	public ChatAllHistoryRPCManager(Context context) {
		super(context);
	}
	
	/**
	 * 获取相关聊天用户信息
	 */
	public StringRequest getChatAllHistory(String ids,
			ICallback<ChatAllHistoryModel.Data> callBack) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// The ids string goes out under the key fields, not ids, in whatever format the caller
		// built it.
		paramsMap.put("fields", ids);
		return sendRequest("https://api.housing-app.example/app/UsersByIds",
				paramsMap, callBack, ChatAllHistoryModel.Data.class,true);
	}
	
	//Get UserOthers
		public StringRequest getUserOthers(String user_id, ICallback<ChatAllHistoryUserOthers> callBack){
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put("user_id", user_id);
			
			// Unlike getChatAllHistory, this call passes no trailing boolean flag, so the
			// four-argument sendRequest form handles it.
			return sendRequest("https://api.housing-app.example/app/UserOthers", paramsMap, callBack, ChatAllHistoryUserOthers.class);
		}
}
