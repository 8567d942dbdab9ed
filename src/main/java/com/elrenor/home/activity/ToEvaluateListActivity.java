/*
 * Lists orders that are waiting for a review and opens CommentActivity for a tapped order. The
 * list is fetched from the server in onResume and again on each pull-down. Results replace the
 * contents of dataList in place, and the adapter holds that same list, so notifying it is enough
 * to redraw. An error while no rows are loaded shows the mlayout placeholder instead of the list.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.CommentAdapter;
import com.elrenor.network.model.NoCommentData;
import com.elrenor.network.rpc.GetNoComListRPCManager;
import com.elrenor.network.rpc.ListModelCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单待评价列表
 */
public class ToEvaluateListActivity extends BaseNewActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{
	private PullToRefreshListView mPulltoRefresh;
	private ListView refreshableView;
	private RelativeLayout mImg_return;
	private RelativeLayout mlayout;
	
	private CommentAdapter adapter;
	private List<NoCommentData> dataList;
	private int page = 0;
	private int num  = 10;

	@Override
	public void setupView() {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		  getNoCommentList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		 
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
		setContentView(R.layout.activity_comment);
	}

	@Override
	public void setModel() {
		initView();
		initData();
	}
	
	private void initView(){
		mPulltoRefresh = (PullToRefreshListView) findViewById(R.id.collect_pull_refresh_list);
		refreshableView = mPulltoRefresh.getRefreshableView();
		// Only pull-down is enabled, so onPullUpToRefresh is not reached and the whole list is
		// reloaded each time.
		mPulltoRefresh.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		mPulltoRefresh.setOnRefreshListener(this);
		mImg_return = (RelativeLayout) findViewById(R.id.data_return_fan);
		this.registerForContextMenu(refreshableView);
		mlayout = (RelativeLayout) findViewById(R.id.data_copy_reminder);
		
		// Created before the adapter so both share one list; getNoCommentList must keep mutating
		// this instance, because assigning a new list would leave the adapter showing the old
		// rows.
		dataList = new ArrayList<NoCommentData>();
		
		mImg_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ToEvaluateListActivity.this.finish();
			}
		});
		
		adapter = new CommentAdapter(this,dataList);
		refreshableView.setAdapter(adapter);
	}
	
	private void initData(){
		refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The pull-to-refresh list counts its header as row 0, so one is subtracted:
				// tapping the first order gives position 1 and reads dataList index 0.
				NoCommentData data = dataList.get(position-1);
				String houseId = data.getHouse_id();
				String masterId = data.getOther_role_id();
				String userId = DbUtils.getInstance().getVal("login_user_id", String.class);
				Intent intent = new Intent(ToEvaluateListActivity.this, CommentActivity.class);
				intent.putExtra("bookId", data.getBook_id());
				intent.putExtra("masterId", masterId);
				intent.putExtra("userId", userId);
				intent.putExtra("houseId", houseId);
				intent.putExtra("type", 0);
				ToEvaluateListActivity.this.startActivity(intent);
			}
		});
	}
	/**
	 * 拿到待评论列列表
	 */
	private void getNoCommentList() {
		new GetNoComListRPCManager(context).getNoCommentList(new ListModelCallback<NoCommentData>() {
			@Override
			public void onSuccWithListResult(List<NoCommentData> result) {
				// The refresh indicator is stopped only when a pull started it, since the onResume
				// load runs without one.
				if(mPulltoRefresh.isRefreshing()){
					mPulltoRefresh.onRefreshComplete();
				}
				// Any successful reply shows the list, even an empty one, and replaces all old
				// rows.
				mlayout.setVisibility(View.GONE);
				refreshableView.setVisibility(View.VISIBLE);
					dataList.clear();
					dataList.addAll(result);
					adapter.notifyDataSetChanged();
			}
			@Override
			public void onError(String errorCode, String errorMsg) {
				if(mPulltoRefresh.isRefreshing()){
					mPulltoRefresh.onRefreshComplete();
				}
				// With no rows loaded the empty placeholder is shown. Otherwise the old rows stay
				// visible and the error message is toasted.
				if(dataList.size()==0){
					mlayout.setVisibility(View.VISIBLE);
					refreshableView.setVisibility(View.GONE);
				}else{
					Toast.makeText(ToEvaluateListActivity.this, errorMsg,Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onNetError(Throwable error) {
				if(mPulltoRefresh.isRefreshing()){
					mPulltoRefresh.onRefreshComplete();
				}
				// A network failure keeps the current rows and visibility and only shows a toast.
				Toast.makeText(ToEvaluateListActivity.this.context, "网络出错啦！", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Fetching again on resume refreshes the list after returning from CommentActivity, as
		// well as on first display.
		getNoCommentList();
	}

	@Override
	public boolean getIntentValue() {
		
		return true;
	}

}
