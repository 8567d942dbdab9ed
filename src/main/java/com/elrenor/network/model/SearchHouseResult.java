package com.elrenor.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of house search results (searchHouse), with the community header when the search is by
 * community. Parsed with snake_case keys mapped to these camelCase fields.
 */
public class SearchHouseResult {

    /**
     * total is a count from the reply; list holds only this page.
     */
    private int total;
    private List<SearchHouseItem> list;
    /**
     * Present only for a search by community; expect null otherwise.
     */
    private CommunityInfoEntity communityInfo;

    public int getTotal() {
        return total;
    }

    public List<SearchHouseItem> getList() {
        return list;
    }

    /**
     * Getter names keep the snake-case keys though the fields are camelCase.
     */
    public CommunityInfoEntity getCommunity_info() {
        return communityInfo;
    }

    /**
     * The searched community; passed between threads in a Bundle, hence Serializable.
     */
    public static class CommunityInfoEntity implements Serializable {

        /**
         * communityId and finishYear are ints; a missing key reads as 0.
         */
        private int communityId;
        private String communityName;
        private String communityAddress;
        private String countyName;
        private String districtName;
        private int finishYear;

        public int getCommunity_id() {
            return communityId;
        }

        public String getCommunity_name() {
            return communityName;
        }

        public String getCommunity_address() {
            return communityAddress;
        }

        public String getCounty_name() {
            return countyName;
        }

        public String getDistrict_name() {
            return districtName;
        }

        public int getFinish_year() {
            return finishYear;
        }

        /**
         * communityAddress is left out of this text.
         */
        @Override
        public String toString() {
            return "CommunityInfoEntity{communityId=" + communityId + ", communityName='"
                    + communityName + "', countyName='" + countyName + "', districtName='"
                    + districtName + "', finishYear=" + finishYear + '}';
        }
    }
}
