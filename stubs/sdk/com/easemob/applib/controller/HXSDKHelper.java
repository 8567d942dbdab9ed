// Stand-in for the EaseMob 2.x demo (chatuidemo) code that the app built on, which is not in this tree:
// the helper base class. The last helper made is the one getInstance returns.
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.applib.model.HXNotifier;

public class HXSDKHelper {
    private static volatile HXSDKHelper instance;

    private final HXNotifier notifier = new HXNotifier();
    protected Context appContext;

    public HXSDKHelper() {
        instance = this;
    }

    public static HXSDKHelper getInstance() {
        return instance;
    }

    public synchronized void onInit(Context context) {
        appContext = context;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }
}
