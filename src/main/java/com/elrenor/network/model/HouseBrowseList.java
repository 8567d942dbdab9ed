package com.elrenor.network.model;

/**
 * One person who browsed a landlord's house (getBrowseList).
 */
public class HouseBrowseList {

    /**
     * Unlike HouseBookData, the image key here is icon_url, not icon.
     */
    private String icon_url;
    private String nickname;
    private String time;

    public String getIcon_url() {
        return icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }
}
