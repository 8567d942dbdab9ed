package com.elrenor.network.model;

/**
 * One bank of the MaYiBank list: the name shown in the picker and the code sent back with it.
 */
public class MaYiBankData {
    /**
     * bank_name is the picker text; bank_code travels with the choice.
     */
    private String bank_name;
    private String bank_code;

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }
}
