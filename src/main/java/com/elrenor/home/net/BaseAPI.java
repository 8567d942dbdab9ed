/*
 * Sends one HTTP request built from the subclass's settings and hands the parsed JSON answer to
 * handlerResult. The caller sets method (the full URL), entity and valueMap, through the
 * constructor or the chained setters, then calls doPost or doGet on a worker thread, and reads
 * getHandleResult afterwards. An HTTP status other than 200 gives false; a JSON code other than
 * "00" is logged by handlerError, but handlerResult still runs and the call returns true.
 */
package com.elrenor.home.net;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One request of the older screens: doPost (or doGet) sends valueMap as a form to the URL in
 * method, and the JSON answer goes through handlerResult, whose value getHandleResult returns. An
 * answer whose code is not "00" goes through handlerError first.
 */
public abstract class BaseAPI implements HttpAPI {

    /**
     * In milliseconds; the same limit applies to connecting and to reading.
     */
    private static final int TIMEOUT = 5000;

    protected Context context;
    protected String method;
    protected Class entity;
    protected Map<String, Object> valueMap;
    /**
     * Set only by a request that got HTTP 200; a failed or non-200 request leaves the previous
     * value, which is null before any call.
     */
    private Object handleResult;

    public BaseAPI(Context context) {
        this.context = context;
    }

    public BaseAPI(Context context, String method, Class entity) {
        this.context = context;
        this.method = method;
        this.entity = entity;
    }

    /**
     * The setters return this so that calls can be chained before doPost or doGet.
     */
    public BaseAPI setMethod(String method) {
        this.method = method;
        return this;
    }

    public BaseAPI setEntity(Class<?> entity) {
        this.entity = entity;
        return this;
    }

    public BaseAPI setValueMap(Map<String, Object> valueMap) {
        this.valueMap = valueMap;
        return this;
    }

    public Object getHandleResult() {
        return handleResult;
    }

    /** Returns false when the server answers with an HTTP error. */
    public boolean doPost() throws Exception {
        return request("POST");
    }

    public boolean doGet() throws Exception {
        return request("GET");
    }

    @Override
    public int handlerError(JSONObject response) throws JSONException {
        // getString throws JSONException when "code" is missing; the returned int is -1 when the
        // code is absent or not a number.
        Log.d("BaseAPI", method + " -> " + response.getString("code") + " " + response.optString("erro"));
        return response.optInt("code", -1);
    }

    private boolean request(String verb) throws Exception {
        // method holds the whole address, not a path relative to some base.
        HttpURLConnection connection = (HttpURLConnection) new URL(method).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestMethod(verb);
        connection.setRequestProperty("User-Agent", "homerent");
        try {
            // valueMap goes out only as the body of a POST; a GET sends no form at all.
            if ("POST".equals(verb)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(form().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
            // Returning here skips parsing, so handleResult keeps its old value.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            JSONObject response = new JSONObject(read(connection.getInputStream()));
            // A non-"00" code does not stop the flow: the return value of handlerError is ignored
            // and handlerResult still runs.
            if (!"00".equals(response.optString("code"))) {
                handlerError(response);
            }
            handleResult = handlerResult(response);
            return true;
        } finally {
            // The connection is disconnected on every path, including exceptions thrown while
            // writing, reading or parsing.
            connection.disconnect();
        }
    }

    /**
     * Keys and values are URL-encoded as UTF-8, and null values become empty. For example, {name=a
     * b, id=null} gives "name=a+b&id=", with pairs in the map's iteration order.
     */
    private String form() throws Exception {
        StringBuilder body = new StringBuilder();
        if (valueMap != null) {
            for (Map.Entry<String, Object> item : valueMap.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                Object value = item.getValue();
                body.append(URLEncoder.encode(item.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            }
        }
        return body.toString();
    }

    /**
     * Reads to the end of the stream and decodes the bytes as UTF-8; the stream is closed even if
     * reading fails.
     */
    private static String read(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
