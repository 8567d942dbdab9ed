/*
 * Shows the user's booking list as a pull-to-refresh list backed by LookListviewAdapter, fetched
 * from LookHouseListRPCManager 20 rows per page. onActivityCreated builds the views and shows the
 * loading dialog, and onResume resets page to 1 and fetches, so each return to the fragment
 * reloads the first page. page is the next page to request: first-page results replace the
 * adapter's rows, later ones are appended, and each success advances it. The pull, refresh and
 * CopyClick callbacks all end in getBookList, and a placeholder layout takes the list's place when
 * there are no rows.
 */
package com.elrenor.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.CopySearchClickListener;
import com.elrenor.home.action.RefreshAble;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.adapter.LookListviewAdapter;
import com.elrenor.home.inter.onTouchListener;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.network.model.LookHouseListData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.LookHouseListRPCManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends Fragment implements CopySearchClickListener,
PullToRefreshBase.OnRefreshListener2<ListView>, RefreshAble, onTouchListener{
    private ListView refreshListView;
    private PullToRefreshListView refreshableView;	
    private LookListviewAdapter mAdapter;
    private View face,footView;
    /**
     * Rows requested per page.
     */
    private int num=20;
    /**
     * Next page to request, starting at 1; any value below 2 is treated as a refresh in
     * getBookList.
     */
    private int page=1;
    private List<LookHouseListData> list;
    private TextView footview_look_house_textconte;
    private ImageView footview_look_house_retact;
    private ImageView footview_look_house_more_info;
    private LoadingTool tool;
    private RelativeLayout mrelativelayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.d("----list-----", "----onCreateView-----");
        face = inflater.inflate(R.layout.fragment_face, null);
        return face;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("----list-----", "----onActivityCreated-----");
        initView();
        tool = LoadingTool.getinstences();
        tool.getLoading(getActivity());
    }
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        Log.d("----req page---resum--", "---------"+page);
        getBookList();
        Log.d("----list-----", "----onResume-----");   
        // Starts Umeng page tracking for this fragment; onPause ends it with onPageEnd under the
        // same name.
        MobclickAgent.onPageStart("ListFragment");
        Log.d("----list-----", "----onResume-----tututututututtu");   
    }

   @Override
   public void onPause() {
       super.onPause();
       Log.d("----list-----", "----onpause-----");  
       MobclickAgent.onPageEnd("ListFragment");
   }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page=1;
        Log.d("----req page--dowm---", "---------"+page);
        getBookList();
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up uses page unchanged, because the last success already advanced it to the next
        // page.
        Log.d("----face1-----", "----onPullUpToRefresh---page--" + page);
        Log.d("----req page---up--", "---------"+page);
        getBookList();
    }
    
    private void initView(){
        mrelativelayout = (RelativeLayout) face.findViewById(R.id.face_linear_reminder);//如果没有数据提示无预订记录
        refreshableView = (PullToRefreshListView) face.findViewById(R.id.look_pull_refresh_list);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.lookhouse_detail_footview, null);
        /*
         *  底部view
         */
        footview_look_house_more_info = (ImageView) footView.findViewById(R.id.footview_look_house_more_info);
        footview_look_house_retact = (ImageView) footView.findViewById(R.id.footview_look_house_retact);
        footview_look_house_textconte = (TextView) footView.findViewById(R.id.footview_look_house_textconte);
        refreshListView = refreshableView.getRefreshableView(); 
        refreshableView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshableView.setOnRefreshListener(this);
        // A new list and adapter are made on each call, so calling initView again leaves the list
        // view empty.
        list = new ArrayList<LookHouseListData>();
        mAdapter = new LookListviewAdapter(getActivity(), list,this,this);
        refreshListView.setAdapter(mAdapter);
    }

    @Override
    public void setTrue() {
    }

    @Override
    public void setFalse() {
    }

	@Override
	public void CopyClick() {
		// Fetches page as it stands, so it loads the next page rather than reloading the first.
		getBookList();
	}

    @Override
    public void refresh() {
        // Goes through the pull-down path, so page is reset to 1 and the rows are replaced.
        onPullDownToRefresh(refreshableView);
    }

	
	public void finishLoading(){
		if(tool!=null){
			tool.deleteLoading(getActivity());
		}
	}
    
    /**
     * 获取预订列表
     */
    private void getBookList(){
        // Example: page 1 returns 20 rows, so they replace the list and page becomes 2; a pull-up
        // asks for page 2 and appends its rows, making page 3. An empty page 3 leaves the rows in
        // place and still advances page to 4.
        LookHouseListRPCManager manager = new LookHouseListRPCManager(getActivity());
        manager.getLookHouseList(num, page, new ICallback<LookHouseListData>() {

            @Override
            public void onSucc(LookHouseListData data) {

            }

            @Override
            public void onSuccWithListResult(List<LookHouseListData> data) {

                Log.d("look", "LookHouseListData = "+data.toString());
                for (int i = 0; i < data.size(); i++) {
                    Log.d("---looklist--data---", "----"+data.get(i).toString());
                }
                // An empty first page hides the list and shows the placeholder. An empty later
                // page keeps the rows that were already loaded visible.
                if(data.size()==0 && page<2){
                	refreshableView.setVisibility(View.GONE);
                	mrelativelayout.setVisibility(View.VISIBLE);
                }else{
                	refreshableView.setVisibility(View.VISIBLE);
                	mrelativelayout.setVisibility(View.GONE);
                }
                if(page<2){
                // 刷新，替换列表数据
                mAdapter.replaceItems(data);
                }else {
                // 加载更多时，往后添加数据
                mAdapter.addItems(data);
                }
                page++;
                tool.deleteLoading(getActivity());
                if (refreshableView.isRefreshing()) {                   
                    
                    refreshableView.onRefreshComplete();
                }

                // When the host is ClientAty, its getBookOrder runs after every successful load.
                if(getActivity() instanceof ClientAty){
                ((ClientAty) getActivity()).getBookOrder();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

                finishLoading();
                if (refreshableView.isRefreshing()) {
                    refreshableView.onRefreshComplete();
                }
                // On a server error the placeholder is shown only when list holds no rows, and the
                // list view's visibility is left as it was.
                if(list.size()==0){
                	mrelativelayout.setVisibility(View.VISIBLE);
                }else {
                	mrelativelayout.setVisibility(View.GONE);
                }
            }

            // getActivity() is null once the fragment has been detached, so no toast is shown
            // then. The refresh spinner is stopped on this path as well.
            @Override
            public void onNetError(Throwable e) {
                if (getActivity() != null){
                    Toast.makeText(getActivity(), "网络出错啦", Toast.LENGTH_SHORT).show();
                    finishLoading();
                }
                if (refreshableView.isRefreshing()) {
                    refreshableView.onRefreshComplete();
                }
            }

            
        });
    }

    @Override
    public void onTouchTopListener() {
        // Rebuilds the views, the list and the adapter, which drops the loaded rows and leaves
        // page unchanged.
        initView();
    }
}
