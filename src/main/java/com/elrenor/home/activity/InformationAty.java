/*
 * Shows the signed-in user's profile and lets them change nickname, signature and avatar, with a
 * list of the latest released houses shown only for role "1". setContent reads the stored login
 * (user id, access token, creation time) and must run before setModel, which binds views, fills
 * them from the Intent's "data" extra, requests the house list and wires clicks. Every edit is
 * serialized into a JSON field, then posted through the shared HttpUtils and params fields. A
 * successful edit calls initUserData, which re-fetches the profile and redraws the views. Avatar
 * data moves from camera or gallery, through an optional crop, to Base64 and then to UploadImg.
 */
package com.elrenor.home.activity;

import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.IssueAdapter;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.util.Base64Utils;
import com.elrenor.home.util.NewsListView;
import com.elrenor.home.util.SelectPicPopupWindow;
import com.elrenor.home.view.CircleImageView;
import com.elrenor.home.vo.EditUserInfoVo;
import com.elrenor.home.vo.GetLastReleaseHouseVo;
import com.elrenor.home.vo.GetUserInfoVo;
import com.elrenor.home.vo.LoginVo;
import com.elrenor.home.vo.UploadImg;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for its own profile views, so onClick dispatches on view ID rather
 * than using one listener per view.
 */
public class InformationAty extends BaseNewActivity implements OnClickListener {
	private RelativeLayout mRelative_listview;
	private Button mBtn_phone, mBtn_approve, mBtn_mailbox;
	private ImageView mImg_phone, mImg_approve, mImg_mailbox;
	private CircleImageView mImg_tou; // 头像
	private TextView mName, mIntroduce, mSex, mAge, mBlood_type, mConstellation, mEducation, mCareer, mCreatetime;
	private PopupWindow mPopupWindow;
	private ImageView mImg_signature;
	private ImageView information_image_return;
	private ImageView image_data_user;
	private EditText edit_signature;
	private Gson gson = new Gson();
	private HttpUtils httpUtils = new HttpUtils();
	/**
	 * Each request method puts a fresh RequestParams here before sending, so this field only ever
	 * holds the most recently built request body.
	 */
	private RequestParams params = new RequestParams();
	/**
	 * Read once from the stored login in setContent and sent with every request this screen makes.
	 */
	private String userId,accesstoken;
	/**
	 * JSON body for the house-list request, serialized once in setContent and reused by initIssue.
	 */
	private String Issuejson;
	private List<GetLastReleaseHouseVo.GetData> dataList;
	private NewsListView mListView;
	private IssueAdapter issueAdapter;
	/**
	 * The signature and nickname JSON fields are filled by their input handlers just before
	 * initSignature or initUserName reads them.
	 */
	private String mSignatureJson;
	private TextView mText_name; // 字体名字
	private String StrjsonName;
	private View mInformationView;
	private String createtime;
	/**
	 * Formatted registration date; TimeStampDate writes it as a side effect and initData displays
	 * it.
	 */
	private String date;
	/**
	 * Profile passed in by the caller; it is also forwarded unchanged to BasicDataAty.
	 */
	private GetUserInfoVo.Data data;
	private ImageLoader mLoader;
	private DisplayImageOptions options;
	
	// 修改头像start
	SelectPicPopupWindow menuWindow; // 自定义底部弹出框类

	/**
	 * Request codes matched in onActivityResult; PHOTO_REQUEST_CUT is only issued by
	 * startPhotoZoom after a gallery pick.
	 */
	private static final int PHOTO_REQUEST_CAMERA = 1;// 拍照
	private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	private static final int PHOTO_REQUEST_CUT = 3;// 结果
	private String encode;
	private String jsonImgPath;

	@Override
	protected void onStart() {
		super.onStart();
		// Registration runs on every onStart, but removal happens only in onDestroy.
		LezuApplication.getInstance().addActivity(this);
	}
	@Override
	protected void onDestroy() {
		// The signature popup may still be showing, so it is dismissed rather than left attached
		// to a window that is going away.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		LezuApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
	@Override
	public void setupView() {

	}
	/**
	 * Treats the string as whole seconds since the epoch and multiplies by 1000 for Date, e.g.
	 * "86400" becomes 86400000 ms, one day past the epoch, formatted in the default time zone.
	 * Non-numeric input throws NumberFormatException. The result is also stored in the date field.
	 */
	public String TimeStampDate(String timestampString, String formats) {     
	      Long timestamp = Long.parseLong(timestampString) * 1000;     
	      date = new SimpleDateFormat(formats)     
	            .format(new Date(timestamp));     
	      return date;
	}
	@Override
	public void setContent() {
		// Dereferences the stored login's nested getters without checks, so a full login record
		// must already exist. createtime must hold numeric seconds for TimeStampDate.
		mInformationView = LayoutInflater.from(this).inflate(
				R.layout.activity_information_aty, null);
		setContentView(mInformationView);
		LoginVo Login = SqliteData.getinserten(this).getLoginData();
		userId = Login.getData().getUserInfo().getDetail().getUser_id();
		accesstoken =Login.getData().getAccesstoken();
		createtime = Login.getData().getUserInfo().getAccount().getCreatetime();
		GetLastReleaseHouseVo.ReleaseHouse ReleaseHouse = new GetLastReleaseHouseVo.ReleaseHouse("1", "");
		Issuejson = gson.toJson(ReleaseHouse);
		date = TimeStampDate(createtime, "yyyy-MM-dd");
	}
	@Override
	public void setModel() {
		// initView must come first, because initData, initIssue's callback and initListener all
		// use the view fields it assigns.
		initView();
		initData();
		initIssue();
		initListener();

	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-fetches the profile when the screen comes back to the front, so changes made
		// elsewhere show up here.
		initUserData();
	}
	private void initIssue() {
		// 参数数据
						params = new RequestParams();
						// Every request on this screen sends this same envelope of eight body
						// parameters; only "data" differs between them.
						params.addBodyParameter("uuid","null");
						params.addBodyParameter("version","1.0.0");
						params.addBodyParameter("clientType","android");
						params.addBodyParameter("currentTime","null");
						params.addBodyParameter("userId", userId);
						params.addBodyParameter("accesstoken",accesstoken);
						params.addBodyParameter("data", Issuejson);
						params.addBodyParameter("sign","YOUR_SIGN_KEY");
						
						// The request is asynchronous. onFailure is empty, so a network error
						// leaves the list unfilled and shows nothing.
						httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/app/GetLastReleaseHouse", params,
								new RequestCallBack<String>() {
									@Override
									public void onFailure(HttpException arg0,
											String arg1) {
									}

									@Override
									public void onSuccess(ResponseInfo<String> arg0) {
										String json = arg0.result;
										Log.d("chao", "数据呀------" + json);
											GetLastReleaseHouseVo LastRelease = gson.fromJson(json,GetLastReleaseHouseVo.class);
										// "00" means success. The adapter is created and attached
										// only when none exists yet; on later successes dataList
										// is reassigned but the adapter already in place is kept.
										if(LastRelease.getCode().equals("00")){
											dataList = LastRelease.getData();
											if(issueAdapter==null){
												issueAdapter= new IssueAdapter(dataList, context);
											mListView.setAdapter( issueAdapter);
											}
										}else if(LastRelease.getCode().equals("01")){
											Toast.makeText(context, LastRelease.getErro(), Toast.LENGTH_SHORT).show();
											
										}else if(LastRelease.getCode().equals("02")){
											Toast.makeText(context, LastRelease.getErro(), Toast.LENGTH_SHORT).show();
											
										}else if(LastRelease.getCode().equals("03")){
											Toast.makeText(context, LastRelease.getErro(), Toast.LENGTH_SHORT).show();
											
										}else if(LastRelease.getCode().equals("04")){
											Toast.makeText(context, LastRelease.getErro(), Toast.LENGTH_SHORT).show();
											
										}else{
											Toast.makeText(context, "网络异常请稍后", Toast.LENGTH_SHORT).show();
										}
										
									}
								});
	}
	private void initData() {
		// When the extra is absent, every view keeps its layout content and the list's visibility
		// is left as it is.
		data = (GetUserInfoVo.Data) getIntent().getSerializableExtra("data");
		if(data!=null){
			mName.setText(data.getNickname());
			mIntroduce.setText(data.getSignature());
			mSex.setText("性别："+data.getSex_msg());
			mAge.setText("年龄："+data.getAge());
			mBlood_type.setText("血型："+data.getBlood_type_msg());
			mConstellation.setText("星座："+data.getConstellation_msg());
			mEducation.setText("学历："+data.getEducation_msg());
			mCareer.setText("行业："+data.getCareer_msg());
			mCreatetime.setText("注册时间："+date);
			
			options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true)
			.showImageForEmptyUri(R.drawable.home_1)
			.build();
	mLoader = ImageLoader.getInstance();
	mLoader.displayImage(data.getIcon_src(), mImg_tou);
	// Only current_role "1" makes the bottom house list visible.
	if(data.getCurrent_role().equals("1")){
		mRelative_listview.setVisibility(View.VISIBLE);
	}
		}
	}

	private void initListener() {
		// Views registered here without a case in onClick fall through the switch and do nothing.
		mImg_tou.setOnClickListener(this);
		mImg_signature.setOnClickListener(this);
		mText_name.setOnClickListener(this);
		image_data_user.setOnClickListener(this);
		
		mBtn_phone.setOnClickListener(this);
		mBtn_approve.setOnClickListener(this);
		mBtn_mailbox.setOnClickListener(this);
		
		mImg_phone.setOnClickListener(this);
		mImg_approve.setOnClickListener(this);
		mImg_mailbox.setOnClickListener(this);
		
		information_image_return.setOnClickListener(this);
	}

	private void initView() {
		// 初始化自己
		 mImg_tou = (CircleImageView) mInformationView.findViewById(R.id.tou_image_portrait);
		mImg_signature = (ImageView) mInformationView.findViewById(R.id.signature_image);
		mText_name = (TextView) mInformationView.findViewById(R.id.user_text_name);
		image_data_user = (ImageView) mInformationView.findViewById(R.id.image_data_user);
		
		// 初始化按钮
		mBtn_phone = (Button) mInformationView.findViewById(R.id.item_data_btn_phone);
		mBtn_approve = (Button) mInformationView.findViewById(R.id.item_data_btn_approve);
		mBtn_mailbox = (Button) mInformationView.findViewById(R.id.item_data_btn_mailbox);

		// 初始化按钮旁边的Image底色
		mImg_phone = (ImageView) mInformationView.findViewById(R.id.item_data_image_phone);
		mImg_approve = (ImageView) mInformationView.findViewById(R.id.item_data_image_approve);
		mImg_mailbox = (ImageView) mInformationView.findViewById(R.id.item_data_image_mailbox);

		// 返回键
		information_image_return = (ImageView) mInformationView.findViewById(R.id.information_image_return);
		mRelative_listview = (RelativeLayout) mInformationView.findViewById(R.id.relative_bottom_listview);
		
		// 初始化所有的控件（TextView）
		mName = (TextView) mInformationView.findViewById(R.id.user_text_name);
		mIntroduce = (TextView) mInformationView.findViewById(R.id.user_text_introduce);
		mSex = (TextView) mInformationView.findViewById(R.id.user_text_sex);
		mAge = (TextView) mInformationView.findViewById(R.id.user_text_age);
		mBlood_type = (TextView) mInformationView.findViewById(R.id.user_blood_type);
		mConstellation = (TextView) mInformationView.findViewById(R.id.user_text_constellation);
		mEducation = (TextView) mInformationView.findViewById(R.id.user_text_education);
		mCareer = (TextView) mInformationView.findViewById(R.id.user_text_career);
		mCreatetime = (TextView) mInformationView.findViewById(R.id.user_text_createtime);
		mListView = (NewsListView) mInformationView
				.findViewById(R.id.data_list_view);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {// 按钮的点击事件。。。。。。
		switch(v.getId()){
		case R.id.information_image_return:
			finish(); // 关闭当前界面
			break;
		case R.id.image_data_user:
			Intent intents = new Intent(InformationAty.this, BasicDataAty.class);
			// Sends the displayed text, including its "注册时间：" prefix, as "datt". data may be null
			// if this screen was opened without the extra.
			String strTime = mCreatetime	.getText().toString();
			intents.putExtra("datt", strTime);
			intents.putExtra("data",data);
			 startActivity(intents);
			
			break;
		case R.id.item_data_btn_mailbox:
			Intent Intentemail = new Intent(InformationAty.this,MyEmailAty.class);
			startActivity(Intentemail);
			break;
		case R.id.item_data_btn_approve:  //身份认证
			Intent Intentapprove = new Intent(InformationAty.this,IdentityProveAty.class);
			startActivity(Intentapprove);
			break;
			
		case R.id.tou_image_portrait: // 头像的点击
			// 实例化SelectPicPopupWindow
			menuWindow = new SelectPicPopupWindow(InformationAty.this, itemsOnClick);
			menuWindow.showAtLocation(InformationAty.this.findViewById(R.id.tou_image_portrait), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.user_text_name: // 昵称的点击事件
			 final View view = getLayoutInflater().inflate(R.layout.username_popupwindow, null);
			final EditText mEditName = (EditText) view.findViewById(R.id.edit_username);
			// The positive button serializes whatever was typed, including an empty string, and
			// posts it through initUserName.
			new Builder(context).setTitle("                编辑 昵称").setView(view).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 请求网络修改昵称
					String strName = mEditName.getText().toString();
					EditUserInfoVo.UserName UserName = new EditUserInfoVo.UserName(strName);
					StrjsonName = gson.toJson(UserName);
					initUserName();
				}
			}).show();
			break;
		case R.id.signature_image:
			View PopupView = LayoutInflater.from(this).inflate(R.layout.signature_popupwindow,null);
			// A new popup is built on every tap and replaces the earlier reference. Making it
			// focusable lets the EditText take input, and the background drawable lets outside
			// touches close it.
			mPopupWindow = new PopupWindow(PopupView, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			Button btn_signature = (Button) PopupView.findViewById(R.id.btn_signature);
			edit_signature = (EditText) PopupView.findViewById(R.id.edit_signature);
			mPopupWindow.setFocusable(true);
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
			mPopupWindow.showAtLocation(PopupView, Gravity.CENTER, 0, 0);
			// The popup is not closed here; initSignature dismisses it only after the server
			// answers with success.
			btn_signature.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {// 请求网络修改签名
					// 得到输入框的数据，
					String signatureText = edit_signature.getText().toString();
					EditUserInfoVo.UserSignature usersignature = new EditUserInfoVo.UserSignature(signatureText);
					mSignatureJson = gson.toJson(usersignature);
					initSignature();
				}
			});

			break;
		}
	}
	/**
	 * On failure the popup stays open with the typed text, so the user can tap again to resend.
	 */
	private void initSignature() {
		// 参数数据
		params = new RequestParams();
		params.addBodyParameter("uuid","null");
		params.addBodyParameter("version","1.0.0");
		params.addBodyParameter("clientType","android");
		params.addBodyParameter("currentTime","null");
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("accesstoken",accesstoken);
		params.addBodyParameter("data", mSignatureJson);
		params.addBodyParameter("sign","YOUR_SIGN_KEY");

		httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/app/EditUserInfo", params,new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// Duration 0 is the value of Toast.LENGTH_SHORT.
						Toast.makeText(InformationAty.this, "失败了", 0).show();
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String json = arg0.result;
						Log.d("chao", "---->>>" + json);
						Toast.makeText(InformationAty.this, "修改成功", 0).show();
						initUserData();
						mPopupWindow.dismiss();
					}
				});
	}

	/**
	 * Posts to the same EditUserInfo endpoint as initSignature, with the nickname payload instead
	 * of the signature payload.
	 */
	private void initUserName() {
		// 参数数据
		params = new RequestParams();
		params.addBodyParameter("uuid","null");
		params.addBodyParameter("version","1.0.0");
		params.addBodyParameter("clientType","android");
		params.addBodyParameter("currentTime","null");
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("accesstoken",accesstoken);
		params.addBodyParameter("data", StrjsonName);
		params.addBodyParameter("sign","YOUR_SIGN_KEY");

		httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/app/EditUserInfo", params,new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						Toast.makeText(InformationAty.this, "失败了", 0).show();
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Toast.makeText(InformationAty.this, "成功了", 0).show();
						initUserData();
					}
				});
	}

	private OnClickListener itemsOnClick = new OnClickListener() {
		public void onClick(View v) {
			// The menu is closed first for any button. The cancel case therefore calls dismiss a
			// second time.
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.btn_take_photo:
				// 拍照
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
				break;
			case R.id.btn_pick_photo:
				// 相册选择图片
				Intent intent1 = new Intent(Intent.ACTION_PICK, null);
				intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
				startActivityForResult(intent1, PHOTO_REQUEST_GALLERY);
				break;
			case R.id.btn_cancel:
				menuWindow.dismiss();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Gallery path: pick, then startPhotoZoom, then PHOTO_REQUEST_CUT, then setPicToView, then
	 * upload. The camera path skips cropping and saves, encodes and uploads directly. The gallery
	 * and cut cases check only that data is non-null, not resultCode.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case PHOTO_REQUEST_GALLERY:
			if (data != null)
				// 得到图片的全路径
				startPhotoZoom(data.getData());
			break;
		case PHOTO_REQUEST_CUT:
			if (data != null) {
				setPicToView(data);
			}
			break;
		case PHOTO_REQUEST_CAMERA:
			if (resultCode == RESULT_OK) { // 判断是否点击了"OK"的按钮，否则为"cancle"。
				// "mounted" is the external storage state that means it can be written; otherwise
				// the photo is dropped without any message.
				if (Environment.getExternalStorageState().equals("mounted")) {
					// Builds a name such as yyyyMMdd_hhmmss.jpg from the current time in the CHINA
					// locale's calendar; the file goes under /sdcard/myImage/.
					String name = new DateFormat().format("yyyyMMdd_hhmmss",Calendar.getInstance(Locale.CHINA)) + ".jpg";
					Bitmap bitmap = (Bitmap) data.getExtras().get("data");
					FileOutputStream fos = null;
					File dirtory = new File("/sdcard/myImage/"); // 准备建立的资料夹
					dirtory.mkdirs();// 建立资料夹
					String fileName = "/sdcard/myImage/" + name;
					try {
						fos = new FileOutputStream(fileName);
						// Writes the full-quality JPEG to disk, then reads the file back so the
						// uploaded bytes come from the saved file.
						bitmap.compress(Bitmap.CompressFormat.JPEG,100, fos);

						// 读取保存的图片字节并转成Base64
						FileInputStream  in = new FileInputStream(new File(fileName));
						byte[] iamgeByte = InputStreamToByte(in);
					encode = Base64Utils.encode(iamgeByte);
						// Builds the same payload shape as setPicToView, so both avatar paths post
						// identical JSON to initImgPathData.
						UploadImg.UploadImgData uploadImg = new UploadImg.UploadImgData(encode,"user", "0", userId);
						// 封装成JSON
						jsonImgPath = gson.toJson(uploadImg);
						
						//上传图片
						initImgPathData();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							if (fos != null) {
								fos.flush();
								fos.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			break;
		default:
		}
	}

	/**
	 * Copies the stream one byte at a time until read() returns -1, holding the whole content in
	 * memory. The input stream is left open.
	 */
	public static byte[] InputStreamToByte(InputStream is) throws IOException {
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		int ch;
		while ((ch = is.read()) != -1) {
			bytestream.write(ch);
		}
		byte imgdata[] = bytestream.toByteArray();
		bytestream.close();
		return imgdata;
	}

	public void startPhotoZoom(Uri uri) {// 调用系统裁剪图片
		// Asks a crop activity for a square 1:1 crop scaled to 250x250. "return-data" true makes
		// it return the bitmap in the result extras, which setPicToView reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_REQUEST_CUT);
	}

	/**
	 * Draws the drawable onto a bitmap of its intrinsic size, using ARGB_8888 unless it is opaque,
	 * then encodes it as JPEG. A null drawable yields null.
	 */
	public synchronized byte[] drawableToByte(Drawable drawable) {
		if (drawable != null) {
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(),
					drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
			drawable.draw(canvas);
			// Initial buffer capacity of four bytes per pixel, e.g. 250x250 gives 250000. The JPEG
			// output is usually much smaller, and the buffer grows if it is not.
			int size = bitmap.getWidth() * bitmap.getHeight() * 4;
			ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] bytes = baos.toByteArray();
			return bytes;
		}
		return null;
	}

	@SuppressWarnings("static-access")
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			Drawable drawable = new BitmapDrawable(photo);
			byte[] toByte = this.drawableToByte(drawable);
		    encode = Base64Utils.encode(toByte);
			UploadImg.UploadImgData uploadImg = new UploadImg.UploadImgData(encode,"user", "0", userId);
			// 封装成JSON
			 jsonImgPath = gson.toJson(uploadImg);
			 Log.d("chao", "现在这个是 相册的 上传Josn"+ jsonImgPath);
			 
			//上传
			 initImgPathData();
		}
	}
	/**
	 * Posts jsonImgPath to UploadImg. On success, the profile refresh loads the new icon into
	 * mImg_tou.
	 */
	private void initImgPathData() {
		// 参数数据
				params = new RequestParams();
				params.addBodyParameter("uuid","null");
				params.addBodyParameter("version","1.0.0");
				params.addBodyParameter("clientType","android");
				params.addBodyParameter("currentTime","null");
				params.addBodyParameter("userId", userId);
				params.addBodyParameter("accesstoken",accesstoken);
				params.addBodyParameter("data", jsonImgPath);
				params.addBodyParameter("sign","YOUR_SIGN_KEY");
			
				httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/app/UploadImg", params,new RequestCallBack<String>() {
							@Override
							public void onFailure(HttpException arg0, String arg1) {
								Toast.makeText(InformationAty.this, "修改失败", 0).show();
							}
							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								Toast.makeText(InformationAty.this, "修改成功！", 0).show();
								initUserData();
							}
						});
	}

	/**
	 * Re-fetches the profile and rewrites the nickname, signature, avatar and the detail lines;
	 * blood type and registration date are not touched. A null data object returns early, and a
	 * network failure is ignored.
	 */
	private void initUserData() {
		params = new RequestParams();
		params.addBodyParameter("uuid","null");
		params.addBodyParameter("version","1.0.0");
		params.addBodyParameter("clientType","android");
		params.addBodyParameter("currentTime","null");
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("accesstoken",accesstoken);
		params.addBodyParameter("data", "");
		params.addBodyParameter("sign","YOUR_SIGN_KEY");
	
		httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/app/UserInfo", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
				
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String Userjson = arg0.result;
						GetUserInfoVo Userjsons = gson.fromJson(Userjson, GetUserInfoVo.class);
						// This local name hides the String field date, so the stored registration
						// date is not overwritten here.
						GetUserInfoVo.Data date = Userjsons.getData();
						if (date == null) {
							return;
						}
						mName.setText(date.getNickname());
						mIntroduce.setText(date.getSignature());
						BitmapUtils bitmapUtils = new BitmapUtils(InformationAty.this);
						// The avatar is loaded twice: once by BitmapUtils here and again by
						// ImageLoader below. Whichever finishes last sets the image.
						bitmapUtils.display(mImg_tou, date.getIcon_src());
						mSex.setText("性别："+date.getSex_msg());
						mAge.setText("年龄："+date.getAge());
						mConstellation.setText("星座："+date.getConstellation_msg());
						mEducation.setText("学历："+date.getEducation_msg());
						mCareer.setText("行业："+date.getCareer_msg());
						
						if(date!=null){
							mName.setText(date.getNickname());
							mIntroduce.setText(date.getSignature());
							mSex.setText("性别："+date.getSex_msg());
							mAge.setText("年龄："+date.getAge());
							mConstellation.setText("星座："+date.getConstellation_msg());
							mEducation.setText("学历："+date.getEducation_msg());
							mCareer.setText("行业："+date.getCareer_msg());
							
							options = new DisplayImageOptions.Builder()
							.cacheInMemory(true).cacheOnDisc(true)
							.showImageForEmptyUri(R.drawable.home_1)
							.build();
					mLoader = ImageLoader.getInstance();
					mLoader.displayImage(date.getIcon_src(), mImg_tou);
						}
					}
				});
	}
}
