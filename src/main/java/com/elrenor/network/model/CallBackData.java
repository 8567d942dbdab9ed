package com.elrenor.network.model;

/**
 * Reply of a phone call-back (relay) request: the call id and the calls left (-1 = unlimited).
 */
public class CallBackData {

    private String call_id;
    /**
     * Calls left; -1 means no limit, so a negative value is not "none left".
     */
    private int num;

    public String getCall_id() {
        return call_id;
    }

    public int getNum() {
        return num;
    }

    @Override
    public String toString() {
        return "CallBackData{call_id='" + call_id + "', num=" + num + '}';
    }
}
