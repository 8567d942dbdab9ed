package com.elrenor.network.model;

/**
 * One withdrawal record of the wallet list (GetWithdraws): amount, target bank card, time and
 * state. The field names are the JSON keys.
 */
public class WithdrawData {

    /**
     * money is text as sent; parse it before adding amounts.
     */
    private String money;
    private String bank_name;
    /**
     * The card number is kept as the server gives it; nothing here masks it.
     */
    private String bank_number;
    private String create_time;
    /** The state as the server words it, e.g. 处理中 / 已到账. */
    private String status;

    public String getMoney() {
        return money;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatus() {
        return status;
    }
}
