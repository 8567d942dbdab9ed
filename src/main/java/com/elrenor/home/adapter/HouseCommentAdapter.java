/*
 * Lists house reviews, one recycled row per EvaluateData, showing avatar, nickname, score text and
 * content, with the score also drawn on a rating bar. getView caches the row's widgets in a
 * ViewHolder tag and rebinds every field from the item at the position on each call.
 */
package com.elrenor.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.network.model.EvaluateData;

import java.util.List;

public class HouseCommentAdapter extends BaseAdapter {
    private List<EvaluateData> mListStr;
    private Context context;

    public HouseCommentAdapter(List<EvaluateData> mListStr, Context context) {
        this.mListStr = mListStr;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, and getItem returns null in that case.
        return mListStr == null ? 0 : mListStr.size();
    }

    @Override
    public Object getItem(int position) {
        return mListStr == null ? null : mListStr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup arg2) {
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_house_comment, null);
            holder = new ViewHolder();
            holder.image_touxiang_comment = (SimpleDraweeView) v
                    .findViewById(R.id.image_touxiang_comment);
            holder.text_username_comment = (TextView) v
                    .findViewById(R.id.text_username_comment);
            holder.text_score = (TextView) v.findViewById(R.id.text_score);
            holder.text_comment_content = (TextView) v.findViewById(R.id.text_comment_content);
            holder.ratingBar = (RatingBar) v.findViewById(R.id.ratingBar);

            v.setTag(holder);
        } else {

            holder = (ViewHolder) v.getTag();
        }
        // The avatar URL is resolved by JsonTool.getUrl with the target view before parsing.
        holder.image_touxiang_comment.setImageURI(Uri.parse(JsonTool.getUrl(holder.image_touxiang_comment,mListStr.get(position).getIcon_url())));
        holder.text_username_comment.setText(mListStr.get(position).getNickname());
        holder.text_score.setText(mListStr.get(position).getPoint() + "分");
        holder.text_comment_content.setText(mListStr.get(position).getContent());
        // The point string drives both the text and the bar, which moves in half steps; for
        // example "4.5" shows "4.5分" and four and a half stars. A null or non-numeric point makes
        // parseFloat throw.
        holder.ratingBar.setStepSize(0.5f);
        holder.ratingBar.setRating(Float.parseFloat(mListStr.get(position).getPoint()));
        return v;
    }

    class ViewHolder {

        SimpleDraweeView image_touxiang_comment;
        TextView text_username_comment, text_score, text_comment_content;
        RatingBar ratingBar;
    }
}
