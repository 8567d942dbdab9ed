package com.elrenor.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elrenor.home.adapter.TagAdapter;

/**
 * FlowLayout filled from a TagAdapter: one child view per item, built by the adapter. Call
 * onChanged after the adapter's list changed to rebuild the tags.
 */
public class TagFlowLayout extends FlowLayout {

	/**
	 * Stays null until setAdapter is called; onChanged before that throws at getCount.
	 */
	private TagAdapter<?> mTagAdapter;

	public TagFlowLayout(Context context) {
		super(context);
	}

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(TagAdapter<?> adapter) {
		mTagAdapter = adapter;
		onChanged();
	}

	public void onChanged() {
		// Old children are removed first, or each change would add a second set of tags.
		removeAllViews();
		addTagViews(mTagAdapter);
	}

	/**
	 * The type parameter binds the wildcard, so the item from getItem can be handed back to
	 * getView.
	 */
	private <T> void addTagViews(TagAdapter<T> adapter) {
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(this, i, adapter.getItem(i)));
		}
	}
}
