/*
 * Builds a popup with call and chat images for contacting a landlord, sized to three quarters of
 * the screen width, which closes when its backdrop is tapped. Callers chain builder, then the
 * listener setters, then show, because the views and dialog exist only after builder runs.
 */
package com.elrenor.home.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;

public class ConnectionLandlordDialog {
	
	private Context mContext;
	private Dialog dialog;
	
	private RelativeLayout mLayoutBackground;

	private ImageView mCallLandlord;
	private ImageView mChatLandlord;
	private Display mDisplay;
	
	private WindowManager mWindowsManager;
	
	public ConnectionLandlordDialog(Context context){
		this.mContext = context;	
		// The default display is captured once here so builder can size the layout from its width.
		mWindowsManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		mDisplay = mWindowsManager.getDefaultDisplay();
	}
	
	public ConnectionLandlordDialog builder(){
		//获取dialog布局
		View view = LayoutInflater.from(mContext).inflate(R.layout.toast_connection_landlord, null);
		
		mLayoutBackground = (RelativeLayout) view.findViewById(R.id.layout_bg);
		mCallLandlord = (ImageView) view.findViewById(R.id.image_call_landlord);
		mChatLandlord = (ImageView) view.findViewById(R.id.image_chat_landlord);
		
		dialog = new Dialog(mContext, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		// On a display 1080 pixels wide this gives 810 pixels; the height follows the content.
		mLayoutBackground.setLayoutParams(new FrameLayout.LayoutParams((int)(mDisplay.getWidth()*0.75), FrameLayout.LayoutParams.WRAP_CONTENT));
		
		// A tap on the background layout that the images do not take dismisses the dialog.
		mLayoutBackground.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConnectionLandlordDialog.this.disMiss();
			}
		});
		
		return this;
	}
	
	public ConnectionLandlordDialog setCallOnClickListener(View.OnClickListener listener){
		mCallLandlord.setOnClickListener(listener);
		return this;
	}
	
	public ConnectionLandlordDialog setChatOnClickListener(View.OnClickListener listener){
		mChatLandlord.setOnClickListener(listener);
		return this;
	}
	
	public void disMiss(){
		dialog.dismiss();
	}
	
	public void show(){
		dialog.show();
	}
}
