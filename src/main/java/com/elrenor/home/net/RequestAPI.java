/*
 * Turns a server JSON reply into an instance of the entity class given to the BaseAPI constructor,
 * using Gson. Replies whose "code" is not "00" are parsed without their "data" field.
 */
package com.elrenor.home.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 基础API
 * 将返回的JSON解析为对应的实体对象
 */
public class RequestAPI extends BaseAPI{

	public RequestAPI(Context context) {
		super(context);
	}

	
	public RequestAPI(Context context,String method,Class entity) {
		
		super(context,method,entity);
	}

	/***
	 * 在这里需要对返回的数据出来为通用的业务对应的JSON 
	 */
	@Override
	public Object handlerResult(JSONObject response) throws JSONException {
		Log.d("------", response.toString());
			if(response!=null){
				// {"code":"00","message":"ok","data":[{}]}
				if(response!=null&&response.get("code")!=null){
					//非00 错误或者 其他信息返回，data值为空
					if(!"00".equals(response.getString("code")))
						response.remove("data");
				}
				// With "data" removed for non-"00" codes, Gson leaves that field at its default.
				// Any parse exception is printed and the method returns null.
				Gson gson = new Gson();
				Object amount=null;
				try {
					amount = gson.fromJson(response.toString(),entity);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return amount;
			}
			
			return null;
	}

}
