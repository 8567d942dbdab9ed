/*
 * Binds hot-search keywords into a RecyclerView, one TextView per item, and forwards taps to an
 * optional OnItemClickLitener along with the bound position.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.network.model.HotSearchData;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>
{
	/**
	 * Callback receiving the tapped keyword view and its adapter position.
	 */
	public interface OnItemClickLitener {
		  void onItemClick(View view , int position);
	}
	
	private OnItemClickLitener mOnItemClickLitener;
	private LayoutInflater mInflater;
	private List<HotSearchData> mList;

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
	{
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	public GalleryAdapter(Context context, List<HotSearchData> list)
	{
		mInflater = LayoutInflater.from(context);
		mList = list;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		public ViewHolder(View itemView)
		{
			super(itemView);
		}

		TextView mKeyWord;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = mInflater.inflate(R.layout.item_keyword, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		viewHolder.mKeyWord = (TextView) view.findViewById(R.id.keyword);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position)
	{
		holder.mKeyWord.setText(mList.get(position).getName());
		// The click listener is attached only if a callback was set before this bind; rows already
		// bound without one stay unclickable until rebound, and the captured position is the one
		// from bind time.
		if (mOnItemClickLitener != null)
	    {
			holder.mKeyWord.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					mOnItemClickLitener.onItemClick(holder.mKeyWord, position);
					
				}
			});

	    }
	}

	@Override
	public int getItemCount()
	{
		// mList must be non-null; an empty list yields zero items.
		return mList.size() == 0 ? 0 : mList.size();
	}

}
