// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: SDK set-up flags; logged in means EMChatManager has a current user.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    private volatile boolean initialized;
    private volatile boolean appInited;
    private volatile boolean debugMode;
    private volatile boolean autoLogin;

    private EMChat() {
    }

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        initialized = true;
    }

    public void setAppInited() {
        appInited = true;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().currentUser() != null;
    }
}
