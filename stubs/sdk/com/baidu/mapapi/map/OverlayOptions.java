// Stand-in for Baidu map SDK's OverlayOptions: something added to the map at a position, which
// MapView draws there.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

public abstract class OverlayOptions {
    abstract LatLng position();

    /** Where the overlay covers the view when its position falls on (x, y). */
    abstract Rect bounds(Context context, float x, float y);

    abstract void draw(Context context, Canvas canvas, float x, float y);
}
