// Stand-in for xUtils 2's HttpUtils, an HTTP helper.
package com.lidroid.xutils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

/**
 * Stand-in for xUtils 2's HttpUtils: sends a request with a UTF-8 form body on a background thread
 * and tells the callback the answer's text, or the failure, on the main thread.
 */
public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing to cancel with, unlike xUtils, whose send returns an HttpHandler.
     */
    public void send(final HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<String> callBack) {
        // A new daemon thread for each request, where xUtils runs requests on a thread pool.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String result = request(method, url, params);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<String>(result));
                        }
                    });
                } catch (final HttpException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        }, "HttpUtils");
        thread.setDaemon(true);
        thread.start();
    }

    private static String request(HttpMethod method, String url, RequestParams params) throws HttpException {
        try {
            // One attempt only, whereas xUtils' HttpUtils retries a failed request by default.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod(method.name());
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(params.getFormBody().getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            if (status >= 300) {
                String reason = status + " " + conn.getResponseMessage();
                conn.disconnect();
                throw new HttpException(reason);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                body.write(buffer, 0, n);
            }
            in.close();
            conn.disconnect();
            return body.toString("UTF-8");
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }
}
