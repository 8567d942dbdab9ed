/*
 * Lists the user's coupons and returns the chosen one to the calling screen. setContent inflates
 * the layout and reads the isItemClicked extra. setModel runs initView, which binds an adapter and
 * click handlers, and then getCoupon. getCoupon replaces the list and adapter when results arrive.
 * Tapping a row records that coupon's id and amount and highlights the row. The return bar hands
 * the recorded values back through setResult and finishes. The screen registers with
 * LezuApplication in onStart and is removed in onDestroy.
 */
package com.elrenor.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.GetCouponAdapter;
import com.elrenor.network.model.CouponListData;
import com.elrenor.network.rpc.GetCouponPRCManager;
import com.elrenor.network.rpc.ICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class GetUsefulCouponListAty extends BaseNewActivity {
    private View mGetCouponView;
    private ListView mListView;
    private GetCouponAdapter mAdapter;
    private RelativeLayout btn_return;
    private List<CouponListData> datas;
    private Queue<Integer> queue;
    /**
     * Id and amount of the last tapped coupon; both stay null until a row is tapped.
     */
    private String quan_id;
    private String quan_money;
    private Map<String, Object> map = new HashMap<String, Object>();


    private boolean isItemClicked = false;
    private int useNum = 1;

    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        mGetCouponView = LayoutInflater.from(context).inflate(R.layout.activity_useful_coupon_list, null);
        if (null != getIntent()) {
            // Defaults to false when the extra is absent.
            isItemClicked = getIntent().getBooleanExtra("isItemClicked", false);
        }
        setContentView(mGetCouponView);
    }

    @Override
    public boolean getIntentValue() {
        return true;
    }


    @Override
    public void setModel() {
        // initView must come first so mListView exists when the getCoupon callback sets its
        // adapter.
        initView();
        getCoupon();
    }

    private void getCoupon() {
        GetCouponPRCManager prcmanager = new GetCouponPRCManager(this);
        // Only onSuccWithListResult acts on a reply; single results, server errors and network
        // failures are ignored, leaving the list as it was.
        prcmanager.getCoupon("2", null, new ICallback<CouponListData>() {

            @Override
            public void onSucc(CouponListData data) {
            }

            @Override
            public void onSuccWithListResult(List<CouponListData> data) {
                // A new list per reply means repeated loads do not pile up. datas and the adapter
                // are replaced together, so row positions used in onItemClick index the same list
                // that is shown.
                datas = new ArrayList<CouponListData>();
                // Logged before addAll, so the output is always an empty list.
                Log.d("zy", datas.toString());
                datas.addAll(data);

                mAdapter = new GetCouponAdapter(datas,
                        context);
                mListView.setAdapter(mAdapter);


            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onNetError(Throwable e) {

            }

        });

    }

    private void initView() {

        mListView = (ListView) mGetCouponView.findViewById(R.id.get_list_coupon_view);
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // datas is still unloaded here, because getCoupon runs after initView; the callback swaps
        // in a new adapter.
        mAdapter = new GetCouponAdapter(datas, this);
        mListView.setAdapter(mAdapter);
        btn_return = (RelativeLayout) mGetCouponView.findViewById(R.id.get_list_return);
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("quan_id", quan_id);
                intent.putExtra("quan_money", quan_money);
                // Reports RESULT_OK even when nothing was tapped, in which case both extras are
                // null.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        queue = new LinkedList<>();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passing the position to the adapter and calling notifyDataSetChanged moves the
                // highlight; each tap overwrites the stored coupon, so only the last one is
                // returned.
                mAdapter.setClickPosition(position);

                quan_id = datas.get(position).getUc_id();
                quan_money = datas.get(position).getMoney();
                mAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LezuApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen calls addActivity again.
        LezuApplication.getInstance().addActivity(this);
    }

}
