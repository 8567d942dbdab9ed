/*
 * Carries one coupon-list entry as a flat record of Strings plus one int field, use. Each field
 * has a getter and setter pair and no logic beyond storage, so every value, money and times
 * included, stays in whatever text form it was given. Several names come in near-duplicate pairs
 * that are stored separately and never synced.
 */
package com.elrenor.network.model;

/**
 * 优惠券列表
 */

public class CouponListData {

    private String use_type;
    /**
     * all_money, rest_money and money are Strings, so arithmetic needs parsing first. For example,
     * "10.5" must be turned into a number by the caller, and a null value must be handled.
     */
    private String all_money;
    private String img_url;
    /**
     * num and send_num are Strings, so comparing them as numbers requires parsing; a plain string
     * comparison would put "10" before "9".
     */
    private String num;

    private String rest_money;
    private String send_num;
    /**
     * endtime and end_time are two separate fields, as are starttime and start_time below. Setting
     * one leaves the other untouched, so a reader must pick the one the data fills.
     */
    private String endtime;
    private String status;
    private String type;
    private String act_id;
    private String use_situation;

    private String starttime;
    private String modify_time;
    private String prize_id;
    private String end_time;
    private String money;
    private String start_time;
    /**
     * no_use, up_use, in_use and no_send are Strings, distinct from the int field use.
     */
    private String no_use;
    private String uc_id;
    private String title;
    private String user_id;
    private String up_use;
    /**
     * validity_type is a free String, not limited to a fixed set of values.
     */
    private String validity_type;
    /**
     * createtime and modify_time are both kept as the Strings given, with no ordering check
     * between them.
     */
    private String createtime;

    private String no_send;
    private String in_use;

    /**
     * use is the only primitive here and reads 0 until setUse runs; every other field starts as
     * null.
     */
    private int use;

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRest_money() {
        return rest_money;
    }

    public void setRest_money(String rest_money) {
        this.rest_money = rest_money;
    }

    public String getSend_num() {
        return send_num;
    }

    public void setSend_num(String send_num) {
        this.send_num = send_num;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getUse_situation() {
        return use_situation;
    }

    public void setUse_situation(String use_situation) {
        this.use_situation = use_situation;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getPrize_id() {
        return prize_id;
    }

    public void setPrize_id(String prize_id) {
        this.prize_id = prize_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getNo_use() {
        return no_use;
    }

    public void setNo_use(String no_use) {
        this.no_use = no_use;
    }

    public String getUc_id() {
        return uc_id;
    }

    public void setUc_id(String uc_id) {
        this.uc_id = uc_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUp_use() {
        return up_use;
    }

    public void setUp_use(String up_use) {
        this.up_use = up_use;
    }

    public String getValidity_type() {
        return validity_type;
    }

    public void setValidity_type(String validity_type) {
        this.validity_type = validity_type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getNo_send() {
        return no_send;
    }

    public void setNo_send(String no_send) {
        this.no_send = no_send;
    }

    public String getIn_use() {
        return in_use;
    }

    public void setIn_use(String in_use) {
        this.in_use = in_use;
    }

    public int getUse() {
        return use;
    }

    /**
     * Takes any int, including negatives, without checking.
     */
    public void setUse(int use) {
        this.use = use;
    }
}
