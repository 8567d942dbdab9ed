/*
 * Feeds an expandable list in which each RecommendData is a group, showing a date and a count, and
 * its detail entries are the children, each shown as a house card. Both row kinds cache their
 * child views in holders stored as view tags. Taps on a card's avatar go either to a login screen
 * or to the owner's profile, depending on a stored login value. Taps on the card's house area open
 * the house detail screen. clear and Add change the shared list in place and then notify the view
 * so it redraws.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.MyAty;
import com.elrenor.home.activity.OthersDatumAty;
import com.elrenor.home.activity.QuickLoginAty;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.network.model.RecommendData;

import java.util.List;

/**
 * 我的关注的适配器
 */
public class SubscriptionAdapter extends BaseExpandableListAdapter {
    /**
     * Shared with the caller by reference, so clear and Add change the caller's list too; those
     * two need it non-null, while the count and lookup methods treat null as empty.
     */
    private List<RecommendData> subList;
    private Context context;


    public SubscriptionAdapter(Context mContext, List<RecommendData> mRssList) {
        context = mContext;
        subList = mRssList;
    }


    @Override
    public int getGroupCount() {

        return subList == null ? 0 : subList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list, a null group or a null detail list gives 0 children; otherwise the count is
        // the detail list's size.
        return subList == null || subList.get(groupPosition) == null || subList.get(groupPosition).getDetail() == null ? 0 : subList.get(groupPosition).getDetail() == null ? 0 : subList.get(groupPosition).getDetail().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's detail list rather than the RecommendData itself, or null when any
        // link in the chain is missing.
        return subList == null || subList.get(groupPosition) == null || subList.get(groupPosition).getDetail() == null ? null : subList.get(groupPosition).getDetail();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Can return null when the entry at childPosition is itself null.
        return subList == null || subList.get(groupPosition) == null || subList.get(groupPosition).getDetail() == null || subList.get(groupPosition).getDetail().get(childPosition) == null ? null : subList.get(groupPosition).getDetail().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the child's position, so child 0 of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subscrip_house_date, null);
            groupHolder.mDateText = (TextView) convertView.findViewById(R.id.subhouse_date);
            groupHolder.mCountText = (TextView) convertView.findViewById(R.id.subhouse_count);
            convertView.setTag(groupHolder);
        }else{
            groupHolder= (GroupViewHolder) convertView.getTag();
        }

        // getGroupView is only called for positions below getGroupCount, so subList is non-null
        // here. Text is set only when the group has at least one detail; for example, 4 details
        // give "新增4套". Otherwise a recycled group row keeps its previous text.
        if (subList.size() != 0 && subList.get(groupPosition) != null && subList.get(groupPosition).getDetail() != null && subList.get(groupPosition).getDetail().size() != 0) {
            groupHolder.mDateText.setText(subList.get(groupPosition).getDate());
            groupHolder.mCountText.setText("新增" + subList.get(groupPosition).getDetail().size() + "套");
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // The include_house_approve part of this layout is the tap target that opens the house
            // detail screen.
            convertView = LayoutInflater.from(context).inflate(R.layout.hint_popupwindow, null);
            holder = new ViewHolder();
            holder.houseInfoLayout = convertView.findViewById(R.id.include_house_approve);
            holder.homeimg = (SimpleDraweeView) convertView.findViewById(R.id.home_item_img); // 图片
            holder.money = (TextView) convertView.findViewById(R.id.home_item_money);// 钱
            holder.Hometext = (TextView) convertView.findViewById(R.id.home_itme_landlord_name); // 房东
            holder.titletext = (TextView) convertView.findViewById(R.id.home_item_title); // 标题
            holder.style = (TextView) convertView.findViewById(R.id.home_item_home); // 房间
            holder.size = (TextView) convertView.findViewById(R.id.home_item_m); // 平方米
            holder.num = (TextView) convertView.findViewById(R.id.home_item_count); // 层数
            holder.time = (TextView) convertView.findViewById(R.id.home_item_time); // 时间
            holder.headimg = (SimpleDraweeView) convertView.findViewById(R.id.home_item_headimg);//头像
            holder.approve = (ImageView) convertView.findViewById(R.id.ll_itemlist_approves);
            holder.sdv_time_tag = (SimpleDraweeView) convertView.findViewById(R.id.sdv_time_tag);
            holder.point1 = (TextView) convertView.findViewById(R.id.tv_advantage_point1);
            holder.point2 = (TextView) convertView.findViewById(R.id.tv_advantage_point2);
            holder.point3 = (TextView) convertView.findViewById(R.id.tv_advantage_point3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RecommendData houseInfo = subList.get(groupPosition);
        if (houseInfo != null) {
            List<RecommendData.Detail> list = houseInfo.getDetail();
            // Read before the null check on list; this works because getChildrenCount returns 0
            // for a null detail list, so no child view is asked for then.
            final RecommendData.Detail entity = list.get(childPosition);
            if (list != null && entity != null) {
                // Tags are one comma-separated string: "a,b,c" fills all three points, and "a,b"
                // fills two and clears the third. "" splits to one empty piece, and four or more
                // pieces match no branch, which leaves the old text. Null tags also leave the
                // points untouched.
                if(entity.getTags()!=null){
                    String[] strs=entity.getTags().split(",");
                    if(strs.length==3){
                        holder.point1.setText(strs[0]);
                        holder.point2.setText(strs[1]);
                        holder.point3.setText(strs[2]);
                    }else if(strs.length==2){
                        holder.point1.setText(strs[0]);
                        holder.point2.setText(strs[1]);
                        holder.point3.setText("");
                    }else if(strs.length==1){
                        holder.point1.setText(strs[0]);
                        holder.point2.setText("");
                        holder.point3.setText("");
                    }
                }

                // Captured as a String by the house-area listener below, so the detail screen gets
                // the id as text.
                final String homeid="" + entity.getHouse_id();
                String s= entity.getMaster_id()+"";
                // The approve icon is hidden for every child row.
                holder.approve.setVisibility(View.INVISIBLE);
                if (entity.getImage_url() != null) {
                    holder.homeimg.setImageURI(Uri.parse(JsonTool.getUrl(holder.homeimg, entity.getImage_url())));
                }
                if (entity.getIcon_url() != null) {
                    holder.headimg.setImageURI(Uri.parse(JsonTool.getUrl(holder.headimg, entity.getIcon_url())));
                }
                if (entity.getNickname() == null) {
                    holder.Hometext.setText("");
                } else {
                    String nikName=entity.getNickname();
                    // Nicknames longer than five characters are cut, so "abcdefg" becomes
                    // "abcde...". Length is counted in UTF-16 units.
                    if(nikName.length()>5){
                        nikName=nikName.substring(0,5)+"...";
                    }
                    holder.Hometext.setText(nikName);
                }
                holder.money.setText(entity.getRent() + "元/月");
                holder.titletext.setText(entity.getCommunity_name());
                holder.style.setText(entity.getBedroom_amount() + "室" + entity.getParlor_amount() + "厅");
                holder.sdv_time_tag.setImageResource(R.drawable.list_oclock);
                holder.time.setText(entity.getModify_time());
                holder.size.setText(entity.getBuild_size() + "平米");
                // Floor text is written only when the adapter runs inside MyAty and the floor is
                // non-null; otherwise num keeps whatever it held.
                if (context instanceof MyAty) {
                    if (entity.getFloor() != null) {
                        holder.num.setText(entity.getFloor() + "/" + entity.getFloor_total() + "层");

                    }
                }
                // 点击进入个人详情
                holder.headimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens QuickLoginAty when the stored login_login value exists and is not
                        // 2. When the value is missing or equals 2, it opens OthersDatumAty with
                        // the owner id passed as the "user_id" string extra.
                        if(DbUtils.getInstance().getVal("login_login",Integer.class)!=null && DbUtils.getInstance().getVal("login_login",Integer.class).intValue()!=2 ){
                            context.startActivity(new Intent(context, QuickLoginAty.class));
                        }else{
                            String master_id= String.valueOf(entity.getMaster_id());
                            Intent intent = new Intent(context, OthersDatumAty.class);
                            intent.putExtra("user_id", master_id);
                            context.startActivity(intent);
                        }
                    }
                });

                holder.houseInfoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HomeDetailActivity.class);
                        intent.putExtra("house_id", homeid);
                        context.startActivity(intent);
                    }
                });
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Because children are not selectable, the list's own child-click callback does not fire;
        // taps are handled only by the listeners set in getChildView.
        return false;
    }

    /**
     * 清除
     */
    public void clear() {
        // Empties the caller's list as well, since it is the same object.
        subList.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加
     */
    public void Add(List<RecommendData> list) {
        // Appends groups after the existing ones, then notifies the view so the new groups are
        // drawn.
        subList.addAll(list);
        notifyDataSetChanged();

    }

    class ViewHolder {
        private View houseInfoLayout;
        private SimpleDraweeView homeimg; // 图片
        private TextView money; // 钱
        private TextView Hometext; // 房东
        private TextView titletext; // 标题
        private TextView style; // 房间
        private TextView size; // 平方米
        private TextView num; // 层数
        private TextView time; // 时间
        private SimpleDraweeView headimg; //头像
        private ImageView approve;
        private SimpleDraweeView sdv_time_tag;
        private TextView point1,point2,point3;
    }

    /**
     * Holds the two text views of a date group row.
     */
    class GroupViewHolder {
        public TextView mDateText;
        public TextView mCountText;
    }
}
