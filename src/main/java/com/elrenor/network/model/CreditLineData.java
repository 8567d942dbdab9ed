package com.elrenor.network.model;

/**
 * The user's instalment credit line (GetCreditLine): -1 = unknown, otherwise the amount.
 */
public class CreditLineData {

    /**
     * -1 means unknown; check for it before showing or comparing an amount.
     */
    private int credit_line;

    public int getCredit_line() {
        return credit_line;
    }
}
