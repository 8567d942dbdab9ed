/*
 * Shows HouseBrowseList entries in a list view, one row each with avatar, nickname and time, using
 * the same item_comment_list_adapter layout as the comment list. The list passed in is kept by
 * reference, and a null list reports zero rows. Rows are recycled: a new layout is inflated only
 * when convertView is null, and the holder in its tag is reused after that.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.network.model.HouseBrowseList;

import java.util.List;

public class CommentListBrowseAdapter  extends BaseAdapter {
    /**
     * Same list the caller passed; changes to it show up on the next redraw.
     */
    private List<HouseBrowseList> mListStr;
    private Context context;



    public CommentListBrowseAdapter(List<HouseBrowseList> list, Context context) {
        this.mListStr = list;
        this.context = context;

    }

    @Override
    public int getCount() {
        return mListStr==null? 0 : mListStr.size();
    }

    @Override
    public Object getItem(int position) {
        return mListStr == null ? null : mListStr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentListBrowseAdapter.ViewHolder holder = null;
        // Inflate and cache the child views only for a brand new row; recycled rows take the
        // holder from their tag.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_comment_list_adapter,null);
            holder = new CommentListBrowseAdapter.ViewHolder();
            holder.tx_img = (SimpleDraweeView) convertView.findViewById(R.id.image_touxiang_comment);
            holder.name = (TextView) convertView.findViewById(R.id.text_username_comment);
            holder.text_time_date = (TextView) convertView.findViewById(R.id.text_time_date);
            convertView.setTag(holder);
        }else{
            holder = (CommentListBrowseAdapter.ViewHolder)convertView.getTag();
        }
        // Browse entries carry their avatar under getIcon_url; the parsed Uri is given to the
        // Fresco view, and every field is reset for the current position.
        holder.tx_img.setImageURI(Uri.parse(mListStr.get(position).getIcon_url()));
        holder.name.setText(mListStr.get(position).getNickname());
        holder.text_time_date.setText(mListStr.get(position).getTime());
        return convertView;
    }




    /**
     * 自定义的ViewHolder，减少findViewById调用次数
     *
     */
    class ViewHolder{
        TextView name;
        TextView text_time_date;
        SimpleDraweeView tx_img;

    }


}
