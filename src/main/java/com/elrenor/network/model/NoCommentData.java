/*
 * Carries one record about a house and an appointment around it: ids, a status code with its name
 * and a list of status entries, the viewing date, and listing details such as rooms, size, floor
 * and rent. Private fields are reached only through setters and getters that store and return
 * values unchanged. The nested StatusDesEntity holds one content and type pair for the status_des
 * list, and toString renders every field for logging.
 */
package com.elrenor.network.model;

import java.util.List;

public class NoCommentData {

    private String house_id;
    /**
     * Held as a String, so the codes must be compared as text, e.g. "8".equals(getStatus()) rather
     * than an int test; it is null until set.
     */
    private String status;  //0：房源为审核通过；1：卖方同意预约；2：卖方拒绝预约；3：租客取消预约；4：租客同意租房；5：租客拒绝租房； 6:卖方已取消预约；7:租客重新约看；8:合同成功;10：支付定金；11：房客申请退租
    private String book_id;
    private String look_date;
    /**
     * Also a String, so "0" and "1" must be compared as text, and an unset value is null rather
     * than either.
     */
    private String date_type;//0已过期，1未过期
    private String community_name;
    private String parlor_amount;//客厅数量
    private String bedroom_amount;
    /**
     * build_size and rent are the only int fields and read 0 when unset, while the room counts,
     * floor and floor_total stay Strings.
     */
    private int build_size;
    private String floor;
    private String floor_total;
    private int rent;
    private String verified;
    private String nickname;
    private String icon_url;
    private String other_role_id;
    private String status_name;
    /**
     * The setter keeps the list reference it is given without copying, so later changes to that
     * list show through getStatus_des; the field is null until set.
     */
    private List<StatusDesEntity> status_des;

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setLook_date(String look_date) {
        this.look_date = look_date;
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

    public String getLook_date() {
        return look_date;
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

    /**
     * Being static, StatusDesEntity needs no enclosing NoCommentData instance; it declares no
     * toString, so entries print in Object's default class-name@hash form.
     */
    public static class StatusDesEntity {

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



    /**
     * String fields print inside single quotes and ints bare, e.g. status='1', rent=2500; an unset
     * String shows as 'null' in quotes, and status_des goes through List.toString, or prints null
     * if never set.
     */
    @Override
    public String toString() {
        return "NoCommentData{" +
                "house_id='" + house_id + '\'' +
                ", status='" + status + '\'' +
                ", book_id='" + book_id + '\'' +
                ", look_date='" + look_date + '\'' +
                ", date_type='" + date_type + '\'' +
                ", community_name='" + community_name + '\'' +
                ", parlor_amount='" + parlor_amount + '\'' +
                ", bedroom_amount='" + bedroom_amount + '\'' +
                ", build_size=" + build_size +
                ", floor='" + floor + '\'' +
                ", floor_total='" + floor_total + '\'' +
                ", rent=" + rent +
                ", verified='" + verified + '\'' +
                ", nickname='" + nickname + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", other_role_id='" + other_role_id + '\'' +
                ", status_name='" + status_name + '\'' +
                ", status_des=" + status_des +
                '}';
    }
}
