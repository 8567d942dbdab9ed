/*
 * Receives Baidu push callbacks. On binding, it stores the push channel ID in the application
 * singleton and starts a find on any listed ClientAty, guarded by a shared flag. When a
 * notification arrives, it copies the text and the known custom JSON keys into a Bundle. If
 * LruTool.setMsg accepts the message key, it opens CustonActivity with that Bundle under the
 * "lezu" extra. The click and tag-setting callbacks only log, and the remaining callbacks do
 * nothing.
 */
package com.elrenor.home.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.CustonActivity;
import com.elrenor.home.tool.LruTool;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度推送消息接收者
 */
public class MyCreateReceiver extends PushMessageReceiver{

	private String content;
	private LruCache<String, String> lrucache;

	@Override
	public void onBind(Context arg0, int errorCode, String appId, String userId, String channelId, String requestId) {
		// The ID is stored before the null check below. A null channel ID is therefore stored
		// first and replaced afterwards, and the startFind calls in between run before that
		// replacement.
		LezuApplication.getInstance().setChannelid(channelId);
		// The flag is set only when a ClientAty is found. If none is in the list, the next bind
		// scans again.
		boolean isfind = LezuApplication.getInstance().isFindTyle();
		if(!isfind){
			List<Activity> list = LezuApplication.getInstance().getList();
			for (Activity activity : list) {
				if(activity instanceof ClientAty){
					// Every ClientAty in the list gets startFind, and the flag is set before each
					// call.
					LezuApplication.getInstance().setFindTyle(true);
					((ClientAty)activity).startFind();
					
				}
			}
		}
		// Fallback channel ID used when the push service supplies none.
		if(channelId==null){
			channelId = "3m9001vgb26262006kn90asnzs";
			LezuApplication.getInstance().setChannelid(channelId);
		}
		Log.d("aa",	"/************************************/"+channelId);
	
	}

	@Override
	public void onDelTags(Context arg0, int arg1, List<String> arg2, List<String> arg3, String arg4) {

	}

	@Override
	public void onListTags(Context arg0, int arg1, List<String> arg2, String arg3) {

	}

	@Override
	public void onMessage(Context arg0, String arg1, String arg2) {
		
	}

	@Override
	public void onNotificationArrived(Context context, String title, String content,
			String customContent) {
		String L1 = null;
		String L2 = null;
		String type = null;
		String master_id = null;
		String oid = null;
		String hid = null;
		String slaver_id = null;
		String book_id = null;
		String uid = null;
		String to = null;
				// Empty or null custom content skips everything, so a plain notification opens no
				// activity.
				if (!TextUtils.isEmpty(customContent)) {
					try {
						JSONObject customJson = new JSONObject(customContent);
						Log.d("zy",String.valueOf(customContent));
					    Log.d("zy",customJson.toString());
				        Log.d("zy",title+"......"+content);
					    // getString throws JSONException when type is absent. That jumps to the
					    // catch with no activity started, so type is in effect required.
					    Log.d("zy",customJson.getString("type"));
					    // The bundle always carries title and content. bindServer adds each custom
					    // key, as an empty string when the JSON lacks it.
					    Bundle bundle = new Bundle();
					    bundle.putString("title",  title);
					    bundle.putString("content",  content);
					    bindServer(L1, "L1", customJson, bundle);
					    bindServer(L2, "L2", customJson, bundle);
					    bindServer(type, "type", customJson, bundle);
					    bindServer(oid, "oid", customJson, bundle);
					    bindServer(hid, "hid", customJson, bundle);
					    bindServer(uid, "uid", customJson, bundle);
					    bindServer(to, "to", customJson, bundle);
					    bindServer(master_id, "master_id", customJson, bundle);
					    bindServer(slaver_id, "slaver_id", customJson, bundle);
					    bindServer(book_id, "book_id", customJson, bundle);
					    // The description is the key LruTool drops repeats by, as in YunBaReceivers.
					    this.content = content;
					    // With no description, L1 is passed to setMsg as the repeat key instead.
					    if(this.content ==null){
					    	if(LruTool.getinstens().setMsg(L1)){
							    Intent intent = new Intent(context,CustonActivity.class);
								// A receiver's context is not an Activity, so the new-task flag is
								// required to start one from here.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.putExtra("lezu", bundle);
								context.startActivity(intent);
					    	}
						}else{
							if(LruTool.getinstens().setMsg(this.content)){
								 Intent intent = new Intent(context,CustonActivity.class);
								 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								 intent.putExtra("lezu", bundle);
								 context.startActivity(intent);
						    	}
						    }
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
	}
	
	/**
	 * Copies one key from json into bundle under the same name. A present key is stored as its
	 * string form and an absent key as an empty string; a JSONException is printed and the key
	 * left unset.
	 */
	private void bindServer(String value, String nickname ,JSONObject json,Bundle bundle) {
		try {
			if (json.has(nickname)) {
				if(json.getString(nickname) != null){
					value = json.getString(nickname);
					Log.d("lezu", value);
					bundle.putString(nickname,  value);
				}
			} else {
				bundle.putString(nickname, "");
			}
	    } catch (JSONException e) {
		e.printStackTrace();
	           }
	}

	@Override
	public void onNotificationClicked(Context arg0, String arg1, String arg2, String arg3) {
		// A click only logs the title, description and custom content; nothing is opened.
		String notifyString = "通知点击 title=\"" + arg1 + "\" description=\""
                + arg2 + "\" customContent=" + arg3;
        Log.d(TAG, notifyString);

	}

	@Override
	public void onSetTags(Context arg0, int errorCode, List<String> sucessTags, List<String> failTags,
			String requestId) {
		// Logs the tag-setting outcome and changes no state.
		String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
		Log.d("lezu", responseString);

	}

	@Override
	public void onUnbind(Context arg0, int arg1, String arg2) {

	}

}
