/*
 * Builds the find-house home screen: a ListView whose header holds search entries, shortcut tiles,
 * hot-area labels, platform counters and a banner, with nearby listings as the list rows.
 * onActivityCreated runs initView first, which finds the views and attaches the header, and then
 * initData, which starts several server requests whose callbacks fill those views. Area tips,
 * order tips and nearby listings are cached on the LezuApplication singleton and reused when they
 * are present. Scrolling shows or hides a floating search bar and a side menu by comparing the
 * screen positions of header views. The banner is rebuilt on each resume, and its rotation task is
 * removed on pause. One onClick switch routes taps to the search, listing, map, payment,
 * enterprise and borrowing flows, with login checks where they are needed.
 */
package com.elrenor.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.AmapActivity;
import com.elrenor.home.activity.AppsAcitivity;
import com.elrenor.home.activity.BargainParticularsAty;
import com.elrenor.home.activity.BlankProcessAty;
import com.elrenor.home.activity.BorrowContractEntryAty;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.CompaniesEntryAty;
import com.elrenor.home.activity.CompleteInfoAty;
import com.elrenor.home.activity.DialogActivity;
import com.elrenor.home.activity.InstallmentSucAty;
import com.elrenor.home.activity.InstallmentingAty;
import com.elrenor.home.activity.LandrodInoAty;
import com.elrenor.home.activity.MyAty;
import com.elrenor.home.activity.MyOrderListActivity;
import com.elrenor.home.activity.PayHouseRentActivity;
import com.elrenor.home.activity.SearchActivity;
import com.elrenor.home.activity.StudentSpecialAty;
import com.elrenor.home.adapter.BannerViewAdapter;
import com.elrenor.home.adapter.FindSearchAdapter;
import com.elrenor.home.tool.GpsTool;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.tool.LoginStateTool;
import com.elrenor.home.tool.SwitchStatusTool;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.ClientFindData;
import com.elrenor.network.model.CreditLineData;
import com.elrenor.network.model.EasilyStatusData;
import com.elrenor.network.model.GetActivitysData;
import com.elrenor.network.model.InstalmentsInfoData;
import com.elrenor.network.model.MapSearchListData;
import com.elrenor.network.model.OrderListData;
import com.elrenor.network.rpc.GetActivitysRPCManager;
import com.elrenor.network.rpc.GetCreditLineRPCManager;
import com.elrenor.network.rpc.HouseInfoRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.InstalmentRPCManager;
import com.elrenor.network.rpc.ListModelCallback;
import com.elrenor.network.rpc.OrderListRPCManager;
import com.elrenor.network.rpc.Randommanager;
import com.elrenor.network.rpc.SearchHouseRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so most clickable views on the page and in the list header share
 * one onClick switch keyed by view id. Ids not listed there fall through to the default case and
 * do nothing.
 */
public class ClientFindFragment extends Fragment implements View.OnClickListener {

    private View findView;
    private Context context;
    private TextView mSlideHezuText, mSwitch, mChaZhao, mHeadSearch;
    private ImageView mLezuBianjie, mengceng1, mengceng2, mengceng3, dingyuemengceng_click, suiyiqianc_lick,
            baitiaomengceng_click, mFangda;
    private ListView showListView;
    private RelativeLayout mSearch, llSearch, find_subscription, find_house, find_map, findJoin, mRandom, mIsLandlord,
            rlBanner, mPayHouseRent, dingyuemengceng_rl, suiyiqianmengceng_rl, baitiaomengceng_rl,mQiyeRukou;
    private LinearLayout mSlideItem, mSlideItemZhengzu, mSlideItemHezu, mSlideItemMap, mSlideItemPayRent;
    private RelativeLayout mCard, mMengceng;
    private ViewPager mViewPager;
    private TextView mInterceptNum, mSignNum, mAddHouseNum;
    private TextView mLanjieUnit, mSignUnit, mAddUnit;
    private TextView address_lefttop, address_leftbottom, address_righttop, address_rightbottom, mKeyongMoney;
    /**
     * onScroll keeps this flag in step with mSlideItem's visibility, so the slide-in and slide-out
     * animations each run once per crossing rather than on every scroll event.
     */
    private boolean isShow = false;// false(未展开——未显示）//true（已经展开——已经显示）
    /**
     * Filled in initView in the order student, subscription, random, so entry 0 of the server's
     * order tips labels the student tile. setOrder empties this list and the detail list after
     * using them.
     */
    private List<TextView> convenientTitleList;// 便捷功能栏标题
    private List<TextView> convenientDetailList;// 便捷功能栏详情
    /**
     * Holds the four hot-area labels in the order left-top, right-top, left-bottom, right-bottom.
     * setArea maps area i to entry i and then empties the list.
     */
    private List<TextView> hotTitleList;
    private List<MapSearchListData.ListEntity> hotList;
    private FindSearchAdapter adapter;// 发现页适配器
    private float lasty;
    private ArrayList<String> mTopUrllist;
    private PopupWindow mPopupWindow;
    /**
     * Created only when no position is stored yet. It is released after the first fix, and again
     * in onPause.
     */
    private GpsTool gpsTool;
    /**
     * Set by the location callback. initRecommendList reads it right after creating GpsTool to
     * decide whether to show the location-failed text.
     */
    private boolean isSuccessedLocation;//定位成功
    /**
     * Kept so that onPause can remove this banner's rotation runnable from the application
     * handler.
     */
    private BannerViewAdapter lplClient;

    /**
     * Page size and page number passed to getOrderList; initData requests the first page of 10
     * orders.
     */
    private int num = 10;
    private int page = 1;
    private List<OrderListData> orderListData;
    /**
     * Becomes true once any loaded order is waiting for tenant payment, and nothing shown resets
     * it. Until the order list arrives it stays false, so the pay-rent tile opens the payment
     * form.
     */
    private Boolean hasPayOrder = false;

    /**
     * Plain holder of an age and a name. toString renders age 20 and name "a" as age=20||name=a.
     */
    static class TestUser {
        private int age;
        private String name;

        public TestUser() {
            super();
        }

        public TestUser(int age, String name) {
            super();
            this.age = age;
            this.name = name;
        }

        public String toString() {
            return "age=" + age + "||name=" + name;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity as the Context used for preferences, RPC managers, intents and
        // toasts. It is set here before onActivityCreated runs initView and initData.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment framework attaches the returned view. All
        // lookups in initView go through findView.
        findView = inflater.inflate(R.layout.fragment_find1, null);

        return findView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first. It finds the views and attaches the list header that the
        // callbacks started by initData write to, and setAdapter relies on the header already
        // being in place.
        initView();
        initData();
    }

    /**
     * Binds every page view and the separately inflated header view, registers this fragment as
     * their click listener, and adds the header to showListView. All of this happens before
     * initData sets any adapter on the list.
     */
    private void initView() {

        // 找房页头部个人满足点
        mengceng1 = (ImageView) findView.findViewById(R.id.dingyuemengceng);
        dingyuemengceng_rl = (RelativeLayout) findView.findViewById(R.id.dingyuemengceng_rl);
        suiyiqianmengceng_rl = (RelativeLayout) findView.findViewById(R.id.suiyiqianmengceng_rl);
        baitiaomengceng_rl = (RelativeLayout) findView.findViewById(R.id.baitiaomengceng_rl);

        mengceng2 = (ImageView) findView.findViewById(R.id.suiyiqianmengceng);
        mengceng3 = (ImageView) findView.findViewById(R.id.baitiaomengceng);
        suiyiqianc_lick = (ImageView) findView.findViewById(R.id.suiyiqianc_lick);
        baitiaomengceng_click = (ImageView) findView.findViewById(R.id.baitiaomengceng_click);
        dingyuemengceng_click = (ImageView) findView.findViewById(R.id.dingyuemengceng_click);
        // These overlay containers also route taps to onClick, where no case matches their ids, so
        // a tap on them is consumed without any action.
        dingyuemengceng_rl.setOnClickListener(this);
        suiyiqianmengceng_rl.setOnClickListener(this);
        baitiaomengceng_rl.setOnClickListener(this);
        // The first-run overlay guide is prepared only while the landlord screen is not the one
        // being displayed.
        if (!LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
            // 判断是否点击过该按钮
            initMengceng();
        }
        // search_box belongs to the page layout, not the header. onScroll shows it as a floating
        // search bar once the header's own search row has scrolled away.
        mSearch = (RelativeLayout) findView.findViewById(R.id.search_box);
        mSearch.setOnClickListener(this);

        showListView = (ListView) findView.findViewById(R.id.lv_find_showlist);

        // Side menu of four shortcuts that onScroll slides in when the header image leaves the
        // top. Each item shares an onClick case with the matching header tile.
        mSlideItem = (LinearLayout) findView.findViewById(R.id.ll_right_item);
        mSlideItemZhengzu = (LinearLayout) findView.findViewById(R.id.rl_slide_zhengzu_item);
        mSlideItemHezu = (LinearLayout) findView.findViewById(R.id.rl_slide_hezu_item);
        mSlideItemMap = (LinearLayout) findView.findViewById(R.id.rl_slide_map_item);
        mSlideItemPayRent = (LinearLayout) findView.findViewById(R.id.rl_slide_pay_rent_item);
        mSlideItemZhengzu.setOnClickListener(this);
        mSlideItemHezu.setOnClickListener(this);
        mSlideItemMap.setOnClickListener(this);
        mSlideItemPayRent.setOnClickListener(this);

        mSlideHezuText = (TextView) findView.findViewById(R.id.text_slide_hezu_gongyu);
        mSlideHezuText.setText("合租&公寓");
        // Header layout inflated apart from the page. Every view looked up below, down to the
        // credit label, lives inside it, and it becomes the ListView's first row.
        View headView = View.inflate(context, R.layout.fragment_find_head, null);
        mViewPager = (ViewPager) headView.findViewById(R.id.find_home_pager);
        rlBanner = (RelativeLayout) headView.findViewById(R.id.rl_find_banner);
        mSwitch = (TextView) headView.findViewById(R.id.tv_head_switch);
        mSwitch.setOnClickListener(this);
        mHeadSearch = (TextView) headView.findViewById(R.id.fragment_head_edit);
        mChaZhao = (TextView) headView.findViewById(R.id.chazhaobeijing);
        mFangda = (ImageView) headView.findViewById(R.id.fangdajings);
        mMengceng = (RelativeLayout) headView.findViewById(R.id.mengceng);
        // The header's background, edit text, magnifier and search row, plus the page's
        // search_box, all open SearchActivity through the same onClick case.
        mChaZhao.setOnClickListener(this);
        mHeadSearch.setOnClickListener(this);
        mFangda.setOnClickListener(this);
        mHeadSearch.setOnClickListener(this);
        llSearch = (RelativeLayout) headView.findViewById(R.id.ll_head_search);
        llSearch.setOnClickListener(this);

        // 便捷功能布局
        find_house = (RelativeLayout) headView.findViewById(R.id.find_zan);
        // Shortcut tiles. Each shares an onClick case with its side-menu twin, so both open the
        // same screen.
        find_house.setOnClickListener(this);

        find_map = (RelativeLayout) headView.findViewById(R.id.find_map);
        find_map.setOnClickListener(this);
        find_subscription = (RelativeLayout) headView.findViewById(R.id.find_subscription);
        find_subscription.setOnClickListener(this);
        findJoin = (RelativeLayout) headView.findViewById(R.id.find_join);
        findJoin.setOnClickListener(this);

        TextView mhezu = (TextView) headView.findViewById(R.id.text_hezu_gongyu);
        mhezu.setText("合租&公寓");
        mLezuBianjie = (ImageView) headView.findViewById(R.id.image_lezu_bianjie);
        mCard = (RelativeLayout) headView.findViewById(R.id.ll_head_card);
        mCard.setOnClickListener(this);
        mRandom = (RelativeLayout) headView.findViewById(R.id.ll_head_random);
        mRandom.setOnClickListener(this);
        mPayHouseRent = (RelativeLayout) headView.findViewById(R.id.rl_pay_house_rent);
        mPayHouseRent.setOnClickListener(this);
        mQiyeRukou = (RelativeLayout) headView.findViewById(R.id.rl_qiye_rukou);
        mQiyeRukou.setOnClickListener(this);
        mIsLandlord = (RelativeLayout) headView.findViewById(R.id.rl_is_landlord);
        mIsLandlord.setOnClickListener(this);
        mInterceptNum = (TextView) headView.findViewById(R.id.text_lanjie_zhishu);
        mSignNum = (TextView) headView.findViewById(R.id.text_sign_zhishu);
        mAddHouseNum = (TextView) headView.findViewById(R.id.text_add_zhishu);
        mLanjieUnit = (TextView) headView.findViewById(R.id.lanjie_unit);
        mSignUnit = (TextView) headView.findViewById(R.id.sign_unit);
        mAddUnit = (TextView) headView.findViewById(R.id.add_unit);
        TextView tvOneTitle = (TextView) headView.findViewById(R.id.tv_subscrip_title);

        TextView tvTwoTitle = (TextView) headView.findViewById(R.id.tv_random_title);

        TextView tvThreeTitle = (TextView) headView.findViewById(R.id.tv_student_title);

        convenientTitleList = new ArrayList<TextView>();
        convenientTitleList.add(tvThreeTitle);
        convenientTitleList.add(tvOneTitle);
        convenientTitleList.add(tvTwoTitle);

        TextView tvOneDetail = (TextView) headView.findViewById(R.id.tv_subscrip_detail);

        TextView tvTwoDetail = (TextView) headView.findViewById(R.id.tv_random_detail);

        TextView tvThreeDetail = (TextView) headView.findViewById(R.id.tv_student_detail);

        convenientDetailList = new ArrayList<TextView>();
        convenientDetailList.add(tvThreeDetail);
        convenientDetailList.add(tvOneDetail);
        convenientDetailList.add(tvTwoDetail);

        // 热门区域
        address_lefttop = (TextView) headView.findViewById(R.id.find_address_left_top);
        address_leftbottom = (TextView) headView.findViewById(R.id.find_address_left_bottom);

        address_rightbottom = (TextView) headView.findViewById(R.id.find_address_right_bottom);

        address_righttop = (TextView) headView.findViewById(R.id.find_address_right_top);

        mKeyongMoney = (TextView) headView.findViewById(R.id.keyong);

        hotTitleList = new ArrayList<TextView>();
        hotTitleList.add(address_lefttop);
        hotTitleList.add(address_righttop);
        hotTitleList.add(address_leftbottom);
        hotTitleList.add(address_rightbottom);

        // Added before any setAdapter call, because ListView before API 19 accepts header views
        // only while no adapter is set.
        showListView.addHeaderView(headView);
        setListViewListener();

    }

    /** 个人页面乐租满足点 */
    private void initMengceng() {

        // A stored value of 0, which is also the default when the key is absent, shows the first
        // guide overlay and stores 1. The guide therefore appears only once, until this preference
        // is cleared.
        SharedPreferences preferences = context.getSharedPreferences("name", Context.MODE_PRIVATE);
        int number = preferences.getInt("clientmengceng", 0);
        if (number == 0) {
            dingyuemengceng_rl.setVisibility(View.VISIBLE);
            mengceng1.setVisibility(View.VISIBLE);
            // 更改判断参数
            SharedPreferences.Editor editor1 = preferences.edit();
            editor1.putInt("clientmengceng", 1);
            editor1.commit();
        }

        // Tapping the first overlay's button hides it and reveals the second. These step listeners
        // are set whether or not the guide was shown this time.
        dingyuemengceng_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dingyuemengceng_rl.setVisibility(View.GONE);
                suiyiqianmengceng_rl.setVisibility(View.VISIBLE);
            }
        });

        suiyiqianc_lick.setOnClickListener(this);
        // Replaces the listener set on the line above, so this fragment's onClick never handles
        // this view. This listener advances from the second overlay to the third.
        suiyiqianc_lick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suiyiqianmengceng_rl.setVisibility(View.GONE);
                baitiaomengceng_rl.setVisibility(View.VISIBLE);
            }
        });

        // Last step of the chain: it hides the third container and its image, which ends the
        // guide.
        baitiaomengceng_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baitiaomengceng_rl.setVisibility(View.GONE);
                mengceng3.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Registers a scroll listener that drives both the floating search bar and the side menu from
     * the on-screen positions of header views.
     */
    private void setListViewListener() {
        // 监听listview滚动位置
        showListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Screen y of the header search row minus a 66-pixel offset. While this stays
                // positive and the header is still the first visible row, the floating bar is
                // hidden. Example: a row at y=200 gives 134, so the bar is hidden; a row at y=50
                // gives -16, so the bar shows.
                int[] location1 = new int[2];
                llSearch.getLocationOnScreen(location1);
                int top2 = location1[1] - 66;
                LogUtils.d("***********top2:"+top2);
                if (top2 > 0 && firstVisibleItem < 1) {// 面板图或者热门图
                    mSearch.setVisibility(View.GONE);

                } else {
                    mSearch.setVisibility(View.VISIBLE);

                }

                int[] location = new int[2];
                // The same offset is applied to the header image. Reaching 0 or less slides the
                // menu in, and rising above 0 slides it out; isShow makes each change happen once.
                // Example: an image at y=60 gives -6, so a hidden menu appears.
                mLezuBianjie.getLocationOnScreen(location);
                int top = location[1] - 66;
                if (top <= 0 && !isShow) {
                    mSlideItem.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_from_right);
                    mSlideItem.startAnimation(animation);
                    isShow = true;
                } else if (top > 0 && isShow) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_to_right);
                    mSlideItem.startAnimation(animation);
                    mSlideItem.setVisibility(View.GONE);
                    isShow = false;
                }
            }
        });
    }

    /**
     * Starts four independent loads: nearby listings; areas and order tips together with the
     * credit line; platform counters; and the first page of orders. None of them waits for
     * another, so their callbacks may arrive in any order.
     */
    private void initData() {
        initRecommendList();
        initIndexContent();
        IndexContent();
        getOrderList(num, page);
    }

    /**
     * 填充首页内容信息
     */
    private void initIndexContent() {
        // Areas and order tips come from the application cache only when both lists are present.
        // The credit line is requested every time, whatever the cache holds.
        List<ClientFindData.AreaEntity> findlist = LezuApplication.getInstance().getFindlist();
        List<ClientFindData.OrderEntity> findOrderList = LezuApplication.getInstance().getFindOrderList();
        // The server is called only when either cached list is missing; otherwise the cached areas
        // and order tips are reused.
        if (findlist== null|| findOrderList==null) {
            new HouseInfoRPCManager(context).getIndexContent(new SingleModelCallback<ClientFindData>() {

                @Override
                public void onSucc(ClientFindData data) {
                    // A null body leaves the hot-area and shortcut labels as laid out and leaves
                    // the cache empty, so the next call asks the server again.
                    if (data == null) {
                        LogUtils.d("&&&&&&&&&&&&dat=null&&&&&&&&&&&");
                        return;
                    }
                    LogUtils.d("ClientFindFragment-----------initIndexContent:" + data.toString());
                    List<ClientFindData.AreaEntity> area = data.getArea();
                    // Logging reads the second area, so the response is expected to carry at least
                    // two areas.
                    Log.d("kkkk", "热门区域 = " + area.get(1).toString());
                    setArea(area);
                    setOrder(data.getOrder());
                    // The lists are cached only after setArea and setOrder have run, so later
                    // calls take the else branch below with these same lists.
                    LezuApplication.getInstance().setFindlist(data.getArea());//找房主界面热门小区信息
                    LezuApplication.getInstance().setFindOrderList(data.getOrder());
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    LogUtils.i("initIndexContent：--errorcode:" + errorCode + ",errorMsg:" + errorMsg);
                }

                @Override
                public void onNetError(Throwable e) {
                    Toast.makeText(context, "网络连接错误", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            setArea(findlist);
            setOrder(findOrderList);
        }


        // Called with two null arguments. The amount label stays hidden on error, on network
        // failure, on null data, or when the line is 0 or -1.
        new GetCreditLineRPCManager(context).getCreditLine(null, null,
                new SingleModelCallback<CreditLineData>() {

                    @Override
                    public void onSucc(CreditLineData data) {
                        if (data != null) {
                            com.esotericsoftware.minlog.Log.debug("data", "返回的金额 = " + data.getCredit_line());
                        }
                        // Example: a credit line of 5000 makes the label visible with the text
                        // 可用金额：5000.
                        if (data != null && data.getCredit_line() != 0 && data.getCredit_line() != -1) {//显示用户可用金额
                            mKeyongMoney.setVisibility(View.VISIBLE);

                            mKeyongMoney.setText("可用金额：" + data.getCredit_line());

                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onNetError(Throwable e) {


                    }
                });
    }


    /**
     * Labels hot-area view i with area i's title and makes a tap open MyAty with the area's search
     * text, county id and district id in a bundle named bundle4. area must hold no more entries
     * than the four labels. The labels are assigned once for each list that initView builds.
     */
    public void setArea(List<ClientFindData.AreaEntity> area) {


        for (int i = 0; i < area.size(); i++) {
            // Declared final so each anonymous listener captures its own area, not the loop's last
            // one.
            final ClientFindData.AreaEntity bean = area.get(i);
            hotTitleList.get(i).setText(bean.getTitle());
            hotTitleList.get(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyAty.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("data", bean.getSearch());
                    bundle4.putString("county", bean.getCounty_id());
                    bundle4.putString("district", bean.getDistrict_id());
                    intent.putExtra("bundle4", bundle4);
                    startActivity(intent);

                }
            });

        }
        hotTitleList.clear();
    }

    /**
     * Fewer than three order tips hides the pay-rent tile. Tip i fills title i and detail i in the
     * student, subscription, random order, so at most three tips fit. Both lists are emptied
     * afterwards, as in setArea.
     */
    public void setOrder(List<ClientFindData.OrderEntity> order) {
        if (order.size()<3) {
            mPayHouseRent.setVisibility(View.GONE);
        }
        for (int i = 0; i < order.size(); i++) {
            final ClientFindData.OrderEntity orderEntity = order.get(i);
            convenientTitleList.get(i).setText(orderEntity.getTitle_1());
            convenientDetailList.get(i).setText(orderEntity.getTitle_2());


        }
        convenientDetailList.clear();
        convenientTitleList.clear();

    }

    /**
     * 初始化推荐房源列表
     */
    private void initRecommendList() {
        // Resolves nearby listings in one of three ways: the application's cached list, a search
        // from the stored position, or a fresh location fix followed by a search. Every path ends
        // in setAdapter, with a status text that depends on the outcome.
        Log.e("--client--", "定位之前1");
        if (LezuApplication.getInstance().getFindSearchList() == null) {

            // A stored position of exactly 0,0 is treated as no position yet; any other stored
            // value skips locating, and the list is then loaded from that stored position.
            if (LezuApplication.getInstance().getLatitude() == 0 && LezuApplication.getInstance().getLongitude() == 0) {//定位为空才去请求地图
                // Overrides getLocationPoint so that a fix stores the position, stops locating and
                // searches near it.
                gpsTool = new GpsTool(context, true) {//定位处理

                    @Override
                    public void getLocationPoint(double mLatitude, double mLongitude) {
                        isSuccessedLocation = true;//定位成功
                        Log.e("--client--", "定位成功！");
                        LogUtils.d("开启定位,mlatitude:" + mLatitude + ",mlongtitude:" + mLongitude);
                        //定位成功更新经纬度信息
                        LezuApplication.getInstance().setLatitude(mLatitude);
                        LezuApplication.getInstance().setLongitude(mLongitude);

                        // Locating stops after the first fix, so later fixes do not repeat the
                        // search.
                        if(gpsTool!=null){//关闭定位
                            gpsTool.destroyLocation();
                        }

                        // Searches with type "3" at the fixed coordinates. A non-null result is
                        // also cached on the application, so the next initRecommendList skips both
                        // locating and searching.
                        new SearchHouseRPCManager(context).getSearchHouseList("3", mLatitude,
                                mLongitude, new SingleModelCallback<MapSearchListData>() {

                                    @Override
                                    public void onSucc(MapSearchListData data) {
                                        if (data != null) {
                                            LogUtils.d("ClientFindFragment---------------getSearchHouseList:----------"
                                                    + data.getList());
                                            hotList = data.getList();
                                            LezuApplication.getInstance().setFindSearchList(hotList);
                                        }
                                        // Runs even when data is null. hotList then keeps its
                                        // previous value, which is null on the first load, and the
                                        // no-houses-nearby text is set.
                                        setAdapter(hotList, adapter, "附近暂无房源");

                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        Log.e("clientFindFragment", "initRecommendList" + "：--errorcode:" + errorCode
                                                + ",errorMsg:" + errorMsg);
                                        Toast.makeText(context,
                                                "initRecommendList" + "：--errorcode:" + errorCode + ",errorMsg:"
                                                        + errorMsg, Toast.LENGTH_SHORT).show();
                                        // An error passes a null list, so the adapter carries the
                                        // data-error text.
                                        setAdapter(null, adapter, "数据错误");
                                    }

                                    @Override
                                    public void onNetError(Throwable e) {
                                        Toast.makeText(context, "网络连接错误", Toast.LENGTH_SHORT).show();
                                        setAdapter(null, adapter, "网络连接失败");
                                    }
                                });
                    }

                };
                // Checked right after GpsTool is built. Unless getLocationPoint has already set
                // the flag, the list first shows the location-failed text, and a later fix
                // replaces the adapter with the search result.
                if (!isSuccessedLocation) {
                    Log.e("--client--", "定位失败！");
                    setAdapter(null, adapter, "定位失败，请检查网络");
                }
            } else {
                // A stored position skips locating and runs the same search and caching as after a
                // fix. Here a server error shows no toast.
                new SearchHouseRPCManager(context).getSearchHouseList("3", LezuApplication.getInstance().getLatitude(),
                        LezuApplication.getInstance().getLongitude(), new SingleModelCallback<MapSearchListData>() {

                            @Override
                            public void onSucc(MapSearchListData data) {
                                if (data != null) {
                                    hotList = data.getList();
                                    LezuApplication.getInstance().setFindSearchList(hotList);
                                }
                                setAdapter(hotList, adapter, "附近暂无房源");
                            }

                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                setAdapter(null, adapter, "数据错误");
                            }

                            @Override
                            public void onNetError(Throwable e) {
                                Toast.makeText(context, "网络连接错误", Toast.LENGTH_SHORT).show();
                                setAdapter(null, adapter, "网络连接失败");
                            }
                        });
            }
        } else {
            // Cached listings are shown directly, with the no-houses-nearby text as the status.
            setAdapter(LezuApplication.getInstance().getFindSearchList(), adapter, "附近暂无房源");
        }
    }


    /**
     * 设置适配器
     */
    public void setAdapter(List<MapSearchListData.ListEntity> hotList, FindSearchAdapter adapter, String text) {
        // Wraps the list in a new FindSearchAdapter when the adapter argument is null, gives it
        // the status text, and sets it on showListView, replacing any earlier adapter. Callers
        // pass a status such as no houses nearby, data error or network failure.
        Log.e("--client--", "切换++hotList:" + hotList + "++text:" + text);
        if (adapter == null) {
            adapter = new FindSearchAdapter(hotList, context);
        }
        adapter.setText(text);
        showListView.setAdapter(adapter);
    }

    /**
     * 配置轮播图广告
     */
    private void initBannerData() {
        // Requests activity list type "2", keeps the non-null image URLs in order, and builds a
        // BannerViewAdapter over mViewPager and rlBanner. This runs on every onResume, so each
        // resume builds a new adapter and replaces lplClient.
        new GetActivitysRPCManager(context).getActivitysList("2", new ListModelCallback<GetActivitysData>() {

            @Override
            public void onSuccWithListResult(final List<GetActivitysData> data) {
                LogUtils.d("ClientFindFragment---------------GetActivitysData:" + data.size() + "个----------" + data);
                Log.d("data", data.toString());
                mTopUrllist = new ArrayList<String>();
                for (GetActivitysData array : data) {
                    if (array.getImg_url() != null) {
                        mTopUrllist.add(array.getImg_url());
                    }
                }

                lplClient = new BannerViewAdapter(mTopUrllist, context, mViewPager, rlBanner, true) {

                    @Override
                    public void CreateInnerView() {

                    }

                    @Override
                    public void setPicOnclick(int i, int length) {
                        // The banner index i is reduced modulo the URL count, and the result
                        // indexes data. Example: i=7 with 3 URLs gives position 1.
                        int position = i % mTopUrllist.size();
                        GetActivitysData bean = data.get(position);
                        // Act type "1" opens AppsAcitivity with the url and, when options exist,
                        // four option fields with null replaced by an empty string. Type "3" opens
                        // StudentSpecialAty after a login check. Type "2" and any other type do
                        // nothing.
                        if ("1".equals(bean.getAct_type())) {
                            Intent intent = new Intent(context, AppsAcitivity.class);
                            intent.putExtra("url", bean.getUrl());
                            if (bean.getOptions() != null) {
                                intent.putExtra("actid", (bean.getOptions().getAct_id() == null ? "" : bean
                                        .getOptions().getAct_id()));
                                intent.putExtra("activity_content",
                                        (bean.getOptions().getActivity_content() == null ? "" : bean.getOptions()
                                                .getActivity_content()));
                                intent.putExtra("activity_img", (bean.getOptions().getActivity_img() == null ? "" : bean
                                        .getOptions().getActivity_img()));
                                intent.putExtra("activity_title",
                                        (bean.getOptions().getActivity_title() == null ? "" : bean.getOptions()
                                                .getActivity_title()));
                            }

                            context.startActivity(intent);
                        }
                        // 优学贷活动页
                        else if ("3".equals(bean.getAct_type())) {
                            if (LoginStateTool.isLogin(context)) {
                                Intent it = new Intent(context, StudentSpecialAty.class);
                                startActivity(it);
                            } else {
                                loginNow();
                            }

                        }
                        else if ("2".equals(bean.getAct_type())) {

                        }
                    }

                };
                lplClient.initBanner();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogUtils.i("errorcode:" + errorCode + ",errorMsg:" + errorMsg);
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络连接错误", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops locating if a tool was created, and removes the banner's rotation runnable from
        // the application handler so rotation does not run while the fragment is paused. onResume
        // then builds a fresh banner.
        if (gpsTool != null) {//关闭定位
            gpsTool.destroyLocation();
        }

        if (lplClient != null) {
            LezuApplication.getHandler().removeCallbacks(lplClient.getRunnableTask());
        }
        LogUtils.d("clientFindFragment********************onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        initBannerData();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Sends a trade state for the given id. EasyDialog passes "0" for decline or cancel and "3"
     * for agree. Only a network failure is reported to the user, as a toast.
     */
    private void updateTrade(String id, String state) {
        new Randommanager(context).getRandomUpdateTrade(id, state, new ICallback<Object>() {

            @Override
            public void onSucc(Object data) {

            }

            @Override
            public void onSuccWithListResult(List data) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }

            @Override
            public void onNetError(Throwable e) {

                Toast.makeText(context, "网络连接错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getRandom() {
        // Routes by the current status record. A missing order id, status or provider opens
        // BorrowContractEntryAty. Status "1" opens BargainParticularsAty in the borrower role.
        // Status "5" looks up the instalment when the provider is "10" and opens LandrodInoAty
        // otherwise. Any other status, an error or a network failure does nothing.
        new Randommanager(context).getEasilyStatusManager(new ICallback<EasilyStatusData>() {

            @SuppressWarnings("static-access")
            @Override
            public void onSucc(EasilyStatusData data) {
                if (data == null || data.getOrder_id() == null || data.getOrder_status() == null
                        || data.getInstallment_provide() == null) {
                    Intent it = new Intent(context, BorrowContractEntryAty.class);
                    startActivity(it);
                    return;
                }
                if (data.getOrder_status().equals("1")) {
                    Intent its = new Intent(context, BargainParticularsAty.class);
                    its.putExtra("order_id", data.getOrder_id());
                    its.putExtra("installment_provide", data.getInstallment_provide());
                    its.putExtra("order_name", data.getCommunity_name());
                    its.putExtra("role", "borrow");// 借款人身份
                    startActivity(its);
                } else if (data.getOrder_status().equals("5")) {
                    if (data.getInstallment_provide().equals("10")) {
                        getInstallment(data);
                    } else {
                        Intent itss = new Intent(context, LandrodInoAty.class);
                        itss.putExtra("order_id", data.getOrder_id());
                        itss.putExtra("installment_provide", data.getInstallment_provide());
                        itss.putExtra("order_name", data.getCommunity_name());
                        startActivity(itss);
                    }

                }

            }

            @Override
            public void onSuccWithListResult(List<EasilyStatusData> data) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }

            @Override
            public void onNetError(Throwable e) {
            }
        });
    }

    private void getInstallment(final EasilyStatusData statusData) {
        // Fetches instalment info and passes it, together with the status record, to
        // jumpToInstalment. The record is final so the callback can read its order id and
        // provider.
        new InstalmentRPCManager(context).getInstalmentsInfoManager(new ICallback<InstalmentsInfoData>() {
            @Override
            public void onSucc(InstalmentsInfoData data) {
                jumpToInstalment(data, statusData);
                Log.e("--fenqi--", (data == null ? null : data.getBaseInfo()) + "");
            }

            @Override
            public void onSuccWithListResult(List<InstalmentsInfoData> data) {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }

            @Override
            public void onNetError(Throwable e) {
            }
        });
    }

    /**
     * Chooses the page from the instalment status: "1" or "4" opens InstallmentingAty with the
     * order id and provider; "2" opens InstallmentSucAty with the provider and the whole data
     * object; a null status opens CompleteInfoAty. Any other status, or a null first entry, does
     * nothing.
     */
    private void jumpToInstalment(InstalmentsInfoData data, EasilyStatusData detail) {
        // Only the first base-info entry is used; missing or empty data does nothing.
        if (data == null || data.getBaseInfo() == null || data.getBaseInfo().isEmpty()) {
            return;
        }
        InstalmentsInfoData.BaseInfoEntity infoEntity = data.getBaseInfo().get(0);
        if (infoEntity != null) {
            String instalmentsStatus = infoEntity.getInstalments_status();
            if (instalmentsStatus != null) {
                if (instalmentsStatus.equals("1") || instalmentsStatus.equals("4")) {
                    // 1审核中4合同异常
                    Intent intent = new Intent(context, InstallmentingAty.class);
                    intent.putExtra("order_id", detail.getOrder_id());
                    intent.putExtra("installment_provide", detail.getInstallment_provide());
                    context.startActivity(intent);
                } else if (instalmentsStatus.equals("2")) {// 审核成功
                    Intent intent = new Intent(context, InstallmentSucAty.class);
                    intent.putExtra("installment_provide", detail.getInstallment_provide());
                    // putExtra accepts this object only through its Serializable or Parcelable
                    // overload, so InstalmentsInfoData must implement one of those interfaces.
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                }
            } else {// 无状态跳转至补全信息页
                Intent itsss = new Intent(context, CompleteInfoAty.class);
                itsss.putExtra("order_id", detail.getOrder_id());
                itsss.putExtra("installment_provide", detail.getInstallment_provide());
                context.startActivity(itsss);
            }
        }
    }


    /**
     * Opens DialogActivity as a login prompt with title, message, agree and refuse labels and
     * dialog type 1. Every login-gated action in this fragment falls back to it.
     */
    public void loginNow() {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("msg", "马上登录开启极速找房之旅");
        intent.putExtra("title", "您还没有登陆");
        intent.putExtra("agree", "立即登陆");
        intent.putExtra("refuse", "取消");
        intent.putExtra("CODE_SHOW_DIALOG_TYPE", 1);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 头部搜索框
            case R.id.chazhaobeijing:
            case R.id.search_box:
            case R.id.fangdajings:
            case R.id.ll_head_search:
            case R.id.fragment_head_edit:
                Intent intentMap = new Intent(context, SearchActivity.class);
                startActivity(intentMap);
                break;
            // Whole-rent listings: MyAty receives house_type 1 in a bundle named bundle5.
            // Shared-rent listings below use house_type 2 with the same key.
            case R.id.find_zan:
            case R.id.rl_slide_zhengzu_item:
                Intent intent = new Intent(context, MyAty.class);
                Bundle bundle = new Bundle();
                bundle.putInt("house_type", 1);
                bundle.putString("typeName", "整租");
                intent.putExtra("bundle5", bundle);
                startActivity(intent);
                break;
            case R.id.find_join:
            case R.id.rl_slide_hezu_item:
                Intent intent2 = new Intent(context, MyAty.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("house_type", 2);
                bundle2.putString("typeName", "合租");
                intent2.putExtra("bundle5", bundle2);
                startActivity(intent2);
                break;
            case R.id.find_map:
            case R.id.rl_slide_map_item:
                Intent intent1 = new Intent(context, AmapActivity.class);
                context.startActivity(intent1);
                break;
            // After a login check, an order that is waiting for tenant payment opens the order
            // list instead of the payment form. hasPayOrder is set by getOrderList.
            case R.id.rl_pay_house_rent:
            case R.id.rl_slide_pay_rent_item:
                if (LoginStateTool.isLogin(context)) {
                    if (hasPayOrder) {
                        Intent orderListIntent = new Intent(context, MyOrderListActivity.class);
                        startActivity(orderListIntent);
                    } else {
                        Intent payHouseRentIntent = new Intent(context, PayHouseRentActivity.class);
                        startActivity(payHouseRentIntent);
                    }

                } else {
                    loginNow();
                }
                break;
            // Sets application code 20 before switching status with true. The header switch label
            // shares this case.
            case R.id.rl_is_landlord:
            case R.id.tv_head_switch:
                LezuApplication.getInstance().setCode(20);
                SwitchStatusTool.getInstance().switchStatus(true, context);
                break;
            case R.id.rl_qiye_rukou:
                if (LoginStateTool.isLogin(context)) {
                    //跳转企业入口界面
                    Intent ist = new Intent(context, CompaniesEntryAty.class);
                    startActivity(ist);
                } else {
                    loginNow();
                }
                break;
            case R.id.ll_head_card:
                if (LoginStateTool.isLogin(context)) {//是否登录
                    getActivity().startActivity(new Intent(getActivity(), BlankProcessAty.class));
                } else {
                    loginNow();
                }
                break;
            case R.id.ll_head_random:
                if (LoginStateTool.isLogin(context)) {
                    getRandom();
                } else {
                    loginNow();
                }
                break;
            // Login here is read from the stored login_login value, which must equal 2, instead of
            // from LoginStateTool. On success the host is cast to ClientAty, so this fragment must
            // live in that activity; code 22 is set before switching to tab 2.
            case R.id.find_subscription:
                if (DbUtils.getInstance().getVal("login_login", Integer.class) != null
                        && DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {// 已经登陆
                    LezuApplication.getInstance().setCode(22);
                    ((ClientAty) context).onSwitch(2);// 跳转预定tab
                } else {
                    loginNow();
                }
                break;
            default :
                break;

        }
    }

    /**
     * Builds a dialog titled 随意签 with the given content. Type 2 offers decline (state "0") and
     * agree (state "3"), type 1 offers only cancel (state "0"), and any other type shows nothing.
     * Each button passes the id to updateTrade.
     */
    private void EasyDialog(final String id, String content, int dialogType) {
        MyAlertDialog builder;
        switch (dialogType) {
            case 2 : // 显示不同意或者同意
                builder = new MyAlertDialog(context).builder().setTitle("随意签").setMsg(content)
                        .setNegativeButton("拒绝邀请", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateTrade(id, "0");
                            }
                        });
                builder.setPositiveButton("同意签约", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateTrade(id, "3");
                    }
                });
                builder.show();
                break;
            case 1 : // 显示取消
                builder = new MyAlertDialog(context).builder().setTitle("随意签").setMsg(content)
                        .setNegativeButton("取消签约", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateTrade(id, "0");
                            }
                        });
                builder.show();
                break;
            default :
                break;
        }

    }

    /**
     * Inserts s2 once, before the last l characters of s1. Example: "1234567" with "," and 3 gives
     * "1234,567", not a fully grouped number. "123" is returned unchanged, and an empty s1 or s2
     * gives an empty string.
     */
    private String addComma(String s1, String s2, int l) {
        String s3 = "";
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)) {
            if (s1.length() > l) {
                s3 = s1.substring(0, s1.length() - l) + s2 + s1.substring(s1.length() - l, s1.length());
            } else if (s1.length() <= l) {
                s3 = s1;
            }
        }
        return s3;
    }

    /**
     * Requests the index content again, apart from the area cache, to fill the three counters.
     * Each present counter gets addComma text and makes its unit label visible; a missing one gets
     * empty text. A null body, an error or a network failure leaves the counters unchanged.
     */
    public void IndexContent() {
        new HouseInfoRPCManager(context).getIndexContent(new SingleModelCallback<ClientFindData>() {

            @Override
            public void onSucc(ClientFindData data) {
                if (data == null) {
                    return;
                }
                if (data.getLezu_cpi() != null && data.getLezu_cpi().getAgents() != null) {
                    mInterceptNum.setText(addComma(data.getLezu_cpi().getAgents(), ",", 3));
                    mLanjieUnit.setVisibility(View.VISIBLE);
                } else {
                    mInterceptNum.setText("");
                }

                if (data.getLezu_cpi() != null && data.getLezu_cpi().getTrade_order() != null) {
                    mSignNum.setText(addComma(data.getLezu_cpi().getTrade_order(), ",", 3));
                    mSignUnit.setVisibility(View.VISIBLE);
                } else {
                    mSignNum.setText("");
                }
                if (data.getLezu_cpi() != null && data.getLezu_cpi().getHouse_add() != null) {
                    mAddHouseNum.setText(addComma(data.getLezu_cpi().getHouse_add(), ",", 3));
                    mAddUnit.setVisibility(View.VISIBLE);
                } else {
                    mAddHouseNum.setText("");
                }

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }

            @Override
            public void onNetError(Throwable e) {
            }
        });
    }

    /**
     * Loads one page of orders and sets hasPayOrder when any order's status equals 等待房客支付,
     * stopping the scan at the first match. A null page, an error or a network failure leaves the
     * flag as it was.
     */
    private void getOrderList(int num, int page) {// 获取订单列表
        new OrderListRPCManager(context).getOrderList(num, page, new ListModelCallback<OrderListData>() {

            @Override
            public void onSuccWithListResult(List<OrderListData> data) {
                if (data == null) {
                    return;
                }
                orderListData = data;
                if (orderListData != null) {
                    for (int i = 0; i < orderListData.size(); i++) {
                        if (orderListData.get(i).getStatus().equals("等待房客支付")) {
                            hasPayOrder = true;
                            break;
                        }

                    }

                }

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }

            @Override
            public void onNetError(Throwable e) {
            }
        });
    }

}
