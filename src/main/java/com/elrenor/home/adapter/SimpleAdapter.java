/*
 * Adds no behaviour of its own: construction and getAdapterView both pass straight through to
 * BaseNewsAdapter.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SimpleAdapter extends BaseNewsAdapter {
	
	public SimpleAdapter(Context context, List list) {
		super(context, list);
	}

	/**
	 * Returns the parent's row unchanged for every position.
	 */
	@Override
	public View getAdapterView(int position,View conversation,ViewGroup group){
		return super.getAdapterView(position, conversation, group);
	}
}
