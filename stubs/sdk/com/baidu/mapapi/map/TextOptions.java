// Stand-in for Baidu map SDK's TextOptions: a text label on the map, centred on its position.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {
    private int bgColor = Color.TRANSPARENT;
    private int fontSize = 12;
    private int fontColor = Color.BLACK;
    private String text = "";
    private LatLng position;

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /** Text size in pixels. */
    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    LatLng position() {
        return position;
    }

    private Paint paint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(fontSize);
        p.setColor(fontColor);
        return p;
    }

    @Override
    Rect bounds(Context context, float x, float y) {
        Paint p = paint();
        // A null text gives an empty label sized from the font alone; at fontSize 20 the box is 28
        // px tall and 10 px wider than the text. Baidu's SDK refuses a text overlay without text.
        float w = p.measureText(text == null ? "" : text) + fontSize / 2f;
        float h = fontSize * 1.4f;
        return new Rect(Math.round(x - w / 2), Math.round(y - h / 2), Math.round(x + w / 2), Math.round(y + h / 2));
    }

    @Override
    void draw(Context context, Canvas canvas, float x, float y) {
        Rect r = bounds(context, x, y);
        Paint bg = new Paint();
        bg.setColor(bgColor);
        canvas.drawRect(r, bg);
        Paint p = paint();
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text == null ? "" : text, x, y - (p.ascent() + p.descent()) / 2, p);
    }
}
