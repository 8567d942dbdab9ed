/*
 * Holds one order's id, community name, instalment provider and status as text, each behind a
 * plain getter and setter with no checks.
 */
package com.elrenor.network.model;

public class EasilyStatusData {
    private String order_id;
    private String community_name;
    private String installment_provide;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getInstallment_provide() {
        return installment_provide;
    }

    public void setInstallment_provide(String installment_provide) {
        this.installment_provide = installment_provide;
    }

    /**
     * Returns the status as text, so callers compare it with equals, not ==.
     */
    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * Declared after its accessors, which Java allows; like the other fields, it stays null until
     * set.
     */
    private String order_status;
}
