// Stand-in for the old WeChat SDK's BaseReq: a request an app sends to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /** Chosen by the app to match WeChat's answer to this request. */
    public String transaction;
}
