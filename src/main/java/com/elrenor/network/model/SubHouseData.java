/*
 * Holds one house record as plain mutable fields, with a getter and setter for each, plus a nested
 * MasterEntity holding a user id, icon and nickname. Nothing is computed or checked: each setter
 * stores its argument as given and each getter returns the stored value. A field that was never
 * set reads as 0 for ints and null for Strings and for master.
 */
package com.elrenor.network.model;

public class SubHouseData {
    private String house_id;
    /**
     * Kept apart from master.user_id, and setting either one never updates the other, so code that
     * reads both must keep them matched itself.
     */
    private int master_id;
    private String community_name;
    /**
     * floor is a String while floor_total is an int, so comparing the two means parsing floor
     * first; a non-numeric floor makes Integer.parseInt throw.
     */
    private String floor;
    private int floor_total;
    private int rent;
    private String release_time;
    private int build_size;
    private int bedroom_amount;
    private int parlor_amount;
    private String img;
    /**
     * Stays null until setMaster is called, so a caller reading getMaster().getNickname() must
     * check for null first.
     */
    private MasterEntity master;
    private String tags;

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloor_total(int floor_total) {
        this.floor_total = floor_total;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public void setBuild_size(int build_size) {
        this.build_size = build_size;
    }

    public void setBedroom_amount(int bedroom_amount) {
        this.bedroom_amount = bedroom_amount;
    }

    public void setParlor_amount(int parlor_amount) {
        this.parlor_amount = parlor_amount;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMaster(MasterEntity master) {
        this.master = master;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getHouse_id() {
        return house_id;
    }

    public int getMaster_id() {
        return master_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getFloor() {
        return floor;
    }

    public int getFloor_total() {
        return floor_total;
    }

    public int getRent() {
        return rent;
    }

    public String getRelease_time() {
        return release_time;
    }

    public int getBuild_size() {
        return build_size;
    }

    public int getBedroom_amount() {
        return bedroom_amount;
    }

    public int getParlor_amount() {
        return parlor_amount;
    }

    public String getImg() {
        return img;
    }

    public MasterEntity getMaster() {
        return master;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Static nested class, so it can be created without a SubHouseData instance; its int defaults
     * to 0 and its Strings to null.
     */
    public static class MasterEntity {
        private int user_id;
        private String icon;
        private String nickname;

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
