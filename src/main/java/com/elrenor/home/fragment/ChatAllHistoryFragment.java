/*
 * Keeps the conversation list and the partner profiles in two fields that refresh, loadUser and
 * the inner ConversationAdapter all share. Each resume calls refresh, which refills mConversations
 * from the application, redraws the list and starts a profile load for every partner not yet
 * known. Each load writes into mUsers and redraws again, so a row first shows the raw user id and
 * switches to the nickname once that profile arrives. The click handler reads the same map to fill
 * the UserRefInfo it passes on.
 */
package com.elrenor.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.utils.DateUtils;
import com.elrenor.activity.R;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.network.model.ChatAllHistoryUserOthers;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.ChatAllHistoryRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user's conversations (EaseMob), newest first with the system ("admin") one on top:
 * partner, last message, time and unread count. Partner names and head images come from UserOthers.
 * Tapping a conversation opens CozeActivity with that partner as "chatterInfo".
 */
public class ChatAllHistoryFragment extends Fragment {

	private ListView mListView;
	private TextView mEmptyView;
	/**
	 * This list is refilled in place and never replaced, because the adapter reads this same
	 * instance.
	 */
	private final List<EMConversation> mConversations = new ArrayList<EMConversation>();
	/** Partner profiles already loaded, by user id. */
	private final Map<String, ChatAllHistoryUserOthers> mUsers = new HashMap<String, ChatAllHistoryUserOthers>();
	/**
	 * Created in onCreateView; refresh treats null as meaning the view does not exist yet.
	 */
	private ConversationAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chat_all_history, container, false);
		mListView = (ListView) view.findViewById(R.id.chat_history_list);
		mEmptyView = (TextView) view.findViewById(R.id.chat_history_empty);
		mAdapter = new ConversationAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Rows map one-to-one onto mConversations because the list has no header.
				String userName = mConversations.get(position).getUserName();
				UserRefInfo chatterInfo = new UserRefInfo();
				chatterInfo.setUserId(userName);
				// The profile can be missing or still loading (a null entry). The chat then starts
				// with only the user id set.
				ChatAllHistoryUserOthers user = mUsers.get(userName);
				if (user != null) {
					chatterInfo.setNickname(user.getNickname());
					chatterInfo.setHeadImg(user.getIcon_src());
				}
				Intent intent = new Intent(getActivity(), CozeActivity.class);
				intent.putExtra("chatterInfo", chatterInfo);
				startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume picks up new messages and read states after returning from a
		// chat.
		refresh();
	}

	/** Reloads the conversation list (new messages, messages read). */
	public void refresh() {
		mConversations.clear();
		mConversations.addAll(LezuApplication.getInstance().loadConversationsWithRecentChat());
		// Before onCreateView the conversations are still loaded, but nothing is drawn and no
		// profile is requested.
		if (mAdapter == null) {
			return;
		}
		mAdapter.notifyDataSetChanged();
		mEmptyView.setVisibility(mConversations.isEmpty() ? View.VISIBLE : View.GONE);
		for (EMConversation conversation : mConversations) {
			loadUser(conversation.getUserName());
		}
	}

	private void loadUser(final String userId) {
		// A key is present both for a loaded profile and for one still being requested, so each
		// partner is fetched at most once at a time. The admin account is never fetched, because
		// its row uses a fixed name.
		if (mUsers.containsKey(userId) || CozeActivity.USER_ID_ADMIN.equals(userId)) {
			return;
		}
		// A null value marks the request as in flight, so refreshes that come before the reply
		// skip this user.
		mUsers.put(userId, null);
		new ChatAllHistoryRPCManager(getActivity()).getUserOthers(userId,
				new SingleModelCallback<ChatAllHistoryUserOthers>() {

					@Override
					public void onSucc(ChatAllHistoryUserOthers data) {
						mUsers.put(userId, data);
						// The redraw replaces the raw id with the nickname in that partner's row.
						mAdapter.notifyDataSetChanged();
					}

					@Override
					public void onError(String code, String message) {
						// The key is removed on failure so that the next refresh tries this user
						// again.
						mUsers.remove(userId);
					}

					@Override
					public void onNetError(Throwable t) {
						mUsers.remove(userId);
					}
				});
	}

	private class ConversationAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mConversations.size();
		}

		@Override
		public EMConversation getItem(int position) {
			return mConversations.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_all_history,
						parent, false);
			}
			EMConversation conversation = getItem(position);
			String userName = conversation.getUserName();
			ChatAllHistoryUserOthers user = mUsers.get(userName);
			String name;
			// The name comes from the first match: the admin account shows "系统消息", a loaded
			// nickname shows itself, and anything else shows the raw user id.
			if (CozeActivity.USER_ID_ADMIN.equals(userName)) {
				name = "系统消息";
			} else if (user != null && user.getNickname() != null) {
				name = user.getNickname();
			} else {
				name = userName;
			}
			((TextView) convertView.findViewById(R.id.chat_history_name)).setText(name);

			// The body's text form has its txt:" prefix and its quotes stripped, so a body
			// printing as txt:"hi" shows hi.
			EMMessage last = conversation.getLastMessage();
			((TextView) convertView.findViewById(R.id.chat_history_message)).setText(
					last.getBody().toString().replace("txt:\"", "").replace("\"", ""));
			((TextView) convertView.findViewById(R.id.chat_history_time)).setText(
					DateUtils.getTimestampString(new Date(last.getMsgTime())));

			TextView unread = (TextView) convertView.findViewById(R.id.chat_history_unread);
			int count = conversation.getUnreadMsgCount();
			// The badge shows only when the count is above 0.
			unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
			unread.setText(String.valueOf(count));
			return convertView;
		}
	}
}
