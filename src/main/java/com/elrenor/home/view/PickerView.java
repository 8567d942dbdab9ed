package com.elrenor.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Wheel-like picker of strings: the selected item sits in the middle, two neighbours on each side
 * fade out. Dragging up or down moves the selection; on release it snaps to the nearest item and
 * the listener gets the selected text. setData selects the middle item of the list.
 */
public class PickerView extends View {

	/** Rows shown: the selected one and two on each side. */
	private static final int VISIBLE_ROWS = 5;
	private static final int SELECTED_COLOR = 0xFF333333;
	private static final int OTHER_COLOR = 0xFF999999;

	private List<String> mDataList;
	private int mCurrentSelected;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mMaxTextSize;
	private final float mMinTextSize;
	private final float mRowHeight;
	/** Offset of the rows from their resting place while dragging or snapping. */
	private float mMoveLen;
	private float mLastDownY;
	private ValueAnimator mSnap;
	private onSelectListener mSelectListener;

	public interface onSelectListener {
		void onSelect(String text);
	}

	public PickerView(Context context) {
		this(context, null);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float sp = context.getResources().getDisplayMetrics().scaledDensity;
		mMaxTextSize = 20 * sp;
		mMinTextSize = 14 * sp;
		// Rows are twice the largest text: at scaledDensity 2 that is 40 px text in 80 px rows,
		// and 400 px for five rows plus padding.
		mRowHeight = 2 * mMaxTextSize;
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnSelectListener(onSelectListener listener) {
		mSelectListener = listener;
	}

	public void setData(List<String> datas) {
		mDataList = datas;
		// For 5 items index 2 is selected. For 4 items it is also index 2, the later of the two
		// middle items.
		mCurrentSelected = datas.size() / 2;
		mMoveLen = 0;
		invalidate();
	}

	public String getSelected() {
		// setData must have been called with a non-empty list first.
		return mDataList.get(mCurrentSelected);
	}

	/**
	 * Reports the current selection to the listener, as a release does.
	 */
	public void performSelect() {
		if (mSelectListener != null) {
			mSelectListener.onSelect(getSelected());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (mRowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mDataList == null || mDataList.isEmpty()) {
			return;
		}
		float centerY = getHeight() / 2f;
		// Integer division makes k run from -2 to 2.
		for (int k = -VISIBLE_ROWS / 2; k <= VISIBLE_ROWS / 2; k++) {
			int index = mCurrentSelected + k;
			if (index < 0 || index >= mDataList.size()) {
				continue;
			}
			float offset = k * mRowHeight + mMoveLen;
			// 1 in the middle, 0 at the edge of the visible rows.
			float scale = Math.max(0f, 1f - Math.abs(offset) / (mRowHeight * (VISIBLE_ROWS / 2 + 0.5f)));
			mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale * scale);
			// setColor also sets the alpha, so setAlpha must come after it.
			mPaint.setColor(k == 0 ? SELECTED_COLOR : OTHER_COLOR);
			mPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			// ascent is negative, so this centres the glyphs on the row's centre line rather than
			// resting them on it.
			float baseline = centerY + offset - (fm.ascent + fm.descent) / 2f;
			canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mDataList == null || mDataList.isEmpty()) {
			// With no data the view returns false, so touches go to the parent.
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (mSnap != null) {
				// Stops a running snap so it does not overwrite mMoveLen while the new drag builds
				// it up.
				mSnap.cancel();
			}
			// Keeps an enclosing ScrollView from taking the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			mLastDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// mLastDownY is moved on every event, so mMoveLen collects only the distance since the
			// last move.
			mMoveLen += event.getY() - mLastDownY;
			mLastDownY = event.getY();
			moveSelection();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			snapBack();
			break;
		}
		// Returning true keeps the move and up events of this gesture coming here.
		return true;
	}

	/**
	 * Moves the selection by whole rows while the drag has passed half a row, and holds the rows
	 * at the ends of the list.
	 */
	private void moveSelection() {
		// With 80 px rows, a 100 px drag down selects the previous item and leaves an offset of
		// 20.
		while (mMoveLen > mRowHeight / 2 && mCurrentSelected > 0) {
			mCurrentSelected--;
			mMoveLen -= mRowHeight;
		}
		while (mMoveLen < -mRowHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
			mCurrentSelected++;
			mMoveLen += mRowHeight;
		}
		// At the first or last item the drag stops at half a row.
		mMoveLen = Math.max(-mRowHeight / 2, Math.min(mRowHeight / 2, mMoveLen));
	}

	private void snapBack() {
		// Eases from the current offset back to 0 over 150 ms.
		mSnap = ValueAnimator.ofFloat(mMoveLen, 0f);
		mSnap.setDuration(150);
		mSnap.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mMoveLen = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		mSnap.start();
		// The listener is called as the snap starts, on every release, even one without movement.
		// The animation does not change mCurrentSelected.
		performSelect();
	}
}
