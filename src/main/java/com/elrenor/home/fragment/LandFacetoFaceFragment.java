/*
 * Shows a landlord's signed-house orders in a pull-to-refresh list, fetched page by page from the
 * OrderList endpoint, but only when the "login" preference holds 2. onActivityCreated wires the
 * views and starts the first ReStartHandler, and pull-down, pull-up and refresh() each start
 * another. doTask posts num and page, then replaces or extends mListStr and advances page.
 * updateUI reads that state to toggle the list and the empty reminder, feed the adapter and ask
 * the host LandlordAty for its book orders. Tapping a row opens PayDetails or Compact depending on
 * the order's status.
 */
package com.elrenor.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseService;
import com.elrenor.home.action.RefreshAble;
import com.elrenor.home.activity.Compact;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.activity.PayDetails;
import com.elrenor.home.adapter.LandFacetoFaceAdapter;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.vo.OrderListVo;
import com.elrenor.home.vo.OrderListVo.OrderData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandFacetoFaceFragment extends Fragment implements OnRefreshListener2<ListView>,RefreshAble{

	private ListView refreshaListView;
	private PullToRefreshListView refreshableView;
	
	/**
	 * Shared by doTask, updateUI and the click handler; doTask may swap it for the server's list,
	 * so the adapter is handed the current reference on each update.
	 */
	private List<OrderData> mListStr = new ArrayList<OrderData>();
	private LandFacetoFaceAdapter mAdapter;
	private View face;
	private LoadingTool tool;
	private RelativeLayout face_linear_reminder;
	
	private int num = 10;
	/**
	 * Next page to request, starting at 1; pull-down resets it to 1, and only a successful page
	 * with rows advances it. For example, page 1 succeeding makes the next pull-up ask for page 2,
	 * while an empty page 2 leaves it at 2.
	 */
	private int page = 1;
	
	@SuppressLint("InflateParams")  
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// A null parent means the layout root's own layout_* attributes are not applied and the
		// view is not attached here; the returned view is attached by the fragment manager.
		face = inflater.inflate(R.layout.fragment_face, null);
		return face;

	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		SharedPreferences shared = getActivity().getSharedPreferences("login", Context.MODE_APPEND);
		int login = shared.getInt("login", 0);
		
		// Views are only looked up inside this branch, so when login is not 2 refreshableView
		// stays null and onResume skips setRefreshing.
		if(login==2){
			initView();
			tool = LoadingTool.getinstences();
			// The loading indicator shown here is dismissed in updateUI.
			tool.getLoading(getActivity());
			new ReStartHandler(getActivity()).execute();	
		}
	}
	
	
	@Override
	public void onStart(){
		super.onStart();
		SharedPreferences shared = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
		int login = shared.getInt("login", 0);
		if(login==2){
			// Relies on onActivityCreated having taken its login==2 branch, the only place
			// refreshableView is assigned.
			refreshableView.setRefreshing();
		}
	}
	
	class ReStartHandler extends HandlerHelp{
		private OrderListVo orderVo;
		public ReStartHandler(Context context) {
			super(context);
		}
		@Override
		public void updateUI() {
			Log.d("jia**", "updateUI---LandFacetoFaceFragment");
			if(getActivity()==null){
				return;
			}
			tool.deleteLoading(getActivity());
			
			// Only a refreshing view is told to complete, so a load started directly from
			// onActivityCreated is handled as well.
			if(refreshableView.isRefreshing()){
				refreshableView.onRefreshComplete();
			}
			
			// mListStr keeps its previous rows when a request fails or returns nothing, so a
			// failed refresh still shows the old list rather than the reminder.
			if(mListStr==null||mListStr.size()==0){
				face_linear_reminder.setVisibility(View.VISIBLE);
			}else{
				face_linear_reminder.setVisibility(View.GONE);
			}
			
			// The success code checked here is "00", the same one doTask accepts data on; the
			// toast shows the server's error text for any other code.
			if(orderVo!=null&&!"00".equals(orderVo.getCode())){
				Toast.makeText(getActivity(), orderVo.getErro(), Toast.LENGTH_SHORT).show();
			}

			
			if(mListStr!=null&&mListStr.size()!=0){
				refreshableView.setVisibility(View.VISIBLE);
				mAdapter.Add(mListStr,true);
			}else{
				refreshableView.setVisibility(View.GONE);
				mAdapter.clear();
			}
			
	   		((LandlordAty)getActivity()).getBookOrder();
		}

		@Override
		public void doTask(Message msg) throws Exception {
			int tmpPage = page;
			Map<String,Object> param = new HashMap<String, Object>();
			param.put("num",""+num);
			param.put("page",tmpPage);

			orderVo = (OrderListVo) BaseService.postData(getActivity(),"https://api.rental.example/app/OrderList" , OrderListVo.class, new JsonTool(getActivity()).getParams(null, true,param));
			// Only a "00" response with at least one row touches the list or the page counter;
			// otherwise both keep their prior values.
			if(orderVo!=null&&"00".equals(orderVo.code)&&orderVo.getData()!=null&&orderVo.getData().size()>= 1 ){
				if(mListStr==null){
					mListStr = new ArrayList<OrderData>();
				}

				// Page 1 replaces the whole list with the server's rows, while later pages append
				// to it, e.g. 10 rows and then 10 more give 20.
				if(tmpPage<2){
					mListStr = orderVo.getData();
				} else {
					mListStr.addAll(orderVo.getData());
				}
				
				page = tmpPage + 1;
		
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FacetoFaceFragment");	
		if(refreshableView!=null){
			refreshableView.setRefreshing();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FacetoFaceFragment"); 
	}

	private void initView(){
		refreshableView = (PullToRefreshListView) face.findViewById(R.id.face_pull_refresh_lists);
		
		face_linear_reminder = (RelativeLayout) face.findViewById(R.id.face_linear_reminder);
		face_linear_reminder.setVisibility(View.GONE);
		
		refreshaListView = refreshableView.getRefreshableView();
		
		mAdapter = new LandFacetoFaceAdapter(getActivity(),this,mListStr);
		refreshaListView.setAdapter(mAdapter);
		
		refreshableView.setMode(Mode.BOTH);	
		
		refreshableView.setOnRefreshListener(this);
		refreshaListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
				// Click positions are shifted down by one before indexing mListStr, so position 1
				// reads the first order.
				int pos = paramInt-1;
				
				// These four statuses open PayDetails with the "ht" extra, the order id, the
				// "landroid" detail marker and the house image.
				if(mListStr.get(pos).getStatus().equals("本次已支付")||mListStr.get(pos).getStatus().equals("本次未支付")||mListStr.get(pos).getStatus().equals("已反馈")||mListStr.get(pos).getStatus().equals("自行线下支付")){
					Intent intent = new Intent(getActivity(),PayDetails.class);
					intent.putExtra("ht", "ht");
					intent.putExtra("order_id", mListStr.get(pos).getOrder_id());
					intent.putExtra("detail", "landroid");
					intent.putExtra("img", mListStr.get(pos).getHouse().getImg());
					startActivity(intent);
				}
				
				else if(mListStr.get(pos).getStatus().equals("申请线下支付")){
					Intent intent = new Intent(getActivity(),Compact.class);
			
					//用户id
					SqliteData sql = SqliteData.getinserten(getActivity());
					String user_id = sql.getLoginData().getData().getUserInfo().getDetail().getUser_id();
					
					intent.putExtra("user_id", user_id);
					intent.putExtra("order_id", mListStr.get(pos).getOrder_id());
					getActivity().startActivity(intent);
				}
				
				else{
					// Any other status opens PayDetails with the "request" extra in place of "ht".
					Intent intent = new Intent(getActivity(),PayDetails.class);
					intent.putExtra("request", "request");
					intent.putExtra("order_id", mListStr.get(pos).getOrder_id());
					intent.putExtra("detail", "landroid");
					intent.putExtra("img", mListStr.get(pos).getHouse().getImg());
					startActivity(intent);
				}
			}
			
		});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting page makes doTask replace the list rather than append to it.
		page = 1;
		new ReStartHandler(getActivity()).execute();	
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		new ReStartHandler(getActivity()).execute();
	}
	
	/**
	 * Manual refresh goes through the pull-down path, so the list restarts from page 1.
	 */
	@Override
	public void refresh() {
//		手动刷新一次信息
		onPullDownToRefresh(refreshableView);
	}
	
}
