/*
 * Hosts two fragment pages, one to submit an application and one to list records, in a ViewPager
 * under a sliding tab strip, with a back area that closes the screen. setContent inflates the
 * layout and copies the "advance" intent extra into a static field that any instance reads through
 * getAdvance. setModel binds the pager to its adapter before building the fragment list, and the
 * adapter's getItem guards against that list still being null. Each start registers the activity
 * with the application singleton, and destroy removes it.
 */
package com.elrenor.home.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.fragment.DepositApplyFragment;
import com.elrenor.home.fragment.DepositListFragment;
import com.elrenor.home.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class DepositAty extends BaseNewActivity implements View.OnClickListener {
	private View mDepositView;
	private RelativeLayout mImg_return;
	private ViewPager pager;
	private PagerSlidingTabStrip tabs;
	private DisplayMetrics dm;
	private int currentPosition = 0; // 初始化页卡位置为0
	private SharedPreferences mPreferences;
	private boolean sound; // 声音
	private boolean shake; // 震动
	private boolean time; // 短时
	private Vibrator vibrator = null;
	private List<Fragment> mFragmentList;
	/**
	 * Static, so one value is shared by every instance and outlives the activity; setAdvance
	 * writes it through an instance method.
	 */
	public static String advance;
	
	public String getAdvance() {
		return advance;
	}
	public void setAdvance(String advance) {
		DepositAty.advance = advance;
	}
	public String title;
	public String content;
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public ViewPager getPager() {
		return pager;
	}

	public void setPager(ViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_image_fan:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void setupView() {
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}
	@Override
	public void setContent() {
		// Inflates with the activity itself as context, unlike DeilogAty's application context.
		mDepositView = LayoutInflater.from(this).inflate(R.layout.activity_message, null);
		setContentView(mDepositView);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		//判断空指针
		if (getIntent()!=null) {
			String advance = getIntent().getStringExtra("advance");
			// Stores null when the extra is absent.
			setAdvance(advance);
		}
		
	}

	@Override
	public void setModel() {
		initView();
		initFragmentData();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
	
	

	private void initFragmentData() {
		mFragmentList = new ArrayList<Fragment>();
		mFragmentList.add(new DepositApplyFragment());
		mFragmentList.add(new DepositListFragment());
		//set listener
		mImg_return.setOnClickListener(this);
	}

	private void initView() {
		switchCategory();
	}

	private void switchCategory() {
		// Uses the activity's own findViewById, so setContentView must already have run.
		mImg_return = (RelativeLayout) findViewById(R.id.message_image_fan);
		dm = getResources().getDisplayMetrics();
		pager = (ViewPager) findViewById(R.id.message_pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.message_tabs);
		// A limit of 2 keeps both pages attached while the user swipes between them.
		pager.setOffscreenPageLimit(2);
		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		tabs.setViewPager(pager);
		// Reads the tab strip's selected position after binding and applies it to the pager.
		currentPosition = tabs.getSelectedPosition();
		pager.setCurrentItem(currentPosition);
		setTabsValue();
	}

	/**
	 * Converts sizes to pixels with the display metrics: a 1 dp underline, a 2 dp indicator and 16
	 * sp title text.
	 */
	private void setTabsValue() {
		// 设置Tab是自动填充满屏幕的
		tabs.setShouldExpand(true);
		// 设置Tab的分割线是透明的
		tabs.setDividerColor(Color.TRANSPARENT);
		// 设置Tab底部线的高度
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		// 设置Tab Indicator(tab长条)的高度
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
		// 设置Tab标题文字的大小
		tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
		// 设置Tab Indicator的颜色
		tabs.setIndicatorColor(Color.parseColor("#FB7C6B"));
		// 设置选中Tab文字的颜色
		tabs.setSelectedTextColor(Color.parseColor("#FB7C6B"));

		// 取消点击Tab时的背景色
		tabs.setTabBackground(0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu items.
		return true;
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * The two titles fix the page count; getItem reads mFragmentList at the same position, so
		 * both must keep the same length and order.
		 */
		private final String[] titles = { "申请提交", "提现列表" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList == null ? null : mFragmentList.get(position);
		}

	}
}
