/*
 * Binds a list of GetContastedHouseList.Data into rows showing a contracted house's picture, rent,
 * layout, floor, size and contract status, plus a user's avatar and nickname. getView fills a
 * cached ViewHolder per row and wires the left state button, which opens ContractDetailAty with
 * the row's record when its text reads 立即签约. clear and Add change the caller's list in place and
 * refresh the view. The inner OtherHandler fetches a NullDataVo in doTask using houseId and map,
 * and updateUI reports it by result code. TimeStampDate turns second-based timestamps into
 * formatted dates.
 */
package com.elrenor.home.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseService;
import com.elrenor.home.activity.ContractDetailAty;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.GetContastedHouseList;
import com.elrenor.home.vo.HouseId;
import com.elrenor.home.vo.NullDataVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表界面adapter
 */
public class ContractedHouseListAdapter extends BaseAdapter {
	/**
	 * Inflates rows, starts ContractDetailAty and hosts OtherHandler's dialogs. startActivity is
	 * called without FLAG_ACTIVITY_NEW_TASK, so this needs to be an Activity context.
	 */
	private Context context;
	/**
	 * Shared with the caller: clear and Add mutate this same list object, so the caller's list
	 * changes too. getCount and getItem tolerate null, but getView, clear and Add do not.
	 */
	List<GetContastedHouseList.Data> mListStr;
	/**
	 * Passed to JsonTool.getParams when OtherHandler builds its request parameters.
	 */
	private HouseId houseId;
	/**
	 * Starts empty and is handed to getParams alongside houseId.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();

	public ContractedHouseListAdapter(Context context, List<GetContastedHouseList.Data> mListStr) {
		this.context = context;
		this.mListStr = mListStr;
	}

	@Override
	public int getCount() {
		return mListStr == null ? 0 : mListStr.size();
	}

	@Override
	public Object getItem(int position) {
		return mListStr == null ? null : mListStr.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are positions. hasStableIds keeps BaseAdapter's default of false, so the list
		// does not rely on these IDs surviving data changes.
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		ViewHolder holder;
		// Lookups happen only for a newly inflated row; a recycled row reuses the holder stored in
		// its tag.
		if (v == null) {
			/** 获取v对象 **/
			v = LayoutInflater.from(context).inflate(R.layout.item_contracted_house_list, null);
			/** 实例化布局容器 **/
			holder = new ViewHolder();

			/** 实例化布局 **/
			holder.listlist_img = (SimpleDraweeView) v.findViewById(R.id.listlist_img);
			holder.text_land_list_phone = (TextView) v.findViewById(R.id.text_land_list_phone);
			holder.text_land_list_chat = (TextView) v.findViewById(R.id.text_land_list_chat);
			holder.text_land_list_user_name = (TextView) v.findViewById(R.id.text_land_list_user_name);
			holder.listlisttitle = (TextView) v.findViewById(R.id.listlisttitle);
			holder.contract_state = (TextView) v.findViewById(R.id.contract_state);
			holder.listlist_floor = (TextView) v.findViewById(R.id.listlist_floor);
			holder.listlist_style = (TextView) v.findViewById(R.id.listlist_style);
			holder.listlist_prices = (TextView) v.findViewById(R.id.listlist_prices);
			holder.state_right = (TextView) v.findViewById(R.id.state_right);
			holder.state_text = (TextView) v.findViewById(R.id.state_text);
			holder.listlist_size = (TextView) v.findViewById(R.id.listlist_size);
			holder.state_left = (TextView) v.findViewById(R.id.state_left);
			holder.image_list_icon = (SimpleDraweeView) v.findViewById(R.id.image_list_icon);

			v.setTag(holder);

		} else {
			/** 获取布局数组 **/
			holder = (ViewHolder) v.getTag();
		}

		// Each image path is passed with its target view through JsonTool.getUrl before being
		// parsed into a Uri. What is loaded is whatever that method returns, not the raw path.
		holder.image_list_icon.setImageURI(Uri.parse(JsonTool.getUrl(holder.image_list_icon, mListStr.get(position).getUser().getIcon())));//头像
		holder.listlist_img.setImageURI(Uri.parse(JsonTool.getUrl(holder.listlist_img, mListStr.get(position).getHouse().getImg())));//房源缩略图
		holder.listlist_prices.setText(mListStr.get(position).getHouse().getRent() + "元/月");//price
		holder.listlisttitle.setText(mListStr.get(position).getHouse().getCommunity_name());//小区名
		// Two bedrooms and one parlor read as 2室1厅.
		holder.listlist_style.setText(mListStr.get(position).getHouse().getBedroom_amount() + "室" + mListStr.get(position).getHouse().getParlor_amount() + "厅");
		// Floor 5 of 18 reads as 5/18层.
		holder.listlist_floor.setText(mListStr.get(position).getHouse().getFloor() + "/" + mListStr.get(position).getHouse().getFloor_total() + "层");//楼层
		holder.listlist_size.setText(mListStr.get(position).getHouse().getBuild_size() + "平方米");//面积
		holder.contract_state.setText(mListStr.get(position).getStatus());//状态
		holder.text_land_list_user_name.setText(mListStr.get(position).getUser().getNickname());

		// A new listener is set on each bind and captures this row's position, so a recycled view
		// acts on the row it now shows. It branches on the button's text at click time. When the
		// text is 立即签约, it starts ContractDetailAty with the row's Data passed as a Serializable
		// under "data".
		holder.state_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView tv = (TextView) v;
				String text = tv.getText().toString();
				if ("立即签约".equals(text)) {
					Intent intent = new Intent(context, ContractDetailAty.class);
					Bundle b = new Bundle();
					b.putSerializable("data", mListStr.get(position));
					intent.putExtras(b);
					context.startActivity(intent);

				} else if ("立即支付".equals(text)) {

				} else if ("查看合同".equals(text)) {

				}
			}
		});

		return v;
	}

	/**
	 * 秒级时间戳转为指定格式的日期
	 */
	public String TimeStampDate(String ts, String format) {

		// Seconds become milliseconds here. For example, "3600" becomes 3,600,000 ms, which with
		// format "HH:mm" gives "01:00" in a UTC time zone. Formatting uses the device's default
		// time zone and locale, and a null or non-numeric ts throws NumberFormatException.
		Long t = Long.parseLong(ts);
		t = t * 1000;
		String tsStr = "";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		tsStr = sdf.format(new Date(t));
		return tsStr;
	}

	//清空集合
	public void clear() {
		// Empties the list the caller passed in, then redraws the rows; this throws if the list
		// was null.
		this.mListStr.clear();
		this.notifyDataSetChanged();
	}

	//添加数据集合
	public void Add(List<GetContastedHouseList.Data> lists) {
		// Appends the new items after the existing rows of the shared list, in their given order,
		// without filtering duplicates, then redraws.
		this.mListStr.addAll(lists);
		this.notifyDataSetChanged();
	}

	/**
	 * Holds the row's views, looked up once per inflated row and kept in its tag.
	 */
	class ViewHolder {
		TextView contract_state;
		TextView listlist_floor;
		TextView listlist_style;
		TextView listlist_prices;
		TextView state_right;
		TextView state_text;
		TextView listlist_size;
		TextView state_left;

		SimpleDraweeView listlist_img;
		SimpleDraweeView image_list_icon;
		TextView text_land_list_user_name;
		TextView text_land_list_phone;
		TextView text_land_list_chat;
		TextView listlisttitle;
	}

	/**
	 * Runs one request: doTask fetches a result into nulldata, and updateUI reports it. updateUI
	 * reads nulldata without a null check, so it must only run after doTask has stored a result.
	 */
	class OtherHandler extends HandlerHelp {

		/**
		 * The response from the last doTask, or null until one has run.
		 */
		private NullDataVo nulldata;

		public OtherHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// "00" shows the notice dialog, whose agree button toasts the server's getErro text,
			// and "06" shows a dialog with no buttons. Codes 02 to 05, 07 to 15 and 99 each toast
			// getErro. Any other code shows nothing, and a null code throws.
			if (nulldata.getCode().equals("00")) {//拨打电话
				Dialog dialog = new AlertDialog.Builder(ContractedHouseListAdapter.this.context).setMessage("请注意接听400 555 0100的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
						.setPositiveButton("同意", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
							}
						}).create();
				dialog.show();
			} else if (nulldata.getCode().equals("02")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("03")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("04")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("05")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("06")) {// 超出拨打电话次数
				Dialog dialog = new AlertDialog.Builder(ContractedHouseListAdapter.this.context).setMessage(" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。").create();
				dialog.show();
			} else if (nulldata.getCode().equals("07")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("08")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("09")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("10")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("11")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("12")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("13")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("14")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("15")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			} else if (nulldata.getCode().equals("99")) {
				Toast.makeText(ContractedHouseListAdapter.this.context, nulldata.getErro(), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Stores whatever BaseService.postData returns, mapped to NullDataVo. The request
			// parameters come from houseId, the flag true and map, all passed to getParams.
			nulldata = (NullDataVo) BaseService.postData(ContractedHouseListAdapter.this.context, "http://api.rental.example/app/CallBack", NullDataVo.class, new JsonTool(ContractedHouseListAdapter.this.context).getParams(houseId, true, map));
		}

		/**
		 * With no network, nulldata is left as it was.
		 */
		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {
			// 没有网络
		}
	}

}
