/*
 * Shows a two-button dialog for signing messages and quick-login prompts, and reports the user's
 * answer on a trade. setContent reads the message type, role, trade id and dialog kind from the
 * intent and picks default button texts. Any non-empty title, msg, agree or refuse extra then
 * replaces those defaults. setModel reads these fields, so it must run after setContent; it binds
 * the views and hides the refuse button when no refuse text is set. Clicks dispatch on identifyId
 * and may call updateTrade, whose success path can open the signing screen.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.Randommanager;

import java.util.List;

public class DialogActivity extends BaseNewActivity {
	private TextView content;
	private TextView title;
	private Button refuse;
	private Button agree;
	/**
	 * Default title, kept unless the "title" extra is non-empty.
	 */
	private String titleText = "随意签";
	private String msgText;
	private String argeeText;
	private String refuseText;
	/**
	 * Role read from the intent, defaulting to 0. Only role 0 is sent on to RandomSignedAty.
	 */
	private int myRole;
	private String msgType;
	private String id;
	private int identifyId;
	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_dialog);
		Intent it = getIntent();
		msgText = it.getStringExtra("msg");
		msgType = it.getStringExtra("msgType");
		myRole = it.getIntExtra("myRole", 0);
		id = it.getStringExtra("id");
		// Only the fallback branch sets refuseText, so for "agree" and "deny" the refuse button
		// stays hidden unless a "refuse" extra supplies text.
		if ("agree".equals(msgType)) {
			if(myRole == 0){
				argeeText = "前去处理";
			}else{
				argeeText = "我知道了";
			}
		}else if ("deny".equals(msgType)) {
			argeeText = "我知道了";
		} else {
			argeeText = "同意签约";
			refuseText ="拒绝签约";
		}
		
		if(!StringUtils.isEmpty(it.getStringExtra("title"))){
			titleText = it.getStringExtra("title");
		}
		if(!StringUtils.isEmpty(it.getStringExtra("msg"))){
			msgText = it.getStringExtra("msg");
		}
		if(!StringUtils.isEmpty(it.getStringExtra("agree"))){
			argeeText = it.getStringExtra("agree");
		}
		if(!StringUtils.isEmpty(it.getStringExtra("refuse"))){
			refuseText = it.getStringExtra("refuse");
		}
		
		// Dialog kind, -1 when absent. Kind 1 leads to quick login and kind 2 to trade updates;
		// any other value just closes the dialog on click.
		identifyId = it.getIntExtra("CODE_SHOW_DIALOG_TYPE",-1);
		
	}

	@Override
	public void setModel() {
		initView();
		title.setText(titleText);
		content.setText(msgText);
		agree.setText(argeeText);
		if(StringUtils.isEmpty(refuseText)){
			refuse.setVisibility(View.GONE);
		}else{
			refuse.setVisibility(View.VISIBLE);
			refuse.setText(refuseText);
		}

	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	private void initView() {
		content = (TextView) findViewById(R.id.txt_msg);
		title = (TextView) findViewById(R.id.txt_title);
		refuse = (Button) findViewById(R.id.btn_neg);
		agree = (Button) findViewById(R.id.btn_pos);
		refuse.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Refusing a kind-2 dialog sends trade state "0". The dialog closes on every path.
				switch (identifyId) {
				case 2:// 签约
					updateTrade(id, "0");
					break;
				default:
					break;
				}
				
				finish();

			}
		});
		agree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (identifyId) {
				case 1:
					// 快捷登陆
					
					Intent it = new Intent(DialogActivity.this,QuickLoginAty.class);
					startActivity(it);
					
					break;
				case 2:// 签约
				// For kind 2 the message type picks the action. "agree" with role 0 opens signing
				// directly, "deny" sends state "0", and any other type sends state "3".
				if("agree".equals(msgType)){
					if(myRole == 0){
						Intent intent = new Intent(DialogActivity.this,RandomSignedAty.class);
						intent.putExtra("easily_trade_id",id );
						startActivity(intent);
					}
				}else if("deny".equals(msgType)){
					updateTrade(id, "0");
				}else{
					updateTrade(id, "3");
				}
				break;

				default:
					break;
				}
				
				finish();

			}
		});
	}
	private void updateTrade(final String id,final String state){
		Randommanager manager = new Randommanager(this);
		manager.getRandomUpdateTrade(id, state, new ICallback<Object>() {

			@Override
			public void onSucc(Object data) {
				// Only a state "3" success leads on to RandomSignedAty, and only for role 0. A
				// state "0" success does nothing visible.
				if("3".equals(state)){
					if(myRole == 0){
						Intent intent = new Intent(DialogActivity.this,RandomSignedAty.class);
						intent.putExtra("easily_trade_id",id );
						startActivity(intent);
					}
				}
			}

			@Override
			public void onSuccWithListResult(List data) {

				
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				// Error code "-99999" on state "3" is handled like success; every other error is
				// shown to the user.
				if("-99999".equals(errorCode)&&"3".equals(state)){
					if(myRole == 0){
						Intent intent = new Intent(DialogActivity.this,RandomSignedAty.class);
						intent.putExtra("easily_trade_id",id );
						startActivity(intent);
					}
				}else{
					Toast.makeText(DialogActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onNetError(Throwable e) {
				// Every network failure shows the same fixed message, whatever the state.
				Toast.makeText(DialogActivity.this, "网络错误！", Toast.LENGTH_SHORT).show();
				
			}
		});
	
	
	}
}
