/*
 * Holds public fields and no methods, nesting a Credential that wraps a WX of seven Strings and a
 * Refunds with a String array. Amount values are Strings, and nested objects read null until
 * assigned.
 */
package com.elrenor.network.model;

public class WeixinData{
	public String id;
	public String object;
	/**
	 * livemode, paid and refunded are the only booleans, and they default to false.
	 */
	public boolean livemode;
	public String created;
	public String app;
	public String channel;
	public String order_no;
	public String client_ip;
	public Credential credential;
	public boolean paid;
	public boolean refunded;
	public Refunds refunds;
	public String amount;
	public String currency;
	public String subject;
	public String body;
	public String time_expire;
	public String amount_settle;
	public String[] extra;
	public String amount_refunded;

	public static class Credential {
		public String object;
		public WX wx;

	}

	public static class WX {
		public String appId;
		public String timeStamp;
		public String nonceStr;
		public String packageValue;
		public String partnerId;
		public String prepayId;
		public String sign;
	}

	public static class Refunds {
		public String object;
		public String[] data;
		public String has_more;
		public String url;
	}

}
