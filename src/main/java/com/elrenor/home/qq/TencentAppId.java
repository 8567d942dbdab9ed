/*
 * Constants for QQ login: the application ID and the requested scope, both implicitly public
 * static final.
 */
package com.elrenor.home.qq;

/**
 * qq登录appid
 */
public interface TencentAppId {
	final String APP_ID = "YOUR_QQ_APP_ID";

	final String SCOPE = "all";
}
