/*
 * Carries two string amounts, total_price and now_price, stored and returned unchanged; both start
 * null and are never parsed here.
 */
package com.elrenor.network.model;

/**
 * 合约款项
 */

public class OrderTotalPriceData {

    private String total_price;
    private String now_price;

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getNow_price() {
        return now_price;
    }
}
