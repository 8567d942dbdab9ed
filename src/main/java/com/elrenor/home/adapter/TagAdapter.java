package com.elrenor.home.adapter;

import android.view.View;

import com.elrenor.home.view.FlowLayout;

import java.util.List;

/**
 * Adapter for TagFlowLayout: holds the tag items and builds one view per item in getView.
 */
public abstract class TagAdapter<T> {

	private List<T> mTagDatas;

	public TagAdapter(List<T> datas) {
		mTagDatas = datas;
	}

	public int getCount() {
		// Null data counts as no tags.
		return mTagDatas == null ? 0 : mTagDatas.size();
	}

	public T getItem(int position) {
		return mTagDatas.get(position);
	}

	/**
	 * This is called with the layout, the position and that position's item, and returns the tag
	 * view to add.
	 */
	public abstract View getView(FlowLayout parent, int position, T t);
}
