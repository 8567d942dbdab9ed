// Stand-in for the EaseMob chat SDK 2.x, which no registry serves: accounts, conversations and
// delivery between the users of this process. The first login of a name registers it with that
// password. Each user has a table of conversations; a sent message goes into the sender's and the
// recipient's, and the logged-in user's listeners hear of what it receives; what a user receives
// while another is logged in reaches the listeners as offline messages at that user's next login.
// Callbacks and events run on the calling thread. Error codes are this stand-in's own.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EMChatManager {
    private static final int ERROR_LOGIN = 1;
    private static final int ERROR_SEND = 2;
    private static final EMChatManager instance = new EMChatManager();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Hashtable<String, EMConversation>> tables = new HashMap<>();
    private final Map<EMEventListener, EMNotifierEvent.Event[]> listeners = new LinkedHashMap<>();
    private final Map<String, List<EMMessage>> offline = new HashMap<>();
    private volatile String currentUser;

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(String user, String password, EMCallBack callback) {
        String error = null;
        synchronized (passwords) {
            if (user == null || user.isEmpty()) {
                error = "no user name";
            } else if (passwords.containsKey(user) && !Objects.equals(passwords.get(user), password)) {
                error = "wrong password for " + user;
            } else {
                passwords.put(user, password);
                currentUser = user;
            }
        }
        if (callback != null) {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onError(ERROR_LOGIN, error);
            }
        }
        List<EMMessage> waiting;
        synchronized (offline) {
            waiting = error == null ? offline.remove(user) : null;
        }
        if (waiting != null) {
            notify(EMNotifierEvent.Event.EventOfflineMessage, waiting);
        }
    }

    public void logout() {
        currentUser = null;
    }

    // Conversations live in memory: there is nothing to load.
    public void loadAllConversations() {
    }

    public void registerEventListener(EMEventListener listener) {
        registerEventListener(listener, null);
    }

    // Registering a listener again replaces its filter; a null filter lets every event through.
    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        synchronized (listeners) {
            listeners.put(listener, events == null ? null : events.clone());
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public EMConversation getConversation(String userName) {
        return conversation(currentUser, userName);
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return table(currentUser);
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        sendMessage(currentUser, message, callback);
    }

    // The chat platform's own sending for an account that no one logs in to here (the backend's
    // "admin"): the start's chat step sends with it, leaving the logged-in user as it is.
    public void sendMessage(String from, EMMessage message, EMCallBack callback) {
        String to = message.getTo();
        if (from == null || to == null) {
            if (callback != null) {
                callback.onError(ERROR_SEND, from == null ? "not logged in" : "no recipient");
            }
            return;
        }
        message.sentBy(from);
        conversation(from, to).addMessage(message);
        EMMessage received = message.receivedCopy();
        conversation(to, from).addMessage(received);
        if (callback != null) {
            callback.onSuccess();
        }
        if (to.equals(currentUser)) {
            notify(EMNotifierEvent.Event.EventNewMessage, received);
        } else {
            synchronized (offline) {
                offline.computeIfAbsent(to, k -> new ArrayList<>()).add(received);
            }
        }
    }

    String currentUser() {
        return currentUser;
    }

    private Hashtable<String, EMConversation> table(String user) {
        synchronized (tables) {
            return tables.computeIfAbsent(user == null ? "" : user, k -> new Hashtable<>());
        }
    }

    private EMConversation conversation(String user, String other) {
        return table(user).computeIfAbsent(other, EMConversation::new);
    }

    private void notify(EMNotifierEvent.Event event, Object data) {
        Map<EMEventListener, EMNotifierEvent.Event[]> snapshot;
        synchronized (listeners) {
            snapshot = new LinkedHashMap<>(listeners);
        }
        EMNotifierEvent notifierEvent = new EMNotifierEvent(event, data);
        for (Map.Entry<EMEventListener, EMNotifierEvent.Event[]> entry : snapshot.entrySet()) {
            if (entry.getValue() == null || Arrays.asList(entry.getValue()).contains(event)) {
                entry.getKey().onEvent(notifierEvent);
            }
        }
    }
}
