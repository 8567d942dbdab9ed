/*
 * Abstract pager adapter that shows a URL list as a near-endless loop. The count is
 * Integer.MAX_VALUE, and each page index maps onto the list by modulo. Every page is a new
 * SimpleDraweeView sized to the pager's measured size, which is read at the first instantiation
 * with a nonzero height and then reused. Clicks go to the subclass's setPicOnclick.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.home.tool.JsonTool;

import java.util.List;

public abstract class FindPagerAdapter extends PagerAdapter {
	private List<String> mUrllist;
	private Context context;
	private int width;
	private int height;
	private ViewPager viewPager;
	public FindPagerAdapter(List<String> mUrllist,ViewPager viewPager,Context context) {
		this.mUrllist = mUrllist;
		this.context = context;
		this.viewPager = viewPager;

	}

	@Override
	public int getCount() {
		// Page positions cycle through the list; with three URLs, positions 1, 4 and 7 all show
		// index 1.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	public abstract void setPicOnclick(int position);
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		SimpleDraweeView sdv = new SimpleDraweeView(context);

			// A height of 0 means the size is not yet captured. If the pager is still unmeasured,
			// it stays 0 and is read again for the next page.
			if (height==0) {
				height = viewPager.getMeasuredHeight();
				width = viewPager.getMeasuredWidth();
			}
			sdv.setLayoutParams(new ViewGroup.LayoutParams(width,height));
		// An empty list leaves the page without an image.
		if (!mUrllist.isEmpty()) {
			sdv.setImageURI((Uri.parse(JsonTool.getUrl(sdv,mUrllist.get(position % mUrllist.size())))));
		}
		sdv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the raw page position, which can exceed the list size, rather than the
				// list index.
				setPicOnclick(position);				
			}
		});
	  container.addView(sdv);
	
		return sdv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view returned by instantiateItem, matching the identity test in
		// isViewFromObject.
		container.removeView((SimpleDraweeView)object);
	}
	
}
