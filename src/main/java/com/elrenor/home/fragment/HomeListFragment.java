/*
 * Shows house search results in a pull-to-refresh list, with a community header above the rows and
 * a footer offering subscription and assisted search. The host activity, which must be a MyAty,
 * pushes results in through the public onClick overloads. These store the results in the list and
 * info fields and start a Mythread, which packs those fields into a Message for the handler. The
 * handler then redraws the header and adapter on the handler's thread, and finally replaces list
 * with a new empty ArrayList. Pull gestures in either direction are handed back to the activity.
 * initView must have run before any onClick overload is called.
 */
package com.elrenor.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.activity.R;
import com.elrenor.home.activity.AddSubscribeAty;
import com.elrenor.home.activity.ArtificialAssistantAty;
import com.elrenor.home.activity.DialogActivity;
import com.elrenor.home.activity.MyAty;
import com.elrenor.home.activity.VillageDetailActivity;
import com.elrenor.home.adapter.HomeListAdapter;
import com.elrenor.home.tool.LoginStateTool;
import com.elrenor.home.view.BothWaySeekBar;
import com.elrenor.network.model.MyatySearchModel;
import com.elrenor.network.model.SearchHouseItem;
import com.elrenor.network.model.SearchHouseResult;
import com.elrenor.network.model.SubCommunityData;
import com.elrenor.network.model.SubRuleListData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HomeListFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener2<ListView> {
    int itemMargins = 50;
    int lineMargins = 50;
    private boolean isFinish;
    private List<TextView> mlist;
    private View mHomeListView;
    private View headView;// 头部试图

    private ScrollView mScrollView;
    private PullToRefreshListView prfslv;
    public ListView mListView;
    private List<SearchHouseItem> list;
    private HomeListAdapter adapter;
    private Context mContext;
    private TextView room_num1, room_num2, room_num3, room_num4, room_num5;
    private TextView estateName, estateAddress, estateTime;// 楼盘名称楼盘地址楼盘时间
    private LinearLayout houselistmainlayout;
    private View footerView;
    private RelativeLayout gotoSub;
    private RelativeLayout gotoFind;
    private SearchHouseResult.CommunityInfoEntity info;// 楼盘信息
    private String searchKey;
    private MyatySearchModel.Data datas;
    private TextView mtitle, commin, rent_low_num, rent_height_num, artificial_search_house;
    private BothWaySeekBar bothWaySeekBar;
    private boolean mbol = false;
    private EditText searchaddress;
    private ArrayList<String> mStylelist;
    private boolean isCommHaveValue;
    private String item_id;
    public String bedrooms;
    public String communityName;
    private int communityId;
    private List<SubCommunityData> communityList;
    private PopupWindow popupWindow;
    private ArrayList<String> mPoplist = new ArrayList<String>();
    private int style;
    private ConcurrentMap<String, Object> map = new ConcurrentHashMap<String, Object>();
    private ViewGroup container;

    private LinearLayout head_view;

    private List<SubRuleListData> subHousese;

    /**
     * Inflates with a null parent, so the container argument is not used and the view is not
     * attached here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mHomeListView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_homelist, null);
        mContext = getActivity();

        return mHomeListView;
    }

    /**
     * Views are looked up first, then listeners are wired, because initonlistener uses gotoFind
     * and gotoSub, which initView assigns.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initonlistener();
    }

    private void initData() {
        mlist = new ArrayList<>();

        setTextViewOnclick(room_num1, R.id.room_num1);
        setTextViewOnclick(room_num2, R.id.room_num2);
        setTextViewOnclick(room_num3, R.id.room_num3);
        setTextViewOnclick(room_num4, R.id.room_num4);
        setTextViewOnclick(room_num5, R.id.room_num5);
    }

    // 设置户型标签
    private void setTextViewOnclick(TextView textview, int id) {
        TextView textview1 = (TextView) mHomeListView.findViewById(id);
        textview1.setOnClickListener(listener);
        textview1.setTag(mlist == null ? 0 : mlist.size());
        mlist.add(textview1);
    }

    /**
     * The tag index drives both the highlight and the remembered style. Tapping room_num3
     * highlights index 2 and sets style to 2.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            selectState((Integer) v.getTag());
            style = (Integer) v.getTag();
        }
    };

    /**
     * 初始化组件
     */
    private void initView() {

        prfslv = (PullToRefreshListView) mHomeListView
                .findViewById(R.id.pull_refresh_list);
        mtitle = (TextView) mHomeListView.findViewById(R.id.home_top_title);
        prfslv.setMode(PullToRefreshBase.Mode.BOTH);
        prfslv.setOnRefreshListener(this);
        mListView = prfslv.getRefreshableView();
        mListView.setDividerHeight(0);
        footerView = ListView.inflate(getActivity(), R.layout.fragment_homelist_empty,
                null);
        headView = ListView.inflate(getActivity(), R.layout.item_community_info, null);
        mScrollView = (ScrollView) footerView.findViewById(R.id.homelist_scrollview);
        estateName = (TextView) headView.findViewById(R.id.community_title_name);
        estateAddress = (TextView) headView.findViewById(R.id.community_address);
        estateTime = (TextView) headView.findViewById(R.id.community_time);
        head_view = (LinearLayout) headView.findViewById(R.id.head_view);
        mScrollView.setVisibility(View.GONE);
        mListView.addFooterView(footerView);
        mListView.addHeaderView(headView);
        gotoSub = (RelativeLayout) footerView.findViewById(R.id.goto_sub);
        gotoFind = (RelativeLayout) footerView.findViewById(R.id.goto_find);
    }

    /**
     * onPageStart here and onPageEnd in onPause must carry the same page name so that Umeng pairs
     * the two calls.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeListFragment"); // 统计页面
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeListFragment");
    }

    /**
     * The host activity is cast to MyAty, so hosting this fragment anywhere else fails with a
     * ClassCastException on the first pull.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        ((MyAty) getActivity()).onPullDown(prfslv);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        ((MyAty) getActivity()).onPullUp(prfslv);
    }

    // 让按钮具有选中效果
    private void selectState(int position) {
        for (int i = 0; i < mlist.size(); i++) {
            if (position == i) {
                mlist.get(i).setTextColor(
                        getActivity().getResources().getColor(
                                R.color.text_color_red));
                mlist.get(i).setBackgroundResource(R.drawable.textview_border_red);
            } else {
                mlist.get(i).setTextColor(
                        getActivity().getResources().getColor(
                                R.color.text_gray));
                mlist.get(i).setBackgroundResource(R.drawable.textview_border_gray);
            }
        }

    }

    /**
     * Both footer buttons first check the login state and open the login dialog instead when the
     * user is not logged in.
     */
    private void initonlistener() {
        gotoFind.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!LoginStateTool.isLogin(getActivity())) {
                    loginNow();
                } else {
                    Intent findintent = new Intent(getActivity(),
                            ArtificialAssistantAty.class);
                    startActivity(findintent);
                }
            }
        });
        gotoSub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!LoginStateTool.isLogin(getActivity())) {
                    loginNow();
                } else {
                    Intent it = new Intent(getActivity(), AddSubscribeAty.class);
                    // searchKey is attached only when set. datas is always attached, even when it
                    // is null.
                    if (searchKey != null) {
                        it.putExtra("searchKey", searchKey);
                    }
                    it.putExtra("data", datas);
                    startActivity(it);
                }
            }
        });
    }

    /**
     * Opens DialogActivity with a message, a title and two button labels, plus dialog type 1, to
     * prompt the user to log in.
     */
    public void loginNow() {
        Intent intent = new Intent(getActivity(), DialogActivity.class);
        intent.putExtra("msg", "马上登录开启极速找房之旅");
        intent.putExtra("title", "您还没有登陆");
        intent.putExtra("agree", "立即登陆");
        intent.putExtra("refuse", "取消");
        intent.putExtra("CODE_SHOW_DIALOG_TYPE", 1);
        getActivity().startActivity(intent);
    }

    /**
     * Clears the results and posts with startNum 1. The handler then takes its null-list branch,
     * which shows the no-data toast and installs a fresh adapter.
     */
    public void onClick() {
        list = null;
        Mythread mythread = new Mythread(1);
        mythread.start();

    }

    // 获取要更新的数据，刷新组件
    public void onClick(List<SearchHouseItem> list, Context context, int num, SearchHouseResult.CommunityInfoEntity info,
                        String searchKey, MyatySearchModel.Data datas) {

        this.list = list;
        this.info = info;
        this.searchKey = searchKey;
        this.datas = datas;

        if (list != null) {

            mListView.setSelection(0);
            if (num > 0) {
                if (num < 15) {
                    footerView.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.VISIBLE);
                } else {
                    mScrollView.setVisibility(View.GONE);
                }

                prfslv.setVisibility(View.VISIBLE);

                mtitle.setText("共有" + num + "条搜索结果");
                Log.i("JAVA", "onClick---------num--------:" + num + "***");
            } else {
                footerView.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.VISIBLE);
                mtitle.setText(new StringBuilder().append("符合您条件的房子已经租完，看看类似的房源吧").toString());
            }
            Toast.makeText(context, "本页面为您展示了" + list.size() + "套房源", Toast.LENGTH_SHORT)
                    .show();

            prfslv.onRefreshComplete();
        } else {
            footerView.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.VISIBLE);
            mtitle.setText(new StringBuilder().append("符合您条件的房子已经租完，看看类似的房源吧").toString());

        }

        // The title is shown, fades out and is then hidden in onAnimationEnd until the next
        // search shows it again.
        Animation anim = AnimationUtils.loadAnimation(getActivity(),
                R.anim.homelist_title_fade_out);
        mtitle.setVisibility(View.VISIBLE);
        mtitle.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                mtitle.setVisibility(View.GONE);
            }
        });

        Mythread mythread = new Mythread(0);
        mythread.start();
    }

    // 筛选之后 刷新列表
    public void onClick(List<SearchHouseItem> list, Context context, boolean check) {
        // The toast shows 0 when the list is null.
        Toast.makeText(context,
                "本次为您筛选出了" + (list == null ? 0 : list.size()) + "套房源", Toast.LENGTH_LONG).show();
        prfslv.onRefreshComplete();
        // A null list, or one with fewer than 15 entries, reveals the suggestion footer. Nothing
        // here hides it again when the list is larger.
        if (list == null || list.size() < 15) {
            footerView.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.VISIBLE);
        }
        // A null or empty filter result does not replace the field. handleMessage resets list to
        // an empty ArrayList after each message, so such a result usually reaches the adapter as
        // that empty list.
        if (list != null && list.size() != 0) {
            this.list = list;
        }
        Mythread mythread = new Mythread(1);
        mythread.start();
    }

    /**
     * The fields list and info are read when run executes, not when the thread is built. Values
     * assigned between start() and run() are what gets sent.
     */
    class Mythread extends Thread {

        private int startNum;// 开始刷新的页数

        public Mythread(int startNum) {
            this.startNum = startNum;
        }

        @Override
        public void run() {
            super.run();

            // 下面是更新布局中的内容
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putInt("startNum", startNum);
            bundle.putSerializable("info", info);
            msg.setData(bundle);
            msg.obj = list;
            handler.sendMessage(msg);
        }
    }

    /**
     * The Handler is created without a Looper argument, so it binds to the thread that constructs
     * the fragment. All view updates below happen on that thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            Bundle bundle = msg.getData();
            // The field is overwritten with the posted value, so a null info hides the header.
            info = (SearchHouseResult.CommunityInfoEntity) bundle
                    .getSerializable("info");

            int startNum = bundle.getInt("startNum");
            list = (List<SearchHouseItem>) msg.obj;

            // The header is hidden first and shown again only when community info is present.
            head_view.setVisibility(View.GONE);
            if (info != null) {
                Log.e("aaaaaa", "fragment::::" + info.toString() + "&&&&" + info.getCommunity_id());
                head_view.setVisibility(View.VISIBLE);
                estateName.setText(info.getCommunity_name());
                estateAddress.setText(info.getCounty_name() + "--" + info.getDistrict_name() + " " + info.getCommunity_address());
                // A finish year of 0 shows the "no information" text instead of a year. For
                // example, 2008 is displayed as "2008年".
                if (info.getFinish_year() != 0) {
                    estateTime.setText(info.getFinish_year() + "年");
                } else {
                    estateTime.setText("暂无信息");
                }
                head_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it=new Intent(getActivity(), VillageDetailActivity.class);
                        // The community id is converted to a String before it is passed to
                        // VillageDetailActivity.
                        it.putExtra("community_id",info.getCommunity_id()+"");
                        startActivity(it);
                    }
                });
            }
            if (list != null) {
                mbol = true;
                // The adapter is created on the first non-null result. Later results go through
                // setAdapter, which gets true when startNum is 0 (a new search) and false when it
                // is 1 (the filter and clear paths).
                if (adapter == null) {
                    adapter = new HomeListAdapter(list, getActivity());
                    mListView.setAdapter(adapter);
                } else {
                    adapter.setAdapter(list, startNum < 1 ? true : false);
                }

            } else {
                Log.d("aa", "暂无数据");
                Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_LONG).show();
                // A new adapter is installed here even though the list is null.
                adapter = new HomeListAdapter(list, getActivity());
                mListView.setAdapter(adapter);
            }
            // From here on, list is an empty list rather than null. A later Mythread started
            // without new data therefore sends an empty list through the non-null branch.
            list = new ArrayList<SearchHouseItem>();
            Log.i("jia**", "-----------prfslv.onRefreshComplete();");
            // Ending the refresh here stops the pull spinner after the adapter has its data,
            // including on the no-data path.
            prfslv.onRefreshComplete();
        }
    };
}
