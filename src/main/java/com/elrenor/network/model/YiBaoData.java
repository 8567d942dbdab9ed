/*
 * Plain data holder for a payment record: top-level order, amount and status fields plus nested
 * groups for the credential, the refund list and extra request details. All fields are public and
 * mutable, with no behavior, so a reflective JSON mapper can fill them by field name.
 */
package com.elrenor.network.model;

public class YiBaoData{
	public String order_no;
	public String client_ip;
	public String livemode;
	public String channel;
	public String amount_refunded;
	public String subject;
	public String body;
	public String object;
	public String created;
	public boolean paid;
	public String time_expire;
	public boolean refunded;
	public String amount_settle;
	public Refunds refunds;
	public String id;
	public String app;
	/**
	 * Amounts are kept as strings, so any arithmetic needs explicit parsing.
	 */
	public String amount;
	public Extra extra;
	
	public Credential credential;
	public static class Credential{
		public String object;
		
		public Yeepay yeepay_wap;
	}
	public static class Yeepay{
		public String mode;
		public String merchantaccount;
		public String encryptkey;
		public String data;
	}
	public static class Refunds{
		public String[] data;
		public String object;
		public String url;
		public String has_more;
	}
	public static class Extra{
		public String identity_id;
		public String identity_type;
		public String terminal_type;
		public String terminal_id;
		public String user_ua;
		public String product_category;
		public String result_url;
	}
}
