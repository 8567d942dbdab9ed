// Stand-in for AMap search SDK's PoiItem: one place found by a POI search (also read by map2d's
// PoiOverlay). Its text form is its title, as in the SDK.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String typeDes;
    private String cityName;
    private String adName;

    /**
     * poiId is dropped here, and this stub has no getPoiId, unlike the SDK's PoiItem.
     */
    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet, String typeDes) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.typeDes = typeDes;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    /** The place's kind, as "大类;中类" ("购物服务;商场"). */
    public String getTypeDes() {
        return typeDes;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    @Override
    public String toString() {
        return title;
    }
}
