/*
 * String keys for stored and passed values, such as login data, contract fields, profile fields,
 * payment and third-party login data, plus int codes for message and contract types and bind
 * state. Several keys share the same text, so in any one store or bundle they name the same entry
 * and overwrite each other.
 */
package com.elrenor.home;

public class Constants {
	/** 欢迎界面 */
	public static final String WELCOME_WEL = "welcome_wel";
	/** 登录手机号 */
	public static final String LOGIN_MOBIL = "login_mobil";
	/** 登陆 */
	public static final String LOGIN = "login_login";
	/**
	 * Login keys; user id and access token sit beside the mobile number and login flag above.
	 */
	public static final String LOGIN_USERID = "login_user_id";
	public static final String LOGIN_ACCESSTOKEN = "login_accesstoken";
	public static final String LOGIN_NICKNAME = "login_nickname";

	/** 租客界面 */
	public static final String LANDLORD_WEL = "landlord_wel";

	

	/** 业主界面 */
	public static final String DENTITYTOOL_WEL = "dentitytool_wel";
	
	/**
	 * 存储房屋基本信息等，生成合同的时候写入到SharePerfance中
	 */
	public static final String CONTRACT_HOUSE_CITY= "house_city";
	/**
	 * House-related contract keys; the text is what gets written, not the constant name.
	 */
	public static final String CONTRACT_HOUSE_NUMBER = "house_number";
	public static final String CONTRACT_HOUSE_BELONG = "house_belong";
	public static final String CONTRACT_HOUSE_SIZE = "build_size";
	/**
	 * Despite its constant name, the stored key text is community_name.
	 */
	public static final String CONTRACT_HOUSE_COUNT = "community_name";
	public static final String CONTRACT_HOUSE_ADDRESS = "house_address";
	public static final String CONTRACT_MASTER_NAME = "master_name";
	public static final String CONTRACT_MASTER_MOBILE = "master_mobile";
	public static final String CONTRACT_MASTER_IDCARD = "master_idcard";
	public static final String CONTRACT_SLAVER_NAME = "slaver_name";
	public static final String CONTRACT_SLAVER_MOBILE = "slaver_mobile";
	public static final String CONTRACT_SLAVER_IDCARD= "slaver_idcard";
	public static final String CONTRACT_START_TIME ="start_time";//租期开始时间
	public static final String ENGTIMESTR = "endTimestr";//租期结束时间
	public static final String CONTRACT_LEASE = "lease";//租期
	public static final String CONTRACT_RENT = "rent";//租金
	/**
	 * Same text as OTHER_RENT_A, so both constants address one entry; B and C pair up the same
	 * way.
	 */
	public static final String CONTRACT_OTHERRENTA="otherRentA";
	public static final String CONTRACT_OTHERRENTB="otherRentB";
	public static final String CONTRACT_OTHERRENTC="otherRentC";
	/**
	 * Distinct from otherRentA through the extra suffix, so it names a separate entry.
	 */
	public static final String CONTRACT_OTHERRENTAAlRED="otherRentaAlred";
	public static final String CONTRACT_PAY_TYPE="pay_type";
	public static final String CONTRACT_DEPOSIT_PRICE="deposit_price";
	public static final String CONTRACT_DEPOSIT_TYPE="deposit_type";
	public static final String CONTRACT_ROOM_TIME="room_time";
	/**
	 * Same text as HOUSE_ID, so contract and general house lookups share the key.
	 */
	public static final String CONTRACT_HOUSE_ID="house_id";
	/**
	 * Same text as IS_BLANK, so both constants read and write one value.
	 */
	public static final String CONTRACT_IS_BLANK="is_blank";
	public static final String CONTRACT_PACT_TYPE="pact_type";
	public static final String CONTRACT_CITY_ID="city_id";
	//个人信息：姓名，生日，性别，出生地，婚姻，职业，学历 ，爱好，个人签名
	public static final String EDIT_INFO_REAL_NAME = "nickname";
	/**
	 * Profile keys; the real-name key above uses the text nickname, shared with THIRD_NICKNAME.
	 */
	public static final String EDIT_INFO_BIRTHDAY = "birthday";
	/**
	 * Same text as THIRD_SEX, so profile edits and third-party login data use one key.
	 */
	public static final String EDIT_INFO_SEX = "sex";
	public static final String EDIT_INFO_HOMETOWN = "hometown";
	public static final String EDIT_INFO_MARITAL = "marital";
	public static final String EDIT_INFO_CAREER = "career";
	public static final String EDIT_INFO_EDUCATION = "education";
	public static final String HOBBY = "hobby";
	public static final String SIGNATURE = "signature";
	
	/**
	 * 房屋编号
	 */
	public static final String HOUSE_ID = "house_id";
	/**
	 * 商圈编号
	 */
	
	public static final String BUSINESS_CIRCLE_ID = "business_circle_id";
	/**
	 * 工作圈编号
	 */
	public static final String WORK_CIRCLE_ID = "work_circle_id";
	/**
	 * 空置类型
	 * //1新建 2房客退房 3长时间空置
	 */
	public static final String BLANKTYPE = "blank_type";
	/**
	 * 空置类型标签
	 */
	public static final String TAGS = "tags";

	/**
	 * 用户编号
	 */
	public static final String USER_ID = "user_id";
	/**
	 * 是否空置
	 */
	public static final String IS_BLANK = "is_blank";

	/**
	 * 资质类型
	 */
	public static final String IMAGE_QUITY_TYPE = "image_quity_type";

	/** 业主消息 **/
	public static final int LANDLORD_NEWS = 13;
	/** 租客消息 **/
	public static final int CLIENT_NEWS = 11;
	/** 业主合同 **/
	public static final int LANDLORD_CONTRACT = 14;
	/** 租客合同 **/
	public static final int CLIENT_CONTRACT = 12;
	
	/**
	 * 点击条目的时候 传递一个子类型
	 */
	public static final String SUB_TYPE_NORMAL = "normal";
	/**
	 * Paired with SUB_TYPE_NORMAL as the two sub-type values carried under SUB_TYPE_TAG.
	 */
	public static final String SUB_TYPE_NO_NORMAL = "no_normal";
	/**
	 * Same text as IDENTITY_TYPE, so the sub-type and identity flags overwrite each other when
	 * stored together.
	 */
	public static final String SUB_TYPE_TAG="show_type";

	/**
	 * 是否认证过业主或者经纪人
	 */
	public static final String IDENTITY_TYPE = "show_type";
	/**
	 * 显示提交按钮
	 */
	public static final String IDENTITY_NO_CHECKED = "show_commit_btn";
	/**
	 * 隐藏提交按钮
	 */
	public static final String IDENTITY_CHECKED = "hide_commit_btn";

	/**
	 * 支付宝要传递的字符串
	 */
	public static final String ORDER_INFO = "info";
	/**
	 * 支付相关信息
	 */
	public static final String PAY_ORDER_ID="order_id";
	/**
	 * Total price travels with the order id; the show-type key text is isUseQuan.
	 */
	public static final String PAY_TOTAL_PRICE="totalprice";
	public static final String PAY_SHOW_TYPE="isUseQuan";
	
	
	
	
	/**
	 * 存储信任信息
	 */
	public static final String OTHER_RENT_A = "otherRentA";
	/**
	 * Duplicates of the contract other-rent keys on their text.
	 */
	public static final String OTHER_RENT_B = "otherRentB";
	public static final String OTHER_RENT_C= "otherRentC";
	public static final String ORDER_MASTER_ID="master_id";


	 /**
     * 电话
     */
    public static final String TELEPHONE = "0000 1234 5678";
    
    /**
     * 放款类型：快速放款
     */
    public static final String EASILY_TRADE_ID = "easily_trade_id";
    

	/**
	 * Keys for data handed back from a third-party login.
	 */
	public static final String THIRD_TOKEN="token";
	public static final String THIRD_TYPE="thirdpart_type";
	public static final String THIRD_NICKNAME="nickname";
	public static final String THIRD_GUID="guid";
	public static final String THIRD_HEAD_IMG="head_img";
	public static final String THIRD_SEX="sex";
	public static final String THIRD_IS_BIND="isBind";
	/**
	 * Bind states are 1 and 2, so a default of 0 matches neither.
	 */
	public static final int BIND=1;
	public static final int UNBIND=2;

}
