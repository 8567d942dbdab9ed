/*
 * Holds one suggestion entry of community and district ids and names, with camelCase accessors
 * over snake_case fields.
 */
package com.elrenor.network.model;

public class SuggestionData {
    /**
     * The fields are public, so code may write them directly and skip the setters; both paths set
     * the same value.
     */
    public String community_id;
    public String community_name;
    public String district_name;
    public String district_id;

    public String getCommunityId()
    {
        return community_id;
    }

    public void setCommunityId(String communityId)
    {
        this.community_id = communityId;
    }

    /**
     * Labels each value with its camelCase name rather than the field name, and prints an unset
     * field as null inside quotes.
     */
    @Override
    public String toString()
    {
        return "SuggestionData{" +
                "communityId='" + community_id + '\'' +
                ", communityName='" + community_name + '\'' +
                ", districtName='" + district_name + '\'' +
                ", districtId='" + district_id + '\'' +
                '}';
    }

    public String getDistrictId()
    {
        return district_id;
    }

    public void setDistrictId(String districtId)
    {
        this.district_id = districtId;
    }

    public String getDistrictName()
    {
        return district_name;
    }

    public void setDistrictName(String districtName)
    {
        this.district_name = districtName;
    }

    public String getCommunityName()
    {
        return community_name;
    }

    public void setCommunityName(String communityName)
    {
        this.community_name = communityName;
    }
}
