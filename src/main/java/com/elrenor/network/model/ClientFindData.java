/*
 * Holds the tenant home page reply in three parts: one block of platform counters and two lists,
 * each typed by a nested static class. No class here has setters, so every field is filled when
 * the reply is parsed, with field names matching its keys. Getters hand back the stored objects as
 * they are, so a part missing from the reply reads as null.
 */
package com.elrenor.network.model;

import java.util.List;

/**
 * The tenant home page's content: the platform counters, the hot area tiles and the order tips.
 */
public class ClientFindData {
    /**
     * The counters are kept as the strings they arrive as, so any arithmetic on them needs parsing
     * first.
     */
    private LezuCpiEntity lezu_cpi;
    private List<AreaEntity> area;
    private List<OrderEntity> order;

    public LezuCpiEntity getLezu_cpi() {
        return lezu_cpi;
    }

    public List<AreaEntity> getArea() {
        return area;
    }

    public List<OrderEntity> getOrder() {
        return order;
    }

    public static class LezuCpiEntity {
        private String agents;
        private String house_add;
        private String trade_order;

        public String getAgents() {
            return agents;
        }

        public String getHouse_add() {
            return house_add;
        }

        public String getTrade_order() {
            return trade_order;
        }
    }

    /**
     * One hot area tile: its title, the search text it stands for, and the county and district ids
     * it points at.
     */
    public static class AreaEntity {
        private String title;
        private String search;
        private String county_id;
        private String district_id;

        public String getTitle() {
            return title;
        }

        public String getSearch() {
            return search;
        }

        public String getCounty_id() {
            return county_id;
        }

        public String getDistrict_id() {
            return district_id;
        }
    }

    /**
     * The two text lines of one order tip.
     */
    public static class OrderEntity {
        private String title_1;
        private String title_2;

        public String getTitle_1() {
            return title_1;
        }

        public String getTitle_2() {
            return title_2;
        }
    }
}
