/*
 * Image view that is dragged with one finger and resized with two by setting its layout frame
 * directly. On release it recentres the view if an edge has left the screen, grows it in 4% steps
 * until it covers the screen, then shrinks it while either side exceeds twice the screen, and
 * slides it in by the measured offset. The mode field carries the gesture between touch events and
 * returns to NONE when a second finger lifts or the gesture ends.
 */
package com.elrenor.home.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

import com.facebook.drawee.view.SimpleDraweeView;

public class TouchView extends SimpleDraweeView{
	// 模型
	static final int NONE = 0;
	// 拖拽
	static final int DRAG = 1;
	// 缩放
	static final int ZOOM = 2;
	static final int BIGGER = 3;// 放大
	static final int SMALLER = 4;// 缩小

	private int mode = NONE;// 初始模式
	private int stop_x;
	private int stop_y;
	private int start_x;
	private int start_y;
	/**
	 * Fraction of the current width and height added or removed on each side per scaling step.
	 */
	private float scale = 0.04f;

	/**
	 * Finger distance at the last applied zoom step, compared with the current distance to pick
	 * grow or shrink.
	 */
	private float beforeLenght;
	private float afterLenght;
	private int screenW;
	private int screenH;

	private TranslateAnimation trans;

	public TouchView(Context context,int screenW,int screenH){
		super(context);
		this.setPadding(0, 0, 0, 0);
		this.screenW = screenW;
		this.screenH = screenH;
	}

	// 触碰两点间距离
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking drops the pointer index bits so secondary-finger down and up events match their
		// cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {// 与ACTION_POINTER_DOWN
		// ACTION_POINTER_UP
		// 配合判断多点触碰
		case MotionEvent.ACTION_POINTER_UP:// 多点触碰
			mode = NONE;
			break;
		case MotionEvent.ACTION_DOWN:
			// 拖拽模式
			mode = DRAG;
			stop_x = (int) event.getRawX();
			stop_y = (int) event.getRawY();
			// Offset of the touch inside the view, kept so the same point of the view stays under
			// the finger while dragging.
			start_x = stop_x - this.getLeft();
			start_y = stop_y - this.getTop();
			if (event.getPointerCount() == 2) {// 两点触摸时记录初始距离
				beforeLenght = spacing(event);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:// 多点触摸
			if (spacing(event) > 10f) {// 距离超过10
				mode = ZOOM;
				beforeLenght = spacing(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == NONE)
				break;
			if (mode == DRAG) {// 移动
				// The frame is placed from the previous event's raw position before it is updated,
				// so the view trails the finger by one move event.
				this.setPosition(stop_x - start_x, stop_y - start_y, stop_x
						+ this.getWidth() - start_x, stop_y - start_y
						+ this.getHeight());
				stop_x = (int) event.getRawX();
				stop_y = (int) event.getRawY();
			} else if (mode == ZOOM && spacing(event) > 10f) {// 缩放
				afterLenght = spacing(event);
				float gapLenght = afterLenght - beforeLenght;
				if (gapLenght == 0) {
					break;
				} else if (Math.abs(gapLenght) > 5f) {
					if (this.getWidth() > 70) {
						if (gapLenght > 0) {
							setScale(scale, BIGGER);
						} else {

							setScale(scale, SMALLER);
						}
						beforeLenght = afterLenght;
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// 控制图片要在屏幕内
			int disX = 0;
			int disY = 0;
			// When the view fits vertically, a top above or a bottom below the screen recentres
			// it; when it is taller, a gap at the top or bottom does; disY keeps the offset for
			// the animation.
			if (this.getHeight() <= screenH) {
				if (this.getTop() < 0) {
					disY = this.getTop();
					this.layout(screenW / 2 - this.getWidth() / 2, screenH / 2
							- this.getHeight() / 2, screenW / 2
							+ this.getWidth() / 2, screenH / 2
							+ this.getHeight() / 2);
				} else if (this.getBottom() >= screenH) {
					disY = this.getHeight() - screenH + this.getTop();
					this.layout(screenW / 2 - this.getWidth() / 2, screenH / 2
							- this.getHeight() / 2, screenW / 2
							+ this.getWidth() / 2, screenH / 2
							+ this.getHeight() / 2);
				}
			} else {
				int Y1 = this.getTop();
				int Y2 = this.getHeight() - screenH + this.getTop();
				if (Y1 > 0) {
					disY = Y1;
					this.layout(screenW / 2 - this.getWidth() / 2, screenH / 2
							- this.getHeight() / 2, screenW / 2
							+ this.getWidth() / 2, screenH / 2
							+ this.getHeight() / 2);
				} else if (Y2 < 0) {
					disY = Y2;
					this.layout(screenW / 2 - this.getWidth() / 2, screenH / 2
							- this.getHeight() / 2, screenW / 2
							+ this.getWidth() / 2, screenH / 2
							+ this.getHeight() / 2);
				}
			}
			if (this.getWidth() <= screenW) {
				if (this.getLeft() < 0) {
					disX = this.getLeft();
					this.layout(screenW / 2 - this.getWidth() / 2, screenH / 2
							- this.getHeight() / 2, screenW / 2
							+ this.getWidth() / 2, screenH / 2
							+ this.getHeight() / 2);
				} else if (this.getRight() > screenW) {
					disX = this.getWidth() - screenW + this.getLeft();
					this.layout(screenW / 2 - this.getWidth() / 2, screenH / 2
							- this.getHeight() / 2, screenW / 2
							+ this.getWidth() / 2, screenH / 2
							+ this.getHeight() / 2);
				}
			} else {
				int X1 = this.getLeft();
				int X2 = this.getWidth() - screenW + this.getLeft();
				if (X1 > 0) {
					disX = X1;
					this.layout(screenW / 2 - this.getWidth() / 2, screenH / 2
							- this.getHeight() / 2, screenW / 2
							+ this.getWidth() / 2, screenH / 2
							+ this.getHeight() / 2);
				} else if (X2 < 0) {
					disX = X2;
					this.layout(screenW / 2 - this.getWidth() / 2, screenH / 2
							- this.getHeight() / 2, screenW / 2
							+ this.getWidth() / 2, screenH / 2
							+ this.getHeight() / 2);
				}
			}
			while (this.getHeight() < screenH || this.getWidth() < screenW) {
				setScale(scale, BIGGER);
			}// 照片缩小后小于屏幕时自动调整到充满屏幕
			while (this.getHeight() > screenH * 2 || this.getWidth() > screenW * 2) {
				setScale(scale, SMALLER);
			}// 照片放大后超过屏幕2倍时自动调整到屏幕的2倍
			if (!(disX == 0 && disY == 0)) {
				// The view starts shifted by the measured offset and slides to its new place over
				// 500 ms.
				trans = new TranslateAnimation(disX, 0, disY, 0);
				trans.setDuration(500);
				this.startAnimation(trans);
			}
			mode = NONE;// 状态重置
			break;
		}
		return true;
	}

	// 设置Touch图片的比例
	private void setScale(float temp, int flag) {

		if (flag == 3) {// 放大
			// Growing adds at least 1 px per side, so a 500 by 800 view gains 20 and 32 per side
			// and becomes 540 by 864, and the loop on release keeps making progress.
			this.setFrame(
					this.getLeft()
							- Math.max(1, (int) (this.getWidth() * temp)),// 左上右下
					this.getTop() - Math.max(1, (int) (this.getHeight() * temp)),
					this.getRight() + Math.max(1, (int) (this.getWidth() * temp)),
					this.getBottom() + Math.max(1, (int) (this.getHeight() * temp)));
		} else if (flag == 4) {// 缩小
			// Shrinking truncates, so a view 540 wide loses 21 per side and becomes 498.
			this.setFrame(
					this.getLeft()
							+ (int) (this.getWidth() * temp),// 左上右下
					this.getTop() + (int) (this.getHeight() * temp),
					this.getRight() - (int) (this.getWidth() * temp),
					this.getBottom() - (int) (this.getHeight() * temp));
		}
	}

	// 设置Touch图片的位置
	private void setPosition(int left, int top, int right, int bottom) {
		this.layout(left, top, right, bottom);
	}
}
