/*
 * Carries the terms of one lease contract between party A and party B: each side's submission
 * time, representative, phone number and signature, the payment terms, the room, rent and date
 * details, numbered clause texts, the master and slaver names and id cards, and the property
 * address. Every field except size is a String held exactly as set, so nothing is parsed, trimmed,
 * validated or defaulted; an unset field reads back as null and size reads 0. Each accessor
 * touches only its own field, so setters may be called in any order or subset, and a later call to
 * the same setter replaces the earlier value.
 */
package com.elrenor.network.model;

/**
 * Mutable holder with only the implicit no-argument constructor, so a caller creates it empty and
 * then fills it. It defines no equals, hashCode or toString, so two instances with the same terms
 * compare unequal and print as identity strings.
 */
public class CreatePactModel {

	/*
	 * A：出租方； B：承租方；
	 */
	private String HtNumber; // 合同编号
	/**
	 * Times are kept as free text; nothing compares Atime with Btime or checks that either side
	 * has submitted.
	 */
	private String Atime; // 甲方提交时间
	private String Btime; // 乙方提交时间
	/**
	 * Under JavaBeans naming, getAagency maps to the property "aagency" while the field is
	 * "Aagency". getHtNumber keeps "HtNumber" because its first two letters are capitals. A tool
	 * that reads fields and one that reads accessors may therefore use different keys.
	 */
	private String Aagency; // 甲方代表
	private String Bagency; // 乙方代表
	private String Amobile; // 甲方手机号
	private String Bmobile; // 乙方手机号
	private String Asignature; // 甲方签名
	private String Bsignature; // 乙方签名

	private String payDateRent; // 每月还租日期
	/**
	 * pay_type and payType are separate fields with separate accessors (properties "pay_type" and
	 * "payType"). Neither is derived from the other, and merging them would make their setters
	 * overwrite each other.
	 */
	private String pay_type; // 租金支付方式
	private String payType; // 租金支付类型  1：正常，2 ：先付 3：月付
	/**
	 * Coded values such as this are text, so callers must compare them with the string "1" or "2"
	 * via equals; any other string is stored unchecked.
	 */
	private String is_blank; // 是否空白合同 1 普通合同，2 空白合同
	private String blankDate; // 被授权日期

	private String house_number; // 门牌号
	private String house_ower; // 权利人
	/**
	 * allrent is text that defaults to null, while size is an int that defaults to 0; nothing
	 * keeps the two room counts in step.
	 */
	private String allrent; // 合租房间数
	private String rent; // 房间 如：主卧
	/**
	 * Amounts stay as text, so no rounding or arithmetic happens here; a caller that sums them
	 * must parse them first.
	 */
	private String amount; // 房间对应金额
	private String year; // 出租年份
	/**
	 * endTime is set independently and is not computed from startTime plus year and month.
	 */
	private String month; // 出租多少个月
	private String startRent; // 计租起始日
	private String endTime; // 出租终止日
	private String startTime; // 出租起始日
	private String serviceTime; // 甲方应于 X 个日历日内向乙方提供房屋，本合同签署时授权 1 ；
	private String depositRrice; // 押金
	private String seven1; // 甲方应负责提供出租房屋时建设的公用设施并保证正常使用；

	/**
	 * The clause slots eight1 to eight5 and nine1 to nine6 are independent values; setting one
	 * leaves the others untouched.
	 */
	private String eight1; // 乙方应在租住期满或解除合约后四个小时内完成房间内恢复与清洁；
	private String eight2; // 乙方应在租住期满或解除合约后四个小时内完成房间内恢复与清洁；
	private String eight3; // 乙方应在租住期满或解除合约后四个小时内完成房间内恢复与清洁；
	private String eight4; // 乙方应在租住期满或解除合约后四个小时内完成房间内恢复与清洁；
	private String eight5; // 乙方应在租住期满或解除合约后四个小时内完成房间内恢复与清洁；
	private String nine1; // 以上费用乙方可按月支付甲方或在到甲方处集合支付；
	private String nine2; // 以上费用乙方可按月支付甲方或在到甲方处集合支付；
	private String nine3; // 以上费用乙方可按月支付甲方或在到甲方处集合支付；
	private String nine4; // 以上费用乙方可按月支付甲方或在到甲方处集合支付；
	private String nine5; // 以上费用乙方可按月支付甲方或在到甲方处集合支付；
	private String nine6; // 以上费用乙方可按月支付甲方或在到甲方处集合支付；

	private String eleven1; // 本合同一式两份，每份纸质份数为 1 份，2 份，以签订的电子合同为准；
	private String use; // 合同使用类型（1 共乐朵 2 租住未来）
	/**
	 * Names and id-card numbers are held as given, with no format or length check.
	 */
	private String masterName;
	private String slaverName;
	private String masterIdCard;
	private String slaverIdCard;
	private String address; // 房源楼盘地址
	private int size; // 房间的个数
	private String pact_type;

	public void setAagency(String aagency) {
		Aagency = aagency;
	}

	public void setAmobile(String amobile) {
		Amobile = amobile;
	}

	public void setAsignature(String asignature) {
		Asignature = asignature;
	}

	public void setAtime(String atime) {
		Atime = atime;
	}

	public void setBagency(String bagency) {
		Bagency = bagency;
	}

	public void setBmobile(String bmobile) {
		Bmobile = bmobile;
	}

	public void setBsignature(String bsignature) {
		Bsignature = bsignature;
	}

	public void setBtime(String btime) {
		Btime = btime;
	}

	public void setHtNumber(String htNumber) {
		HtNumber = htNumber;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAllrent(String allrent) {
		this.allrent = allrent;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBlankDate(String blankDate) {
		this.blankDate = blankDate;
	}

	public void setDepositRrice(String depositRrice) {
		this.depositRrice = depositRrice;
	}

	public void setEight1(String eight1) {
		this.eight1 = eight1;
	}

	public void setEight2(String eight2) {
		this.eight2 = eight2;
	}

	public void setEight3(String eight3) {
		this.eight3 = eight3;
	}

	public void setEight4(String eight4) {
		this.eight4 = eight4;
	}

	public void setEight5(String eight5) {
		this.eight5 = eight5;
	}

	public void setEleven1(String eleven1) {
		this.eleven1 = eleven1;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setHouse_number(String house_number) {
		this.house_number = house_number;
	}

	public void setHouse_ower(String house_ower) {
		this.house_ower = house_ower;
	}

	public void setIs_blank(String is_blank) {
		this.is_blank = is_blank;
	}

	public void setMasterIdCard(String masterIdCard) {
		this.masterIdCard = masterIdCard;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public void setMonth(String month) {
		this.month = month;
	}



	public void setNine1(String nine1) {
		this.nine1 = nine1;
	}

	public void setNine2(String nine2) {
		this.nine2 = nine2;
	}

	public void setNine3(String nine3) {
		this.nine3 = nine3;
	}

	public void setNine4(String nine4) {
		this.nine4 = nine4;
	}

	public void setNine5(String nine5) {
		this.nine5 = nine5;
	}

	public void setNine6(String nine6) {
		this.nine6 = nine6;
	}

	/**
	 * Assigns a field declared further down, which Java permits because method bodies may use
	 * fields declared anywhere in the class.
	 */
	public void setOtherRentA(String otherRentA) {
		this.otherRentA = otherRentA;
	}

	public void setOtherRentB(String otherRentB) {
		this.otherRentB = otherRentB;
	}

	public void setOtherRentC(String otherRentC) {
		this.otherRentC = otherRentC;
	}

	public void setPact_type(String pact_type) {
		this.pact_type = pact_type;
	}

	public void setPayDateRent(String payDateRent) {
		this.payDateRent = payDateRent;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public void setRent(String rent) {
		this.rent = rent;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public void setSeven1(String seven1) {
		this.seven1 = seven1;
	}

	/**
	 * Takes any int, including zero or negative values, without checking.
	 */
	public void setSize(int size) {
		this.size = size;
	}

	public void setSlaverIdCard(String slaverIdCard) {
		this.slaverIdCard = slaverIdCard;
	}

	public void setSlaverName(String slaverName) {
		this.slaverName = slaverName;
	}

	public void setStartRent(String startRent) {
		this.startRent = startRent;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setUse(String use) {
		this.use = use;
	}

	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * These default to null until their setters run.
	 */
	private String otherRentA;
	private String otherRentB;
	private String otherRentC;

	public String getAagency() {
		return Aagency;
	}

	public String getAmobile() {
		return Amobile;
	}

	public String getAsignature() {
		return Asignature;
	}

	public String getAtime() {
		return Atime;
	}

	public String getBagency() {
		return Bagency;
	}

	public String getBmobile() {
		return Bmobile;
	}

	public String getBsignature() {
		return Bsignature;
	}

	public String getBtime() {
		return Btime;
	}

	public String getHtNumber() {
		return HtNumber;
	}

	public String getAddress() {
		return address;
	}

	public String getAllrent() {
		return allrent;
	}

	public String getAmount() {
		return amount;
	}

	public String getBlankDate() {
		return blankDate;
	}

	public String getDepositRrice() {
		return depositRrice;
	}

	public String getEight1() {
		return eight1;
	}

	public String getEight2() {
		return eight2;
	}

	public String getEight3() {
		return eight3;
	}

	public String getEight4() {
		return eight4;
	}

	public String getEight5() {
		return eight5;
	}

	public String getEleven1() {
		return eleven1;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getHouse_number() {
		return house_number;
	}

	public String getHouse_ower() {
		return house_ower;
	}

	public String getIs_blank() {
		return is_blank;
	}

	public String getMasterIdCard() {
		return masterIdCard;
	}

	public String getMasterName() {
		return masterName;
	}

	public String getMonth() {
		return month;
	}

	public String getNine1() {
		return nine1;
	}

	public String getNine2() {
		return nine2;
	}

	public String getNine3() {
		return nine3;
	}

	public String getNine4() {
		return nine4;
	}

	public String getNine5() {
		return nine5;
	}

	public String getNine6() {
		return nine6;
	}

	public String getOtherRentA() {
		return otherRentA;
	}

	public String getOtherRentB() {
		return otherRentB;
	}

	public String getOtherRentC() {
		return otherRentC;
	}

	public String getPact_type() {
		return pact_type;
	}

	public String getPayDateRent() {
		return payDateRent;
	}

	public String getPayType() {
		return payType;
	}

	public String getPay_type() {
		return pay_type;
	}

	public String getRent() {
		return rent;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public String getSeven1() {
		return seven1;
	}

	/**
	 * Returns 0 when setSize was never called, which cannot be told apart from an explicit 0.
	 */
	public int getSize() {
		return size;
	}

	public String getSlaverIdCard() {
		return slaverIdCard;
	}

	public String getSlaverName() {
		return slaverName;
	}

	public String getStartRent() {
		return startRent;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getUse() {
		return use;
	}

	public String getYear() {
		return year;
	}

}
