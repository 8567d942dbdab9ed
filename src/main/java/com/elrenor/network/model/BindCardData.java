package com.elrenor.network.model;

/**
 * One bank card bound for ZhongJin payment, identified by its protocol number.
 */
public class BindCardData {
    /**
     * protocol_no is what a payment names the card by; the other fields are only shown.
     */
    private String protocol_no;
    private String account_number;
    private String bank_name;
    private String image_url;

    public String getProtocol_no() {
        return protocol_no;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getImage_url() {
        return image_url;
    }
}
