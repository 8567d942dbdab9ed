// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: a message. The sender's and the
// recipient's copies share the id; only the recipient's starts unread.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    /**
     * Only TXT exists in this stub, while the SDK's Type also has image, voice, video, location,
     * file and CMD messages.
     */
    public enum Type {
        TXT
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private static final AtomicLong lastId = new AtomicLong();

    private final Type type;
    private final String msgId;
    private final Map<String, String> attributes;
    private final boolean received;
    private String from;
    private String to;
    private long msgTime;
    private MessageBody body;
    private boolean unread;

    private EMMessage(Type type, String msgId, Map<String, String> attributes, boolean received) {
        this.type = type;
        this.msgId = msgId;
        this.attributes = attributes;
        this.received = received;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, "msg" + lastId.incrementAndGet(), new HashMap<>(), false);
        message.from = EMChatManager.getInstance().currentUser();
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    /**
     * Always Chat in this stub, unlike the SDK, which gives the chat type set on the message,
     * group chat or chat room as well.
     */
    public ChatType getChatType() {
        return ChatType.Chat;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    // The other party: the recipient of a sent message, the sender of a received one.
    public String getUserName() {
        return received ? from : to;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public synchronized void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public synchronized String getStringAttribute(String name) throws EaseMobException {
        if (!attributes.containsKey(name)) {
            throw new EaseMobException("no attribute " + name);
        }
        return attributes.get(name);
    }

    public synchronized int getIntAttribute(String name) throws EaseMobException {
        String value = getStringAttribute(name);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new EaseMobException("attribute " + name + " is not an int: " + value);
        }
    }

    void sentBy(String from) {
        this.from = from;
        msgTime = System.currentTimeMillis();
    }

    synchronized EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, msgId, new HashMap<>(attributes), true);
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.body = body;
        copy.unread = true;
        return copy;
    }

    boolean isUnread() {
        return unread;
    }

    void markAsRead() {
        unread = false;
    }
}
