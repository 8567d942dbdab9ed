/*
 * Holds one house search result whose fields line up one for one with SearchDates.Array.Data by
 * name, written in camelCase, and by type, plus an extra distance field. Each field has a plain
 * getter and setter with no validation or copying, and toString builds a readable dump.
 */
package com.elrenor.network.model;

public class SearchHouseItem {

    /**
     * The primitive ints bedroomAmount, buildSize, parlorAmount, releaseTime, rent, verified and
     * isHezu start at 0, so a value never set reads the same as a real zero.
     */
    private int bedroomAmount;
    private int buildSize;
    private String communityName;
    private String districtName;
    private String floor;
    /**
     * floorTotal, houseId and masterId are Strings, matching SearchDates.Array.Data but not
     * RecommendData.Detail, where they are numeric. Copying from Detail needs String.valueOf.
     */
    private String floorTotal;
    private String houseId;
    private String iconUrl;
    private String imageUrl;
    private String mobile;
    private String masterId;
    private String nickname;
    private int parlorAmount;
    private int releaseTime;
    private String modifyTime;
    private int rent;
    private int verified;
    private String lookDate;
    private String tags;
    private String browseTimes;
    private int isHezu;
    /**
     * distance has no counterpart in SearchDates.Array.Data, so an item filled from such a row
     * leaves it null unless it is set separately.
     */
    private String distance;

    /**
     * Returns the text as set, with no unit or number format applied, and null until setDistance
     * is called.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getBedroomAmount() {
        return bedroomAmount;
    }

    public void setBedroomAmount(int bedroomAmount) {
        this.bedroomAmount = bedroomAmount;
    }

    public int getBuildSize() {
        return buildSize;
    }

    public void setBuildSize(int buildSize) {
        this.buildSize = buildSize;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloorTotal() {
        return floorTotal;
    }

    public void setFloorTotal(String floorTotal) {
        this.floorTotal = floorTotal;
    }

    public String getHouseId() {
        return houseId;
    }

    /**
     * houseId is text, so ids compared between items must use equals rather than ==, which checks
     * only reference identity.
     */
    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getParlorAmount() {
        return parlorAmount;
    }

    public void setParlorAmount(int parlorAmount) {
        this.parlorAmount = parlorAmount;
    }

    /**
     * releaseTime is an int while modifyTime and lookDate are Strings, so comparing these times
     * requires converting one side first.
     */
    public int getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(int releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public String getLookDate() {
        return lookDate;
    }

    public void setLookDate(String lookDate) {
        this.lookDate = lookDate;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getBrowseTimes() {
        return browseTimes;
    }

    public void setBrowseTimes(String browseTimes) {
        this.browseTimes = browseTimes;
    }

    /**
     * Returns the stored int unchanged; no mapping to a boolean or label is done here.
     */
    public int getIsHezu() {
        return isHezu;
    }

    public void setIsHezu(int isHezu) {
        this.isHezu = isHezu;
    }

    /**
     * Prints every field except distance, in declaration order, so distance never appears in text
     * built from it. Strings are single-quoted and ints are printed bare, so a null String shows
     * as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "SearchHouseItem{" +
                "bedroomAmount=" + bedroomAmount +
                ", buildSize=" + buildSize +
                ", communityName='" + communityName + '\'' +
                ", districtName='" + districtName + '\'' +
                ", floor='" + floor + '\'' +
                ", floorTotal='" + floorTotal + '\'' +
                ", houseId='" + houseId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", mobile='" + mobile + '\'' +
                ", masterId='" + masterId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", parlorAmount=" + parlorAmount +
                ", releaseTime=" + releaseTime +
                ", modifyTime='" + modifyTime + '\'' +
                ", rent=" + rent +
                ", verified=" + verified +
                ", lookDate='" + lookDate + '\'' +
                ", tags='" + tags + '\'' +
                ", browseTimes='" + browseTimes + '\'' +
                ", isHezu=" + isHezu +
                '}';
    }
}
