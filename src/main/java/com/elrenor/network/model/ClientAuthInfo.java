package com.elrenor.network.model;

/**
 * The tenant's own details for an order (OrderUserAuthInfo, type "user"); only mobile is read.
 */
public class ClientAuthInfo {

    /**
     * mobile is the only field this class takes from the reply.
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return "ClientAuthInfo{mobile='" + mobile + "'}";
    }
}
