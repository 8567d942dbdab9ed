package com.elrenor.network.model;

/**
 * Reply of a CMB (一网通) payment: the page url to open and the payment id.
 */
public class YiWangtongData {
    /**
     * Both are strings from the reply; nothing here checks the url.
     */
    private String url;
    private String payment_id;

    public String getUrl() {
        return url;
    }

    public String getPayment_id() {
        return payment_id;
    }
}
