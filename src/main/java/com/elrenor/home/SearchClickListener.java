/*
 * A single callback, Click, with no arguments and no result, which implementers supply.
 */
package com.elrenor.home;

public interface SearchClickListener {


	public void Click();

}
