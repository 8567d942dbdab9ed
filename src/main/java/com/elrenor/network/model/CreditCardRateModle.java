/*
 * Holds one fee rate as text, null until set.
 */
package com.elrenor.network.model;

public class CreditCardRateModle {

	private String fee_rate;

	public String getFee_rate() {
		return fee_rate;
	}

	public void setFee_rate(String fee_rate) {
		this.fee_rate = fee_rate;
	}

}
