/*
 * Singleton wrapper around a SnappyDB key-value store, named per process, that stores, reads and
 * deletes objects by string key. init must be called once with a non-null context before
 * getInstance returns anything but null. Each access locks on the shared DB object, and every
 * storage error is printed and swallowed. Reads therefore yield null rather than throwing.
 */
package com.elrenor.db;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappyDB;

public class DbUtils {
    private DB snappydb = null;
    private static volatile DbUtils _instance = null;
    private DbUtils(Context context) {
        try {
            String state = Environment.getExternalStorageState();
            boolean mExternalStorageAvailable = false;
            boolean mExternalStorageWriteable = false;
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mExternalStorageAvailable = mExternalStorageWriteable = true;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                mExternalStorageAvailable = true;
                mExternalStorageWriteable = false;
            } else {
                mExternalStorageAvailable = mExternalStorageWriteable = false;
            }
            // Only a mounted, writable external storage state leads to a store built in the app's
            // cache directory; read-only or missing storage opens it through DBFactory instead. In
            // both cases the name is "lezu_" plus the process name, so each process gets its own
            // store.
            if (mExternalStorageAvailable && mExternalStorageWriteable) {
                snappydb = new SnappyDB.Builder(context).directory(context.getCacheDir() + "").name("lezu_" + getProcessName(context)).build();
            } else {
                snappydb = DBFactory.open(context, "lezu_" + getProcessName(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking over the volatile field builds the instance at most once; a null
     * context, or a second call, leaves things unchanged.
     */
    public static void init(Context context) {
        if (_instance == null && context != null) {
            synchronized (DbUtils.class) {
                if (_instance == null) {
                    _instance = new DbUtils(context);
                }
            }
        }
    }

    public static DbUtils getInstance() {
        return _instance;
    }

    /**
     * Finds the running process whose pid matches this one; with no match it returns an empty
     * string, making the store name just "lezu_".
     */
    private String getProcessName(Context context) {
        String currentProcName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                currentProcName = processInfo.processName;
                break;
            }
        }
        return currentProcName;
    }

    public <T> void putVal(String key, T value) {
        if (snappydb != null) {
            // Locking on the DB instance serializes puts, gets and deletes across threads that
            // share the singleton.
            synchronized (snappydb) {
                try {
                    snappydb.put(key, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public <T> T getVal(String key, Class<T> tClass) {
        T obj = null;
        if (snappydb != null) {
            synchronized (snappydb) {
                try {
                    obj = snappydb.getObject(key, tClass);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return obj;
    }

    public void DeleteVal(String key) {
        if (snappydb != null) {
            synchronized (snappydb) {
                try {
                    snappydb.del(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
