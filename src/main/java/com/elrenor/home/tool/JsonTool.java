package com.elrenor.home.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mcxiaoke.packer.helper.PackerNg;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the request envelope that the backend reads (common fields, the call's data as JSON and
 * its sign) and holds the app's small string helpers.
 */
public class JsonTool {

    private Context context;

    public JsonTool(Context context) {
        this.context = context;
    }

    /**
     * The envelope of one request: the entries of map and the fields of vo go as JSON text under
     * "data" when withData is true.
     */
    public Map<String, Object> getParams(Object vo, boolean withData, Map<String, Object> map) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uuid", LezuApplication.getInstance().getChannelid());
        // Unix time in seconds, as a string.
        params.put("currentTime", "" + (System.currentTimeMillis() / 1000));
        String token = "";
        String userId = "";
        Integer login = DbUtils.getInstance().getVal("login_login", Integer.class);
        // Token and userId go only with login flag 2; otherwise empty strings are still sent and
        // signed.
        if (login != null && login == 2) {
            token = DbUtils.getInstance().getVal("login_accesstoken", String.class);
            userId = DbUtils.getInstance().getVal("login_user_id", String.class);
        }
        params.put("userId", userId);
        params.put("accesstoken", token);
        params.put("clientType", "1");
        params.put("version", "1.0.1");
        params.put("OSVersion", Build.VERSION.RELEASE);
        params.put("channelId", PackerNg.getMarket(context));
        String data = "";
        if (withData) {
            // The map's entries, then the fields of vo over them.
            JSONObject json = map2JSON(map);
            try {
                // Gson leaves null fields out, so a null field of vo keeps the map's value.
                JSONObject fields = new JSONObject(vo == null ? "{}" : new Gson().toJson(vo));
                for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    json.put(key, fields.get(key));
                }
            } catch (JSONException e) {
                // On unreadable JSON, data falls back to the map entries alone.
                json = map2JSON(map);
            }
            data = json.toString();
        }
        // An empty data string is still part of the sign.
        params.put("data", data);
        // Computed last over every other entry; anything put after this line would go unsigned.
        params.put("sign", getSign(params));
        return params;
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two digits per byte keep leading zeros, so the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are required on every Java platform, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    /** The address an image view loads; a missing one loads nothing. */
    public static String getUrl(SimpleDraweeView view, String url) {
        // A null url becomes an empty string.
        return url == null ? "" : url;
    }

    public static JSONObject map2JSON(Map<String, Object> map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }

    /** MD5 over the parameters sorted by name, as name=value pairs joined with '&'. */
    public static String getSign(Map<String, Object> params) {
        StringBuilder text = new StringBuilder();
        // Keys in case-sensitive String order, upper case first: "OSVersion" comes before
        // "accesstoken". Values are appended raw, not URL-encoded, with null as empty.
        for (Map.Entry<String, Object> item : new TreeMap<String, Object>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(item.getKey()).append('=').append(item.getValue() == null ? "" : item.getValue());
        }
        return md5(text.toString());
    }
}
