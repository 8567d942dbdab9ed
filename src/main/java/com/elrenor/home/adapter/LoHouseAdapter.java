/*
 * Shows booked viewings grouped by date; each row holds a date label and a nested ListView of that
 * group's booking details, bound by a fresh ListListAdapter. The adapter registers itself as that
 * inner adapter's SearchClickListener, so a successful status change calls Click, which forwards
 * to the CopySearchClickListener and refreshes the inner list. Add and clear replace or extend the
 * copied group list and redraw.
 */
package com.elrenor.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.CopySearchClickListener;
import com.elrenor.home.SearchClickListener;
import com.elrenor.home.action.RefreshAble;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.vo.GetBookList;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class LoHouseAdapter extends BaseAdapter implements SearchClickListener {

	private List<GetBookList.Data> list = new ArrayList<GetBookList.Data>();
	private RefreshAble refreshabeParents;
	private Context context;
	/**
	 * Holds only the inner adapter built most recently by getView, and that is the one Click
	 * refreshes.
	 */
	private ListListAdapter adapter ;
	private boolean ischeck ;
	private CopySearchClickListener clickListener;


	public CopySearchClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(CopySearchClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public LoHouseAdapter(List<GetBookList.Data> list, RefreshAble refreshabeParents, Context context) {
		super();
		// Copies the caller's groups into this adapter's own list, so later adds or removals on
		// the caller's list don't change the rows.
		this.list.addAll(list);
		this.refreshabeParents = refreshabeParents;
		this.context = context;

	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listfragment, null);
			holder = new ViewHolder();
			holder.time = (TextView) convertView.findViewById(R.id.house_id);
			holder.lv = (ListView) convertView.findViewById(R.id.house_lv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final GetBookList.Data data = list.get(position);
		holder.time.setText("看房日期：" + data.getDate());
		initAdapter(holder, data);
		return convertView;
	}

	private void initAdapter(ViewHolder holder, final GetBookList.Data data) {
		// A new inner adapter is built on every bind, recycled rows included, and it gets this
		// adapter as its listener.
		adapter = new ListListAdapter(data.getDetail(), refreshabeParents, context);
		holder.lv.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		adapter.setListener(LoHouseAdapter.this);
		holder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, HomeDetailActivity.class);
				// The tapped position indexes this group's detail list to open that house's detail
				// screen.
				intent.putExtra("house_id", data.getDetail().get(position).getHouse_id());
				context.startActivity(intent);
			}
		});
	}

	@Override
	public void Click() {
		clickListener.CopyClick();

		adapter.notifyDataSetChanged();
	}

	class ViewHolder {
		private TextView style;
		private TextView num;
		private TextView time;
		private ListView lv;
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	/**
	 * With replace true the groups are swapped for lists; otherwise they are appended, e.g. 2
	 * groups plus 3 gives 5.
	 */
	public void Add(List<GetBookList.Data> lists, boolean replace) {
		if (list == null) {
			list = new ArrayList<GetBookList.Data>();
		}
		if (replace) {
			list.clear();
		}
		list.addAll(lists);
		notifyDataSetChanged();
	}

}
