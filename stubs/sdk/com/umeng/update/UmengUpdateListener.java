// Stand-in for Umeng update SDK's UmengUpdateListener: hears the result of UmengUpdateAgent.update.
package com.umeng.update;

public interface UmengUpdateListener {
    /** updateStatus: 0 a newer version, 1 none, 2 no Wi-Fi (only-Wi-Fi mode), 3 time-out. */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
