/*
 * Shows a simple hint dialog from the toast_view_hint layout. builder() inflates it and creates
 * the Dialog, setNegativeButton() wires the cancel area, and show() and disMiss() toggle it, so
 * builder() has to run before the other calls.
 */
package com.elrenor.home.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elrenor.activity.R;

/**
 * 
 * @description:自定义提示dialog
 * 
 */
public class MyHintDialog {

    private Context mContext;
    private Dialog dialog;
    private LinearLayout cancle_dialog;
    private Display display;
    private LinearLayout hint_bg;

    public MyHintDialog(Context context) {
	mContext = context;
	WindowManager windowManager = (WindowManager) context
		.getSystemService(Context.WINDOW_SERVICE);
	display = windowManager.getDefaultDisplay();
    }

    public MyHintDialog builder() {
	// 获取Dialog布局
	View view = LayoutInflater.from(mContext).inflate(R.layout.toast_view_hint,
		null);
	// 获取自定义Dialog布局中的控件
	hint_bg = (LinearLayout) view.findViewById(R.id.hint_bg);
	cancle_dialog = (LinearLayout) view.findViewById(R.id.cancle_dialog);

	// 定义Dialog布局和参数
	dialog = new Dialog(mContext, R.style.AlertDialogStyle);
	dialog.setContentView(view);
	// 调整dialog背景大小
	hint_bg.setLayoutParams(new FrameLayout.LayoutParams(
		(int) (display.getWidth() * 0.9), LayoutParams.WRAP_CONTENT));
	return this;
    }

    /** 取消按钮 */
    public MyHintDialog setNegativeButton(final OnClickListener listener) {
	// The caller's listener runs first, and the dialog is then dismissed whatever the listener
	// did.
	cancle_dialog.setOnClickListener(new android.view.View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		listener.onClick(v);
		dialog.dismiss();
	    }
	});
	return this;
    }

    public void show() {
	dialog.show();
    }

    public void disMiss() {
	dialog.dismiss();
    }
}
