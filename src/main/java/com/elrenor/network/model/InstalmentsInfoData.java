/*
 * Holds three lists in one record: base info entries, city entries and pay type entries, each a
 * nested serializable class of plain fields with accessors. No method combines or checks them.
 * Each setter stores the list reference it is given, and each getter returns that same reference.
 * The outer toString prints the three lists, but the nested classes do not override toString, so
 * their elements appear in the default class-name-and-hash form. Everything implements
 * Serializable, so a filled instance can be written with Java serialization as long as the
 * concrete list objects are serializable too.
 */
package com.elrenor.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes. Changing the fields of any of
 * them changes the computed id, and data serialized earlier will then not load.
 */
public class InstalmentsInfoData implements Serializable{

    @Override
    public String toString() {
        // Reads fields declared further down, which Java allows. A null list prints as
        // baseInfo=null, and one city entry prints like
        // city=[InstalmentsInfoData$CityEntity@<hash>], because CityEntity has no toString of its
        // own.
        return "InstalmentsInfoData{" +
                "baseInfo=" + baseInfo +
                ", city=" + city +
                ", pay_type=" + pay_type +
                '}';
    }

    private List<BaseInfoEntity> baseInfo;
    private List<CityEntity> city;
    /**
     * Has the same name as the String pay_type inside BaseInfoEntity but is a list of
     * PayTypeEntity; the two are separate values.
     */
    private List<PayTypeEntity> pay_type;

    public void setBaseInfo(List<BaseInfoEntity> baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCity(List<CityEntity> city) {
        this.city = city;
    }

    public void setPay_type(List<PayTypeEntity> pay_type) {
        this.pay_type = pay_type;
    }

    public List<BaseInfoEntity> getBaseInfo() {
        return baseInfo;
    }

    public List<CityEntity> getCity() {
        return city;
    }

    public List<PayTypeEntity> getPay_type() {
        return pay_type;
    }

    /**
     * One entry of baseInfo, a flat set of fields mostly kept as text. The only numeric ones are
     * detail_status and next_payStatus as int and fee as a boxed Double.
     */
    public static class BaseInfoEntity implements Serializable {

        private String order_id;
        private String deposit;
        private String detail;
        /**
         * Primitive int, so it reads 0 when never set and cannot be told apart from an explicit
         * status of 0; next_payStatus behaves the same.
         */
        private int detail_status;
        private String image_url;
        /**
         * Boxed Double, so it may be null; unboxing it into a double, as in double f = getFee(),
         * throws NullPointerException when it is unset.
         */
        private Double fee;
        private String interest;
        /**
         * Amounts such as this one, deposit, interest and rent are strings, so adding them up
         * needs parsing first; fee is the one amount held as a number.
         */
        private String totalmoney;
        private int next_payStatus;
        private String city_id;
        private String house_address;
        private String id;
        private String instalments_status;
        private String pay_time;
        private String pay_type;
        private String rent;
        private String tenant_id;
        private String tenant_mobile;
        private String tenant_name;

        public int getNext_payStatus() {
            return next_payStatus;
        }

        public void setNext_payStatus(int next_payStatus) {
            this.next_payStatus = next_payStatus;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getDetail_status() {
            return detail_status;
        }

        public void setDetail_status(int detail_status) {
            this.detail_status = detail_status;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public Double getFee() {
            return fee;
        }

        public void setFee(Double fee) {
            this.fee = fee;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(String totalmoney) {
            this.totalmoney = totalmoney;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * From here the setters for the remaining fields come before their getters, and each pair
         * only stores and returns its field.
         */
        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstalments_status(String instalments_status) {
            this.instalments_status = instalments_status;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public void setTenant_id(String tenant_id) {
            this.tenant_id = tenant_id;
        }

        public void setTenant_mobile(String tenant_mobile) {
            this.tenant_mobile = tenant_mobile;
        }

        public void setTenant_name(String tenant_name) {
            this.tenant_name = tenant_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getHouse_address() {
            return house_address;
        }

        public String getId() {
            return id;
        }

        public String getInstalments_status() {
            return instalments_status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getRent() {
            return rent;
        }

        public String getTenant_id() {
            return tenant_id;
        }

        public String getTenant_mobile() {
            return tenant_mobile;
        }

        public String getTenant_name() {
            return tenant_name;
        }
    }

    /**
     * Entry of the city list, holding an id and a name, both as text. It has no toString, so
     * printing the outer object shows each entry as a class name and hash.
     */
    public static class CityEntity implements  Serializable{
        /**
         * city_id : 0
         * city_name : 全部
         */

        private String city_id;
        private String city_name;

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }
    }

    /**
     * Entry of the pay_type list. pay_id is a primitive int, so an entry whose id was never set
     * reads 0, and pay_name stays null until set.
     */
    public static class PayTypeEntity implements  Serializable{
        /**
         * pay_id : 0
         * pay_name : 分期方式
         */

        private int pay_id;
        private String pay_name;

        public void setPay_id(int pay_id) {
            this.pay_id = pay_id;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public int getPay_id() {
            return pay_id;
        }

        public String getPay_name() {
            return pay_name;
        }
    }
}
