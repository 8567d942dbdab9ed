/*
 * Shows a pull-to-refresh list of house entries on the My Houses screen. setContent inflates the
 * layout; setModel then runs initView, which finds the list and the back bar and registers this
 * activity as the refresh listener, and afterwards initData, which builds the entries locally and
 * binds them through EnshrineAdapter. The activity adds itself to the application's activity list
 * in onStart and removes itself in onDestroy.
 */
package com.elrenor.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.EnshrineAdapter;
import com.elrenor.home.vo.EnshrineVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的房源
 * 
 */
public class MyHouseActivity extends BaseNewActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	private View MyHouselayout;
	private PullToRefreshListView mPullRefreshListView;
	private ListView refreshableView;
	private RelativeLayout mImg_return;
	private List<EnshrineVo> mEnshrineList;// 房源收藏列表集合
	private EnshrineAdapter mAdapter; // 房源收藏列表适配器

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		MyHouselayout = LayoutInflater.from(this).inflate(
				R.layout.activity_my_hous, null);
		setContentView(MyHouselayout);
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
	public void setModel() {
		// initView must come first because initData sets the adapter on refreshableView, which
		// initView assigns.
		initView();
		initData();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	private void initView() {
		mPullRefreshListView = (PullToRefreshListView) MyHouselayout
				.findViewById(R.id.collect_pull_refresh_list);
		mImg_return = (RelativeLayout) MyHouselayout
				.findViewById(R.id.collect_image_fan);
		// PULL_FROM_START allows only the pull-down gesture, so of the two listener methods only
		// onPullDownToRefresh is triggered.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START); // 设置刷新模式
		// The inner ListView is what actually holds the adapter; the wrapper only adds the refresh
		// header.
		refreshableView = mPullRefreshListView.getRefreshableView();
		mPullRefreshListView.setOnRefreshListener(this); // 设置刷新关联事件
		mImg_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		mEnshrineList = new ArrayList<EnshrineVo>();
		// Fills the list with 15 entries that all carry the same name, rent, layout, area and
		// floor values, with no server request.
		for (int i = 0; i < 15; i++) {
			EnshrineVo enshrineVo = new EnshrineVo("中关村西苑四区二期",
					"3900元/月", "2室1厅", "68平米", "底层/6层");
			mEnshrineList.add(enshrineVo);
		}
		mAdapter = new EnshrineAdapter(MyHouseActivity.this, mEnshrineList);
		refreshableView.setAdapter(mAdapter);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

}
