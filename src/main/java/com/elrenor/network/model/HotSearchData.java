package com.elrenor.network.model;

/**
 * One hot search area (GetHotSearchArea): its display name and district id.
 */
public class HotSearchData {

    private String name;
    /**
     * Both fields are read-only here; only parsing fills them.
     */
    private String district_id;

    public String getName() {
        return name;
    }

    public String getDistrict_id() {
        return district_id;
    }
}
