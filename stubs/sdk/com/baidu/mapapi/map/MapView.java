// Stand-in for Baidu map SDK's MapView. Baidu's map tiles can't be had here: this is a plain view
// over its BaiduMap that draws each overlay where its position falls (web-Mercator projection around
// the map's centre and zoom) on a plain background, and reports a tap on a marker.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!SDKInitializer.isInitialized()) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) must be called before a MapView is made");
        }
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing is rendered in the background, so there is nothing to pause. */
    public void onPause() {
    }

    public void onResume() {
        invalidate();
    }

    public void onDestroy() {
        map.destroy();
    }

    /** Where latLng falls on this view. */
    private PointF toScreen(LatLng latLng) {
        double world = 256 * Math.pow(2, map.status.zoom) * getResources().getDisplayMetrics().density;
        return new PointF(
                (float) (getWidth() / 2.0 + (mercatorX(latLng) - mercatorX(map.status.target)) * world),
                (float) (getHeight() / 2.0 + (mercatorY(latLng) - mercatorY(map.status.target)) * world));
    }

    private static double mercatorX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (OverlayOptions o : map.overlays) {
            if (o.position() != null) {
                PointF p = toScreen(o.position());
                o.draw(getContext(), canvas, p.x, p.y);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = map.overlays.size() - 1; i >= 0; i--) {
                OverlayOptions o = map.overlays.get(i);
                if (o instanceof MarkerOptions && o.position() != null) {
                    PointF p = toScreen(o.position());
                    if (o.bounds(getContext(), p.x, p.y).contains((int) event.getX(), (int) event.getY())) {
                        map.clickMarker((MarkerOptions) o);
                        break;
                    }
                }
            }
            performClick();
        }
        return true;
    }
}
