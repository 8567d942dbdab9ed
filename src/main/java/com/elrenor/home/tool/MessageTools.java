/*
 * Keeps one shared chat helper for CozeActivity. Creation reads the other party's ID, the
 * logged-in user's ID and the house ID from application-wide stores. getIdentity then loads the
 * conversation and classifies the user, and its booking branch sets the book ID that runRegister
 * sends. House-detail and booking requests report back through IChat callbacks. The instance keeps
 * its first activity and IChat until clearMsg or destoryTools drops it.
 */
package com.elrenor.home.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.exceptions.EaseMobException;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.inter.IChat;
import com.elrenor.home.vo.Amount;
import com.elrenor.home.vo.NullDataVo;
import com.elrenor.network.model.ChatAllHistoryUserData;
import com.elrenor.network.rpc.HouseDetail;
import com.elrenor.network.rpc.MessageToolsHttpRequest;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.ArrayList;
import java.util.List;

public class MessageTools {
	
	private Context context;
	private String firstMessage;
	private EMConversation conversation;
	private EMChatManager manageer;
	/**
	 * Stays 0 until getIdentity picks a role: 1 entered from a booking, 2 talking to admin, 3 the
	 * user is the landlord. Branches that pick none leave the previous value.
	 */
	private int midentity = 0;
	private String book_id;//预约单号
	private EditText mSearch;
	private String mySqliteUserName;//本人的username
	private String LandlordUsername;//房东的username
	private String mFirshsendmessage;//第一次聊天发送信息
	private String Nickname;//昵称
	private String toUserName;
	private String houseid;
	private IChat ichat;
	private CozeActivity activity;
	private boolean check;
	/**
	 * volatile lets the double-checked locking in getInstences publish a fully built instance to
	 * other threads.
	 */
	private static volatile MessageTools instences;
	private String market_id;
	private String parlor_amount;
	private String bedroom_amount;
	private String build_size;
	private String community;
	private String price;
	private String date;
	/**
	 * Needs a logged-in user in SqliteData and a ChatAllHistoryUserData entry for the current other
	 * user ID; either missing throws.
	 */
	private MessageTools(CozeActivity activity, IChat ichat){
		toUserName = LezuApplication.getInstance().getOtherUserID();
		this.ichat = ichat;
		this.activity = activity;
		mySqliteUserName = SqliteData.getinserten(activity).getLoginData().getData().getUserId();
		houseid = ((ChatAllHistoryUserData) LezuApplication.getInstance().getUser_icon().get(toUserName)).getHouse_id();
	}
	
	/**
	 * The arguments are used only on the first call after a reset. Later calls return the existing
	 * instance, so a new CozeActivity gets the old activity and IChat until clearMsg or
	 * destoryTools runs.
	 */
	public static MessageTools getInstences(CozeActivity activity, IChat ichat){
		if(instences == null){
			synchronized (MessageTools.class){
				if(instences == null){
					return instences = new MessageTools(activity, ichat);
				}
			}
		}
			
		return instences;
	}
	public String getToUserName() {
		return toUserName;
	}
	
	//获取当前用户的身份
	public boolean getIdentity() {
		// Runs first so that conversation is set before the message-count check below.
		loadMessageArray();
		// Checks run in order and the first match wins. For example, code 11 classifies as booking
		// even when the other user is admin.
		if (LezuApplication.getInstance().getCode() == 11) {//从预约信息进来
				book_id = LezuApplication.getInstance().getOid(); 
				midentity = 1;
				return true;
		}else if(toUserName.equals("admin")){//管理员
			midentity = 2;
			return true;
		}else if (LandlordUsername !=null && LandlordUsername.equals(mySqliteUserName)) {//房东
			midentity = 3;
			return true;
		}else if (LandlordUsername !=mySqliteUserName || conversation .getAllMsgCount() == 0) {
			return false;
		}else if (conversation== null && LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
			return true;
		}
		return true;
	}
	//初始化或切换当前会话并加载消息列表
	private void loadMessageArray() {
		// The first call builds a conversation for the other user. Later calls fetch one from the
		// chat manager only when the held conversation is keyed by the logged-in user's ID;
		// otherwise it is kept.
		if(conversation==null){
			conversation = new EMConversation(toUserName);
		}else{
			if(conversation.getUserName() .equals(mySqliteUserName)){//聊天对象
				conversation =EMChatManager.getInstance().getConversation(toUserName);
			}
		}
		// The adapter reloads on every call, whether or not the conversation changed.
		ichat.loadAdapter();
	}
	//信息加载完成 获取最后一条信息
	public void loadFirsh(){
		try {
			// Prompts a first message when the chat is empty or its last message belongs to
			// another house. TextUtils.equals treats two nulls as equal, so a missing house ID on
			// both sides counts as a match.
			if(conversation.getLastMessage() == null ||!TextUtils.equals(conversation.getLastMessage().getStringAttribute("HouseID"), houseid)){
				ichat.firshMessage(true);
			}
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}
	public void initBottomDialog(final IChat chat){
		// The transaction is begun here, but committing it is left to the IChat method that
		// receives it.
		new HouseDetail(activity).getHouseDetail(toUserName, new SingleModelCallback<Amount>() {
			@Override
			public void onSucc(Amount data) {
				FragmentTransaction ftran = activity.getSupportFragmentManager().beginTransaction();
				// More than one house uses the list form; one or none uses the single form, so
				// size 0 goes to getHouseDetail.
				if(data.getData().size()>1){//多个
					chat.getHouseDetails(data,ftran);
				}else{//一个
					chat.getHouseDetail(data,ftran);
				}
			}
			@Override
			public void onNetError(Throwable e) {
			}
			@Override
			public void onError(String errorCode, String errorMsg) {
				chat.erroMessage(errorMsg);
			}
		});
	}
	/**
	 * 预约看房资格
	 */
	public void runRegister(String status,final IChat chat){
		// book_id is set only by getIdentity's booking branch; without that branch a null ID is
		// sent.
		new MessageToolsHttpRequest(activity).getMessageHttpRequest(book_id, status,new SingleModelCallback<NullDataVo>() {
			@Override
			public void onSucc(NullDataVo data) {
				chat.runThread(data);
			}
			@Override
			public void onNetError(Throwable e) {}
			@Override
			public void onError(String errorCode, String errorMsg) {
				chat.erroMessage(errorMsg);
			}
		});	
	}

	// 对方的username
	public void setToUserName(String toUserName) {this.toUserName = toUserName;}
	/**
	 * 弹出对话框提示
	 */
	public void showDialog(Activity activity, String errMsg, String yes, String no ,DialogInterface.OnClickListener intent) {
		// The message and button labels are fixed. The positive button runs the given listener,
		// and the negative one just closes the dialog.
		new AlertDialog.Builder(activity)
				.setMessage("此房源已成功加入预约看房清单")
				.setNegativeButton("继续找房", null)
				.setPositiveButton("查看预约", intent)
				.create().show();
	}

	public List<String> getExpressionRes(int getSum) {
		List<String> reslist = new ArrayList<String>();
		// Builds names ee_1 to ee_getSum; for example, 3 gives ee_1, ee_2, ee_3, and zero or less
		// gives an empty list.
		for (int x = 1; x <= getSum; x++) {
			String filename = "ee_" + x;
			reslist.add(filename);
		}
		return reslist;
	}
	public EMConversation getConversation() {
		// Created lazily. With no other user ID set, this returns whatever is held, possibly null.
		if(conversation==null&&toUserName!=null){
			conversation = new EMConversation(toUserName);
		}
		return conversation;
	}
	public void clearMsg(){
		// Drops only the shared reference; callers still holding this object keep using it with
		// its fields intact.
		instences = null;
	}
	public void setConversation(EMConversation conversation) {
		this.conversation = conversation;
	}
	public EMChatManager getManageer() {
		return manageer;
	}
	public void setManageer(EMChatManager manageer) {
		this.manageer = manageer;
	}
	public String getLandlordUsername() {
		return LandlordUsername;
	}
	public void setLandlordUsername(String landlordUsername) {
		LandlordUsername = landlordUsername;
	}
	public String getHouseid() {
		return houseid;
	}
	public void setHouseid(String houseid) {
		this.houseid = houseid;
	}
	public void destoryTools(){
		instences = null;
	}
	public String getMarket_id() {
		return market_id;
	}
	public String getBook_id() {
		return book_id;
	}
	public int getMidentity() {
		return midentity;
	}
	public String getmFirshsendmessage() {
		return mFirshsendmessage;
	}
	public void setmFirshsendmessage(String mFirshsendmessage) {
		this.mFirshsendmessage = mFirshsendmessage;
	}
	public String getBedroom_amount() {
		return bedroom_amount;
	}
	public void setBedroom_amount(String bedroom_amount) {
		this.bedroom_amount = bedroom_amount;
	}
	public String getBuild_size() {
		return build_size;
	}
	public void setBuild_size(String build_size) {
		this.build_size = build_size;
	}
	public String getCommunity() {
		return community;
	}
	public void setCommunity(String community) {
		this.community = community;
	}
	public String getParlor_amount() {
		return parlor_amount;
	}
	public void setParlor_amount(String parlor_amount) {
		this.parlor_amount = parlor_amount;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
}
