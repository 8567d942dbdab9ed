/*
 * Wraps a status string, one nested record and an error string. The nested classes are bare
 * public-field holders with no accessors or constructors, chained as UpacpData to Credential to
 * Upacp, and from UpacpData to Refunds and Extra. Callers read and write the fields directly.
 */
package com.elrenor.home.vo;

public class UpacpPayVo {

	
	public String code;
    public UpacpData data;
    public String erro;
    
    
    
    public String getCode() {
		return code;
	}



	public void setCode(String code) {
		this.code = code;
	}



	public UpacpData getData() {
		return data;
	}



	public void setData(UpacpData data) {
		this.data = data;
	}



	public String getErro() {
		return erro;
	}



	public void setErro(String erro) {
		this.erro = erro;
	}



	public static class Metadata {
    }

    public static class Extra {
    }

    public static class Refunds {
        /**
         * Primitive boolean, so an unset value reads as false rather than null.
         */
        public boolean has_more;
        public String url;
        public String[] data;
        public String object;
    }

    public static class Upacp {
        public String tn;
		public String mode;
    }

    public static class Credential {
        public String object;
        public Upacp upacp;
    }

    /**
     * The amount values are held as strings, not numbers, so the caller must parse them before any
     * arithmetic; paid, refunded and livemode default to false.
     */
    public static class UpacpData{
    	public String id;
        public String object;
        public String created;
        public boolean livemode;
        public boolean paid;
        public boolean refunded;
        public Refunds refunds;
        public String app;
        public String channel;
        public String order_no;
        public String client_ip;
        public String amount;
        public String amount_settle;
        public String currency;
        public String subject;
        public String body;
        public String time_expire;
        public Credential credential;
        public Extra extra;
		public String amount_refunded;
    }

}
