/*
 * Shows discovery entries in find_item rows: a background image and the first one or two strings
 * of each entry's title list. Each getView call inflates a fresh row rather than reusing
 * convertView.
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
import com.elrenor.home.vo.FindVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherAdapter extends BaseAdapter {

	
	/**
	 * getCount treats null as empty; getView expects each entry's title list to hold at least one
	 * element.
	 */
	private List<FindVo.Data> list;
	private Context context;
	
	public OtherAdapter(List<FindVo.Data> list,Context context){
		this.list = list;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return list==null?0:list.size();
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
		ViewHolder holder = null;
		holder = new ViewHolder();
		convertView = LayoutInflater.from(context).inflate(R.layout.find_item, null);
		holder = new ViewHolder();
		holder.bck = (SimpleDraweeView) convertView.findViewById(R.id.find_item_backgroundimg);
		holder.title = (TextView) convertView.findViewById(R.id.find_item_title);
		holder.body = (TextView) convertView.findViewById(R.id.find_item_body);
		convertView.setTag(holder);
		FindVo.Data data = list.get(position);
		// The holder tag set just above is replaced by a one-entry map from the first title to the
		// image value. The image is then read back through that map, so the value passed with the
		// view to JsonTool.getUrl equals data.getImg().
		Map<String,String> map = new HashMap<String,String>();
		map.put(data.getTitle().get(0),data.getImg());
		convertView.setTag(map);
		holder.bck.setImageURI(Uri
				.parse(JsonTool.getUrl(holder.bck, ((Map<String, String>)convertView.getTag()).get(data.getTitle().get(0)))));
		if(data.getTitle().get(0)!=null){
			holder.title.setText(data.getTitle().get(0));
		}
		// A second title string, when present, fills the body; with only one, the body keeps the
		// layout's text.
		if(data.getTitle().size()>1){
			holder.body.setText(data.getTitle().get(1));
		}
		return convertView;
	}

	class ViewHolder {
		private SimpleDraweeView bck;
		private TextView body,title;
	}
}
