/*
 * Shows each string in a list as an image page in a ViewPager. When isMore is true it reports
 * Integer.MAX_VALUE pages and maps each position onto the list with modulo, so the banner loops
 * without end; otherwise it has one page per item. A page tap goes to the subclass's
 * setViewPagerOnclick with the raw pager position, not the list index.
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

import java.util.ArrayList;
import java.util.List;

public abstract class BannerPagerAdapter extends PagerAdapter {
	private List<String> mBannerList = new ArrayList<String>();
	private Context mContext;
	private final ViewPager viewPager;
	public BannerPagerAdapter(List<String> mBannerList,ViewPager viewPager,Context context,boolean isMore) {
		this.mBannerList = mBannerList;
		this.mContext = context;
		this.viewPager= viewPager;
		this.isMore = isMore;
	}
	private boolean isMore;
	

	@Override
	public int getCount() {
		if (isMore) {
			return Integer.MAX_VALUE;
		}else {
			return mBannerList.size();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		SimpleDraweeView sdv = new SimpleDraweeView(mContext);
		// Each page takes the pager's measured size, which is 0 before the pager has been laid
		// out.
		int height = viewPager.getMeasuredHeight();
		int width = viewPager.getMeasuredWidth();
		sdv.setLayoutParams(new ViewGroup.LayoutParams(width,height));
		// With an empty list the page is added with no image.
		if (mBannerList.size()!=0) {	
			if (isMore) {
				// Example: 3 banners at position 3001 gives index 3001 % 3 = 2.
				sdv.setImageURI(Uri.parse(JsonTool.getUrl(sdv,
						mBannerList.get(position%mBannerList.size()))));
			}else {
				sdv.setImageURI(Uri.parse(JsonTool.getUrl(sdv,
						mBannerList.get(position))));
			}
			
		}
		sdv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setViewPagerOnclick(position);
			}
		});
		container.addView(sdv);
		return sdv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is always the view that instantiateItem returned, so it is removed directly.
		container.removeView((SimpleDraweeView) object);
	}
	
	public abstract void setViewPagerOnclick(int position);
	

}
