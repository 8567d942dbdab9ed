/*
 * Posts one evaluation of a user, tied to a house and a booking, with a score and text, and
 * expects no data back (NullData).
 */
package com.elrenor.network.rpc;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.elrenor.network.model.NullData;

import java.util.HashMap;
import java.util.Map;

public class CommentRPCManager extends BaseRPCManager {


	public CommentRPCManager(Context context) {
		super(context);
	}
	
	//发表评论
	public StringRequest comment(String comment_user_id, String be_comment_user_id, String house_id, String book_id, String point, String content,int type, SingleModelCallback<NullData> callBack) {
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			// The commenting user goes out as slaver_id and the commented user as master_id, so
			// swapping the two arguments reverses who rates whom.
			paramsMap.put("slaver_id", comment_user_id);
			paramsMap.put("master_id", be_comment_user_id);
			paramsMap.put("house_id", house_id);
			paramsMap.put("book_id", book_id);
			paramsMap.put("point", point);
			paramsMap.put("content", content);
			// type is the only int field, while point is sent as the string it was given.
			paramsMap.put("type", type);
			return sendRequest("https://api.housing-app.example/app/addEvaluateListAndTimes",paramsMap, callBack ,NullData.class);
		}
   
}
