/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package com.elrenor.home.weibo;

public class AccessTokenKeeper {
}
