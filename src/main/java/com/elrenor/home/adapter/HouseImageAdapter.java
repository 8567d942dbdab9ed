/*
 * Displays house photos in a RecyclerView, one item per photo, and lets the user delete each
 * photo, open it in a full-screen browser, or pick its room type from a popup list. Photos whose
 * URL starts with "http" are deleted through ImageRPCManager and leave the list only when the
 * server replies; "file" URLs are removed at once. The room type is a string code stored on each
 * GetInstalmentImgData, and onBindViewHolder turns it into a label and colour. Choosing a type in
 * the popup writes a new code back into the item and rebinds everything. The popup fields are
 * rebuilt on every label click by initData, initListView and showListView, in that order.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.activity.BrowseImageActivity;
import com.elrenor.network.model.GetInstalmentImgData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ImageRPCManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseImageAdapter extends RecyclerView.Adapter<HouseImageAdapter.ItemViewHolder> {

    private List<GetInstalmentImgData> list;
    private Context context;
    private Callback mCallback;
    /**
     * Anchor view that the type popup is shown against at the bottom of the screen.
     */
    private View view;
    private PopupWindow mPopupWindow;
    private ListView mListView;
    /**
     * The order of these labels defines the stored type codes, so a popup row index maps directly
     * to a code in initListView.
     */
    private ArrayList<String> mPicTypeList;
    private View listview_image_pic;
    /**
     * Sent with every server-side delete; the setter lets the caller supply it after the adapter
     * has been built.
     */
    private String house_id;

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public HouseImageAdapter(Context c, List<GetInstalmentImgData> l, Callback callback, View view, String house_id) {
        this.context = c;
        this.list = l;
        mCallback = callback;
        this.view = view;
        this.house_id = house_id;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.upload_house_image_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getUrl().startsWith("http")) {
                    // The removal happens later, in the RPC success callback, which finds the
                    // item by its image id when the reply arrives.
                    delHouseImage(house_id, list.get(position).getImage_id(), position);
                } else if (list.get(position).getUrl().startsWith("file")) {
                    // Local files have no server copy, so the photo is dropped straight from the
                    // list without an RPC.
                    list.remove(position);
                    Toast.makeText(context, "图片删除成功！", Toast.LENGTH_SHORT).show();
                    notifyDataSetChanged();
                }
                //通知图片状态发生改变，可以上传
                mCallback.refreshAddStatus();
            }
        });
        // The stored URL string is handed to the Fresco view as is, so both remote and local file
        // URIs load here.
        holder.mHouseImage.setImageURI(Uri.parse(list.get(position).getUrl()));
        holder.mHouseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, BrowseImageActivity.class);
                // The cast needs the list's runtime class to implement Serializable, as ArrayList
                // does, or it throws; the browser gets the whole list plus the tapped index.
                i.putExtra("list", (Serializable)list);
                i.putExtra("position",position);
                context.startActivity(i);
            }
        });
        // Codes 1 to 4 and 6 get the red "chosen" style and "0" the gray prompt; any other code
        // leaves the label and colours as the recycled holder last had them.
        String aimInt = list.get(position).getImage_type();
        if (aimInt.equals("1")) {
            selectImageType(holder);
            holder.mHousePicType.setText("客厅");
        } else if (aimInt.equals("2")) {
            selectImageType(holder);
            holder.mHousePicType.setText("卧室");
        } else if (aimInt.equals("3")) {
            selectImageType(holder);
            holder.mHousePicType.setText("厨房");
        } else if (aimInt.equals("4")) {
            selectImageType(holder);
            holder.mHousePicType.setText("卫生间");
        } else if (aimInt.equals("6")) {
            selectImageType(holder);
            holder.mHousePicType.setText("小区外景");
        } else if (aimInt.equals("0")) {
            noSelectImageType(holder);
            holder.mHousePicType.setText("请选择图片类型");
        }
        holder.mHousePicType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each step reads fields the previous one sets: the list view needs mPicTypeList,
                // and the popup needs the inflated listview_image_pic and mListView.
                initData();
                initListView(holder, position);
                showListView();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing.
        return list == null ? 0 : list.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mDeleteImage;
        private SimpleDraweeView mHouseImage;
        private TextView mHousePicType;
        /**
         * Coloured red or gray together with the type label so both show the same selection state.
         */
        private SimpleDraweeView select_spot;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mDeleteImage = (ImageView) itemView.findViewById(R.id.delete_pictrue);
            mHouseImage = (SimpleDraweeView) itemView.findViewById(R.id.house_pictrue);
            mHousePicType = (TextView) itemView.findViewById(R.id.house_pic_type);
            select_spot = (SimpleDraweeView) itemView.findViewById(R.id.select_spot);
        }
    }

    public interface Callback {
        void refreshAddStatus();
        void click(View v, int position);
    }

    private void selectImageType(ItemViewHolder holder) {
        holder.mHousePicType.setBackgroundResource(R.drawable.image_type_red);
        holder.mHousePicType.setTextColor(context.getResources().getColor(R.color.red));
        holder.select_spot.setBackgroundColor(context.getResources().getColor(R.color.red));
    }

    private void noSelectImageType(ItemViewHolder holder) {
        holder.mHousePicType.setBackgroundResource(R.drawable.image_type_gary);
        holder.mHousePicType.setTextColor(context.getResources().getColor(R.color.gray));
        holder.select_spot.setBackgroundColor(context.getResources().getColor(R.color.gray));
    }

    private void showListView() {
        // The popup fills the parent, so its partly transparent black background dims the whole
        // screen behind the list.
        mPopupWindow = new PopupWindow(listview_image_pic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.AlertDialogStyle);
        mPopupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        listview_image_pic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release, a touch above the list's top edge, on the dimmed area, closes the
                // popup; returning true consumes every touch on the backdrop.
                int top = mListView.getTop();
                float y = (int) (event.getY());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (top > y) {
                        mPopupWindow.dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void initData() {
        mPicTypeList = new ArrayList<>();
        mPicTypeList.add("客厅");
        mPicTypeList.add("卧室");
        mPicTypeList.add("厨房");
        mPicTypeList.add("卫生间");
        mPicTypeList.add("小区外景");
    }

    private void initListView(final ItemViewHolder holder, final int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view becomes popup content rather than part of the
        // item layout.
        listview_image_pic = mLayoutInflater.inflate(R.layout.listview_image_pic_adapter, null);
        mListView = (ListView) listview_image_pic.findViewById(R.id.listview_image_pic_type);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setAdapter(new PopwindowAdapter(mPicTypeList, context));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                holder.mHousePicType.setText(mPicTypeList.get(pos));
                holder.mHousePicType.setTextColor(context.getResources().getColor(R.color.red));
                // Code 5 is skipped, so the fifth row (pos 4) stores "6", while the others store
                // pos + 1; for example, row 2 stores "3", which onBindViewHolder shows with the
                // third label.
                if (pos == 4) {
                    list.get(position).setImage_type(pos + 2 + "");
                } else {
                    list.get(position).setImage_type(pos + 1 + "");
                }
                // A full rebind reapplies the red styling through the code branches in
                // onBindViewHolder.
                notifyDataSetChanged();
                mPopupWindow.dismiss();
            }
        });
    }

    //删除房源图片
    public void delHouseImage(String houseId, final String imageId, final int position) {
        ImageRPCManager imageRPCManager = new ImageRPCManager(context);
        imageRPCManager.delHouseImage(houseId, imageId, new ICallback<NullData>() {
            @Override
            public void onSucc(NullData data) {
                // The item is found by id rather than by the captured position because the list
                // may change while the request is in flight; only the first match is removed, and
                // a null id removes nothing but still refreshes and shows the success toast.
                for (int i = 0; i < list.size(); i++) {
                    if (imageId != null && imageId.equals(list.get(i).getImage_id())) {
                        list.remove(i);
                        break;
                    }
                }
                notifyDataSetChanged();
                Toast.makeText(context, "图片删除成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccWithListResult(List<NullData> list) {
            }

            @Override
            public void onError(String code, String msg) {
                // The server's message is shown and the list is left unchanged, so the photo stays
                // visible.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络错误，请检查网络！", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
