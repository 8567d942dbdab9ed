package com.elrenor.network.model;

/**
 * One city of a city list (GetTmpCityList, CityNameSuggestion).
 */
public class TmpCity {

    /**
     * One type for both city lists; ids and names are strings.
     */
    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
