/*
 * Models a booking list grouped under a date: the outer object holds a date and a list of
 * DetailEntity entries, each of which holds its own list of StatusDesEntity items. All three
 * levels are mutable beans filled by setters. The lists are stored and returned by reference with
 * no copying, so changes to a list passed in show through the getter. The toString methods chain,
 * so printing the outer object prints each entry, and each entry prints its status_des list in
 * turn.
 */
package com.elrenor.network.model;

import java.util.List;

/**
 * 获取预约列表
 */
public class LookHouseListData {
    private String date;

    /**
     * Null until setDetail is called; code iterating getDetail() must treat null separately from
     * an empty list.
     */
    private List<DetailEntity> detail;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetail(List<DetailEntity> detail) {
        this.detail = detail;
    }

    public String getDate() {
        return date;
    }

    public List<DetailEntity> getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        // With no list set this yields LookHouseListData{date='x', detail=null}, since string
        // concatenation renders a null field as the text null; a set list is rendered by its own
        // toString, which calls DetailEntity.toString on each element.
        return "LookHouseListData{" +
                "date='" + date + '\'' +
                ", detail=" + detail +
                '}';
    }

    /**
     * One booking entry; build_size and rent are ints defaulting to 0, while verified,
     * parlor_amount, bedroom_amount, floor and floor_total are Strings that read null until set.
     */
    public static class DetailEntity {
        private String house_id;
        private String status;
        private String book_id;
        private String date_type;
        private String community_name;
        /**
         * 厅数
         */
        private String parlor_amount;
        /**
         * 房数
         */
        private String bedroom_amount;
        /**
         * 面积
         */
        private int build_size;
        /**
         * 楼层
         */
        private String floor;
        /**
         * 总楼层
         */
        private String floor_total;
        private int rent;
        /**
         * Kept as a String here, unlike the int verified of LookHouseData and
         * MapSearchListData.ListEntity.
         */
        private String verified;
        private String pic_url;
        /**
         * Held as one String rather than a List, so this class imposes no structure on its
         * contents.
         */
        private String tags;
        private String district_name;
        /**
         * 房东昵称/经纪人昵称
         */
        private String nickname;
        /**
         * 房东头像/经纪人头像
         */
        private String icon_url;
        /**
         * 房东id/经纪人id
         */
        private String other_role_id;
        /**
         * status, status_name and status_des are set independently; nothing here keeps them
         * consistent with one another.
         */
        private String status_name;
        /**
         * type :
         * 1 : 刚刚预约、刚刚看房
         * 2 : 是/否已确认或拒绝
         * 3 : 看房中/查看评价
         */
        private List<StatusDesEntity> status_des;

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setDate_type(String date_type) {
            this.date_type = date_type;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setParlor_amount(String parlor_amount) {
            this.parlor_amount = parlor_amount;
        }

        public void setBedroom_amount(String bedroom_amount) {
            this.bedroom_amount = bedroom_amount;
        }

        public void setBuild_size(int build_size) {
            this.build_size = build_size;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setFloor_total(String floor_total) {
            this.floor_total = floor_total;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }

        public void setVerified(String verified) {
            this.verified = verified;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setOther_role_id(String other_role_id) {
            this.other_role_id = other_role_id;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        /**
         * Stores the caller's list itself, so later additions to that list also appear in
         * getStatus_des and in toString.
         */
        public void setStatus_des(List<StatusDesEntity> status_des) {
            this.status_des = status_des;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getStatus() {
            return status;
        }

        public String getBook_id() {
            return book_id;
        }

        public String getDate_type() {
            return date_type;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getParlor_amount() {
            return parlor_amount;
        }

        public String getBedroom_amount() {
            return bedroom_amount;
        }

        public int getBuild_size() {
            return build_size;
        }

        public String getFloor() {
            return floor;
        }

        public String getFloor_total() {
            return floor_total;
        }

        public int getRent() {
            return rent;
        }

        public String getVerified() {
            return verified;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getOther_role_id() {
            return other_role_id;
        }

        public String getStatus_name() {
            return status_name;
        }

        public List<StatusDesEntity> getStatus_des() {
            return status_des;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and ints are not, so an entry whose ints were
            // never set prints build_size=0 and rent=0, indistinguishable from real zeros;
            // status_des is appended through the list's own toString.
            return "DetailEntity{" +
                    "house_id='" + house_id + '\'' +
                    ", status='" + status + '\'' +
                    ", book_id='" + book_id + '\'' +
                    ", date_type='" + date_type + '\'' +
                    ", community_name='" + community_name + '\'' +
                    ", parlor_amount='" + parlor_amount + '\'' +
                    ", bedroom_amount='" + bedroom_amount + '\'' +
                    ", build_size=" + build_size +
                    ", floor='" + floor + '\'' +
                    ", floor_total='" + floor_total + '\'' +
                    ", rent=" + rent +
                    ", verified='" + verified + '\'' +
                    ", pic_url='" + pic_url + '\'' +
                    ", tags='" + tags + '\'' +
                    ", district_name='" + district_name + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", icon_url='" + icon_url + '\'' +
                    ", other_role_id='" + other_role_id + '\'' +
                    ", status_name='" + status_name + '\'' +
                    ", status_des=" + status_des +
                    '}';
        }

        /**
         * Pairs a type string with a content string; the type values listed above status_des are
         * not checked, so any string is accepted.
         */
        public static class StatusDesEntity {
            /**
             * type : 1
             * content : 刚刚预约
             */

            private String type;
            private String content;

            public void setType(String type) {
                this.type = type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            @Override
            public String toString() {
                // Prints content before type, the reverse of declaration order, e.g.
                // StatusDesEntity{content='a', type='1'}.
                return "StatusDesEntity{" +
                        "content='" + content + '\'' +
                        ", type='" + type + '\'' +
                        '}';
            }
        }
    }
}
