// Stand-in for Umeng analytics' MobclickAgent: page views are reported to Umeng's server, which
// can't be reached here, so they go nowhere.
package com.umeng.analytics;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
