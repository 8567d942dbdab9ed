package com.elrenor.home.vo;

/**
 * Request data for a paged list: page size and page number.
 */
public class PagerVo {
	/**
	 * Both are sent as strings, for example num "10" and page "1".
	 */
	private String num;
	private String page;

	public void setNum(String num) {
		this.num = num;
	}

	public void setPage(String page) {
		this.page = page;
	}
}
