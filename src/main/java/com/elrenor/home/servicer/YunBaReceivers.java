/*
 * Broadcast receiver for push messages from the YunBa MQTT client. It parses the message body as
 * JSON and copies the title, the description and a fixed set of fields into a Bundle. It then
 * opens CustonActivity in a new task, passing that bundle. The activity is started only when
 * LruTool.getinstens().setMsg returns true for the description text. A body that is not valid
 * JSON, or that has no "description", is printed and dropped.
 */
package com.elrenor.home.servicer;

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

    private final static String REPORT_MSG_SHOW_NOTIFICARION = "1000";
    private final static String REPORT_MSG_SHOW_NOTIFICARION_FAILED = "1001";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = null;
        String content = null;
        String L1 = null;
        String L2 = null;
        String type = null;
        String oid = null;
        String hid = null;
        String uid = null;
        String to = null;
        String master_id = null;
        String slaver_id = null;
        String book_id = null;
        String installment_provide = null;
        String topic = intent.getStringExtra(YunBaManager.MQTT_TOPIC);
        String msg = intent.getStringExtra(YunBaManager.MQTT_MSG);
        StringBuilder showMsg = new StringBuilder();
        showMsg.append("Received message from server: ")
                .append(YunBaManager.MQTT_TOPIC).append(" = ").append(topic)
                .append(" ").append(YunBaManager.MQTT_MSG).append(" = ")
                .append(msg);
        try {
            JSONObject json = new JSONObject(msg);
            Log.d("zy", String.valueOf(msg));

            JSONObject myvalue = null;
            // When "custom_content" is missing or is not an object, an empty object is used
            // instead, so every field read from it below is stored as an empty string.
            try {
                myvalue = json.getJSONObject("custom_content");
            } catch (Exception e) {
                e.printStackTrace();
                myvalue = new JSONObject();
            }
            Bundle bundle = new Bundle();
            // Only "title" and "master_id" are read from the top-level object; every other field
            // comes from custom_content.
            bindServer(title, "title", json, bundle);
            // getString throws JSONException when "description" is absent; the outer catch then
            // ends the handler before any activity is started.
            if (json.getString("description") != null) {
                content = json.getString("description").toString();
                bundle.putString("content", content);
            }
            bindServer(L1, "L1", myvalue, bundle);
            bindServer(L2, "L2", myvalue, bundle);
            bindServer(type, "type", myvalue, bundle);
            bindServer(oid, "oid", myvalue, bundle);
            bindServer(hid, "hid", myvalue, bundle);

            bindServer(uid, "uid", myvalue, bundle);
            bindServer(to, "to", myvalue, bundle);

            bindServer(master_id, "master_id", json, bundle);
            bindServer(slaver_id, "slaver_id", myvalue, bundle);
            bindServer(book_id, "book_id", myvalue, bundle);
            bindServer(installment_provide, "installment_provide", myvalue, bundle);
            Log.d("zy", json.getString("description").toString());

            if (json.getString("description").toString() == null) {
                if (LruTool.getinstens().setMsg(L1)) {
                    Intent intent1 = new Intent(context, CustonActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // All fields reach the activity inside a single Bundle extra named "lezu".
                    intent1.putExtra("lezu", bundle);
                    context.startActivity(intent1);
                }
            } else {
                // The description text decides whether to launch. For example, if setMsg returns
                // false for "New order", no activity starts, although the bundle was already
                // filled.
                if (LruTool.getinstens().setMsg(
                        json.getString("description").toString())) {
                    Intent intent1 = new Intent(context, CustonActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("lezu", bundle);
                    context.startActivity(intent1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores json's value for name in the bundle as a string, or stores "" when the key is absent.
     * Assigning t changes only this method's copy, so the caller's local variables keep their
     * values. A JSONException is printed and leaves that key out of the bundle.
     */
    private void bindServer(String t, String name, JSONObject json, Bundle bundle) {
        try {
            if (!json.has(name)) {
                bundle.putString(name, "");
            } else {
                if (json.getString(name) != null) {
                    t = json.getString(name);
                    Log.d("lezu", t);
                    bundle.putString(name, t);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
