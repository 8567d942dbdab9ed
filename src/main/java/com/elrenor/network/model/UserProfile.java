/*
 * Holds one user's profile as forty-nine mutable fields, with a getter and setter each and a
 * toString that prints most of them. Many attributes come in pairs, such as sex and sex_msg, age
 * and age_msg, or education and education_msg. Each half of a pair is stored on its own, and
 * nothing keeps the two consistent. Six fields are ints and default to 0; the rest are Strings and
 * default to null. No setter checks or converts its input.
 */
package com.elrenor.network.model;

public class UserProfile {

    /**
     * user_id is a String here, while SubHouseData.MasterEntity stores user_id as an int, so
     * comparing ids across the two needs a conversion.
     */
    private String user_id;
    private String mobile;
    private String icon_src;
    private String nickname;
    private String signature;
    private String birthday;
    private String hometown;
    private String hobby;
    /**
     * age_msg and age are set independently, and changing one leaves the other as it was. Code
     * that shows one and filters on the other must set both.
     */
    private String age_msg;
    private String age;
    private String sex_msg;
    private String sex;
    private String blood_type;
    /**
     * email, company_email and the int is_email are three separate fields; setting an address
     * changes neither the other address nor is_email.
     */
    private String email;
    private String blood_type_msg;
    private String education;
    private String education_msg;
    private String constellation;
    private String constellation_msg;
    private String career_msg;
    private String career;
    private String company;
    /**
     * is_name, is_tel, is_email and is_company are ints, not booleans, so a check on them compares
     * numbers. An unset one reads 0, which looks the same as a 0 set on purpose.
     */
    private int is_name;
    private int is_tel;
    private String real_name;
    private String company_email;
    private int is_email;
    private int is_company;
    private String current_role;
    /**
     * createtime and birthday are kept as Strings with no format enforced here, so sorting or date
     * arithmetic needs parsing by the caller.
     */
    private String createtime;
    private String marital;
    private String marital_msg;
    /**
     * business_circle_id and business_circle_name, like work_circle_id and work_circle_name, are
     * four independent Strings; setting an id neither looks up nor clears its name.
     */
    private String business_circle_id;
    private String business_circle_name;
    private String work_circle_id;
    private String work_circle_name;
    /**
     * point is an int while level, integral and advance are Strings, so arithmetic across them
     * needs the Strings parsed first.
     */
    private int point;
    private String level;
    private String advance;
    private String integral;
    private String pact_num;
    /**
     * coupon is an int defaulting to 0, whereas pact_num and rav_num hold their values as Strings
     * defaulting to null.
     */
    private int coupon;
    private String rav_num;
    /**
     * all_advance, advance and frozen_advance are three separate Strings; nothing here derives one
     * from the others, so any value shown is only what was set.
     */
    private String all_advance;
    private String advance_msg;
    private String frozen_advance;
    private String rss;
    private String service_center;
    /**
     * setting_sys has a getter and setter but is left out of toString, so it never appears in that
     * output.
     */
    private String setting_sys;

    public String getSetting_sys() {
        return setting_sys;
    }

    /**
     * Like every setter in this class, stores the argument with no null or format check, so
     * passing null clears the field.
     */
    public void setSetting_sys(String setting_sys) {
        this.setting_sys = setting_sys;
    }

    public String getAdvance_msg() {
        return advance_msg;
    }

    public void setAdvance_msg(String advance_msg) {
        this.advance_msg = advance_msg;
    }

    public String getFrozen_advance() {
        return frozen_advance;
    }

    public void setFrozen_advance(String frozen_advance) {
        this.frozen_advance = frozen_advance;
    }

    public String getRss() {
        return rss;
    }

    public void setRss(String rss) {
        this.rss = rss;
    }

    public String getService_center() {
        return service_center;
    }

    public void setService_center(String service_center) {
        this.service_center = service_center;
    }

    public String getAll_advance() {
        return all_advance;
    }

    public void setAll_advance(String all_advance) {
        this.all_advance = all_advance;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAdvance() {
        return advance;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public String getIntegral() {
        return integral;
    }
    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPact_num() {
        return pact_num;
    }
    public void setPact_num(String pact_num) {
        this.pact_num = pact_num;
    }

    public int getCoupon() {
        return coupon;
    }
    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public String getRav_num() {
        return rav_num;
    }
    public void setRav_num(String rav_num) {
        this.rav_num = rav_num;
    }

    /**
     * UpdateStudentImagRPCManager.updateStudentName sends a real_name parameter but leaves this
     * field alone; only setReal_name changes it here.
     */
    public String getReal_name() {
        return real_name;
    }
    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCompany_email() {
        return company_email;
    }
    public void setCompany_email(String company_email) {
        this.company_email = company_email;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public String getUser_id() {
        return user_id;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIcon_src() {
        return icon_src;
    }
    /**
     * UpdateStudentImagRPCManager.updateStudentImag sends an image but does not write this field;
     * it changes only through setIcon_src.
     */
    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public String getNickname() {
        return nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex_msg() {
        return sex_msg;
    }

    public void setSex_msg(String sex_msg) {
        this.sex_msg = sex_msg;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public void setBlood_type(String blood_type) {
        this.blood_type = blood_type;
    }

    public String getBlood_type_msg() {
        return blood_type_msg;
    }

    public void setBlood_type_msg(String blood_type_msg) {
        this.blood_type_msg = blood_type_msg;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation_msg() {
        return education_msg;
    }

    public void setEducation_msg(String education_msg) {
        this.education_msg = education_msg;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getConstellation_msg() {
        return constellation_msg;
    }

    public void setConstellation_msg(String constellation_msg) {
        this.constellation_msg = constellation_msg;
    }

    public String getCareer_msg() {
        return career_msg;
    }

    public void setCareer_msg(String career_msg) {
        this.career_msg = career_msg;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Returns the raw int as stored, with no mapping to true or false here, so a caller must
     * choose its own rule for nonzero values.
     */
    public int getIs_name() {
        return is_name;
    }

    public void setIs_name(int is_name) {
        this.is_name = is_name;
    }

    public int getIs_tel() {
        return is_tel;
    }

    public void setIs_tel(int is_tel) {
        this.is_tel = is_tel;
    }

    public int getIs_email() {
        return is_email;
    }

    public void setIs_email(int is_email) {
        this.is_email = is_email;
    }

    public int getIs_company() {
        return is_company;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }

    public String getCurrent_role() {
        return current_role;
    }

    public void setCurrent_role(String current_role) {
        this.current_role = current_role;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getMarital() {
        return marital;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public String getMarital_msg() {
        return marital_msg;
    }

    public void setMarital_msg(String marital_msg) {
        this.marital_msg = marital_msg;
    }

    public String getBusiness_circle_id() {
        return business_circle_id;
    }

    public void setBusiness_circle_id(String business_circle_id) {
        this.business_circle_id = business_circle_id;
    }

    public String getBusiness_circle_name() {
        return business_circle_name;
    }

    public void setBusiness_circle_name(String business_circle_name) {
        this.business_circle_name = business_circle_name;
    }

    public String getWork_circle_id() {
        return work_circle_id;
    }

    public void setWork_circle_id(String work_circle_id) {
        this.work_circle_id = work_circle_id;
    }

    public String getWork_circle_name() {
        return work_circle_name;
    }

    public void setWork_circle_name(String work_circle_name) {
        this.work_circle_name = work_circle_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Concatenates the fields in declaration order with two departures. birthday, hometown and
     * hobby come after work_circle_name rather than after signature, and setting_sys is left out.
     */
    @Override
    public String toString() {
        // String values are wrapped in single quotes and the six ints are printed bare. advance,
        // all_advance and frozen_advance are Strings but are also printed bare, so an empty one
        // shows nothing after its equals sign.
        return "UserProfile{" +
                "user_id='" + user_id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", icon_src='" + icon_src + '\'' +
                ", nickname='" + nickname + '\'' +
                ", signature='" + signature + '\'' +
                ", age_msg='" + age_msg + '\'' +
                ", age='" + age + '\'' +
                ", sex_msg='" + sex_msg + '\'' +
                ", sex='" + sex + '\'' +
                ", blood_type='" + blood_type + '\'' +
                ", email='" + email + '\'' +
                ", blood_type_msg='" + blood_type_msg + '\'' +
                ", education='" + education + '\'' +
                ", education_msg='" + education_msg + '\'' +
                ", constellation='" + constellation + '\'' +
                ", constellation_msg='" + constellation_msg + '\'' +
                ", career_msg='" + career_msg + '\'' +
                ", career='" + career + '\'' +
                ", company='" + company + '\'' +
                ", is_name=" + is_name +
                ", is_tel=" + is_tel +
                ", real_name='" + real_name + '\'' +
                ", company_email='" + company_email + '\'' +
                ", is_email=" + is_email +
                ", is_company=" + is_company +
                ", current_role='" + current_role + '\'' +
                ", createtime='" + createtime + '\'' +
                ", marital='" + marital + '\'' +
                ", marital_msg='" + marital_msg + '\'' +
                ", business_circle_id='" + business_circle_id + '\'' +
                ", business_circle_name='" + business_circle_name + '\'' +
                ", work_circle_id='" + work_circle_id + '\'' +
                ", work_circle_name='" + work_circle_name + '\'' +
                ", birthday='" + birthday + '\'' +
                ", hometown='" + hometown + '\'' +
                ", hobby='" + hobby + '\'' +
                ", point=" + point +
                ", level='" + level + '\'' +
                ", advance=" + advance +
                ", integral='" + integral + '\'' +
                ", pact_num='" + pact_num + '\'' +
                ", coupon=" + coupon +
                ", rav_num='" + rav_num + '\'' +
                ", all_advance=" + all_advance +
                ", advance_msg='" + advance_msg + '\'' +
                ", frozen_advance=" + frozen_advance +
                ", rss='" + rss + '\'' +
                ", service_center='" + service_center + '\'' +
                '}';
    }
}
