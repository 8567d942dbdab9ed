/*
 * Plain holder for one rental contract. ContractInfoDB.queryOneData fills it from a contract_info
 * row, and ContractInfoDB's insert and update read it back. Each field has a getter and setter
 * that pass the value through unchanged with no checks, nulls included. RENT, PACT_TYPE,
 * DESPOSIT_PRICE, DESPOSIT_TYPE and IS_BLANK are ints that default to 0; every other field is a
 * String that defaults to null.
 */
package com.elrenor.home.db;

public class ContractInfoData {
	// 出租单合同编号
	private String HOUSE_ID;
	// 租期
	private String LEASE;
	// 缴费方式
	private String PAY_TYPE;
	// 开始时间
	private String START_TIME;
	// 入住时间
	private String ROOM_TIME;
	// 房租
	private int RENT;
	// 合同类型
	private int PACT_TYPE;
	// 其他费用
	private String OTHER_RENT_A;
	/**
	 * Also stored as text, like OTHER_RENT_A, so the value is not checked to be numeric.
	 */
	private String OTHER_RENT_B;
	private String OTHER_RENT_C;
	// 押金
	private int DESPOSIT_PRICE;
	// 押金类型
	private int DESPOSIT_TYPE;
	// 乙方联系方式
	private String SLAVER_MOBILE;
	/**
	 * Party B name and ID card, grouped with the contact field above; ContractInfoDB maps them to
	 * slaver_name and slaver_idcard.
	 */
	private String SLAVER_NAME;
	private String SLAVER_IDCARD;
	// 甲方联系方式
	private String MASTER_MOBILE;
	/**
	 * Party A name and ID card, mapped to master_name and master_idcard.
	 */
	private String MASTER_NAME;
	private String MASTER_IDCARD;
	// 房产剩余年限
	private String HOUSE_BELONG;
	// 房产证号
	private String HOUSE_NUMBER;
	// 租赁地址
	private String HOUSE_ADDRESS;
	// 房屋合同填写状态
	private String HOUSE_INFO_COMPLETED;
	// 租客合同填写状态
	private String BOTH_INFO_COMPLETED;
	// 是否含有备注
	private int IS_BLANK;

	/**
	 * The completion flags are Strings and stay text exactly as stored in the bothInfoCompleted
	 * and houseInfoCompleted columns, with no conversion to boolean.
	 */
	public String getBOTH_INFO_COMPLETED() {
		return BOTH_INFO_COMPLETED;
	}

	public void setBOTH_INFO_COMPLETED(String bOTH_INFO_COMPLETED) {
		BOTH_INFO_COMPLETED = bOTH_INFO_COMPLETED;
	}

	public String getHOUSE_INFO_COMPLETED() {
		return HOUSE_INFO_COMPLETED;
	}

	public void setHOUSE_INFO_COMPLETED(String hOUSE_INFO_COMPLETED) {
		HOUSE_INFO_COMPLETED = hOUSE_INFO_COMPLETED;
	}

	public String getHOUSE_ID() {
		return HOUSE_ID;
	}

	public void setHOUSE_ID(String HOUSE_ID) {
		this.HOUSE_ID = HOUSE_ID;
	}

	public String getLEASE() {
		return LEASE;
	}

	public void setLEASE(String LEASE) {
		this.LEASE = LEASE;
	}

	public String getPAY_TYPE() {
		return PAY_TYPE;
	}

	public void setPAY_TYPE(String PAY_TYPE) {
		this.PAY_TYPE = PAY_TYPE;
	}

	public String getSTART_TIME() {
		return START_TIME;
	}

	public void setSTART_TIME(String START_TIME) {
		this.START_TIME = START_TIME;
	}

	public String getROOM_TIME() {
		return ROOM_TIME;
	}

	public void setROOM_TIME(String ROOM_TIME) {
		this.ROOM_TIME = ROOM_TIME;
	}

	public String getOTHER_RENT_A() {
		return OTHER_RENT_A;
	}

	public void setOTHER_RENT_A(String OTHER_RENT_A) {
		this.OTHER_RENT_A = OTHER_RENT_A;
	}

	public String getOTHER_RENT_B() {
		return OTHER_RENT_B;
	}

	public void setOTHER_RENT_B(String OTHER_RENT_B) {
		this.OTHER_RENT_B = OTHER_RENT_B;
	}

	public String getOTHER_RENT_C() {
		return OTHER_RENT_C;
	}

	public void setOTHER_RENT_C(String OTHER_RENT_C) {
		this.OTHER_RENT_C = OTHER_RENT_C;
	}

	public String getSLAVER_MOBILE() {
		return SLAVER_MOBILE;
	}

	public void setSLAVER_MOBILE(String SLAVER_MOBILE) {
		this.SLAVER_MOBILE = SLAVER_MOBILE;
	}

	public String getSLAVER_NAME() {
		return SLAVER_NAME;
	}

	public void setSLAVER_NAME(String SLAVER_NAME) {
		this.SLAVER_NAME = SLAVER_NAME;
	}

	public String getSLAVER_IDCARD() {
		return SLAVER_IDCARD;
	}

	public void setSLAVER_IDCARD(String SLAVER_IDCARD) {
		this.SLAVER_IDCARD = SLAVER_IDCARD;
	}

	public String getMASTER_MOBILE() {
		return MASTER_MOBILE;
	}

	public void setMASTER_MOBILE(String MASTER_MOBILE) {
		this.MASTER_MOBILE = MASTER_MOBILE;
	}

	public String getMASTER_NAME() {
		return MASTER_NAME;
	}

	public void setMASTER_NAME(String MASTER_NAME) {
		this.MASTER_NAME = MASTER_NAME;
	}

	public String getMASTER_IDCARD() {
		return MASTER_IDCARD;
	}

	public void setMASTER_IDCARD(String MASTER_IDCARD) {
		this.MASTER_IDCARD = MASTER_IDCARD;
	}

	public String getHOUSE_BELONG() {
		return HOUSE_BELONG;
	}

	public void setHOUSE_BELONG(String HOUSE_BELONG) {
		this.HOUSE_BELONG = HOUSE_BELONG;
	}

	public String getHOUSE_NUMBER() {
		return HOUSE_NUMBER;
	}

	public void setHOUSE_NUMBER(String HOUSE_NUMBER) {
		this.HOUSE_NUMBER = HOUSE_NUMBER;
	}

	public String getHOUSE_ADDRESS() {
		return HOUSE_ADDRESS;
	}

	public void setHOUSE_ADDRESS(String HOUSE_ADDRESS) {
		this.HOUSE_ADDRESS = HOUSE_ADDRESS;
	}

	public int getRENT() {
		return RENT;
	}

	/**
	 * RENT is an int, so only whole amounts fit; ContractInfoDB writes it as an integer and reads
	 * it back with getInt.
	 */
	public void setRENT(int RENT) {
		this.RENT = RENT;
	}

	/**
	 * IS_BLANK has no column in ContractInfoDB, so it holds only what a caller sets and is 0 on
	 * objects built by queryOneData.
	 */
	public int getIS_BLANK() {
		return IS_BLANK;
	}

	public void setIS_BLANK(int IS_BLANK) {
		this.IS_BLANK = IS_BLANK;
	}

	public int getPACT_TYPE() {
		return PACT_TYPE;
	}

	public void setPACT_TYPE(int PACT_TYPE) {
		this.PACT_TYPE = PACT_TYPE;
	}

	/**
	 * Deposit amount and type are ints, read with getInt and written as integers.
	 */
	public int getDESPOSIT_PRICE() {
		return DESPOSIT_PRICE;
	}

	public void setDESPOSIT_PRICE(int DESPOSIT_PRICE) {
		this.DESPOSIT_PRICE = DESPOSIT_PRICE;
	}

	public int getDESPOSIT_TYPE() {
		return DESPOSIT_TYPE;
	}

	public void setDESPOSIT_TYPE(int DESPOSIT_TYPE) {
		this.DESPOSIT_TYPE = DESPOSIT_TYPE;
	}
}
