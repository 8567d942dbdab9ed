/*
 * Response envelope whose data is a single String, plus a nested OrderApply bean that gathers the
 * fields of an order application. No field of OrderApplyVo holds an OrderApply, so the two are
 * filled and passed separately. Every value is a String, including rent and the three otherRent
 * fields, so nothing here parses or range-checks amounts.
 */
package com.elrenor.home.vo;

public class OrderApplyVo {
    public String code;
    /**
     * Here data is plain text, unlike the nested payload objects of the other envelopes in this
     * package.
     */
    public String data;
    public String erro;

    public String getCode() {
        return code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(final String data) {
        this.data = data;
    }

    public String getErro() {
        return erro;
    }

    public void setErro(final String erro) {
        this.erro = erro;
    }

    public static class OrderApply {

        /**
         * rent, pact_type and the otherRent fields are Strings with plain accessors, so any amount
         * format passes through unchecked.
         */
        public String rent;
        public String pact_type;
        public String otherRentA;
        public String otherRentB;
        public String otherRentC;

        public String house_id;
        public String lease;
        public String pay_type;
        public String start_time;
        public String room_time;

        /**
         * A new OrderApply has every field null; values arrive only through the setters or direct
         * field writes.
         */
        public OrderApply() {
            this.house_id = house_id;
            this.lease = lease;
            this.pay_type = pay_type;
            this.start_time = start_time;
            this.room_time = room_time;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(final String house_id) {
            this.house_id = house_id;
        }

        public String getLease() {
            return lease;
        }

        public void setLease(final String lease) {
            this.lease = lease;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(final String pay_type) {
            this.pay_type = pay_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(final String start_time) {
            this.start_time = start_time;
        }

        public String getRoom_time() {
            return room_time;
        }

        public void setRoom_time(final String room_time) {
            this.room_time = room_time;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(final String rent) {
            this.rent = rent;
        }

        public String getPact_type() {
            return pact_type;
        }

        public void setPact_type(final String pact_type) {
            this.pact_type = pact_type;
        }

        public String getOtherRentA() {
            return otherRentA;
        }

        public void setOtherRentA(final String otherRentA) {
            this.otherRentA = otherRentA;
        }

        public String getOtherRentB() {
            return otherRentB;
        }

        public void setOtherRentB(final String otherRentB) {
            this.otherRentB = otherRentB;
        }

        public String getOtherRentC() {
            return otherRentC;
        }

        public void setOtherRentC(final String otherRentC) {
            this.otherRentC = otherRentC;
        }

        @Override
        public String toString() {
            // Shows only house_id, lease, pay_type, start_time and room_time; rent, pact_type and
            // the three otherRent fields are not printed, so they are absent from any log built
            // from this string.
            return "OrderApply [house_id=" + house_id + ", lease=" + lease + ", pay_type=" + pay_type + ", start_time=" + start_time + ", room_time=" + room_time + "]";
        }

    }
}
