/*
 * Holds a district id and search text in private fields with no accessors.
 */
package com.elrenor.network.model;

public class SearchCondition {
    private String districtId;
    private String searchString;
}
