package com.elrenor.network.model;

/**
 * One withdrawal record of the wallet list (GetWithdraws). No caller reads a field yet, so it
 * holds none.
 */
public class WithdrawData {

}
