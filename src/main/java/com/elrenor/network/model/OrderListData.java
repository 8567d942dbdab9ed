/*
 * Holds one list entry as a mutable bean with three nested value types for the house, the user and
 * a tip. Each setter stores its argument unchanged and each getter returns it, so object fields
 * start null, the int fields start 0, and nothing is validated. The overridden toString methods
 * build a readable dump by string concatenation and are the only methods here with logic of their
 * own.
 */
package com.elrenor.network.model;

/**
 * Apart from security, every scalar field of the outer class is a String, including ids, prices
 * and flags such as is_blank and is_instalments, so callers compare them as strings or parse them
 * first.
 */
public class OrderListData {

    private String easily_trade;
    private String is_blank;
    private String installment_provide;
    private String is_instalments;
    private String apply_time;
    private String add_time;
    private String id;
    private String epost_id;
    private String address;
    private String rent;
    private String total_price;
    private String payment;
    private String img;
    private String type;
    private String order_id;
    private String pact_id;
    /**
     * The nested objects start null; an entry built without setHouse makes getHouse().getRent()
     * throw a NullPointerException, so callers check each one before use.
     */
    private HouseEntity house;
    private UserEntity user;
    private String status;
    /**
     * The only primitive on the outer class: an absent value reads as 0, while an absent string
     * field reads as null.
     */
    private int security;
    private String start_time;
    private String end_time;
    private TipEntity tip;
    /**
     * Contract time text; only the GetMyPact list (my contracts) sends it.
     */
    private String pactTime;

    @Override
    public String toString() {
        // Concatenates fields in an order that differs from the declarations and leaves out
        // installment_provide and pactTime. easily_trade and is_instalments print without quotes,
        // so "1" shows as 1 and null as null, while quoted fields show '1' and 'null'. Nested
        // house, user and tip print through their own toString, and a null one prints as null
        // without throwing, because string concatenation turns a null reference into the text
        // null.
        return "OrderListData{" +
                "easily_trade=" + easily_trade +
                ", order_id='" + order_id + '\'' +
                ", pact_id='" + pact_id + '\'' +
                ", house=" + house +
                ", user=" + user +
                ", status='" + status + '\'' +
                ", security=" + security +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", is_blank='" + is_blank + '\'' +
                ", tip=" + tip +
                ", id='" + id + '\'' +
                ", epost_id='" + epost_id + '\'' +
                ", address='" + address + '\'' +
                ", rent='" + rent + '\'' +
                ", total_price='" + total_price + '\'' +
                ", payment='" + payment + '\'' +
                ", add_time='" + add_time + '\'' +
                ", img='" + img + '\'' +
                ", type='" + type + '\'' +
                ", apply_time='" + apply_time + '\'' +
                ", is_instalments=" + is_instalments +
                '}';
    }


    public String getEasily_trade() {
        return easily_trade;
    }

    public void setEasily_trade(String easily_trade) {
        this.easily_trade = easily_trade;
    }

    public String getIs_blank() {
        return is_blank;
    }

    public void setIs_blank(String is_blank) {
        this.is_blank = is_blank;
    }

    public String getInstallment_provide() {
        return installment_provide;
    }

    public void setInstallment_provide(String installment_provide) {
        this.installment_provide = installment_provide;
    }

    public String getIs_instalments() {
        return is_instalments;
    }

    public void setIs_instalments(String is_instalments) {
        this.is_instalments = is_instalments;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEpost_id() {
        return epost_id;
    }

    public void setEpost_id(String epost_id) {
        this.epost_id = epost_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public String getEnd_time() {
        return end_time;
    }

    public TipEntity getTip() {
        return tip;
    }

    public String getPactTime() {
        return pactTime;
    }

    public void setPactTime(String pactTime) {
        this.pactTime = pactTime;
    }

    /**
     * Counts such as floor, floor_total, bedroom_amount and parlor_amount are strings while
     * build_size is an int; a floor of "12" against floor_total "9" compares as text with "12"
     * first unless both are parsed.
     */
    public static class HouseEntity {

        private String house_id;
        private String floor;
        private String floor_total;
        private String bedroom_amount;
        private String parlor_amount;
        private String verified;
        private String rent;
        private String community_name;
        /**
         * An unset build_size reads as 0, the same as an explicit size of 0.
         */
        private int    build_size;
        /**
         * Declared as Object, so it can hold any type; callers must check its runtime type before
         * casting, and toString prints it through that object's own toString.
         */
        private Object default_image_id;
        private String orientation;
        private String img;
        /**
         * tags is a single String rather than a list; splitting it into separate items is left to
         * callers.
         */
        private String tags;
        /**
         * building_no, unit and room_no are the last three fields yet have their accessors first
         * in the class; toString still lists them last.
         */
        private String building_no;
        private String unit;
        private String room_no;

        public String getRoom_no() {
            return room_no;
        }

        public void setRoom_no(String room_no) {
            this.room_no = room_no;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getBuilding_no() {
            return building_no;
        }

        public void setBuilding_no(String building_no) {
            this.building_no = building_no;
        }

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

        public void setRent(String rent) {
            this.rent = rent;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setBuild_size(int build_size) {
            this.build_size = build_size;
        }

        public void setDefault_image_id(Object default_image_id) {
            this.default_image_id = default_image_id;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTags(String tags) {
            this.tags = tags;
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

        public String getRent() {
            return rent;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public int getBuild_size() {
            return build_size;
        }

        public Object getDefault_image_id() {
            return default_image_id;
        }

        public String getOrientation() {
            return orientation;
        }

        public String getImg() {
            return img;
        }

        public String getTags() {
            return tags;
        }

        /**
         * Lists every HouseEntity field in declaration order, quoting the strings; build_size and
         * default_image_id are unquoted, so an unset house prints build_size=0 and
         * default_image_id=null.
         */
        @Override
        public String toString() {
            return "HouseEntity{" +
                    "house_id='" + house_id + '\'' +
                    ", floor='" + floor + '\'' +
                    ", floor_total='" + floor_total + '\'' +
                    ", bedroom_amount='" + bedroom_amount + '\'' +
                    ", parlor_amount='" + parlor_amount + '\'' +
                    ", verified='" + verified + '\'' +
                    ", rent='" + rent + '\'' +
                    ", community_name='" + community_name + '\'' +
                    ", build_size=" + build_size +
                    ", default_image_id=" + default_image_id +
                    ", orientation='" + orientation + '\'' +
                    ", img='" + img + '\'' +
                    ", tags='" + tags + '\'' +
                    ", building_no='" + building_no + '\'' +
                    ", unit='" + unit + '\'' +
                    ", room_no='" + room_no + '\'' +
                    '}';
        }
    }

    /**
     * Six string fields, all starting null; compared with MasterEntity in OrderDetailDataNew it
     * has no real_name or id_card, so those values cannot be carried in a list entry.
     */
    public static class UserEntity {

        private String user_id;
        private String name_auth;
        private String nickname;
        private String icon;
        private String sex;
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

        public void setSex(String sex) {
            this.sex = sex;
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

        public String getSex() {
            return sex;
        }

        public String getUser_id_ios() {
            return user_id_ios;
        }

        /**
         * Prints all six fields quoted, in declaration order; an unset field shows as 'null' and
         * an empty one as ''.
         */
        @Override
        public String toString() {
            return "UserEntity{" +
                    "user_id='" + user_id + '\'' +
                    ", name_auth='" + name_auth + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", icon='" + icon + '\'' +
                    ", sex='" + sex + '\'' +
                    ", user_id_ios='" + user_id_ios + '\'' +
                    '}';
        }
    }

    /**
     * Two strings, type and content, both free text; no set of allowed type values is checked.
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

        /**
         * Both fields are quoted, so an empty content prints as content='' and an unset one as
         * content='null'.
         */
        @Override
        public String toString() {
            return "TipEntity{" +
                    "type='" + type + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
