/*
 * Shows traded houses in the same row layout as the similar-house list, with one row per entry and
 * no cap. Each row caches its child views in a holder kept as the tag. On every bind the picture,
 * rent, layout, size and floor are filled in, while the avatar, title, nickname, date and landlord
 * label are made invisible. Rows have no click handling.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.network.model.TransactionHouseData;

import java.util.List;

public class TransactionHouseAdapter extends BaseAdapter {


    private List<TransactionHouseData> list;
    private Context context;

    public TransactionHouseAdapter(Context context, List<TransactionHouseData> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is not null-checked here, so it must be non-null.
        return list.size();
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
        // Logs the entry's toString each time a row is bound, including on scroll-driven rebinds.
        LogUtils.d("transactionhousedata:"+list.get(position).toString());
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detaillike, null);
            holder = new ViewHolder();
            holder.houseimg = (SimpleDraweeView) convertView.findViewById(R.id.item_detaillike_house_img);
            holder.title = (TextView) convertView.findViewById(R.id.item_detaillike_title);
            holder.price = (TextView) convertView.findViewById(R.id.item_detaillike_price);
            holder.style = (TextView) convertView.findViewById(R.id.detailike_style);
            holder.size = (TextView) convertView.findViewById(R.id.detaillike_acea);
            holder.floor = (TextView) convertView.findViewById(R.id.detaillike_ploor);
            holder.mimg = (SimpleDraweeView) convertView.findViewById(R.id.house_detaillike_usericon);
            holder.nickname = (TextView) convertView.findViewById(R.id.house_detaillike_username);
            holder.Date = (TextView) convertView.findViewById(R.id.detaillike_date);
            // tv_fangdong is looked up only by this adapter; it is hidden on every bind below.
            holder.fangdong = (TextView) convertView.findViewById(R.id.tv_fangdong);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TransactionHouseData bean = list.get(position);
        // 图片
        if(!TextUtils.isEmpty(bean.getPic_url()))holder.houseimg.setImageURI( Uri.parse(bean.getPic_url()));
        // Setting invisible rather than gone keeps the avatar's space in the layout, so rows line
        // up with the shared layout.
        holder.mimg.setVisibility(View.INVISIBLE);
        // 小区名字
        holder.title.setVisibility(View.INVISIBLE);
        // 租金
        holder.price.setText(bean.getRent() + "元/月");
        // 几室几厅
        holder.style.setText(bean.getBedroom_amount() + "室" + bean.getParlor_amount() + "厅");
        // 面积
        holder.size.setText(bean.getBuild_size() + "㎡");
        // 楼层
        holder.floor.setText(bean.getFloor() + "/" + bean.getFloor_total() + "层");
        // 昵称
        holder.nickname.setVisibility(View.INVISIBLE);
        // 发布时间
        holder.Date.setText(bean.getDeal_time());
        // The deal time is written and the view is then hidden. Nothing here makes these views
        // visible again, so every recycled row looks the same.
        holder.Date.setVisibility(View.INVISIBLE);
        holder.fangdong.setVisibility(View.INVISIBLE);
        return convertView;
    }


    class ViewHolder {
        private TextView fangdong;
        private SimpleDraweeView houseimg; // 图片
        private TextView title; // 标题
        private TextView price; // 租金
        private TextView style; // 户型
        private TextView size; // 面积
        private TextView floor; // 楼层

        private SimpleDraweeView mimg; // 头像
        private TextView nickname; // 昵称
        private TextView Date; // 发布时间

    }
}
