/*
 * Feeds a list view with house search results: one placeholder row when the list is null or empty,
 * and otherwise one recycled row per SearchHouseItem. getView fills each row through a ViewHolder
 * cached in the row's tag. It also attaches click handlers that open the owner's profile, a chat,
 * the house detail screen or a phone callback request. Three of those handlers first read the
 * "login_login" value from DbUtils and send the user to QuickLoginAty unless that value is null or
 * 2. setAdapter appends or replaces rows and refreshes the view; the click listener field is only
 * stored and returned here.
 */
package com.elrenor.home.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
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
import com.elrenor.network.model.SearchHouseItem;
import com.elrenor.network.rpc.CallBackRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeListAdapter extends BaseAdapter {
    private SearchClickListener clickListener;

    private Map<String, Object> map = new HashMap<String, Object>();

    /**
     * View type codes returned by getItemViewType; only 0 and 1 are produced, matching the two
     * types reported by getViewTypeCount.
     */
    private static final int ITEM_NORMAL_HOUSE = 0;

    private static final int ITEM_NO_HOUSE = 1;

    private static final int ITEM_COMMUNITYINFO = 2;

    private SharedPreferences loginpreferences;

    private String userId;

    public SearchClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(SearchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private List<SearchHouseItem> list;

    private Context context;

    /**
     * The caller's list is kept by reference, so the clear and addAll in setAdapter also change
     * the caller's list; a null list is allowed and yields the placeholder row.
     */
    public HomeListAdapter(List<SearchHouseItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reports one row for a null or empty list so the placeholder can be drawn; for example an
        // empty list gives 1 and a list of 4 items gives 4.
        return (list == null || list.size() == 0) ? 1 : list.size();
    }

    /**
     * With a list already held, clear=true first empties it when the new list is non-null, and
     * then the new items are appended; with clear=false a second page of results lands after the
     * first. If no list is held yet, the given list itself is adopted. notifyDataSetChanged then
     * makes the view call getCount and getView again.
     */
    public void setAdapter(List<SearchHouseItem> list, boolean clear) {
        if (null != this.list) {
            if (clear && null != list) {
                this.list.clear();
            }
            this.list.addAll(list);
        } else {
            this.list = list;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on position: every row is normal
        // when data exists, and the single placeholder row is ITEM_NO_HOUSE.
        if (list == null || list.size() == 0) {
            return ITEM_NO_HOUSE;
        }
        return ITEM_NORMAL_HOUSE;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter reports one view type by default, so this returns 2, covering codes 0 and 1;
        // getItemViewType must stay within 0..1 for view recycling to work.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the placeholder row, since position 0 then has no backing item.
        if (list == null || list.size() == 0) {
            return null;
        }
        return (SearchHouseItem) list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup arg2) {
        View view = null;
        // The placeholder is a new empty TextView on each call; the recycled view v is not reused
        // for this type.
        if (getItemViewType(position) == ITEM_NO_HOUSE) {
            view = new TextView(context);

        } else if (getItemViewType(position) == ITEM_NORMAL_HOUSE) {
            final ViewHolder viewHolder;
            // The row is inflated and its widgets looked up once, then cached in a ViewHolder tag.
            // Recycled rows reuse it, so each field must be set on every call, or values from a
            // previously shown item stay visible.
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.hint_popupwindow, null);
                viewHolder = new ViewHolder();
                viewHolder.homeimg = (SimpleDraweeView) v.findViewById(R.id.home_item_img);
                viewHolder.money = (TextView) v.findViewById(R.id.home_item_money);
                viewHolder.Hometext = (TextView) v.findViewById(R.id.home_itme_landlord_name);
                viewHolder.landlordType = (TextView) v.findViewById(R.id.landlordType);
                viewHolder.position = (TextView) v.findViewById(R.id.distance);
                viewHolder.titletext = (TextView) v.findViewById(R.id.home_item_title);
                viewHolder.style = (TextView) v.findViewById(R.id.home_item_home);
                viewHolder.size = (TextView) v.findViewById(R.id.home_item_m);
                viewHolder.num = (TextView) v.findViewById(R.id.home_item_count);
                viewHolder.time = (TextView) v.findViewById(R.id.home_item_time);
                // name and phone are bound to the same view id, so both refer to one widget; its
                // click listener is set through phone.
                viewHolder.name = (TextView) v.findViewById(R.id.button1_home_item);
                viewHolder.headimg = (SimpleDraweeView) v.findViewById(R.id.home_item_headimg);
                viewHolder.phone = (TextView) v.findViewById(R.id.button1_home_item);
                viewHolder.say = (TextView) v.findViewById(R.id.home_item_name);
                viewHolder.approve = (ImageView) v.findViewById(R.id.ll_itemlist_approves);
                viewHolder.sdv_time_tag = (SimpleDraweeView) v.findViewById(R.id.sdv_time_tag);
                viewHolder.point1 = (TextView) v.findViewById(R.id.tv_advantage_point1);
                viewHolder.point2 = (TextView) v.findViewById(R.id.tv_advantage_point2);
                viewHolder.point3 = (TextView) v.findViewById(R.id.tv_advantage_point3);
                v.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) v.getTag();
            }

            // data, and houseId below, are final so the click listeners, which are recreated on
            // every bind, capture the item for this position.
            final SearchHouseItem data = (SearchHouseItem) list.get(position);

            Log.d("Toast", "getview");
            LogUtils.i("getView: --------data----------" + "postion:" + position + "***" + data.toString());


            // The comma-separated tags fill up to three slots, and unused slots are cleared. For
            // example, "a,b" sets point1="a", point2="b", point3="". With null tags all three are
            // cleared; with more than three entries only the first three are shown.
            if (data.getTags() != null) {
                String strs1[] = data.getTags().split(",");
                if (strs1.length >= 3) {
                    viewHolder.point1.setText(strs1[0]);
                    viewHolder.point2.setText(strs1[1]);
                    viewHolder.point3.setText(strs1[2]);
                } else if (strs1.length == 2) {
                    viewHolder.point1.setText(strs1[0]);
                    viewHolder.point2.setText(strs1[1]);
                    viewHolder.point3.setText("");
                } else if (strs1.length == 1) {
                    viewHolder.point1.setText(strs1[0]);
                    viewHolder.point2.setText("");
                    viewHolder.point3.setText("");
                }
            } else {
                viewHolder.point1.setText("");
                viewHolder.point2.setText("");
                viewHolder.point3.setText("");
            }

            final String houseId = data.getHouseId();
            data.getMasterId();

            //设置房源的认证显示
            if (data.getVerified() == 0) {
                // 0 hides the badge while INVISIBLE keeps its layout space; 1 shows it; other
                // values leave the visibility from the row's previous binding.
                viewHolder.approve.setVisibility(View.INVISIBLE);
            } else if (data.getVerified() == 1) {
                viewHolder.approve.setVisibility(View.VISIBLE);
            }

//			矩形图片
            if (data.getImageUrl() != null) {
                // The URL is resolved by JsonTool.getUrl with the target view before parsing; a
                // null URL clears the picture so a recycled row does not keep the previous house's
                // image.
                viewHolder.homeimg.setImageURI(Uri.parse(JsonTool.getUrl(viewHolder.homeimg, data.getImageUrl())));
                Log.d("mloader", data.getImageUrl());
            } else {
                viewHolder.homeimg.setImageURI((Uri) null);
            }

//			圆形头像
            if (data.getIconUrl() != null) {
                Log.d("kkkkk", "homeList 头像 = " + data.getIconUrl());
                // The round avatar follows the same pattern, and a null URL clears it.
                viewHolder.headimg.setImageURI(Uri.parse(JsonTool.getUrl(viewHolder.headimg, data.getIconUrl())));
            } else {
                viewHolder.headimg.setImageURI((Uri) null);
            }
            // 0 marks the publisher as a landlord; any other value shows the co-tenant label.
            if (data.getIsHezu() == 0) {
                viewHolder.landlordType.setText("房东·");
            } else {
                viewHolder.landlordType.setText("合租客·");
            }

            if (data.getNickname() == null) {
                viewHolder.Hometext.setText("");
            } else {
                String nikName = data.getNickname();
                // Names longer than five characters are cut to five plus an ellipsis, for example
                // "abcdefg" becomes "abcde..."; a five-character name is shown whole.
                if (nikName.length() > 5) {
                    nikName = nikName.substring(0, 5) + "...";
                }
                viewHolder.Hometext.setText(nikName);
            }

            viewHolder.money.setText(data.getRent() + "元/月");
            viewHolder.titletext.setText(data.getCommunityName());
            // Bedrooms come first, then parlors, for example 2 and 1 give "2室1厅".
            viewHolder.style.setText(data.getBedroomAmount() + "室" + data.getParlorAmount() + "厅");


            // When the modify time equals the "today" marker text, the clock icon and that text
            // are shown; any other value switches to the eye icon and the browse count, for
            // example 37 becomes "37次".
            if ("今日发布".equals(data.getModifyTime())) {
                viewHolder.sdv_time_tag.setImageResource(R.drawable.list_oclock);
                viewHolder.time.setText(data.getModifyTime());
            } else {
                viewHolder.sdv_time_tag.setImageResource(R.drawable.list_eye);
                viewHolder.time.setText(data.getBrowseTimes() + "次");
            }
            // The distance line is shown only for a non-empty value and is removed from layout
            // with GONE otherwise; a value of "3.2" reads "距公司3.2公里".
            if (null != data.getDistance() && !TextUtils.isEmpty(data.getDistance())) {
                viewHolder.position.setVisibility(View.VISIBLE);
                viewHolder.position.setText("距公司" + data.getDistance() + "公里");
            } else {
                viewHolder.position.setVisibility(View.GONE);
            }
            viewHolder.size.setText(data.getBuildSize() + "平米");

            // Floor text is written only when the adapter runs inside MyAty and the floor is
            // non-null, as floor over total, for example 5 and 18 give "5/18层".
            if(context instanceof MyAty){
                if (data.getFloor() !=null) {
                    viewHolder.num.setText(data.getFloor() + "/" + data.getFloorTotal() + "层");
                }
            }

            viewHolder.headimg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The owner id must be non-null and contain a non-whitespace character; an id
                    // of only spaces fails the trim test and shows the data-error toast.
                    if (data.getMasterId() != null && data.getMasterId().length() >= 1 && data.getMasterId().trim().length() >= 1) {
                        // A stored login_login value other than 2 sends the user to quick login; a
                        // null value or 2 lets the profile open with the owner's id.
                        if (DbUtils.getInstance().getVal("login_login", Integer.class)!=null
                                && DbUtils.getInstance().getVal("login_login", Integer.class)!=2) {
                            context.startActivity(new Intent(context, QuickLoginAty.class));
                        } else {
                            Intent intent = new Intent(context, OthersDatumAty.class);
                            Log.e("--user_id--", data.getMasterId());
                            intent.putExtra("user_id", data.getMasterId());
                            context.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(context, "数据错误，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            viewHolder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The login check runs before the id check here, so a user in any other login
                    // state reaches quick login even on rows without an owner id.
                    if(DbUtils.getInstance().getVal("login_login",Integer.class)!=null
                            && DbUtils.getInstance().getVal("login_login",Integer.class) !=2){
                        Intent in = new Intent(context,QuickLoginAty.class);
                        context.startActivity(in);
                    }else {

                        if (data.getMasterId() != null && data.getMasterId().length() >= 1 && data.getMasterId().trim().length() >= 1) {
                            ChatAllHistoryUserData userData = new ChatAllHistoryUserData();
                            userData.setImageurl(data.getIconUrl());
                            userData.setNickname(data.getNickname());
                            userData.setHouse_id(data.getHouseId());
                            // The application's user_icon map is replaced by a fresh map that
                            // holds this owner's avatar, nickname and house, keyed by the owner
                            // id; the put a few lines below writes the same entry into that map.
                            Map<String, ChatAllHistoryUserData> cc = new HashMap<String, ChatAllHistoryUserData>();
                            cc.put(data.getMasterId(), userData);
                            LezuApplication.getInstance().setUser_icon(cc);
                            Intent intent = new Intent(context, CozeActivity.class);
                            LezuApplication.getInstance().getUser_icon().put(data.getMasterId(), userData);

                            intent.putExtra("user_id", data.getMasterId());
                            intent.putExtra("house_id", houseId);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "数据错误，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
            // Row taps open the house detail screen and need only a non-blank owner id; no login
            // check is made.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if(data.getMasterId() != null && data.getMasterId().length() >= 1 && data.getMasterId().trim().length() >=1){
                        // houseId is read as a number and rounded to a whole value, so a form like
                        // "1024.0" is sent as "1024"; a non-numeric id makes parseDouble throw
                        // NumberFormatException.
                        double aa = Double.parseDouble(houseId);
                        long lasdf = Math.round(aa);
                        String houseide = java.lang.Long.toString(lasdf);
                        Intent intent = new Intent(context, HomeDetailActivity.class);
                        intent.putExtra("house_id", houseide);
                        intent.putExtra("masterId", data.getMasterId());
                        context.startActivity(intent);
                    }else{
                        Toast.makeText(context,"数据错误，请稍后再试！",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            viewHolder.say.setOnClickListener(new View.OnClickListener() { // 经纪人电话回拨
                @Override
                public void onClick(View arg0) {
                    // Callback requests need the same login state as the other handlers and pass a
                    // null user id, so only the house id identifies the request.
                    if (DbUtils.getInstance().getVal("login_login", Integer.class)!=null
                                && DbUtils.getInstance().getVal("login_login", Integer.class)!=2) {
                        Intent in = new Intent(context, QuickLoginAty.class);
                        context.startActivity(in);
                    } else {
                        phoneCallBack(houseId,null);
                    }
                }
            });
            // Both branches assign view before this point, so getView never returns null.
            view = v;
        }
        return view;
    }


    /**
     * 电话回拨
     *
     * @param houseId
     * @param userId
     */
    private void phoneCallBack(String houseId,String userId) {
        // Sends the callback request for the house. On success a dialog tells the user to expect
        // an incoming call and that it is free; a server error toasts the returned message; a
        // network failure shows the exception text. AlertDialog needs an Activity context to show.
        CallBackRPCManager manager = new CallBackRPCManager(context);
        manager.getCallBackList(houseId, userId, new SingleModelCallback<CallBackData>() {
            @Override
            public void onSucc(CallBackData data2) {
                Dialog alertDialog = new AlertDialog.Builder(context)
                        .setMessage("请注意接听0123 4567 8910的来电。" +
                                "几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。" +
                                "通话完全免费，且不会泄露您的隐私。")
                        .setPositiveButton("同意", null)
                        .create();
                alertDialog.show();
            }

            @Override
            public void onError(String error, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable ex) {
                Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Holds each row's widget lookups so findViewById runs once per inflated row; every field is
     * filled in getView's inflate branch.
     */
    class ViewHolder {
        private SimpleDraweeView homeimg, headimg;

        private TextView money, titletext;

        private TextView Hometext;

        private TextView landlordType;

        private TextView position;

        private TextView style;

        private TextView size;

        private TextView num;

        private TextView time;

        private TextView phone;

        private TextView say;

        private TextView name;

        private ImageView approve;

        private TextView point1;

        private TextView point2;

        private TextView point3;

        private SimpleDraweeView sdv_time_tag;
    }

}
