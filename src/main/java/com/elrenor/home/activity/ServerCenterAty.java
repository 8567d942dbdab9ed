/*
 * Service-centre page whose rows all send clicks to one onClick switch that opens feedback, help
 * and about pages, the evaluation list, a share dialog, or a call panel. The call panel mCall
 * starts hidden; the telephone row shows it, tapping the panel or its cancel row hides it, and its
 * call row opens the dialer. setContent loads the layout, stores context, looks up the views, then
 * attaches the listeners, so initView must run before setClickListener.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.view.ShareDialog;

/***
 * 服务中心
 */
public class ServerCenterAty extends BaseNewActivity implements
		View.OnClickListener {
	private RelativeLayout goBack;
	private RelativeLayout suggestFeedBack;
	private RelativeLayout help;
	private RelativeLayout aboutUs;
	private RelativeLayout noComment;
	private RelativeLayout shareLezu;
	private RelativeLayout serverTelephone;
	
	/**
	 * Call confirmation panel holding the call and cancel rows.
	 */
	private RelativeLayout mCall;
	private RelativeLayout mCallLezu;
	private RelativeLayout mCallCancle;
	/**
	 * Set on every setContent, so it points at this instance of the page.
	 */
	private Context context;
	
	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_server_center);
		context = this;
		initView();
		setClickListener();
	}

	private void initView() {
		goBack = (RelativeLayout) findViewById(R.id.go_back);
		suggestFeedBack = (RelativeLayout) findViewById(R.id.suggest_feed_back);
		help = (RelativeLayout) findViewById(R.id.help);
		aboutUs = (RelativeLayout) findViewById(R.id.about_us);
		noComment = (RelativeLayout) findViewById(R.id.no_comment);
		shareLezu = (RelativeLayout) findViewById(R.id.share_lezu);
		serverTelephone = (RelativeLayout) findViewById(R.id.server_telephone);
		
		mCall = (RelativeLayout)findViewById(R.id.rl_call);
		mCall.setVisibility(View.GONE);
		mCallLezu = (RelativeLayout)findViewById(R.id.rl_call_lezu);
		mCallCancle = (RelativeLayout)findViewById(R.id.rl_call_cancle);
	}

	private void setClickListener() {
		goBack.setOnClickListener(this);
		suggestFeedBack.setOnClickListener(this);
		help.setOnClickListener(this);
		aboutUs.setOnClickListener(this);
		noComment.setOnClickListener(this);
		shareLezu.setOnClickListener(this);
		serverTelephone.setOnClickListener(this);
		// The panel itself is clickable, so a tap anywhere on it closes it just like the cancel
		// row.
		mCall.setOnClickListener(this);
		mCallLezu.setOnClickListener(this);
		mCallCancle.setOnClickListener(this);
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Intent intent;
		switch (id) {
		case R.id.go_back:
			finish();
			break;
		case R.id.suggest_feed_back:
			intent = new Intent(this, OpinionAty.class);
			startActivity(intent);
			break;
		case R.id.help:
			intent = new Intent(this, HelpAty.class);
			startActivity(intent);
			break;
		case R.id.about_us:
			intent = new Intent(this, AboutUsAty.class);
			startActivity(intent);
			break;
		case R.id.no_comment:
			// The evaluation list opens only when LezuApplication reports that the landlord
			// activity is not on display; otherwise a toast is shown instead.
			if(!LezuApplication.getInstance().isLandlordActivityOnDisplay())
			{
				startActivity(new Intent(this,ToEvaluateListActivity.class));
			}else
			{
				Toast.makeText(this, "房东没有该功能哟！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.share_lezu:
			String title = "乐租";
			String content = "一家直连房东的信誉保障租房平台";
			String shareUrl = "http://rental-share.example/";
			// The dialog receives the title, text and share link; the last two arguments are
			// passed as null and 0.
			ShareDialog dialog = new ShareDialog(this, title, content, shareUrl, null, 0);
			dialog.show();
			
			break;
		case R.id.server_telephone:
			mCall.setVisibility(View.VISIBLE);
			break;
		case R.id.rl_call:
		case R.id.rl_call_cancle:
			mCall.setVisibility(View.GONE);
			break;
		case R.id.rl_call_lezu:
		    String telephoneNumber = "4000000000";
		    // ACTION_DIAL opens the dialer with the number filled in and does not place the call
		    // itself.
		    Intent telephoneIntent = new Intent(Intent.ACTION_DIAL);
		    telephoneIntent.setData(Uri.parse("tel:" + telephoneNumber));
		    // NEW_TASK lets the intent start even if the context is not an activity
		    // context.
		    telephoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    context.startActivity(telephoneIntent);
		    
			break;

		default:
			break;
		}
	}

}
