/*
 * Wraps a Dialog built from an inflated layout, and each setter returns the same instance so calls
 * chain. builder() must run first: until it does, the views and the dialog are null, so any
 * setter, show() or dismiss call throws a NullPointerException. Each setter also makes its part
 * visible, so parts never set keep whatever visibility the layout gives them.
 */
package com.elrenor.home.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrenor.activity.R;

/**
 * Builder-style dialog: builder() makes it, the setters fill it and show() shows it. A button's
 * listener runs, then the dialog closes.
 */
public class MyAlertDialog {

    private Context mContext;
    private Dialog dialog;
    private TextView title;
    private TextView msg;
    private FrameLayout content;
    private Button negative;
    private Button positive;

    public MyAlertDialog(Context context) {
        mContext = context;
    }

    public MyAlertDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alert_dialog, null);
        title = (TextView) view.findViewById(R.id.alert_title);
        msg = (TextView) view.findViewById(R.id.alert_msg);
        content = (FrameLayout) view.findViewById(R.id.alert_content);
        negative = (Button) view.findViewById(R.id.alert_negative);
        positive = (Button) view.findViewById(R.id.alert_positive);
        dialog = new Dialog(mContext);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public MyAlertDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMsg(String text) {
        msg.setText(text);
        msg.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setView(View view) {
        // Each call adds another child to the FrameLayout, so calling it twice stacks both views
        // in the same area.
        content.addView(view);
        content.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, OnClickListener listener) {
        return setButton(negative, text, listener);
    }

    public MyAlertDialog setPositiveButton(String text, OnClickListener listener) {
        return setButton(positive, text, listener);
    }

    private MyAlertDialog setButton(Button button, String text, final OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // A null listener is allowed, and the button then only closes the dialog. The caller's
        // listener runs before dismiss, so it can still read the dialog's views.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Same as dismiss(); both close the wrapped dialog.
     */
    public void disMiss() {
        dialog.dismiss();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
