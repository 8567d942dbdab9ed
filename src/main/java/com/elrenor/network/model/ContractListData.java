/*
 * Holds one contract entry: ids, a status and a start time as Strings, an int security value, and
 * three nested objects for the house, the user and a tip. The nested types are static member
 * classes with their own private fields and accessors, attached through setHouse, setUser and
 * setTip. ContractedHouseListData declares member classes with the same names and fields, but they
 * are separate types and cannot be assigned to each other.
 */
package com.elrenor.network.model;

/**
 * 合同
 */

public class ContractListData {

    private String status;
    private String start_time;
    /**
     * security is the only int at this level and reads 0 until set.
     */
    private int security;
    /**
     * house, user and tip stay null until their setters run. Callers must null-check before
     * reading nested values such as getHouse().getRent().
     */
    private HouseEntity house;
    private String order_id;
    private UserEntity user;
    private String pact_id;
    private TipEntity tip;

    /**
     * Setters just assign; no value is checked, trimmed or parsed, and status is a free String
     * rather than an enum.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setHouse(HouseEntity house) {
        this.house = house;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public void setPact_id(String pact_id) {
        this.pact_id = pact_id;
    }

    public void setTip(TipEntity tip) {
        this.tip = tip;
    }

    public String getStatus() {
        return status;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getSecurity() {
        return security;
    }

    /**
     * The getters for house, user and tip hand back the stored object itself, so changes made
     * through it show up in this entry.
     */
    public HouseEntity getHouse() {
        return house;
    }

    public String getOrder_id() {
        return order_id;
    }

    public UserEntity getUser() {
        return user;
    }

    public String getPact_id() {
        return pact_id;
    }

    public TipEntity getTip() {
        return tip;
    }

    /**
     * House summary nested inside a contract. rent and build_size are int and default to 0, while
     * the room counts, floors and verified are Strings.
     */
    public static class HouseEntity {

        private String parlor_amount;
        private String community_name;
        private String floor;
        private String verified;
        private String bedroom_amount;
        private String img;
        /**
         * A rent of 0 cannot be told apart from an unset rent.
         */
        private int rent;
        /**
         * floor_total and floor are separate Strings with no check between them.
         */
        private String floor_total;
        private String default_image_id;
        private String house_id;
        private int build_size;

        public void setParlor_amount(String parlor_amount) {
            this.parlor_amount = parlor_amount;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setVerified(String verified) {
            this.verified = verified;
        }

        public void setBedroom_amount(String bedroom_amount) {
            this.bedroom_amount = bedroom_amount;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }

        public void setFloor_total(String floor_total) {
            this.floor_total = floor_total;
        }

        public void setDefault_image_id(String default_image_id) {
            this.default_image_id = default_image_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setBuild_size(int build_size) {
            this.build_size = build_size;
        }

        public String getParlor_amount() {
            return parlor_amount;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getFloor() {
            return floor;
        }

        public String getVerified() {
            return verified;
        }

        public String getBedroom_amount() {
            return bedroom_amount;
        }

        public String getImg() {
            return img;
        }

        public int getRent() {
            return rent;
        }

        public String getFloor_total() {
            return floor_total;
        }

        public String getDefault_image_id() {
            return default_image_id;
        }

        public String getHouse_id() {
            return house_id;
        }

        public int getBuild_size() {
            return build_size;
        }
    }

    /**
     * User details for the contract. user_id and user_id_ios are two independent String fields,
     * and nothing keeps them in step.
     */
    public static class UserEntity {

        private String icon;
        private String name_auth;
        private String user_id;
        private String user_id_ios;
        private String nickname;

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName_auth(String name_auth) {
            this.name_auth = name_auth;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_id_ios(String user_id_ios) {
            this.user_id_ios = user_id_ios;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getName_auth() {
            return name_auth;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_id_ios() {
            return user_id_ios;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Pairs a type and a content, both Strings with no fixed set of values.
     */
    public static class TipEntity {

        private String content;
        private String type;

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
