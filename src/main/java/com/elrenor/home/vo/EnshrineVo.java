/*
 * Holds five String values, name, cash, house, mi and ceng, behind getters and setters. The
 * five-argument constructor takes them in that order, and the no-argument one leaves each of them
 * null. toString prints all five.
 */
package com.elrenor.home.vo;

public class EnshrineVo {
    private String name;
    private String cash;
    private String house;
    private String mi;
    private String ceng;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCash() {
		return cash;
	}
	public void setCash(String cash) {
		this.cash = cash;
	}
	public String getHouse() {
		return house;
	}
	public void setHouse(String house) {
		this.house = house;
	}
	public String getMi() {
		return mi;
	}
	public void setMi(String mi) {
		this.mi = mi;
	}
	public String getCeng() {
		return ceng;
	}
	public void setCeng(String ceng) {
		this.ceng = ceng;
	}
	@Override
	public String toString() {
		return "EnshrineVo [name=" + name + ", cash=" + cash + ", house="
				+ house + ", mi=" + mi + ", ceng=" + ceng + "]";
	}
	public EnshrineVo(String name, String cash, String house, String mi,
			String ceng) {
		super();
		this.name = name;
		this.cash = cash;
		this.house = house;
		this.mi = mi;
		this.ceng = ceng;
	}
    public EnshrineVo(){}
	
}
