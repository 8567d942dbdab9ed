/*
 * Draws the view's drawable as a disc. onDraw turns the drawable into a bitmap with toBitmap,
 * scales it so its shorter side spans the circle, centres it and fills a circle through a
 * BitmapShader. super.onDraw is not called, so only the disc is painted.
 */
package com.elrenor.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture cropped to the largest centred circle (head images).
 */
public class CircleImageView extends ImageView {

	/**
	 * Reused on every draw; only its shader is replaced each time.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix matrix = new Matrix();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = toBitmap(getDrawable());
		if (bitmap == null) {
			return;
		}
		// Content area inside the padding. For example, 100x80 with no padding gives radius 40
		// centred at (50,40).
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		float radius = Math.min(w, h) / 2f;
		float cx = getPaddingLeft() + w / 2f;
		float cy = getPaddingTop() + h / 2f;
		// Centre-crop: scale so the shorter bitmap side covers the circle's diameter.
		float scale = 2 * radius / Math.min(bitmap.getWidth(), bitmap.getHeight());
		matrix.setScale(scale, scale);
		// Example: a 200x100 bitmap with radius 40 gives scale 0.8 and a 160x80 image, shifted by
		// x 50-80 = -30 and y 40-40 = 0, so the middle 80 px fall on the disc.
		matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
		// Because the scaled bitmap covers the whole circle, CLAMP's edge repetition is not
		// reached.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		canvas.drawCircle(cx, cy, radius, paint);
	}

	private Bitmap toBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = Math.max(drawable.getIntrinsicWidth(), 1);
		int h = Math.max(drawable.getIntrinsicHeight(), 1);
		if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			// Colour drawables have no size of their own; draw them at the view's size.
			w = Math.max(getWidth(), 1);
			h = Math.max(getHeight(), 1);
		}
		// A new ARGB_8888 bitmap is created on each onDraw for drawables that are not
		// BitmapDrawables.
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
