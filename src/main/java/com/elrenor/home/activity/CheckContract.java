/*
 * Shows the user's contracts as a paged list that can be refreshed from either end. setModel
 * builds the views and starts the first ReStartHouse request. Pull-down resets the page counter
 * num to 1 and reloads, while pull-up requests the page num currently points at. Each ReStartHouse
 * posts the page number with a page size of 10 in doTask, and updateUI either replaces the list or
 * appends to it, then advances num. Tapping a row opens HomeAty for that contract's house and
 * closes this screen.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.CheckContractAdapter;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.GetMyPactVo;
import com.elrenor.home.vo.PagerVo;
import com.elrenor.network.model.OrderListData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**查看名下合同
 */
public class CheckContract extends BaseNewActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView> {
	private PullToRefreshListView mptflv;
	private RelativeLayout btn_return,mlayout;
	private View mCheckContractView;
	private ListView mListView;
	private List<OrderListData> mListStr;
	private CheckContractAdapter mAdapter;
	/**
	 * Next page to request, starting at 1; updateUI increments it after every non-null response
	 * and onPullDownToRefresh puts it back to 1.
	 */
	private int num=1;
	@Override
	public void setupView() {
		
	}

	@SuppressLint("InflateParams")
	@Override
	public void setContent() {
		mCheckContractView=LayoutInflater.from(context).inflate(R.layout.activity_check_contract, null);
		setContentView(mCheckContractView);
	}

	@Override
	public void setModel() {
		initView();
		// Loads page 1 only once the views exist, because updateUI touches mptflv, mListView and
		// mlayout.
		new ReStartHouse( context ).execute();
	}
	//初始化组件
	private void initView() {
		mlayout=(RelativeLayout) mCheckContractView.findViewById(R.id.check_copy_reminder);
		mptflv = (PullToRefreshListView) mCheckContractView.findViewById( R.id.check_list_contract );
		mptflv.setOnRefreshListener( this );
		// BOTH lets the list be pulled down to reload and pulled up to fetch the next page, which
		// routes to the two refresh callbacks at the end of the class.
		mptflv.setMode( PullToRefreshBase.Mode.BOTH );
		mListView = mptflv.getRefreshableView();
		btn_return=(RelativeLayout)mCheckContractView.findViewById(R.id.check_btn_return);
		btn_return.setOnClickListener(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Registers with the application's activity list; onDestroy removes it again before the
		// framework teardown runs.
		LezuApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		LezuApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_btn_return:
			CheckContract.this.finish();
			break;

		default:
			break;
		}
	}

	
	
	class ReStartHouse extends HandlerHelp{
		private PagerVo page;
		private GetMyPactVo mGetMyPactVo;
		public ReStartHouse (Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Ends the pull spinner before the response is checked, so it stops even when the
			// request produced nothing.
			if(mptflv.isRefreshing()){
				mptflv.onRefreshComplete();
			}
			if(mGetMyPactVo!=null){
				// The reminder layout is hidden and the list shown only on code "00"; for any
				// other code both views keep their current visibility.
				if(mGetMyPactVo.getCode().equals("00")){
					mlayout.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);
					// 第一页新建列表，后续页追加到已有列表
					if(num<2 || mListStr==null){
						mListStr=mGetMyPactVo.getData();
					    mAdapter=new CheckContractAdapter(CheckContract.this.context,mListStr);
					    mListView.setAdapter(mAdapter);
					}else{
						mListStr.addAll(mGetMyPactVo.getData());
						mAdapter.notifyDataSetChanged();
					}
					mListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Subtracting one turns the clicked row into an index into mListStr; a
							// tap on row 3 reads the contract at index 2.
							position=position-1;
							Log.i("jia**", "position------"+position);	
							Intent intent=new Intent(CheckContract.this.context,HomeAty.class);
							intent.putExtra("house_id", mListStr.get(position).getHouse().getHouse_id());
							startActivity(intent);
							finish();
						}
					} );
				}
				// Counts up whenever a response object came back, even when its code is not "00".
				num++;
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// The page number and the size "10" go both into the PagerVo and into the map passed
			// to JsonTool.getParams. num is read at this point, so a reset in onPullDownToRefresh
			// has to happen before execute is called.
			page=new PagerVo();
			page.setNum("10");
			page.setPage(String.valueOf(num));
			Map<String,Object> map=new HashMap<String, Object>();
			map.put("num", "10");
			map.put("page", num);
			// Stores the parsed reply in mGetMyPactVo, which updateUI reads, so updateUI relies on
			// this having run first.
			mGetMyPactVo=(GetMyPactVo) BaseService.postData( CheckContract.this.context, "https://api.rental.example/app/GetMyPact", GetMyPactVo.class, new JsonTool(CheckContract.this.context).getParams( page, true, map ) );
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {	
		}
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Restarting at page 1 makes updateUI rebuild the adapter instead of appending.
        num=1;		
        new ReStartHouse( getApplicationContext() ).execute();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// No reset here, because num already points one past the last page that was loaded.
		new ReStartHouse( getApplicationContext() ).execute();
	}
}
