/*
 * Shows one rental order's details and lets either party act on it. setModel reads "order_id" and
 * "img" from the launching intent and fetches the order. The success callback stores it in
 * orderDetail, fills the views, then asks the server for recomputed totals. Whether the landlord
 * screen is on display, per LezuApplication, decides which party is shown and which buttons
 * appear. Clicks then lead to reject via orderEdit, the contract, bargaining, payment, a phone
 * callback or chat. The "ht", "fk" and "request" extras hide or relabel buttons before the load.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.vo.NullDataVo;
import com.elrenor.network.model.ChatAllHistoryUserData;
import com.elrenor.network.model.CallBackData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.OrderDetailData;
import com.elrenor.network.model.OrderTotalPriceData;
import com.elrenor.network.model.UserRefInfo;
import com.elrenor.network.rpc.CozeRPCManager;
import com.elrenor.network.rpc.LandBeforeChatRPCManager;
import com.elrenor.network.rpc.OrderDetailRPCManager;
import com.elrenor.network.rpc.OrderEditRPCManager;
import com.elrenor.network.rpc.OrderTotalPriceRPCManager;
import com.elrenor.network.rpc.PhoneCallBack;
import com.elrenor.network.rpc.SingleModelCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 * */
public class PayDetails extends BaseNewActivity implements View.OnClickListener {
    
    
    private RelativeLayout btn_return; // 返回
    /**
     * Filled by the detail callback; text_pay_sum_money and should_pay_money are first set from
     * the order itself and then overwritten by the getOrdrtTotalPrice result if that request
     * succeeds.
     */
    private TextView text_pay_tenancy, text_pay_type, contract_start_date,
            contract_end_date,live_in_date,origin_rent,real_rent,text_pay_sum_money,should_pay_money,land_payfee_types,client_payfee_types;// 租期 // 支付方式
    private SimpleDraweeView mImage_tx,image_house;//服务人头像 //房间图片
    private TextView text, text_pay_check_contract, text_pay_promptly_pay,  // 站内信 //检查合同   马上支付
            pay_text_phone; // 拨打电话
    private TextView text_pay_house_address, text_pay_house_bedroom,
            text_pay_house_build, text_pay_house_floor, text_pay_house_username,
            text_pay_house_price,text_house_zhuangtai;//房屋状态
    private LinearLayout qianyuexiangqing;
    private Map<String, Object> map = new HashMap<String, Object>();
    /**
     * Null until getOrderDetail succeeds; on error it stays null, so the click branches that need
     * it break out and do nothing.
     */
    private OrderDetailData orderDetail;
    private Map<String, Object> callMap = new HashMap<String, Object>();
    /**
     * img is only used to build the house image URL. order_id is passed on to the detail, edit,
     * contract and payment requests.
     */
    private String img,order_id;
    /**
     * Root of the inflated layout; initView finds every child through it, so it must already be
     * inflated when setModel runs.
     */
    private View mPayDetailsBView;
    /**
     * Labels the counterpart shown in the header; the detail callback sets it to "房东:" or "房客:"
     * according to the current role.
     */
    private TextView roleDescTextView;

    /**
     * Left empty; views are bound in initView, called from setModel.
     */
    @Override
    public void setupView() {  

    }

    @SuppressLint("InflateParams")
    @Override
    public void setContent() {
    	// Inflating with a null parent means the layout root's own layout params are not applied
    	// to any parent, which is the lint warning suppressed above.
    	mPayDetailsBView = LayoutInflater.from(context).inflate(R.layout.pay_details_aty, null);
        setContentView(mPayDetailsBView);
    }

    @Override
    public void setModel() {
        // initView must run before getOrderDetail, because the response callback writes straight
        // into the bound views.
        initView();
        if (this.getIntent() != null) {
            img = this.getIntent().getStringExtra("img");
            order_id = this.getIntent().getStringExtra("order_id");
            getOrderDetail(order_id);
        }
        String ht = this.getIntent().getStringExtra("ht");
        // Any non-null "ht" value hides the pay button, but the detail callback can show it again
        // for a landlord whose order is "等待房东同意".
        if(ht!=null){//对方不操作
            text_pay_promptly_pay.setVisibility(View.GONE);
        }
        String fk=this.getIntent().getStringExtra("fk");//对方不操作
        // Any non-null "fk" value hides the bottom bar; the detail callback never touches this
        // layout, so it stays hidden.
        if(fk!=null){
            qianyuexiangqing.setVisibility(View.GONE);
        }
    }

    /**
     * Binds views and attaches listeners for return, pay, contract and avatar. The phone and chat
     * views get their listeners only inside the detail callback, so those clicks cannot fire
     * before orderDetail is set.
     */
    private void initView() {
        text_pay_tenancy = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_tenancy);
        text_pay_type = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_type);
        contract_start_date = (TextView) mPayDetailsBView.findViewById(R.id.contract_start_date);
        contract_end_date = (TextView) mPayDetailsBView.findViewById(R.id.contract_end_date);
        live_in_date=(TextView) mPayDetailsBView.findViewById(R.id.live_in_date);
        origin_rent=(TextView) mPayDetailsBView.findViewById(R.id.origin_rent);
        real_rent=(TextView) mPayDetailsBView.findViewById(R.id.real_rent);
        text_pay_sum_money=(TextView) mPayDetailsBView.findViewById(R.id.text_pay_sum_money);
        should_pay_money=(TextView) mPayDetailsBView.findViewById(R.id.should_pay_money);
        land_payfee_types=(TextView) mPayDetailsBView.findViewById(R.id.land_payfee_types);
        client_payfee_types=(TextView) mPayDetailsBView.findViewById(R.id.client_payfee_types);
        text = (TextView) mPayDetailsBView.findViewById(R.id.pay_text_check);
        mImage_tx = (SimpleDraweeView) mPayDetailsBView.findViewById(R.id.image_heand_tx);
        text_pay_house_address = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_house_address);
        text_pay_house_bedroom = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_house_bedroom);
        text_pay_house_build = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_house_build);
        text_pay_house_floor = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_house_floor);
        text_house_zhuangtai=(TextView) mPayDetailsBView.findViewById(R.id.text_house_zhuangtai);
        text_pay_house_username = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_house_username);
        text_pay_house_price = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_house_price);
        text_pay_tenancy = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_tenancy);
        qianyuexiangqing=(LinearLayout) mPayDetailsBView.findViewById(R.id.bottom);
        text_pay_check_contract = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_check_contract);
        btn_return = (RelativeLayout) mPayDetailsBView.findViewById(R.id.btn_return_pay);
        text_pay_promptly_pay = (TextView) mPayDetailsBView.findViewById(R.id.text_pay_promptly_pay);
        pay_text_phone=(TextView) mPayDetailsBView.findViewById(R.id.pay_text_phone);
        image_house=(SimpleDraweeView) mPayDetailsBView.findViewById(R.id.image_house);
        text_pay_sum_money=(TextView) mPayDetailsBView.findViewById(R.id.text_pay_sum_money);
        btn_return.setOnClickListener(this);
        text_pay_promptly_pay.setOnClickListener(this);
        text_pay_check_contract.setOnClickListener(this);
        mImage_tx.setOnClickListener(this);
        roleDescTextView = (TextView)mPayDetailsBView.findViewById(R.id.textView6);
        // With a "request" extra the two bottom buttons read "拒绝" and "同意 "; onClick checks the
        // same extra to send the reject edit or open the bargaining page.
        if(this.getIntent().getStringExtra("request")!=null){
        	text_pay_check_contract.setVisibility(View.VISIBLE);
        	text_pay_promptly_pay.setVisibility(View.VISIBLE);
        	text_pay_check_contract.setText("拒绝");
        	text_pay_promptly_pay.setText("同意 ");
        }
        
        
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	// onStart can run several times for one instance, for example when returning from another
    	// screen, so addActivity may get this activity more than once while removeActivity runs
    	// once in onDestroy.
    	LezuApplication.getInstance().addActivity(this);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	LezuApplication.getInstance().removeActivity(this);
    }
    
    @Override
    public boolean getIntentValue() {
        return true;
    }
    
    @Override
    public void onClick(View v) {
        // A break inside the nested if blocks below leaves the whole switch, so the first matching
        // rule in each case wins.
        switch (v.getId()) {
		case R.id.btn_return_pay://返回
		    finish();
		    break;
		case R.id.image_heand_tx://头像
            if (orderDetail == null) break;
            Intent intents = new Intent(context, OthersDatum.class);
            // Picks the user whose avatar the detail callback loaded: the getSlaver() user when
            // the landlord screen is showing, otherwise the getMaster() user.
            if(LezuApplication.getInstance().isLandlordActivityOnDisplay()){
                intents.putExtra("user_id", orderDetail.getUser_info().getSlaver().getUser_id());
            }else{
                intents.putExtra("user_id", orderDetail.getUser_info().getMaster().getUser_id());
            }
            context.startActivity(intents);
		    break;
		case R.id.text_pay_check_contract://查看合同
            if(orderDetail!=null&&orderDetail!=null){
            
                // Rules are tried in order. A landlord viewing an order in "等待房东同意" sends
                // orderEdit("0", order_id) and never sees the contract; next, a "request" extra
                // also rejects; only otherwise is the contract opened.
                if(orderDetail.getOrder_info().getStatus().equals("等待房东同意")&&LezuApplication.getInstance().isLandlordActivityOnDisplay()){   
                    orderEdit("0", order_id);   //拒绝按钮         
                    break;
                }
            }
            // This branch does not read orderDetail, so it still works when the detail request
            // failed.
            if(this.getIntent().getStringExtra("request")!=null){//拒绝
                orderEdit("0", order_id);            
                break;
            }
            if (orderDetail == null) break;
            Intent intent2=new Intent(context,Compact.class);
            // The contract screen always gets the getSlaver() user's id, whichever role is
            // viewing.
            intent2.putExtra("user_id", orderDetail.getUser_info().getSlaver().getUser_id());	
            intent2.putExtra("order_id", order_id);
            startActivity(intent2);
		    break;
		case R.id.text_pay_promptly_pay://马上支付
            if(orderDetail!=null&&orderDetail!=null){
                // Landlord with status "已申请" goes to the bargaining page with role "landlord" and
                // the order id from the server data.
                if(orderDetail.getOrder_info().getStatus().equals("已申请")&&LezuApplication.getInstance().isLandlordActivityOnDisplay()){
                    Intent tmpIntent = new Intent(context, BargainParticulars.class);
				    tmpIntent.putExtra("order_id", orderDetail.getOrder_info().getOrder_id());
				    tmpIntent.putExtra("role", "landlord");
				    context.startActivity(tmpIntent);
                    break;
                }
            }
            // With a "request" extra the order id comes from the intent, which is the same value
            // as the order_id field.
            if(this.getIntent().getStringExtra("request")!=null){//去议价详情
                Intent intent=new Intent(this,BargainParticulars.class);
                intent.putExtra("role", "landlord");
                intent.putExtra("order_id", this.getIntent().getStringExtra("order_id"));
                startActivity(intent);
                break;
            }
            // Fallback for every other case: open the payment page for this order.
            Intent intent = new Intent(context, PaymentPageModeAty.class);
            intent.putExtra("order_id", order_id);
		    startActivity(intent);
		    
		    break;
		case R.id.pay_text_phone://拨打电话
		    if (orderDetail == null) break;
		    // Landlord asks for a call to the getSlaver() user by user_id and does nothing if that
		    // user is absent; tenant asks by house_id instead.
		    if(LezuApplication.getInstance().isLandlordActivityOnDisplay()){
		    	if (orderDetail.getUser_info().getSlaver() == null) break;
		    	Map<String,Object> paramsMap = new HashMap<String,Object>();
		    	paramsMap.put("user_id", orderDetail.getUser_info().getSlaver().getUser_id());
		    	phoneCallBack(paramsMap);
		    }else{
		    	Map<String,Object> paramsMap = new HashMap<String,Object>();
		    	paramsMap.put("house_id", orderDetail.getHouse_info().getHouse_id());
		    	phoneCallBack(paramsMap);
		    }
		    break;
		case R.id.pay_text_check://站内信
		    if (orderDetail == null) break;
		    // Each role first registers the chat with the server and opens the chat screen only
		    // after that call succeeds.
		    if(LezuApplication.getInstance().isLandlordActivityOnDisplay()){
		    	//房东站内信
		    	landGoToChat(orderDetail);
		    }else{
	    	//房客站内信
		    	goToChat(orderDetail);
		    }
		    
		    break;
		}
        
    }
    
    /**
     * 获取订单信息
     * 
     * @param order_id
     */
    private void getOrderDetail(String order_id) {
    	new OrderDetailRPCManager(context).getOrderDetail(order_id, new SingleModelCallback<OrderDetailData>() {
			
			@Override
			public void onSucc(OrderDetailData data) {
				Log.d("----data--", data.toString());
				// Stored before anything else, so clicks enabled from here on see a non-null
				// order.
				orderDetail = data;
				pay_text_phone.setOnClickListener(PayDetails.this);
				// Tenant view: shows the getMaster() user's avatar and nickname. It also puts a
				// ChatAllHistoryUserData into the application-wide getUser_icon() map under that
				// user's id, replacing any earlier entry for the id.
				if (!LezuApplication.getInstance().isLandlordActivityOnDisplay()){
					mImage_tx.setImageURI(Uri.parse(JsonTool.getUrl(mImage_tx, data.getUser_info().getMaster().getIcon())));
					roleDescTextView.setText("房东:");
					text_pay_house_username.setText(data.getUser_info().getMaster().getNickname());
					callMap = new HashMap<String, Object>();
					callMap.put("house_id", data.getHouse_info().getHouse_id());
					
					ChatAllHistoryUserData user=new ChatAllHistoryUserData();
					user.setImageurl(data.getUser_info().getMaster().getIcon());
					user.setNickname(data.getUser_info().getMaster().getNickname());					
					LezuApplication.getInstance().getUser_icon().put(data.getUser_info().getMaster().getUser_id(), user);
					text.setOnClickListener(PayDetails.this);
				} else { // 房东
					// Landlord view with no getSlaver() user stops here. House fields, totals and
					// buttons keep their layout state, the chat view gets no listener, and the
					// phone listener set above stays attached.
					if (data.getUser_info().getSlaver() == null)
						return;
					mImage_tx.setImageURI(Uri.parse(JsonTool.getUrl(mImage_tx, data.getUser_info().getSlaver().getIcon())));
					roleDescTextView.setText("房客:");
					text_pay_house_username.setText(data.getUser_info().getSlaver().getNickname());
					callMap = new HashMap<String, Object>();
					callMap.put("user_id", data.getUser_info().getSlaver().getUser_id());
					
					ChatAllHistoryUserData user=new ChatAllHistoryUserData();
					user.setImageurl(data.getUser_info().getSlaver().getIcon());
					user.setNickname(data.getUser_info().getSlaver().getNickname());					
					LezuApplication.getInstance().getUser_icon().put(data.getUser_info().getSlaver().getUser_id(), user);
					text.setOnClickListener(PayDetails.this);
				}
				// The house image comes from the intent's "img" extra, not from the server
				// response.
				image_house.setImageURI(Uri.parse(JsonTool.getUrl(image_house, img)));
				text_pay_house_address.setText(data.getHouse_info().getCommunity_name());
                // For example, bedroom amount 2 and parlor amount 1 give "2室1厅"; floor 5 of 18
                // gives "5/18层".
                text_pay_house_bedroom.setText(data.getHouse_info().getBedroom_amount()+"室"+data.getHouse_info().getParlor_amount()+"厅");
                text_pay_house_build.setText(data.getHouse_info().getBuild_size()+"平方米");
                text_pay_house_floor.setText(data.getHouse_info().getFloor()+"/"+data.getHouse_info().getFloor_total()+"层");
                text_house_zhuangtai.setText(data.getOrder_info().getStatus());
                text_pay_house_price.setText(data.getHouse_info().getRent()+"元/月");
                text_pay_tenancy.setText(data.getOrder_info().getLease());//租期
                text_pay_type.setText(data.getOrder_info().getPay_type_msg());//支付方式
                contract_start_date.setText(data.getOrder_info().getStart_time());//合同开始：
                contract_end_date.setText(data.getOrder_info().getEnd_time());
                live_in_date.setText(data.getOrder_info().getRoom_time());
                origin_rent.setText(data.getOrder_info().getLeave_price()+"(元/月)");
                real_rent.setText(data.getOrder_info().getRent()+"(元/月)");
                text_pay_sum_money.setText(data.getOrder_info().getTotal_price());
                should_pay_money.setText(data.getOrder_info().getNow_price());
                land_payfee_types.setText(data.getOrder_info().getOrderRentA());
                client_payfee_types.setText(data.getOrder_info().getOrderRentB());
                int payType ;
                // is_paid of 0 gives pay_type 3; any other value, such as 1, gives 4.
                if(data.getOrder_info().getIs_paid()==0){
                    payType=3;
                }else{
                    payType=4;
                }
                Map<String,Object> paramsMap = new HashMap<String,Object>();
                paramsMap.put("house_id",data.getHouse_info().getHouse_id());
                paramsMap.put("lease",data.getOrder_info().getLease());
                paramsMap.put("pay_type", payType);
                // Rent arrives as a string and is truncated toward zero: "2500.80" becomes 2500. A
                // null or non-numeric rent throws here, so the total-price request and everything
                // after it are skipped.
                paramsMap.put("rent", (int)Double.parseDouble((data.getOrder_info().getRent())));      
                getOrdrtTotalPrice(paramsMap);
                // For an order in "房客申请线下支付" the contract screen opens automatically on every
                // successful load. It uses the logged-in user's id from SqliteData rather than the
                // counterpart's.
                if(data.getOrder_info().getStatus().equals("房客申请线下支付")){
                    Intent intent2=new Intent(context,Compact.class);
                    if(data.getUser_info()!=null){
                        String user_id = SqliteData.getinserten(context).getLoginData().getData().getUserInfo().getDetail().getUser_id();
                        String order_id = data.getOrder_info().getOrder_id();
                        intent2.putExtra("user_id", user_id);	
                        intent2.putExtra("order_id", order_id);
                        context.startActivity(intent2);
                    }
                }
                // Tenant: the contract button is relabelled "查看合同" and hidden while the order
                // waits for the landlord. The pay button is always hidden, overriding any relabel
                // made in initView.
                if(!LezuApplication.getInstance().isLandlordActivityOnDisplay()){//租客操作
                    text_pay_check_contract.setVisibility(View.VISIBLE);
                    text_pay_check_contract.setText("查看合同");                
                    if(data.getOrder_info().getStatus().equals("等待房东同意")){//等待房东同意时不显示查看合同
                        text_pay_check_contract.setVisibility(View.GONE);                    
                    }
                    text_pay_promptly_pay.setVisibility(View.GONE);
                }else{//房东操作
                    // Landlord: only the waiting status forces reject/agree visible; in every
                    // other status the visibility set in initView or setModel stays.
                    if(data.getOrder_info().getStatus().equals("等待房东同意")){//等待房东同意时显示拒绝和同意
                        text_pay_check_contract.setVisibility(View.VISIBLE);
                        text_pay_check_contract.setText("拒绝"); 
                        text_pay_promptly_pay.setVisibility(View.VISIBLE);  
                        text_pay_promptly_pay.setText("同意 ");  
                    }              
                }
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {}
			
			@Override
			public void onNetError(Throwable e) {}
		});

    }
    
    
    /**
     * 拒绝
     * @param type
     * @param orderId
     */
    private void orderEdit(String type,String orderId) {
    	// This screen only ever passes "0", from the reject paths. Success shows a toast and
    	// closes the screen; on failure it stays open with the server message.
    	new OrderEditRPCManager(context).orderEdit(type, orderId, new SingleModelCallback<NullDataVo.NullData>() {
			
			@Override
			public void onSucc(NullDataVo.NullData data) {
                Toast.makeText(context, "操作已成功", Toast.LENGTH_SHORT).show();
                finish();
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();}
			
			@Override
			public void onNetError(Throwable e) {Toast.makeText(context, "网络出错啦 T_T", Toast.LENGTH_SHORT).show();}
		});
        
    }
    
	private void phoneCallBack(Map<String, Object> paramsMap) {
		// On success only an information dialog is shown; its button has no listener and just
		// dismisses it.
		new PhoneCallBack(context).phoneCallBack(paramsMap, new SingleModelCallback<CallBackData>() {
			@Override
			public void onSucc(CallBackData data) {
				Dialog dialog = new android.app.AlertDialog.Builder(context).setMessage( "请注意接听55501234的来电。几秒钟后系统会给您拨打电话，您接听后，系统会自动拨打对方电话。通话完全免费，且不会泄露您的隐私。").setPositiveButton("同意", null).create();
				dialog.show();
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();}
			
			@Override
			public void onNetError(Throwable e) {Toast.makeText(context, "网络出错啦！", Toast.LENGTH_SHORT).show();}
		});
	}
    
    /**
     * 获取总金额实际支付金额
     * @param paramsMap
     */
    private void getOrdrtTotalPrice(Map<String, Object> paramsMap) {
    	// Overwrites the totals the detail callback copied from the order; on failure those order
    	// values stay on screen and a toast is shown.
    	new OrderTotalPriceRPCManager(context).getOrderTotalPrice(paramsMap, new SingleModelCallback<OrderTotalPriceData>() {
			
			@Override
			public void onSucc(OrderTotalPriceData data) {
		        text_pay_sum_money.setText(data.getTotal_price());
		        should_pay_money.setText(data.getNow_price());
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();}
			
			@Override
			public void onNetError(Throwable e) {Toast.makeText(context,"网络出错啦", Toast.LENGTH_SHORT).show();}
		});
    }

    /**
     * 跳转到聊天界面
     * @param detail
     */
    private void goToChat(final OrderDetailData detail) {
    	// The success callback reads the orderDetail field rather than detail; from onClick both
    	// are the same object.
    	new CozeRPCManager(context).postHouseId(detail.getHouse_info().getHouse_id(), new SingleModelCallback<NullData>() {
			
			@Override
			public void onSucc(NullData data) {
				Intent intent1 = new Intent(context,CozeActivity.class);
				UserRefInfo chatterInfo = new UserRefInfo();
				chatterInfo.setNickname(orderDetail.getUser_info().getMaster().getNickname());
				chatterInfo.setHeadImg(orderDetail.getUser_info().getMaster().getIcon());
				chatterInfo.setUserId(orderDetail.getUser_info().getMaster().getUser_id());
				intent1.putExtra("chatterInfo",chatterInfo);
				startActivity(intent1);
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();}
			
			@Override
			public void onNetError(Throwable e) {Toast.makeText(context, "网络连接失败,请稍后再试!", Toast.LENGTH_SHORT).show();}
		});
    }
    
    private void landGoToChat(final OrderDetailData detail){
    	// Needs a non-null getSlaver() user. From onClick that holds when the role is unchanged
    	// since load, because the landlord branch of the detail callback attaches the chat
    	// listener only after that check.
    	new LandBeforeChatRPCManager(context)
    	.landlordBeforeChat(detail.getHouse_info().getHouse_id(), detail.getUser_info().getSlaver().getUser_id(), new SingleModelCallback<NullData>() {
			
			@Override
			public void onSucc(NullData data) {
				Intent intent1 = new Intent(context,CozeActivity.class);
				UserRefInfo chatterInfo = new UserRefInfo();
				chatterInfo.setNickname(orderDetail.getUser_info().getSlaver().getNickname());
				chatterInfo.setHeadImg(orderDetail.getUser_info().getSlaver().getIcon());
				chatterInfo.setUserId(orderDetail.getUser_info().getSlaver().getUser_id());
				intent1.putExtra("chatterInfo",chatterInfo);
				startActivity(intent1);
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();}
			
			@Override
			public void onNetError(Throwable e) {Toast.makeText(context, "网络连接失败,请稍后再试!", Toast.LENGTH_SHORT).show();}
		});
    }
   
     
}
