/*
 * Supplies ViewPager pages, each a SimpleDraweeView sized to the pager and loaded from one URL in
 * the list, with a single placeholder page when the list is empty. Page clicks go to the abstract
 * setOnPictureClickListener, which subclasses implement.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LogUtils;

import java.util.List;

public abstract class MyImagePagerAdapter extends PagerAdapter {

	private List<String> mStrlist;
	private ViewPager viewPager;
	private Context context;

	public MyImagePagerAdapter(Context context, ViewPager viewPager,
			List<String> list) {
		mStrlist = list;
		this.context = context;
		this.viewPager = viewPager;
	}

	@Override
	public int getCount() {
		// An empty list still yields one page, so the placeholder can show.
		return mStrlist.size() == 0 ? 1 : mStrlist.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		LogUtils.i("postion:" + position);
		// The size is read when each page is built, so a pager not yet measured gives the page
		// zero width and height.
		int height = viewPager.getMeasuredHeight();
		int width = viewPager.getMeasuredWidth();
		final SimpleDraweeView sdv = new SimpleDraweeView(context);
		sdv.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		GenericDraweeHierarchy hierarchy = sdv.getHierarchy();
		if (mStrlist.size() == 0) {
			// default placeholder drawable when there are no pictures
			sdv.setImageURI(Uri.parse("res:///2130837820"));
		} else {
			String url = JsonTool.getUrl(sdv, mStrlist.get(position));
			// The URI is set only when JsonTool.getUrl returns a string different from the raw
			// list entry.
			if (!url.equals(mStrlist.get(position))) {
				sdv.setImageURI(Uri.parse(url));
			}
		}
		sdv.setScaleType(ImageView.ScaleType.CENTER_CROP);

		sdv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setOnPictureClickListener(position);
			}

		});
		container.addView(sdv);
		return sdv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((SimpleDraweeView) object);
	}

	/**
	 * Receives the clicked page's position, which is 0 for the placeholder page even though the
	 * list holds no entry.
	 */
	public abstract void setOnPictureClickListener(int position);
}
