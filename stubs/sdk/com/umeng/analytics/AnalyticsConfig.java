// Stand-in for Umeng analytics' AnalyticsConfig: 6.0.1, the release served, has no setChannel.
// The channel is only kept, as nothing is reported.
package com.umeng.analytics;

public class AnalyticsConfig {
    private static volatile String channel;

    private AnalyticsConfig() {
    }

    public static void setChannel(String channel) {
        AnalyticsConfig.channel = channel;
    }
}
