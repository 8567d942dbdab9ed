package com.elrenor.network.model;

/**
 * Amounts of an order before paying. PayRPCManager maps snake-case keys (total_money, real_money)
 * onto these camel-case fields.
 */
public class PayTotalMoney {
    private String totalMoney;
    /**
     * Both amounts are strings as sent; realMoney can differ from totalMoney.
     */
    private String realMoney;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getRealMoney() {
        return realMoney;
    }
}
