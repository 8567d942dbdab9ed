// Stand-in for xUtils 2's HttpRequest.
package com.lidroid.xutils.http.client;

/**
 * Stand-in for xUtils 2's HttpRequest; only its method enum is used.
 */
public class HttpRequest {

    /** The HTTP method of a request. */
    public enum HttpMethod {
        POST
    }
}
