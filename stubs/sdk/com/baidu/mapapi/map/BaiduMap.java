// Stand-in for Baidu map SDK's BaiduMap, the map of a MapView. Baidu's map engine can't run here:
// this map keeps what it is given (overlays, centre and zoom, listeners) for its MapView to draw,
// tells the status listener when setMapStatus moves it, and hands a tapped marker to the marker
// listener.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
    /** Until moved, the map shows Beijing at city scale, as the SDK does. */
    MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Only the normal map exists here. */
    public void setMapType(int mapType) {
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        view.invalidate();
    }

    /** Moves the map, then reports the move to the status listener on the main thread. */
    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus from = status;
        status = new MapStatus(update.target != null ? update.target : from.target, update.zoom);
        view.invalidate();
        final MapStatus to = status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = statusChangeListener;
                if (l != null) {
                    l.onMapStatusChangeStart(from);
                    l.onMapStatusChange(to);
                    l.onMapStatusChangeFinish(to);
                }
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    boolean clickMarker(MarkerOptions marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker.toMarker());
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        overlays.clear();
        markerClickListener = null;
        statusChangeListener = null;
    }
}
