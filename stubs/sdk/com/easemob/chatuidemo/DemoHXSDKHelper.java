// Stand-in for the EaseMob 2.x demo (chatuidemo) code that the app built on, which is not in this tree:
// the app's helper, which keeps the chat activities shown, newest first.
package com.easemob.chatuidemo;

import android.app.Activity;

import com.easemob.applib.controller.HXSDKHelper;

import java.util.ArrayList;
import java.util.List;

public class DemoHXSDKHelper extends HXSDKHelper {
    private final List<Activity> activities = new ArrayList<>();

    public synchronized void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }
}
