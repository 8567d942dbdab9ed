/*
 * Shows chat history rows built from MyData records: the avatar, the nickname with a role prefix,
 * the last message and its time, and an unread badge. Rows are reused through a ViewHolder stored
 * in the row's tag.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.MyData;

import java.util.Date;
import java.util.List;

/*
 * 消息
 */
public class NewsAdapters extends BaseAdapter {
	/**
	 * Must be non-null, because getCount calls size on it directly.
	 */
	private List<MyData> list;
	private Context context;

	public NewsAdapters(Context context,List<MyData> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_chat_history, null);
			holder = new ViewHolder();
			holder.mNum = (TextView) convertView.findViewById(R.id.unread_msg_number);
			holder.mTitle = (TextView) convertView.findViewById(R.id.name);
			holder.messagenum = (TextView) convertView.findViewById(R.id.unread_msg_number);
			holder.mNews = (TextView) convertView.findViewById(R.id.message);
			holder.mTime = (TextView) convertView.findViewById(R.id.time);
			holder.mIcon = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyData tag = list.get(position);
		holder.mIcon.setImageURI(Uri.parse(JsonTool.getUrl(holder.mIcon, tag.getIcon())));
		// An is_master value of 0 gets the "房客-" prefix, and any other value gets "房东-".
		if(tag.getIs_master()==0){
			holder.mTitle.setText("房客-" + tag.getNickname());
		}else{
			holder.mTitle.setText("房东-" + tag.getNickname());
		}
       
		if(tag.getNews()!=null){
			// For example, txt:"hi" becomes hi, and every other double quote is also removed.
			String mnews=tag.getNews().replace("txt:\"","").replace("\"", "");
			holder.mNews.setText(mnews);
	        // getTime is parsed as milliseconds with Long.valueOf, so when news is present it must
	        // be a numeric string.
	        holder.mTime.setText(DateUtils.getTimestampString(new Date(Long.valueOf(tag.getTime()))));
		}
        
        tag.getHouse_id();
        tag.getGroup_id();
		// The badge shows only for a non-zero count. It is set to GONE otherwise, because a
		// recycled row could still show the badge from its previous item.
		if (tag.getNum() != 0) {
			holder.mNum.setVisibility(View.VISIBLE);
			holder.mNum.setText(String.valueOf(tag.getNum()));
		} else {
			holder.mNum.setVisibility(View.GONE);
		}
       
		return convertView;
	}

	class ViewHolder {
		private SimpleDraweeView mIcon;
		private TextView mTitle;
		private TextView mNews;
		private TextView mTime;
		private TextView mNum;
		private TextView messagenum;
	}
}
