/*
 * Builds, signs and sends POST requests for the RPC manager subclasses and turns replies into
 * callback calls. sendRequest asks getParams for the common fields, the caller's data and a sign,
 * copies some of these into the URL query through processedURL, and posts all of them as form
 * fields on one shared Volley queue. StringResListener parses the reply with org.json: code 00
 * sends the data field through removeEmpty and Gson into the caller's class, as one object or as a
 * list. Other codes, JSON failures and network errors reach the other ICallback methods.
 */
package com.elrenor.network.rpc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.network.StringConverter.StringConverter;
import com.mcxiaoke.packer.helper.PackerNg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for RPC requests.
 */
public abstract class BaseRPCManager<P> {
	/**
	 * Used for the queue, the stored-login check and package lookups; when null, getParams skips
	 * the login and package lookups and sends no token or user id.
	 */
	private Context context;
	/**
	 * Shared by all managers: getHeaders returns this very map, so a header added here goes out on
	 * every later request.
	 */
	private static final ConcurrentMap<String, String> httpHeaders = new ConcurrentHashMap<String, String>();
	/**
	 * One queue per process, built lazily from the application context rather than from the
	 * caller's context.
	 */
	private static RequestQueue requestQueue;

	static {
		httpHeaders.putIfAbsent("User-Agent", "homerent");
	}

	protected BaseRPCManager(Context context) {
		this.context = context;
	}

	private static synchronized RequestQueue getRequestQueue(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}

	/**
	 * Sends a POST request carrying the common parameters and sign.
	 * 
	 * @param methodParams
	 *            request data
	 * @param clazz
	 *            class the response data is deserialized into
	 * @param listResult
	 *            whether the response data is a list
	 */
	protected <M> StringRequest sendRequest(String reqUrl,
			Map<String, Object> methodParams, ICallback<M> callBack,
			Class<M> clazz, boolean listResult) {
		RequestQueue queue = getRequestQueue(context);
		String finalUrl = null;

		// getParams must run before processedURL. processedURL reads version, OSVersion,
		// clientType, channelId and userId from the resulting map, and writes empty strings into
		// it for a missing userId or channelId.
		Map<String, Object> paramMap = getParams(true, methodParams);
		finalUrl = processedURL(reqUrl, paramMap);
		// Both listeners get the final URL only for logging; the anonymous subclass sends the
		// shared header map.
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				finalUrl, new StringResListener<M>(callBack, clazz, listResult,
						finalUrl), new StringErrorListener<M>(callBack,
						finalUrl)) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				return httpHeaders;
			}
		};

		// Every entry of the full map, not only the caller's data, becomes a form field. Null is
		// sent as an empty string, maps and lists go through the JSON-like writers below, and
		// anything else goes through toString.
		for (Entry<String, Object> item : paramMap.entrySet()) {
			if (item.getValue() == null) {
				stringRequest.addParam(item.getKey(), "");
				continue;
			}
			if (item.getValue() instanceof Map) {
				stringRequest.addParam(item.getKey(),
						map2String((Map) item.getValue()));
				continue;
			}
			if (item.getValue() instanceof List) {
				stringRequest.addParam(item.getKey(),
						list2String((List) item.getValue()));
				continue;
			}
			// Each value is also written to the debug log, with the accesstoken value shown as
			// ***.
			stringRequest.addParam(item.getKey(), item.getValue().toString());
			if (item.getValue() instanceof Map) {
				for (Entry<String, Object> subItem : ((Map<String, Object>) item
						.getValue()).entrySet()) {
					Log.d("----req--param--", "--key=" + item.getKey()
							+ " ---sub=" + subItem.getKey() + "----val="
							+ subItem.getValue());
				}
			} else
				Log.d("----req--param--", "--key=" + item.getKey() + " ---val="
						+ ("accesstoken".equals(item.getKey()) ? "***" : item.getValue()));
		}
		if (queue != null && queue.getCache() != null
				&& queue.getCache().get(finalUrl) != null) {
			Log.e("--cache--", "cache have or not");
		}

		// 5 second timeout, no retries
		stringRequest
				.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
		// Adding the request to the queue starts it asynchronously; the callbacks run later, and
		// the returned request lets the caller cancel it.
		queue.add(stringRequest);
		return stringRequest;
	}

	/**
	 * POST request whose response data is a single object.
	 */
	protected <M> StringRequest sendRequest(String reqUrl,
			Map<String, Object> methodParams, ICallback<M> callBack,
			Class<M> clazz) {
		return sendRequest(reqUrl, methodParams, callBack, clazz, false);
	}

	/**
	 * Appends the common query parameters to the url.
	 */
	public static String processedURL(String url, Map<String, Object> valueMap) {

		// Mutates the given map: a missing userId or channelId is set to an empty string, while a
		// missing version, OSVersion or clientType is printed as null. For example, with version
		// 1.0.1, OS 9, client type 1, no channel and no user, the result is
		// url?version=1.0.1&channelId=&OSVersion=9&clientType=1&userId=.
		if (valueMap.get("userId") == null) {
			valueMap.put("userId", "");
		}
		if (valueMap.get("channelId") == null) {
			valueMap.put("channelId", "");
		}

		Log.d("zy", valueMap.keySet().toString());
		String newURL = String.format("%s?%s=%s&%s=%s&%s=%s&%s=%s&%s=%s", url,
				"version", valueMap.get("version"),
				"channelId",
				valueMap.get("channelId"),
				"OSVersion",
				valueMap.get("OSVersion"),
				"clientType",
				valueMap.get("clientType"),
				"userId", valueMap.get("userId"));
		Log.d("zy", newURL);
		return newURL;
	}

	/**
	 * Builds the common field map around the caller's data. withData only decides whether data is
	 * sent as JSON text or as an empty string; the sign is computed from the raw map either way.
	 */
	private Map<String, Object> getParams(boolean withData,
			Map<String, Object> mapData) {

		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("uuid", LezuApplication.getInstance().getChannelid());
		Log.i("uuid", LezuApplication.getInstance().getChannelid());
		// currentTime is whole Unix seconds; for example, 1700000000999 ms becomes the string
		// 1700000000.
		paramMap.put("currentTime", ""
				+ (System.currentTimeMillis() / 1000));

		String token = null;
		String user_id = null;
		if (context != null) {
			// Token and user id are read only when the stored login_login value is 2. Otherwise
			// both stay null and later reach the server as empty strings.
			if (DbUtils.getInstance().getVal("login_login",
					Integer.class) != null
					&& DbUtils.getInstance().getVal("login_login",
							Integer.class) == 2) {
				token = DbUtils.getInstance().getVal(
						"login_accesstoken", String.class);
				user_id = DbUtils.getInstance().getVal(
						"login_user_id", String.class);
			}
		}
		Log.d("BaseRPCManager", "" + user_id);

		paramMap.put("userId", user_id);
		paramMap.put("accesstoken", token);

		paramMap.put("clientType", "1");
		JsonTool jsonTool = new JsonTool(context);
		jsonTool.getVersionCode();
		// The caller can override the version with a non-empty version entry in its data map;
		// otherwise 1.0.1 is used. A non-String version value fails the cast with
		// ClassCastException.
		if (mapData != null
				&& !TextUtils.isEmpty((String) mapData.get("version"))) {
			paramMap.put("version", (String) mapData.get("version"));
		} else {
			paramMap.put("version", "1.0.1");
		}
		// OS version and channel are looked up once and cached on this manager. While channelId
		// stays empty, the lookup repeats on every request, and a failed lookup leaves both null.
		if (TextUtils.isEmpty(channelId)) {
			getVersionCode();
		}
		paramMap.put("OSVersion", versionrelease);
		paramMap.put("channelId", channelId);

		String json = "";

		if (withData) {
			json = JsonTool.map2JSON(mapData).toString();
		}
		// the sign is computed over the raw data map, then data is sent as JSON
		paramMap.put("data", mapData);

		// The sign key is added only after signing, so the sign is never part of its own input.
		String sign = JsonTool.getSign(paramMap);
		paramMap.put("sign", sign);
		paramMap.put("data", json);

		return paramMap;
	}

	private String versionName;
	private String channelId;
	private String versionrelease;

	/**
	 * Reads the package info, the OS release string and the channel from PackerNg.getMarket. A
	 * null context or package manager, or an unknown package, leaves the fields as they were.
	 */
	private void getVersionCode() {
		if (context == null) {
			return;
		}

		try {
			PackageManager manager = this.context.getPackageManager();
			if (manager == null)
				return;
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			versionName = info.versionName;
			versionrelease = Build.VERSION.RELEASE;
			channelId = PackerNg.getMarket(context);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts a map into a JSON-like string; values are written unquoted.
	 */
	private String map2String(Map<?, ?> data) {
		StringBuilder strBUilder = new StringBuilder();
		strBUilder.append("{");
		// For example, a map with a=1 and b holding a list of x gives {"a":1,"b":[x]}. A null or
		// empty map gives {}, and a null value throws NullPointerException.
		if (data != null) {
			if (data.size() > 0) {
				for (Entry<?, ?> item : data.entrySet()) {
					Object object = item.getValue();
					strBUilder.append("\"" + item.getKey().toString() + "\":");
					if (object instanceof List<?>) {
						strBUilder.append(list2String((List<?>) object) + ",");
						continue;
					}
					if (object instanceof Map<?, ?>) {
						strBUilder.append(map2String((Map<?, ?>) object) + ",");
						continue;
					}
					strBUilder.append(item.getValue().toString() + ",");
				}
				// drop the trailing comma
				strBUilder.deleteCharAt(strBUilder.length() - 1);
			}
		}
		strBUilder.append("}");
		return strBUilder.toString();

	}

	/**
	 * Writes a list the same way as map2String but without keys, as in [1,[2],{"k":v}] with
	 * unquoted elements. A null or empty list gives [], and a null element throws
	 * NullPointerException.
	 */
	private String list2String(List<?> data) {
		StringBuilder strBUilder = new StringBuilder();
		strBUilder.append("[");
		if (data != null) {
			if (data.size() > 0) {
				for (Object object : data) {
					if (object instanceof List<?>) {
						strBUilder.append(list2String((List<?>) object) + ",");
						continue;
					}
					if (object instanceof Map<?, ?>) {
						strBUilder.append(map2String((Map<?, ?>) object) + ",");
						continue;
					}
					strBUilder.append(object.toString() + ",");
				}
				// drop the trailing comma
				strBUilder.deleteCharAt(strBUilder.length() - 1);
			}
		}
		strBUilder.append("]");
		return strBUilder.toString();

	}

	class JsonOBJErrorListener<JSONobject> implements Response.ErrorListener {

		private ICallback<JSONObject> callBack;

		JsonOBJErrorListener(ICallback<JSONObject> callBack) {
			this.callBack = callBack;
		}

		@Override
		public void onErrorResponse(VolleyError error) {

			if (callBack != null) {
				callBack.onNetError(error);
			}
		}
	}

	/**
	 * Variant of the reply handler that skips Gson. On code 00 it passes data as one JSONObject,
	 * or for lists a List of the array's objects; otherwise it calls onError with code and erro.
	 */
	class ResListener<JSONobject> implements Response.Listener<String> {

		private ICallback<JSONObject> callBack;
		private boolean isList;
		private boolean isString;

		ResListener(ICallback<JSONObject> callBack, boolean isList) {
			this.callBack = callBack;
			this.isList = isList;
			this.isString = isString;
		}

		@Override
		public void onResponse(String rawFileContent) {
			if (callBack != null) {
				try {
					JSONObject resJSON = new JSONObject(rawFileContent);

					if ("00".equals(resJSON.getString("code"))) {
						Log.d("----json--data[]---",
								"-----" + resJSON.getString("data"));
						if (!isList) {
							JSONObject data = resJSON.getJSONObject("data");

							callBack.onSucc(data);
						} else {
							List<JSONObject> data = new ArrayList<JSONObject>();
							JSONArray dataArr = resJSON.getJSONArray("data");
							for (int index = 0; index < dataArr.length(); index++) {
								JSONObject item = dataArr.getJSONObject(index);
								if (item != null)
									data.add(item);
							}
							callBack.onSuccWithListResult(data);
						}

					} else {
						callBack.onError(resJSON.getString("code"),
								resJSON.getString("erro"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Any org.json failure, such as a missing code, data or erro key or data of
					// the wrong kind, is reported as code -99999 with a fixed message.
					callBack.onError("-99999", "\u7cfb\u7edf\u9519\u8bef!");
				}
			}
		}
	}

	class StringResListener<T> implements Response.Listener<String> {

		private ICallback<T> callBack;
		private Class<T> deserializedClazz;
		private boolean isList;
		private boolean isString;
		private String reqUrl;

		/**
		 * @param deserializedClazz
		 *            class the response data is deserialized into
		 * @param isList
		 *            whether the response data is a list
		 */
		StringResListener(ICallback<T> callBack, Class<T> deserializedClazz,
				boolean isList, String reqUrl) {
			this.callBack = callBack;
			this.deserializedClazz = deserializedClazz;
			this.isList = isList;
			this.isString = isString;
			this.reqUrl = reqUrl;
		}

		@Override
		public void onResponse(String rawFileContent) {
			if (callBack != null) {
				try {
					Log.d("----json--response--", "--url=" + reqUrl + " ---res="
							+ rawFileContent);
					JSONObject resJSON = new JSONObject(rawFileContent);

					// Only the text 00 means success: a numeric code 0 is read as "0" and goes to
					// onError.
					if ("00".equals(resJSON.getString("code"))) {
						Log.d("----json--data[]---",
								"-----" + resJSON.getString("data"));
						if (!isList) {
							// data is taken as text, so an object reply is re-serialized before
							// genModel parses it. If genModel fails, onSucc receives null.
							T data = genModel(resJSON.getString("data"));
							callBack.onSucc(data);
						} else {
							List<T> data = new ArrayList<T>();
							JSONArray dataArr = resJSON.getJSONArray("data");
							for (int index = 0; index < dataArr.length(); index++) {
								// Each element is parsed on its own and null results are dropped,
								// so the list can be shorter than the array; an empty array gives
								// an empty list.
								T item = genModel(dataArr.getString(index));
								if (item != null)
									data.add(item);
							}
							callBack.onSuccWithListResult(data);
						}

					} else {
						// A failure reply also needs an erro key. Without it, getString throws and
						// the catch reports -99999 instead of the server's code.
						callBack.onError(resJSON.getString("code"),
								resJSON.getString("erro"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callBack.onError("-99999", "\u7cfb\u7edf\u9519\u8bef!");
				}
			}
		}

		/**
		 * Deserializes the data json; falls back to the raw string for String.
		 */
		private T genModel(String json) {
			T data = null;
			try {
				// A new Gson with the custom String adapter is built on each call. With isCamel
				// set, it is rebuilt with the naming policy as well, so a key user_name fills a
				// field userName.
				Gson gson = new GsonBuilder().registerTypeAdapter(
						String.class, new StringConverter()).create();
				// map underscored json names onto camel case fields
				if (isCamel) {
					gson = new GsonBuilder().setFieldNamingPolicy(
							FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
							.registerTypeAdapter(String.class,
									new StringConverter()).create();
				}
				// removeEmpty expects a JSON object, so array, plain-text or empty data throws
				// here and reaches the catch. The catch returns the text for a String target and
				// null for any other class.
				json = removeEmpty(json);
				data = gson.fromJson(json, deserializedClazz);
			} catch (Exception e) {
				e.printStackTrace();
				if (deserializedClazz == String.class) {
					data = (T) json;
				}
			}
			return data;
		}
	}

	/**
	 * Logs the URL and the Volley error, then hands the error to onNetError when a callback was
	 * given.
	 */
	class StringErrorListener<T> implements Response.ErrorListener {

		private ICallback<T> callBack;
		private String reqUrl;

		StringErrorListener(ICallback<T> callBack, String reqUrl) {
			this.callBack = callBack;
			this.reqUrl = reqUrl;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			Log.d("----json--response--", "--url=" + reqUrl + " ---res="
					+ error.toString());
			if (callBack != null) {
				callBack.onNetError(error);
			}
		}
	}

	/**
	 * Read by genModel when a reply arrives, not when the request is sent, so changing it affects
	 * replies still pending on this manager.
	 */
	private boolean isCamel = false;

	/**
	 * Sets whether response field names are mapped from underscores to camel case.
	 * 
	 * @param isCamel
	 */
	public void setIsCamel(boolean isCamel) {
		this.isCamel = isCamel;
	}

	public static void main(String[] args) {
	}

	/**
	 * Removes null and empty values from a json object string.
	 * 
	 * @param json
	 */
	public static String removeEmpty(String json) {
		// Parsing into a Map makes Gson read every number as a Double; after cleaning, the map is
		// written back to JSON and also printed to standard output. Null or empty input yields a
		// null map and a NullPointerException.
		Type type = new TypeToken<Map<String, Object>>() {
		}.getType();
		Map<String, Object> data = new Gson().fromJson(json, type);
		removeEmptyValInMap(data);
		Gson gson2 = new GsonBuilder().create();
		json = gson2.toJson(data);
		System.out.println(json);
		return json;
	}

	/**
	 * Removes null values and empty collections/maps; numbers become strings.
	 * 
	 * @param map
	 */
	private static void removeEmptyValInMap(Map<String, Object> map) {
		// For example, {"a":null,"b":[],"c":2.0,"d":2.5,"e":{}} becomes {"c":"2","d":"2.5"};
		// strings and booleans are left alone.
		Iterator<Entry<String, Object>> iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Entry<String, Object> cur = iter.next();
			if (cur.getValue() == null) {
				iter.remove();
			} else {
				// Doubles within 0.000001 of their truncated long value are written without a
				// fraction, so 3.0000001 becomes "3". Gson can still read such strings into
				// numeric fields.
				if (cur.getValue() instanceof Double) {
					Double temp = (Double) cur.getValue();
					Double t2 = temp - temp.longValue();
					if (Math.abs(t2) < 0.000001) {
						cur.setValue("" + temp.longValue());
					} else {
						cur.setValue(temp.toString());
					}
				} else if (cur.getValue() instanceof java.util.Collection) {
					int size = ((java.util.Collection<?>) cur.getValue())
							.size();
					if (size == 0) {
						iter.remove();
					} else {
						removeEmptyInCollection((java.util.Collection<?>) cur
								.getValue());
					}
				} else if (cur.getValue() instanceof java.util.Map<?, ?>) {
					int size = ((java.util.Map<?, ?>) cur.getValue()).size();
					if (size == 0) {
						iter.remove();
					} else {
						removeEmptyValInMap((java.util.Map<String, Object>) cur
								.getValue());
					}
				}
			}
		}
	}

	/**
	 * Removes null values and empty collections/maps inside a collection.
	 * 
	 * @param collection
	 */

	private static void removeEmptyInCollection(
			java.util.Collection<?> collection) {
		// Unlike the map cleaner, numbers inside collections stay as Doubles. Removal relies on
		// the collection's iterator supporting remove, as the ArrayList that Gson builds does.
		Iterator<?> iter = collection.iterator();
		while (iter.hasNext()) {
			Object val = iter.next();
			if (val == null) {
				iter.remove();
			} else if (val instanceof java.util.Collection) {
				int size = ((java.util.Collection<?>) val).size();
				if (size == 0) {
					iter.remove();
				} else {
					removeEmptyInCollection((java.util.Collection<?>) val);
				}
			} else if (val instanceof java.util.Map<?, ?>) {
				int size = ((java.util.Map<?, ?>) val).size();
				if (size == 0) {
					iter.remove();
				} else {
					removeEmptyValInMap((java.util.Map<String, Object>) val);
				}
			}
		}
	}

}
