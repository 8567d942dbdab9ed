package com.elrenor.network.rpc;

/**
 * One bank of the ZhongJin bank list (GetZjBankList): its name and the id sent when binding a card.
 */
public class BankNameData {
    /**
     * bank_id, not bank_name, goes into the binding request.
     */
    private String bank_id;
    private String bank_name;

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }
}
