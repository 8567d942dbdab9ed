package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrenor.home.tool.JsonTool;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Photo pager of the house and community detail pages: one full-size picture per URL. A tap on a
 * picture calls setOnChildPictureClick, which the page implements.
 */
public abstract class PreViewAdapter extends PagerAdapter {
	private Context context;
	private List<String> mList;

	/**
	 * viewPager is the pager this adapter is set on; its pages simply fill it, so it is not kept.
	 */
	public PreViewAdapter(Context context, List<String> list, ViewPager viewPager) {
		this.context = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is its own view, so the object from instantiateItem is compared with the view
		// directly.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A fresh view is built for every page and never recycled; destroyItem drops it when the
		// pager lets it go.
		SimpleDraweeView sdv = new SimpleDraweeView(context);
		sdv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		sdv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		sdv.setImageURI(Uri.parse(JsonTool.getUrl(sdv, mList.get(position))));
		sdv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every picture fires the same callback, and the page is not told which position
				// was tapped.
				setOnChildPictureClick();
			}
		});
		container.addView(sdv);
		return sdv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// This removes exactly the view that instantiateItem added, keeping the container in step
		// with the pager.
		container.removeView((View) object);
	}

	public abstract void setOnChildPictureClick();
}
