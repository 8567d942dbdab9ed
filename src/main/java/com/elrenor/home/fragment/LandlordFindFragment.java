/*
 * Shows a landlord's houses in a pull-to-refresh list, with a banner of activities above it.
 * onCreateView inflates the view and onActivityCreated wires it through initView, so the list,
 * adapter and refresh listener exist before onResume uses them. House rows come from
 * LandlordRPCManager one page at a time: page holds the next page to request, pull-down resets it
 * to 1 and clears mListStr, and pull-up requests page as it stands. The success callback appends
 * rows and advances page, and mListStr is handed to the adapter after each change. Banner entries
 * are reloaded from GetActivitysRPCManager on each resume, and a banner click is dispatched by its
 * activity type.
 */
package com.elrenor.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.MyClickListener;
import com.elrenor.home.activity.AppsAcitivity;
import com.elrenor.home.activity.DialogActivity;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.activity.StudentSpecialAty;
import com.elrenor.home.adapter.BannerViewAdapter;
import com.elrenor.home.adapter.FindFragmentAdapter;
import com.elrenor.home.handler.CallBackOnMainThread;
import com.elrenor.home.handler.IRunInMainThread;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.tool.LoginStateTool;
import com.elrenor.home.tool.SwitchStatusTool;
import com.elrenor.network.model.GetActivitysData;
import com.elrenor.network.model.GetLandlorHouseModel;
import com.elrenor.network.rpc.GetActivitysRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.LandlordRPCManager;
import com.elrenor.network.rpc.ListModelCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's row listener, as the refresh listener for both pull directions and as the
 * click listener for the switch text view.
 */
public class LandlordFindFragment extends Fragment implements MyClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {
    private View landlordfgm;
    private Context mContext;
    private PullToRefreshListView mPullToRefresh;
    private volatile ListView mListView;
    /**
     * The same instance is passed to the adapter's constructor in initView and to mAdapter.add
     * after each change, so clearing or appending here is what the list shows.
     */
    private List<GetLandlorHouseModel.GetLandlorHouseData> mListStr = new ArrayList<GetLandlorHouseModel.GetLandlorHouseData>();
    private LoadingTool tool;
    private volatile FindFragmentAdapter mAdapter;
    /**
     * Next page number to request, starting at 1. Example: after page 1 loads it is 2, so a
     * pull-up asks for page 2; an empty response or onPause sets it back to 1.
     */
    private int page = 1;
    private BannerViewAdapter lpl;
    private ViewPager mViewPage;
    private RelativeLayout mLandlordBanner;
    private TextView mSwitch;
    private Map<String, Object> map = new HashMap<String, Object>();
    /**
     * Image URLs in the same order as the activities returned by the server, so a banner position
     * maps back to an index in that response.
     */
    private List<String> mBannerList = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        landlordfgm = inflater.inflate(R.layout.fragment_landlord_find, null,
                false);
        // mContext is kept for the banner callbacks and loginNow, which build intents and adapters
        // from it outside this method.
        mContext = getActivity();
        return landlordfgm;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // The loading dialog is only shown to a logged-in user; tool stays null otherwise, which
        // is why every callback checks it before dismissing.
        if (LoginStateTool.isLogin(getActivity())) {
            tool = LoadingTool.getinstences();
            tool.getLoading(getActivity());
        } else {
            Toast.makeText(getActivity(), "你好，没有登陆", Toast.LENGTH_SHORT).show();
            LogUtils.d("onActivityCreated--------------------------");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing login_login value or a value of 2 triggers a full reload of the house list;
        // any other value empties mListStr, so the list is shown without rows.
        if (DbUtils.getInstance().getVal("login_login", Integer.class) == null
                || ((DbUtils.getInstance().getVal("login_login", Integer.class)
                        .intValue() == 2))) {
            // Casting getActivity() to LandlordAty requires this fragment to be hosted by
            // LandlordAty; any other host throws ClassCastException here.
            Thread t = new CallBackOnMainThread<LandlordAty>(
                    (LandlordAty) getActivity(),
                    new IRunInMainThread<LandlordAty>() {

                        @Override
                        public void runInMainThread(LandlordAty context,
                                Message msg) {
                            // The refresh runs on the fragment returned by the activity's
                            // getLandlordFindFragment, using that fragment's own pull-to-refresh
                            // view.
                            LandlordFindFragment self = context
                                    .getLandlordFindFragment();
                            self.onPullDownToRefresh(self.mPullToRefresh);
                        }
                    });
            t.start();
        } else {
            mListStr.clear();
        }
        mPullToRefresh.setVisibility(View.VISIBLE);
        // Runs on both branches and pushes the current list, possibly just cleared, to the adapter
        // before any network result arrives.
        mAdapter.add(mListStr, true);
        // Banner data is reloaded on every resume; onPause stops the banner's scheduled task to
        // match.
        initBannerData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("zy", "landlordfindhidden");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_landlord_switch:
            // The application-wide code is set to 20 before switchStatus is called, so the switch
            // runs with it already in place.
            LezuApplication.getInstance().setCode(20);
            SwitchStatusTool.getInstance().switchStatus(false, getActivity());
            break;

        default:
            break;
        }
    }

    /**
     * Requests one page of houses and merges it into mListStr. Example: page is 1 and the server
     * returns 10 rows, so the list is cleared, the 10 rows are appended and page becomes 2; the
     * next pull-up requests page 2 and appends after those 10.
     */
    private void GetLandlorHouseData() {
        // Fixes the page number sent with this request, while the callback reads page again when
        // the response arrives.
        final int tmpPage = page;
        LandlordRPCManager mLandlordRPCManager = new LandlordRPCManager(
                getActivity());
        mLandlordRPCManager.GetLandlorHouse(tmpPage,
                new ICallback<GetLandlorHouseModel.GetLandlorHouseData>() {

                    @Override
                    public void onSucc(GetLandlorHouseModel.GetLandlorHouseData data) {

                    }

                    @Override
                    public void onSuccWithListResult(
                            List<GetLandlorHouseModel.GetLandlorHouseData> data) {
                        // This tmpPage shadows the outer one and reads page at response time,
                        // which decides below whether the list is replaced or appended to.
                        int tmpPage = page;
                        // An empty or null page ends paging: the spinner stops and page goes back
                        // to 1. The loading dialog is dismissed on this path too.
                        if (data == null || data.size() < 1) {
                            if (tool != null) {
                                tool.deleteLoading(getActivity());
                            }
                            if (mPullToRefresh.isRefreshing()) {
                                mPullToRefresh.onRefreshComplete();
                            }
                            page = 1;
                            Toast.makeText(getActivity(), "没有更多发布房源",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (tmpPage == 1) {
                            mListStr.clear();
                        }
                        mListStr.addAll(data);
                        // page advances only after a non-empty result; network and server errors
                        // leave it unchanged, so the next pull-up asks for the same page again.
                        page++;
                        // tool is only set in onActivityCreated when the user is logged in, so it
                        // is null if the fragment was created while logged out, even after a later
                        // login.
                        if (tool != null) {
                            tool.deleteLoading(getActivity());
                        }
                        if (mPullToRefresh.isRefreshing()) {
                            mPullToRefresh.onRefreshComplete();
                        }
                        mAdapter.add(mListStr, true);
                        Log.e("GetLandlorHouseData", data + "");
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        if (tool != null) {
                            tool.deleteLoading(getActivity());
                        }
                        if (mPullToRefresh.isRefreshing()) {
                            mPullToRefresh.onRefreshComplete();
                        }
                        Toast.makeText(getActivity(), "网络连接错误",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (tool != null) {
                            tool.deleteLoading(getActivity());
                        }
                        if (mPullToRefresh.isRefreshing()) {
                            mPullToRefresh.onRefreshComplete();
                        }
                        LogUtils.i("errorcode:" + errorCode + ",errorMsg:" + errorMsg);
                        Toast.makeText(getActivity(), errorMsg,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("onStart: -----------------");
    }

    /**
     * Looks up every view from landlordfgm, so it must run after onCreateView has inflated it.
     */
    private void initView() {
        mViewPage = (ViewPager) landlordfgm
                .findViewById(R.id.vp_landlord_banner);
        mLandlordBanner = (RelativeLayout) landlordfgm
                .findViewById(R.id.rl_landlord);
        mSwitch = (TextView) landlordfgm
                .findViewById(R.id.tv_landlord_switch);
        mSwitch.setOnClickListener(this);
        mPullToRefresh = (PullToRefreshListView) landlordfgm
                .findViewById(R.id.landlord_find_list_view);
        mListView = mPullToRefresh.getRefreshableView();
        mListView.setDividerHeight(0);
        // Mode.BOTH enables pull-down, routed to onPullDownToRefresh, and pull-up, routed to
        // onPullUpToRefresh, through the listener set next.
        mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefresh.setOnRefreshListener(this);
        mAdapter = new FindFragmentAdapter(mListStr, getActivity());
        mAdapter.setClickListener(this);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Requests the banner activities with the argument "1" and builds a new BannerViewAdapter on
     * each successful response.
     */
    private void initBannerData() {
        if (mBannerList.size() > 0) {
            mBannerList.clear();
        }
        GetActivitysRPCManager manager = new GetActivitysRPCManager(mContext);
        manager.getActivitysList("1", new ListModelCallback<GetActivitysData>() {

            @Override
            public void onSuccWithListResult(final List<GetActivitysData> data) {
                LogUtils.d("LandlordFindFragment---------------GetActivitysData:" + data.size() + "个----------" + data.toString());
                if (mBannerList != null){
                    mBannerList.clear();
                }
                for (GetActivitysData item : data) {
                    mBannerList.add(item.getImg_url());
                }
                lpl = new BannerViewAdapter(mBannerList, mContext, mViewPage, mLandlordBanner, true) {

                    @Override
                    public void CreateInnerView() {

                    }

                    @Override
                    public void setPicOnclick(int position, int LEN) {

                        // Wraps the banner position into the data list. Example: position 7 with
                        // LEN 3 gives index 1, the second activity.
                        int index = position % LEN;

                        GetActivitysData bean = data.get(index);
                        // Act type "1" opens AppsAcitivity with the activity's url; null option
                        // fields are sent as empty strings, and no option extras are added when
                        // getOptions() is null.
                        if ("1".equals(bean.getAct_type())) {
                            Intent intent = new Intent(mContext, AppsAcitivity.class);
                            intent.putExtra("url",bean.getUrl());
                            if(bean.getOptions()!=null){
                                intent.putExtra("actid",bean.getOptions().getAct_id()==null?"":bean.getOptions().getAct_id());
                                intent.putExtra("activity_content",bean.getOptions().getActivity_content()==null?"":bean.getOptions().getActivity_content());
                                intent.putExtra("activity_img",bean.getOptions().getActivity_img()==null?"":bean.getOptions().getActivity_img());
                                intent.putExtra("activity_title",bean.getOptions().getActivity_title()==null?"":bean.getOptions().getActivity_title());
                            }
                            mContext.startActivity(intent);

                        } else if ("3".equals(bean.getAct_type())) {
                            // Type "3" needs a login: a logged-in user goes to StudentSpecialAty,
                            // and anyone else gets the login dialog.
                            if (LoginStateTool.isLogin(mContext)) {
                                Intent it = new Intent(mContext, StudentSpecialAty.class);
                                startActivity(it);
                            } else {
                                loginNow();
                            }

                        } else if ("2".equals(bean.getAct_type())) {
                            // Type "2", like any type not matched above, does nothing.
                            return;
                        }
                    }
                };
                lpl.initBanner();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(mContext, "网络连接错误", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogUtils.i("errorcode:" + errorCode + ",errorMsg:" + errorMsg);
            }
        });
    }

    /**
     * Opens DialogActivity as a login prompt; msg, title, agree and refuse carry its texts, and
     * CODE_SHOW_DIALOG_TYPE is passed as 1.
     */
    public void loginNow(){
        Intent intent = new Intent(this.mContext, DialogActivity.class);
        intent.putExtra("msg", "马上登录开启极速找房之旅");
        intent.putExtra("title","您还没有登陆");
        intent.putExtra("agree", "立即登陆");
        intent.putExtra("refuse", "取消");
        intent.putExtra("CODE_SHOW_DIALOG_TYPE", 1);
        this.mContext.startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resets to the first page and empties the rows before the request, so the success
        // callback takes its first-page branch and replaces the list.
        page = 1;
        mListStr.clear();
        GetLandlorHouseData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page already points at the next page after a successful load
        GetLandlorHouseData();
    }

    @Override
    public void SaveHouseListener(String house_id, String state) {
        Log.d("zy", "msg");
    }

    @Override
    public void SaveHouseStatus(int position, String data) {
        // position indexes mListStr directly and must be within its size; the adapter is notified
        // so the new state is drawn.
        mListStr.get(position).setState(data);
        mAdapter.notifyDataSetChanged();
        Log.d("zy", data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting page here means that after the fragment resumes, paging starts again from the
        // first page.
        page = 1;
        if (lpl != null) {
            // Removes the banner's task from the application handler so it stops while the
            // fragment is paused; this is skipped if no banner has been built yet.
            LezuApplication.getHandler().removeCallbacks(lpl.getRunnableTask());
        }
        LogUtils.d("onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LogUtils.d("onDestroyView--------------------------");
    }
}
