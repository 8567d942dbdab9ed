/*
 * Holds the result of a quick login as a tree of plain mutable holders. The outer object carries a
 * user id, an access token and a UserInfoEntity, which in turn splits into an AccountEntity and a
 * DetailEntity. Callers fill the tree through setters and read it back through getters, and no
 * method validates, converts or copies anything. Every value is a String, so any parsing of
 * counts, flags or times is left to whoever reads it. Until a setter runs, each field, including
 * the nested objects, is null.
 */
package com.elrenor.network.model;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with all three fields
 * null. It must be filled by setters before a chained read such as getUserInfo().getAccount() is
 * made, or that chain throws NullPointerException.
 */
public class QuickLoginData {

    private UserInfoEntity userInfo;
    /**
     * Kept apart from the user_id fields inside AccountEntity and DetailEntity. No code here ties
     * the three together, so setting one leaves the others unchanged and they can disagree.
     */
    private String userId;
    /**
     * Stored and returned as the exact String passed in. An empty or null token is kept without
     * complaint, so any check for a usable token belongs to the caller.
     */
    private String accesstoken;

    /**
     * Stores the reference it is given, not a copy, so later changes made through that
     * UserInfoEntity's setters are seen through this QuickLoginData as well.
     */
    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    /**
     * Returns the held UserInfoEntity itself, so a caller that modifies it through its setters
     * changes this object's state too.
     */
    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    /**
     * Static nested, so it can be built on its own with new QuickLoginData.UserInfoEntity()
     * without an enclosing QuickLoginData. It only groups an account part and a detail part, and
     * either of them may be null independently of the other.
     */
    public static class UserInfoEntity {

        /**
         * Replaced wholesale by setAccount. There is no merge, so setting a new AccountEntity
         * drops every value held by the previous one.
         */
        private AccountEntity account;
        private DetailEntity detail;

        public void setAccount(AccountEntity account) {
            this.account = account;
        }

        public void setDetail(DetailEntity detail) {
            this.detail = detail;
        }

        /**
         * Returns null until setAccount has been called, even if detail has already been set.
         */
        public AccountEntity getAccount() {
            return account;
        }

        public DetailEntity getDetail() {
            return detail;
        }

        /**
         * Flat set of twelve private String fields for the account side, each with a getter and
         * setter that only return or assign that field. There is no equals, hashCode or toString
         * override, so comparisons are by identity and printing shows only the default Object
         * text.
         */
        public static class AccountEntity {

            private String user_id;
            /**
             * current_role and role are two independent fields. Setting one never changes the
             * other, so code that needs them to match must set both.
             */
            private String current_role;
            private String mobile;
            private String email;
            private String local;
            /**
             * advance and freez_advance are Strings, not numbers. Arithmetic on them requires
             * parsing by the caller, which must handle null, empty or non-numeric text itself.
             */
            private String advance;
            private String freez_advance;
            private String createtime;
            private String status;
            private String role;
            private String type;
            /**
             * Held as a plain String like the other fields. Because the field is private and the
             * class has no toString override, this value only leaves the object through
             * getChat_pass.
             */
            private String chat_pass;

            public String getChat_pass() {
                return chat_pass;
            }

            public void setChat_pass(String chat_pass) {
                this.chat_pass = chat_pass;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setCurrent_role(String current_role) {
                this.current_role = current_role;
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

            public void setAdvance(String advance) {
                this.advance = advance;
            }

            public void setFreez_advance(String freez_advance) {
                this.freez_advance = freez_advance;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getCurrent_role() {
                return current_role;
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

            public String getAdvance() {
                return advance;
            }

            public String getFreez_advance() {
                return freez_advance;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getStatus() {
                return status;
            }

            public String getRole() {
                return role;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * Profile side of the user: thirty-eight private String fields, each reachable only
         * through its own getter and setter. The setters appear in a different order from the
         * fields, but each one touches exactly its namesake field and nothing else.
         */
        public static class DetailEntity {

            /**
             * Separate from AccountEntity.user_id and the outer userId. A DetailEntity can carry a
             * different id from its sibling account, and nothing here detects that.
             */
            private String user_id;
            private String nickname;
            private String real_name;
            private String broker_id;
            /**
             * icon and icon_src are unrelated fields as far as this class goes. setIcon does not
             * fill icon_src, and setIcon_src does not fill icon.
             */
            private String icon;
            private String icon_src;
            private String id_card;
            private String id_card_front;
            private String id_card_back;
            private String id_card_hand;
            private String name_auth;
            private String area;
            private String address;
            /**
             * Several values come in pairs: a raw field and a matching _msg field (sex, age,
             * constellation, blood_type, education, career). Each half has its own setter, so
             * updating one leaves its partner stale until that partner is set too.
             */
            private String sex;
            private String sex_msg;
            private String age;
            private String age_msg;
            private String introduce;
            private String constellation;
            private String constellation_msg;
            private String blood_type;
            private String blood_type_msg;
            private String education;
            private String education_msg;
            private String career;
            private String career_msg;
            private String reg_ip;
            /**
             * issue_num, rent_num, rss_num and rav_num are Strings. A missing value stays null
             * rather than becoming zero, so callers must handle null before parsing.
             */
            private String issue_num;
            private String rent_num;
            private String company;
            private String company_email;
            private String rss_num;
            private String rav_num;
            private String birthday;
            private String signature;
            private String source;
            /**
             * update_card_time and last_login_time are kept as raw text with no parsing or format
             * check, so any comparison of times has to parse them first.
             */
            private String update_card_time;
            private String last_login_time;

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

            public void setName_auth(String name_auth) {
                this.name_auth = name_auth;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setAge(String age) {
                this.age = age;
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

            public void setReg_ip(String reg_ip) {
                this.reg_ip = reg_ip;
            }

            public void setIssue_num(String issue_num) {
                this.issue_num = issue_num;
            }

            public void setRent_num(String rent_num) {
                this.rent_num = rent_num;
            }

            public void setCompany(String company) {
                this.company = company;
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

            public void setSignature(String signature) {
                this.signature = signature;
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

            public void setLast_login_time(String last_login_time) {
                this.last_login_time = last_login_time;
            }

            public void setIcon_src(String icon_src) {
                this.icon_src = icon_src;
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

            public void setConstellation_msg(String constellation_msg) {
                this.constellation_msg = constellation_msg;
            }

            public void setCareer_msg(String career_msg) {
                this.career_msg = career_msg;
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

            public String getName_auth() {
                return name_auth;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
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

            public String getReg_ip() {
                return reg_ip;
            }

            public String getIssue_num() {
                return issue_num;
            }

            public String getRent_num() {
                return rent_num;
            }

            public String getCompany() {
                return company;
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

            public String getSignature() {
                return signature;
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

            public String getLast_login_time() {
                return last_login_time;
            }

            public String getIcon_src() {
                return icon_src;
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

            public String getConstellation_msg() {
                return constellation_msg;
            }

            public String getCareer_msg() {
                return career_msg;
            }
        }
    }

}
