/*
 * Drives an expandable list whose groups are titled sections and whose children are captioned
 * images from GetInstalmentImgData entries. Group titles come from the list given to the
 * constructor. Children come from two lists set through setChild1DataList and setChild2DataList:
 * group 0 reads the first, and every other group position reads the second. Both child lists start
 * empty, so each group shows no children until a setter is called. The setters only swap the
 * reference, and nothing here tells the list view to redraw.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.activity.CompleteInfoAty;
import com.elrenor.network.model.GetInstalmentImgData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompleteInfoAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> mGroupList;
    private Uri mUri;
    /**
     * Children of group 0; starts empty so its count is zero before data is set.
     */
    private List<GetInstalmentImgData> child1DataList = new ArrayList<>();
    /**
     * Children of every group other than 0.
     */
    private List<GetInstalmentImgData> child2DataList= new ArrayList<>();

    public CompleteInfoAdapter(Context context,
                               List<String> groupList, HashMap<String, List<CompleteInfoAty.Data>> childDataList) {
        // Context and the group title list are kept by reference.
        mContext = context;
        mGroupList = groupList;
    }

    @Override
    public int getGroupCount() {
        Log.e("--exp--", mGroupList.size() + "-----GroupCount");
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Log.e("--exp--", mGroupList.size() + "-----GroupCount");
        // Only two child sources exist: position 0 maps to child1DataList, and positions 1, 2 and
        // beyond all map to child2DataList, so with three groups the second and third would list
        // the same children.
        if (groupPosition == 0) {
            Log.e("--exp--", mGroupList.size() + "-----GroupCount" + "----" + child1DataList.size());
            return child1DataList.size();
        } else {
            Log.e("--exp--", mGroupList.size() + "-----GroupCount" + "----" + child2DataList.size());
            return child2DataList.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        Log.e("--exp--", mGroupList.get(groupPosition) + "-----getGroup");
        return mGroupList.get(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupPosition == 0){
            return child1DataList.get(childPosition);
        }else {
            return child2DataList.get(childPosition);
        }

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: child 0 of group 0 and child 0 of group 1 both get id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A new item_completeinfo_one view is inflated on every call and convertView is not used,
        // so each call also repeats the title lookup.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_completeinfo_one, null);

        TextView tvTitle = (TextView) view1.findViewById(R.id.title_group);

        tvTitle.setText(mGroupList.get(groupPosition));
        return view1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Child rows reuse a recycled view when one is given, reading the holder back from its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_completeinfo_two, null);

            holder = new ViewHolder();
            holder.uploadImage = (SimpleDraweeView) convertView.findViewById(R.id.upload_image);
            holder.ImageMsg = (TextView) convertView.findViewById(R.id.title_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String ImageTitle;
        String ImageUrl;

        // Same group split as getChildrenCount; the title and the URL always come from the same
        // entry.
        if (groupPosition == 0) {
            ImageTitle = child1DataList.get(childPosition).getImage_name();
            ImageUrl = child1DataList.get(childPosition).getUrl();
        } else {
            ImageTitle = child2DataList.get(childPosition).getImage_name();
            ImageUrl = child2DataList.get(childPosition).getUrl();
        }

        holder.ImageMsg.setText(ImageTitle);
        // The URL string is parsed into a Uri and handed to the Fresco view, which loads the
        // image.
        holder.uploadImage.setImageURI(Uri.parse(ImageUrl));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder {
        SimpleDraweeView uploadImage;
        TextView ImageMsg;
    }


    /**
     * Replaces the list for groups after the first; the list passed in is kept, not copied.
     */
    public void setChild2DataList(List<GetInstalmentImgData> child2DataList) {
        this.child2DataList = child2DataList;
    }

    /**
     * Replaces the list for group 0 in the same way.
     */
    public void setChild1DataList(List<GetInstalmentImgData> child1DataList) {
        this.child1DataList = child1DataList;
    }
}
