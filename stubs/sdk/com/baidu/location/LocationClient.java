// Stand-in for Baidu location SDK's LocationClient. A fix goes only to the listeners registered with
// the client, and the app registers none (MapFragment sets options and starts it, nothing more), so
// starting it reports nothing to anyone.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
    }
}
