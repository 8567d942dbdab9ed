package com.elrenor.network.model;

/**
 * Holder for the chat partners' info list (UsersByIds); only the item type {@link Data} is used.
 */
public class ChatAllHistoryModel {

    /**
     * One chat partner; no caller reads a field yet.
     */
    public static class Data {
    }
}
