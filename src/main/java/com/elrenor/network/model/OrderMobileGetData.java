package com.elrenor.network.model;

/**
 * The landlord's masked phone number (OrderMobileCheck, type "get"): the shown head and tail parts.
 */
public class OrderMobileGetData {

    /**
     * pre and last are shown around a hidden middle part.
     */
    private String pre;
    private String last;

    public String getPre() {
        return pre;
    }

    public String getLast() {
        return last;
    }
}
