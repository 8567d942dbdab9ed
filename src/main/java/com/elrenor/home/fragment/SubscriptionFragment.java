/*
 * Shows the user's subscription rules as tappable tags above a paged pull-to-refresh list of
 * matching houses. onActivityCreated wires the views, then requests the rules and the first page.
 * Rule results refill subHousese and rebuild the tag adapter, while house results are appended to
 * subList, which the list adapter shares. Tapping a tag asks for confirmation and deletes that
 * rule, after which the rules and the house list both reload from the first page. The num and from
 * fields carry the paging state between the pull handlers and getSubHouseLit.
 */
package com.elrenor.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.elrenor.activity.R;
import com.elrenor.home.activity.AddSubscribeAty;
import com.elrenor.home.adapter.SubscriptionAdapter;
import com.elrenor.home.adapter.TagAdapter;
import com.elrenor.home.view.FlowLayout;
import com.elrenor.home.view.TagFlowLayout;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.RecommendData;
import com.elrenor.network.model.SubRuleListData;
import com.elrenor.network.rpc.GetSubHouseListRPCManager;
import com.elrenor.network.rpc.ListModelCallback;
import com.elrenor.network.rpc.SingleModelCallback;
import com.elrenor.network.rpc.SubscribeFunctionRPCManager;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅的fragment：订阅规则以tag列表显示（点击tag可删除该订阅），
 * 订阅的房源显示在PullToRefreshExpandableListView中
 */

public class SubscriptionFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {
    private View mSubscriptionView;
    private PullToRefreshExpandableListView mPulltoRefresh;
    private SubscriptionAdapter mAdapter;
    private ExpandableListView refreshableView;
    /**
     * Backing list shared with mAdapter; it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<RecommendData> subList;
    private TagFlowLayout container;
    private RelativeLayout mySubs;
    ArrayList<String> str;
    int itemMargins = 50;
    int lineMargins = 50;
    private LinearLayout linear_reminder_ll;
    private LayoutInflater inflater;
    private RelativeLayout noDataAalert;
    private TagFlowLayout tag;
    /**
     * Rules shown as tags; the tag adapter and delete read positions from this same list.
     */
    private List<SubRuleListData> subHousese;
    private ImageView arraw;
    private TextView textView;
    private Button order_btn;
    private int num = 0;
    private int page = 0;
    /**
     * num and from are sent as the paging arguments to getSubHouseList. A pull-down and a delete
     * reset them to 0 and 7; a pull-up moves both on by 7.
     */
    private int from = 7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mSubscriptionView = inflater.inflate(R.layout.fragment_subscription, container, false);

        return mSubscriptionView;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Must exist before the rules request answers, since its success callback clears and
        // refills it.
        subHousese = new ArrayList<>();
        // First page: num 0, from 7.
        getSubHouseLit(num, from);
    }

    private void initView() {
        noDataAalert = (RelativeLayout) mSubscriptionView.findViewById(R.id.linear_reminder);
        mPulltoRefresh = (PullToRefreshExpandableListView) mSubscriptionView.findViewById(R.id.subscription_list_view);
        container = (TagFlowLayout) mSubscriptionView.findViewById(R.id.flowLayout);
        mySubs = (RelativeLayout) mSubscriptionView.findViewById(R.id.my_subs);
        arraw = (ImageView) mSubscriptionView.findViewById(R.id.right_arraw);
        refreshableView = mPulltoRefresh.getRefreshableView();
        refreshableView.setGroupIndicator(null);
        // BOTH enables the pull-down callback, which reloads, and the pull-up callback, which
        // fetches the next page.
        mPulltoRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mPulltoRefresh.setOnRefreshListener(this);
        subList = new ArrayList<RecommendData>();
        mAdapter = new SubscriptionAdapter(getActivity(), subList);
        getSubHouseseList();
        refreshableView.setAdapter(mAdapter);
        order_btn = (Button) mSubscriptionView.findViewById(R.id.order_btn);
        order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(getActivity(), AddSubscribeAty.class);
                intent2.putExtra("show_type", "normal");
                startActivity(intent2);
            }
        });

        mySubs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle of the header also refetches the rules, so the tags are current when
                // opened.
                getSubHouseseList();
                // The arrow turns from 0 to 90 degrees over 500 ms when the tags open and back
                // when they close.
                if (container.getVisibility() == View.VISIBLE) {
                    container.setVisibility(View.GONE);
                    rotate2(arraw);
                } else {
                    container.setVisibility(View.VISIBLE);
                    rotate1(arraw);
                }
            }
        });
    }

    private void rotate1(View view) {
        ObjectAnimator.ofFloat(view, "rotation", 0F, 90F).setDuration(500).start();
    }

    private void rotate2(View view) {
        ObjectAnimator.ofFloat(view, "rotation", 90F, 0F).setDuration(500).start();
    }

    private void showTag() {
        if (getActivity() != null) {
            // If getActivity is null, inflater is taken from the context of the tag container.
            inflater = LayoutInflater.from(getActivity());
        } else {
            inflater = LayoutInflater.from(container.getContext());
        }
        // A new adapter is set each time the rules arrive, so every tag view is rebuilt.
        container.setAdapter(new TagAdapter<SubRuleListData>(subHousese) {

            @Override
            public SubRuleListData getItem(int position) {
                return subHousese.get(position);
            }

            @Override
            public View getView(FlowLayout parent, final int position, SubRuleListData subRuleListData) {

                View view = inflater.inflate(R.layout.item_add_subscribs, container, false);
                TextView communityName = (TextView) view.findViewById(R.id.community_name);
                TextView communityPrice = (TextView) view.findViewById(R.id.community_price);
                TextView communityArea = (TextView) view.findViewById(R.id.community_area);

                // The greedy pattern removes everything from the first "(" to the last ")", so
                // "Park View(North)" shows as "Park View".
                communityName.setText(subHousese.get(position).getItem_name().replaceAll("\\(.*\\)", ""));
                // For money 1500 and upmoney 3000 this reads "1500~3000元".
                communityPrice.setText(subHousese.get(position).getMoney() + "~" + subHousese.get(position).getUpmoney() + "元");
                String bedRoomStr = subHousese.get(position).getBed_room_str();
                // A bed-room string such as "1,3" becomes "1~3居".
                communityArea.setText(bedRoomStr.replace(",", "~") + "居");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // delete looks up the rule by this position, and looks it up again when
                        // the dialog is confirmed.
                        delete(position);
                    }
                });
                return view;
            }
        });
    }

    private void delete(final int i) {
        Log.e("--dialog--",i+"");
        String name = subHousese.get(i).getItem_name();
        MyAlertDialog dialog1 = new MyAlertDialog(getActivity()).builder().setTitle("乐租提示")
                .setMsg("确定要删除订阅" + name)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel sends no request; this listener does nothing itself.
                        return;
                    }
                });
        dialog1.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), subHousese.get(i).getItem_name(), Toast.LENGTH_SHORT).show();
                // Deletes by rule id, not by position; the reload happens in delSubRule's success
                // callback.
                delSubRule(subHousese.get(i).getRule_id());
            }
        });
        dialog1.show();
    }

    private void getSubHouseseList() {
        new SubscribeFunctionRPCManager(getActivity()).getSubRoleList(new ListModelCallback<SubRuleListData>() {

            @Override
            public void onSuccWithListResult(List<SubRuleListData> data) {
                // Clearing before adding makes each response replace the tags instead of appending
                // to them.
                subHousese.clear();
                // Old tag views are removed before showTag sets a new adapter.
                if (container.getChildCount() != 0) {
                    container.removeAllViews();
                }
                subHousese.addAll(data);
                showTag();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(getActivity(), "网络出错啦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void delSubRule(final int rule_id) {
        new SubscribeFunctionRPCManager(getActivity()).delSubRole(rule_id, new SingleModelCallback<NullData>() {
            @Override
            public void onSucc(NullData data) {
                Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
                // After a delete the rules are refetched and the house list restarts at num 0,
                // from 7, so no page loaded under the old rules remains.
                getSubHouseseList();
                num = 0;
                from = 7;
                // Cleared without notifying; the adapter sees the change when the new page's
                // success callback calls notifyDataSetChanged.
                subList.clear();
                getSubHouseLit(num, from);

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(getActivity(), "网络出错啦！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ExpandableListView> refreshView) {
        num = 0;
        from = 7;
        // Clearing and notifying before the request empties the list at once instead of waiting
        // for the reply.
        subList.clear();
        mAdapter.notifyDataSetChanged();
        getSubHouseLit(num, from);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ExpandableListView> refreshView) {
        // Pull-up asks for the next seven days after those shown, and the answer is appended.
        num = from;
        // Starting from 0 and 7, the first pull-up requests (7, 14) and the next (14, 21).
        from = from + 7;
        getSubHouseLit(num, from);
    }

    private void getSubHouseLit(int num, int from) {
        new GetSubHouseListRPCManager(getActivity()).getSubHouseList(num, from, new ListModelCallback<RecommendData>() {
            @Override
            public void onSuccWithListResult(List<RecommendData> data) {
                // Ends the pull spinner only if a pull started this request; the first load from
                // onActivityCreated has none.
                if (mPulltoRefresh.isRefreshing()) {
                    mPulltoRefresh.onRefreshComplete();
                }
                // Appends, so callers that want a fresh list must clear subList first, as
                // pull-down and delete do.
                subList.addAll(data);
                mAdapter.notifyDataSetChanged();
                // Tests the whole list, not this page: an empty later page keeps the loaded items
                // visible.
                if (subList.size() == 0) {
                    mPulltoRefresh.setVisibility(View.GONE);
                    noDataAalert.setVisibility(View.VISIBLE);
                } else {
                    mPulltoRefresh.setVisibility(View.VISIBLE);
                    noDataAalert.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // An error ends the spinner and swaps the list for the no-data view.
                mPulltoRefresh.onRefreshComplete();
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                mPulltoRefresh.setVisibility(View.GONE);
                noDataAalert.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetError(Throwable e) {
                // A detached fragment has no activity for the Toast, so the response is dropped.
                if (getActivity() == null) {
                    return;
                } else {
                    // Unlike onError, a network failure leaves the list and the no-data view as
                    // they were.
                    if (mPulltoRefresh != null && mPulltoRefresh.isRefreshing()) {
                        mPulltoRefresh.onRefreshComplete();
                    }
                    Toast.makeText(getActivity(), "网络出错啦", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
