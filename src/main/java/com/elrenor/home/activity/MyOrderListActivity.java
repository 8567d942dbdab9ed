/*
 * Shows the user's orders page by page in a pull-to-refresh list, fetched through
 * OrderListRPCManager. When the adapter ends up empty, a reminder layout replaces the list.
 * Pulling down resets page to 1 and reloads, while pulling up requests whatever page currently
 * holds. The shared page counter advances only after a non-empty response. checkSet remembers the
 * epost ids of "post" rows across pages so that repeats are dropped, and it is cleared whenever a
 * first page arrives.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.action.RefreshAble;
import com.elrenor.home.adapter.FacetoFaceAdapter;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.network.model.OrderListData;
import com.elrenor.network.rpc.ListModelCallback;
import com.elrenor.network.rpc.OrderListRPCManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyOrderListActivity extends BaseNewActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView>, RefreshAble,View.OnClickListener{
	private Context context;
	private PullToRefreshListView refreshableView;
	private RelativeLayout mlayout;
	private ImageView myorder_back_image;
	
	private Button find_btn;
	private List<OrderListData> mListStr = new ArrayList<OrderListData>();
	private FacetoFaceAdapter mAdapter;

	/**
	 * Epost ids of "post" rows already shown since the last first-page load; rmDuplicatedData both
	 * reads and fills it.
	 */
	private Set<String> checkSet = new HashSet<>();
	
	private LoadingTool tool;


	/**
	 * Lets RefreshAble callers trigger the same first-page reload as a pull-down gesture.
	 */
	public void refresh() { 
		onPullDownToRefresh(refreshableView);
		}

	@Override
	public void setupView() {
		

	}

	@Override
	public void setContent() {
		setContentView(R.layout.myorder_face_copy);
		context = this;
		tool = LoadingTool.getinstences();
		// The indicator shown here is removed by deleteLoading in every getOrderList callback, or
		// by finishLoading.
		tool.getLoading(this);
		initView();
		
	}

	@Override
	public void setModel() {

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("----face-----", "----onResum-----");
		// Returning to the screen always reloads from page 1, so the success callback also clears
		// checkSet.
		page = 1;
		getOrderList();
		initData();
		// Paired with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("FacetoFaceFragment"); // 统计页面
		
	}

	

	private void setAdapter() {
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d("----face-----", "----onPause-----");
		MobclickAgent.onPageEnd("FacetoFaceFragment");
	}

	private void initView() {
		
		mlayout = (RelativeLayout) findViewById(R.id.face_copy_reminder);
		
		myorder_back_image = (ImageView) findViewById(R.id.myorder_back_image);
		myorder_back_image.setOnClickListener(this);
		
		find_btn = (Button) findViewById(R.id.find_btn);
		refreshableView = (PullToRefreshListView) findViewById(R.id.face_pull_refresh_listtwo);
		// BOTH enables pull-down, which is handled by onPullDownToRefresh, and pull-up, which is
		// handled by onPullUpToRefresh.
		refreshableView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshableView.setOnRefreshListener(this);
		
		find_btn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, ClientAty.class);
				LezuApplication.getInstance().setCode(20);
				startActivity(intent);
			}
		});
		
	}

	private void initData() {
		// A fresh adapter over mListStr replaces the list's previous one on every onResume.
		mAdapter = new FacetoFaceAdapter(context, mListStr,MyOrderListActivity.this);
		refreshableView.setAdapter(mAdapter);
	}

	/**
	 * Page size sent with every request.
	 */
	private int num = 10;
	//下拉刷新
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		Log.d("----face1-----", "----onPullDownToRefresh---page--"+page);
		
		page = 1;
		getOrderList();
		

	}

	/**
	 * Next page to request. Pull-down and onResume reset it to 1, and each non-empty success
	 * increments it, so after page 1 loads a pull-up asks for page 2.
	 */
	private int page = 1 ;//当前获取的页数
	//上拉加载
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		Log.d("----face1-----", "----onPullUpToRefresh---page--"+page);
		// No reset here: after two non-empty loads page is 3, and page 3 is requested.
		getOrderList();
	}
	
	
	public void finishLoading(){
		// tool is only assigned in setContent, hence the null check.
		if(tool!=null){
			tool.deleteLoading(context);
		}
	}
	private void getOrderList(){
		Log.e("----face1-----", "num=="+num+",page=="+page);
		 new OrderListRPCManager(context).getOrderList(num, page, new ListModelCallback<OrderListData>() {
			
			@Override
			public void onSuccWithListResult(List<OrderListData> data) {
				tool.deleteLoading(context);
				// Loads also start from onResume and refresh() without a pull gesture, so the
				// widget's refresh state is only completed when one is active.
				if(refreshableView.isRefreshing()) 
				{
					refreshableView.onRefreshComplete();
				}
				
				// A page value below 2 means this response is the first page, and old ids must not
				// hide its rows.
				if(page<2)
				{
					checkSet.clear();
				}
				data = rmDuplicatedData(data);
				
				// The first page replaces the adapter contents; later pages are appended to them.
				if (page < 2) {
					mAdapter.replaceItems(data);
				} else {
					mAdapter.addItems(data);
				}

				// The check uses the filtered list, so if every row of page 3 was a duplicate
				// post, page stays 3 and the next pull-up asks for page 3 again.
				if (data.size() != 0) {
					page++;
				}
				
				tool.deleteLoading(context);
				if(mAdapter.getCount()==0)
				{
					refreshableView.setVisibility(View.GONE);
					mlayout.setVisibility(View.VISIBLE);
				}
				else
				{
					mlayout.setVisibility(View.GONE);
					refreshableView.setVisibility(View.VISIBLE);
				}

				if(context instanceof ClientAty)
				{
					((ClientAty) context).getBookOrder();
				}
				else if(context instanceof LandlordAty)
				{
					((LandlordAty) context).getBookOrder();
				}


			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				tool.deleteLoading(context);
				if(refreshableView.isRefreshing()) 
				{
					refreshableView.onRefreshComplete();
				}
				
			}
			
			@Override
			public void onNetError(Throwable e) {
				tool.deleteLoading(context);
				if(refreshableView.isRefreshing()) 
				{
					refreshableView.onRefreshComplete();
				}
				if(context!=null){
					Toast.makeText(context, "网络出错啦", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
	}

	/**
	 * Keeps rows in their original order. A "post" row passes only the first time its epost id is
	 * seen, and other types always pass. For example, posts A, B, A with A already recorded from
	 * an earlier page leave only B. A null or empty source is returned unchanged.
	 */
	private List<OrderListData> rmDuplicatedData(List<OrderListData> source) {
		List<OrderListData> result = new ArrayList<>(source.size());
		if (source == null || source.size() < 1) {
			return source;
		} else {
			for (OrderListData tmp : source) {
				if ("post".equals(tmp.getType())) {
					if (checkSet.contains(tmp.getEpost_id())) {
						continue;

					} else {
						checkSet.add(tmp.getEpost_id());
					}
				}
				result.add(tmp);
			}

		}
		
		return result;
	}



	@Override
	public boolean getIntentValue() {
		return false;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
			case R.id.myorder_back_image:
				finish();
				break;
			default:
				break;
		}
		
	}
}
