/*
 * A single callback, OnClick, with no arguments and no result, which implementers supply.
 */
package com.elrenor.home;

public interface UpdateOnClick {

     void OnClick();

}
