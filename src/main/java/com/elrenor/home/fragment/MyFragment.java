/*
 * Drives a side drawer that shows the signed-in user's profile, balance, coupons and level, and
 * routes each row tap to another screen. On every resume it checks the login state: if signed in,
 * it fetches the profile, caches the raw JSON and redraws; otherwise it shows placeholder text. A
 * successful profile draw also fetches the first page of orders, which sets the flag the payment
 * row uses. Tapping the avatar opens a photo menu that runs a take or pick, then crop, then upload
 * chain through onActivityResult; a successful upload triggers a fresh profile fetch.
 */
package com.elrenor.home.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.CheckContractAty;
import com.elrenor.home.activity.DialogActivity;
import com.elrenor.home.activity.EnshrineAty;
import com.elrenor.home.activity.GetCouponListAty;
import com.elrenor.home.activity.MyOrderListActivity;
import com.elrenor.home.activity.MyWalletAty;
import com.elrenor.home.activity.PayHouseRentActivity;
import com.elrenor.home.activity.ServerCenterAty;
import com.elrenor.home.activity.SettingAty;
import com.elrenor.home.activity.ShopActivity;
import com.elrenor.home.activity.WithdrawAty;
import com.elrenor.home.tool.ImageTool;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.tool.LoginStateTool;
import com.elrenor.home.tool.SwitchStatusTool;
import com.elrenor.home.util.Base64Utils;
import com.elrenor.home.util.FileUtil;
import com.elrenor.home.util.SelectPicPopupWindow;
import com.elrenor.home.widgets.SelectCallPopuWindow;
import com.elrenor.network.StringConverter.StringConverter;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.OrderListData;
import com.elrenor.network.model.UserProfile;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ImageRPCManager;
import com.elrenor.network.rpc.ListModelCallback;
import com.elrenor.network.rpc.OrderListRPCManager;
import com.elrenor.network.rpc.SettingUserProfileRPCManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends Fragment implements View.OnClickListener{
	/**
	 * Request codes sent with startActivityForResult and matched again in onActivityResult; all
	 * three must stay distinct.
	 */
	private static final int REQUESTCODE_TAKE = 1;// 照相机
	private static final int REQUESTCODE_PICK = 0;// 相册
	private static final int REQUESTCODE_CUTTING = 2;// 图片裁切
	private LinearLayout drawerLayout;
	private SimpleDraweeView iconImg;
	private ImageView genderImg;
	private TextView nameText, phoneText, starCountText, switchText,advance,all_advance,diyongjuan;
	private RelativeLayout layoutCollection, layoutContract, layoutSwitch,
			infoEditLayout, layoutServer, layoutCache, layoutQuan,
			layoutShop, layoutOrder, layoutSetting,layout_payment,layoutTixian,server_telephone;
	private RelativeLayout mCall;
	private android.widget.LinearLayout starLevel;
	private Context context;
	private RatingBar startCount;
	private ImageView iconBackground;
	private Bitmap mBitmap;
	private UserProfile userInfo;
	/**
	 * Set once from the running platform level when the fragment is built.
	 */
	final boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	private ControllerListener controllerListener;
	private ImageView infoEditImg;
	private UserProfile userProfile;
	private String myuserinfojson;
	/**
	 * The registered StringConverter handles every String field that Gson reads into UserProfile,
	 * so profile parsing depends on it.
	 */
	private Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new StringConverter()).create();
	/**
	 * Captured type of UserProfile, passed to gson.fromJson wherever the profile JSON is parsed.
	 */
	private Type Gsontype = new TypeToken<UserProfile>() {}.getType();
	private String advance_num;
	private TextView gold_user;
	private List<OrderListData> orderListData;
	/**
	 * Page size and page number for getOrderList; with these values initData always asks for page
	 * 1 with 10 orders.
	 */
	private int num = 10;
	private int page = 1;
	/**
	 * Written only by the order-list callback and read by the payment row, so it stays false until
	 * the first order list arrives.
	 */
	private Boolean hasPayOrder = false;
	private ImageView red_point;
	private Map<String,Object> map = new HashMap();
	
    /**
     * Inflates the drawer with no parent and keeps the host activity as context; views are looked
     * up later, in onActivityCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        drawerLayout = (LinearLayout) inflater.inflate(R.layout.main_right_drawerlayout,null);
        context = getActivity();
        return drawerLayout;
    }

    /**
     * Looks up the views before attaching listeners, because initClickListener calls methods on
     * the fields that initView fills.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClickListener();
    }

    /**
     * Binds every view field and adapts the layout when the landlord screen is on display.
     */
    private void initView() {
        iconImg = (SimpleDraweeView) drawerLayout.findViewById(R.id.icon_img);
        genderImg = (ImageView) drawerLayout.findViewById(R.id.gender_img);
        nameText = (TextView) drawerLayout.findViewById(R.id.name_text);
        starLevel = (LinearLayout) drawerLayout.findViewById(R.id.star_level);
        phoneText = (TextView) drawerLayout.findViewById(R.id.phone_text);
        starCountText = (TextView) drawerLayout.findViewById(R.id.star_count_text);
        startCount = (RatingBar) drawerLayout.findViewById(R.id.stat_count);
        advance = (TextView) drawerLayout.findViewById(R.id.advance);
        all_advance = (TextView) drawerLayout.findViewById(R.id.all_advance);
        apply_cash = (TextView) drawerLayout.findViewById(R.id.apply_cash);
        diyongjuan = (TextView) drawerLayout.findViewById(R.id.diyongjuan);
        gold_user = (TextView) drawerLayout.findViewById(R.id.golduser);
        red_point = (ImageView) drawerLayout.findViewById(R.id.red_point);
        infoEditLayout = (RelativeLayout) drawerLayout.findViewById(R.id.info_edit_layout);
        server_telephone = (RelativeLayout) drawerLayout.findViewById(R.id.server_telephone);
        layout_payment = (RelativeLayout) drawerLayout.findViewById(R.id.layout_payment);
        layoutCache = (RelativeLayout) drawerLayout.findViewById(R.id.layout_cash);
        layoutQuan = (RelativeLayout) drawerLayout.findViewById(R.id.layout_quan);
        layoutShop = (RelativeLayout) drawerLayout.findViewById(R.id.layout_shop);
        layoutOrder = (RelativeLayout) drawerLayout.findViewById(R.id.layout_order);
        layoutCollection = (RelativeLayout) drawerLayout.findViewById(R.id.layout_collection);
        // On the landlord screen the collectionAndSub group is shown and the payment and
        // collection rows are hidden.
        if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
        	drawerLayout.findViewById(R.id.collectionAndSub).setVisibility(View.VISIBLE);
        	layout_payment.setVisibility(View.GONE);
        	layoutCollection.setVisibility(View.GONE);
        }
        layoutContract = (RelativeLayout) drawerLayout.findViewById(R.id.layout_contract);
        layoutServer = (RelativeLayout) drawerLayout.findViewById(R.id.layout_service);
        layoutSwitch = (RelativeLayout) drawerLayout.findViewById(R.id.layout_switch);
        layoutTixian = (RelativeLayout) drawerLayout.findViewById(R.id.layout_tixian);
        layoutSetting = (RelativeLayout) drawerLayout.findViewById(R.id.layout_setting);
        switchText = (TextView) drawerLayout.findViewById(R.id.switch_text);
        try {
        	// Reads the stored red-dot flag once and then resets it to 0, so the dot shows at most
        	// on one build of the drawer. For example, a stored 11 shows the dot and writes 0, and
        	// the next build hides it.
        	Integer red = (Integer) DbUtils.getInstance().getVal("isRedPoint", Integer.class);
			// A missing value is treated as 3, which falls through to hiding the dot.
			if (red == null) {
				red = 3;
			}
        	if (red == 11 || red == 12) {
        		red_point.setVisibility(View.VISIBLE);
			}else {
				red_point.setVisibility(View.GONE);
			}
        	DbUtils.getInstance().putVal("isRedPoint", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Every row and the avatar share this fragment's onClick, which tells them apart by view id.
     */
    private void initClickListener() {
        iconImg.setOnClickListener(this);
        infoEditLayout.setOnClickListener(this);
        layoutCache.setOnClickListener(this);
        layoutQuan.setOnClickListener(this);
        layoutShop.setOnClickListener(this);
        layoutOrder.setOnClickListener(this);
        layoutCollection.setOnClickListener(this);
        layoutContract.setOnClickListener(this);
        layoutServer.setOnClickListener(this);
        layoutSwitch.setOnClickListener(this);
        layoutSetting.setOnClickListener(this);
        layoutTixian.setOnClickListener(this);
        server_telephone.setOnClickListener(this);
        layout_payment.setOnClickListener(this);
	}
    
    /**
     * A null profile leaves the view untouched; otherwise the profile is drawn and the order list
     * is fetched to refresh hasPayOrder.
     */
    private void initData(UserProfile data) {
    	userInfo = data;
    	if (userInfo !=null) {
    		LoginView(userInfo);
			getOrderList(num,page);
		}
	}
    
    /**
     * Shown when no user is logged in: it clears the avatar, swaps in sign-in prompts and hides
     * the gender, rating, balance and withdraw views.
     */
    private void notLoginView() {
    	iconImg.setImageURI(Uri.parse(""));
    	Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.home_1);
    	nameText.setText("立即登陆");
		phoneText.setText("请登录");
		genderImg.setVisibility(View.GONE);
		starLevel.setVisibility(View.GONE);
		advance.setVisibility(View.GONE);
		apply_cash.setVisibility(View.GONE);
		layoutTixian.setFocusable(false);
		all_advance.setText("管理钱包");
		diyongjuan.setText("管理抵用券");
    }

    /**
     * Fills the drawer from a parsed profile; it is reached only through initData, which has
     * already checked that data is not null.
     */
    private void LoginView(UserProfile data) {
    	iconImg.setImageURI(Uri.parse(JsonTool.getUrl(iconImg, data.getIcon_src())));
    	nameText.setText(data.getNickname());
    	phoneText.setText(data.getMobile());
    	// Only the two exact values shown pick a gender icon; null or any other value hides the
    	// icon.
    	if (data.getSex_msg()!=null) {
    		genderImg.setVisibility(View.VISIBLE);
    		if (data.getSex_msg().equals("男")) {
    			genderImg.setImageResource(R.drawable.gender_boy);
    		}
    		else if (data.getSex_msg().equals("女")) {
    			genderImg.setImageResource(R.drawable.gender_girl);
    		}else {
    			genderImg.setVisibility(View.GONE);
    		}
    	}else {
    		genderImg.setVisibility(View.GONE);
    	}
    	// With a step of 0.5, the bar snaps the point value to half stars, while the text next to
    	// it shows the raw value.
    	startCount.setStepSize( (float) 0.5);// 设置间隔颗粒度
    	startCount.setRating(data.getPoint());
    	starCountText.setText(data.getPoint()+"星");
    	advance_num = data.getAdvance();
    	advance.setVisibility(View.VISIBLE);
		// A zero balance shows the server's message text instead of the amount and hides the
		// withdraw link; any other value shows the amount and the link.
		if (advance_num.equals("0")) {
			advance.setText(data.getAdvance_msg());
			apply_cash.setVisibility(View.GONE);
			layoutTixian.setFocusable(false);
		}else {
			advance.setText(""+advance_num);
			apply_cash.setVisibility(View.VISIBLE);
		}
    		all_advance.setText(data.getAll_advance()+"元");
    		diyongjuan.setText(data.getCoupon()+"张");
		String level = data.getLevel();
    		// A missing level becomes "5", which lands in the ordinary-user branch; only "1" and
    		// "2" get the higher labels.
    		if (level == null) {
			level = "5";
		}
    		if (level.equals("1")) {
    			gold_user.setText("黄金用户");
		}else if (level.equals("2")) {
			gold_user.setText("钻石用户");
		}else {
			gold_user.setText("普通用户");
		}
	}
    
    /**
     * Assigned only in the icon_img case; the take, pick and cancel cases dismiss it, so they rely
     * on that case having run first.
     */
    SelectPicPopupWindow menuWindow;
	private TextView apply_cash;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (!LoginStateTool.isLogin(context)) {
			loginNow();
			if (id == R.id.layout_switch) {
				switchRole();
			}
        }else {
			if (userInfo != null) {
				switch (v.getId()) {
				case R.id.btn_take_photo:
					// 拍照获取图片
					Intent intent3 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// Deletes any older capture first, so the exists check in onActivityResult is
					// true only when the camera has written a new file.
					File file = new File(Environment.getExternalStorageDirectory(), "Image.jpg");
					if (file.exists()) {
						file.delete();
					}
					intent3.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Image.jpg")));
					startActivityForResult(intent3, REQUESTCODE_TAKE);
					menuWindow.dismiss();
					break;
				case R.id.btn_pick_photo:
					// 选择图片库
					Intent intent2 = new Intent(Intent.ACTION_PICK, null);
					intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					startActivityForResult(intent2, REQUESTCODE_PICK);
					menuWindow.dismiss();
					break;
				case R.id.btn_cancel:
					menuWindow.dismiss();
					break;
				case R.id.rl_call_lezu:
					//打电话
					String telephoneNumber="4000000000";
					// ACTION_DIAL opens the dialer with the number filled in and does not place
					// the call itself; NEW_TASK lets the start go through the plain context.
					Intent telephoneIntent = new Intent(
			                Intent.ACTION_DIAL);
			            telephoneIntent.setData(Uri.parse("tel:" + telephoneNumber));
			            telephoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			            context.startActivity(telephoneIntent);
					break;
				case R.id.rl_call_cancle:
					mCall.setVisibility(View.GONE);
					break;
				case R.id.rl_call:
					mCall.setVisibility(View.GONE);
					break;
				case R.id.layout_switch:
					switchRole();
					break;
				case R.id.icon_img:
					//修改头像
					menuWindow = new SelectPicPopupWindow(getActivity(), MyFragment.this);
					menuWindow.showAtLocation(getActivity().findViewById(R.id.icon_img), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
					break;
				case R.id.layout_tixian:
					Log.d("advance", advance.getText().toString());
					// Withdraw opens only for a non-zero balance, and the balance string is passed
					// on as the allow_advance extra.
					if(!advance_num.equals("0")) {
						Intent intents = new Intent(getActivity(), WithdrawAty.class);
						intents.putExtra("allow_advance", advance_num);
						startActivity(intents);
					}

					break;
				case R.id.layout_service:
					Intent intent = new Intent(getActivity(), ServerCenterAty.class);
					startActivity(intent);
					break;
				case R.id.layout_setting:
				case R.id.info_edit_layout:
					Intent intentss = new Intent(context, SettingAty.class);
					intentss.putExtra("user_id", userInfo.getUser_id());
					startActivity(intentss);
					break;
				case R.id.layout_cash:                        //钱包
					Intent intentss1 = new Intent(context, MyWalletAty.class);
					startActivity(intentss1);
					break;
					case R.id.layout_quan://抵用券
						Intent privilege = new Intent(context, GetCouponListAty.class);
						startActivity(privilege);
						break;
				//商城
				case R.id.layout_shop:
					Intent shopintent = new Intent(context, ShopActivity.class);
					startActivity(shopintent);
					break;
				case R.id.layout_order:
					Intent intentsubscription = new Intent(context, MyOrderListActivity.class);
					startActivity(intentsubscription);
					break;
				case R.id.layout_collection:
					Intent intentcollection = new Intent(context, EnshrineAty.class);
					startActivity(intentcollection);
					break;
				case R.id.server_telephone://客服电话
					// Stored login_login value 2 opens the call popup; the break inside exits the
					// whole switch. A missing or different value falls through to the login
					// prompt.
					if (DbUtils.getInstance().getVal("login_login", Integer.class)!=null) {
						if (DbUtils.getInstance().getVal("login_login", Integer.class) == 2) {
							SelectCallPopuWindow selectCallPopuWindow = new SelectCallPopuWindow(context, MyFragment.this);
							selectCallPopuWindow.showAtLocation(server_telephone, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
							break;
						}
					}
					loginNow();
					break;

				case R.id.layout_contract:
					Intent intentcontract = new Intent(context, CheckContractAty.class);
					startActivity(intentcontract);
					break;
				case R.id.layout_payment:
					if (LoginStateTool.isLogin(context)) {
						// A pending-payment order, found by getOrderList, sends the user to the
						// order list instead of the rent-payment screen.
						if (hasPayOrder) {
							Intent intent1 = new Intent(context, MyOrderListActivity.class);
							startActivity(intent1);
						}else {
							Intent intentpayment= new Intent(context, PayHouseRentActivity.class);
							startActivity(intentpayment);
						}
					}else {
						loginNow();
					}
					break;
				default:
					break;
				}
			}
		}
    }        


	/**
	 * Starts a dialog activity with the text, button labels and dialog type passed as extras; it
	 * uses getActivity, so the fragment must be attached.
	 */
	public void loginNow() {
		Intent intent = new Intent(getActivity(), DialogActivity.class);
        intent.putExtra("msg", "马上登录开启极速找房之旅");
        intent.putExtra("title", "您还没有登陆");
        intent.putExtra("agree", "立即登陆");
        intent.putExtra("refuse", "取消");
        intent.putExtra("CODE_SHOW_DIALOG_TYPE", 1);
        getActivity().startActivity(intent);
	}

	/**
	 * Sets application code 20 and switches role: to false from the landlord screen, otherwise to
	 * true, but only if the host activity is not finishing. Context must be the host Activity for
	 * the cast.
	 */
	private void switchRole() {
		if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
			LezuApplication.getInstance().setCode(20);
			SwitchStatusTool.getInstance().switchStatus(false, context);
		} else if ((((Activity) context).isFinishing()) == false){
			LezuApplication.getInstance().setCode(20);
			SwitchStatusTool.getInstance().switchStatus(true, context);
		} 
	}

    /**
     * Shows a progress dialog that each callback dismisses, then parses the reply and draws it
     * through initData.
     */
    private void getUserInfo(String user_id) {
    	LoadingTool.showProgressDialog(getActivity());
    	new SettingUserProfileRPCManager(context).myInfoString(user_id, new ICallback<String>() {
			@Override
			public void onSucc(String data) {
				// A "[]" reply means there is no profile, so nothing is drawn for it.
				LoadingTool.dismissLoading(getActivity());
				if (!data.equals("[]")) {
					Log.d("UserPrefile", "UserPrefile 的数据 = "+data);
					// The raw JSON is cached before parsing, so onNetError can redraw from it
					// later.
					DbUtils.getInstance().putVal("myuserinfojson", data);
					userProfile = gson.fromJson(data, Gsontype);
					initData(userProfile);
				}
			}
			@Override
			public void onSuccWithListResult(List<String> data) {
				
			}
			@Override
			public void onError(String errorCode, String errorMsg) {
				LoadingTool.dismissLoading(getActivity());
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				LoadingTool.dismissLoading(getActivity());
				if (context != null) {
					Toast.makeText(context, "网络出错啦", Toast.LENGTH_SHORT).show();
					myuserinfojson = (String) DbUtils.getInstance().getVal("myuserinfojson", String.class);
					// Falls back to the cached profile on network failure. If nothing was ever
					// cached, the read returns null and nothing is drawn.
					if (myuserinfojson != null && !myuserinfojson.equals("[]")) {
						userProfile = gson.fromJson(myuserinfojson, Gsontype);
						initData(userProfile);
					}
				}
			}
		});
	}
    
    /**
     * Runs on every resume, so the profile is fetched again each time the drawer returns to the
     * front.
     */
    @Override
    public void onResume() {
    	super.onResume();
		if (LoginStateTool.isLogin(context)) {
			getUserInfo((String) DbUtils.getInstance().getVal("login_user_id", String.class));
		}else {
			notLoginView();
		}
    	context.getResources();
		// The label names the opposite role from the screen currently on display.
		if (LezuApplication.getInstance().isLandlordActivityOnDisplay()) {
			switchText.setText("切换至房客版");
		}else {
			switchText.setText("切换至房东版");
		}
    }
    
    /**
     * Fetches and decodes the image at url through the Fresco pipeline, blurs it with radius 7,
     * and sets it on imageView; an empty or null url does nothing and failures are ignored.
     */
    private void getBitmapFresco(final Context context,String url,final ImageView imageView) {
		if (!TextUtils.isEmpty(url)) {
			ImageRequest imageRequest = ImageRequestBuilder
					.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).build();
			ImagePipeline imagePipeline = Fresco.getImagePipeline();
			DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline
					.fetchDecodedImage(imageRequest, context);
			dataSource.subscribe(new BaseBitmapDataSubscriber() {
				@Override
				public void onNewResultImpl(@Nullable Bitmap bitmap) {
						// CallerThreadExecutor runs this callback on whatever thread delivers the
						// result, so the view update is posted to the UI thread.
						mBitmap = ImageTool.fastblur(bitmap, 7);
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								imageView.setImageBitmap(mBitmap);
							}
						});
				}

				@Override
				public void onFailureImpl(DataSource dataSource) {
				}
			}, CallerThreadExecutor.getInstance());
		}
	}

    /**
	 * 保存裁剪的头像
	 * 
	 * @param picdata
	 */
	@SuppressWarnings("deprecation")
	private void setPicToView(Intent picdata) {
		// Expects the cropped bitmap in the data extra, which startPhotoZoom requests with
		// return-data. The bitmap is saved to temphead.jpg, turned into PNG bytes and then Base64,
		// and uploaded as type icon with water_mark "0".
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			new BitmapDrawable(null, photo);
			FileUtil.saveFile(context, "temphead.jpg", photo);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value of 100 has no effect on the bytes.
			photo.compress(Bitmap.CompressFormat.PNG, 100,
					baos);//将Bitmap压缩成PNG编码，质量为100%存储
			byte[] byteArray = baos
					.toByteArray();// 创建分配字节数组
			String icon = Base64Utils.encode(byteArray);

			updataHeadphoto(icon, "icon", "0", userInfo.getUser_id());
		}
	}
	
	// 裁剪图片方法实现
	public void startPhotoZoom(Uri uri) {
		// Asks for a square 1:1 crop scaled to 100 by 100 pixels, returned inline so the result
		// arrives under REQUESTCODE_CUTTING.
		Intent intent = new Intent("com.android.camera.action.CROP");// CROP为剪裁图片的  
        intent.setDataAndType(uri, "image/*");// uri是已经选择的图片Uri  
        intent.putExtra("crop", "true");  
        intent.putExtra("aspectX", 1);// 裁剪框比例  
        intent.putExtra("aspectY", 1);  
        intent.putExtra("outputX", 100);// 输出图片大小  
        intent.putExtra("outputY", 100);  
        intent.putExtra("return-data",true);  
		startActivityForResult(intent, REQUESTCODE_CUTTING);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("data", "裁剪后的data = "+data);
		// Each branch moves one step along the chain: pick or take leads to crop, and crop leads
		// to upload. resultCode is not checked, so each branch relies on its own null or exists
		// test.
		switch (requestCode) {
		case REQUESTCODE_PICK:// 直接从相册获取
			// A cancelled pick returns null data, and getData then throws; the catch stops that.
			try {
				startPhotoZoom(data.getData());
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			break;
		case REQUESTCODE_TAKE:// 调用照相机
			// The same external-storage path that the take-photo case gave the camera as
			// EXTRA_OUTPUT.
			File temp = new File(Environment.getExternalStorageDirectory() +"/Image.jpg");
			Log.d("jia**", "file---exists?----" + temp.exists());
			if (temp.exists()) {
				startPhotoZoom(Uri.fromFile(temp));
			}
			break;
		case REQUESTCODE_CUTTING:// 剪切图片返回
			// Runs setPicToView only when the returned intent carries a bitmap in its data extra.
			if (data != null) {
				if (data.getExtras() != null) {
					if (data.getExtras().getParcelable("data") != null) {
						setPicToView(data);
					} 
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

   	/**
   	 * On success it re-fetches the profile so the new avatar is drawn; errors only close the
   	 * progress dialog.
   	 */
   	private void updataHeadphoto(String icon, String type,
			String water_mark,String user_id) {
		LoadingTool.showProgressDialog(getActivity());
		new ImageRPCManager(getActivity()).updataHeadphoto(icon, type, water_mark, user_id, new ICallback<NullData>() {

			@Override
			public void onSucc(NullData data) {
				LoadingTool.dismissLoading(getActivity());
				Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
				getUserInfo(userInfo.getUser_id());
			}

			@Override
			public void onSuccWithListResult(List<NullData> data) {
				
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				LoadingTool.dismissLoading(getActivity());
				
			}

			@Override
			public void onNetError(Throwable e) {
				LoadingTool.dismissLoading(getActivity());
				
			}
		});
	}
	
	/**
	 * Only the list callback acts: a non-null list resets hasPayOrder and sets it again from the
	 * order statuses, while errors leave the old value.
	 */
	private void getOrderList(int num,int page){
		new OrderListRPCManager(context).getOrderList(num, page, new ListModelCallback<OrderListData>() {
			@Override
			public void onSuccWithListResult(List<OrderListData> data) {
					if (data != null) {
						hasPayOrder = false;
						orderListData = data;
						if (orderListData != null) {
							for (int i = 0; i < orderListData.size(); i++) {
								// Stops at the first order with the pending-payment status. The
								// flag is cleared before each new list is scanned.
								if (orderListData.get(i).getStatus().equals("等待房客支付")) {
									hasPayOrder = true;
									break;
								}
							}
						}
					}
				
			}

			@Override
			public void onError(String errorCode, String errorMsg) {

			}

			@Override
			public void onNetError(Throwable e) {
			}
		});
	}

	/**
	 * Opens the system document picker for images; its result comes back in the
	 * REQUESTCODE_CUTTING branch, which acts only when the returned intent carries a data bitmap.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void selectImageUriAfterKikat() {
		Intent intent;
		intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent,REQUESTCODE_CUTTING);
	}
}
