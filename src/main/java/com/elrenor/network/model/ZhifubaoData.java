/*
 * Plain data holder for the same payment record layout, with public mutable fields and nested
 * credential and refund groups. Its toString prints the top-level fields for logging.
 */
package com.elrenor.network.model;

import java.util.Arrays;

public class ZhifubaoData {
	public String order_no;
	public String subject;
	public String body;
	/**
	 * extra is a string array here rather than a nested object, and toString renders it with
	 * Arrays.toString.
	 */
	public String[] extra;
	public String created;
	public String channel;
	public String client_ip;
	public boolean paid;
	public String amount;
	public String id;
	public Credential credential;
	public Refunds refunds;
	public String livemode;
	public String app;
	public String object;
	public String amount_refunded;
	public String amount_settle;
	public String time_expire;
	public String currency;
	public boolean refunded;

	public static class Credential{
		public Alipay alipay;
		public String object;
		
	}
	public static class Refunds{
		public String[] data;
		public String object;
		public String has_more;
		public String url;
	}
	public static class Alipay{
		public String orderInfo;
	}

	/**
	 * The nested credential and refunds objects print through Object.toString, since their classes
	 * do not override it. Null fields appear as the text null through string concatenation.
	 */
	@Override
	public String toString() {
		return "PayZhi [amount=" + amount + ", amount_refunded="
				+ amount_refunded + ", amount_settle=" + amount_settle
				+ ", app=" + app + ", body=" + body + ", channel=" + channel
				+ ", client_ip=" + client_ip + ", created=" + created
				+ ", credential=" + credential + ", currency=" + currency
				+ ", extra=" + Arrays.toString(extra) + ", id=" + id
				+ ", livemode=" + livemode + ", metadata=" + ", object="
				+ object + ", order_no=" + order_no + ", paid=" + paid
				+ ", refunded=" + refunded + ", refunds=" + refunds
				+ ", subject=" + subject + ", time_expire=" + time_expire + "]";
	}

}
