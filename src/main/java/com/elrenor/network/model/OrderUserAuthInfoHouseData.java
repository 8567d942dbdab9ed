package com.elrenor.network.model;

import java.util.List;

/**
 * Order options for a house (OrderUserAuthInfo, type "house"): instalment fee rates and rent
 * payment ways, read by index.
 */
public class OrderUserAuthInfoHouseData {

    /**
     * Both lists are read by index, so their order matters; a short list throws on get.
     */
    private List<PayRateEntity> pay_rate;
    private List<PayTypeEntity> pay_type;

    public List<PayRateEntity> getPay_rate() {
        return pay_rate;
    }

    public List<PayTypeEntity> getPay_type() {
        return pay_type;
    }

    /**
     * An instalment fee rate, as display text.
     */
    public static class PayRateEntity {

        /**
         * rate is display text; parse it before any arithmetic.
         */
        private String rate;

        public String getRate() {
            return rate;
        }
    }

    /**
     * A rent payment way, by display name.
     */
    public static class PayTypeEntity {

        private String name;

        public String getName() {
            return name;
        }
    }
}
