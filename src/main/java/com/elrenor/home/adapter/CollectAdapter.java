/*
 * Binds a user's favorited houses into rows that combine a house summary with the landlord's
 * avatar, name, and favorite and booking counts. Each row has two tap targets: the house block
 * opens the house detail page with its id, and the avatar opens the landlord's profile with the
 * master id. remove deletes one favorite from the backing list and redraws the list.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.OthersDatumAty;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.network.model.CollectionListData;

import java.util.List;

/**
 * 收藏列表Adapter
 */
public class CollectAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list shared with the caller; remove mutates it directly.
     */
    private List<CollectionListData> list;

    public CollectAdapter(Context context, List<CollectionListData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position must be valid and the list non-null; the list view refreshes through
     * notifyDataSetChanged.
     */
    public void remove(int position) {
        list.remove(position);
        CollectAdapter.this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder vh;
        // House fields are looked up inside the house info block, and landlord fields from the row
        // root, matching the two-part layout.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.close_data_item, null);
            vh = new ViewHolder();
            vh.houseInfoLayout = v.findViewById(R.id.house_info_layout);
            vh.view_line = vh.houseInfoLayout.findViewById(R.id.view_line);
            vh.home_item_img = (SimpleDraweeView) vh.houseInfoLayout.findViewById(R.id.home_item_img);
            vh.home_item_money = (TextView)vh.houseInfoLayout.findViewById(R.id.home_item_money);
            vh.home_item_home = (TextView) vh.houseInfoLayout.findViewById(R.id.home_item_home);
            vh.home_item_m = (TextView) vh.houseInfoLayout.findViewById(R.id.home_item_m);
            vh.home_item_count = (TextView) vh.houseInfoLayout.findViewById(R.id.home_item_count);
            vh.home_item_title = (TextView) vh.houseInfoLayout.findViewById(R.id.home_item_title);
            vh.tv_advantage_point1 = (TextView) vh.houseInfoLayout.findViewById(R.id.tv_advantage_point1);
            vh.tv_advantage_point2 = (TextView) vh.houseInfoLayout.findViewById(R.id.tv_advantage_point2);
            vh.tv_advantage_point3 = (TextView) vh.houseInfoLayout.findViewById(R.id.tv_advantage_point3);
            vh.house_master_icon = (SimpleDraweeView) v.findViewById(R.id.house_master_icon);
            vh.house_master_name = (TextView) v.findViewById(R.id.house_master_name);
            vh.collect_num = (TextView) v.findViewById(R.id.collect_num);
            vh.order_num = (TextView) v.findViewById(R.id.order_num);
            v.setTag(vh);
        } else
            vh = (ViewHolder) v.getTag();

        final CollectionListData houseInfo = list.get(position);
        // The image value is passed through JsonTool.getUrl together with the target view before
        // it is parsed as a URI.
        vh.home_item_img.setImageURI(Uri.parse(JsonTool.getUrl(vh.home_item_img, houseInfo.getDefault_image())));
        vh.view_line.setVisibility(View.GONE);
        vh.home_item_title.setText(houseInfo.getCommunity_name());
        vh.home_item_money.setText(houseInfo.getRent() + "元/月");
        vh.home_item_m.setText(houseInfo.getBuild_size() + "平米");
        // Floor and total are joined, so 3 and 18 give "3/18层".
        vh.home_item_count.setText(houseInfo.getFloor() + "/" + houseInfo.getFloor_total() + "层");
        // Tags must not be null here; more than three tags fall to default and show the first
        // three.
        String[] tagsArray = houseInfo.getTags().split(",");
        // An empty tag string splits into one empty element, so it takes case 1, which shows an
        // empty first tag and clears the other two.
        if (tagsArray.length > 0) {
            switch (tagsArray.length) {
                case 1:
                    vh.tv_advantage_point1.setText(tagsArray[0]);
                    vh.tv_advantage_point2.setText("");
                    vh.tv_advantage_point3.setText("");
                    break;
                case 2:
                    vh.tv_advantage_point1.setText(tagsArray[0]);
                    vh.tv_advantage_point2.setText(tagsArray[1]);
                    vh.tv_advantage_point3.setText("");
                    break;
                case 3:
                    vh.tv_advantage_point1.setText(tagsArray[0]);
                    vh.tv_advantage_point2.setText(tagsArray[1]);
                    vh.tv_advantage_point3.setText(tagsArray[2]);
                    break;
                default:
                    // More than three tags: for example, "a,b,c,d" shows a, b and c and drops d.
                    vh.tv_advantage_point1.setText(tagsArray[0]);
                    vh.tv_advantage_point2.setText(tagsArray[1]);
                    vh.tv_advantage_point3.setText(tagsArray[2]);
                    break;
            }
        }
        // Without an icon URL, a fixed bundled resource URI is shown, so a recycled row never
        // keeps another landlord's avatar.
        if (TextUtils.isEmpty(houseInfo.getIcon_url())){//默认头像
            Uri uri = Uri.parse("res:///2130837898");
            vh.house_master_icon.setImageURI(uri);
        } else {
            vh.house_master_icon.setImageURI(Uri.parse(houseInfo.getIcon_url()));
        }
        vh.house_master_name.setText(houseInfo.getNickname());
        // Counts are shown behind their labels; for example, 5 favorites read "收藏：5".
        vh.collect_num.setText("收藏：" + houseInfo.getFav_times());
        vh.order_num.setText("预约：" + houseInfo.getBook_times());
        // Listeners are set again on every bind and capture this row's houseInfo, so a recycled
        // row opens the item it currently shows.
        vh.houseInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到房源详情
                Intent intent2 = new Intent(context,HomeDetailActivity.class);
                intent2.putExtra("house_id", houseInfo.getHouse_id());
                context.startActivity(intent2);
            }
        });
        vh.house_master_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到房东个人中心
                Intent others = new Intent(context,OthersDatumAty.class);
                // The landlord profile is opened with the master id, passed under the user_id key.
                others.putExtra("user_id",houseInfo.getMaster_id());
                context.startActivity(others);
            }
        });
        return v;
    }

    /**
     * Holds the views of one row and is stored as that row's tag.
     */
    class ViewHolder {
        private View houseInfoLayout;
        private SimpleDraweeView home_item_img;
        private TextView home_item_money, home_item_home, home_item_m;
        private TextView home_item_count;
        private TextView home_item_title;
        private TextView tv_advantage_point1, tv_advantage_point2;
        private TextView tv_advantage_point3;
        private SimpleDraweeView house_master_icon;
        private TextView house_master_name;
        private TextView collect_num;
        private TextView order_num;
        private View view_line;
    }
}
