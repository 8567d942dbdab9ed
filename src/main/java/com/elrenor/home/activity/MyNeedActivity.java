/*
 * Shows a confirmation summary of a rental request built from intent extras: community, layout,
 * rent, stay length and tenant requirements. The close icon just finishes the screen. The confirm
 * button opens AddSubscribeAty and closes this one.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;

/**
 * 确认添加订阅界面
 */
public class MyNeedActivity extends BaseNewActivity implements View.OnClickListener {
	//意向小区
	private TextView myneed_vilige;
	//户型
	private TextView myneed_housenum;
	//租金
	private TextView myneed_money;
	//居住时间
	private TextView myneed_times;
	//租客要求
	private TextView myneed_yaoqiu;
	//确认按钮
	private Button myneed_commit_ok;
	//关闭按钮
	private ImageView myneed_cancle;

	private String viligename;

	private String rentmoney;

	private String livetime;

	private String house;

	private String myneed;


	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		setContentView(R.layout.myneed_activity);
		// The extras are read before initView because it writes them into the text views. initView
		// calls replace on viligename, so that extra must be present.
		viligename = getIntent().getStringExtra("viligename");
		house = getIntent().getStringExtra("housenums");
		rentmoney = getIntent().getStringExtra("rentmoney");
		livetime = getIntent().getStringExtra("live_time");
		myneed = getIntent().getStringExtra("remark");


		initView();
	}

	private void initView() {
		myneed_vilige = (TextView) findViewById(R.id.myneed_vilige);
		myneed_housenum = (TextView) findViewById(R.id.myneed_housenum);
		myneed_money = (TextView) findViewById(R.id.myneed_money);
		myneed_times = (TextView) findViewById(R.id.myneed_times);
		myneed_yaoqiu = (TextView) findViewById(R.id.myneed_yaoqiu);
		myneed_commit_ok = (Button) findViewById(R.id.myneed_commit_ok);
		myneed_cancle = (ImageView) findViewById(R.id.myneed_cancle);
		myneed_cancle.setOnClickListener(this);
		myneed_commit_ok.setOnClickListener(this);

		// Square brackets are stripped, so "[A, B]" is shown as "A, B".
		myneed_vilige.setText(viligename.replace("[", "").replace("]", ""));
		myneed_housenum.setText(house);
		// A per-month unit is appended, so "2000" is shown as "2000 元/月".
		myneed_money.setText(rentmoney+" 元/月");
		myneed_times.setText(livetime);
		myneed_yaoqiu.setText(myneed);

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
		switch (v.getId()) {
			case R.id.myneed_cancle:
				finish();
				break;
			case R.id.myneed_commit_ok:
				Intent intent=new Intent(this, AddSubscribeAty.class);
				startActivity(intent);
				// Finishing after starting the next screen means that pressing back there skips
				// this summary.
				finish();
				break;
			default:
				break;
		}
	}

}
