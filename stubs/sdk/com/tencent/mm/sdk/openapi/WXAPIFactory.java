// Stand-in for the old WeChat SDK's WXAPIFactory. No WeChat app is installed on this device:
// registering the app id succeeds (WeChat checks it only when a request reaches it), but a request
// can't be handed to WeChat, so sendReq sends nothing and answers false.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
