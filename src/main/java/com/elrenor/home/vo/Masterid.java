/*
 * Holds a single master_id string, which the setter stores as given and toString prints.
 */
package com.elrenor.home.vo;

public class Masterid {
    public String master_id;

    public String getMaster_id() {
        return master_id;
    }

    public void setMaster_id(final String master_id) {
        this.master_id = master_id;
    }

    @Override
    public String toString() {
        return "Masterid [master_id=" + master_id + "]";
    }
}
