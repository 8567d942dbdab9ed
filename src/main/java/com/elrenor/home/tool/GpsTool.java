/*
 * Abstract wrapper around the AMap location client. A subclass implements getLocationPoint, which
 * receives the latitude and longitude of each successful fix. Constructing with isLocation true,
 * or calling StartMapLocation, starts continuous high-accuracy updates at a 2000 ms interval;
 * destroyLocation stops the client and releases it. Failed fixes are only logged. The two static
 * helpers wrap the given coordinates in a LatLng without changing them.
 */
package com.elrenor.home.tool;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;

/**
 * 调用：如果没有开启定位可以直接调用，如果开启定位则调用 StartMapLocation()方法
 */

public abstract class GpsTool {
    private double mLatitude;
    private double mLongitude;
    private Context mContext;
    private AMapLocationClient mLocationClient;
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    public GpsTool(Context context) {
        this(context, false);
    }

    /**
     * With isLocation false nothing starts, and StartMapLocation must be called before any fix is
     * delivered.
     */
    public GpsTool(Context context, boolean isLocation) {
        mContext = context;
        if (isLocation) {
            Log.e("--client--", "开启定位！");
            //开启定位
            StartMapLocation();
        }
    }

    /**
     * 定位
     */
    public void StartMapLocation() {
        // The field holds only the newest client, so call destroyLocation before calling this
        // again.
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(new MLocationListener());
        AMapLocationClientOption mLocationOption;
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回的定位详细信息  default: true
        mLocationOption.setNeedAddress(true);

        //设置成单次定位  default: false
        mLocationOption.setOnceLocation(false);

        //启动wifi的主动扫描  及时更新wifi链接状态
        mLocationOption.setWifiActiveScan(true);
        //设置返回模拟位置信息  default: false
        mLocationOption.setMockEnable(false);
        //设置定位频率  default: 1000
        mLocationOption.setInterval(2000);
        //应用设置
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();
    }

    private class MLocationListener implements AMapLocationListener {

        //系统高德地图定位监听方法
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Null results are ignored. Error code 0 is the only case that updates the stored
            // coordinates and calls getLocationPoint.
            if (null != amapLocation) {
                Log.d("aMapLocation",String.valueOf(amapLocation.getErrorCode()));
                Log.e("--client--","定位后返回的code="+String.valueOf(amapLocation.getErrorCode()));
                // 定位结果获取成功
                if (amapLocation.getErrorCode() == 0) {
                    //定位类型, 目前支持 定位 http定位 缓存定位 速度定位 离线定位
                    amapLocation.getLocationType();
                    //获取纬度
                    mLatitude = amapLocation.getLatitude();
                    //获取经度
                    mLongitude = amapLocation.getLongitude();
                    // Because single-shot location is off, this subclass callback runs again for
                    // each successful fix, roughly every 2 seconds.
                    getLocationPoint(mLatitude, mLongitude);

                } else {
                    // 定位失败, 可以参考ErrCode和errInfo的值定位出错原因,
                    // 也可以通过errDetail得到更加详细的错误描述信息.
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    }

    /**
     * Also works when no client was started, because the null check skips stopping. Resetting the
     * field lets a later StartMapLocation create a fresh client.
     */
    public void destroyLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    //在此列取经纬度
    public abstract void getLocationPoint(double lat, double lon);


    //百度经纬度获取
    public static LatLng bdToGg(double bd_lat, double bd_lon) {
        // The coordinates pass through unchanged: bdToGg(39.9, 116.4) returns LatLng(39.9, 116.4),
        // and ggToBd below does the same.
        LatLng latLng = new LatLng(bd_lat, bd_lon);
        return latLng;
    }

    //高德经纬度获取
    public static LatLng ggToBd(double gg_lat, double gg_lon) {
        LatLng latLng = new LatLng(gg_lat, gg_lon);
        return latLng;
    }

}
