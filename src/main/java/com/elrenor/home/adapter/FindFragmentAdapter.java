/*
 * Shows a landlord's own house listings plus one trailing footer row for publishing new houses, as
 * a BaseAdapter over a list of GetLandlorHouseData. getCount adds one to the list size, and
 * getItemViewType marks the last position as the footer. getView then either fills a recycled
 * house row through a ViewHolder (initView finds the views once, initData binds them) or inflates
 * a fresh footer. Taps on footer buttons, the footer's phone image and the SelectCallPopuWindow
 * all come back to this adapter's single onClick, because the adapter registers itself as their
 * listener. Row taps open detail, upload or people-list screens with the house_id. Add, add and
 * clear change the list and call notifyDataSetChanged.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.MyClickListener;
import com.elrenor.home.activity.CommentListAty;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.PublishHouseActivity;
import com.elrenor.home.activity.QuickLoginAty;
import com.elrenor.home.activity.UploadHouseImageActivity;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.widgets.SelectCallPopuWindow;
import com.elrenor.network.model.GetLandlorHouseModel;
import com.elrenor.network.model.GetLandlorHouseModel.GetLandlorHouseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindFragmentAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * The constructor copies the caller's entries into this list, so later changes to the caller's
     * list are not seen. setmListStr, by contrast, swaps in the caller's own list.
     */
    private List<GetLandlorHouseData> mListStr = new ArrayList<GetLandlorHouseData>();

    private MyClickListener clickListener;

    /**
     * Points at the phone image of the most recently bound non-empty footer, and onClick uses it
     * as the popup's anchor.
     */
    private SimpleDraweeView mApprove;

    private RelativeLayout mCall, mCallLezu, mCallCancle;
    /**
     * Reassigned on every footer bind, so they always refer to the latest footer view.
     */
    private LinearLayout mEmpty, mGone;

    private String mStrState;
    /**
     * Overwritten for each row in initData, so between binds it holds only the status of the last
     * row bound.
     */
    private String status;
    private String data;
    private Callback mCallback;
    private Context context;
    private Map<String, Object> map = new HashMap<String, Object>();

    /**
     * These values match the literals 0 and 1 that getView compares against.
     */
    public static final int LIST_VIEW_ITEM = 0;
    public static final int LOAD_MORE_ITEM = 1;


    public MyClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(MyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter reports one type, so this yields two: house rows and the footer. ListView
        // recycles by type, so a footer view is never passed back as a house row's convertView.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 houses, getCount is 4: positions 0 to 2 are rows and 3 is the footer. With no
        // houses, position 0 is the footer.
        return (position == getCount() - 1) ? LOAD_MORE_ITEM : LIST_VIEW_ITEM;
    }


    /**
     * A null list leaves the list empty, so only the empty-state footer is shown.
     */
    public FindFragmentAdapter(List<GetLandlorHouseData> mListStr, Context context) {
        if (mListStr != null) {
            this.mListStr.addAll(mListStr);
        }
        this.context = context;
    }


    @Override
    public int getCount() {
        int count = mListStr == null ? 0 : mListStr.size();
        Log.d("test1234xx", "get count...." + count);
        // The extra row is the publish footer, which is always present even when the list is
        // empty.
        return count + 1;
    }

    @Override
    public Object getItem(int position) {
        return mListStr == null ? null : mListStr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Lower-case alias that forwards to Add with the same arguments.
     */
    public void add(List<GetLandlorHouseData> list, boolean replace) {
        Add(list, replace);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // House rows reuse the holder stored as the view's tag by initView, which skips the
        // findViewById lookups on recycled views.
        if (getItemViewType(position) == 0) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.publish_houseinfo, null);
                holder = new ViewHolder();
                initView(holder, convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Runs on fresh and recycled rows alike, so every field it touches must be set or
            // reset here, or a recycled row would show the previous house's data.
            initData(holder, position);
        }

        if (getItemViewType(position) == 1) {
            // The footer is inflated anew on every call and convertView is ignored, so each footer
            // bind refreshes mEmpty, mGone and mApprove.
            convertView = View.inflate(context, R.layout.bottom_speedpublish, null);
            mEmpty = (LinearLayout) convertView.findViewById(R.id.ll_publish_empty);
            mGone = (LinearLayout) convertView.findViewById(R.id.ll_publish_gone);
            // An empty list shows the empty-state block with two publish buttons. Otherwise the
            // other block shows two publish buttons and the phone image.
            if (mListStr.size() == 0) {
                mGone.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
                TextView entireEmpty = (TextView) convertView.findViewById(R.id.tv_publish_entire_empty);
                TextView joinEmpty = (TextView) convertView.findViewById(R.id.tv_publish_join_empty);
                entireEmpty.setOnClickListener(this);
                joinEmpty.setOnClickListener(this);
            } else {
                mEmpty.setVisibility(View.GONE);
                mGone.setVisibility(View.VISIBLE);
                TextView mEntirePublish = (TextView) convertView.findViewById(R.id.tv_publish_entire);
                mEntirePublish.setOnClickListener(this);
                TextView mJoinPublish = (TextView) convertView.findViewById(R.id.tv_publish_join);
                mJoinPublish.setOnClickListener(this);
                mApprove = (SimpleDraweeView) convertView.findViewById(R.id.image_publish_phone);
                mApprove.setOnClickListener(this);
            }

        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Handles clicks from both footer variants and from the popup created below, which gets
        // this adapter as its listener.
        switch (v.getId()) {
            case R.id.rl_call:
            case R.id.rl_call_cancle:
                mCall.setVisibility(View.GONE);
                break;
            // Opens the dialer with the number filled in through ACTION_DIAL, which needs no call
            // permission. The user still places the call.
            case R.id.rl_call_lezu:
                String telephoneNumber = "4000000000";
                Intent telephoneIntent = new Intent(Intent.ACTION_DIAL);
                telephoneIntent.setData(Uri.parse("tel:" + telephoneNumber));
                // NEW_TASK is required when startActivity is called from a Context that is not an
                // Activity, and the adapter's context may be any Context.
                telephoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(telephoneIntent);
                break;
            // The empty-state and non-empty footer buttons share one branch, so both behave the
            // same.
            case R.id.tv_publish_entire_empty:
            case R.id.tv_publish_entire://整租
                // Any stored login_login value other than 2, or none, sends the user to login. The
                // value is read twice.
                if (DbUtils.getInstance().getVal("login_login", Integer.class) == null || DbUtils.getInstance().getVal("login_login", Integer.class) != 2) {
                    context.startActivity(new Intent(context, QuickLoginAty.class));
                } else {
                    // Whole-rent publishing sends clientType "4", publishType 1 and the
                    // publishHouse page path.
                    Intent intent = new Intent(context, PublishHouseActivity.class);
                    String user_id = null;
                    try {
                        // If the read throws, user_id stays null and the extra is still added with
                        // that null.
                        user_id = DbUtils.getInstance().getVal("login_user_id", String.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("clientType", "4");
                    intent.putExtra("style", "发布整租");
                    intent.putExtra("url", "/house/publishHouse.html?");
                    intent.putExtra("publishType", 1);
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_publish_join_empty:
            case R.id.tv_publish_join://合租
                // Uses the same login gate as the whole-rent branch: a missing value, or any value
                // other than 2, opens QuickLoginAty.
                if (DbUtils.getInstance().getVal("login_login", Integer.class) == null || DbUtils.getInstance().getVal("login_login", Integer.class) != 2) {
                    context.startActivity(new Intent(context, QuickLoginAty.class));
                } else {
                    Intent intent = new Intent(context, PublishHouseActivity.class);
                    String user_id = null;
                    try {
                        user_id = DbUtils.getInstance().getVal("login_user_id", String.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("user_id", user_id);
                    // Differs from the whole-rent branch only in these extras: clientType "3",
                    // publishType 2 and the coHousePublish page path.
                    intent.putExtra("clientType", "3");
                    intent.putExtra("style", "发布合租");
                    intent.putExtra("url", "/house/coHousePublish.html?");
                    intent.putExtra("publishType", 2);

                    context.startActivity(intent);
                }
                break;
            case R.id.image_publish_phone:
                // The popup's buttons report back to this onClick. It is anchored at the bottom
                // centre on mApprove, the phone image of the last footer bound.
                SelectCallPopuWindow selectCallPopuWindow = new SelectCallPopuWindow(context, this);
                selectCallPopuWindow.showAtLocation(mApprove, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            default:
                break;
        }
    }

    /**
     * Fills one house row from the entry at position. It sets the image, status tag, text fields,
     * count labels, click listeners and up to three tag labels.
     */
    private void initData(ViewHolder holder, final int position) {

        String content = "";
        Log.i("JAVA", "initData: ---" + mListStr.get(position).toString());
        // The image and its click-to-upload listener are set only when the house has an image
        // path. Otherwise both are cleared on the recycled row.
        if (!TextUtils.isEmpty(mListStr.get(position).getImg())) {
            // The image path goes through JsonTool.getUrl together with the view before it is
            // parsed into a Uri for Fresco.
            holder.home_item_img.setImageURI(Uri.parse(JsonTool.getUrl(holder.home_item_img, mListStr.get(position).getImg())));
            // The listener keeps the position, not the entry, and reads mListStr when tapped. If
            // the list has changed since binding, it uses whatever entry now sits at that index.
            holder.home_item_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UploadHouseImageActivity.class);
                    intent.putExtra("house_id", mListStr.get(position).getHouse_id());
                    context.startActivity(intent);

                }
            });
        } else {
            holder.home_item_img.setImageURI((Uri) null);
            holder.home_item_img.setOnClickListener(null);
            holder.home_item_img.setClickable(false);
        }
        // Status "0" to "5" each pick a tag drawable: "2" and "3" share one, as do "4" and "5".
        // Any other value leaves the recycled row's previous tag image and keeps content as "".
        status = mListStr.get(position).getStatus();
        Log.d("status1", "当前状态" + status);
        if ("0".equals(status)) {
            holder.home_itme_fidelity.setImageResource(R.drawable.tag_wuxiao);
            content = "0";
        } else if ("1".equals(status)) {
            holder.home_itme_fidelity.setImageResource(R.drawable.tag_chuzu);
            content = "1";
        } else if ("2".equals(status)) {
            holder.home_itme_fidelity.setImageResource(R.drawable.tag_yichuzu);
            content = "2";
        } else if ("3".equals(status)) {
            holder.home_itme_fidelity.setImageResource(R.drawable.tag_yichuzu);
            content = "3";
        } else if ("4".equals(status)) {
            holder.home_itme_fidelity.setImageResource(R.drawable.tag_shenhezhong);
            content = "4";
        } else if ("5".equals(status)) {
            holder.home_itme_fidelity.setImageResource(R.drawable.tag_shenhezhong);
            content = "5";
        }
        holder.home_item_title.setText(mListStr.get(position).getCommunity_name());
        // Values are joined with Chinese unit text. For example, rent 2000 shows "2000元/月", and
        // floor 7 of 12 shows "7/12层".
        holder.home_item_money.setText(mListStr.get(position).getRent() + "元/月");
        holder.home_item_home.setText(mListStr.get(position).getBedroom_amount() + "室" + mListStr.get(position).getParlor_amount() + "厅");
        holder.home_item_area.setText(mListStr.get(position).getBuild_size() + "平方米");
        holder.home_item_floor.setText(mListStr.get(position).getFloor() + "/" + mListStr.get(position).getFloor_total() + "层");
        holder.tv_house_views.setText(mListStr.get(position).getBrowse_times());
        holder.tv_house_order.setText(mListStr.get(position).getBook_times());
        holder.tv_house_look.setText(mListStr.get(position).getLook_times());
        holder.tv_house_comment.setText(mListStr.get(position).getEvaluate_times());
        // The four count blocks pass "1" to "4" as the peoplelist kind for views, orders, looks
        // and comments, so CommentListAty can tell which list to open.
        holder.ll_house_views.setOnClickListener(new PublishClickListener("1", position));
        holder.ll_house_order.setOnClickListener(new PublishClickListener("2", position));
        holder.ll_house_look.setOnClickListener(new PublishClickListener("3", position));
        holder.ll_house_comment.setOnClickListener(new PublishClickListener("4", position));
//        包含了houseinfo的整个RelativeLayout
        final String finalContent = content;
        holder.include_houseinfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeDetailActivity.class);
                intent.putExtra("house_id", mListStr.get(position).getHouse_id());
                intent.putExtra("content", finalContent);
                intent.putExtra("building_no", mListStr.get(position).getBuilding_no());
                intent.putExtra("unit", mListStr.get(position).getUnit());
                intent.putExtra("room_no", mListStr.get(position).getRoom_no());
                intent.putExtra("isPublish", true);
                context.startActivity(intent);
            }
        });

        // 初始化标签数据
        String tags = mListStr.get(position).getTags();
        // Tags are comma-separated, and labels without a matching tag are cleared. For example,
        // "近地铁,精装" fills two labels and blanks the third. String.split drops trailing empty parts,
        // so ",," gives length 0 and clears all three. Four or more parts match no branch and
        // leave the labels as they were, and a null tags value also leaves them untouched.
        if (tags != null) {
            String[] strs = tags.split(",");
            if (strs.length == 3) {
                holder.tv_advantage_point1.setText(strs[0]);
                holder.tv_advantage_point2.setText(strs[1]);
                holder.tv_advantage_point3.setText(strs[2]);
            } else if (strs.length == 2) {
                holder.tv_advantage_point1.setText(strs[0]);
                holder.tv_advantage_point2.setText(strs[1]);
                holder.tv_advantage_point3.setText("");

            } else if (strs.length == 1) {
                holder.tv_advantage_point1.setText(strs[0]);
                holder.tv_advantage_point2.setText("");
                holder.tv_advantage_point3.setText("");
            } else if (strs.length == 0) {
                holder.tv_advantage_point1.setText("");
                holder.tv_advantage_point2.setText("");
                holder.tv_advantage_point3.setText("");
            }

        }

    }

    // Opens the people list of the given kind for the house at this position
    private class PublishClickListener implements View.OnClickListener {
        private final String peoplelist;
        private final int position;

        PublishClickListener(String peoplelist, int position) {
            this.peoplelist = peoplelist;
            this.position = position;
        }

        /**
         * Reads the house_id from the list when tapped, using the position captured at bind time.
         */
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, CommentListAty.class);
            intent.putExtra("peoplelist", peoplelist);
            intent.putExtra("house_id", mListStr.get(position).getHouse_id());
            context.startActivity(intent);
        }
    }

    /**
     * Runs once per newly inflated row. It looks up every child view and stores the holder as the
     * view's tag.
     */
    private void initView(ViewHolder holder, View convertView) {

        holder.include_houseinfo = (RelativeLayout) convertView.findViewById(R.id.include_houseinfo);
        holder.home_item_img = (SimpleDraweeView) convertView.findViewById(R.id.home_item_img);
        holder.home_itme_fidelity = (SimpleDraweeView) convertView.findViewById(R.id.home_itme_fidelity);
        holder.home_item_title = (TextView) convertView.findViewById(R.id.home_item_title);
        holder.home_item_home = (TextView) convertView.findViewById(R.id.home_item_home);
        holder.home_item_area = (TextView) convertView.findViewById(R.id.home_item_area);
        holder.home_item_floor = (TextView) convertView.findViewById(R.id.home_item_floor);
        holder.home_item_money = (TextView) convertView.findViewById(R.id.home_item_money);
        holder.tv_advantage_point1 = (TextView) convertView.findViewById(R.id.tv_advantage_point1);
        holder.tv_advantage_point2 = (TextView) convertView.findViewById(R.id.tv_advantage_point2);
        holder.tv_advantage_point3 = (TextView) convertView.findViewById(R.id.tv_advantage_point3);
        holder.tv_house_comment = (TextView) convertView.findViewById(R.id.tv_house_comment);
        holder.tv_house_look = (TextView) convertView.findViewById(R.id.tv_house_look);
        holder.tv_house_order = (TextView) convertView.findViewById(R.id.tv_house_order);
        holder.tv_house_views = (TextView) convertView.findViewById(R.id.tv_house_views);
        holder.ll_list_advantage = (LinearLayout) convertView.findViewById(R.id.ll_list_advantage);
        holder.ll_house_publish = (LinearLayout) convertView.findViewById(R.id.ll_house_publish);
        holder.ll_house_comment = (LinearLayout) convertView.findViewById(R.id.ll_house_comment);
        holder.ll_house_look = (LinearLayout) convertView.findViewById(R.id.ll_house_look);
        holder.ll_house_order = (LinearLayout) convertView.findViewById(R.id.ll_house_order);
        holder.ll_house_views = (LinearLayout) convertView.findViewById(R.id.ll_house_views);
        holder.home_item_plus = (ImageView) convertView.findViewById(R.id.home_item_plus);
        // getView reads this tag back for recycled rows, so without it the cast there would get
        // null.
        convertView.setTag(holder);
    }

    /**
     * Caches a house row's child views so binding a recycled row needs no findViewById calls.
     */
    static class ViewHolder {
        public RelativeLayout include_houseinfo; // houseinfo 布局
        public LinearLayout ll_list_advantage;
        public LinearLayout ll_house_publish;
        public LinearLayout ll_house_comment;
        public LinearLayout ll_house_look;
        public LinearLayout ll_house_order;
        public LinearLayout ll_house_views;
        public SimpleDraweeView home_item_img;
        public SimpleDraweeView home_itme_fidelity;
        public TextView home_item_title;
        public TextView home_item_home;//eg:3室2厅
        public TextView home_item_area;//eg:110平方米
        public TextView home_item_floor;//eg:7/12层
        public TextView home_item_money;//eg:2000元/月
        public TextView tv_advantage_point1;
        public TextView tv_advantage_point2;
        public TextView tv_advantage_point3;
        public TextView tv_house_comment;
        public TextView tv_house_look;
        public TextView tv_house_order;
        public TextView tv_house_views;
        public ImageView home_item_plus;


    }


    /**
     * Afterwards only the footer remains, and it switches to its empty-state layout on the next
     * bind.
     */
    public void clear() {
        mListStr.clear();
        notifyDataSetChanged();
    }

    /**
     * With replace true the list is emptied first, so Add(null, true) just clears it. The adapter
     * is notified in every case, even when nothing changed.
     */
    public void Add(List<GetLandlorHouseData> list, boolean replace) {
        if (replace)
            mListStr.clear();
        if (list != null) {
            mListStr.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * Returns the live backing list: edits through it skip notifyDataSetChanged and only show
     * after the caller notifies.
     */
    public List<GetLandlorHouseModel.GetLandlorHouseData> getmListStr() {
        return mListStr;
    }

    /**
     * Replaces the backing list reference without notifying, so the caller must call
     * notifyDataSetChanged for the ListView to pick up the new data.
     */
    public void setmListStr(List<GetLandlorHouseModel.GetLandlorHouseData> mListStr) {
        this.mListStr = mListStr;
    }

    public interface Callback {
        public void callClick();
    }

}
