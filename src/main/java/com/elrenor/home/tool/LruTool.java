package com.elrenor.home.tool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers the push messages that already opened a dialog, so the same message delivered twice
 * (by the two push receivers, or resent) opens CustonActivity only once. Keeps the most recently
 * used messages up to a fixed count; CustonActivity clears it when its dialog is answered.
 */
public class LruTool {

    private static final int MAX_SIZE = 50;
    private static LruTool instance;

    /**
     * Access order: each put moves a key to the newest end, and the eldest goes once a 51st is
     * added.
     */
    private final Map<String, Boolean> messages = new LinkedHashMap<String, Boolean>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
            return size() > MAX_SIZE;
        }
    };

    public static synchronized LruTool getinstens() {
        if (instance == null) {
            instance = new LruTool();
        }
        return instance;
    }

    /**
     * Stores the message and returns true when it was not stored yet, false for a repeat.
     */
    public synchronized boolean setMsg(String msg) {
        // A repeat also refreshes the message's place, keeping it from eviction longer.
        return messages.put(msg, Boolean.TRUE) == null;
    }

    public synchronized void cleanLru() {
        messages.clear();
    }
}
