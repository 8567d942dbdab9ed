/*
 * Builds and draws a scrolling row of tabs bound to a ViewPager. Until setViewPager runs there are
 * no tabs, and onDraw draws nothing. setViewPager registers a page listener and builds one
 * TextView per adapter title. The listener writes the swipe position and offset into fields that
 * onDraw reads to slide the indicator. Page selection and the style setters go through
 * updateTabStyles, which restyles every tab.
 */
package com.elrenor.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab row for a ViewPager: one text tab per page title, an indicator line under the current tab
 * that follows the swipe, a thin underline across the bottom and dividers between tabs. Tapping a
 * tab shows its page; the selected tab's text takes the selected colour.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout tabsContainer;
	private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager pager;

	/**
	 * Kept in step with the adapter count by notifyDataSetChanged; onDraw's loops and its empty
	 * check rely on it.
	 */
	private int tabCount;
	/**
	 * currentPosition and currentPositionOffset track the swipe: the page at the left of the
	 * visible area and the fraction 0 to 1 toward the next page. selectedPosition is the settled
	 * page that decides text colour.
	 */
	private int currentPosition;
	private float currentPositionOffset;
	private int selectedPosition;

	private boolean shouldExpand;
	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int indicatorHeight;
	private int underlineHeight;
	private int dividerPadding;
	private int tabPadding;
	private int tabTextSize;
	private int tabTextColor = 0xFF666666;
	private int selectedTabTextColor = 0xFF666666;
	private int tabBackgroundResId;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill-viewport stretches the container to the strip's width so weighted tabs can share
		// it; setWillNotDraw(false) lets onDraw paint the indicator, underline and dividers.
		setFillViewport(true);
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		indicatorHeight = dp(3);
		underlineHeight = dp(2);
		dividerPadding = dp(12);
		tabPadding = dp(24);
		// Given in sp so it follows the user's font scale; stored in pixels and later applied with
		// COMPLEX_UNIT_PX.
		tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getResources().getDisplayMetrics());
		dividerPaint.setStrokeWidth(dp(1));
	}

	/**
	 * The cast truncates: 3 dp at density 1.5 gives 4.5, stored as 4.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				currentPosition = position;
				currentPositionOffset = positionOffset;
				View tab = tabsContainer.getChildAt(position);
				if (tab != null) {
					// Scrolls so the tab's left edge, advanced by the swipe fraction, sits a third
					// of the strip's width from its left. Example: tab left 300, width 120, offset
					// 0.5, strip 360 gives 300 + 60 - 120 = 240.
					smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - getWidth() / 3, 0);
				}
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				selectedPosition = position;
				updateTabStyles();
			}
		});
		// The pager's adapter must already be set, because building reads its count and titles.
		notifyDataSetChanged();
	}

	/**
	 * Rebuilds the tabs from the pager adapter's titles.
	 */
	private void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			// Each tab's click listener captures its own index through this final copy.
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			tabsContainer.addView(tab);
		}
		// Taken from the pager, so a pager already on page 2 highlights tab 2 and places the
		// indicator there.
		selectedPosition = pager.getCurrentItem();
		currentPosition = selectedPosition;
		updateTabStyles();
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// When expanding, each tab gets width 0 and weight 1 so all tabs share the width
			// equally, and side padding is dropped. Otherwise tabs wrap their text and get
			// tabPadding on both sides.
			tab.setLayoutParams(shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			tab.setPadding(shouldExpand ? 0 : tabPadding, dp(10), shouldExpand ? 0 : tabPadding, dp(10));
			tab.setBackgroundResource(tabBackgroundResId);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
			tab.setTextColor(i == selectedPosition ? selectedTabTextColor : tabTextColor);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (tabCount == 0) {
			return;
		}
		int height = getHeight();

		// Indicator under the current tab, moved toward the next tab while swiping.
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Linear interpolation toward the next tab. Example: current tab spans 0 to 100, next
		// spans 100 to 220, offset 0.25 gives an indicator from 25 to 130.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft += currentPositionOffset * (nextTab.getLeft() - lineLeft);
			lineRight += currentPositionOffset * (nextTab.getRight() - lineRight);
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		rectPaint.setColor(underlineColor);
		// Spans the container's full width, which can be wider than the visible strip when the
		// tabs scroll.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		dividerPaint.setColor(dividerColor);
		// Draws tabCount - 1 dividers at the right edges of all tabs but the last, each inset by
		// dividerPadding at top and bottom.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
		}
	}

	/**
	 * Updated only when a page settles or the tabs are rebuilt, so during a swipe it can differ
	 * from the tab the indicator is passing.
	 */
	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		updateTabStyles();
	}

	/**
	 * Setters that only change drawing call invalidate; those that change the tab views call
	 * updateTabStyles.
	 */
	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeightPx) {
		this.underlineHeight = underlineHeightPx;
		invalidate();
	}

	public void setIndicatorHeight(int indicatorHeightPx) {
		this.indicatorHeight = indicatorHeightPx;
		invalidate();
	}

	/**
	 * Tab text size in pixels.
	 */
	public void setTextSize(int textSizePx) {
		this.tabTextSize = textSizePx;
		updateTabStyles();
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	public void setSelectedTextColor(int textColor) {
		this.selectedTabTextColor = textColor;
		updateTabStyles();
	}

	/**
	 * Background resource of each tab; 0 for none.
	 */
	public void setTabBackground(int resId) {
		this.tabBackgroundResId = resId;
		updateTabStyles();
	}
}
