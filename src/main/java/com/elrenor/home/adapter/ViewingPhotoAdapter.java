/*
 * Pages through the four welcome images in a ViewPager. Each page's bitmap is decoded when the
 * page is created and recycled when the page is destroyed. The last page instead inflates a layout
 * with two buttons whose clicks go to WelcomeAty, which therefore has to be a
 * View.OnClickListener. viewMap and bitmapMap, both keyed by position, track only the pages that
 * are currently alive, so getViewByPosition can hand one back.
 */
package com.elrenor.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.elrenor.activity.R;
import com.elrenor.home.activity.WelcomeAty;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class ViewingPhotoAdapter extends PagerAdapter {

    /**
     * Holds only live pages; instantiateItem adds an entry and destroyItem removes it.
     */
    private HashMap<Integer, View> viewMap = new HashMap<Integer, View>();
    /**
     * Holds the bitmap behind each live page, so destroyItem can free it.
     */
    private Map<Integer, Bitmap> bitmapMap = new HashMap<>();
    private int[] image = {R.drawable.welcome1,
            R.drawable.welcome2,
            R.drawable.welcome3,
            R.drawable.welcome4,
    };

    private WelcomeAty context;

    public ViewingPhotoAdapter(WelcomeAty mContext) {
        this.context = mContext;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
        // The view is detached first, so the bitmap is no longer drawn when it is recycled.
        Bitmap bitmap = bitmapMap.remove(position);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        viewMap.remove(Integer.valueOf(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        return image.length;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view;
        Bitmap bitmap;
        // Pages 0 to 2 are bare views with their image as the background. Position 3, the last
        // one, uses the button layout and loads welcome4 directly.
        if (position != image.length - 1) {
            view = new View(context);
            bitmap = readBitMap(image[position]);
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.splashlast_view, null);
            Button mclient = (Button) view.findViewById(R.id.splash_client_btn);
            Button mlandlord = (Button) view.findViewById(R.id.splash_landlord_btn);
            mclient.setOnClickListener(context);
            mlandlord.setOnClickListener(context);

            bitmap = readBitMap(R.drawable.welcome4);
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }

        ((ViewPager) container).addView(view);
        viewMap.put(position, view);
        bitmapMap.put(position, bitmap);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so a plain identity check is enough.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null means no page state is kept across recreation.
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }

    public View getViewByPosition(int position) {
        // Returns null for any position whose page is not currently alive.
        return viewMap.get(position);
    }

    public Bitmap readBitMap(int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4 with no alpha, halving memory for these
        // full-screen images.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, opt);
    }
}
