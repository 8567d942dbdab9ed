// Stand-in for the EaseMob 2.x demo (chatuidemo) code that the app built on, which is not in this tree:
// the new-message notifier. The demo's tone, vibration and status-bar notice are left out.
package com.easemob.applib.model;

import com.easemob.chat.EMMessage;

public class HXNotifier {
    public void viberateAndPlayTone(EMMessage message) {
    }

    public void onNewMsg(EMMessage message) {
    }
}
