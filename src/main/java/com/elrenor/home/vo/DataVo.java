/*
 * Wraps a list of MyHelpData in one private field, set through the constructor or setter; the
 * no-argument constructor leaves it null.
 */
package com.elrenor.home.vo;

import java.util.List;

public class DataVo {
	
	private List<MyHelpData> data;

	public DataVo(List<MyHelpData> data) {
		super();
		this.data = data;
	}

	public List<MyHelpData> getData() {
		return data;
	}

	public void setData(List<MyHelpData> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "DataVo [data=" + data + "]";
	}

	public DataVo(){}
	
}
