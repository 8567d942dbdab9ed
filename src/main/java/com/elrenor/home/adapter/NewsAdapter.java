/*
 * Lists MyNewsVo conversations, and each row shows an avatar, a title and the message body without
 * "txt:" markers or double quotes. Rows are reused through a ViewHolder stored in the row's tag.
 * Every bind also starts an OtherHandler lookup that asks the server for the user behind the
 * conversation name and fills in the avatar and nickname. removeItem deletes a conversation by
 * name and redraws the list.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMGroupManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseService;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.HxHeadVo;
import com.elrenor.home.vo.MyNewsVo;
import com.elrenor.home.vo.UserIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/*
 * 消息
 */
public class NewsAdapter extends BaseAdapter {
    private Map<String,Object> map = new HashMap<String,Object>();
	/**
	 * The caller's list is held by reference, so removeItem also changes the caller's list.
	 */
	private List<MyNewsVo> list;
	private Context context;

	public NewsAdapter(List<MyNewsVo> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Removes only the first entry whose name matches, and the break stops the loop before later
	 * indices shift. TextUtils.equals treats two nulls as equal. The list is redrawn even when
	 * nothing matched.
	 */
	public void removeItem(String aa){
		for(int x = 0;x < list.size();x++ ){
			if(TextUtils.equals(aa, list.get(x).getName())){
				list.remove(x);
				break;
			}
		}
		NewsAdapter.this.notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means the widget has no row to recycle, so a new row is inflated and
		// its holder is stored in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_news, null);
			holder = new ViewHolder();
			holder.img = (SimpleDraweeView) convertView.findViewById(R.id.news_item);
			holder.title = (TextView) convertView.findViewById(R.id.news_item_text_title);// 帖子标题
			holder.name = (TextView) convertView.findViewById(R.id.news_item_text_body);// 帖子内容
			holder.date = (TextView) convertView.findViewById(R.id.news_item_text_time);// 发帖时间
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyNewsVo vo=(MyNewsVo) list.get(position);
		String[] ss=convertStrToArray(vo.getBody());
		
		final MyNewsVo conversation = (MyNewsVo) getItem(position);
		holder.img.setImageURI(Uri.parse(JsonTool.getUrl(holder.img, conversation.getImgurl())));
		// Each bind starts a new lookup keyed by the conversation name. When it finishes, it sets
		// the avatar and title on the views passed in, unless the row has since been bound to
		// another conversation.
		holder.title.setTag(conversation.getName());
		// A lookup starts on every bind, including repeated binds of the same conversation.
		new OtherHandler(context,conversation.getName(),holder.img,holder.title).execute();
		String ss1=conversation.getUsname();
		// Every double quote is removed, not only those around the text, so txt:"hello" becomes
		// hello.
		String bosy=conversation.getBody().replace("txt:", "").replace("\"", "");
		String ss2=conversation.getImgurl();
		EMGroupManager.getInstance().getAllGroups();

		// This title is set at once, but a lookup started above may later replace it with the
		// server nickname while the tag still matches.
		if(conversation.getName().equals("admin")){
			holder.title.setText("租房小助手");
		}
		
		holder.name.setText(bosy);
		return convertView;
	}
	
	
	/*
	 * 按逗号拆分字符串
	 */
	public String[] convertStrToArray(String str){
		// String.split drops trailing empty strings, so "a,b," gives ["a", "b"].
		String[] strArray = str.split(",");
		return strArray;
	}
	
	
	
	/**
	 * Holds the avatar and title views of one row and the name the lookup was started for.
	 */
	class OtherHandler extends HandlerHelp {

		private HxHeadVo vo;
		private UserIndex headvo;
		private SimpleDraweeView imageview;
		private TextView textview;
		private ArrayList<NameValuePair> params;
		private String name;
		public OtherHandler(Context context,String name,SimpleDraweeView imageview,TextView textview) {
			super(context);
			this.name = name;
			this.imageview=imageview;
			this.textview=textview;
		}

		@Override
		public void updateUI() {
			// The tag can be null, and TextUtils.equals handles that without throwing.
			if (!TextUtils.equals(name, (String) textview.getTag())) {
				return;
			}
			imageview.setImageURI(Uri.parse(JsonTool.getUrl(imageview, 
					headvo.getData().getIcon_src())));
			textview.setText(headvo.getData().getNickname());
		}

		@Override
		public void doTask(Message msg) throws Exception {
			 // Sends the name under the "mobile" key with a new HxHeadVo as the request object and
			 // parses the reply into UserIndex for updateUI.
			 vo = new HxHeadVo();
			 Map<String, Object> map = new HashMap<String, Object>();
			 map.put("mobile",name);
			 String url="https://api.rental-app.example/app/UserInfoByAccount";
			 JsonTool jsontool = new JsonTool(context);
			 headvo = (UserIndex) BaseService.postData(context, url, UserIndex.class, jsontool.getParams(vo, true,map));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			
		}
		
	}

	class ViewHolder {
		private SimpleDraweeView img;
		private TextView title;
		private TextView name;
		private TextView date;
	}

}
