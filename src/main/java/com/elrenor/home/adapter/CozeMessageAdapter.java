package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.utils.DateUtils;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.home.inter.onTouchListener;
import com.elrenor.home.util.ChatUtils;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.network.model.CozeInfoData;
import com.elrenor.network.model.UserRefInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Message list of the chat screen, over the EaseMob conversation with the chatter: own messages on
 * the right, the other side's on the left with the chatter's head image, and the time above a
 * message that comes more than five minutes after the one before.
 * <p>
 * While the viewing booking of this chat is still open (bookPending), a viewing request received
 * here (msgType "1") carries agree / refuse buttons; they tell the screen (an onTouchListener:
 * setTrue / setFalse update the booking) and answer the chatter with the matching chat message.
 */
public class CozeMessageAdapter extends BaseAdapter {
	private static final int TYPE_RECEIVED = 0;
	private static final int TYPE_SENT = 1;
	/** Messages closer together than this share one time label. */
	private static final long TIME_GAP = 5 * 60 * 1000;

	private Context context;
	private UserRefInfo chatterInfo;
	private CozeInfoData cozeInfoData;
	private int chatType;
	private boolean bookPending;
	private EMConversation conversation;
	private List<EMMessage> messages = new ArrayList<EMMessage>();
	private String userId;
	/** The list showing this adapter, known from the first getView; used to scroll after a refresh. */
	private ListView listView;

	public CozeMessageAdapter(Context context, UserRefInfo chatterInfo, CozeInfoData cozeInfoData,
			int chatType, boolean bookPending) {
		this.context = context;
		this.chatterInfo = chatterInfo;
		this.cozeInfoData = cozeInfoData;
		this.chatType = chatType;
		this.bookPending = bookPending;
		this.conversation = EMChatManager.getInstance().getConversation(chatterInfo.getUserId());
		this.userId = DbUtils.getInstance().getVal("login_user_id", String.class);
		// The adapter keeps its own list. refresh empties it and refills it from the conversation.
		messages.addAll(conversation.getAllMessages());
	}

	/**
	 * Reloads the messages of the conversation and redraws the list. Call on the UI thread.
	 */
	public void refresh() {
		messages.clear();
		messages.addAll(conversation.getAllMessages());
		notifyDataSetChanged();
	}

	/**
	 * Reloads and scrolls to the newest message.
	 */
	public void refreshSelectLast() {
		refresh();
		if (listView != null) {
			// Header views come before adapter positions in the ListView, so they are added to
			// reach the last message.
			listView.setSelection(listView.getHeaderViewsCount() + messages.size() - 1);
		}
	}

	/**
	 * Reloads and scrolls to the message at this position, e.g. to stay in place after older
	 * messages were loaded above it.
	 */
	public void refreshSeekTo(int position) {
		refresh();
		if (listView != null) {
			listView.setSelection(listView.getHeaderViewsCount() + position);
		}
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public EMMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return TextUtils.equals(messages.get(position).getFrom(), userId) ? TYPE_SENT : TYPE_RECEIVED;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list is known only once it asks for a view. Before that, the refresh methods do not
		// scroll.
		if (parent instanceof ListView) {
			listView = (ListView) parent;
		}
		EMMessage message = messages.get(position);
		boolean received = getItemViewType(position) == TYPE_RECEIVED;
		ViewHolder holder;
		// Because there are two view types, a recycled view always comes from the matching layout.
		// head, name and the book views are looked up only in the received layout and are used
		// only for received rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					received ? R.layout.item_coze_msg_received : R.layout.item_coze_msg_sent, parent, false);
			holder = new ViewHolder();
			holder.time = (TextView) convertView.findViewById(R.id.coze_msg_time);
			holder.content = (TextView) convertView.findViewById(R.id.coze_msg_content);
			if (received) {
				holder.head = (SimpleDraweeView) convertView.findViewById(R.id.coze_msg_head);
				holder.name = (TextView) convertView.findViewById(R.id.coze_msg_name);
				holder.bookActions = convertView.findViewById(R.id.coze_msg_book_actions);
				holder.agree = convertView.findViewById(R.id.coze_msg_agree);
				holder.refuse = convertView.findViewById(R.id.coze_msg_refuse);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The first message always shows its time. A gap strictly over 300000 ms shows the time
		// again: 10:00 then 10:06 shows it, 10:00 then 10:04 or exactly 10:05 does not.
		if (position == 0 || message.getMsgTime() - messages.get(position - 1).getMsgTime() > TIME_GAP) {
			holder.time.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
			holder.time.setVisibility(View.VISIBLE);
		} else {
			holder.time.setVisibility(View.GONE);
		}
		holder.content.setText(getText(message));

		if (received) {
			holder.head.setImageURI(Uri.parse(JsonTool.getUrl(holder.head, chatterInfo.getHeadImg())));
			// In a group the sender is not the chatter (the group), so his id is shown.
			if (chatType == CozeActivity.CHATTYPE_SINGLE) {
				holder.name.setVisibility(View.GONE);
			} else {
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(message.getFrom());
			}
			bindBookActions(holder, message);
		}
		return convertView;
	}

	private void bindBookActions(ViewHolder holder, EMMessage message) {
		// The buttons appear only while the booking is pending, has a book id, the context can
		// take the answer, and the message type is the viewing request. Every other case sets
		// GONE, because a recycled view may still be VISIBLE.
		if (!bookPending || cozeInfoData == null || TextUtils.isEmpty(cozeInfoData.getBook_id())
				|| !(context instanceof onTouchListener)
				|| !ChatUtils.MSG_TYPE_KANFANG.equals(getAttribute(message, ChatUtils.MSG_TYPE_NAME))) {
			holder.bookActions.setVisibility(View.GONE);
			return;
		}
		final onTouchListener listener = (onTouchListener) context;
		holder.bookActions.setVisibility(View.VISIBLE);
		holder.agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// bookPending is cleared first, so the refresh hides the buttons on every row and
				// the booking is answered only once.
				bookPending = false;
				listener.setTrue();
				ChatUtils.sendAgreeKanfangMsg(context, chatterInfo.getUserId(), cozeInfoData.getHouseId());
				refresh();
			}
		});
		holder.refuse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bookPending = false;
				listener.setFalse();
				ChatUtils.sendRejectKanfangMsg(context, chatterInfo.getUserId(), cozeInfoData.getHouseId());
				refresh();
			}
		});
	}

	/**
	 * The text of a text message: its body's text form is txt:"...", of which the quoted part is
	 * kept.
	 */
	private String getText(EMMessage message) {
		String body = String.valueOf(message.getBody());
		// Both the prefix and the closing quote are needed, and length ≥ 6 keeps the bare
		// 5-character prefix from giving substring(5, 4). For example, txt:"hi" (8 chars) gives
		// substring(5, 7) = hi.
		if (body.startsWith("txt:\"") && body.endsWith("\"") && body.length() >= 6) {
			return body.substring(5, body.length() - 1);
		}
		return body;
	}

	/**
	 * A string attribute of the message, or null when it has none.
	 */
	private String getAttribute(EMMessage message, String name) {
		// Any exception, such as a missing attribute, yields null, so such a message never shows
		// the book buttons.
		try {
			return message.getStringAttribute(name);
		} catch (Exception e) {
			return null;
		}
	}

	class ViewHolder {
		TextView time, content, name;
		SimpleDraweeView head;
		View bookActions, agree, refuse;
	}
}
