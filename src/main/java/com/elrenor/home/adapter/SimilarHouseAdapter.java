/*
 * Supplies list rows for similar houses, showing at most the first three entries of the given
 * list. getView inflates a row once per recycled view and caches its child views in a ViewHolder
 * kept as the view's tag. bindData then looks up the entry, and bindDo writes its image, avatar,
 * name, rent, layout, size, floor, nickname and time into the holder. Tapping a row opens the
 * house detail screen with that entry's house id.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.network.model.SimilarHouse;

import java.util.List;

public class SimilarHouseAdapter extends BaseAdapter {
    /**
     * Kept as the caller's reference, so later changes to that list show up here on the next
     * redraw.
     */
    private List<SimilarHouse> list;
    private Context context;
    private int count = 0;

    public SimilarHouseAdapter(Context context, List<SimilarHouse> list) {
        this.list = list;
        this.context = context;

    }

    @Override
    public int getCount() {
        // The number logged grows on every getCount call, and the list may call getCount many
        // times while laying out, so it counts calls rather than adapters.
        LogUtils.d("***********adapter创建************similarHouseAdapter" + ++count);
        if (list == null) {
            return 0;
        }
        // Caps the rows at three: a list of 5 gives 3 rows, a list of 2 gives 2, and a null list
        // gives 0.
        if (list.size() <= 3) {
            return list.size();
        } else {
            return 3;
        }
    }

    @Override
    public Object getItem(int position) {
        // Positions come from getCount, so they stay below both 3 and the list size.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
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

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(position, holder);
        // A fresh listener is set on every bind, so a recycled row opens the entry at its current
        // position, not the one it showed first; the list is read when the tap happens.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeDetailActivity.class);
                intent.putExtra("house_id", list.get(position).getHouse_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 绑定数据
     */
    private void bindData(int position, ViewHolder holder) {
        // bindData and bindDo are split so the lookup by position stays apart from the view
        // filling.
        SimilarHouse bean = list.get(position);
        bindDo(holder, bean);
    }


    /**
     * Holds child views found once per inflated row, so rebinding a recycled row skips the
     * findViewById calls.
     */
    class ViewHolder {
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


    /**
     * 绑定数据
     */
    private void bindDo(ViewHolder holder, SimilarHouse bean) {
        // 图片
        holder.houseimg.setImageURI(Uri.parse(JsonTool.getUrl(holder.houseimg, bean.getImage_url())));
        // The avatar is set only when an icon url exists; otherwise the avatar view is left
        // unchanged.
        if (bean.getIcon_url() != null) {
            holder.mimg.setImageURI(Uri.parse(JsonTool.getUrl(holder.mimg, bean.getIcon_url())));
        }
        // 小区名字
        holder.title.setText(bean.getCommunity_name());
        // 租金
        holder.price.setText(bean.getRent() + "元/月");
        // 几室几厅
        holder.style.setText(bean.getBedroom_amount() + "室" + bean.getParlor_amount() + "厅");
        // 面积
        holder.size.setText(bean.getBuild_size() + "㎡");
        // 楼层
        holder.floor.setText(bean.getFloor() + "/" + bean.getFloor_total() + "层");
        // 昵称
        holder.nickname.setText(bean.getNickname());
        // 发布时间
        holder.Date.setText(bean.getModify_time());
    }

}
