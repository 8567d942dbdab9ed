/*
 * Holds one order-detail record as a plain mutable object graph: a top-level holder points to one
 * order block, a user block with two party records of identical shape, and two lists of per-period
 * rows. No method computes anything; each setter stores its argument as given and each getter
 * returns the stored value or reference, so the state is whatever the last setter calls left.
 * Nothing enforces a call order, so a getter called before its setter yields null for objects,
 * strings and lists and 0 for int fields. Amounts and times are mostly kept as strings, leaving
 * parsing and arithmetic to callers.
 */
package com.elrenor.network.model;

import java.util.List;

/**
 * Top-level container whose four fields start null and change only through the setters, so a
 * caller must null-check each part before reaching into it, for example before calling
 * getOrder_info().getStatus().
 */
public class OrderDetailDataNew {

    private OrderInfoEntity order_info;

    private UserInfoEntity user_info;
    /**
     * sub_list and unpaid_order hold rows with the same field names, but the element types differ,
     * so a list of one cannot be assigned to the other without copying each row.
     */
    private List<SubListEntity> sub_list;
    private List<UnpaidOrderEntity> unpaid_order;

    public void setOrder_info(OrderInfoEntity order_info) {
        this.order_info = order_info;
    }

    public void setUser_info(UserInfoEntity user_info) {
        this.user_info = user_info;
    }

    /**
     * The list is stored as passed, not copied: adding to or clearing the caller's list afterwards
     * changes what getSub_list returns, and passing null makes getSub_list return null rather than
     * an empty list.
     */
    public void setSub_list(List<SubListEntity> sub_list) {
        this.sub_list = sub_list;
    }

    public void setUnpaid_order(List<UnpaidOrderEntity> unpaid_order) {
        this.unpaid_order = unpaid_order;
    }

    public OrderInfoEntity getOrder_info() {
        return order_info;
    }

    public UserInfoEntity getUser_info() {
        return user_info;
    }

    /**
     * Returns the stored list itself, so a caller that sorts or removes rows changes this object's
     * state for every other holder of the same reference.
     */
    public List<SubListEntity> getSub_list() {
        return sub_list;
    }

    public List<UnpaidOrderEntity> getUnpaid_order() {
        return unpaid_order;
    }

    /**
     * Flat order record of 25 fields, 21 strings and four int flags. Prices such as total_price,
     * paid_price and now_price are strings, so comparing them as text puts "1200" before "900";
     * they must be parsed to numbers before any comparison or sum.
     */
    public static class OrderInfoEntity {
        private String order_id;
        private String pact;
        private String status;
        private String start_time;
        private String room_time;
        private String end_time;
        private String lease;
        /**
         * rent is a String here but an int in SubListEntity and UnpaidOrderEntity, so moving a
         * value between them needs a conversion, and a non-numeric string cannot be carried over
         * as is.
         */
        private String rent;
        private String total_price;
        private String paid_price;
        private String leave_price;
        private String now_price;
        /**
         * The is_ flags are primitives, so an unset flag reads as 0 and cannot be told apart from
         * an explicit 0; the setters accept any int with no range check.
         */
        private int is_paid;
        private int is_pact;
        private String pay_type_msg;
        private String deposit_price;
        private String fee;
        private int is_tip;
        private int is_security;
        /**
         * These three fields use camelCase while every other field here uses underscores; accessor
         * names follow each field's own spelling, giving getOrderRentA next to getNext_time.
         */
        private String orderRentA;
        private String orderRentB;
        private String orderRentC;
        /**
         * next_time, next_price and next_sub_id are independent fields; nothing ties them to the
         * rows in sub_list or unpaid_order, so keeping them consistent falls to whoever fills the
         * object.
         */
        private String next_time;
        private String next_price;
        private String next_sub_id;

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPact(String pact) {
            this.pact = pact;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setRoom_time(String room_time) {
            this.room_time = room_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setLease(String lease) {
            this.lease = lease;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setPaid_price(String paid_price) {
            this.paid_price = paid_price;
        }

        public void setLeave_price(String leave_price) {
            this.leave_price = leave_price;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }

        public void setIs_paid(int is_paid) {
            this.is_paid = is_paid;
        }

        public void setIs_pact(int is_pact) {
            this.is_pact = is_pact;
        }

        public void setPay_type_msg(String pay_type_msg) {
            this.pay_type_msg = pay_type_msg;
        }

        public void setDeposit_price(String deposit_price) {
            this.deposit_price = deposit_price;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setIs_tip(int is_tip) {
            this.is_tip = is_tip;
        }

        public void setIs_security(int is_security) {
            this.is_security = is_security;
        }

        public void setOrderRentA(String orderRentA) {
            this.orderRentA = orderRentA;
        }

        public void setOrderRentB(String orderRentB) {
            this.orderRentB = orderRentB;
        }

        public void setOrderRentC(String orderRentC) {
            this.orderRentC = orderRentC;
        }

        public void setNext_time(String next_time) {
            this.next_time = next_time;
        }

        public void setNext_price(String next_price) {
            this.next_price = next_price;
        }

        public void setNext_sub_id(String next_sub_id) {
            this.next_sub_id = next_sub_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPact() {
            return pact;
        }

        public String getStatus() {
            return status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getRoom_time() {
            return room_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getLease() {
            return lease;
        }

        public String getRent() {
            return rent;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPaid_price() {
            return paid_price;
        }

        public String getLeave_price() {
            return leave_price;
        }

        public String getNow_price() {
            return now_price;
        }

        public int getIs_paid() {
            return is_paid;
        }

        public int getIs_pact() {
            return is_pact;
        }

        public String getPay_type_msg() {
            return pay_type_msg;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public String getFee() {
            return fee;
        }

        public int getIs_tip() {
            return is_tip;
        }

        public int getIs_security() {
            return is_security;
        }

        public String getOrderRentA() {
            return orderRentA;
        }

        public String getOrderRentB() {
            return orderRentB;
        }

        public String getOrderRentC() {
            return orderRentC;
        }

        public String getNext_time() {
            return next_time;
        }

        public String getNext_price() {
            return next_price;
        }

        public String getNext_sub_id() {
            return next_sub_id;
        }
    }

    /**
     * Holds the two party records in separate fields; either may stay null regardless of the
     * other, so each needs its own null check.
     */
    public static class UserInfoEntity {

        private MasterEntity master;
        private SlaverEntity slaver;

        public void setMaster(MasterEntity master) {
            this.master = master;
        }

        public void setSlaver(SlaverEntity slaver) {
            this.slaver = slaver;
        }

        public MasterEntity getMaster() {
            return master;
        }

        public SlaverEntity getSlaver() {
            return slaver;
        }

        /**
         * Eight string fields, all nullable and stored without checks. SlaverEntity declares the
         * same eight names but is a separate type, so code handling both must either be written
         * once per type or copy field by field.
         */
        public static class MasterEntity {
            private String user_id_ios;
            private String user_id;
            private String name_auth;
            private String real_name;
            private String id_card;
            private String icon;
            private String sex;
            private String nickname;

            public void setUser_id_ios(String user_id_ios) {
                this.user_id_ios = user_id_ios;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setName_auth(String name_auth) {
                this.name_auth = name_auth;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUser_id_ios() {
                return user_id_ios;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getName_auth() {
                return name_auth;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getId_card() {
                return id_card;
            }

            public String getIcon() {
                return icon;
            }

            public String getSex() {
                return sex;
            }

            public String getNickname() {
                return nickname;
            }
        }

        /**
         * Same fields and accessors as MasterEntity; adding or renaming a field in one class
         * leaves the other unchanged.
         */
        public static class SlaverEntity {
            private String user_id_ios;
            private String user_id;
            private String name_auth;
            private String real_name;
            private String id_card;
            private String icon;
            private String sex;
            private String nickname;

            public void setUser_id_ios(String user_id_ios) {
                this.user_id_ios = user_id_ios;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setName_auth(String name_auth) {
                this.name_auth = name_auth;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUser_id_ios() {
                return user_id_ios;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getName_auth() {
                return name_auth;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getId_card() {
                return id_card;
            }

            public String getIcon() {
                return icon;
            }

            public String getSex() {
                return sex;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }

    /**
     * One per-period row: rent and rent_real are int amounts, while pay_date, rent_date, sequence
     * and status are strings. The ints default to 0, so a row built without setRent reports a rent
     * of 0 rather than signalling a missing value.
     */
    public static class SubListEntity {

        private String pay_date;
        /**
         * rent and rent_real are separate ints; nothing here derives one from the other or checks
         * how they relate.
         */
        private int rent;
        private String rent_date;
        private int rent_real;
        /**
         * sequence is a String, so sorting rows by it compares text: "10" sorts before "9" unless
         * the values are parsed first.
         */
        private String sequence;
        private String status;

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }

        public void setRent_date(String rent_date) {
            this.rent_date = rent_date;
        }

        public void setRent_real(int rent_real) {
            this.rent_real = rent_real;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        /**
         * status is free text; no set of allowed values is checked, so any string, empty or null,
         * is stored.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getPay_date() {
            return pay_date;
        }

        public int getRent() {
            return rent;
        }

        public String getRent_date() {
            return rent_date;
        }

        public int getRent_real() {
            return rent_real;
        }

        public String getSequence() {
            return sequence;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Identical fields and accessors to SubListEntity but a distinct class, so rows from
     * unpaid_order cannot be added to sub_list directly and code shared by both must be written
     * twice.
     */
    public static class UnpaidOrderEntity {

        private String pay_date;
        /**
         * As in SubListEntity, rent and rent_real are ints starting at 0, while the same names in
         * OrderInfoEntity are strings.
         */
        private int rent;
        private String rent_date;
        private int rent_real;
        private String sequence;
        private String status;

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }

        public void setRent_date(String rent_date) {
            this.rent_date = rent_date;
        }

        public void setRent_real(int rent_real) {
            this.rent_real = rent_real;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPay_date() {
            return pay_date;
        }

        public int getRent() {
            return rent;
        }

        public String getRent_date() {
            return rent_date;
        }

        public int getRent_real() {
            return rent_real;
        }

        public String getSequence() {
            return sequence;
        }

        public String getStatus() {
            return status;
        }
    }
}
