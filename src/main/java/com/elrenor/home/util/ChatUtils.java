/*
 * Sends text chat messages through the Easemob chat manager, carrying house and user ids as
 * message attributes. Every overload ends in the four-argument sendTextMsg. That method skips
 * blank content, builds a text message, copies each extension entry onto it, records it in the
 * local conversation with chatterId and sends it. The viewing-request reply helpers build their
 * text from the stored nickname and the current time. The other overloads build the extension map
 * from separate ids.
 */
package com.elrenor.home.util;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.elrenor.db.DbUtils;
import com.elrenor.home.tool.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChatUtils
{
	public static final String MSG_TYPE_NAME = "msgType";
	public static final String MSG_TYPE_KANFANG = "1";

	/**
	 * Fallback callback that ignores success, error and progress; it is used when no callback or a
	 * null one is given.
	 */
	private static com.easemob.EMCallBack defaultCallback = new com.easemob.EMCallBack() {

		@Override
		public void onSuccess() {
		}

		@Override
		public void onError(int code, String error) {
		}

		@Override
		public void onProgress(int progress, String status) {
		}
	};

	public static void sendRejectKanfangMsg(Context context,
			String targetUserId, String houseId)
	{
		// With nickname Lee the text starts "[房东 Lee]", followed with no space by the current time
		// as month:day hour:minute and then the refusal wording.
		String format = "[房东 %s]%s 拒绝了您的看房申请";
		String userId = DbUtils.getInstance().getVal(
				"login_user_id", String.class);
		String nickName = DbUtils.getInstance().getVal(
				"login_nickname", String.class);

		String content = String.format(format, nickName,
				com.elrenor.home.util.DateUtils
						.getCurrentTime("MM:dd HH:mm"));

		Map<String, String> ext = new HashMap<String, String>();
		ext.put("HouseID", houseId);
		// The current user's id is sent as both masterInfoID and userID.
		ext.put("masterInfoID", userId);
		ext.put("userID", userId);

		sendTextMsg(content, targetUserId, ext);
	}

	public static void sendAgreeKanfangMsg(Context context, String targetUserId,
			String houseId)
	{
		// Built the same way as the rejection helper, with the approval wording.
		String format = "[房东 %s]%s 同意了您的看房申请";
		String userId = DbUtils.getInstance().getVal(
				"login_user_id", String.class);
		String nickName = DbUtils.getInstance().getVal(
				"login_nickname", String.class);

		String content = String.format(format, nickName,
				com.elrenor.home.util.DateUtils
						.getCurrentTime("MM:dd HH:mm"));

		Map<String, String> ext = new HashMap<String, String>();
		ext.put("HouseID", houseId);
		ext.put("masterInfoID", userId);
		ext.put("userID", userId);

		sendTextMsg(content, targetUserId, ext);
	}

	public static void sendTextMsg(String content, String chatterId,
			String houseId, String masterId, String userId, String msgType,
			com.easemob.EMCallBack callBack)
	{
		Map<String, String> ext = new HashMap<String, String>();
		ext.put("HouseID", houseId);
		ext.put("masterInfoID", masterId);
		ext.put("userID", userId);
		// Only this overload adds the msgType attribute itself.
		ext.put(MSG_TYPE_NAME, msgType);

		sendTextMsg(content, chatterId, ext, callBack);
	}

	public static void sendTextMsg(String content, String chatterId,
			Map<String, String> ext)
	{
		sendTextMsg(content, chatterId, ext, defaultCallback);
	}

	public static void sendTextMsg(String content, String chatterId,
			Map<String, String> ext, com.easemob.EMCallBack callback)
	{
		// Null or whitespace-only content returns before any conversation or message is created,
		// so the callback is never called.
		if (StringUtils.isEmpty(content))
		{
			return;
		}

		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(chatterId);

		final EMMessage message = EMMessage
				.createSendMessage(EMMessage.Type.TXT);
		// A null or empty map leaves the message without attributes; otherwise each entry becomes
		// a string attribute.
		if (ext != null && ext.size() > 0)
		{
			for (java.util.Map.Entry<String, String> entry : ext.entrySet())
			{
				message.setAttribute(entry.getKey(), entry.getValue());
			}
		}

		TextMessageBody txtBody = new TextMessageBody(content);
		message.addBody(txtBody);
		// The recipient and the local conversation both use chatterId.
		message.setReceipt(chatterId);
		conversation.addMessage(message);

		// A null callback falls back to defaultCallback.
		com.easemob.EMCallBack back = callback == null ? defaultCallback
				: callback;

		EMChatManager.getInstance().sendMessage(message, back);
	}

	public static void sendTextMsg(String content, String chatterId,
			String houseId, String masterId, String userId)
	{
		Map<String, String> ext = new HashMap<String, String>();
		ext.put("HouseID", houseId);
		ext.put("masterInfoID", masterId);
		ext.put("userID", userId);

		sendTextMsg(content, chatterId, ext);
	}
}
