/*
 * Holds one contracted-house entry with the same shape as ContractListData: order and pact ids,
 * status, start time, an int security value and nested house, user and tip objects. Its member
 * classes carry the same names and fields as those in ContractListData yet are distinct types, so
 * converting between the two means copying field by field. Fields are private and change only
 * through setters; nothing validates, parses or defaults them.
 */
package com.elrenor.network.model;

public class ContractedHouseListData {

    private String order_id;
    private String pact_id;
    /**
     * house and user, like tip, are null until set. Callers must check before chaining; for
     * example, getUser().getNickname() throws NullPointerException on a fresh instance.
     */
    private HouseEntity house;
    private UserEntity user;
    private String status;
    /**
     * security defaults to 0, so an unset value reads as zero.
     */
    private int security;
    /**
     * start_time is a String held as given; any date parsing is left to the caller.
     */
    private String start_time;
    private TipEntity tip;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPact_id(String pact_id) {
        this.pact_id = pact_id;
    }

    public void setHouse(HouseEntity house) {
        this.house = house;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTip(TipEntity tip) {
        this.tip = tip;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPact_id() {
        return pact_id;
    }

    /**
     * Returns the same HouseEntity that was set, not a copy, so edits through it change this
     * entry.
     */
    public HouseEntity getHouse() {
        return house;
    }

    public UserEntity getUser() {
        return user;
    }

    public String getStatus() {
        return status;
    }

    public int getSecurity() {
        return security;
    }

    public String getStart_time() {
        return start_time;
    }

    public TipEntity getTip() {
        return tip;
    }

    /**
     * House summary for this entry. Only rent and build_size are int, so room counts, floors and
     * verified come as Strings that a caller must parse.
     */
    public static class HouseEntity {

        private String house_id;
        private String floor;
        private String floor_total;
        private String bedroom_amount;
        private String parlor_amount;
        private String verified;
        /**
         * rent and build_size read 0 before their setters run.
         */
        private int rent;
        private String community_name;
        private int build_size;
        private String default_image_id;
        /**
         * img and default_image_id are separate fields and are set independently.
         */
        private String img;

        /**
         * Setters assign without any checks, so null or empty input is stored as is.
         */
        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setFloor_total(String floor_total) {
            this.floor_total = floor_total;
        }

        public void setBedroom_amount(String bedroom_amount) {
            this.bedroom_amount = bedroom_amount;
        }

        public void setParlor_amount(String parlor_amount) {
            this.parlor_amount = parlor_amount;
        }

        public void setVerified(String verified) {
            this.verified = verified;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setBuild_size(int build_size) {
            this.build_size = build_size;
        }

        public void setDefault_image_id(String default_image_id) {
            this.default_image_id = default_image_id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getFloor() {
            return floor;
        }

        public String getFloor_total() {
            return floor_total;
        }

        public String getBedroom_amount() {
            return bedroom_amount;
        }

        public String getParlor_amount() {
            return parlor_amount;
        }

        public String getVerified() {
            return verified;
        }

        public int getRent() {
            return rent;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public int getBuild_size() {
            return build_size;
        }

        public String getDefault_image_id() {
            return default_image_id;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * User details. user_id and user_id_ios are set separately, so either may be null while the
     * other is filled.
     */
    public static class UserEntity {

        private String user_id;
        private String name_auth;
        private String nickname;
        private String icon;
        private String user_id_ios;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setName_auth(String name_auth) {
            this.name_auth = name_auth;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setUser_id_ios(String user_id_ios) {
            this.user_id_ios = user_id_ios;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getName_auth() {
            return name_auth;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getUser_id_ios() {
            return user_id_ios;
        }
    }

    /**
     * type and content are plain Strings and stay null until set.
     */
    public static class TipEntity {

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
    }
}
