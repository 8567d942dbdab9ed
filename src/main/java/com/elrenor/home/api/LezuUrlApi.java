/*
 * Holds the client's fixed network settings as compile-time constants: server roots, page and API
 * endpoint URLs built by joining a root with a path, request parameter key names, two push channel
 * codes and a display phone number. There are no methods and no mutable state, so nothing depends
 * on call order. Each String value here is a constant expression, so Java copies it into every
 * class that reads it, and those classes must be recompiled after any value changes. API endpoints
 * hang off BASE_URL, web pages off the three H5 roots or their literals, and the activity page off
 * BASE_BASE_URL.
 */
package com.elrenor.home.api;

/**
 * Every member is static, so callers read values through the class name and no instance carries
 * any state.
 */
public class LezuUrlApi {

    public static final String H5_BASE_APPURL = "http://api.homerent.example//app_h5";

    /**
     * Root for SIGN_H5_INFO and INSTALMENTINFO. The host text is typed out separately here, in the
     * next two literals and in BASE_BASE_URL, so moving to another host means editing each of
     * them.
     */
    public static final String H5_BASE_H5URL = "http://api.homerent.example//H5";

    /**
     * Written out in full instead of being built from H5_BASE_APPURL, though its text equals
     * H5_BASE_APPURL + "/staticPage". Changing one of the two does not change the other.
     */
    public static final String H5_STATICPAGE = "http://api.homerent.example//app_h5/staticPage";

    /**
     * Its text equals H5_BASE_H5URL + "/Agreement", but it is a separate literal and does not
     * follow edits to H5_BASE_H5URL.
     */
    public static final String AGREEMENT = "http://api.homerent.example//H5/Agreement";

    public static final String LOUSPROTOCOL = H5_STATICPAGE + "/lousProtocol.html";

    public static final String SIGN_H5_INFO = H5_BASE_H5URL+"/Sign";

    public static final String INSTALMENTINFO = H5_BASE_H5URL+"/Sign/FreeInterest";

    /**
     * Kept as display text with its spaces, not as a number. Any caller that needs digits only
     * must remove the spaces itself.
     */
    public static final String LEZUTELEPHONENUMBER = "010 5550 0100";

    //客户端类型
    public static final String PARAM_NAME_CLIENT_TYPE = "clientType";

    //渠道ID
    public static final String PARAM_NAME_CHANNELID = "channelId";

    //推送渠道
    public static final int PUSH_BAIDU = 8;
    /**
     * Two int codes with different values, so a caller can tell the channels apart by comparing
     * codes. The numbers act only as identifiers and take part in no arithmetic here.
     */
    public static final int PUSH_YUNBA = 21;

    //客户端版本号
    public static final String PARAM_NAME_APPVERSION = "version";
    //系统版本号
    public static final String PARAM_NAME_OSVERSION = "OSVersion";

    /**
     * Parameter keys are case-sensitive strings and mix styles ("clientType", "version",
     * "OSVersion", "userId"). Send each one exactly as written.
     */
    public static final String PARAM_NAME_USERID = "userId";

    public static final String BASE_BASE_URL = "http://api.homerent.example/";
    public static final String BASE_URL = BASE_BASE_URL + "app";

    /**
     * Same value as LANDLORD_BEFORE_CHAT further down. Compile-time constant strings with equal
     * text are interned, so the two names compare equal with both == and equals.
     */
    public static final String PUSH_HOUSE_ID = BASE_URL + "/HuanXinChatViewHouse";

    //获取城市名
    public static final String CITYNAMESUGGESTION = BASE_URL + "/CityNameSuggestion";
    //获取城市列表
    public static final String GETTMPCITYLIST = BASE_URL + "/GetTmpCityList";
    //登录
    public static final String LOGIN_URL = BASE_URL + "/login";
    //第三方登录
    public static final String QUICK_LOGIN_API = BASE_URL + "/quickLogin";
    //根据第三方账号获取帐号信息
    public static final String QUERY_THIRD_PART_INFO = BASE_URL + "/queryThirdPartInfo";
    //注册校验
    public static final String REGISTER_URL = BASE_URL + "/RegisterCheck";
    //注册确认
    public static final String REGISTERCONFIRM_URL = BASE_URL + "/RegisterConfirm";
    //校验验证码
    public static final String CHECK_CODE = BASE_URL + "/CheckCode";
    //头像
    public static final String HEAD_VIEW = BASE_URL + "/UserInfoByAccount";
    //获取推荐租客招揽折扣信息
    public static final String USERTRADETIPS = BASE_URL + "/UserTradeTips";

    //更多
    public static final String USERINFO = BASE_URL + "/UserInfo";
    //用户首页
    public static final String USERINDEX = BASE_URL + "/UserIndex";
    //切换当前角色
    public static final String CHANGECURRENTROLE = BASE_URL + "/ChangeCurrentRole";
    //首页
    public static final String FACE_URL = BASE_URL + "/IndexContent";
    /**
     * Its path starts with FACE_URL's "/IndexContent" and then goes on, so it is a separate
     * endpoint. Any code that matches by prefix would see FACE_URL inside this one.
     */
    public static final String INDEXCONTENTLOG = BASE_URL + "/IndexContentLog";
    //地图
    public static final String MAP_CITY = BASE_URL + "/mapSearchHouse";
    //搜索的条件筛选
    public static final String SEARCH_URL = BASE_URL + "/searchHouse";
    //根据关键词搜索房源
    public static final String MAP_SEARCH = BASE_URL + "/mapSearchHouseWithString";
    //模糊搜索
    public static final String SEARCHSEGGESTION = BASE_URL + "/SearchSuggestion";
    //地图2.0  搜索附近房源
    public static final String MAPSEARCHBYPOS = BASE_URL + "/mapSearchByPos";
    //相似房源
    public static final String SIMILARHOUSELIST = BASE_URL + "/getSimilarHouseList";
    //分期
    public static final String CREATEPACT = BASE_URL + "/CreatePact";
    //撤销
    public static final String ADDWITHDRAWINFO = BASE_URL + "/AddWithdrawInfo";
    //历史邮件
    public static final String SENDEMAIL = BASE_URL + "/SendEmail";
    //onclick  全款
    public static final String ORDERAPPLY = BASE_URL + "/OrderApply";
    //提交换货单
    public static final String GETTRADEEASILYSTATUS = BASE_URL + "/GetTradeEasilyStatus";
    //更新状态
    public static final String UPDATETRADEEASILYSTATUS = BASE_URL + "/UpdateTradeEasilyStatus";
    //获取能签约月份
    public static final String GETCREDITLINE = BASE_URL + "/GetCreditLine";
    //是否是用户第一次支付
    public static final String GETINSTALMENTSINFO = BASE_URL + "/GetInstalmentsInfo";
    //分期金额
    public static final String ORDERTOTALPRICE = BASE_URL + "/OrderTotalPrice";
    //分期租金详情
    public static final String GETCREDITRATE = BASE_URL + "/GetCreditRate";
    //分期信息
    public static final String ADDINSTALMENTINFO = BASE_URL + "/AddInstalmentInfo";
    //分期
    public static final String ADDINSTALMENT = BASE_URL + "/AddInstalment";
    //ping++支付
    public static final String PAYPINGPP = BASE_URL + "/PayPingpp";
    //CMB支付
    public static final String PAYCMB = BASE_URL + "/PayCmb";
    //CMB解绑
    public static final String PAYCMBBINDCARD = BASE_URL + "/PayCmbBindCard";
    public static final String MAYIBANK = BASE_URL + "/MaYiBank";
    //回调
    public static final String CALLBACK = BASE_URL + "/CallBack";
    //分期上传图片
    public static final String UPLOADIMG = BASE_URL + "/UploadImg";
    //ping++ pos支付
    public static final String PAYPINGPOSAPI = BASE_URL + "/PayPingPos";
    //联系微管家
    public static final String GETASSISTANTINFO = BASE_URL + "/GetAssistantInfo";
    //上传合同激活信息
    public static final String EDITINSTALMENTIMG = BASE_URL + "/EditInstalmentImg";
    //获取分期图片
    public static final String GETINSTALMENTIMG = BASE_URL + "/GetInstalmentImg";
    //业主房源列表
    public static final String GETLANDLORHOUSE = BASE_URL + "/GetLandlorHouse";
    //有没有免息券
    public static final String GETCOUPONLIST = BASE_URL + "/GetCouponList";
    //房源详情
    public static final String HOUSEFULLINFO = BASE_URL + "/HouseFullInfo";
    //用户分期详细
    public static final String USERAUTHINFO = BASE_URL + "/UserAuthInfo";
    //用户平时分期的编辑
    public static final String USEREDIT = BASE_URL + "/UserEdit";
    //分期详情
    public static final String ORDERDETAIL = BASE_URL + "/OrderDetail";
    //FY合同 获取
    public static final String SENDPACTEMAIL = BASE_URL + "/SendPactEmail";
    //纸质合同发邮件
    public static final String SENDBLANKPACTEMAIL = BASE_URL + "/SendBlankPactEmail";
    //是否签过合同
    public static final String GETMYPACT = BASE_URL + "/GetMyPact";
    //下面接口是给上传身份证图片用
    public static final String USERINFO_CONF = BASE_URL + "/UserInfoConf";
    //身份证照上传
    public static final String UPLOADHOUSEIMAGE = BASE_URL + "/UploadHouseImage";
    //身份证照删除
    public static final String DELHOUSEIMAGE = BASE_URL + "/DelHouseImage";
    //两个的一起
    public static final String USERINFO_EDIT = BASE_URL + "/UserInfoEdit";
    //验证邮箱 发验证码
    public static final String SENDCOMPANYEMAIL = BASE_URL + "/SendCompanyEmail";
    //验证邮箱 根据验证码来验证
    public static final String COMPANYAPPROVE = BASE_URL + "/CompanyApprove";
    //入住公司  工号申请添加
    public static final String ADDCOMPANY = BASE_URL + "/AddCompany";
    //入住合同
    public static final String SAVEHOUSESTATUS = BASE_URL + "/SaveHouseStatus";
    //获取图片辅助接口
    public static final String GETHOUSEIMAGE = BASE_URL + "/GetHouseImage";
    //社区信息
    public static final String COMMUNITYFUllINfO = BASE_URL + "/CommunityFullInfo";
    //社区房源点评计数
    public static final String HOUSCOMMENTS = BASE_URL + "/getEvaluateList";
    //签约支付时间
    public static final String GETBOOKTIME = BASE_URL + "/GetBookTime";

    //房源预定
    public static final String ORDERUSERAUTHINFO = BASE_URL + "/OrderUserAuthInfo";

    //订单手机号校验
    public static final String ORDER_MOBILE_GET = BASE_URL + "/OrderMobileCheck";

    //发邮件
    public static final String EMAILSEND = BASE_URL + "/EmailSend";

    //获取完整房源数据
    public static final String HOUSEFULLINFO_URL = BASE_URL + "/HouseFullInfo";

    //帮助列表
    public static final String HELPLIST = BASE_URL + "/HelpList";

    //帮助详情
    public static final String HELPCONTENT = BASE_URL + "/HelpContent";

    //获取我的收藏数据
    public static final String GETCOLLECTHRLIST = BASE_URL + "/GetCollectHrList";

    //取消收藏
    public static final String EDITCOLLECTHR = BASE_URL + "/EditCollectHr";
    /**
     * Same URL as EDITCOLLECTHR. Other pairs in this class also share a value: HOUSEFULLINFO and
     * HOUSEFULLINFO_URL, SIMILARHOUSELIST and GETSIMILARHOUSELISE, HEAD_VIEW and
     * USERINFOBYACCOUNT, ADDBROWSELISTANDTIMES and ADD_BROWSELISTANDTIMES_API, EDITUSERINFO and
     * EDITUSERINFO_.
     */
    public static final String EDITCOLLECTHR_API = BASE_URL + "/EditCollectHr";
    /**
     * This is the third name for the "/EditCollectHr" path. Changing that path means editing this
     * line and the two before it, or the names will stop agreeing.
     */
    public static final String EDITCOLLECTHT = BASE_URL + "/EditCollectHr";

    //获取订单列表
    public static final String ORDERLIST_URL = BASE_URL + "/OrderList";

    /// <summary>
    /// 获取最后一条支付信息
    /// </summary>
    public static final String PAY_REP = BASE_URL + "/QuerySingleOrder";

    /// <summary>
    /// 请求开关看房时间
    /// </summary>
    public static final String ADDTRADEEASILY = BASE_URL + "/AddTradeEasily";
    /// <summary>
    /// 获取房源地址
    /// </summary>
    public static final String GETHOUSEADDRESS = BASE_URL + "/GetHouseAddress";
    /// <summary>
    /// 设置预定信息
    /// </summary>
    public static final String SETBOOKREQUEST = BASE_URL + "/SetBookRequest";
    /// <summary>
    /// 更新预定信息状态
    /// </summary>
    public static final String UPDATEBOOKSTATUS = BASE_URL + "/UpdateBookStatus";
    /// <summary>
    /// 获取我的预定信息
    /// </summary>
    public static final String GETBOOKLIST = BASE_URL + "/GetBookList";
    /// <summary>
    /// 获取酒店租凭详情
    /// </summary>
    public static final String HOUSEREFINFO = BASE_URL + "/HouseRefInfo";
    /// <summary>
    /// 预定酒店租凭房源
    /// </summary>
    public static final String USERBOOKHOUSE = BASE_URL + "/UserBookHouse";
    /// <summary>
    /// 获取我预定的酒店租凭房源信息
    /// </summary>
    public static final String GETBOOKDETAIL = BASE_URL + "/GetBookDetail";
    /// <summary>
    /// 编辑预定的酒店租凭房源
    /// </summary>
    public static final String ORDEREDIT = BASE_URL + "/OrderEdit";
    /// <summary>
    /// 信用卡支付
    /// </summary>
    public static final String OREDR_PAY_BY_CREDITCARD = BASE_URL + "/OrderPayByCreditCard";
    /// <summary>
    /// 获取酒店租凭房源
    /// </summary>
    public static final String GETMASTERHOUSES = BASE_URL + "/GetMasterHouses";
    /// <summary>
    /// 添加租凭
    /// </summary>
    public static final String ADDHOUSEREF = BASE_URL + "/AddHouseRef";
    /// <summary>
    /// 编辑租凭
    /// </summary>
    public static final String EDITHOUSEREF = BASE_URL + "/EditHouseRef";
    /// <summary>
    /// 环信聊天记录
    /// </summary>
    public static final String HUANXINCHATRECORD = BASE_URL + "/HuanXinChatRecord";
    /// <summary>
    /// 环信群ID
    /// </summary>
    public static final String HUANXINGROUPID = BASE_URL + "/HuanXinGroupId";
    /// <summary>
    /// 环信活动的群ID
    /// </summary>
    public static final String HUANXINGROUPLIST = BASE_URL + "/HuanXinGroupList";
    /// <summary>
    /// 环信删除某个群ID
    /// </summary>
    public static final String HUANXINGROUPDEL = BASE_URL + "/HuanXinGroupDel";
    /// <summary>
    /// 获取本地的群聊对话信息
    /// </summary>
    public static final String HUANXINDIALOGLIST = BASE_URL + "/HuanXinDialogList";
    /// <summary>
    /// 获取房东私信通知
    /// </summary>
    public static final String LANDLORD_BEFORE_CHAT = BASE_URL + "/HuanXinChatViewHouse";
    /// <summary>
    /// 分享统计
    /// </summary>
    public static final String SHARECOUNT = BASE_URL + "/ShareCount";
    /// <summary>
    /// 房源标签
    /// </summary>
    public static final String USERINFOBYACCOUNT = BASE_URL + "/UserInfoByAccount";
    /// <summary>
    /// 首次签约
    /// </summary>
    public static final String USERSTUDENTINFO = BASE_URL + "/UserStudentInfo";
    /// <summary>
    /// 图片上传
    /// </summary>
    public static final String UPLOADINSTALMENTIMG = BASE_URL + "/UploadInstalmentImg";
    /// <summary>
    /// 评论申请
    /// </summary>
    public static final String ADDEVALUATELISTANDTIMES = BASE_URL + "/addEvaluateListAndTimes";
    /// <summary>
    /// 浏览列表申请
    /// </summary>
    public static final String ADDBROWSELISTANDTIMES = BASE_URL + "/addBrowseListAndTimes";
    /// <summary>
    /// 申请未评价的房屋
    /// </summary>
    public static final String GETNOEVALUATELIST = BASE_URL + "/GetNoEvaluateList";
    /// <summary>
    /// 获取合租房源
    /// </summary>
    public static final String GETLASTRELEASEHOUSE = BASE_URL + "/GetLastReleaseHouse";
    /// <summary>
    /// 获取温馨提示，免息时间
    /// </summary>
    public static final String GETUSERPRO = BASE_URL + "/GetUserPro";
    /// <summary>
    /// //有淑女状态可以获取会有过期时间
    /// </summary>
    public static final String GETUSEREXTEND = BASE_URL + "/GetUserExtend";

    /// <summary>
    /// //获取热搜栏信息
    /// </summary>
    public static final String GETHOTSEARCHAREA = BASE_URL + "/GetHotSearchArea";
    /// <summary>
    /// //获取地铁信息
    /// </summary>
    public static final String GET_RAILWAYLIST_API = BASE_URL + "/GetRailwayList";
    /// <summary>
    /// //根据地铁信息地图查房
    /// </summary>
    public static final String RAILWAYMAP_SEARCHHOUSE_API = BASE_URL + "/railwayMapSearchHouse";

    //发送银行验证码
    public static final String SENDBANKCODE = BASE_URL + "/SendBankCode";
    //获取账户信息
    public static final String GETZJBANKLIST = BASE_URL + "/GetZjBankList";
    //获取体现金额
    public static final String GETBANKLIST = BASE_URL + "/getBankList";
    //发短信
    public static final String PAYZJSMS = BASE_URL + "/PayZjSms";
    //验证
    public static final String PAYZJCHECKSMS = BASE_URL + "/PayZjCheckSms";
    //去提现
    public static final String PAYZJHASCREDIT = BASE_URL + "/PayZjHasCredit";
    //绑定信息记录
    public static final String PAYZJRMBIND = BASE_URL + "/PayZjRmBind";
    //开通二类户之后戳s2走添加银行卡逻辑
    public static final String PAYZJBCARDSMS = BASE_URL + "/PayZjBcardSms";
    //验证
    public static final String PAYZJBCARDCHECKSMS = BASE_URL + "/PayZjBcardCheckSms";
    //添加银行卡信息
    public static final String ADDWITHDRAW = BASE_URL + "/addWithdraw";
    //体现记录
    public static final String GETWITHDRAWS = BASE_URL + "/GetWithdraws";
    //编辑银行卡
    public static final String EDITBANK = BASE_URL + "/EditBank";

    // rss 列表
    public static final String RSSLIST = BASE_URL + "/RssList";
    //RSS 请求规则
    public static final String RSSRULELIST = BASE_URL + "/RssRuleList";
    //订阅 规则删除
    public static final String RSSRULEDEL = BASE_URL + "/RssRuleDel";
    //订阅 规则添加
    public static final String RSSRULEADD = BASE_URL + "/RssRuleAdd";
    /*************活动H5             ***************************/
    public static final String LUCKY_H5 = BASE_BASE_URL + "Activity";

    //市场推广点击按钮统计
    public static final String ADD_BROWSELISTANDTIMES_API = BASE_URL + "/addBrowseListAndTimes";

    //获取活动列表
    public static final String GET_ACTIVITYS_API = BASE_URL + "/GetActivitys";

    //检查版本
    public static final String CHECKVERSION = BASE_URL + "/CheckVersion";

    //客户反馈接口
    public static final String FEEDBACK = BASE_URL + "/Feedback";
    //举报
    public static final String ADDREPORT = BASE_URL + "/AddReport";
    //获取验证码
    public static final String SENDCODE = BASE_URL + "/SendCode";
    //忘记密码
    public static final String RESETPASSWORD = BASE_URL + "/ResetPassword";
    //修改密码
    public static final String UPDATEPASSWORD = BASE_URL + "/UpdatePassword";

    /// <summary>
    /// 帮提交功能列表中指派接口
    /// </summary>
    public static final String ADDUPDATEASSISTANT = BASE_URL + "/AddUpdateAssistant";

    /// <summary>
    /// 微管家列表
    /// </summary>
    public static final String GETBOOKPEOPLELIST = BASE_URL + "/getBookPeopleList";

    /// <summary>
    /// 获取相似房源列表
    /// </summary>
    public static final String GETSIMILARHOUSELISE = BASE_URL + "/getSimilarHouseList";

    /// <summary>
    /// 已经去过的房源
    /// </summary>
    public static final String GETTRANSACTIONHOUSELIST = BASE_URL + "/getTransactionHouseList";

    /// <summary>
    /// 看过这个房源的人liebiao
    /// </summary>
    public static final String GETLOOKPEOPLELIST = BASE_URL + "/getLookPeopleList";

    /// <summary>
    /// 根据环线查询相关的房源
    /// </summary>
    public static final String GETREGIONLIST = BASE_URL + "/getRegionList";
    //退出登录
    public static final String LOGINOUT = BASE_URL + "/LoginOut";
    //优惠卷页面
    public static final String COUPON_LIST = H5_BASE_APPURL + "/house/appCoupon.html?";
    //编辑个人信息接口
    public static final String EDITUSERINFO = BASE_URL + "/EditUserInfo";
    //编辑个人信息接口 2
    public static final String EDITUSERINFO_ = BASE_URL + "/EditUserInfo";
    //H5直接调取接口，判断登陆状态
    public static final String USERISLOGIN = BASE_URL + "/UserIsLogin";

    /*******************************第三方登录 绑定与解绑*******************************************/
    //第三方登录后用账号登录
    public static final String REG_WITH_THIRD_INFO = BASE_URL + "/regWithThirdPartInfo";
    //第三方登录 绑定
    public static final String THIRD_PART_BIND = BASE_URL + "/thirdpartBind";
    //第三方解绑
    public static final String THIRD_PART_UNBIND = BASE_URL + "/thirdpartUnbind";
    //第三方登录查询绑定
    public static final String QUERY_BIND_INFO_LIST = BASE_URL + "/queryBindInfoList";


    /// <summary>
    /// 用户的浏览历史
    /// </summary>
    public static final String GETBROWSEHISTORY = BASE_URL + "/getBrowseHistory";
    /// <summary>
    /// 列表
    /// </summary>
    public static final String GETBROWSELIST = BASE_URL + "/getBrowseList";

    /// <summary>
    /// 发送找房信息
    /// </summary>
    public static final String USERSBYIDS = BASE_URL + "/UsersByIds";

    public static final String QUERY_COZE_INFO = BASE_URL + "/HuanXinChatHouseInfo";

    public static final String USEROTHERS = BASE_URL + "/UserOthers";

}
