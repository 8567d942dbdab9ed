// Stand-in for Baidu map SDK's MarkerOptions: a marker's position, image, anchor and title.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Which point of the image (0..1 of its width and height) sits on the position. */
    public MarkerOptions anchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    Marker toMarker() {
        return new Marker(position, title);
    }

    @Override
    LatLng position() {
        return position;
    }

    private Drawable image(Context context) {
        return icon == null ? null : context.getResources().getDrawable(icon.resourceId, null);
    }

    @Override
    Rect bounds(Context context, float x, float y) {
        Drawable d = image(context);
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        int w = d != null && d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : size;
        int h = d != null && d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : size;
        int left = Math.round(x - anchorX * w);
        int top = Math.round(y - anchorY * h);
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    void draw(Context context, Canvas canvas, float x, float y) {
        Rect r = bounds(context, x, y);
        Drawable d = image(context);
        if (d != null) {
            d.setBounds(r);
            d.draw(canvas);
        } else {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.RED);
            canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), r.width() / 2f, p);
        }
    }
}
