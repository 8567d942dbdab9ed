package com.elrenor.home.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.elrenor.home.view.TouchView;

import java.io.File;

/**
 * Full-screen area that shows one image file in a TouchView (drag and pinch zoom). The image
 * starts as wide as the screen and vertically centred; after that the TouchView places itself, so
 * later layout passes leave it where the gestures put it.
 */
public class ViewArea extends FrameLayout {

	private final TouchView touchView;
	private final int screenW;
	private final int screenH;
	private final int left;
	private final int top;
	private final int width;
	private final int height;
	private boolean placed;

	public ViewArea(Context context, String imagePath) {
		super(context);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the image's size; no pixels are decoded here.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		width = screenW;
		// Keeps the aspect ratio at screen width, e.g. a 2000x1500 image on a 1080 px screen gets
		// 810 px. The long product avoids int overflow; unreadable bounds fall back to the full
		// screen height.
		height = options.outWidth > 0 ? (int) ((long) screenW * options.outHeight / options.outWidth) : screenH;
		left = 0;
		// Negative for images taller than the screen, so they stay centred.
		top = (screenH - height) / 2;

		touchView = new TouchView(context, screenW, screenH);
		touchView.setImageURI(Uri.fromFile(new File(imagePath)));
		addView(touchView, new LayoutParams(width, height));
	}

	/**
	 * Always the size of the screen, whatever the parent offers.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		touchView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(screenW, screenH);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Only the first pass places it; later passes would undo drag and zoom.
		if (!placed) {
			touchView.layout(left, top, left + width, top + height);
			placed = true;
		}
	}
}
