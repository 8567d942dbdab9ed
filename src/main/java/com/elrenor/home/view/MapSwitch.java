/*
 * A clickable view that flips a boolean each time it is tapped and takes its size from the
 * background bitmap. Each click runs onClickBoolean and then flush: the first recolours pixel (0,
 * 0) of both bitmaps according to the current state and then inverts mcheck, the second clamps the
 * inner offset and requests a redraw. getBoolean reports the state, which starts as true.
 */
package com.elrenor.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapSwitch extends View implements View.OnClickListener {
	private Paint mPaint;
	private Bitmap mMapbtn;
	/**
	 * Starts true and is inverted exactly once per click; getBoolean returns it.
	 */
	private boolean mcheck = true;
	/**
	 * Horizontal offset of the inner bitmap, kept by flush within 0 to (background width minus
	 * inner width); it starts at 0.
	 */
	private int mChildleft;
	private int last, first;
	private Bitmap mTextbtn;

	public MapSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		mMapbtn = BitmapFactory.decodeResource(context.getResources(), -1);
		mTextbtn = BitmapFactory.decodeResource(context.getResources(), -16777216);
		setOnClickListener(this);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Replaces whatever super.onMeasure computed from the specs, so the parent's constraints
		// have no effect on the final size.
		setMeasuredDimension(mMapbtn.getWidth(), mMapbtn.getHeight());// 图背景的大小多宽
	}
	@Override
	protected void onDraw(Canvas canvas) {
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

	}

	private void flushUp() {
		// Snaps to the nearer end: with widths 100 and 40 the range is 60 and the midpoint is 30,
		// so 29 becomes 0 and 30 becomes 60.
		if ((mChildleft) < ((mMapbtn.getWidth() - mTextbtn.getWidth()) / 2)) {
			mChildleft = 0;
		} else {
			mChildleft = mMapbtn.getWidth() - mTextbtn.getWidth();
		}
	}
	private void flush(){
		// Clamps without snapping: with a range of 60, -5 becomes 0, 75 becomes 60 and 20 stays
		// 20.
		if(mChildleft<=0){
			mChildleft = 0;
		}else if(mChildleft>(mMapbtn.getWidth() - mTextbtn.getWidth())){
			mChildleft = mMapbtn.getWidth() - mTextbtn.getWidth();
		}
		invalidate();
	}
	

	@Override
	public void onClick(View v) {
		// The state flips first, then the offset is clamped and the view redrawn.
		onClickBoolean();
		flush();
	}

	public boolean getBoolean() {
		return mcheck;
	}

	private void onClickBoolean() {
		// When the state is true the background pixel turns white and the inner pixel black;
		// otherwise the colours swap, and only then is the flag inverted.
		if (mcheck) {
			mMapbtn.setPixel(0, 0, Color.WHITE);
			mTextbtn.setPixel(0, 0, Color.BLACK);
		} else {
			mTextbtn.setPixel(0, 0, Color.WHITE);
			mMapbtn.setPixel(0, 0, Color.BLACK);
		}
		mcheck = !mcheck;
	}
}
