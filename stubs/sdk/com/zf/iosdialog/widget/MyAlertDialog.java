package com.zf.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the iOS-style dialog library's (com.zf.iosdialog) MyAlertDialog, built in code: a
 * white rounded box, 85% of the screen wide, with a title, a message, a custom view and up to two
 * buttons side by side. builder() makes it, the setters fill it and show() shows it (with a single
 * 确定 when no button was set); a button runs its listener and closes the dialog.
 */
public class MyAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView title;
    private TextView msg;
    private FrameLayout content;
    private Button negative;
    private Button positive;
    private boolean hasButton;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad);
        box.setBackground(background);
        title = newText(pad, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        msg = newText(pad, 16);
        content = new FrameLayout(context);
        content.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        negative = newButton(buttons);
        positive = newButton(buttons);
        box.addView(title);
        box.addView(msg);
        box.addView(content);
        box.addView(buttons);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.setContentView(box, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private TextView newText(int pad, int sp) {
        TextView text = new TextView(context);
        text.setPadding(pad, pad, pad, 0);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(sp);
        text.setTextColor(Color.BLACK);
        text.setVisibility(View.GONE);
        return text;
    }

    private Button newButton(LinearLayout row) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(Color.rgb(0, 122, 255));
        button.setVisibility(View.GONE);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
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
        hasButton = true;
        button.setText(text);
        button.setVisibility(View.VISIBLE);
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
        if (!hasButton) {
            setPositiveButton("确定", null);
        }
        dialog.show();
    }
}
