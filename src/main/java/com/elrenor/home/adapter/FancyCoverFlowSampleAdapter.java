/*
 * Supplies 200x200 Fresco image views to a cover-flow widget. Each view shows a fixed drawable
 * rather than the list's contents: a placeholder when the list is empty and a home image
 * otherwise. The count never drops below one, so an empty list still shows one cover. A private
 * helper queues a Volley request for one list entry and stores the decoded RGB_565 bitmap in an
 * LRU map keyed by that entry's string.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;

import java.util.List;

public class FancyCoverFlowSampleAdapter extends FancyCoverFlowAdapter {
	private List<String> mStrlist;
	private LruCache<String, Bitmap> mimgLru;
	private Context context;
	public FancyCoverFlowSampleAdapter(Context context, List<String> mList) {
		this.context = context;
		this.mStrlist = mList;
	}

	@Override
	public int getCount() {
		// Size 0 reports 1 so the placeholder cover can appear; size 3 reports 3.
		return mStrlist.size()==0 ? 1:mStrlist.size();
	}

	@Override
	public Integer getItem(int i) {
		return 0;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
		SimpleDraweeView sdv = null;

		// A recycled view is returned as is, because its drawable was chosen when it was created
		// from the list state at that moment.
		if (reuseableView != null) {
			sdv = (SimpleDraweeView) reuseableView;
		} else {
			sdv = new SimpleDraweeView(viewGroup.getContext());
			sdv.setLayoutParams(new Gallery.LayoutParams(200, 200));
			if (mStrlist.size()==0) {
				sdv.setImageResource(R.drawable.empty_pic);
			} else {
				sdv.setImageResource(R.drawable.home_1);
			}
		}

		return sdv;
	}
	private void initLru(final int p){
		RequestQueue mQueue = Volley.newRequestQueue(context);
		// The request URL is the list entry at p, and the same entry is the cache key on success.
		// Max width and height of 0 tell Volley to decode without downscaling.
		ImageRequest imageRequest = new ImageRequest(
				mStrlist.get(p),
				new Response.Listener<Bitmap>() {
					@Override
					public void onResponse(Bitmap response) {
						mimgLru.put(mStrlist.get(p), response);
					}
				}, 0, 0,
				Bitmap.Config.RGB_565, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
		mQueue.add(imageRequest);
	}
}
