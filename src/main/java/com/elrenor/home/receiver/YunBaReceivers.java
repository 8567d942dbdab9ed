/*
 * Handles YunBa push broadcasts by parsing the MQTT message extra as JSON. Its title and
 * description, plus keys from the nested custom_content object, are copied into a Bundle.
 * CustonActivity is opened with that Bundle under "lezu" when LruTool.setMsg accepts the
 * description as the key. Any JSONException from parsing or from a required key ends the handling
 * with only a stack trace.
 */
package com.elrenor.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elrenor.home.activity.CustonActivity;
import com.elrenor.home.tool.LruTool;

import io.yunba.android.manager.YunBaManager;

import org.json.JSONException;
import org.json.JSONObject;

public class YunBaReceivers extends BroadcastReceiver {
	private static final String REPORT_MSG_SHOW_NOTIFICARION = "1000";
	private static final String REPORT_MSG_SHOW_NOTIFICARION_FAILED = "1001";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The topic is only logged; msg carries the JSON payload.
		String topic = intent.getStringExtra(YunBaManager.MQTT_TOPIC);
		String msg = intent.getStringExtra(YunBaManager.MQTT_MSG);

		StringBuilder showMsg = new StringBuilder();
		showMsg.append("Received message from server: ").append(YunBaManager.MQTT_TOPIC).append(" = ").append(topic)
		  .append(" ").append(YunBaManager.MQTT_MSG).append(" = ").append(msg);

		Log.d("DemoReceiver", showMsg.toString());
		
		String title = null;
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
		
			try {
					// A msg that is not a JSON object throws JSONException here, so nothing is
					// opened.
					JSONObject customJson = new JSONObject(msg);
					Log.d("zy",String.valueOf(msg));
				    Log.d("zy",customJson.toString());
				    JSONObject myvalue;
					// A missing or non-object custom_content falls back to an empty object. Every
					// nested key below is then stored as an empty string instead of aborting.
					try{
						myvalue = customJson.getJSONObject("custom_content");
					}catch(Exception e){
						e.printStackTrace();
						myvalue = new JSONObject();
					}
				    Bundle bundle = new Bundle();
				    bindServer(title, "title", customJson, bundle);
				    // getString throws when description is absent, ending the handler before any
				    // activity starts. The description is stored under content, the same bundle
				    // key MyCreateReceiver uses for the notification body.
				    if(customJson.getString("description")!=null){
				    	bundle.putString("content",  customJson.getString("description").toString());
					    }
				    bindServer(L1, "L1", myvalue, bundle);
				    bindServer(L2, "L2", myvalue, bundle);
				    bindServer(type, "type", myvalue, bundle);
				    bindServer(oid, "oid", myvalue, bundle);
				    bindServer(hid, "hid", myvalue, bundle);
				    bindServer(uid, "uid", myvalue, bundle);
				    bindServer(to, "to", myvalue, bundle);
				    // master_id is read from the top-level object, unlike the other custom keys,
				    // which come from custom_content.
				    bindServer(master_id, "master_id", customJson, bundle);
				    bindServer(slaver_id, "slaver_id", myvalue, bundle);
				    bindServer(book_id, "book_id", myvalue, bundle);
				    Log.d("zy",customJson.getString("description").toString());
				    if(customJson.getString("description").toString() ==null){
				    	if(LruTool.getinstens().setMsg(L1)){
						    Intent intents = new Intent(context,CustonActivity.class);
						    // Started from a receiver context, so the new-task flag is needed.
						    intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						    intents.putExtra("lezu", bundle);
							context.startActivity(intents);
						    	}
					}else{
						// setMsg is called with the description, and only a true result opens the
						// activity, so a false result drops the broadcast.
						if(LruTool.getinstens().setMsg(customJson.getString("description").toString())){
							    Intent intents = new Intent(context,CustonActivity.class);
							    intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							    intents.putExtra("lezu", bundle);
								context.startActivity(intents);
						    	}
					    }
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
	 /**
	  * Same copy rule as MyCreateReceiver: a present key is stored as a string and an absent key
	  * as an empty string. A JSONException is printed and the key left unset.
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
}
