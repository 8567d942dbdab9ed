/*
 * Feeds a list view with one row per HouseBookData entry, showing its avatar image, nickname and
 * time in the item_comment_list_adapter layout. The list given to the constructor is kept as it
 * is, so the row count and row contents follow that list whenever the view asks. getView builds a
 * new row only when no recycled view is passed in, and otherwise reads back the holder stored in
 * the view's tag.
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
import com.elrenor.network.model.HouseBookData;

import java.util.List;

public class CommentListAdapter  extends BaseAdapter {
    /**
     * Kept by reference, not copied; a null list gives zero rows.
     */
    private List<HouseBookData> mListStr;
    private Context context;



    public CommentListAdapter(List<HouseBookData> list, Context context) {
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
        // The row position also serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentListAdapter.ViewHolder holder = null;
        // A new row is built only when the list view has no recycled one to offer, and its child
        // views are saved as the tag so the else branch can read them back.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_comment_list_adapter,null);
            holder = new CommentListAdapter.ViewHolder();
            holder.tx_img = (SimpleDraweeView) convertView.findViewById(R.id.image_touxiang_comment);
            holder.name = (TextView) convertView.findViewById(R.id.text_username_comment);
            holder.text_time_date = (TextView) convertView.findViewById(R.id.text_time_date);
            convertView.setTag(holder);
        }else{
            holder = (CommentListAdapter.ViewHolder)convertView.getTag();
        }
        // The icon string becomes a Uri for the Fresco image view; all three views are overwritten
        // here, so a recycled row keeps nothing from its old position.
        holder.tx_img.setImageURI(Uri.parse(mListStr.get(position).getIcon()));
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
