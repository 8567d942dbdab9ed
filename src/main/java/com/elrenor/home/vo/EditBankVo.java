/*
 * Holds a bank detail result: code, erro and one Bank record. Bank takes all five values in its
 * only constructor and has its own code field, separate from the outer one. The outer class does
 * not override toString, so printing it shows Object's default text.
 */
package com.elrenor.home.vo;

public class EditBankVo {
	public String code;
	public Bank data;
	public String erro;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public Bank getData() {
		return data;
	}
	public void setData(Bank data) {
		this.data = data;
	}
	public String getErro() {
		return erro;
	}
	public void setErro(String erro) {
		this.erro = erro;
	}
	public static class Bank{
		public String bank_name;
		public String bank_number;
		public String rbank_number;
		public String payee;
		public String code;
		public Bank(String bank_name, String bank_number, String rbank_number,
				String payee, String code) {
			super();
			this.bank_name = bank_name;
			this.bank_number = bank_number;
			this.rbank_number = rbank_number;
			this.payee = payee;
			this.code = code;
		}
		@Override
		public String toString() {
			return "Bank [bank_name=" + bank_name + ", bank_number="
					+ bank_number + ", rbank_number=" + rbank_number
					+ ", payee=" + payee + ", code=" + code + "]";
		}
		
	}
	
}
