/*
 * Shows the current user's saved-house list with pull-down refresh and a long-press menu.
 * setContent inflates the layout into mEnshrineLayout, which initView searches; initData then
 * makes the first request through getCollectionList. Each successful load replaces dataList and
 * installs a fresh CollectAdapter. Error code "02" switches to the empty-collection view, and
 * other server errors only stop the refresh indicator. onStart and onDestroy register and
 * unregister the screen with the LezuApplication activity list.
 */
package com.elrenor.home.activity;

import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.CollectAdapter;
import com.elrenor.network.model.CollectionListData;
import com.elrenor.network.rpc.CollectionListRPCManager;
import com.elrenor.network.rpc.ListModelCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏页面
 */
public class EnshrineAty extends BaseNewActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{
	private RelativeLayout mImg_return;
	private ListView refreshableView;
	private PullToRefreshListView mPulltoRefresh;
	private View mEnshrineLayout;
	private CollectAdapter mAdapter;
	private List<CollectionListData> dataList;
	/**
	 * Page index and page size sent on every request. Nothing here changes them, so each load asks
	 * for the first 10 items.
	 */
	private int page = 0;
	private int num = 10;
	private RelativeLayout mlayout;
	@Override
	public void setupView() {
		
	}

	@Override
	public void setContent() {
		mEnshrineLayout = LayoutInflater.from(this).inflate(R.layout.activity_collect_aty, null);
		setContentView(mEnshrineLayout);
	}
	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}

	@Override
	public void setModel() {
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
	
	private void initView() {
		mPulltoRefresh = (PullToRefreshListView) mEnshrineLayout.findViewById(R.id.collect_pull_refresh_list);
		refreshableView = mPulltoRefresh.getRefreshableView();
		// Pull-down only, so this list never triggers onPullUpToRefresh.
		mPulltoRefresh.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		mPulltoRefresh.setOnRefreshListener(this);
		mImg_return = (RelativeLayout) mEnshrineLayout.findViewById(R.id.collect_image_fan);
		registerForContextMenu(refreshableView);
		mlayout = (RelativeLayout) mEnshrineLayout.findViewById(R.id.no_collection_show);
		
		dataList = new ArrayList<CollectionListData>();
		mImg_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		getCollectionList();
	};
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.delete_message,menu);
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Any item of the delete_message menu removes the pressed row, because the item id is not
		// checked. The removal changes only dataList and the adapter; no request is made here.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		int position = info.position;
		dataList.remove(position);
		mAdapter.notifyDataSetChanged();
		return super.onContextItemSelected(item);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		getCollectionList();
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}
	/**
	 * 获取当前用户的收藏列表 网络请求
	 * 
	 */
	public void getCollectionList() {
		CollectionListRPCManager manager = new CollectionListRPCManager(this);
		manager.getCollectionList(page, num, new ListModelCallback<CollectionListData>() {

			@Override
			public void onSuccWithListResult(List<CollectionListData> data) {
				if (mPulltoRefresh.isRefreshing()) {
					mPulltoRefresh.onRefreshComplete();
				}
				mlayout.setVisibility(View.GONE);
				refreshableView.setVisibility(View.VISIBLE);
				// Clearing and then adding replaces the list in place, so a refresh shows the
				// server's first page instead of appending to the old rows.
				dataList.clear();
				dataList.addAll(data);
				registerForContextMenu(refreshableView);
				// A new adapter is built on every success, wrapping the same dataList instance.
				mAdapter = new CollectAdapter(EnshrineAty.this, dataList);
				refreshableView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				
				
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Log.d("dataList.size()","收藏返回的数据 errorMsg= "+errorCode);
				if (mPulltoRefresh.isRefreshing()) {
					mPulltoRefresh.onRefreshComplete();
				}
				// Only code "02" empties the list and shows the no-collection layout with the
				// server message. Other codes keep whatever list was already shown.
				if (errorCode.equals("02")) {
					dataList.clear();
					Log.d("dataList.size()","data.size() 的长度 = "+dataList.size());
					if (dataList.size() == 0) {
						mlayout.setVisibility(View.VISIBLE);
						refreshableView.setVisibility(View.GONE);
						Toast.makeText(EnshrineAty.this, errorMsg, Toast.LENGTH_SHORT).show();
					}
					
				}
				
			}

			@Override
			public void onNetError(Throwable e) {
				// Stops the refresh indicator if this load came from a pull.
				if (mPulltoRefresh.isRefreshing()) {
					mPulltoRefresh.onRefreshComplete();
				}
				Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT).show();
				
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}
}
