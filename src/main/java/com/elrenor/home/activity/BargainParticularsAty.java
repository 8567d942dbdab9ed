package com.elrenor.home.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.OrderDetailData;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.CallBackRPCManager;
import com.elrenor.network.rpc.CozeRPCManager;
import com.elrenor.network.rpc.LandBeforeChatRPCManager;
import com.elrenor.network.rpc.OrderDetailRPCManager;
import com.elrenor.network.rpc.OrderEditRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BargainParticularsAty extends BaseNewActivity {

    private String URL;
    private WebView mWebView;
    private Map<String, Object> map;
    private Map<String, Object> callMap;
    /**
     * Set in setContent and set again in initView from the same intent extra. It is used in the
     * page URL and in the screens that RegisterData opens.
     */
    private String order_id;
    private String uuid;
    private String version;
    private String clientType;
    private String currentTime;
    private String accesstoken;
    private String userId;
    private View mBargainView;
    private String role;//判断从哪个地方跳转过来的
    /**
     * When this is "10", RegisterData's success branches choose the installment screens instead of
     * the default ones.
     */
    private String installment_provide;
    private String way;
    private String orderName;
    private Boolean isClick = true;
    @Override
    public void setupView() {
    }

    @Override
    public void setContent() {
        // The inflated view is kept so that initView can look up the WebView inside it after
        // setContentView.
        mBargainView = LayoutInflater.from(context).inflate(R.layout.bargain_particulars, null);
        uuid = LezuApplication.getInstance().getChannelid();
        // The version and clientType values are fixed here and passed to the page only as query
        // parameters.
        version = "1.0";
        clientType = "3";
        currentTime = "";
        // These are the stored login token and user id, which are put straight into the page URL.
        accesstoken = DbUtils.getInstance().getVal("login_accesstoken", String.class);
        userId = DbUtils.getInstance().getVal("login_user_id", String.class);
        setContentView(mBargainView);
        if (getIntent() != null) {
            order_id = getIntent().getStringExtra("order_id");
            installment_provide = getIntent().getStringExtra("installment_provide");
            Log.d("kkkkkk", "installment_provide = " + installment_provide);
            way = getIntent().getStringExtra("way");
            orderName = getIntent().getStringExtra("order_name");
        }
        // Any order id left on the application singleton is cleared here, so this screen works
        // only with the id from its own intent.
        if (LezuApplication.getInstance().getOrder_id() != null) {

            LezuApplication.getInstance().order_id=null;
        }
        // Starts the first order-detail request. Its result reaches orderInfo asynchronously, not
        // before this method returns.
        getOrderDetail(order_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onStart: the activity is added to the application's activity list when
        // started and removed when destroyed.
        LezuApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LezuApplication.getInstance().addActivity(this);
    }

    @Override
    public void setModel() {

        // All view and WebView setup is delegated to initView.
        initView();
    }

    private void initView() {
        mWebView = (WebView) mBargainView.findViewById(R.id.web_view_bargain);
        mWebView.requestFocus();
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled for the H5 page. The app cache is capped at 1024
        // * 1024 * 8 = 8,388,608 bytes and stored under the app's cache directory.
        webSettings.setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.rental.example//app_h5").append("/house");
        // The role extra picks the page. null gives contract.html, "client" gives sign.html,
        // "landlord" gives sign2.html, "tankuang" gives sign3.html and "borrow" gives
        // sign_new.html. The null test must stay first, because the later branches call equals on
        // the extra.
        if (getIntent().getStringExtra("role") == null) {
            sb.append("/contract.html?");
        } else if (getIntent().getStringExtra("role").equals("client")) {
            sb.append("/sign.html?");
        } else if (getIntent().getStringExtra("role").equals("landlord")) {
            sb.append("/sign2.html?");
        } else if (getIntent().getStringExtra("role").equals("tankuang")) {
                sb.append("/sign3.html?");
        }else if(getIntent().getStringExtra("role").equals("borrow")){
            sb.append("/sign_new.html?");
        }

        order_id = getIntent().getStringExtra("order_id");
        // role must be stored here because RegisterData's success handler checks it for "borrow".
        role = getIntent().getStringExtra("role");

        // This is a second detail request, issued after the one in setContent. Whichever succeeds
        // last sets orderInfo.
        getOrderDetail(order_id);
        // For example, with the role "client" and order 42, the result looks like
        // ".../house/sign.html?uuid=...&version=1.0&clientType=3&...&order_id=42&openSource=nativeApp".
        String URL = sb.toString()
                + "uuid=" + uuid
                + "&version=" + version
                + "&clientType=" + clientType
                + "&currentTime=" + currentTime
                + "&userId=" + userId
                + "&accesstoken=" + accesstoken
                + "&order_id=" + order_id
                + "&openSource=nativeApp";


        mWebView.loadUrl(URL);
        map = new HashMap<>();
        //防止加载网页时调起系统浏览器
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView this code handled the link and the WebView must
                // not load it. Any link that matches no branch returns false and loads normally.
                boolean flag = false;
                String[] str = url.split("&");
                // Each link maps to an operate type. invite and goSave send "2", refuse sends "0",
                // and save and agree send "3". Only save passes check = true. agree is matched
                // with contains, so any str[0] that includes that prefix also counts.
                if (str[0].equals("lezu://redirect?h5type=invite")) {
                    RegisterData("2", order_id, false, "invite");
                    flag = true;
                } else if (str[0].equals("lezu://redirect?h5type=refuse")) {
                    RegisterData("0", order_id, false, "refuse");
                    flag = true;
                } else if (str[0].equals("lezu://redirect?h5type=save")) {
                    RegisterData("3", order_id, true, "save");
                    flag = true;
                } else if (str[0].equals("lezu://redirect?h5type=goSave")) {
                    RegisterData("2", order_id, false, "goSave");
                    flag = true;
                } else if (str[0].contains("lezu://redirect?h5type=agree")) {
                    RegisterData("3", order_id, false, "agree");
                    flag = true;
                } else if (str[0].equals("lezu://redirect?h5type=tel")) {//打电话
                    // If the landlord activity is on display, the call goes to the tenant (the
                    // slaver user id) with no house id. Otherwise it goes by house id alone. In
                    // both cases orderInfo must already be loaded.
                    if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
                        phoneCallBack(null, orderInfo.getUser_info().getSlaver().getUser_id());
                    } else {
                        phoneCallBack(orderInfo.getHouse_info().getHouse_id(), null);
                    }
                    flag = true;
                } else if (str[0].equals("lezu://redirect?h5type=chat")) {
                    // 聊天

                    if (DbUtils.getInstance().getVal("login_login", Integer.class) != null &&
                            DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {
                        if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
                            landGoToChat(orderInfo);
                        } else {
                            goToChat(orderInfo);
                        }

                    } else {
                        startActivity(new Intent(getApplicationContext(), QuickLoginAty.class));
                        finish();
                    }
                    flag = true;
                }
                return flag;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Written only by getOrderDetail's success callback, and read by the tel and chat link
     * handlers and the chat helpers.
     */
    private OrderDetailData orderInfo;


    @Override
    public boolean getIntentValue() {
        return true;
    }

    /**
     * 拔打电话
     */
    private void phoneCallBack(String house_id, String slaver_user_id) {
        // The tel branch passes exactly one of the two ids and leaves the other null. On success a
        // dialog tells the user to expect a system callback. Its button has no listener, so
        // tapping it only dismisses the dialog.
        new CallBackRPCManager(context).getCallBackList(house_id, slaver_user_id, new SingleModelCallback<CallBackData>() {
            @Override
            public void onSucc(CallBackData data) {
                Dialog builder = new AlertDialog.Builder(context)
                        .setMessage("请注意接听0100 0000 0000的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
                        .setPositiveButton("同意", null).create();
                builder.show();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 租客端聊天
     *
     * @param mData
     */
    private void goToChat(OrderDetailData mData) {
        // The house id is posted first, and the chat screen opens only after that call succeeds.
        // The chat partner is the order's master user, taken from orderInfo.
        new CozeRPCManager(context).postHouseId(mData.getHouse_info().getHouse_id(), new SingleModelCallback<NullData>() {
            @Override
            public void onSucc(NullData data) {
                Intent intent = new Intent(context, CozeActivity.class);
                UserRefInfo chatterInfo = new UserRefInfo();
                chatterInfo.setNickname(orderInfo.getUser_info().getMaster().getNickname());
                chatterInfo.setHeadImg(orderInfo.getUser_info().getMaster().getIcon());
                chatterInfo.setUserId(orderInfo.getUser_info().getMaster().getUser_id());
                intent.putExtra("chatterInfo", chatterInfo);
                startActivity(intent);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context,errorMsg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络连接失败,请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 房东端聊天
     *
     * @param mData
     */
    private void landGoToChat(OrderDetailData mData) {

        // The landlord side sends both the house id and the tenant's user id. After success it
        // opens the chat with the slaver user as partner.
        new LandBeforeChatRPCManager(context).landlordBeforeChat(mData.getHouse_info().getHouse_id(), mData.getUser_info().getSlaver().getUser_id(), new SingleModelCallback<NullData>() {
            @Override
            public void onSucc(NullData data) {
                Intent intent = new Intent(context, CozeActivity.class);
                UserRefInfo chatterInfo = new UserRefInfo();
                chatterInfo.setNickname(orderInfo.getUser_info().getSlaver().getNickname());
                chatterInfo.setHeadImg(orderInfo.getUser_info().getSlaver().getIcon());
                chatterInfo.setUserId(orderInfo.getUser_info().getSlaver().getUser_id());
                intent.putExtra("chatterInfo", chatterInfo);
                startActivity(intent);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context,errorMsg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络连接失败,请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 签约  确认合同  拒绝邀请
     *
     * @param operateType
     * @param orderId
     */
    private void RegisterData(String operateType, String orderId, Boolean check, String str) {
        // On success, str decides where to go. invite, refuse and goSave set the application code
        // to 6, open LandlordAty and finish. A save with check set and the role "borrow" opens
        // CompleteInfoAty when installment_provide is "10", and otherwise opens LandrodInoAty;
        // this screen stays open. Any other save, and every agree, goes to the third branch.
        new OrderEditRPCManager(context).orderEdit(operateType, orderId, new SingleModelCallback<NullData>() {

            @Override
            public void onSucc(NullData data) {
                if(str.equals("invite")||str.equals("refuse")||str.equals("goSave")){
                    LezuApplication.getInstance().setCode(6);
                    Intent intent = new Intent(BargainParticularsAty.this, LandlordAty.class);
                    startActivity(intent);
                    finish();
                }else if (str.equals("save")&&check&& "borrow".equals(role)){
                    //租金分期 签约
                    if(installment_provide!=null&&"10".equals(installment_provide)){
                        Intent itsss=new Intent(context,CompleteInfoAty.class);
                        itsss.putExtra("order_id",order_id);
                        itsss.putExtra("installment_provide",installment_provide);
                        startActivity(itsss);

                    }else{
                        Intent it=new Intent(BargainParticularsAty.this,LandrodInoAty.class);
                        it.putExtra("order_id",order_id);
                        it.putExtra("order_name",orderName);
                        startActivity(it);
                    }
                }else if(str.equals("save") || str.equals("agree")){
                    //点击我同意和确认合同
                    //先判断 是否是新分期
                    if("10".equals(installment_provide)){
                        Intent intent = new Intent(BargainParticularsAty.this, InstallmentingAty.class);
                        intent.putExtra("installment_provide",installment_provide);
                        intent.putExtra("order_id",order_id);
                        startActivity(intent);
                        finish();
                    }else {
                        Log.d("kkkkkk", "str RegisterConsent onSucc = " + str);
                        Intent intent = new Intent(context, PaymentPageModeAty.class);
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);
                        finish();
                    }

                }

            }

            @Override
            public void onSuccWithListResult(List<NullData> data) {
                // List results need no handling here and only fall through to the base callback.
                super.onSuccWithListResult(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(BargainParticularsAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络出错啦!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 订单详情
     *
     * @param order_id
     */
    private void getOrderDetail(String order_id) {
        Log.e("--订单详情--", order_id);
        new OrderDetailRPCManager(context).getOrderDetail(order_id, new SingleModelCallback<OrderDetailData>() {
            @Override
            public void onSucc(OrderDetailData data) {
                // A null result leaves any orderInfo from an earlier request in place, so the link
                // handlers keep the last good detail.
                if (data != null) {
                    orderInfo = data;
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // A failed detail request shows only a toast, and orderInfo stays as it was.
                Toast.makeText(BargainParticularsAty.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(BargainParticularsAty.this, "网络错误！", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
