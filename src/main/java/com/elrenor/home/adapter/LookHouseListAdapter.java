/*
 * Binds a list of look-house records to list rows and reuses each inflated row through a
 * ViewHolder kept in the row's tag. Each bind writes the images, rent, room layout, floor, size,
 * status and nickname of the record at that position. It also sets a listener on the state_left
 * label that opens ContractDetailAty with the record when the label reads "立即签约". clear and Add
 * change the backing list in place and then call notifyDataSetChanged so the widget redraws. The
 * inner OtherHandler fills nulldata with a POST in doTask, and updateUI reads nulldata to choose a
 * dialog or a toast, so updateUI relies on doTask having stored a result first.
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
import com.elrenor.home.vo.GetLookHouseList;
import com.elrenor.home.vo.HouseId;
import com.elrenor.home.vo.NullDataVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 看房列表的适配器
 */

public class LookHouseListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, to start the contract activity, and by OtherHandler to build dialogs
     * and toasts.
     */
    private Context context;
    /**
     * The caller's list is held by reference, so clear and Add also change the list the caller
     * passed in.
     */
    List<GetLookHouseList.Detail> mListStr;
    /**
     * Sent as the request object to JsonTool.getParams in OtherHandler.doTask.
     */
    private HouseId houseId;
    /**
     * Passed with houseId to JsonTool.getParams in OtherHandler.doTask.
     */
    private Map<String, Object> map = new HashMap<String, Object>();
    public LookHouseListAdapter(Context context, List<GetLookHouseList.Detail> mListStr) {
        this.context = context;
        this.mListStr = mListStr;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of throwing.
        return mListStr == null ? 0 : mListStr.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is null; an out-of-range position still throws from
        // List.get.
        return mListStr == null ? null : mListStr.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is the position, so the ids of later rows shift whenever items are inserted or
        // removed earlier in the list.
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A non-null v is a row that an earlier call of this method inflated, and its tag already
        // holds its ViewHolder.
        if (v == null) {
            // Because the root is null, the layout params declared on the XML root are not built
            // from a parent here.
            v = LayoutInflater.from(context).inflate(R.layout.item_look_house_list, null);
            holder = new ViewHolder();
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
            // Keeping the holder in the tag lets later binds of a recycled row skip every
            // findViewById lookup.
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Every field is rewritten on each bind because a recycled row still shows the data of its
        // previous item.
        holder.image_list_icon.setImageURI(Uri.parse(JsonTool.getUrl(holder.image_list_icon, mListStr.get(position).getIcon_url())));
        holder.listlist_img.setImageURI(Uri.parse(JsonTool.getUrl(holder.listlist_img, mListStr.get(position).getPic_url())));
        holder.listlist_prices.setText(mListStr.get(position).getRent() + "元/月");
        holder.listlisttitle.setText(mListStr.get(position).getCommunity_name());
        // For example, 2 bedrooms and 1 parlor give "2室1厅".
        holder.listlist_style.setText(mListStr.get(position).getBedroom_amount() + "室" + mListStr.get(position).getParlor_amount() + "厅");
        // For example, floor 5 of 18 gives "5/18层".
        holder.listlist_floor.setText(mListStr.get(position).getFloor() + "/" + mListStr.get(position).getFloor_total() + "层");
        holder.listlist_size.setText(mListStr.get(position).getBuild_size() + "平方米");
        holder.contract_state.setText(mListStr.get(position).getStatus());
        holder.text_land_list_user_name.setText(mListStr.get(position).getNickname());
        // A new listener replaces the old one on every bind, so the captured position always
        // belongs to the item the row now shows.
        holder.state_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the label text on the view, not on the record's fields,
                // and this method never sets that text.
                TextView tv = (TextView) v;
                String text = tv.getText().toString();
                if ("立即签约".equals(text)) {
                    Intent intent = new Intent(context, ContractDetailAty.class);
                    Bundle bundle = new Bundle();
                    // The whole Detail record goes into the Intent under the key "data", so it
                    // must stay Serializable.
                    bundle.putSerializable("data", mListStr.get(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if ("立即支付".equals(text)) {
                } else if ("查看合同".equals(text)) {
                }
            }
        });
        return v;
    }

    /**
     * Treats the string as seconds and multiplies by 1000 to get milliseconds, then formats the
     * result with the given SimpleDateFormat pattern in the default time zone. For example,
     * "86400" becomes 86400000 ms, which is one day after the epoch. Non-numeric input throws
     * NumberFormatException, and a bad pattern throws IllegalArgumentException.
     */
    public String TimeStampDate(String timestampString, String formats) {
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String date = new java.text.SimpleDateFormat(formats).format(new java.util.Date(timestamp));
        return date;
    }

    /*
     * 清空数据
     * @return :返回值 void
     */
    public void clear() {
        // Needs a non-null list. Emptying it and then notifying removes every row from the widget.
        mListStr.clear();
        notifyDataSetChanged();
    }

    /*
     * 更新数据
     * @param : list  加载更多所获得的数据
     * @return :返回值 void
     */
    public void Add(List<GetLookHouseList.Detail> list) {
        // Appends the new page after the existing items in order. Both the backing list and the
        // argument must be non-null.
        mListStr.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Holds the child views of one row and lives in that row's tag.
     */
    class ViewHolder {
        SimpleDraweeView image_list_icon, listlist_img;
        TextView listlist_prices, listlisttitle, listlist_style, listlist_floor, listlist_size, text_land_list_phone, text_land_list_chat, text_land_list_user_name;
        TextView contract_state, state_text, state_left, state_right;
    }


    /**
     * Makes one callback request and reports its result code to the user.
     */
    class OtherHandler extends HandlerHelp {
        /**
         * Filled by doTask and read by updateUI. It is null until doTask stores a response.
         */
        private NullDataVo nulldata;

        public OtherHandler(Context context) {
            super(context);
        }

        @Override
        public void updateUI() {
            // Code "00" shows a notice dialog whose confirm button toasts the server's erro text.
            // Code "06" shows a fixed dialog with no server text. Each other listed code toasts
            // erro, and an unlisted code shows nothing.
            if (nulldata.getCode().equals("00")) {
                Dialog dialog = new AlertDialog.Builder(context)
                        .setMessage("请注意接听400 123 4567的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A duration of 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(context, nulldata.getErro(), 0).show();
                            }
                        })
                        .create();
                dialog.show();
            } else if (nulldata.getCode().equals("02")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            } else if (nulldata.getCode().equals("03")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            } else if (nulldata.getCode().equals("04")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            } else if (nulldata.getCode().equals("05")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            } else if (nulldata.getCode().equals("06")) {
                // This dialog has no buttons, so the user closes it with the back key.
                Dialog dialog = new AlertDialog.Builder(context).setMessage(" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。").create();
                dialog.show();
            }else if (nulldata.getCode().equals("07")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            }else if (nulldata.getCode().equals("08")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            }else if (nulldata.getCode().equals("09")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            }else if (nulldata.getCode().equals("10")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            }else if (nulldata.getCode().equals("11")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            }else if (nulldata.getCode().equals("12")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            }else if (nulldata.getCode().equals("13")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            }else if (nulldata.getCode().equals("14")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            }else if (nulldata.getCode().equals("15")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            }else if (nulldata.getCode().equals("99")) {
                Toast.makeText(context, nulldata.getErro(), 0).show();
            }

        }

        @Override
        public void doTask(Message msg) throws Exception {
            String url = "https://api.rental-app.example/app/CallBack";
            // Builds the request from houseId and map with JsonTool.getParams and parses the reply
            // into NullDataVo for updateUI.
            nulldata = (NullDataVo) BaseService.postData(context, url, NullDataVo.class, new JsonTool(context).getParams(houseId, true, map));
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
        }
    }

}
