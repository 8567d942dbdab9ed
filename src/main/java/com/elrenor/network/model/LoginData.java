/*
 * Holds the result of a login as a tree of plain mutable objects: LoginData carries userId,
 * accesstoken and a UserInfoEntity, which in turn carries one DetailEntity and one AccountEntity.
 * Each class here has only the implicit no-argument constructor, so a new instance starts with
 * every field null and is filled through its setters, then read back through the matching getters.
 * No method validates, converts or copies its argument. Nothing links the three separate user id
 * fields (LoginData.userId, DetailEntity.user_id and AccountEntity.user_id), so they agree only if
 * whoever fills them sets them alike.
 */
package com.elrenor.network.model;

/**
 * Top of the tree; when userInfo was never set, a chained call such as getUserInfo().getDetail()
 * throws NullPointerException, so callers must check each level before going deeper.
 */
public class LoginData {

    private String userId;
    /**
     * accesstoken is stored exactly as given; a null or blank value is not rejected here, so any
     * check that it is usable belongs to the caller.
     */
    private String accesstoken;

    /**
     * Sole reference to the nested profile; setUserInfo replaces it wholesale rather than merging,
     * so every field of an earlier UserInfoEntity is dropped.
     */
    private UserInfoEntity userInfo;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns the stored value or null; it is never derived from the user_id fields inside
     * userInfo.
     */
    public String getUserId() {
        return userId;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    /**
     * Declared static, so a deserializer or caller can create it without an enclosing LoginData;
     * it only groups a DetailEntity and an AccountEntity, either of which may be null.
     */
    public static class UserInfoEntity {

        private DetailEntity detail;

        private AccountEntity account;

        public void setDetail(DetailEntity detail) {
            this.detail = detail;
        }

        public void setAccount(AccountEntity account) {
            this.account = account;
        }

        public DetailEntity getDetail() {
            return detail;
        }

        public AccountEntity getAccount() {
            return account;
        }

        /**
         * Every field is a String, including age, issue_num, rent_num, rss_num, rav_num, birthday
         * and last_login_time, so numeric or date use needs parsing: Integer.parseInt(getAge())
         * throws NumberFormatException when the stored text is null or, for example, "abc".
         */
        public static class DetailEntity {
            private String signature;
            private String user_id;
            private String nickname;
            private String real_name;
            private String broker_id;
            private String sex;
            private String age;
            /**
             * icon and icon_src are stored separately, and neither getter falls back to the other
             * when its own field is null.
             */
            private String icon;
            /**
             * id_card, id_card_front, id_card_back and id_card_hand are independent strings;
             * nothing here requires them to be set together or checks their format.
             */
            private String id_card;
            private String id_card_front;
            private String id_card_back;
            private String id_card_hand;
            private String area;
            private String address;
            private String introduce;
            private String constellation;
            private String blood_type;
            private String education;
            private String career;
            private String name_auth;
            private String reg_ip;
            private String company;
            private String issue_num;
            private String rent_num;
            private String rss_num;
            private String rav_num;
            private String birthday;
            private String source;
            private String company_email;
            private String update_card_time;
            private String icon_src;
            /**
             * Each *_msg field (constellation_msg, career_msg, age_msg, sex_msg, blood_type_msg,
             * education_msg) is separate from its like-named field; setting sex leaves sex_msg
             * unchanged and the reverse, so both must be filled to keep them consistent.
             */
            private String constellation_msg;
            private String career_msg;
            private String last_login_time;
            private String age_msg;
            private String sex_msg;
            private String blood_type_msg;
            private String education_msg;

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setBroker_id(String broker_id) {
                this.broker_id = broker_id;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public void setId_card_front(String id_card_front) {
                this.id_card_front = id_card_front;
            }

            public void setId_card_back(String id_card_back) {
                this.id_card_back = id_card_back;
            }

            public void setId_card_hand(String id_card_hand) {
                this.id_card_hand = id_card_hand;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public void setBlood_type(String blood_type) {
                this.blood_type = blood_type;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public void setCareer(String career) {
                this.career = career;
            }

            public void setName_auth(String name_auth) {
                this.name_auth = name_auth;
            }

            public void setReg_ip(String reg_ip) {
                this.reg_ip = reg_ip;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setIssue_num(String issue_num) {
                this.issue_num = issue_num;
            }

            public void setRent_num(String rent_num) {
                this.rent_num = rent_num;
            }

            public void setRss_num(String rss_num) {
                this.rss_num = rss_num;
            }

            public void setRav_num(String rav_num) {
                this.rav_num = rav_num;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setCompany_email(String company_email) {
                this.company_email = company_email;
            }

            public void setUpdate_card_time(String update_card_time) {
                this.update_card_time = update_card_time;
            }

            public void setIcon_src(String icon_src) {
                this.icon_src = icon_src;
            }

            public void setConstellation_msg(String constellation_msg) {
                this.constellation_msg = constellation_msg;
            }

            public void setCareer_msg(String career_msg) {
                this.career_msg = career_msg;
            }

            public void setLast_login_time(String last_login_time) {
                this.last_login_time = last_login_time;
            }

            public void setAge_msg(String age_msg) {
                this.age_msg = age_msg;
            }

            public void setSex_msg(String sex_msg) {
                this.sex_msg = sex_msg;
            }

            public void setBlood_type_msg(String blood_type_msg) {
                this.blood_type_msg = blood_type_msg;
            }

            public void setEducation_msg(String education_msg) {
                this.education_msg = education_msg;
            }

            /**
             * The getters below return whatever the last matching setter stored, or null if that
             * setter was never called; none supplies a default value.
             */
            public String getSignature() {
                return signature;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getBroker_id() {
                return broker_id;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getIcon() {
                return icon;
            }

            public String getId_card() {
                return id_card;
            }

            public String getId_card_front() {
                return id_card_front;
            }

            public String getId_card_back() {
                return id_card_back;
            }

            public String getId_card_hand() {
                return id_card_hand;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getBlood_type() {
                return blood_type;
            }

            public String getEducation() {
                return education;
            }

            public String getCareer() {
                return career;
            }

            public String getName_auth() {
                return name_auth;
            }

            public String getReg_ip() {
                return reg_ip;
            }

            public String getCompany() {
                return company;
            }

            public String getIssue_num() {
                return issue_num;
            }

            public String getRent_num() {
                return rent_num;
            }

            public String getRss_num() {
                return rss_num;
            }

            public String getRav_num() {
                return rav_num;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getSource() {
                return source;
            }

            public String getCompany_email() {
                return company_email;
            }

            public String getUpdate_card_time() {
                return update_card_time;
            }

            public String getIcon_src() {
                return icon_src;
            }

            public String getConstellation_msg() {
                return constellation_msg;
            }

            public String getCareer_msg() {
                return career_msg;
            }

            public String getLast_login_time() {
                return last_login_time;
            }

            public String getAge_msg() {
                return age_msg;
            }

            public String getSex_msg() {
                return sex_msg;
            }

            public String getBlood_type_msg() {
                return blood_type_msg;
            }

            public String getEducation_msg() {
                return education_msg;
            }
        }

        /**
         * Account-level fields, all Strings; advance and freez_advance are text too, so any
         * arithmetic on them needs parsing first and must handle null from an unset field.
         */
        public static class AccountEntity {
            private String user_id;
            private String mobile;
            private String email;
            private String local;
            private String type;
            private String status;
            private String role;
            private String createtime;
            private String advance;
            private String freez_advance;

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setLocal(String local) {
                this.local = local;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setAdvance(String advance) {
                this.advance = advance;
            }

            public void setFreez_advance(String freez_advance) {
                this.freez_advance = freez_advance;
            }

            /**
             * Writes current_role, whose declaration comes after this method; Java resolves fields
             * regardless of their position in the class, so that order has no effect.
             */
            public void setCurrent_role(String current_role) {
                this.current_role = current_role;
            }

            /**
             * role and current_role are separate fields; setting one leaves the other unchanged,
             * and no method copies between them.
             */
            private String current_role;

            public String getUser_id() {
                return user_id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }

            public String getLocal() {
                return local;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getRole() {
                return role;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getAdvance() {
                return advance;
            }

            public String getFreez_advance() {
                return freez_advance;
            }

            public String getCurrent_role() {
                return current_role;
            }
        }
    }
}
