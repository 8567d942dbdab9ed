/*
 * Runs a task on a new thread and then calls updateUI on the main thread. The thread checks
 * connectivity and calls doTask or doTaskAsNoNetWork, giving each a fresh Message. Any exception
 * is logged, and updateUI is still posted. With showLoading, the shared LoadingTool dialog opens
 * before the thread starts and closes just before updateUI.
 */
package com.elrenor.home.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.elrenor.home.tool.LoadingTool;

/**
 * A background task of the older screens: execute runs doTask off the UI thread (doTaskAsNoNetWork
 * when there is no network), then updateUI on the UI thread, also after doTask failed.
 */
public abstract class HandlerHelp {

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * execute.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected Context context;

    public HandlerHelp(Context context) {
        this.context = context;
    }

    public abstract void doTask(Message msg) throws Exception;

    public abstract void doTaskAsNoNetWork(Message msg) throws Exception;

    public abstract void updateUI();

    public void execute() {
        execute(false);
    }

    /** With showLoading, the loading dialog stays up while the task runs. */
    public void execute(final boolean showLoading) {
        if (showLoading) {
            LoadingTool.getinstences().getLoading(context);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                // Exceptions from either task are swallowed here, so updateUI must cope with
                // results that were never filled in.
                try {
                    if (isNetworkAvailable()) {
                        doTask(msg);
                    } else {
                        doTaskAsNoNetWork(msg);
                    }
                } catch (Exception e) {
                    Log.e("HandlerHelp", "task failed", e);
                }
                // Posted after the task has finished, so updateUI always sees the task's work
                // complete or abandoned.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (showLoading) {
                            LoadingTool.getinstences().deleteLoading(context);
                        }
                        updateUI();
                    }
                });
            }
        }).start();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active connection counts as offline, which routes
        // the task to doTaskAsNoNetWork.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
