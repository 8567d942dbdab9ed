package com.elrenor.home.vo;

/**
 * One entry of the help list.
 */
public class MyHelpData {
	private String title;

	public String getTitle() {
		return title;
	}
}
