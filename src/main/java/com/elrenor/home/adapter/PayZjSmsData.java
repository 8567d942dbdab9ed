package com.elrenor.home.adapter;

/**
 * Reply of a ZhongJin payment SMS step: the payment id and number that submitPay sends back.
 */
public class PayZjSmsData {
    /**
     * The class has no setters; both fields keep what the reply carried.
     */
    private String payment_id;
    private String payment_bn;

    public String getPayment_id() {
        return payment_id;
    }

    public String getPayment_bn() {
        return payment_bn;
    }
}
