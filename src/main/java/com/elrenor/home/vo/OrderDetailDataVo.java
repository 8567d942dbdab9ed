/*
 * Data tree for an order detail response: the envelope holds code, erro and an OrderData.
 * OrderData groups a HouseInfo, an OrderInfo and a UserInfo, and UserInfo in turn holds a Master
 * and a Slaver. OrderId is a separate one-field holder built from an order id string, and nothing
 * else here refers to it. The classes have no logic beyond bean accessors and toString, store each
 * value as given and share no state. Any field that was never set is null, or 0 for the int fields
 * of OrderInfo. Most values, including amounts, counts and ids, are Strings, so callers parse them
 * where they need numbers.
 */
package com.elrenor.home.vo;

public class OrderDetailDataVo {

    /**
     * The envelope defines no toString, so printing it gives the default class name and hash form,
     * not the nested data.
     */
    public String code;
    /**
     * Null until set, so callers check getData before reaching house_info, order_info or
     * user_info.
     */
    public OrderData data;
    public String erro;



    public String getCode() {
        return code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public OrderData getData() {
        return data;
    }

    public void setData(final OrderData data) {
        this.data = data;
    }

    public String getErro() {
        return erro;
    }

    public void setErro(final String erro) {
        this.erro = erro;
    }

    public static class OrderId {
        /**
         * This is the only constructor, so every OrderId needs an order id up front; the field
         * stays public and can still be reassigned later.
         */
        public OrderId(String order_id) {
            this.order_id = order_id;
        }

        public String order_id;
    }

    /**
     * Each part is set independently, so any of the three may be null while the others are filled.
     */
    public static class OrderData {


        /**
         * Setters store the reference given, not a copy, so changes made through the original
         * object also show here.
         */
        public HouseInfo house_info;
        public OrderInfo order_info;
        public UserInfo user_info;

        public HouseInfo getHouse_info() {
            return house_info;
        }

        public void setHouse_info(final HouseInfo house_info) {
            this.house_info = house_info;
        }

        public OrderInfo getOrder_info() {
            return order_info;
        }

        public void setOrder_info(final OrderInfo order_info) {
            this.order_info = order_info;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(final UserInfo user_info) {
            this.user_info = user_info;
        }

        @Override
        public String toString() {
            // house_info and order_info expand through their own toString. UserInfo defines none,
            // so user_info prints as OrderDetailDataVo$UserInfo, qualified by its package,
            // followed by @ and a hash code.
            return "OrderData [house_info=" + house_info + ", order_info=" + order_info + ", user_info=" + user_info + "]";
        }


    }

    /**
     * Every field here is a String, including counts, sizes, floors and rent, so values stay
     * exactly as text and a missing value reads as null rather than 0.
     */
    public static class HouseInfo {
        public String bedroom_amount;
        public String build_size;
        public String building_id;
        public String building_no;
        /**
         * City, county and district each come as an id and a name field; nothing ties each pair
         * together, so setting one never updates the other.
         */
        public String city_id;
        public String city_name;
        public String community_name;
        public String cookroom_amount;
        public String county_id;
        public String county_name;
        public String district_id;
        public String district_name;
        public String floor;
        public String floor_total;
        /**
         * house_id is a String here but an int in MapDataVO's ListData, so matching entries across
         * the two needs a conversion.
         */
        public String house_id;
        public String parlor_amount;
        public String rent;
        public String room_no;
        public String unit;
        public String verified;


        public String getBedroom_amount() {
            return bedroom_amount;
        }

        public void setBedroom_amount(final String bedroom_amount) {
            this.bedroom_amount = bedroom_amount;
        }

        public String getBuild_size() {
            return build_size;
        }

        public void setBuild_size(final String build_size) {
            this.build_size = build_size;
        }

        public String getBuilding_id() {
            return building_id;
        }

        public void setBuilding_id(final String building_id) {
            this.building_id = building_id;
        }

        public String getBuilding_no() {
            return building_no;
        }

        public void setBuilding_no(final String building_no) {
            this.building_no = building_no;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(final String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(final String city_name) {
            this.city_name = city_name;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(final String community_name) {
            this.community_name = community_name;
        }

        public String getCookroom_amount() {
            return cookroom_amount;
        }

        public void setCookroom_amount(final String cookroom_amount) {
            this.cookroom_amount = cookroom_amount;
        }

        public String getCounty_id() {
            return county_id;
        }

        public void setCounty_id(final String county_id) {
            this.county_id = county_id;
        }

        public String getCounty_name() {
            return county_name;
        }

        public void setCounty_name(final String county_name) {
            this.county_name = county_name;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(final String district_id) {
            this.district_id = district_id;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(final String district_name) {
            this.district_name = district_name;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(final String floor) {
            this.floor = floor;
        }

        public String getFloor_total() {
            return floor_total;
        }

        public void setFloor_total(final String floor_total) {
            this.floor_total = floor_total;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(final String house_id) {
            this.house_id = house_id;
        }

        public String getParlor_amount() {
            return parlor_amount;
        }

        public void setParlor_amount(final String parlor_amount) {
            this.parlor_amount = parlor_amount;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(final String rent) {
            this.rent = rent;
        }

        public String getRoom_no() {
            return room_no;
        }

        public void setRoom_no(final String room_no) {
            this.room_no = room_no;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(final String unit) {
            this.unit = unit;
        }

        public String getVerified() {
            return verified;
        }

        public void setVerified(final String verified) {
            this.verified = verified;
        }

        @Override
        public String toString() {
            // Prints all twenty fields in declaration order, with null for any that were never
            // set.
            return "HouseInfo [bedroom_amount=" + bedroom_amount + ", build_size=" + build_size + ", building_id="
                    + building_id + ", building_no=" + building_no + ", city_id=" + city_id + ", city_name=" + city_name
                    + ", community_name=" + community_name + ", cookroom_amount=" + cookroom_amount + ", county_id="
                    + county_id + ", county_name=" + county_name + ", district_id=" + district_id + ", district_name="
                    + district_name + ", floor=" + floor + ", floor_total=" + floor_total + ", house_id=" + house_id
                    + ", parlor_amount=" + parlor_amount + ", rent=" + rent + ", room_no=" + room_no + ", unit=" + unit
                    + ", verified=" + verified + "]";
        }

    }



    /**
     * Holds one Master and one Slaver. Their fields overlap, but Master alone has id_card, and
     * their extra id fields are named user_id_iso and user_id_ios, so the two types cannot stand
     * in for each other. UserInfo has no toString of its own.
     */
    public static class UserInfo {
        public Master master;
        public Slaver slaver;


        public Master getMaster() {
            return master;
        }

        /**
         * Stores the reference given; the Master object is not copied.
         */
        public void setMaster(final Master master) {
            this.master = master;
        }

        public Slaver getSlaver() {
            return slaver;
        }

        public void setSlaver(final Slaver slaver) {
            this.slaver = slaver;
        }

    }

    public static class Slaver {
        public String icon;
        public String mobile;
        public String name_auth;
        public String nickname;
        public String real_name;
        public String user_id;
        /**
         * Read and written only through its own accessors; toString does not print it.
         */
        public String user_id_ios;

        public String getUser_id_ios() {
            return user_id_ios;
        }

        public void setUser_id_ios(final String user_id_ios) {
            this.user_id_ios = user_id_ios;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(final String icon) {
            this.icon = icon;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(final String mobile) {
            this.mobile = mobile;
        }

        public String getName_auth() {
            return name_auth;
        }

        public void setName_auth(final String name_auth) {
            this.name_auth = name_auth;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(final String nickname) {
            this.nickname = nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(final String real_name) {
            this.real_name = real_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(final String user_id) {
            this.user_id = user_id;
        }

        @Override
        public String toString() {
            // The values printed are icon, mobile, name_auth, nickname, real_name and user_id;
            // user_id_ios is not among them.
            return "Slaver [icon=" + icon + ", id_card=" + ", mobile=" + mobile + ", name_auth=" + name_auth
                    + ", nickname=" + nickname + ", real_name=" + real_name + ", user_id=" + user_id + "]";
        }

    }

    public static class Master {
        public String icon;
        public String id_card;
        public String mobile;
        public String name_auth;
        public String nickname;
        public String real_name;
        public String user_id;
        /**
         * Has its own getter and setter but is left out of toString.
         */
        public String user_id_iso;

        public String getUser_id_iso() {
            return user_id_iso;
        }

        public void setUser_id_iso(final String user_id_iso) {
            this.user_id_iso = user_id_iso;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(final String icon) {
            this.icon = icon;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(final String id_card) {
            this.id_card = id_card;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(final String mobile) {
            this.mobile = mobile;
        }

        public String getName_auth() {
            return name_auth;
        }

        public void setName_auth(final String name_auth) {
            this.name_auth = name_auth;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(final String nickname) {
            this.nickname = nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(final String real_name) {
            this.real_name = real_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(final String user_id) {
            this.user_id = user_id;
        }

        @Override
        public String toString() {
            // Prints seven fields, id_card included, so it appears in any log line built from this
            // string; user_id_iso is not printed.
            return "Master [icon=" + icon + ", id_card=" + id_card + ", mobile=" + mobile + ", name_auth=" + name_auth
                    + ", nickname=" + nickname + ", real_name=" + real_name + ", user_id=" + user_id + "]";
        }


    }

    /**
     * Order state and amounts. Most values are Strings, but paid_price, leave_price and the four
     * is_ flags are ints, so those six read 0 when never set.
     */
    public static class OrderInfo {
        /**
         * Both this field and OrderId.order_id are Strings, but nothing here builds one from the
         * other.
         */
        public String order_id;
        public String status;
        public String pact;
        public String lease;
        public String start_time;
        /**
         * start_time, end_time and next_time are text, and no date parsing or ordering check
         * happens here.
         */
        public String end_time;
        public String total_price;
        public String deposit_price;
        /**
         * paid_price is an int while total_price, deposit_price and next_price are Strings, so
         * arithmetic across them needs the Strings parsed first.
         */
        public int paid_price;
        public String next_price;
        public String next_time;
        public int leave_price;
        public String next_sub_id;
        /**
         * The is_ flags are plain ints rather than booleans; nothing here limits them to 0 and 1,
         * so callers compare against the value they expect.
         */
        public int is_tip;
        public int is_pact;
        public int is_security;
        public int is_paid;
        public String pay_type_msg;
        public String room_time;
        public String total_price_num;
        public String rent;
        /**
         * These three fields, like pay_type_msg, room_time, total_price_num, rent and now_price,
         * have accessors but are not part of toString.
         */
        public String orderRentA;
        public String orderRentB;
        public String orderRentC;
        public String now_price;

        public String getNow_price() {
            return now_price;
        }

        public void setNow_price(final String now_price) {
            this.now_price = now_price;
        }

        public String getOrderRentA() {
            return orderRentA;
        }

        public void setOrderRentA(final String orderRentA) {
            this.orderRentA = orderRentA;
        }

        public String getOrderRentB() {
            return orderRentB;
        }

        public void setOrderRentB(final String orderRentB) {
            this.orderRentB = orderRentB;
        }

        public String getOrderRentC() {
            return orderRentC;
        }

        public void setOrderRentC(final String orderRentC) {
            this.orderRentC = orderRentC;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(final String rent) {
            this.rent = rent;
        }

        public String getTotal_price_num() {
            return total_price_num;
        }

        public void setTotal_price_num(final String total_price_num) {
            this.total_price_num = total_price_num;
        }

        public String getRoom_time() {
            return room_time;
        }

        public void setRoom_time(final String room_time) {
            this.room_time = room_time;
        }

        public String getPay_type_msg() {
            return pay_type_msg;
        }

        public void setPay_type_msg(final String pay_type_msg) {
            this.pay_type_msg = pay_type_msg;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(final String order_id) {
            this.order_id = order_id;
        }

        public String getStatus() {
            return status;
        }

        /**
         * status is free text; no set of allowed values is enforced.
         */
        public void setStatus(final String status) {
            this.status = status;
        }

        public String getPact() {
            return pact;
        }

        public void setPact(final String pact) {
            this.pact = pact;
        }

        public String getLease() {
            return lease;
        }

        public void setLease(final String lease) {
            this.lease = lease;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(final String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(final String end_time) {
            this.end_time = end_time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(final String total_price) {
            this.total_price = total_price;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public void setDeposit_price(final String deposit_price) {
            this.deposit_price = deposit_price;
        }

        public String getNext_price() {
            return next_price;
        }

        public void setNext_price(final String next_price) {
            this.next_price = next_price;
        }

        public String getNext_time() {
            return next_time;
        }

        public void setNext_time(final String next_time) {
            this.next_time = next_time;
        }

        public String getNext_sub_id() {
            return next_sub_id;
        }

        public void setNext_sub_id(final String next_sub_id) {
            this.next_sub_id = next_sub_id;
        }

        /**
         * The int getters return 0, never null, for a value that was never set.
         */
        public int getIs_pact() {
            return is_pact;
        }

        public void setIs_pact(final int is_pact) {
            this.is_pact = is_pact;
        }

        public int getIs_paid() {
            return is_paid;
        }

        public void setIs_paid(final int is_paid) {
            this.is_paid = is_paid;
        }

        public int getIs_security() {
            return is_security;
        }

        public void setIs_security(final int is_security) {
            this.is_security = is_security;
        }

        public int getIs_tip() {
            return is_tip;
        }

        public void setIs_tip(final int is_tip) {
            this.is_tip = is_tip;
        }

        public int getLeave_price() {
            return leave_price;
        }

        public void setLeave_price(final int leave_price) {
            this.leave_price = leave_price;
        }

        public int getPaid_price() {
            return paid_price;
        }

        public void setPaid_price(final int paid_price) {
            this.paid_price = paid_price;
        }

        @Override
        public String toString() {
            // Prints the first seventeen fields in declaration order, from order_id through
            // is_paid; the eight declared after them are left out. Example: with only order_id set
            // to A1, the output begins OrderInfo [order_id=A1, status=null, ...], and paid_price,
            // leave_price and each is_ flag show 0.
            return "OrderInfo [order_id=" + order_id + ", status=" + status + ", pact=" + pact + ", lease=" + lease + ", start_time=" + start_time + ", end_time=" + end_time + ", total_price=" + total_price + ", deposit_price=" + deposit_price + ", paid_price=" + paid_price + ", next_price=" + next_price + ", next_time=" + next_time + ", leave_price=" + leave_price + ", next_sub_id=" + next_sub_id + ", is_tip=" + is_tip + ", is_pact=" + is_pact + ", is_security=" + is_security
                    + ", is_paid=" + is_paid + "]";
        }

    }
}
