/*
 * Wraps a reply of a code string, an erro string and a Data part holding four int counters. State
 * is reachable through both the public fields and the accessors, and toString nests Data's own
 * text.
 */
package com.elrenor.network.model;

public class LandlordAndClientData {

	public String code;
	public Data data;
	public String erro;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public String getErro() {
		return erro;
	}

	public void setErro(String erro) {
		this.erro = erro;
	}

	/**
	 * All four counters are primitive ints, so they read 0 until set.
	 */
	public static class Data {

		public int book_master;
		public int book_slaver;
		public int order_master;
		public int order_slaver;

		public int getBook_master() {
			return book_master;
		}

		public void setBook_master(int book_master) {
			this.book_master = book_master;
		}

		public int getBook_slaver() {
			return book_slaver;
		}

		public void setBook_slaver(int book_slaver) {
			this.book_slaver = book_slaver;
		}

		public int getOrder_master() {
			return order_master;
		}

		public void setOrder_master(int order_master) {
			this.order_master = order_master;
		}

		public int getOrder_slaver() {
			return order_slaver;
		}

		public void setOrder_slaver(int order_slaver) {
			this.order_slaver = order_slaver;
		}

		@Override
		public String toString() {
			return "Data [book_master=" + book_master + ", book_slaver="
					+ book_slaver + ", order_master=" + order_master
					+ ", order_slaver=" + order_slaver + "]";
		}

	}

	@Override
	public String toString() {
		// With code "0", erro null and a fresh Data, this yields LandlordAndClientData{code='0',
		// data=Data [book_master=0, book_slaver=0, order_master=0, order_slaver=0], erro='null'}.
		// A null data prints as data=null.
		return "LandlordAndClientData{" +
				"code='" + code + '\'' +
				", data=" + data +
				", erro='" + erro + '\'' +
				'}';
	}
}
