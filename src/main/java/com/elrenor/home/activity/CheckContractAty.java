/*
 * Lists the user's contracts in a pull-to-refresh list, fetching them from the server ten at a
 * time. The first load and every pull go through getMyContracts, whose callback appends each
 * returned page to the shared contractList that the adapter displays. Pulling down resets to page
 * 1 and empties the list first; pulling up asks for the next page. The reminder layout is shown
 * before the first request and again after an error leaves the adapter empty, and each successful
 * reply hides it and shows the list.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.CheckContractAdapter;
import com.elrenor.network.model.OrderListData;
import com.elrenor.network.rpc.GetMyContractsRPCManager;
import com.elrenor.network.rpc.ListModelCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:查看合同界面
 * @File:CheckContractAty.java
 */
public class CheckContractAty extends BaseNewActivity implements
        View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    private PullToRefreshListView mptflv;
    private ListView mListView;
    private RelativeLayout btn_return;
    private CheckContractAdapter mAdapter;
    private List<OrderListData> contractList;
    private RelativeLayout mlayout;
    /**
     * Page number of the most recent request, starting at 1; moved by the pull handlers and
     * restored by onNetError.
     */
    private int page = 1;


    @Override
    public void setupView() {
    }

    @SuppressLint("InflateParams")
    @Override
    public void setContent() {
        setContentView(R.layout.activity_check_contract);
        // initView attaches mAdapter to the list view, so the list and adapter must already exist
        // when initView runs.
        contractList = new ArrayList<OrderListData>();
        mAdapter = new CheckContractAdapter(context, contractList);
    }

    @Override
    public void setModel() {
        // Views are found here, then the reminder is shown until the first page of up to 10
        // contracts comes back.
        initView();
        mlayout.setVisibility(View.VISIBLE);
        getMyContracts(page, 10);
    }

    private void initView() {
        mlayout = (RelativeLayout) findViewById(R.id.check_copy_reminder);
        mptflv = (PullToRefreshListView) findViewById(R.id.check_list_contract);
        mptflv.setOnRefreshListener(this);
        // BOTH enables pull-down refresh and pull-up loading, handled by the two
        // OnRefreshListener2 methods below.
        mptflv.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = mptflv.getRefreshableView();
        mListView.setAdapter(mAdapter);

        btn_return = (RelativeLayout) findViewById(R.id.check_btn_return);
        btn_return.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers with the application instance on each start and unregisters on destroy, before
        // the base class teardown.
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
            case R.id.check_btn_return:// 返回键监听事件
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Starting over at page 1 with an emptied list, redrawn at once, keeps the appended reply
        // from duplicating rows already shown.
        page = 1;
        contractList.clear();
        mAdapter.notifyDataSetChanged();
        getMyContracts(page, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page counter is advanced before the request and is not rolled back on a server
        // error or on "03", only on a network error. After a server error, a later pull-up
        // therefore asks for the following page.
        page++;
        getMyContracts(page, 10);

    }

    /*
     * 获取我的合同列表
     */
    private void getMyContracts(final int page, int num) {
        // The page parameter is final and shadows the field, so the callbacks see the number that
        // was requested even if the field changes meanwhile.
        new GetMyContractsRPCManager(context).getMyContracts(page, num,
                new ListModelCallback<OrderListData>() {

                    @Override
                    public void onSuccWithListResult(
                            List<OrderListData> contractsList) {
                        // Every callback ends the pull animation first, whatever the outcome.
                        if (mptflv.isRefreshing()) {
                            mptflv.onRefreshComplete();
                        }

                        mListView.setVisibility(View.VISIBLE);
                        mlayout.setVisibility(View.GONE);
                        // Results are appended, never replacing, so an empty reply still hides the
                        // reminder and leaves the existing rows as they were.
                        contractList.addAll(contractsList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String errorNo, String errorMsg) {
                        if (mptflv.isRefreshing()) {
                            mptflv.onRefreshComplete();
                        }
                        // The reminder returns only when nothing is left to show, so a failed
                        // later page keeps earlier rows visible.
                        if (mAdapter.getCount() == 0) {
                            mListView.setVisibility(View.GONE);
                            mlayout.setVisibility(View.VISIBLE);
                        }
                        // Error code "03" is treated as no more pages and shows a notice; other
                        // codes end without a message.
                        if (errorNo.equals("03")) {
                            Toast.makeText(context, "您的合同已全部加载完毕！", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    }

                    @Override
                    public void onNetError(Throwable arg0) {
                        if (mptflv.isRefreshing()) {
                            mptflv.onRefreshComplete();
                        }
                        // Undoes the pull-up increment: pulling up from page 2 sets the field to
                        // 3, and a network failure on that request sets it back to 2. A failed
                        // page 1 leaves the field unchanged.
                        if (page > 1) {
                            CheckContractAty.this.page = page - 1;
                        }
                        Toast.makeText(context, "网络出错啦", Toast.LENGTH_SHORT).show();
                    }

                });
    }

}
