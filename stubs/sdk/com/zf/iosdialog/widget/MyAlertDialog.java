// Stand-in for the iOS-style dialog library's MyAlertDialog.
package com.zf.iosdialog.widget;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Stand-in for the iOS-style dialog library's MyAlertDialog, which no registry serves. Its builder
 * API is the app's own com.elrenor.home.widgets.MyAlertDialog, which does the work.
 */
public class MyAlertDialog extends com.elrenor.home.widgets.MyAlertDialog {

    public MyAlertDialog(Context context) {
        super(context);
    }

    @Override
    public MyAlertDialog builder() {
        super.builder();
        return this;
    }

    @Override
    public MyAlertDialog setTitle(String text) {
        super.setTitle(text);
        return this;
    }

    @Override
    public MyAlertDialog setMsg(String text) {
        super.setMsg(text);
        return this;
    }

    @Override
    public MyAlertDialog setView(View view) {
        super.setView(view);
        return this;
    }

    @Override
    public MyAlertDialog setNegativeButton(String text, OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public MyAlertDialog setPositiveButton(String text, OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }
}
