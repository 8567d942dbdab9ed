/*
 * Shows house search results in the hint_popupwindow layout, one SearchDates.Array.Data per row,
 * and wires each row's click targets. setAdapter replaces or extends the backing list and
 * refreshes. getView binds cover and avatar images, tags, rent, room counts, area, and a today or
 * browse-count marker; inside MyAty it also binds the floor. Click handlers check the login_login
 * value read from DbUtils and the listing's master id. They then open a profile, a chat or the
 * house detail page, or they request a call-back through callback, whose result is shown as a
 * dialog or toast.
 */
package com.elrenor.home.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.SearchClickListener;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.MyAty;
import com.elrenor.home.activity.OthersDatumAty;
import com.elrenor.home.activity.QuickLoginAty;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LogUtils;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.ChatAllHistoryUserData;
import com.elrenor.home.vo.HouseId;
import com.elrenor.network.model.SearchDates;
import com.elrenor.network.rpc.CallBackRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAdapter extends BaseAdapter {
    private List<SearchDates.Array.Data> list;
    private Context context;
    private Map<String, Object> map = new HashMap<>();
    private String userId;
    private HouseId houseId;
    /**
     * Only stored and returned by its accessors; getView never calls it.
     */
    private SearchClickListener clickListener;
    private SharedPreferences loginpreferences;

    public SearchAdapter(List<SearchDates.Array.Data> list, Context context) {
        super();
        this.list = list;
        this.context = context;
    }
    
    public SearchClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(SearchClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
    public int getCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * With state true the current rows are cleared first, so list1 replaces them; with false it is
     * appended, e.g. 10 rows plus 10 new gives 20. Both paths change the same List object passed
     * to the constructor.
     */
    public void setAdapter(List<SearchDates.Array.Data> list1, boolean state) {
        if (state) {
            list.clear();
        }
        list.addAll(list1);
        this.notifyDataSetChanged();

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
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // Child views are looked up once and kept in the ViewHolder tag; holder.name and
        // holder.phone both refer to button1_home_item, so they are one view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.hint_popupwindow, null);
            holder = new ViewHolder();
            holder.homeimg = (SimpleDraweeView) view
                    .findViewById(R.id.home_item_img);
            holder.money = (TextView) view.findViewById(R.id.home_item_money);
            holder.Hometext = (TextView) view
                    .findViewById(R.id.home_itme_landlord_name);
            holder.titletext = (TextView) view
                    .findViewById(R.id.home_item_title);
            holder.style = (TextView) view.findViewById(R.id.home_item_home);
            holder.size = (TextView) view.findViewById(R.id.home_item_m);
            holder.num = (TextView) view.findViewById(R.id.home_item_count);
            holder.time = (TextView) view.findViewById(R.id.home_item_time);
            holder.name = (TextView) view.findViewById(R.id.button1_home_item);
            holder.headimg = (SimpleDraweeView) view.findViewById(R.id.home_item_headimg);
            holder.phone = (TextView) view.findViewById(R.id.button1_home_item);
            holder.say = (TextView) view.findViewById(R.id.home_item_name);
            holder.approve = (ImageView) view.findViewById(R.id.ll_itemlist_approves);
            holder.sdv_time_tag = (SimpleDraweeView) view.findViewById(R.id.sdv_time_tag);
            holder.point1 = (TextView) view.findViewById(R.id.tv_advantage_point1);
            holder.point2 = (TextView) view.findViewById(R.id.tv_advantage_point2);
            holder.point3 = (TextView) view.findViewById(R.id.tv_advantage_point3);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Captured as final so the listeners created below act on this position's entry, even
        // though each bind replaces the listeners on a reused view.
        final SearchDates.Array.Data data = list.get(position);
        
        Log.d("Toast", "getview");
        LogUtils.i("getView: --------data----------postion:"+position+"***"+data.toString());
        // Tags come as one comma-separated string: "a,b" fills two slots and clears the third.
        // Four or more parts fill the slots with the first three, and a null tag string clears
        // all three.
        if (data.getTags() != null) {
            String[] strs = data.getTags().split(",");
            // An empty tag string splits into one empty part, so all three slots end up blank.
            if (strs.length >= 3) {
                holder.point1.setText(strs[0]);
                holder.point2.setText(strs[1]);
                holder.point3.setText(strs[2]);
            } else if (strs.length == 2) {
                holder.point1.setText(strs[0]);
                holder.point2.setText(strs[1]);
                holder.point3.setText("");
            } else if (strs.length == 1) {
                holder.point1.setText(strs[0]);
                holder.point2.setText("");
                holder.point3.setText("");
            }
        } else {
            holder.point1.setText("");
            holder.point2.setText("");
            holder.point3.setText("");
        }
        final String houseId = data.getHouse_id();
        data.getMaster_id();
        // 设置房主实名认证标签
        if (data.getVerified() == 0) {
            // Verified 0 hides the badge but keeps its space, and 1 shows it; any other value
            // leaves the visibility from the row's previous binding.
            holder.approve.setVisibility(View.INVISIBLE);
        } else if (data.getVerified() == 1) {
            holder.approve.setVisibility(View.VISIBLE);
        }
        // 设置房源封面图片
        if (data.getImage_url() != null) {
            // An image is set only when its URL is present; JsonTool.getUrl gets the target view
            // along with the stored URL before the result is parsed into a Uri.
            holder.homeimg.setImageURI(Uri.parse(
                    JsonTool.getUrl(holder.homeimg,data.getImage_url())));
            Log.d("mloader", data.getImage_url());
        }
        if (data.getIcon_url() != null) {
            holder.headimg.setImageURI(Uri.parse(
                    JsonTool.getUrl(holder.headimg,data.getIcon_url())));
        }
        if (data.getNickname() == null) {
            holder.Hometext.setText("");
        } else {
            String nikName = data.getNickname();
            // Nicknames longer than five characters are cut to five plus "...", so a
            // seven-character name shows its first five characters followed by "...".
            if (nikName.length() >5){
                nikName= nikName.substring(0,5)+"...";
            }
            holder.Hometext.setText(nikName);
        }
        // 设置房租
        holder.money.setText((data.getRent()) + "元/月");
        // 设置小区
        holder.titletext.setText((data.getCommunity_name()));

        // 设置房型
        holder.style.setText(((data.getBedroom_amount()) + "室" + data.getParlor_amount()) + "厅");

        //设置浏览次数或发布时间
        if ("今日发布".equals(data.getModify_time())) {
            // Only a modify_time of exactly 今日发布 gets the clock icon and that text; anything else
            // gets the eye icon and the browse count followed by 次.
            holder.sdv_time_tag.setImageResource(R.drawable.list_oclock);
            holder.time.setText(data.getModify_time());
        } else {
            holder.sdv_time_tag.setImageResource(R.drawable.list_eye);
            holder.time.setText(data.getBrowse_times() + "次");
        }

        // 设置面积
        holder.size.setText(data.getBuild_size() + "平米");

        // The floor line is filled only in MyAty and only when a floor exists; otherwise num keeps
        // the layout's text or a previous row's text.
        if (context instanceof MyAty) {
            // 设置所在楼层/总层数
            if (data.getFloor() != null) {
                holder.num.setText((data.getFloor()) + "/" + data.getFloor_total() + "层");
            }
        }
        //个人主页
        holder.headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A master id that is null, empty or only whitespace shows an error toast.
                // Otherwise, a stored login_login value that is null or 2 opens OthersDatumAty for
                // that user, and any other value opens QuickLoginAty.
                if (data.getMaster_id() == null || data.getMaster_id().length() < 1 ||
                        data.getMaster_id().trim().length() < 1) {
                    Toast.makeText(context, "数据错误，请稍后再试！", Toast.LENGTH_SHORT).show();
                } else {
                    if (DbUtils.getInstance().getVal("login_login", Integer.class) == null ||
                            DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {

                        Intent intent = new Intent(context, OthersDatumAty.class);
                        intent.putExtra("user_id", data.getMaster_id());
                        context.startActivity(intent);
                    } else {
                        context.startActivity(
                                new Intent(context, QuickLoginAty.class));
                    }
                }
            }
        });
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the opposite login test: a stored value that is neither null nor 2 goes to
                // QuickLoginAty before the master id is checked. Otherwise, with a valid master
                // id, the listing's icon, nickname and house id are stored under the master id in
                // LezuApplication's user icon map. CozeActivity then opens with user_id and
                // house_id.
                if (DbUtils.getInstance().getVal("login_login", Integer.class) != null &&
                        DbUtils.getInstance().getVal("login_login", Integer.class) != 2) {
                    Intent intent = new Intent(context,
                            QuickLoginAty.class);
                    // 开启一个新的Activity
                    context.startActivity(intent);
                } else if (data.getMaster_id() == null || data.getMaster_id().length() < 1 ||
                        data.getMaster_id().trim().length() < 1) {
                    Toast.makeText(context, "数据错误，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
                else {
                    ChatAllHistoryUserData userData=new ChatAllHistoryUserData();
                    userData.setImageurl(data.getIcon_url());
                    userData.setNickname(data.getNickname());
                    userData.setHouse_id(data.getHouse_id());
                    Map<String, ChatAllHistoryUserData> map=new HashMap<>();
                    map.put(data.getMaster_id(), userData);
                    LezuApplication.getInstance().setUser_icon(map);
                    Intent intent = new Intent(context, CozeActivity.class);
                    
                    LezuApplication.getInstance().getUser_icon().put(data.getMaster_id(), userData);//放入内存缓存
                    intent.putExtra("user_id", data.getMaster_id());
                    intent.putExtra("house_id", houseId);
                    context.startActivity(intent);
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row click checks only the master id; the house id passed to
                // HomeDetailActivity is not checked.
                if (data.getMaster_id() == null || data.getMaster_id().length() < 1 ||
                        data.getMaster_id().trim().length() < 1) {
                    Toast.makeText(context, "数据错误，请稍后再试！", Toast.LENGTH_SHORT).show();
                } else {
                    // 跳转详情页
                    Intent intent = new Intent(context,
                            HomeDetailActivity.class);
                    intent.putExtra("house_id", houseId);
                    context.startActivity(intent);
                }
            }
        });
        holder.say.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断用户是否登录
                if (DbUtils.getInstance().getVal("login_login", Integer.class) != null &&
                        DbUtils.getInstance().getVal("login_login", Integer.class) != 2) {
                    Intent intent = new Intent(context,
                            QuickLoginAty.class);
                    // 开启一个新的Activity
                    context.startActivity(intent);
                } else {
                    callback(houseId, null);
                }

            }
        });

        return view;

    }


    class ViewHolder {
        private SimpleDraweeView homeimg;
        private TextView Hometext;
        private SimpleDraweeView headimg;
        private TextView name;
        private TextView style;
        private TextView num;
        private TextView size;
        private TextView time;
        private TextView titletext;
        private TextView money;
        private TextView say;
        private TextView phone;
        private ImageView approve;
        private SimpleDraweeView sdv_time_tag;
        private TextView point1, point2, point3;

    }


    /**
     * Sends ho_id and use_id to CallBackRPCManager.getCallBackList and reports the outcome on
     * context. On success a dialog appears whose 同意 button only closes it; a network failure shows
     * a toast.
     */
    public void callback(String ho_id, String use_id) {
        // 拨打电话
        new CallBackRPCManager(context).getCallBackList(ho_id, use_id, new SingleModelCallback<CallBackData>() {

            @Override
            public void onSucc(CallBackData data) {
                // 回拨成功后弹出提示框
                Dialog dialog = new AlertDialog.Builder(context)
                        .setMessage("请注意接听400 000 0000的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
                        .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                dialog.show();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Only error code "06" gets feedback, a dialog about the call limit; every other
                // code returns without showing anything.
                if (errorCode.equals("06")) {
                    // 回拨失败弹出提示框
                    Dialog dialog = new AlertDialog.Builder(context)
                            .setMessage(" 您已超出拨打电话次数。请先进行实名认证后，再次使用免费拨打电话功能。")
                            .create();
                    dialog.show();
                }

            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
