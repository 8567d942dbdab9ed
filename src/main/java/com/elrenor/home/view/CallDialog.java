/*
 * Bottom-anchored dialog with two tappable rows: one opens the phone dialer prefilled with the
 * number given to the constructor, and the other closes the dialog. The row labels come from the
 * constructor's text arguments and are applied once the layout is inflated in onCreate.
 */
package com.elrenor.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;

public class CallDialog extends Dialog implements View.OnClickListener {
	/**
	 * Kept as an Activity so the click handler can start the dialer from it.
	 */
	private Activity context;
	private RelativeLayout mCallLezu;
	private RelativeLayout mCallCancle;
	private TextView mTextCallLezu;
	private TextView mTextCallCancle;
	private String telephoneNumber;
	private String telephoneContent;
	private String telephoneCancle;

	public CallDialog(Activity context, String telephoneNumber, String telephoneContent, String telephoneCancle) {
		super(context, R.style.ShareDialogStyle);
		this.context = context;
		this.telephoneNumber = telephoneNumber;
		this.telephoneContent = telephoneContent;
		this.telephoneCancle = telephoneCancle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_call);
		
		
		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;// 这里可以设置dialog在屏幕中显示的位置
		window.setAttributes(wl);

		// initView must run after setContentView because it looks up views in the inflated layout,
		// and before initListener, which uses the rows it finds.
		initView();
		initListener();

	}

	private void initView() {
		mCallLezu = (RelativeLayout) findViewById(R.id.call_lezu);
		mCallCancle = (RelativeLayout) findViewById(R.id.call_cancle);
		mTextCallLezu = (TextView) findViewById(R.id.text_call_lezu);
		mTextCallLezu.setText(telephoneContent);
		mTextCallCancle = (TextView) findViewById(R.id.text_call_cancle);
		mTextCallCancle.setText(telephoneCancle);
		

	}

	private void initListener() {
		mCallLezu.setOnClickListener(this);
		mCallCancle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_lezu:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// place the call, and the dialog stays open.
			Intent telephoneIntent = new Intent(Intent.ACTION_DIAL); 
	        telephoneIntent.setData(Uri.parse("tel:" + telephoneNumber));  
	        telephoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
	        context.startActivity(telephoneIntent);
			break;
		case R.id.call_cancle:
			dismiss();
			break;
		}
	}

}
