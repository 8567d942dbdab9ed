/*
 * Holds a single public fields String that also has a getter and setter.
 */
package com.elrenor.home.vo;

public class Fields {
	public String fields;

	public String getFields() {
		return fields;
	}

	public void setFields(String fields) {
		this.fields = fields;
	}
	
}
