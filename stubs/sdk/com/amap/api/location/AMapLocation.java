// Stand-in for AMap location SDK's AMapLocation: a fix (or a failure) reported by AMapLocationClient.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_FIX_CACHE = 4;
    public static final int LOCATION_TYPE_WIFI = 5;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** GPS for a GPS fix, Wi-Fi/network for a network fix, a cached fix otherwise. */
    public int getLocationType() {
        if (LocationManager.GPS_PROVIDER.equals(getProvider())) {
            return LOCATION_TYPE_GPS;
        }
        if (LocationManager.NETWORK_PROVIDER.equals(getProvider())) {
            return LOCATION_TYPE_WIFI;
        }
        return LOCATION_TYPE_FIX_CACHE;
    }
}
