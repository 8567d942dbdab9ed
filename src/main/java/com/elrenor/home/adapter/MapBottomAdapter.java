/*
 * Fills the item_listlist row layout with MapDataVO.Data.ListData records for the list under the
 * map. Each call builds a new row and fills in the record's image, floor, title, rent, room
 * layout, size and release time.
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
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.MapDataVO;

import java.util.List;

/**
 * Map底部列表
 */
public class MapBottomAdapter extends BaseAdapter{
   private Context context;
    /**
     * The list is kept as given and not copied, so edits the caller makes appear when the widget
     * next redraws.
     */
    private List<MapDataVO.Data.ListData> list;

   public MapBottomAdapter(Context context, List<MapDataVO.Data.ListData> list){
       this.context=context;
       this.list=list;
   }

    @Override
    public int getCount() {
        // Zero rows when the list is null.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null check, so the position must be below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       // convertView is not reused. A new row is inflated and all its views are looked up on every
       // call.
       ViewHolder holder=new ViewHolder();
       View view= LayoutInflater.from(context).inflate(R.layout.item_listlist,null);
        holder.img=(SimpleDraweeView)view.findViewById(R.id.listlist_img);
        holder.title=(TextView)view.findViewById(R.id.listlisttitle);
        holder.room=(TextView)view.findViewById(R.id.listlist_style);
        holder.size=(TextView)view.findViewById(R.id.listlist_size);
        holder.say=(TextView)view.findViewById(R.id.listlist_st);
        holder.style=(TextView)view.findViewById(R.id.listlist_floor);
        holder.price=(TextView)view.findViewById(R.id.listlist_prices);
        holder.pool=(TextView)view.findViewById(R.id.home_item_time);
       MapDataVO.Data.ListData bean=list.get(position);
        holder.img.setImageURI(Uri.parse(JsonTool.getUrl(holder.img,bean.getDefault_image_id())));
        // Floor 3 with a total of 6 shows "3层/6层".
        holder.style.setText(bean.getFloor()+"层/"+bean.getFloor_total()+"层");
        // District and community names are joined directly with nothing between them.
        holder.title.setText(bean.getDistrict_name()+bean.getCommunity_name());
        holder.price.setText(bean.getRent()+"元/月");
        holder.room.setText(bean.getBedroom_amount()+"室"+bean.getParlor_amount()+"厅");
        holder.size.setText(bean.getBuild_size()+"平米");
        // Concatenating with "" turns the value into a string, and a null object prints as "null".
        holder.pool.setText(bean.getRelease_time()+"");
       return view;
    }

    class ViewHolder{
        private SimpleDraweeView img;
        private TextView title,style,pool,price;
        private TextView room,size,say,money;
    }
}
