// Stand-in for Baidu push SDK's PushMessageReceiver: the receiver an app extends to hear from
// Baidu's push service. No push service runs here; onReceive hands on the broadcasts that service
// sends (a message, a notification that arrived or was clicked) as the SDK's receiver does.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String TAG = "PushMessageReceiver";

    private static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    private static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    private static final String ACTION_NOTIFICATION_ARRIVED = "com.baidu.android.pushservice.action.notification.ARRIVED";
    private static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

    /**
     * MESSAGE: extras message_string and extra_extra_custom_content; RECEIVE with the extra method
     * ARRIVED, and CLICK: extras notification_title, notification_content and
     * extra_extra_custom_content.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        String custom = intent.getStringExtra("extra_extra_custom_content");
        String title = intent.getStringExtra("notification_title");
        String content = intent.getStringExtra("notification_content");
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent.getStringExtra("message_string"), custom);
        } else if (ACTION_RECEIVE.equals(intent.getAction())
                && ACTION_NOTIFICATION_ARRIVED.equals(intent.getStringExtra("method"))) {
            onNotificationArrived(context, title, content, custom);
        } else if (ACTION_NOTIFICATION_CLICK.equals(intent.getAction())) {
            onNotificationClicked(context, title, content, custom);
        }
    }

    /**
     * onReceive never calls this, onUnbind or the tag callbacks here, unlike Baidu's receiver,
     * which calls them when the push service answers such a request.
     */
    public abstract void onBind(Context context, int errorCode, String appId, String userId, String channelId,
            String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
            String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
            String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
            String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description,
            String customContentString);
}
