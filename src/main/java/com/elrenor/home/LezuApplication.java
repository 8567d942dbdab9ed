/*
 * Process-wide shared state for the app. It holds the logged-in user's details, the current order,
 * house and chat ids, search result lists, and a code/subOpCode pair that other classes set and
 * read. onCreate first sets the static handles (handler, mAppContext, application) and installs a
 * crash handler that relaunches ClientAty. It then starts the image libraries and YunBa, and
 * returns early in any process other than the main one. Only the main process initialises the chat
 * SDK, the notification builder, the chat event listener and DbUtils. A list of registered
 * activities is kept so that popOperactions and cleanActivity can finish them together.
 */
package com.elrenor.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Pair;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.exceptions.EaseMobException;
import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.DialogActivity;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.LandlordAty;
import com.elrenor.home.tool.DentityTool;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.util.EasyApplyUtils;
import com.elrenor.home.vo.GetBook;
import com.elrenor.network.model.ChatAllHistoryUserData;
import com.elrenor.network.model.ClientFindData;
import com.elrenor.network.model.MapSearchListData;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.yunba.android.manager.YunBaManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class LezuApplication extends MultiDexApplication {
    public static final int CODE_INVALID = -1;
    public static final int CODE_MULTI_KANFANG = 1;
    public static final int CODE_AGREE_KANFANG = 2;
    public static final int CODE_SINGEDLIST = 6;
    public static final int CODE_SINGLE_KANFANG = 7;
    public static final int CODE_SINGEDDETAIL = 11;
    public static final int CODE_JUMP_TO_INDEX = 20;
    public static final int CODE_JUMP_TO_CLIENT_SINGEDLIST = 21;
    public static final int CODE_JUMP_TO_CLIENT_SUBSCRIBELIST = 22;
    public static final int CODE_AGREE_ORDER_APPLY = 23;
    public static final int CODE_JUMP_TRANSATION2 = 24;
    public static final int CODE_JUMP2_YUE = 25;
    public static final int CODE_REFRESH = 30;
    /**
     * Has the same name and value as Context.NOTIFICATION_SERVICE and hides it inside this class,
     * so getSystemService(NOTIFICATION_SERVICE) in onCreate resolves to this field.
     */
    public static final String NOTIFICATION_SERVICE = "notification";

    public static String RANDOMID;

    private static final String TAG = LezuApplication.class.getName();

    /**
     * A plain slot that callers write with setCode and read with getCode; this class never
     * interprets the value itself.
     */
    private int code;
    public int weixin;

    private int subOpCode;
    private boolean jump2SignedDetail = false;

    public String user_id;

    public List<ClientFindData.AreaEntity> findlist;

    public List<ClientFindData.OrderEntity> findOrderList;

    public List<MapSearchListData.ListEntity> findSearchList;

    public boolean findTyle;

    private boolean check;

    private String userName = null;
    private String userNickName = null;
    private String password = null;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;

    protected EMEventListener eventListener = null;

    /**
     * Every call to showIntentActivityNotify passes this same id, so a new notification replaces
     * the previous one instead of stacking beside it.
     */
    int notifyId = 100;

    public String hid;

    public String uid, oid;

    private double latitude;
    private double longitude;

    public String OtherUserID;

    private String chat_master_id;
    private String chat_user_id;
    private String chat_book_id;
    private String chat_house_id;
    private String finash;


    /**
     * Starts as an empty HashMap, but setUser_icon can replace it, null included.
     */
    public Map<String, ChatAllHistoryUserData> user_icon = new HashMap<String, ChatAllHistoryUserData>();

    public String areas, pro, city, cunntryid, channelid;

    /**
     * Created in onCreate on the main thread, so runnables posted to it run on the main looper;
     * getHandler returns null before onCreate.
     */
    private static Handler handler;

    /**
     * Activities registered through addActivity, kept in insertion order; popOperactions reads its
     * last element.
     */
    ArrayList<Activity> list = new ArrayList<>();

    public String order_id;

    private List<GetBook.Date> book;

    public String getOrder_id() {
        return order_id;
    }

    public String installment_provide;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<GetBook.Date> getBook() {
        return book;
    }

    public void setBook(List<GetBook.Date> book) {
        this.book = book;
    }

    public boolean isJump2SignedDetail() {
        return jump2SignedDetail;
    }

    public void setJump2SignedDetail(boolean jump2SignedDetail) {
        this.jump2SignedDetail = jump2SignedDetail;
    }

    public String getChat_master_id() {
        return chat_master_id;
    }

    public void setChat_master_id(String chat_master_id) {
        this.chat_master_id = chat_master_id;
    }

    public String getChat_user_id() {
        return chat_user_id;
    }

    public void setChat_user_id(String chat_user_id) {
        this.chat_user_id = chat_user_id;
    }

    public String getChat_book_id() {
        return chat_book_id;
    }

    public void setChat_book_id(String chat_book_id) {
        this.chat_book_id = chat_book_id;
    }

    public String getChat_house_id() {
        return chat_house_id;
    }

    public void setChat_house_id(String chat_house_id) {
        this.chat_house_id = chat_house_id;
    }

    public Map<String, ChatAllHistoryUserData> getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(Map<String, ChatAllHistoryUserData> user_icon) {
        this.user_icon = user_icon;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getOid() {
        return oid;
    }

    public String getInstallment_provide() {
        return installment_provide;
    }

    public void setInstallment_provide(String installment_provide) {
        this.installment_provide = installment_provide;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public List<ClientFindData.OrderEntity> getFindOrderList() {
        return findOrderList;
    }

    public List<MapSearchListData.ListEntity> getFindSearchList() {
        return findSearchList;
    }

    public void setFindSearchList(List<MapSearchListData.ListEntity> findSearchList) {
        this.findSearchList = findSearchList;
    }

    public void setFindOrderList(List<ClientFindData.OrderEntity> findOrderList) {
        this.findOrderList = findOrderList;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }

    public String getOtherUserID() {
        return OtherUserID;
    }

    public void setOtherUserID(String otherUserID) {
        OtherUserID = otherUserID;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSubOpCode() {
        return subOpCode;
    }

    public void setSubOpCode(int subOpCode) {
        this.subOpCode = subOpCode;
    }

    public boolean isFindTyle() {
        return findTyle;
    }

    public void setFindTyle(boolean findTyle) {
        this.findTyle = findTyle;
    }

    public List<ClientFindData.AreaEntity> getFindlist() {
        return findlist;
    }

    public void setFindlist(List<ClientFindData.AreaEntity> findlist) {
        this.findlist = findlist;
    }

    public String getFinash() {
        return finash;
    }

    public void setFinash(String finash) {
        this.finash = finash;
    }

    /**
     * Returns "" only when context is null; otherwise the value comes from DbUtils under
     * "login_user_id", not from the user_id field. DbUtils is initialised at the end of onCreate,
     * and only in the main process.
     */
    public String getUser_id(Context context) {
        if (context == null)
            return "";
        else {
            return DbUtils.getInstance().getVal("login_user_id",
                    String.class);
        }
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCunntryid() {
        return cunntryid;
    }

    public void setCunntryid(String cunntryid) {
        this.cunntryid = cunntryid;
    }

    /**
     * Queries the device id on every call and overwrites channelid, so a value stored by
     * setChannelid is replaced at the next get. Needs mAppContext, which is set in onCreate.
     */
    public String getChannelid() {

        TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
        channelid = tm.getDeviceId();

        Log.d("channelid", "获取的channelid = " + channelid);

        // When the device id is null, a fixed fallback string is returned, but channelid itself
        // stays null.
        return channelid == null ? "3m9001vgb26262006kn90asnzs" : channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 获取登录用户名
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * Built when the class loads; its onInit runs only in the main process.
     */
    public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();

    public static Context mAppContext = null;

    /**
     * Walks the running processes and returns the name of the one whose pid matches; returns null
     * if none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
                    .next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public List<Activity> getList() {
        return list;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These static handles are set before anything else so that the crash handler (which uses
        // mAppContext), getHandler and getInstance work even if a later init step throws.
        handler = new Handler();
        mAppContext = this;
        application = this;
        // Installed before the library inits, so a crash during any of them also triggers the
        // relaunch.
        Thread.setDefaultUncaughtExceptionHandler(new LezuUncaughtExceptionHandler());
        // The image libraries the screens load pictures with.
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        /**
         * 初始化云巴
         */
        YunBaManager.start(getApplicationContext());
        IMqttActionListener callback = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                String topic = asyncActionToken.getTopics().toString();
                Log.d(TAG, "Subscribe succeed : " + topic);
                String result = "subscribe succ：" + YunBaManager.MQTT_TOPIC + " = " + topic;

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                String msg = "Subscribe failed : " + exception.getMessage();
                Log.d(TAG, msg);
            }
        };

        // Both a null name and a name different from the package name count as not the main
        // process; the early return below then applies.
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // 如果app启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的app会在以包名为默认的process name下运行，如果查到的process 不是该name，说明不是主进程
        if (processAppName == null
                || !processAppName.equalsIgnoreCase(mAppContext
                .getPackageName())) {

            Log.e(TAG,
                    "enter the service process!");
            // Everything below is skipped in secondary processes, so mNotificationManager and
            // mBuilder stay null there, no chat listener is registered, and DbUtils is not
            // initialised.
            return;
        }
        hxSDKHelper.onInit(getApplicationContext());

        EMChat.getInstance().init(getApplicationContext());

        // mNotificationManager 为 NotificationManager 对象
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this).setSmallIcon(getApplicationInfo().icon);
        // The listener is registered before setAppInited is called.
        initEventListener();

        /**
         * debugMode == true 时为打开，sdk 会在log里输入调试信息 在做代码混淆的时候需要设置成false
         */
        EMChat.getInstance().setAppInited();
        EMChat.getInstance().setDebugMode(true);// 在做打包混淆时，要关闭debug模式，避免消耗不必要的资源
        // Runs last, so DbUtils is ready only once every step above has completed without
        // throwing.
        DbUtils.init(mAppContext);

    }

    /**
     * 开启环信id接收的监听
     */

    protected void initEventListener() {
        EMChatManager.getInstance().registerEventListener(
                new EMEventListener() {

                    public void onEvent(EMNotifierEvent event) {

                        Log.e("---huanxin---", "i got event on application");
                        // The type of event.getData() depends on the event: one EMMessage for new
                        // messages and conversation changes, a List of EMMessage for offline
                        // messages.
                        switch (event.getEvent()) {

                            case EventNewMessage: {

                                LogUtils.e("接受新消息");
                                EMMessage message = (EMMessage) event.getData();
                                EasyApplyUtils.popApplyWindow(message,
                                        getApplicationContext());
                                break;
                            }

                            case EventOfflineMessage: {
                                // Offline messages arrive as a batch, and each one goes through
                                // the same popApplyWindow path as a single new message.
                                List<EMMessage> getMsg = (List<EMMessage>) event
                                        .getData();
                                for (EMMessage message : getMsg) {
                                    try {
                                        // getStringAttribute throws EaseMobException when the
                                        // "type" attribute is missing; the catch covers only this
                                        // log line, so popApplyWindow below still runs for that
                                        // message.
                                        Log.e("--offline--","lezuApplication::::from=="+message.getFrom()+"..."+"type=="+message.getType()+"......username=="+message.getUserName()+"...."+"body=="+message.getBody()+"...."+"POP==="+message.getStringAttribute("type").toString());
                                    } catch (EaseMobException e) {
                                        e.printStackTrace();
                                    }
                                    EasyApplyUtils.popApplyWindow(message,
                                            getApplicationContext());
                                }
                                break;
                            }

                            case EventDeliveryAck:
                                LogUtils.e("接收已发送回执 ");
                                break;

                            case EventReadAck:
                                LogUtils.e("接收已读回执 ");
                                break;
                            case EventNewCMDMessage:
                                LogUtils.e("接收透传消息 ");
                                break;

                            case EventConversationListChanged:
                                LogUtils.e("SDK去删除会话的时候会收到回调监听 ");

                                EMMessage message = (EMMessage) event.getData();
                                LogUtils.e("接收新消息 from" + message.getFrom() + "..." + "type" + message.getType() + "......username" + message.getUserName());

                                // Compares the name of the message type enum; only text messages
                                // open the confirmation dialog.
                                if (message.getType().toString().equals("TXT")) {
                                    LogUtils.e("开启");
                                    Intent it = new Intent(getApplicationContext(), DialogActivity.class);
                                    // Needed because the start comes from the application context,
                                    // not from an activity.
                                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    it.putExtra("msg", "是否同意对方的看房申请");
                                    it.putExtra("title", "看房清单");
                                    it.putExtra("agree", "确定");
                                    it.putExtra("refuse", "拒绝");
                                    startActivity(it);
                                }

                                break;

                            default:
                                LogUtils.e("环信环信");
                                break;
                        }

                    }
                });

    }

    /**
     * Returns only conversations that have at least one message, sorted newest last-message first,
     * with "admin" ahead of all others. For example, "admin" at time 500, "a" at 2000 and "b" at
     * 1000 give the order admin, a, b.
     */
    public List<EMConversation> loadConversationsWithRecentChat() {
        // 获取所有会话，包括陌生人
        Hashtable<String, EMConversation> conversations = EMChatManager
                .getInstance().getAllConversations();
        Log.d("message", conversations.toString());
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		/**
		 * lastMsgTime will change if there is new message during sorting So use
		 * synchronized to make sure timestamp of last message won't change.
		 */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are skipped, and getLastMessage below is called only when at
                // least one message exists.
                if (conversation.getAllMessages().size() != 0) {

                    // the "admin" conversation is always sorted first
                    long timestamp = conversation.getLastMessage().getMsgTime();
                    if (conversation.getUserName().equals("admin")) {
                         // Long.MAX_VALUE is larger than any real message time, so the descending
                         // sort places this entry first.
                         timestamp = Long.MAX_VALUE;
                    }
                    Log.d("message", conversation.getUserName());
                    sortList.add(new Pair<>(timestamp, conversation));
                }
            }
        }
        try {
            // If the sort throws, the exception is only printed and the list is still converted
            // and returned.
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This local list hides the activity list field of the same name.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    private List<EMConversation> conversationList = new ArrayList<EMConversation>();
	/**
	 * 根据最后一条消息的时间排序
	 *
	 * @param conversationList
	 */
    private void sortConversationByLastChatTime(
            List<Pair<Long, EMConversation>> conversationList) {
        check = false;
        // Sorts in descending order of the Long key. For example, con1=5 and con2=9 returns 1, so
        // con2 comes first; equal keys return 0 and keep their relative order, because
        // Collections.sort is stable.
        Collections.sort(conversationList,
                new Comparator<Pair<Long, EMConversation>>() {
                    @Override
                    public int compare(final Pair<Long, EMConversation> con1,
                                       final Pair<Long, EMConversation> con2) {
                        if (!con1.first.equals(con2.first)) {
                            return (con2.first > con1.first) ? 1 : -1;
                        } else {
                            return 0;
                        }
                    }

                });
    }

    /**
     * Starts as a placeholder built with new. onCreate replaces it with the instance Android
     * creates, so after that getInstance returns the running application.
     */
    private static LezuApplication application = new LezuApplication();

    public static LezuApplication getInstance() {
        return application;
    }

    /**
     * Compares with equals and appends the activity only if no entry already matches, so
     * registering the same activity twice leaves a single entry. The local check hides the field
     * of the same name.
     */
    public void addActivity(Activity activity) {
        boolean check = false;
        for (Activity context : list) {
            if (context.equals(activity)) {
                check = true;
            }
        }
        if (!check) {
            list.add(activity);
        }
    }

    /**
     * Uses a fixed title, text and ticker with auto-cancel, so tapping the notification dismisses
     * it.
     */
    public void showIntentActivityNotify() {

        // mBuilder is created in onCreate of the main process, which must have run before this
        // call.
        mBuilder
                .setAutoCancel(true)
                .setContentTitle(
                        "乐租消息透传")// 第三方远程推送的标题信息：setContentTitle
                .setContentText("欣欣向荣的狗尾巴花").setTicker(
                "~-~");

        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    /**
     * Removes entries that equal the given activity; an activity that is not in the list leaves it
     * unchanged.
     */
    public void removeActivity(Activity activity) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(activity)) {
                list.remove(i);
            }
        }
    }

    /**
     * The identity is read from the preferences of the most recently added activity, so the list
     * must not be empty. If the identity is not 1, ClientAty instances are kept and every other
     * activity is finished; if it is 1, LandlordAty instances are kept. For example, identity 1
     * with [ClientAty, LandlordAty, X] finishes ClientAty and X. Finished activities are not
     * removed from list here.
     */
    public void popOperactions() {
        if (DentityTool.getPreferences(list.get(list.size() - 1)).getDentity() != 1) {
            for (Activity activity : list) {
                if (!(activity instanceof ClientAty)) {
                    activity.finish();
                }
            }
        } else {
            for (Activity activity : list) {
                if (!(activity instanceof LandlordAty)) {
                    activity.finish();
                }
            }
        }

    }

    //只结束aty 不handle其他lisetener 等其他来源 例如 MSg 等
    public void cleanActivity() {
        // Calls finish on every registered activity but leaves the list itself untouched; entries
        // leave it only through removeActivity.
        for (int i = 0; i < list.size(); i++) {
            Activity activity = list.get(i);
            activity.finish();
        }
    }


    private BaseNewActivity rootActivity;
    private volatile Activity topAty;

    /**
     * Accepts only ClientAty or LandlordAty; any other argument, null included, is ignored and the
     * previous root stays in place.
     */
    public void setRootActivity(BaseNewActivity rootActivity) {
        if (rootActivity instanceof ClientAty || rootActivity instanceof LandlordAty) {
            this.rootActivity = rootActivity;
        }
    }

    public Activity getRootActivity() {
        return rootActivity;
    }

    /**
     * True only when the root is a LandlordAty. A null root logs a debug message and then yields
     * false.
     */
    public boolean isLandlordActivityOnDisplay() {
        if (rootActivity == null) {
            Log.d("lz_error", "big error happpened");
        }
        return rootActivity instanceof LandlordAty;
    }

    /**
     * Null until onCreate has run.
     */
    public static Handler getHandler() {
        return handler;
    }

    // restarts the app at ClientAty after an uncaught exception
    class LezuUncaughtExceptionHandler implements
            Thread.UncaughtExceptionHandler {
        /**
         * The stack trace is printed, then ClientAty is started as a new task from the application
         * context. Only after that is the process killed and exit(1) called, so the launch has
         * already been requested before the process ends.
         */
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {

            ex.printStackTrace();
            {
                Intent intent = new Intent(mAppContext, ClientAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mAppContext.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        }

    }


}
