// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: the messages exchanged with one
// other user, oldest first. All of them are in memory, so the "DB" pages come from the same list.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String userName;
    private final List<EMMessage> messages = new ArrayList<>();

    public EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    // A message already here (same id) is not added again.
    public synchronized void addMessage(EMMessage message) {
        if (indexOf(message.getMsgId()) < 0) {
            messages.add(message);
        }
    }

    public synchronized List<EMMessage> getAllMessages() {
        return messages;
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    // The number of messages in memory (here all of them).
    public synchronized int getMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.markAsRead();
        }
    }

    // Up to pageSize messages older than msgId (the newest ones when msgId is null), oldest first.
    public synchronized List<EMMessage> loadMoreMsgFromDB(String msgId, int pageSize) {
        int end = msgId == null ? messages.size() : indexOf(msgId);
        if (end < 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
