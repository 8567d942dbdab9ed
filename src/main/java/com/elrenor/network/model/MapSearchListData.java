/*
 * Holds one page of map search results: a total count next to a list of ListEntity rows. Unlike
 * the other models nearby, its row fields use camelCase names and most of them are ints, which
 * read as 0 when unset. total is stored apart from list and never checked against it, so total and
 * list.size() can differ. The list is kept and returned by reference.
 */
package com.elrenor.network.model;

import java.util.List;

public class MapSearchListData {

    /**
     * Plain int, so an unset total reads as 0, the same as a real count of zero.
     */
    private int total;

    /**
     * Null until setList is called, so an unset list and an empty page are different states for
     * callers.
     */
    private List<ListEntity> list;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One result row; houseId, nickname, iconUrl, imageUrl, communityName, floor, tags,
     * districtName and modifyTime are Strings, and the other eleven fields are ints defaulting to
     * 0.
     */
    public static class ListEntity {
        private String houseId;
        private String nickname;
        private String iconUrl;
        private int verified;
        /**
         * An int here while LookHouseData.master_id is a String, so matching the two needs
         * conversion, e.g. Integer.parseInt("42") == 42.
         */
        private int masterId;
        private String imageUrl;
        private int imageStatus;
        private String communityName;
        private int buildSize;
        /**
         * floor is a String but floorTotal an int, so comparing them first needs
         * Integer.parseInt(floor), which throws NumberFormatException for null or non-numeric
         * text.
         */
        private String floor;
        private int floorTotal;
        private int rent;
        /**
         * favTimes, browseTimes and bookTimes are independent ints; no method here increments them
         * or updates one from another.
         */
        private int favTimes;
        private int browseTimes;
        private int bookTimes;
        private String tags;
        private String districtName;
        private int parlorAmount;
        private int bedroomAmount;

        public int getBedroomAmount() {
            return bedroomAmount;
        }

        public void setBedroomAmount(int bedroomAmount) {
            this.bedroomAmount = bedroomAmount;
        }

        public int getBookTimes() {
            return bookTimes;
        }

        public void setBookTimes(int bookTimes) {
            this.bookTimes = bookTimes;
        }

        public int getBrowseTimes() {
            return browseTimes;
        }

        public void setBrowseTimes(int browseTimes) {
            this.browseTimes = browseTimes;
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

        public int getFavTimes() {
            return favTimes;
        }

        public void setFavTimes(int favTimes) {
            this.favTimes = favTimes;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public int getFloorTotal() {
            return floorTotal;
        }

        public void setFloorTotal(int floorTotal) {
            this.floorTotal = floorTotal;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getImageStatus() {
            return imageStatus;
        }

        public void setImageStatus(int imageStatus) {
            this.imageStatus = imageStatus;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getMasterId() {
            return masterId;
        }

        public void setMasterId(int masterId) {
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

        public int getRent() {
            return rent;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getVerified() {
            return verified;
        }

        public void setVerified(int verified) {
            this.verified = verified;
        }

        /**
         * These accessors come before the modifyTime field they use, which is declared last; field
         * position has no effect on access in Java.
         */
        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        private String modifyTime;

        @Override
        public String toString() {
            // Lists fields in alphabetical order, not declaration order, with Strings quoted and
            // ints bare, so a partly filled row prints like floor='3', floorTotal=0,
            // houseId='null' where setters were never called.
            return "ListEntity{" +
                    "bedroomAmount=" + bedroomAmount +
                    ", bookTimes=" + bookTimes +
                    ", browseTimes=" + browseTimes +
                    ", buildSize=" + buildSize +
                    ", communityName='" + communityName + '\'' +
                    ", districtName='" + districtName + '\'' +
                    ", favTimes=" + favTimes +
                    ", floor='" + floor + '\'' +
                    ", floorTotal=" + floorTotal +
                    ", houseId='" + houseId + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", imageStatus=" + imageStatus +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", masterId=" + masterId +
                    ", modifyTime='" + modifyTime + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", parlorAmount=" + parlorAmount +
                    ", rent=" + rent +
                    ", tags='" + tags + '\'' +
                    ", verified=" + verified +
                    '}';
        }
    }
}
