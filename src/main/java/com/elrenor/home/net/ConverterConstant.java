/*
 * String keys that name three response formats: json, xml and text.
 */
package com.elrenor.home.net;

public class ConverterConstant {
	public static final String JSON="json";
	public static final String XML="xml";
	public static final String Text = "text";
}
