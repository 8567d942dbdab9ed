/*
 * Shows a full-screen, swipeable gallery of images passed in through the launching intent, with a
 * row of dots marking the current one. initData reads the typed image records under "list" or,
 * when that extra is absent, the URL strings under "homeDetail". It builds the dots and the pager
 * adapter from whichever list it chose, then jumps to the "position" extra. The adapter reports a
 * fixed 100 pages and wraps each page index onto the list with a modulo, so one list index picks
 * the image, the dot and, for typed records, the room-type label. Each page change calls
 * updateIntroAndDot, which repeats that mapping for the new page.
 */
package com.elrenor.home.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.network.model.GetInstalmentImgData;

import java.util.ArrayList;
import java.util.List;

import lib.lhh.fiv.library.FrescoZoomImageView;

/**
 * @Description:图片浏览界面
 * @File:BrowseImageActivity.java
 */
public class BrowseImageActivity extends BaseNewActivity implements
        View.OnClickListener {
    private RelativeLayout rl_image_type_action;
    private ImageView iv_back;
    /**
     * Reassigned in each instantiateItem call, so it only refers to the zoom view of the page
     * built most recently, not necessarily the one on screen.
     */
    private FrescoZoomImageView fresco_zoom_image_view;
    private ViewPager browse_image_viewPager;
    /**
     * Typed image records from the "list" extra; when non-null they take priority over
     * mHomeDetailList everywhere in this class.
     */
    private List<GetInstalmentImgData> mGetImageList;
    /**
     * Plain image URLs from the "homeDetail" extra, used only when mGetImageList is null.
     */
    private ArrayList<String> mHomeDetailList;

    private TextView tv_house_image_type;
    private LinearLayout dot_layout;
    private MyPagerAdapter adapter;

    /**
     * Starting page from the intent, defaulting to 0; used unwrapped both as a pager index and as
     * a dot index.
     */
    private int mPosition;
    private View browse_image_layout;

    private boolean isSelect = true;

    @Override
    public void setupView() {

    }

    @Override
    public void setContent() {
        // View lookups, then the listeners that use them, then the data load that fills the dot
        // row and pager must run in this order, since each step relies on views found by the one
        // before.
        browse_image_layout = LayoutInflater.from(this).inflate(
                R.layout.activity_browse_image, null);
        setContentView(browse_image_layout);
        initView();
        initListener();
        initData();
    }

    @Override
    public void setModel() {

    }

    @Override
    public boolean getIntentValue() {
        return false;
    }

    private void initView() {
        rl_image_type_action = (RelativeLayout) findViewById(R.id.rl_image_type_action);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        browse_image_viewPager = (ViewPager) findViewById(R.id.browse_image_viewPager);
        tv_house_image_type = (TextView) findViewById(R.id.tv_house_image_type);
        dot_layout = (LinearLayout) findViewById(R.id.dot_layout);

    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        // Only page selection is handled, so the label and dots follow the settled page rather
        // than the scroll offset.
        browse_image_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {
                updateIntroAndDot();
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }

        });

    }

    private void initData() {
        // 获取房源图片数据
        mGetImageList = (List<GetInstalmentImgData>) getIntent()
                .getSerializableExtra("list");
        mHomeDetailList = getIntent().getStringArrayListExtra("homeDetail");
        // 获取进入动画页面的房源图片位置
        mPosition = getIntent().getIntExtra("position", 0);
        initDots();
        // The dots are built just before this from the same list the adapter gets, so the dot
        // count matches the list size.
        if (mGetImageList != null) {
            adapter = new MyPagerAdapter(mGetImageList);
            browse_image_viewPager.setAdapter(adapter);
        } else {
            adapter = new MyPagerAdapter(mHomeDetailList);
            browse_image_viewPager.setAdapter(adapter);
        }

        // The pager reports 100 pages, so this index must be below 100; for example with 3 images
        // and position 2 it opens page 2, which wraps to list index 2.
        browse_image_viewPager.setCurrentItem(mPosition);
        // The label and dots for the starting page are set here directly rather than through the
        // page listener.
        if (mGetImageList != null) {
            String image_type = mGetImageList.get(
                    mPosition % mGetImageList.size()).getImage_type();
            getStatus(image_type);
        }
        // No wrap is applied here, so the dot enabled is the one whose index equals the raw
        // starting position.
        for (int i = 0; i < dot_layout.getChildCount(); i++) {
            dot_layout.getChildAt(i).setEnabled(i == mPosition);
        }

    }

    /**
     * 根据数据多少初始化底下的小点
     */
    private void initDots() {
        // Adds one 30 by 30 pixel dot per image, with a 50 pixel left gap before every dot but the
        // first; their look comes from selector_dot, and the enabled state set later marks the
        // current one.
        if (mGetImageList != null) {
            for (int i = 0; i < mGetImageList.size(); i++) {
                View view = new View(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        30, 30);
                if (i != 0) {
                    params.leftMargin = 50;
                }
                view.setLayoutParams(params);
                view.setBackgroundResource(R.drawable.selector_dot);
                dot_layout.addView(view);
            }
        } else {
            // Same dot layout as above, sized from the URL list instead.
            for (int i = 0; i < mHomeDetailList.size(); i++) {
                View view = new View(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        30, 30);
                if (i != 0) {
                    params.leftMargin = 50;
                }
                view.setLayoutParams(params);
                view.setBackgroundResource(R.drawable.selector_dot);
                dot_layout.addView(view);
            }

        }

    }

    private void updateIntroAndDot() {
        // Wraps the pager's current page onto the active list, for example page 7 with 3 images
        // gives 7 % 3 = 1, then refreshes the type label for typed records only and enables just
        // the dot at that index.
        int currentPage = 0;
        if (mGetImageList != null) {
            currentPage = browse_image_viewPager.getCurrentItem()
                    % mGetImageList.size();
            String image_type = mGetImageList.get(currentPage).getImage_type();
            getStatus(image_type);

        } else {
            currentPage = browse_image_viewPager.getCurrentItem()
                    % mHomeDetailList.size();
        }

        for (int i = 0; i < dot_layout.getChildCount(); i++) {
            dot_layout.getChildAt(i).setEnabled(i == currentPage);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener; tapping it closes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 设置图片类型
     *
     * @param image_type
     */
    private void getStatus(String image_type) {
        // Maps the type codes "1", "2", "3", "4", "6" and "0" to a label text; any other code
        // leaves the label showing whatever it had before.
        if (image_type.equals("1")) {
            tv_house_image_type.setText("客厅");
        } else if (image_type.equals("2")) {
            tv_house_image_type.setText("卧室");
        } else if (image_type.equals("3")) {
            tv_house_image_type.setText("厨房");
        } else if (image_type.equals("4")) {
            tv_house_image_type.setText("卫生间");
        } else if (image_type.equals("6")) {
            tv_house_image_type.setText("小区外景");
        } else if (image_type.equals("0")) {
            tv_house_image_type.setText("请选择图片类型");
        }

    }

    /**
     * Each constructor sets one list; the other field stays null.
     */
    class MyPagerAdapter extends PagerAdapter {
        List<GetInstalmentImgData> mGetImageLists;
        ArrayList<String> mHomeDetailList;

        public MyPagerAdapter(List<GetInstalmentImgData> mGetImageList) {
            this.mGetImageLists = mGetImageList;
        }

        public MyPagerAdapter(ArrayList<String> mHomeDetailList) {
            this.mHomeDetailList = mHomeDetailList;
        }

        @Override
        public int getCount() {
            // A fixed count larger than any list lets the user swipe past the end and see the
            // images repeat through the modulo in instantiateItem; positions stop at 99.
            return 100;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by their own root view, which instantiateItem returns and
            // destroyItem removes.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View
                    .inflate(BrowseImageActivity.this, R.layout.adapter_browse_house_image, null); // 将轮播的图片封装成view对象
            fresco_zoom_image_view = (FrescoZoomImageView) view
                    .findViewById(R.id.fresco_zoom_image_view);
            // Tests the activity's list; when it is non-null the adapter was built from that same
            // list, so mGetImageLists is set.
            if (mGetImageList != null) {
                int currentPosition = position % mGetImageLists.size();

                String image_url = mGetImageLists.get(currentPosition)
                        .getUrl();
                String image_type = mGetImageLists.get(currentPosition)
                        .getImage_type();
                // Codes 1 to 4 and 6 load the URL as a remote image and code 0 loads it as a local
                // image, all with the same placeholder; any other code gives the view no image
                // source.
                if (image_type.equals("1")) {
                    fresco_zoom_image_view.loadView(image_url,
                            R.drawable.empty_pic_big);
                } else if (image_type.equals("2")) {
                    fresco_zoom_image_view.loadView(image_url,
                            R.drawable.empty_pic_big);
                } else if (image_type.equals("3")) {
                    fresco_zoom_image_view.loadView(image_url,
                            R.drawable.empty_pic_big);
                } else if (image_type.equals("4")) {
                    fresco_zoom_image_view.loadView(image_url,
                            R.drawable.empty_pic_big);
                } else if (image_type.equals("6")) {
                    fresco_zoom_image_view.loadView(image_url,
                            R.drawable.empty_pic_big);
                } else if (image_type.equals("0")) {
                    fresco_zoom_image_view.loadLocalImage(image_url,
                            R.drawable.empty_pic_big);
                }
            } else {
                // URL strings are always loaded as remote images, with a loading placeholder.
                int currentPosition = position % mHomeDetailList.size();
                String image_url = mHomeDetailList.get(currentPosition);
                fresco_zoom_image_view.loadView(image_url,
                        R.drawable.loadinging);
            }
            // Lets the user tap an image that failed to load to try again.
            fresco_zoom_image_view.setTapToRetryEnabled(true);
            // The view must be added to the container and returned, since isViewFromObject matches
            // pages by this same object.
            container.addView(view); // 将view添加到容器中
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets pages far from the current one be dropped; instantiateItem
            // builds a fresh one if the user swipes back.
            container.removeView((View) object);

        }
    }

}
