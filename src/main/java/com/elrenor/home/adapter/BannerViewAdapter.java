/*
 * Builds an auto-scrolling banner on a ViewPager. initBanner installs a BannerPagerAdapter: it
 * does not loop for one image. For more images it loops, adds dot indicators or a subclass view,
 * jumps to a far page and starts the timer. The timer and the pager field are static, so all
 * instances share one task and one current pager, and the task moves the pager forward one page
 * every 3000 ms on the application handler. An attach listener stops the task when the pager
 * leaves the window and restarts it on reattach. Subclasses supply CreateInnerView and
 * setPicOnclick.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.home.util.UICommonUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerViewAdapter {
	private List<String> mList;
	private Context mContext;
	private static ViewPager mViewPage;
	private RelativeLayout mRelativelayout;
	private static RunnableTask runnableTask = new RunnableTask();
	private boolean isDot;

	private List<View> viewList = new ArrayList<View>();

	public BannerViewAdapter(List<String> list, Context context,
			ViewPager viewPager, RelativeLayout mRelativelayout, boolean isDot) {
		this.mList = list;
		this.mContext = context;
		mViewPage = viewPager;
		viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

			@Override
			public void onViewAttachedToWindow(View v) {
				// Restarts only when no pager is registered, which the detach branch ensures, and
				// only when there is more than one image to rotate.
				if (mViewPage == null && mList.size() > 1) {
					mViewPage = (ViewPager) v;
					runnableTask.start();
				}
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				// Only a detach of the registered pager stops the shared task.
				if (mViewPage == v) {
					LezuApplication.getHandler().removeCallbacks(runnableTask);
					mViewPage = null;
				}
			}
		});
		this.mRelativelayout = mRelativelayout;
		this.isDot = isDot;
	}

	public void initBanner() {

		if (mList.size() == 1) {
			mViewPage.setAdapter(new BannerPagerAdapter(mList, mViewPage,
					mContext, false) {

				@Override
				public void setViewPagerOnclick(int position) {
					setPicOnclick(position, mList.size());

				}
			});
		} else {
			mViewPage.setAdapter(new BannerPagerAdapter(mList, mViewPage,
					mContext, true) {

				@Override
				public void setViewPagerOnclick(int position) {
					LogUtils.d("mlist:"+mList.size()+ "," + position);
					setPicOnclick(position, mList.size());

				}
			});
			if (isDot) {
				creatDotView(mContext, mRelativelayout, mList, mViewPage);
			} else {
				CreateInnerView();
			}

			// Starts far from page 0 so the user can swipe backward. size×1000 is 0 modulo size,
			// so the first image and first dot line up; example: 4 banners → page 4000 → image 0.
			mViewPage.setCurrentItem(mList.size() * 1000, true);
			// The first automatic advance comes 3000 ms after setup.
			runnableTask.start();
		}

	}

	/**
	 * Adds a row of 6dp square dots centered at the bottom of the layout, one per image, with the
	 * first marked red. The page listener keeps the red dot on the current image.
	 */
	public void creatDotView(Context context, RelativeLayout mLlayout,
			final List<String> list, ViewPager viewPager) {

		if (context != null) {
			LinearLayout ll = new LinearLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mLlayout.addView(ll, params);

			LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
					UICommonUtil.dip2px(context, 6),
					UICommonUtil.dip2px(context, 6));
			llParams.setMargins(0, 0, UICommonUtil.dip2px(context, 8),
					UICommonUtil.dip2px(context, 10));

			ll.removeAllViews();
			// viewList holds only this call's dots, so onPageSelected colors the right set.
			viewList.clear();
			for (int i = 0; i < list.size(); i++) {
				View view = new View(context);
				if (i == 0) {
					view.setBackgroundResource(R.drawable.red);
				} else {
					view.setBackgroundResource(R.drawable.white);
				}
				ll.addView(view, llParams);
				viewList.add(view);
			}

		}
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				if (list.size() != 0) {
					// Example: 4 images on page 4002 makes dot 2 red and the rest white.
					int i = arg0 % list.size();
					for (int j = 0; j < viewList.size(); j++) {
						View view1 = (View) viewList.get(j);
						if (j == i) {
							view1.setBackgroundResource(R.drawable.red);
						} else {
							view1.setBackgroundResource(R.drawable.white);
						}
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	public abstract void CreateInnerView();

	public abstract void setPicOnclick(int position, int mlist);

	public RunnableTask getRunnableTask() {
		return runnableTask;
	}

	/**
	 * A single shared task that moves the static pager forward and re-posts itself; start() only
	 * schedules the first run.
	 */
	public static class RunnableTask implements Runnable {

		RunnableTask() {
		}

		public void start(){
			LezuApplication.getHandler().postDelayed(this, 3000);
		}

		@Override
		public void run() {
			// With no pager registered it returns without re-posting, which ends the loop until
			// start() is called again.
			if (mViewPage == null) {
				return;
			}
			int i = mViewPage.getCurrentItem();
			i = i + 1;
			mViewPage.setCurrentItem(i, true);
			LogUtils.d("轮播图所在的线程：" + Thread.currentThread().getName());
			// Removing pending posts before posting again leaves at most one scheduled run, even
			// if start() was called more than once.
			LezuApplication.getHandler().removeCallbacks(this);
			LezuApplication.getHandler().postDelayed(this, 3000);
		}

	}

}
