/*
 * Wraps a page of house results: the outer object holds one Array, which holds a list of Data rows
 * and a total count kept as text. Data rows carry listing details, mostly as public fields that
 * also have getters and setters, so they can be read or written either way. No code here fills,
 * checks or copies anything; callers build the tree and own the list.
 */
package com.elrenor.network.model;

import java.util.List;

public class SearchDates {

    /**
     * Public as well as exposed through getData and setData, so code may assign it directly
     * without going through the setter. Both paths hold the same reference.
     */
    public Array data;

    public Array getData() {
        return data;
    }

    public void setData(Array data) {
        this.data = data;
    }

    /**
     * Concatenates data through its own toString. Array does not override toString, so the text
     * shows the Array class name and hash code rather than its list or total, and a null data
     * prints as null.
     */
    @Override
    public String toString() {
        return "SearchDates [data=" + data + "]";
    }

    public static class Array {

        /**
         * Null until setList is called. The getter returns this same list, so changes made through
         * it alter this object.
         */
        private List<Data> list;
        /**
         * total is a String, not a number, and is not derived from list, so it can differ from
         * list.size(). Callers that need a count must parse it and handle null.
         */
        private String total;

        public List<Data> getList() {
            return list;
        }

        public void setList(List<Data> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Static nested inside Array and reached as SearchDates.Array.Data. Every field except
         * browse_times and modify_time is public, so those two can only be read or written through
         * their accessors.
         */
        public static class Data {

            public int bedroom_amount;
            public int build_size;
            public String community_name;
            public String district_name;
            public String floor;
            /**
             * floor_total, house_id and master_id are Strings here, while RecommendData.Detail
             * holds them as int or long. Copying between the two types needs parsing or
             * String.valueOf.
             */
            public String floor_total;
            public String house_id;
            public String icon_url;
            public String image_url;
            public String mobile;
            public String master_id;
            public String nickname;
            public int parlor_amount;
            /**
             * release_time is an int that defaults to 0 when never set, so an unset time and a
             * zero time look the same.
             */
            public int release_time;
            public int rent;
            public int verified;
            public String look_date;
            public String tags;
            private String browse_times;
            public int is_hezu;

            public String getTags() {
                return tags;
            }

            public String getBrowse_times() {
                return browse_times;
            }

            public void setBrowse_times(String browse_times) {
                this.browse_times = browse_times;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public int getIs_hezu() {
                return is_hezu;
            }

            public void setIs_hezu(int is_hezu) {
                this.is_hezu = is_hezu;
            }

            /**
             * Declared after the methods above, yet it is an ordinary instance field like the rest
             * and still starts as null.
             */
            private String modify_time;

            /**
             * Lists modify_time first and then every other field in declaration order. String
             * values are wrapped in single quotes and ints are printed bare, so a null String
             * shows as 'null' inside the quotes.
             */
            @Override
            public String toString() {
                return "Data{" +
                        "modify_time='" + modify_time + '\'' +
                        ", bedroom_amount=" + bedroom_amount +
                        ", build_size=" + build_size +
                        ", community_name='" + community_name + '\'' +
                        ", district_name='" + district_name + '\'' +
                        ", floor='" + floor + '\'' +
                        ", floor_total='" + floor_total + '\'' +
                        ", house_id='" + house_id + '\'' +
                        ", icon_url='" + icon_url + '\'' +
                        ", image_url='" + image_url + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", master_id='" + master_id + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", parlor_amount=" + parlor_amount +
                        ", release_time=" + release_time +
                        ", rent=" + rent +
                        ", verified=" + verified +
                        ", look_date='" + look_date + '\'' +
                        ", tags='" + tags + '\'' +
                        ", browse_times='" + browse_times + '\'' +
                        ", is_hezu=" + is_hezu +
                        '}';
            }

            public int getBedroom_amount() {
                return bedroom_amount;
            }

            public void setBedroom_amount(int bedroom_amount) {
                this.bedroom_amount = bedroom_amount;
            }

            public int getBuild_size() {
                return build_size;
            }

            public String getModify_time() {
                return modify_time;
            }

            public void setModify_time(String modify_time) {
                this.modify_time = modify_time;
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

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public String getFloor_total() {
                return floor_total;
            }

            public void setFloor_total(String floor_total) {
                this.floor_total = floor_total;
            }

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public int getRelease_time() {
                return release_time;
            }

            public void setRelease_time(int release_time) {
                this.release_time = release_time;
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

            public String getMaster_id() {
                return master_id;
            }

            public void setMaster_id(String master_id) {
                this.master_id = master_id;
            }

            public String getLook_date() {
                return look_date;
            }

            public void setLook_date(String look_date) {
                this.look_date = look_date;
            }
        }
    }
}
