/*
 * Holds the profile of another chat user: an id, an icon source, a point score, four integer flags
 * and a set of text fields. Every field is public and also has a getter and setter, so callers may
 * read or write either way with the same effect. Nothing validates or converts the values.
 * toString prints every field.
 */
package com.elrenor.network.model;

public class ChatAllHistoryUserOthers {
    public String user_id;
    public String icon_src;
    /**
     * point is a double that reads 0.0 when never set, which cannot be told apart from a real
     * score of zero.
     */
    public double point;
    /**
     * The is_* values are stored as int, not boolean, so whatever integer arrives is kept as is.
     * Unset ones read as 0.
     */
    public int is_tel;
    public int is_company;
    public int is_email;
    public int is_name;

    /**
     * These text fields stay null until set; nothing here fills in a default.
     */
    public String nickname;
    public String current_role;
    public String signature;
    public String age_msg;
    public String sex_msg;
    public String constellation_msg;
    public String education_msg;
    public String career_msg;
    public String blood_type_msg;

    /**
     * The accessors below do nothing beyond reading or assigning the matching public field.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getIs_tel() {
        return is_tel;
    }

    public void setIs_tel(int is_tel) {
        this.is_tel = is_tel;
    }

    public int getIs_company() {
        return is_company;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }

    public int getIs_name() {
        return is_name;
    }

    public void setIs_name(int is_name) {
        this.is_name = is_name;
    }

    public int getIs_email() {
        return is_email;
    }

    public void setIs_email(int is_email) {
        this.is_email = is_email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCurrent_role() {
        return current_role;
    }

    public void setCurrent_role(String current_role) {
        this.current_role = current_role;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAge_msg() {
        return age_msg;
    }

    public void setAge_msg(String age_msg) {
        this.age_msg = age_msg;
    }

    public String getSex_msg() {
        return sex_msg;
    }

    public void setSex_msg(String sex_msg) {
        this.sex_msg = sex_msg;
    }

    public String getConstellation_msg() {
        return constellation_msg;
    }

    public void setConstellation_msg(String constellation_msg) {
        this.constellation_msg = constellation_msg;
    }

    public String getEducation_msg() {
        return education_msg;
    }

    public void setEducation_msg(String education_msg) {
        this.education_msg = education_msg;
    }

    public String getCareer_msg() {
        return career_msg;
    }

    public void setCareer_msg(String career_msg) {
        this.career_msg = career_msg;
    }

    public String getBlood_type_msg() {
        return blood_type_msg;
    }

    public void setBlood_type_msg(String blood_type_msg) {
        this.blood_type_msg = blood_type_msg;
    }

    /**
     * Lists the fields in an order different from their declaration, with string fields quoted and
     * numbers bare. A null string prints as 'null' inside quotes, for example nickname='null', so
     * it looks like the literal word.
     */
    @Override
    public String toString() {
        return "ChatAllHistoryUserOthers{" +
                "user_id='" + user_id + '\'' +
                ", blood_type_msg='" + blood_type_msg + '\'' +
                ", career_msg='" + career_msg + '\'' +
                ", constellation_msg='" + constellation_msg + '\'' +
                ", education_msg='" + education_msg + '\'' +
                ", icon_src='" + icon_src + '\'' +
                ", sex_msg='" + sex_msg + '\'' +
                ", age_msg='" + age_msg + '\'' +
                ", signature='" + signature + '\'' +
                ", current_role='" + current_role + '\'' +
                ", nickname='" + nickname + '\'' +
                ", is_company=" + is_company +
                ", is_email=" + is_email +
                ", is_name=" + is_name +
                ", is_tel=" + is_tel +
                ", point=" + point +
                '}';
    }
}
