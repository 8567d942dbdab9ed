package com.elrenor.home.tool;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog for the whole app: getLoading shows it over the given screen, deleteLoading
 * takes it away; showProgressDialog and dismissLoading do the same without the instance.
 */
public class LoadingTool {

    private static LoadingTool instance;
    private ProgressDialog dialog;

    public static synchronized LoadingTool getinstences() {
        if (instance == null) {
            instance = new LoadingTool();
        }
        return instance;
    }

    /**
     * Static shortcut: shows the shared dialog over the given screen.
     */
    public static void showProgressDialog(Context context) {
        getinstences().getLoading(context);
    }

    /**
     * Static shortcut: takes the shared dialog away.
     */
    public static void dismissLoading(Context context) {
        getinstences().deleteLoading(context);
    }

    public void getLoading(Context context) {
        // Closes the previous dialog first, so a second call never leaves one showing without a
        // reference.
        deleteLoading(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // Back dismisses it; deleteLoading still handles a dialog that is no longer showing.
        dialog.setCancelable(true);
        dialog.show();
    }

    public void deleteLoading(Context context) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared so repeated calls do nothing.
            dialog = null;
        }
    }
}
