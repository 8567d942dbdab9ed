/*
 * Holds a date string and a list of house entries in the Detail shape. Each entry is a mutable set
 * of counts, names and ids, with a plain getter and setter per field. Nothing here converts or
 * checks values, and the list is neither created nor copied.
 */
package com.elrenor.network.model;

import java.util.List;

public class RecommendData {

    /**
     * Kept as raw text with no format enforced, so any parsing is up to the reader.
     */
    private String date;
    /**
     * Null until setDetail runs. Callers iterating it must check for null, since no empty list is
     * created by default.
     */
    private List<Detail> detail;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's list.
     */
    public List<Detail> getDetail() {
        return detail;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later edits the caller makes to that list
     * show up here too.
     */
    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so it can be created without an enclosing RecommendData. Its numeric fields
     * are primitives that default to 0, which means an unset count and a real zero cannot be told
     * apart.
     */
    public static class Detail {

        private int bedroom_amount;
        private int book_times;
        private int browse_times;
        private int build_size;
        private String community_name;
        private String district_name;
        private int fav_times;
        /**
         * floor is text while floor_total is an int, so comparing the two requires parsing floor
         * first.
         */
        private String floor;
        private int floor_total;
        /**
         * house_id is a long here, unlike the int master_id beside it and unlike the String
         * house_id in SearchDates.Data and SimilarHouse. Moving ids between these types needs a
         * conversion.
         */
        private long house_id;
        private String icon_url;
        private int image_status;
        private String image_url;
        /**
         * is_hezu is a String in this class but an int in SearchDates.Data and SearchHouseItem.
         * Code that copies the value across must convert it and handle null or non-numeric text.
         */
        private String is_hezu;
        private int master_id;
        private String modify_time;
        private String nickname;
        private int parlor_amount;
        private int rent;
        private String tags;
        private int verified;

        public int getBedroom_amount() {
            return bedroom_amount;
        }

        public void setBedroom_amount(int bedroom_amount) {
            this.bedroom_amount = bedroom_amount;
        }

        public int getBook_times() {
            return book_times;
        }

        public void setBook_times(int book_times) {
            this.book_times = book_times;
        }

        public int getBrowse_times() {
            return browse_times;
        }

        public void setBrowse_times(int browse_times) {
            this.browse_times = browse_times;
        }

        public int getBuild_size() {
            return build_size;
        }

        public void setBuild_size(int build_size) {
            this.build_size = build_size;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public int getFav_times() {
            return fav_times;
        }

        public void setFav_times(int fav_times) {
            this.fav_times = fav_times;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public int getFloor_total() {
            return floor_total;
        }

        public void setFloor_total(int floor_total) {
            this.floor_total = floor_total;
        }

        public long getHouse_id() {
            return house_id;
        }

        public void setHouse_id(long house_id) {
            this.house_id = house_id;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public int getImage_status() {
            return image_status;
        }

        public void setImage_status(int image_status) {
            this.image_status = image_status;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getIs_hezu() {
            return is_hezu;
        }

        public void setIs_hezu(String is_hezu) {
            this.is_hezu = is_hezu;
        }

        public int getMaster_id() {
            return master_id;
        }

        public void setMaster_id(int master_id) {
            this.master_id = master_id;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getParlor_amount() {
            return parlor_amount;
        }

        public void setParlor_amount(int parlor_amount) {
            this.parlor_amount = parlor_amount;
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
    }
}
