/*
 * Adapter that shows a ListView of rental orders and the actions each one allows. Every row shows
 * house details, a date line, a status label, a badge and up to three action buttons. The button
 * labels depend on the order status and on whether LezuApplication reports the landlord screen as
 * showing. getView captures each row's labels as strings. Its click listeners switch on those
 * strings and call the private helpers, which start activities or make RPC calls. orderEdit is the
 * one path that calls back into the owning screen, through refreshabeParents.refresh() after the
 * server accepts a status change.
 */
package com.elrenor.home.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.action.RefreshAble;
import com.elrenor.home.activity.BargainParticularsAty;
import com.elrenor.home.activity.BorrowContractEntryAty;
import com.elrenor.home.activity.CompactAty;
import com.elrenor.home.activity.CompleteInfoAty;
import com.elrenor.home.activity.CozeActivity;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.HouseContractAty;
import com.elrenor.home.activity.InstallmentSucAty;
import com.elrenor.home.activity.InstallmentingAty;
import com.elrenor.home.activity.LandrodInoAty;
import com.elrenor.home.activity.PayDetailsAty;
import com.elrenor.home.activity.PaymentPageModeAty;
import com.elrenor.home.activity.YuYueYangBen;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.EasilyStatusData;
import com.elrenor.network.model.InstalmentsInfoData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.OrderListData;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.CallBackRPCManager;
import com.elrenor.network.rpc.CozeRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.InstalmentRPCManager;
import com.elrenor.network.rpc.LandBeforeChatRPCManager;
import com.elrenor.network.rpc.OrderEditRPCManager;
import com.elrenor.network.rpc.Randommanager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：面对面租房listView的adapter
 */
public class FacetoFaceAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and dialogs, read colours, build every RPC manager and start every
     * activity the rows lead to.
     */
    private Context context;
    /**
     * The adapter's own list, separate from the caller's list. The constructor, addItems and
     * replaceItems copy element references into it, so later changes to the caller's list do not
     * change which rows are shown.
     */
    List<OrderListData> mListStr = new ArrayList<OrderListData>();
    /**
     * Receives refresh() only after orderEdit succeeds, so the owning screen can reload the orders
     * whose status just changed.
     */
    private RefreshAble refreshabeParents;


    public FacetoFaceAdapter(Context context, List<OrderListData> mListStr, RefreshAble refreshabeParents) {
        this.context = context;
        // Logs the size of the adapter's own list before the copy below, so the value logged is
        // the starting size of the empty list, 0.
        Log.v("--faceAdapter--", this.mListStr.size() + "");
        // A null or empty argument leaves the adapter with no rows rather than failing.
        if (mListStr != null && mListStr.size() > 0) {
            this.mListStr.addAll(mListStr);
        }


        this.refreshabeParents = refreshabeParents;
    }

    @Override
    public int getCount() {
        // Row count comes straight from mListStr, so anything that changes the list must be
        // followed by notifyDataSetChanged for the ListView to see it.
        return mListStr.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the order at that index. An index outside 0..getCount()-1 throws from List.get.
        return mListStr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it names a different order after replaceItems or after rows
        // are inserted before it.
        return position;
    }


    /**
     * Appends to the current rows. Null or empty input changes nothing and does not notify.
     */
    public void addItems(List<OrderListData> items) {
        if (items != null && items.size() > 0) {
            mListStr.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears first and notifies even when the new list is null or empty, so the ListView then
     * shows no rows instead of stale ones.
     */
    public void replaceItems(List<OrderListData> items) {
        mListStr.clear();
        if (items != null && items.size() > 0) {
            mListStr.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds or reuses a row. Click listeners are created again, or cleared, on every bind and capture this
     * row's detail, status and button labels, so a reused view never acts on the order it showed
     * before.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view is inflated and its sub-views looked up once, then the
        // ViewHolder stored as the tag saves the findViewById calls on later binds.
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied; the SuppressLint on the method silences the lint warning for this.
            convertView = LayoutInflater.from(context).inflate(R.layout.face_adapter_item_listlist, null);
            holder = new ViewHolder();
            holder.lookHousetime = (TextView) convertView.findViewById(R.id.face_adapter_house_time);

            holder.lookHouseState = (TextView) convertView.findViewById(R.id.face_item_isagree);
            holder.lookHouseInfo = (LinearLayout) convertView.findViewById(R.id.look_house_info);
            holder.operate_house = (LinearLayout) convertView.findViewById(R.id.operate_house);
            // The divider is searched for inside the look_house_info block, not across the whole
            // row.
            holder.viewLine = convertView.findViewById(R.id.look_house_info).findViewById(R.id.view_line);
            holder.homeItemTitle = (TextView) convertView.findViewById(R.id.face_item_title_name);
            holder.homeItemMoney = (TextView) convertView.findViewById(R.id.face_item_money);
            holder.homeItemHome = (TextView) convertView.findViewById(R.id.face_item_building);
            holder.homeItemM = (TextView) convertView.findViewById(R.id.face_item_size);
            holder.homeItemCount = (TextView) convertView.findViewById(R.id.face_item_rooms);
            holder.face_adapter_house_text_state = (TextView) convertView.findViewById(R.id.face_adapter_house_text_state);
            holder.face_adapter_house_blank_icon = (ImageView) convertView.findViewById(R.id.face_adapter_house_blank_icon);
            holder.lookHouseOperate1 = (RelativeLayout) convertView.findViewById(R.id.look_house_operate1);
            holder.lookHouseOperate2 = (RelativeLayout) convertView.findViewById(R.id.look_house_operate2);
            holder.lookHouseOperate3 = (RelativeLayout) convertView.findViewById(R.id.look_house_operate3);
            holder.lookHouseOperateText1 = (TextView) convertView.findViewById(R.id.look_house_operate_text1);
            holder.lookHouseOperateText2 = (TextView) convertView.findViewById(R.id.look_house_operate_text2);
            holder.lookHouseOperateText3 = (TextView) convertView.findViewById(R.id.look_house_operate_text3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Recycled rows may have had a button hidden by the previous order. They are made
            // visible again here before this order's status hides what it does not use. Text
            // colours and backgrounds are not reset.
            holder.lookHouseOperateText2.setVisibility(View.VISIBLE);
            holder.lookHouseOperate1.setVisibility(View.VISIBLE);
            holder.lookHouseOperate2.setVisibility(View.VISIBLE);
            holder.lookHouseOperate3.setVisibility(View.VISIBLE);
        }
        // The divider is hidden on every bind, fresh or recycled.
        holder.viewLine.setVisibility(View.GONE);
        final OrderListData detail = mListStr.get(position);
        // With no end time only the start date is shown under an application-date prefix;
        // otherwise both dates are joined as a range.
        if (detail.getEnd_time() == null) {
            holder.lookHousetime.setText("申请日期:" + detail.getStart_time());
        } else {
            holder.lookHousetime.setText("起止日期:" + detail.getStart_time() +
                    "至" + detail.getEnd_time());
        }
        // For orders of type "post" the label shows the payment text instead of the status.
        // getType() is compared with equals here, so it must not be null.
        holder.lookHouseState.setText(detail.getType().equals("post") ? detail.getPayment() : detail.getStatus());
        // Captured as final so the row-body listeners below can test it when the row is tapped
        // later.
        final String payment = detail.getPayment();
        // Badge priority is first match wins: borrow-contract flag, then instalments, then "post",
        // then is_blank "2" which shows the icon instead of text. For example, an order with
        // easily_trade "1" and is_instalments "1" shows only the borrow-contract badge.
        if ("1".equals(detail.getEasily_trade())) {
            holder.face_adapter_house_blank_icon.setVisibility(View.GONE);
            holder.face_adapter_house_text_state.setVisibility(View.VISIBLE);
            holder.face_adapter_house_text_state.setText("借份合同");
        } else if ("1".equals(detail.getIs_instalments())) {
            holder.face_adapter_house_blank_icon.setVisibility(View.GONE);
            holder.face_adapter_house_text_state.setVisibility(View.VISIBLE);
            holder.face_adapter_house_text_state.setText("分期");
        } else if ("post".equals(detail.getType())) {
            holder.face_adapter_house_blank_icon.setVisibility(View.GONE);
            holder.face_adapter_house_text_state.setVisibility(View.VISIBLE);
            holder.face_adapter_house_text_state.setText("信用卡支付");
        } else if ("2".equals(detail.getIs_blank())) {
            holder.face_adapter_house_blank_icon.setVisibility(View.VISIBLE);
            holder.face_adapter_house_text_state.setVisibility(View.GONE);
        } else {
            holder.face_adapter_house_blank_icon.setVisibility(View.GONE);
            holder.face_adapter_house_text_state.setVisibility(View.GONE);
        }

        // Orders with a house get the full house details and status-driven actions. Orders without
        // one take the reduced layout in the else branch.
        if (detail.getHouse() != null) {
            holder.homeItemTitle.setText(detail.getHouse().getCommunity_name());
            holder.homeItemMoney.setText((detail.getHouse().getRent())
                    + "元/月");
            // The rent colour is set on every bind so each row gets the same colour, whatever view
            // it reuses.
            holder.homeItemMoney.setTextColor(context.getResources().getColor(R.color.text_color_black));

            holder.homeItemHome.setText(detail.getHouse().getBedroom_amount() +
                    "室" + detail.getHouse().getParlor_amount() + "厅");
            holder.homeItemM.setText(detail.getHouse().getBuild_size()
                    + "平米");
            holder.homeItemCount.setText(detail.getHouse().getFloor()
                    + "/" + detail.getHouse().getFloor_total() + "层");
            detail.getHouse().getTags().split(",");
            // Status drives every label and click branch below. It is compared with equals, so it
            // must not be null for orders that have a house.
            final String status = detail.getStatus();
            // The tenant and landlord views give the same status different actions. For example,
            // "等待房东同意" offers a reminder to the tenant but agree and refuse to the landlord.
            if (!LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
                // Paid orders offer contact and contract viewing, and the third slot is hidden.
                if (status.equals("本次已支付") || status.equals("自行线下支付")) {
                    holder.lookHouseOperateText1.setText("联系房东");
                    holder.lookHouseOperateText2.setText("查看合同");
                    holder.lookHouseOperate3.setVisibility(View.GONE);
                } else if (status.equals("等待房客支付")) {
                    holder.lookHouseOperateText1.setText("立即支付");
                    holder.lookHouseOperateText1.setTextColor(context.getResources().getColor(R.color.text_orange));
                    holder.lookHouseOperateText1.setBackgroundResource(R.drawable.textview_border_orange);
                    holder.lookHouseOperateText2.setText("线下支付");
                    holder.lookHouseOperateText3.setText("查看合同");
                    // The offline-payment button stays only when is_blank is "1". For any other
                    // value the middle button is hidden but the contract label still sits in slot
                    // three.
                    if(!"1".equals(detail.getIs_blank()) ){
                        holder.lookHouseOperateText2.setVisibility(View.GONE);
                    }
                } else if (status.equals("等待房客签署合同")) {
                    holder.lookHouseOperateText1.setText("签署合同");
                    holder.lookHouseOperateText2.setText("查看合同样本");
                    holder.lookHouseOperateText2.setTextColor(context.getResources().getColor(R.color.text_orange));
                    holder.lookHouseOperateText2.setBackgroundResource(R.drawable.textview_border_orange);
                    holder.lookHouseOperate3.setVisibility(View.GONE);
                } else if (status.equals("等待房东同意")) {
                    holder.lookHouseOperateText1.setText("催一下");
                    holder.lookHouseOperateText2.setText("查看合同样本");
                    holder.lookHouseOperateText2.setTextColor(context.getResources().getColor(R.color.text_orange));
                    holder.lookHouseOperateText2.setBackgroundResource(R.drawable.textview_border_orange);
                    holder.lookHouseOperate3.setVisibility(View.GONE);
                } else if (status.equals("房客申请线下支付")) {
                    holder.lookHouseOperateText1.setText("催一下");
                    holder.lookHouseOperateText2.setText("查看合同");
                    holder.lookHouseOperate3.setVisibility(View.GONE);
                } else if (status.equals("房东拒绝签约")) {
                    holder.lookHouseOperateText1.setText("联系房东");
                    holder.lookHouseOperateText2.setText("查看合同样本");
                    holder.lookHouseOperateText2.setTextColor(context.getResources().getColor(R.color.text_orange));
                    holder.lookHouseOperateText2.setBackgroundResource(R.drawable.textview_border_orange);
                    holder.lookHouseOperate3.setVisibility(View.GONE);
                } else if (status.equals("等待双方签字")) {
                    holder.lookHouseOperateText1.setText("联系房东");
                    holder.lookHouseOperateText3.setText("立即签约");
                    holder.lookHouseOperate2.setVisibility(View.GONE);
                    holder.lookHouseOperateText3.setTextColor(context.getResources().getColor(R.color.text_orange));
                    holder.lookHouseOperateText3.setBackgroundResource(R.drawable.textview_border_orange);
                }
            } else {
                // Landlord view: agree and refuse sit in slots one and two, and the status decides
                // which order edit they send when clicked.
                if (status.equals("等待房东同意")) {
                    holder.lookHouseOperateText1.setText("同意");
                    holder.lookHouseOperateText2.setText("拒绝");
                    holder.lookHouseOperateText3.setText("查看合同样本");
                    holder.lookHouseOperateText3.setTextColor(context.getResources().getColor(R.color.text_orange));
                    holder.lookHouseOperateText3.setBackgroundResource(R.drawable.textview_border_orange);
                } else if (status.equals("房客申请线下支付")) {
                    holder.lookHouseOperateText1.setText("同意");
                    holder.lookHouseOperateText2.setText("拒绝");
                    holder.lookHouseOperateText3.setText("查看合同");
                } else if (status.equals("等待房客支付")) {
                    holder.lookHouseOperateText1.setText("催一下");
                    holder.lookHouseOperateText2.setText("查看合同");
                    holder.lookHouseOperate3.setVisibility(View.GONE);
                } else if (status.equals("等待房客签署合同")) {
                    holder.lookHouseOperateText1.setText("催一下");
                    holder.lookHouseOperateText2.setText("查看合同样本");
                    holder.lookHouseOperateText2.setTextColor(context.getResources().getColor(R.color.text_orange));
                    holder.lookHouseOperateText2.setBackgroundResource(R.drawable.textview_border_orange);
                    holder.lookHouseOperate3.setVisibility(View.GONE);
                } else if (status.equals("本次已支付") || status.equals("自行线下支付")) {
                    holder.lookHouseOperateText1.setText("联系房客");
                    holder.lookHouseOperateText2.setText("查看合同");
                    holder.lookHouseOperate3.setVisibility(View.GONE);
                }
            }
            // The labels are captured as plain strings at bind time and used as switch keys in the
            // listeners. Any change to a label text above must be matched in the case labels
            // below, or the button does nothing.
            final String operate1 = holder.lookHouseOperateText1.getText().toString();
            final String operate2 = holder.lookHouseOperateText2.getText().toString();
            final String operate3 = holder.lookHouseOperateText3.getText().toString();
            // A new listener is made on every bind, so it holds this row's detail, status and
            // labels rather than those of the order the recycled view showed before.
            holder.lookHouseOperate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Labels with no matching case, such as an empty string, fall through and the
                    // click does nothing.
                    switch (operate1) {
                        case "签署合同":
                            goToContract(detail);
                            break;
                        case "联系房东":
                            urgeOther(detail);
                            break;
                        case "催一下":
                            urgeOther(detail);
                            break;
                        case "联系房客":
                            urgeOther(detail);
                            break;
                        case "同意":
                            // Agreeing to an offline payment is sent as order edit type "10".
                            // Agreeing to a pending order opens the pay-details screen instead,
                            // with way "3" when security is 1 and "2" otherwise.
                            if (status.equals("房客申请线下支付")) {
                                orderEdit("10", detail.getOrder_id());
                            } else if (mListStr.get(position).getStatus().equals("等待房东同意")) {
                                Intent intent1 = new Intent(context, PayDetailsAty.class);
                                intent1.putExtra("request", "request");
                                intent1.putExtra("order_id", mListStr.get(position).getOrder_id());
                                String way;
                                if (detail.getSecurity() == 1) {
                                    way = "3";
                                } else {
                                    way = "2";
                                }
                                intent1.putExtra("role", "tankuang");
                                intent1.putExtra("way", way);
                                context.startActivity(intent1);
                            }
                            break;
                        // For is_blank "1" or "2", installment_provide "10" goes through the
                        // instalment status lookup. Otherwise a borrow-contract order
                        // (easily_trade "2") still waiting for payment goes through getRandom, and
                        // every other order opens the payment page with its order id.
                        case "立即支付":
                            // getIs_blank, getInstallment_provide and getEasily_trade are compared
                            // with equals on this path, so they must not be null here.
                            if (detail.getIs_blank().equals("1") || detail.getIs_blank().equals("2")) {
                                if (detail.getInstallment_provide().equals("10")) {
                                    getInstallment(detail);
                                } else {
                                    if (detail.getEasily_trade().equals("2") && status.equals("等待房客支付")) {
                                        getRandom();
                                    } else {
                                        Intent intent = new Intent(context, PaymentPageModeAty.class);
                                        intent.putExtra("order_id", detail.getOrder_id());
                                        context.startActivity(intent);
                                    }
                                }
                            } else {
                                Intent intent = new Intent(context, PaymentPageModeAty.class);
                                intent.putExtra("order_id", detail.getOrder_id());
                                context.startActivity(intent);
                            }
                            break;
                    }
                }
            });
            holder.lookHouseOperate2.setOnClickListener(new View.OnClickListener() {
                // One dialog field per listener instance. It is set when the offline-payment
                // dialog is built, and its yes and no handlers close it through this field.
                private Dialog dialog;

                @Override
                public void onClick(View v) {
                    switch (operate2) {
                        case "查看合同":
                            goLookContract(detail);
                            break;
                        case "查看合同样本":
                            preContract(position);
                            break;
                        // Confirming sends order edit type "9" (tenant asks for offline payment).
                        // Declining closes the dialog and opens the online payment page instead.
                        case "线下支付":
                            View view = LayoutInflater.from(context).inflate(R.layout.my_rly, null);
                            TextView yes = (TextView) view.findViewById(R.id.incheck);
                            yes.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    orderEdit("9", detail.getOrder_id());
                                    dialog.dismiss();
                                }
                            });
                            TextView no = (TextView) view.findViewById(R.id.uncheck);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(context, PaymentPageModeAty.class);
                                    intent.putExtra("order_id", detail.getOrder_id());
                                    context.startActivity(intent);
                                }
                            });
                            // The dialog is built and shown only when the order has a user,
                            // because its title includes the landlord's nickname. Without a user
                            // the click shows nothing.
                            if (detail.getUser() != null) {
                                TextView title = (TextView) view.findViewById(R.id.my_rly_title);
                                TextView home_source = (TextView) view.findViewById(R.id.my_rly_home);
                                title.setText("确定向[房东-" + detail.getUser().getNickname() + "]申请线下支付吗?");
                                home_source.setText("房源：" + detail.getHouse().getCommunity_name());
                                dialog = new AlertDialog.Builder(context).setView(view).create();
                                dialog.show();
                            }

                            break;
                        // A refused offline-payment request is sent as type "12" and a refused
                        // pending order as type "0". Other statuses send nothing.
                        case "拒绝":
                            if (status.equals("房客申请线下支付")) {
                                orderEdit("12", detail.getOrder_id());
                            } else if (mListStr.get(position).getStatus().equals("等待房东同意")) {
                                orderEdit("0", detail.getOrder_id());
                            }
                            break;
                    }
                }
            });
            holder.lookHouseOperate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (operate3) {
                        case "查看合同":
                            goLookContract(detail);
                            break;
                        case "查看合同样本":
                            preContract(position);
                            break;
                        case "立即签约":
                            // Sign-now acts only for borrow-contract orders (easily_trade "2")
                            // waiting for both signatures. It opens the bargain screen with role
                            // "borrow" and the order's address as its name.
                            if (status.equals("等待双方签字") && detail.getEasily_trade().equals("2")) {
                                Intent its = new Intent(context, BargainParticularsAty.class);
                                its.putExtra("order_id", detail.getOrder_id());
                                its.putExtra("order_name", detail.getAddress());
                                its.putExtra("installment_provide", detail.getInstallment_provide());

                                its.putExtra("role", "borrow");
                                context.startActivity(its);
                            }
                            break;
                    }
                }
            });
            // Tapping the row body opens a detail or payment screen picked by role and status. It
            // reads the same captured status and detail as the buttons.
            holder.lookHouseInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (!LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
                        // For a pending payment with is_blank "1" or "2", only installment_provide
                        // "10" leads anywhere (the instalment lookup). Other is_blank values open
                        // the payment page directly.
                        if (status.equals("等待房客支付")) {
                            if (detail.getIs_blank().equals("1") || detail.getIs_blank().equals("2")) {
                                if (detail.getInstallment_provide().equals("10")) {
                                    getInstallment(detail);
                                }
                            } else {
                                Intent intent = new Intent(context, PaymentPageModeAty.class);
                                intent.putExtra("order_id", detail.getOrder_id());
                                context.startActivity(intent);
                            }
                        } else if (status.equals("本次已支付") || status.equals("房客申请线下支付")
                                || status.equals("自行线下支付") || status.equals("等待房东同意") || status.equals("等待房客签署合同")) {
                            // These statuses open pay details in "ht" mode, with the house's
                            // image, id, name, size, rent and bedroom count passed as extras.
                            Intent intent = new Intent(context, PayDetailsAty.class);
                            intent.putExtra("ht", "ht");
                            intent.putExtra("order_id", detail.getOrder_id());
                            intent.putExtra("img", detail.getHouse().getImg());
                            intent.putExtra("house_id", detail.getHouse().getHouse_id());
                            intent.putExtra("community_name", detail.getHouse().getCommunity_name());
                            intent.putExtra("build_size", detail.getHouse().getBuild_size() + "");
                            intent.putExtra("rent", detail.getHouse().getRent());
                            intent.putExtra("bedroom_amount", detail.getHouse().getBedroom_amount());
                            context.startActivity(intent);
                        } else if (status.equals("房东拒绝签约")) {
                            // A refused borrow-contract order (easily_trade "1") reopens the
                            // house-contract screen, and any other order reopens the house detail
                            // page.
                            if (mListStr.get(position).getEasily_trade().equals("1")) {
                                Intent intent = new Intent(context, HouseContractAty.class);
                                intent.putExtra("house_id", mListStr.get(position).getHouse().getHouse_id());
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, HomeDetailActivity.class);
                                intent.putExtra("house_id", mListStr.get(position).getHouse().getHouse_id());
                                context.startActivity(intent);
                            }
                        } else if (detail.getType().equals("post") && payment.equals("未支付")) {
                            //跳转到pay
                            Intent it = new Intent(context, PaymentPageModeAty.class);
                            it.putExtra("order_id", detail.getOrder_id());
                            it.putExtra("totalprice", detail.getTotal_price());
                            it.putExtra("isUseQuan", 1);
                            context.startActivity(it);
                        }

                    } else {
                        // For the landlord, paid, self-offline-paid and tenant-pending statuses
                        // open pay details in "ht" mode, and every other status opens it in
                        // "request" mode. Both add the "detail" extra as "landroid".
                        if (status.equals("本次已支付") || status.equals("自行线下支付") ||
                                status.equals("等待房客支付") || status.equals("等待房客签署合同")) {
                            Intent intent = new Intent(context, PayDetailsAty.class);
                            intent.putExtra("ht", "ht");
                            intent.putExtra("order_id", detail.getOrder_id());
                            intent.putExtra("detail", "landroid");
                            intent.putExtra("img", detail.getHouse().getImg());
                            intent.putExtra("house_id", detail.getHouse().getHouse_id());
                            intent.putExtra("community_name", detail.getHouse().getCommunity_name());
                            intent.putExtra("build_size", detail.getHouse().getBuild_size() + "");
                            intent.putExtra("rent", detail.getHouse().getRent());
                            intent.putExtra("bedroom_amount", detail.getHouse().getBedroom_amount());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, PayDetailsAty.class);
                            intent.putExtra("request", "request");
                            intent.putExtra("order_id", detail.getOrder_id());
                            intent.putExtra("detail", "landroid");
                            intent.putExtra("img", detail.getHouse().getImg());
                            intent.putExtra("house_id", detail.getHouse().getHouse_id());
                            intent.putExtra("community_name", detail.getHouse().getCommunity_name());
                            intent.putExtra("build_size", detail.getHouse().getBuild_size());
                            intent.putExtra("rent", detail.getHouse().getRent());
                            intent.putExtra("bedroom_amount", detail.getHouse().getBedroom_amount());
                            context.startActivity(intent);
                        }
                    }
                }
            });
            // Restores the action bar and house fields, which the no-house branch may have hidden
            // on a recycled view.
            holder.operate_house.setVisibility(View.VISIBLE);
            holder.homeItemHome.setVisibility(View.VISIBLE);
            holder.homeItemM.setVisibility(View.VISIBLE);
            holder.homeItemCount.setVisibility(View.VISIBLE);
        } else {
            // Without a house, "post" and instalment orders hide the action bar and take rent and
            // address from the order itself. For a non-post instalment order the date line is
            // replaced by the bare start time.
            if (detail.getType().equals("post") || detail.getIs_instalments().equals("1")) {
                if (!detail.getType().equals("post")) {
                    holder.lookHousetime.setText(detail.getStart_time());
                }
                holder.operate_house.setVisibility(View.GONE);
                holder.homeItemMoney.setText(detail.getRent() + "元/月");
                holder.homeItemTitle.setText(detail.getAddress());
            } else {
                // Other orders without a house keep the bar visible but blank its labels and
                // remove its listeners, so a recycled row cannot fire the previous order's
                // actions.
                holder.operate_house.setVisibility(View.VISIBLE);
                holder.lookHouseOperateText1.setText("");
                holder.lookHouseOperateText2.setText("");
                holder.lookHouseOperateText3.setText("");
                holder.lookHouseOperate1.setOnClickListener(null);
                holder.lookHouseOperate2.setOnClickListener(null);
                holder.lookHouseOperate3.setOnClickListener(null);
            }
            // Body click for orders without a house (tenant view only). The two checks inside run
            // one after the other rather than as alternatives.
            holder.lookHouseInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Log.e("--页面--", detail.getPayment() + "---" + detail.getEpost_id() + "---" + detail.getTotal_price());
                    if (!LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
                        // An unpaid "post" order pays by its epost_id, passed under the "order_id"
                        // key, with the total price as text and isUseQuan 1.
                        if (detail.getType().equals("post") && payment.equals("未支付")) {
                            //跳转到pay
                            Intent it = new Intent(context, PaymentPageModeAty.class);
                            it.putExtra("order_id", detail.getEpost_id());
                            it.putExtra("totalprice", detail.getTotal_price() + "");
                            it.putExtra("isUseQuan", 1);
                            context.startActivity(it);
                        }
                        // A pending payment with is_blank "1" or "2" follows the instalment lookup
                        // only when installment_provide is "10". Other is_blank values open the
                        // payment page with isUseQuan 2.
                        if (detail.getStatus().equals("等待房客支付")) {
                            if (detail.getIs_blank().equals("1") || detail.getIs_blank().equals("2")) {
                                if (detail.getInstallment_provide().equals("10")) {
                                    getInstallment(detail);
                                }
                            } else {
                                Intent it = new Intent(context, PaymentPageModeAty.class);
                                it.putExtra("order_id", detail.getOrder_id());
                                it.putExtra("totalprice", detail.getTotal_price() + "");
                                it.putExtra("isUseQuan", 2);
                                context.startActivity(it);
                            }
                        }
                    }

                }
            });
        }
        return convertView;
    }


    /**
     * Asks the server to set up a callback call using either a house id or a user id; urgeOther
     * passes one and leaves the other null, depending on the role. Success shows a notice dialog,
     * and both failure kinds show a toast.
     */
    private void phoneCallBack(String houseId, String userId) {
        new CallBackRPCManager(context).getCallBackList(houseId, userId, new SingleModelCallback<CallBackData>() {
            @Override
            public void onSucc(CallBackData data) {
                Dialog dialog = new AlertDialog.Builder(context).setMessage("请注意接听0123 4567 8900的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。")
                        .setPositiveButton("同意", null).create();
                dialog.show();

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 跳转租房合同
     */
    private void goToContract(OrderListData detail) {
        // Opens the contract for the tenant to sign, in role "client", with way "3" when security
        // is 1 and "2" otherwise. goLookContract and the agree branch use the same rule.
        Intent intent1 = new Intent(context, BargainParticularsAty.class);
        intent1.putExtra("order_id", detail.getOrder_id());
        String way;
        if (detail.getSecurity() == 1) {
            way = "3";
        } else {
            way = "2";
        }
        intent1.putExtra("role", "client");
        intent1.putExtra("way", way);
        context.startActivity(intent1);
    }

    /**
     * Holds the views looked up once per inflated row. It is attached to the row with setTag and
     * read back with getTag when the row is recycled.
     */
    private class ViewHolder {
        private SimpleDraweeView homeItemImg, sdv_advantage_tag;
        private TextView homeItemTitle, homeItemMoney, homeItemHome,
                homeItemM, homeItemCount, lookHousetime,
                lookHouseOperateText1, lookHouseOperateText2, lookHouseOperateText3, tv_advantage_point1,
                tvAdvantagePoint1, tvAdvantagePoint2, tvAdvantagePoint3, face_adapter_house_text_state;
        private TextView lookHouseState;
        private View viewLine;
        private LinearLayout house_tap, lookHouseInfo, llItemlistApprove, operate_house;
        private ImageView face_adapter_house_blank_icon;
        private RelativeLayout lookHouseOperate1, lookHouseOperate2, lookHouseOperate3;
    }

    /**
     * Tenant chat: the house id is first posted to the server, and the chat screen opens only
     * after that call succeeds. The chat partner is built from the order's user, which must then
     * not be null. An order without a house does nothing.
     */
    private void goToChat(final OrderListData detail) {
        if (detail.getHouse() != null) {
            new CozeRPCManager(context).postHouseId(detail.getHouse().getHouse_id(), new SingleModelCallback<NullData>() {
                        @Override
                        public void onSucc(NullData nullData) {
                            UserRefInfo chatterInfo = new UserRefInfo();
                            chatterInfo.setNickname(detail.getUser().getNickname());
                            chatterInfo.setHeadImg(detail.getUser().getIcon());
                            chatterInfo.setUserId(detail.getUser().getUser_id());
                            Intent intent = new Intent(context, CozeActivity.class);
                            intent.putExtra("chatterInfo", chatterInfo);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNetError(Throwable e) {
                            Toast.makeText(context, "网络连接失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    }
            );
        }

    }

    /**
     * Landlord chat: same flow as goToChat, but it sends both the house id and the order user's id
     * before the chat screen opens.
     */
    private void landGoToChat(final OrderListData detail) {
        if (detail.getHouse() != null) {
            new LandBeforeChatRPCManager(context).landlordBeforeChat(detail.getHouse().getHouse_id(), detail.getUser().getUser_id(), new SingleModelCallback<NullData>() {
                @Override
                public void onSucc(NullData nullData) {
                    UserRefInfo chatterInfo = new UserRefInfo();
                    chatterInfo.setNickname(detail.getUser().getNickname());
                    chatterInfo.setHeadImg(detail.getUser().getIcon());
                    chatterInfo.setUserId(detail.getUser().getUser_id());
                    Intent intent = new Intent(context, CozeActivity.class);
                    intent.putExtra("chatterInfo", chatterInfo);
                    context.startActivity(intent);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNetError(Throwable e) {
                    Toast.makeText(context, "网络连接失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 查看合同
     */
    private void goLookContract(OrderListData detail) {

        Intent intent2 = new Intent(context, CompactAty.class);
        // The local house_id actually holds the order id and is passed under "order_id". The user
        // id is read from the order's user, which must not be null.
        String user_id = detail.getUser().getUser_id();
        String house_id = detail.getOrder_id();
        intent2.putExtra("user_id", user_id);
        intent2.putExtra("order_id", house_id);
        String way;
        if (detail.getSecurity() == 1) {
            way = "3";
        } else {
            way = "2";
        }
        intent2.putExtra("way", way);
        context.startActivity(intent2);
    }

    /**
     * 查看合同样本
     */
    private void preContract(int position) {
        // Reads the order at the given index when the button is clicked, not when the row was
        // bound, and opens the sample contract for its order id.
        Intent intent3 = new Intent(context, YuYueYangBen.class);
        intent3.putExtra("order_id", mListStr.get(position).getOrder_id());
        context.startActivity(intent3);

    }

    /**
     * Sends a status change for one order. The codes used in this adapter are "9" (tenant asks for
     * offline payment), "10" and "12" (landlord agrees to or refuses it) and "0" (landlord refuses
     * the order). Only success triggers the parent refresh.
     */
    private void orderEdit(String type, String orderId) {
        new OrderEditRPCManager(context).orderEdit(type, orderId, new SingleModelCallback<NullData>() {
            @Override
            public void onSucc(NullData nullData) {
                Toast.makeText(context, "操作已成功", Toast.LENGTH_SHORT).show();
                refreshabeParents.refresh();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable e) {
                Toast.makeText(context, "网络出错啦 T_T", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //催一下:拨打电话 or 租房聊聊
    private void urgeOther(final OrderListData detail) {
        // Shows a chooser for calling or chatting. Each choice acts according to whether the
        // landlord screen is showing, then closes the chooser.
        View showListView = LayoutInflater.from(context).inflate(R.layout.urge_ways_layout, null);
        final MyAlertDialog dialog = new MyAlertDialog(context).builder().
                setTitle("请选择联系方式").setView(showListView);
        dialog.show();
        TextView phone = (TextView) showListView.findViewById(R.id.phone);
        TextView chat = (TextView) showListView.findViewById(R.id.chat);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail.getHouse() != null) {
                    // The landlord side asks for a callback by user id and the tenant side by
                    // house id. An order without a house skips the call but still closes the
                    // chooser.
                    if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
                        String userId = detail.getUser().getUser_id();
                        phoneCallBack(null, userId);
                    } else {
                        String houseId = detail.getHouse().getHouse_id();
                        phoneCallBack(houseId, null);
                    }
                }
                dialog.disMiss();
            }
        });
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
                    landGoToChat(detail);
                } else {
                    goToChat(detail);
                }
                dialog.disMiss();
            }
        });
    }

    /**
     * 分期还款
     */
    public void getInstallment(final OrderListData detail) {
        // The lookup passes no order id, so the server decides whose instalment info comes back.
        // The order is kept only to fill the extras of the next screen. Errors and list results
        // are ignored, so a failed call leaves the user where they are.
        new InstalmentRPCManager(context).getInstalmentsInfoManager(new ICallback<InstalmentsInfoData>() {
            @Override
            public void onSucc(InstalmentsInfoData instalmentsInfoData) {
                jumpToInstalment(instalmentsInfoData, detail);
                Log.e("--fenqi--", instalmentsInfoData.getBaseInfo() + "");
            }

            @Override
            public void onSuccWithListResult(List<InstalmentsInfoData> list) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onNetError(Throwable throwable) {

            }
        });

    }

    private void jumpToInstalment(InstalmentsInfoData data, OrderListData detail) {
        //1:分期页面; 2:显示分期进度
        InstalmentsInfoData.BaseInfoEntity infoEntity = data.getBaseInfo().get(0);
        // Only the first base-info entry is used to pick a screen.
        if (infoEntity != null) {
            // A null status means the user has no instalment record yet, so the form for
            // completing their information opens.
            String instalmentsStatus = infoEntity.getInstalments_status();
            if (instalmentsStatus != null) {
                // Status "1" or "4" opens the in-progress screen and "2" opens the success screen
                // with the whole response. Any other status opens nothing.
                if (instalmentsStatus.equals("1") || instalmentsStatus.equals("4")) {
                    Intent intent = new Intent(context, InstallmentingAty.class);
                    intent.putExtra("order_id", detail.getOrder_id());
                    intent.putExtra("installment_provide", detail.getInstallment_provide());
                    context.startActivity(intent);
                } else if (instalmentsStatus.equals("2")) {
                    Intent intent = new Intent(context, InstallmentSucAty.class);
                    intent.putExtra("installment_provide", detail.getInstallment_provide());
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                }
            } else {
                Intent itsss = new Intent(context, CompleteInfoAty.class);
                itsss.putExtra("order_id", detail.getOrder_id());
                itsss.putExtra("installment_provide", detail.getInstallment_provide());
                context.startActivity(itsss);
            }
        }
    }

    /**
     * 借份
     */
    private void getRandom() {

        // Looks up the user's borrow-contract state before picking a screen. Errors and list
        // results are ignored.
        new Randommanager(context).getEasilyStatusManager(new ICallback<EasilyStatusData>() {
            @Override
            public void onSucc(EasilyStatusData data) {
                // When any of the four fields is missing, the user is sent to the borrow-contract
                // entry screen. Otherwise order status "1" opens the bargain screen in role
                // "borrow", "5" opens the landlord-info screen, and other statuses open nothing.
                if (data != null && data.getOrder_id() != null && data.getOrder_status() != null && data.getInstallment_provide() != null) {
                    if (data.getOrder_status().equals("1")) {
                        Intent its = new Intent(context, BargainParticularsAty.class);
                        its.putExtra("order_id", data.getOrder_id());
                        its.putExtra("installment_provide", data.getInstallment_provide());
                        its.putExtra("order_name", data.getCommunity_name());
                        its.putExtra("role", "borrow");
                        context.startActivity(its);
                    }
                    if (data.getOrder_status().equals("5")) {
                        Intent itss = new Intent(context, LandrodInoAty.class);
                        itss.putExtra("order_id", data.getOrder_id());
                        itss.putExtra("installment_provide", data.getInstallment_provide());
                        itss.putExtra("order_name", data.getCommunity_name());
                        context.startActivity(itss);
                    }
                } else {
                    Intent it = new Intent(context, BorrowContractEntryAty.class);
                    context.startActivity(it);
                }
            }

            @Override
            public void onSuccWithListResult(List<EasilyStatusData> list) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }

            @Override
            public void onNetError(Throwable throwable) {

            }
        });

    }
}
