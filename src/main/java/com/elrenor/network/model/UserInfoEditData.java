/*
 * Holds two Strings, base_percent and other_percent, each stored and returned as given; any
 * numeric use needs parsing, and an unset field reads null.
 */
package com.elrenor.network.model;

public class UserInfoEditData {

    private String base_percent;
    private String other_percent;

    public void setBase_percent(String base_percent) {
        this.base_percent = base_percent;
    }

    public void setOther_percent(String other_percent) {
        this.other_percent = other_percent;
    }

    public String getBase_percent() {
        return base_percent;
    }

    public String getOther_percent() {
        return other_percent;
    }
}
