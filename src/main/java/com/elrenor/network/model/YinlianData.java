/*
 * Plain data holder with the same payment record layout, using public mutable fields and nested
 * groups. Unlike the other holders, livemode and has_more are booleans here, and both Extra and
 * Metadata declare no fields.
 */
package com.elrenor.network.model;

public class YinlianData {
	public String id;
	public Extra extra;
	public String time_expire;
	public String order_no;
	public String body;
	public String channel;
	public String app;
	public boolean refunded;
	public String amount;
	/**
	 * currency is present here but absent from the YiBaoData layout.
	 */
	public String currency;
	public boolean paid;
	public Credential credential;
	public boolean livemode;
	public String amount_settle;
	public String created;
	public String object;
	public String subject;
	public Refunds refunds;
	public String client_ip;
	public String amount_refunded;
	public static class Extra{
	}
	public static class Credential{
		public String object;
		public Upacp upacp;
	}
	public static class Refunds{
		public String[] data;
		public String url;
		public boolean has_more;
		public String object;
	}
	public static class Upacp{
		public String tn;
		public String mode;
		
	}
	public static class Metadata{
	}
}
