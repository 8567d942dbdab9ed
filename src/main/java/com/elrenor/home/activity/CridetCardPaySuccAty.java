/*
 * Confirmation page shown after a card payment. setModel toasts the success, and tapping the
 * underlined customer-service number places a call. Both the back button and the first press of
 * the back key set the application code to 20, open ClientAty and close this page.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.LogUtils;

public class CridetCardPaySuccAty extends BaseNewActivity{
	
	private RelativeLayout contractBack;// 返回
	private TextView callPhone;//客服电话

	@Override
	public void setupView() {
		
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_cridetcard_pay_succ);
		contractBack=(RelativeLayout) findViewById(R.id.contract_back);//返回
		callPhone=(TextView) findViewById(R.id.call_phone);//客服电话
		
		// The underline makes the number look tappable; the displayed text and the tel: URI below
		// must be kept in step.
		callPhone.setText(Html.fromHtml("<u>" + "400-000-0000" + "</u>"));//设置电话的下划线
		
		
		contractBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ClientAty.class);
				LezuApplication.getInstance().setCode(20);
				startActivity(intent);
				finish();
			}
		});
		
		callPhone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_CALL dials without asking and needs the call permission. Without it
				// startActivity throws, and the exception is only logged.
				Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:400-000-0000"));
				try{
					startActivity(intent);
				}catch(Exception e){
					LogUtils.d("用户没有开启权限");
				}
				
			}
		});
	}

	@Override
	public void setModel() {
		Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		 switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first press acts. Repeats from a held key fall through to the base class.
			if (event.getRepeatCount() == 0) {
				Intent intent = new Intent(context, ClientAty.class);
				LezuApplication.getInstance().setCode(20);
				startActivity(intent);
				finish();
				return true;
			}
			break;
		default:
			
			break;
		} 
		 return super.onKeyDown(keyCode, event);
	 }

}
