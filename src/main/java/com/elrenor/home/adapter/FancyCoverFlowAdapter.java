package com.elrenor.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Base of cover-flow (Gallery) adapters, after the FancyCoverFlow library: subclasses build each
 * cover in getCoverFlowItem, and getView hands it on unchanged.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

	/**
	 * This is final so every cover comes through getCoverFlowItem; subclasses cannot override
	 * getView around it.
	 */
	@Override
	public final View getView(int position, View reusableView, ViewGroup parent) {
		return getCoverFlowItem(position, reusableView, parent);
	}

	/**
	 * Returns the cover for this position; reusableView is an earlier cover to recycle, or null.
	 */
	public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
