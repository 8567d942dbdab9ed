package com.elrenor.network.model;

/**
 * One district or business area of a county (getRegionList level "2"). Parsed with snake_case
 * keys mapped to these camelCase fields.
 */
public class DistrictItem {

    /**
     * districtId is read from district_id; keep the camelCase name for that mapping.
     */
    private String districtId;
    private String districtName;

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }
}
