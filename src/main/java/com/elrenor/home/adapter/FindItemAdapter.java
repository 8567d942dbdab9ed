package com.elrenor.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.FindVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页面listview的适配器
 * screenWidth：屏幕宽度
 * screenheight：屏幕高度
 */
public class FindItemAdapter extends BaseAdapter {

	private List<FindVo.Data> list;
	private Context context;
	private BannerViewAdapter bannerAdapter;
	private int mPosition;
	private int screenWidth;
	private int screenheight;

	public static final int LOAD_MORE_ITEM = 1;
	/**
	 * 列表视图Item类型
	 */
	public static final int LIST_VIEW_ITEM = 0;

	public int getScreenheight() {
		return screenheight;
	}

	public void setScreenheight(int screenheight) {
		this.screenheight = screenheight;
	}

	
	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	
	public int getmPosition() {
		return mPosition;
	}

	public void setmPosition(int mPosition) {
		this.mPosition = mPosition;
	}

	public FindItemAdapter(List<FindVo.Data> list,Context context){
		this.list =list;
		this.context = context;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list never asks for a row.
		return list == null ? 0 :list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	    
		// The holder starts null; the init method creates it for a new view or reads it back from
		// the view's tag.
		ViewHolder holder = null;
		// Only LIST_VIEW_ITEM is handled; any other type would return convertView unchanged.
		switch (getItemViewType(position)) {
		case LIST_VIEW_ITEM:
			convertView = initNormalView(convertView, holder, position);
			break;
		}	
		return convertView;
	}
	/**
	 * Banner row variant: it reuses find_item but shows the pager instead of the background. Each
	 * call builds a new BannerViewAdapter whose picture click shows a toast.
	 */
	private View initBannerView(View convertView, ViewHolder holder, int position) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.find_item,
					null);
			holder = new ViewHolder();
			holder.backgroundImage = (SimpleDraweeView) convertView
					.findViewById(R.id.find_item_backgroundimg);
			holder.backgroundImage.setVisibility(View.GONE);
			holder.viewPager = (ViewPager) convertView.findViewById(R.id.vp_find_item);
			holder.viewPager.setVisibility(View.VISIBLE);
			holder.relativelayout=(RelativeLayout) convertView.findViewById(R.id.rl_find);
			convertView.setTag(holder);			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The next item's image goes first. At position 0 the pager gets the images of items 1 and
		// 0, so position must be below getCount() - 1.
		List<String> mList=new ArrayList<String>();
		mList.add(list.get(position+1).getImg());
		mList.add(list.get(position).getImg());
				bannerAdapter =new BannerViewAdapter(mList, context, holder.viewPager,holder.relativelayout,false) {
					@Override
					public void setPicOnclick(int Id, int length) {
						
						Toast.makeText(FindItemAdapter.this.context, "我被点击了", 0).show();
					}
					@Override
					public void CreateInnerView() {
					}
				};
		bannerAdapter.initBanner();
		return convertView;
	}
	private View initNormalView(View convertView, ViewHolder holder, int position) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.find_item,
					null);
			holder = new ViewHolder();
			holder.backgroundImage = (SimpleDraweeView) convertView
					.findViewById(R.id.find_item_backgroundimg);
			holder.backgroundImage.setVisibility(View.VISIBLE);
			holder.viewPager = (ViewPager) convertView.findViewById(R.id.vp_find_item);

			holder.viewPager.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A width of 0 means none was set, and the image keeps the size from the layout XML. For
		// width 1080 the image becomes 1080 x 788, since 1080*0.73 = 788.4 truncates to 788.
		if (getScreenWidth()!=0) {
			RelativeLayout.LayoutParams paramsimg=new RelativeLayout.LayoutParams(getScreenWidth(), Integer.valueOf((int)(screenWidth*0.73)));
			Log.d("aa", String.valueOf(screenWidth)+"||||||");
			holder.backgroundImage.setLayoutParams(paramsimg);
		}
		FindVo.Data data = list.get(position);
		// With a null image string, a recycled row keeps the image it last showed.
		if (data.getImg() != null) {
			holder.backgroundImage.setImageURI((Uri.parse(JsonTool.getUrl(holder.backgroundImage,data.getImg()))));
		}
		return convertView;
	}
	/**
	 * Splits png on '#' and appends the text before it, then the text after it. A 95x95 copy of
	 * the mdecede drawable is laid over characters 4 to 5 of the first part. For this to work, png
	 * must contain '#' and the first part needs at least 5 characters.
	 */
	SpannableStringBuilder showIcon(String png, Context context) {
		SpannableStringBuilder sb = new SpannableStringBuilder();

		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.mdecede);
		Bitmap	bitmapScaled = Bitmap.createScaledBitmap(bitmap, 95, 95, true);
		String rexgString="#";
		String parts[]=png.split(rexgString);

		sb.append(parts[0]);
		sb.setSpan(new ImageSpan(context, bitmapScaled), 4, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.append(parts[1]);

		return sb;
	}
	/**
	 * Cached in each row's tag so the views are looked up only once per inflated row.
	 */
	static class ViewHolder{
		private SimpleDraweeView backgroundImage;
		private ViewPager viewPager;
		private RelativeLayout relativelayout;
	}
	@Override
	public int getViewTypeCount() {
		// BaseAdapter's default is 1, so two view types are reported; LIST_VIEW_ITEM (0) is within
		// that range.
		return super.getViewTypeCount() + 1;
	}
	@Override
	public int getItemViewType(int position) {
		return LIST_VIEW_ITEM;
	}
}
