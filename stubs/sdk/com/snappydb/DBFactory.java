// Stand-in for SnappyDB 0.5.2, whose native LevelDB library loads on no JVM: opens a store in the
// app's files directory.
package com.snappydb;

import android.content.Context;

public class DBFactory {
    private DBFactory() {
    }

    public static DB open(Context context, String name) throws SnappydbException {
        return new SnappyDB.Builder(context).name(name).build();
    }
}
