/*
 * Sends blocking HTTP requests and returns the reply as text. Both public methods open a
 * connection, apply the shared timeouts, pass it to readBody and disconnect in finally. The
 * connection is therefore released whether the read succeeds, returns null for a non-200 status,
 * or throws. An IOException is printed and becomes null.
 */
package com.elrenor.home.util;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Plain HttpURLConnection requests behind HttpUtils: a POST that carries the session cookie and
 * an Authorization header, and a GET with URL-encoded query parameters. Both return the response
 * body, or null when the request fails.
 */
public class CustomHttpURLConnection {

    /**
     * Milliseconds, used for both connecting and reading, so a stalled server can block a call for
     * up to 15 s in each phase.
     */
    private static final int TIMEOUT = 15000;

    public static String PostFromWebByHttpURLConnection(String strUrl, String sessionId, String auth) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(strUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // setDoOutput(true) is required before getOutputStream; opening and closing the stream
            // at once sends the POST with an empty body.
            conn.setDoOutput(true);
            if (sessionId != null) {
                // A null id sends no Cookie header; otherwise the value is "JSESSIONID=" followed
                // by the id exactly as given.
                conn.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
            }
            if (auth != null) {
                conn.setRequestProperty("Authorization", auth);
            }
            conn.getOutputStream().close();
            return readBody(conn);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * GET strUrl (without a query string) with the given parameters appended as ?a=1&b=2.
     */
    public static String GetFromWebByHttpUrlConnection(String strUrl, NameValuePair... params) {
        HttpURLConnection conn = null;
        try {
            // query returns "" when no parameters are passed, so the URL is used unchanged; with
            // parameters it always begins with "?".
            conn = (HttpURLConnection) new URL(strUrl + query(params)).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            return readBody(conn);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String query(NameValuePair... params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair p : params) {
            // The first pair gets "?" and each later pair "&": pairs ("a","1") and ("b",null) give
            // "?a=1&b=".
            sb.append(sb.length() == 0 ? "?" : "&");
            // URLEncoder uses form encoding, so a space becomes "+" and "&" becomes "%26".
            sb.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=');
            if (p.getValue() != null) {
                sb.append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    /**
     * The body of a 200 reply as UTF-8 text, null for any other status.
     */
    private static String readBody(HttpURLConnection conn) throws IOException {
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return null;
        }
        InputStream in = conn.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // The whole body is buffered before decoding, so a UTF-8 character split across two
            // 4096-byte reads still decodes correctly.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
