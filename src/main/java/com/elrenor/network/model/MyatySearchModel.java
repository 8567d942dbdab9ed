package com.elrenor.network.model;

import java.io.Serializable;

/**
 * Holder of the search-suggestion item; only the nested Data is used.
 */
public class MyatySearchModel {

    /**
     * One suggestion: a community or a district. Serializable, as it is passed in an Intent extra.
     */
    public static class Data implements Serializable {
        /**
         * A suggestion is described by either the community pair or the district pair; read the
         * pair that applies.
         */
        private String community_id;
        private String community_name;
        private String district_id;
        private String district_name;

        /**
         * The setters let an item be built by hand, not only by parsing.
         */
        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public String getDistrict_name() {
            return district_name;
        }
    }
}
