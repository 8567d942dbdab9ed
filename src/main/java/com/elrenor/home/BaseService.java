/*
 * Wraps RequestAPI calls for GET and POST. getData runs a GET, catches any exception and returns
 * null on failure. postData adds query parameters from valueMap to the URL, runs a POST and lets
 * exceptions reach the caller. Both can pass the handled result through a DataProcessing before
 * returning it.
 */
package com.elrenor.home;

import android.content.Context;

import com.elrenor.home.net.BaseAPI;
import com.elrenor.home.net.RequestAPI;

import java.util.HashMap;
import java.util.Map;

public class BaseService {
	/**
	  * 逻辑-数据处理
	  */
	 public interface DataProcessing
	 {
	  /**
	   * Receives the request's handled result, and whatever it returns replaces that result.
	   */
	  public Object processing(Object input);
	 }

	 /**
	  * 处理get参数
	  */
	 public static Object getData(Context context, String method, Class<Object> type) {
		  return getData(context, method, type, null);
		 }

	 /**
	  * Get方式请求数据
	  */
	 public static Object getData(Context context, String method, Class<Object> type, DataProcessing processing) {
		  // Stays null when doGet returns false or throws.
		  Object result = null;
		  BaseAPI request = new RequestAPI(context).setMethod(method).setEntity(type);
		  try {
		   if (request.doGet()) {
			    result = processing != null ? processing.processing(request.getHandleResult()) : request.getHandleResult(); //处理数据
		   }
		  } 
		  catch (Exception e) {
		   e.printStackTrace();
		  }
		  return result;
		 }

	 public static <T> T postData(Context context, String method, Class<T> type, Map<String, Object> valueMap) throws Exception {
	  return postData(context, method, type, valueMap, null);
	 }

	 /**
	  * 通过post方式请求数据 
	  * method [必填] 请求url链接
	  * et 处理数据的class类型
	  * valueMap post方式传递的参数
	  * process 处理数据的对象
	  */
	 @SuppressWarnings("unchecked")
	 public static <T> T postData(Context context, String method,Class<T> et, Map<String, Object> valueMap, DataProcessing process) throws Exception {
	  Object result = null;
	  // processedURL adds userId and channelId to valueMap when they are absent, so the posted map
	  // carries them too.
	  BaseAPI request = new RequestAPI(context).setMethod(processedURL(method, valueMap)).setEntity(et).setValueMap(valueMap);
	  if (request.doPost()) {
	   result = process != null ? process.processing(request.getHandleResult()) : request.getHandleResult(); //处理数据
	  }
	  // Unchecked cast to the caller's type; the result is null when doPost returns false.
	  return (T) result;
	 }

	 /**
	  * 重组url
	  */
	 public static String processedURL(String method,Map<String, Object> valueMap) {
	  // A missing or null userId or channelId becomes "", while other missing keys are formatted
	  // as "null". For example, an empty map and method "" give
	  // "?version=null&channelId=&OSVersion=null&clientType=null&userId=".
	  if(valueMap.get("userId") == null){
	   valueMap.put("userId", "");
	  }
	  if(valueMap.get("channelId") == null){
	   valueMap.put("channelId", "");
	  }

	  String newURL = String.format("%s?%s=%s&%s=%s&%s=%s&%s=%s&%s=%s", method, "version",valueMap.get("version"), "channelId", valueMap.get("channelId"), "OSVersion",valueMap.get("OSVersion"), "clientType",valueMap.get("clientType"), "userId", valueMap.get("userId"));
	  return newURL;
	 }

	 public static void main(String[] args) {
	  // Prints the URL built from an empty method and an empty map.
	  System.out.println(BaseService.processedURL("", new HashMap<String, Object>()));
	 }
}
