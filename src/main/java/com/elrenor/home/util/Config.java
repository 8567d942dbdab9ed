/*
 * Single compile-time flag; interface fields are implicitly public static final.
 */
package com.elrenor.home.util;

public interface Config {
	boolean isDebug = true;
}
