package com.elrenor.home.util;

import org.apache.http.NameValuePair;

/**
 * 网络请求工具类。
 */
public class HttpUtils {

    /**
     * 以post方式请求数据。HttpUrlConnection方式。
     * @param strUrl 请求URL（完整的URL路径）。
     * @param sessionId 会话ID。
     * @param auth 请求认证信息。
     * @return 返回结果字符串。
     */
    public static String postByHttpURLConnection(String strUrl, String sessionId, String auth) {
        // Both the session ID and the auth value go straight through to CustomHttpURLConnection.
        // This class adds no handling of its own.
        return CustomHttpURLConnection.PostFromWebByHttpURLConnection(strUrl, sessionId, auth);
    }

    /**
     * 以get方式请求数据。HttpUrlConnection方式
     * @param strUrl    请求URL（不含参数的URL路径。）
     * @param nameValuePairs    请求参数。
     * @return 返回结果字符串。
     */
    public static String getByHttpURLConnection(String strUrl, NameValuePair... nameValuePairs) {

        // The varargs parameters may be empty. The caller passes the URL without a query string.
        return CustomHttpURLConnection.GetFromWebByHttpUrlConnection(strUrl, nameValuePairs);
    }

}
