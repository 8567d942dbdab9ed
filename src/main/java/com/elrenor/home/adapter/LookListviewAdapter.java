/*
 * Lists booked house viewings grouped by day: each row shows the date, the number of houses and a
 * nested ExpandedListView of that day's houses backed by a LookitemChildAdapter. Days with more
 * than one house get a footer button that switches the child adapter between one visible house and
 * all of them through addItemNum, and then re-measures the nested list so it shows every row. The
 * RefreshAble and onTouchListener given to the constructor are passed on to each child adapter.
 * replaceItems and addItems change the list object the caller passed in.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.action.RefreshAble;
import com.elrenor.home.inter.onTouchListener;
import com.elrenor.home.util.ExpandedListView;
import com.elrenor.network.model.LookHouseListData;

import java.util.List;

public class LookListviewAdapter extends BaseAdapter {

    /**
     * Held by reference, so replaceItems and addItems change the caller's list too.
     */
    private List<LookHouseListData> mList;
    private Context context;
    /**
     * Overwritten each time a row is inflated; each ViewHolder keeps the footer that belongs to
     * its own row.
     */
    private View footerView;
    private onTouchListener listener;
    private RefreshAble refreshabeParents;

    public LookListviewAdapter(Context c, List<LookHouseListData> l, RefreshAble r, onTouchListener ontouch) {
        this.context = c;
        this.mList = l;
        this.listener = ontouch;
        this.refreshabeParents = r;
    }

    @Override
    public int getCount() {
        // The list is never null-checked here, so it must be non-null.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is returned in place of the data item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // The same holder as viewHolder, copied into a final variable so the click listener can
        // capture it.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.look_house_adapter_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.look_adapter_line = (TextView) convertView.findViewById(R.id.look_adapter_line);
            viewHolder.look_adapter_house_time = (TextView) convertView.findViewById(R.id.look_adapter_house_time);
            viewHolder.look_adapter_count_number = (TextView) convertView.findViewById(R.id.look_adapter_count_number);
            viewHolder.look_adapter_item_listview = (ExpandedListView) convertView.findViewById(R.id.look_adapter_item_listview);
            // The footer is created when a row view is first inflated; it is attached again on
            // every bind only if the day shown has more than one house.
            footerView = LayoutInflater.from(context).inflate(R.layout.lookhouse_detail_footview, parent, false);
            viewHolder.footerView = footerView;

            viewHolder.footview_look_house_textconte = (Button) footerView.findViewById(R.id.footview_look_house_textconte);
            viewHolder.footview_look_house_retact = (ImageView) footerView.findViewById(R.id.footview_look_house_retact);
            viewHolder.footview_look_house_more_info = (ImageView) footerView.findViewById(R.id.footview_look_house_more_info);
            if (mList.get(position).getDetail().size() > 1) {
                viewHolder.look_adapter_item_listview.addFooterView(footerView);//这句要在setAdapter之前调用，
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The separator line above a day is hidden only for the first day.
        if (position == 0) {
            viewHolder.look_adapter_line.setVisibility(View.GONE);
        } else {
            viewHolder.look_adapter_line.setVisibility(View.VISIBLE);
        }
        viewHolder.look_adapter_house_time.setText(mList.get(position).getDate());
        viewHolder.look_adapter_count_number.setText("预约" + mList.get(position).getDetail().size() + "套房");
        // Detaching the adapter first lets a recycled row drop its footer and add it again only
        // when the new day has more than one house.
        viewHolder.look_adapter_item_listview.setAdapter(null);
        viewHolder.look_adapter_item_listview.removeFooterView(viewHolder.footerView);
        if (mList.get(position).getDetail().size() > 1) {
            viewHolder.look_adapter_item_listview.addFooterView(viewHolder.footerView);
        }
        // A new child adapter is built on every bind, and the nested list's height is then
        // recomputed from that adapter's rows.
        final LookitemChildAdapter adapter = new LookitemChildAdapter(context, mList.get(position).getDetail(), refreshabeParents, listener);
        viewHolder.look_adapter_item_listview.setAdapter(adapter);
        setListViewHeightBasedOnChildren(viewHolder.look_adapter_item_listview);

        final ViewHolder holder1 = viewHolder;
        // A count of 1 is treated as the collapsed state, so the footer offers to show all houses,
        // with the expand icon visible and the collapse icon hidden.
        if (adapter.getCount() == 1) {
            holder1.footview_look_house_textconte.setText("查看当天全部房源");
            holder1.footview_look_house_retact.setVisibility(View.GONE);
            holder1.footview_look_house_more_info.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(holder1.look_adapter_item_listview);
        }
        holder = viewHolder;
        viewHolder.footview_look_house_textconte.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /*/查看更多或者收起房源*/

                if (adapter.getCount() == 1) {
                    adapter.addItemNum(mList.get(position).getDetail().size());
                    holder.footview_look_house_textconte.setText("收起");
                    holder.footview_look_house_retact.setVisibility(View.VISIBLE);
                    holder.footview_look_house_more_info.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    setListViewHeightBasedOnChildren(holder.look_adapter_item_listview);
                } else {
                    adapter.addItemNum(1);
                    holder.footview_look_house_textconte.setText("查看当天全部房源");
                    holder.footview_look_house_retact.setVisibility(View.GONE);
                    holder.footview_look_house_more_info.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    setListViewHeightBasedOnChildren(holder.look_adapter_item_listview);
                }
            }
        });

        return convertView;
    }

    /*填充数据*/
    public void replaceItems(List<LookHouseListData> data) {
        // The list is cleared and refilled in place so the adapter keeps the same list object;
        // null or empty data leaves the list empty.
        mList.clear();
        if (data != null && data.size() > 0) {
            mList.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    public void addItems(List<LookHouseListData> data) {
        // Null or empty data changes nothing and triggers no refresh.
        if (data != null && data.size() > 0) {
            mList.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    class ViewHolder {
        private TextView look_adapter_line;
        private TextView look_adapter_count_number;
        private TextView look_adapter_house_time;
        /**
         * Its height is set explicitly by setListViewHeightBasedOnChildren so every child row
         * shows inside the outer row.
         */
        private ExpandedListView look_adapter_item_listview;
        private View footerView;

        private Button footview_look_house_textconte;
        private ImageView footview_look_house_retact;
        private ImageView footview_look_house_more_info;
    }

    //重新计算ListView的高度
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Nothing can be measured without an adapter, so the height is left as it is.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;

        // Once a footer is attached, ListView.getAdapter returns the wrapping adapter, so the
        // footer is counted and measured as well.
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with unspecified width and height gives each row its natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus the gaps between them: for example, 3 rows of 100 px with a 2 px divider give
        // 300 + 2 × 2 = 304 px.
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

}
