package com.elrenor.network.model;

/**
 * One county of a city (getRegionList level "1"). Parsed with snake_case keys mapped to these
 * camelCase fields.
 */
public class CountItem {

    /**
     * regionId is read from region_id; keep the camelCase name for that mapping.
     */
    private String regionId;
    private String localName;

    public String getRegionId() {
        return regionId;
    }

    public String getLocalName() {
        return localName;
    }
}
