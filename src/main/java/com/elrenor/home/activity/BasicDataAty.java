/*
 * Lets the signed-in user view and edit their profile and replace their avatar. setContent
 * inflates the layout and reads the user id from the local login record. setModel then caches the
 * views, starts ReStartUser to load the current profile into the fields, and makes this activity
 * the click listener for every row. Choices made in popups are kept in the sex, constellation,
 * education and career fields. The save button checks the text inputs, copies everything into the
 * shared map and posts it with ReStartData. The avatar path goes from camera or gallery to the
 * system crop activity to setPicToView, which Base64-encodes the image into the same map and posts
 * it with ReStartUpdate.
 */
package com.elrenor.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.BaseService;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.adapter.PopwindowAdapter;
import com.elrenor.home.db.SqliteData;
import com.elrenor.home.net.HandlerHelp;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.util.Base64Utils;
import com.elrenor.home.util.FileUtil;
import com.elrenor.home.util.SelectPicPopupWindow;
import com.elrenor.home.view.CircleImageView;
import com.elrenor.home.vo.GetUserInfoVo;
import com.elrenor.home.vo.LoginVo;
import com.elrenor.home.vo.NullDataVo;
import com.elrenor.home.vo.UploadImg;
import com.elrenor.home.vo.UserEditVo;
import com.elrenor.home.vo.UserIndex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The sex, constellation, education and industry popups all reuse mPopupWindow, and the option
 * handlers dismiss whichever popup was opened last, so only one of them is expected to be open at
 * a time.
 */
@SuppressLint("CutPasteId")
public class BasicDataAty extends BaseNewActivity implements View.OnClickListener {
	private View mBasicView;// 获取布局
	private CircleImageView image_touxiang;// 头像
	private EditText edit_username, edit_signature, edit_age;// 用户名个性签名年龄
	private Button btn_affirm;// 保存按钮
	private RelativeLayout data_image_fan, relative_sex, relative_industry,
			relative_education, touxiang, relative_4;// 返回、性别、行业、学历、头像、星座
	private TextView text_hangye, text_sex, text_xingzuo, text_xueli;
	private PopwindowAdapter adapter;
	private PopupWindow mPopupWindow;
	/**
	 * Rebuilt from scratch each time the constellation or industry popup opens, so it holds only
	 * the entries of the list shown last.
	 */
	private ArrayList<String> list;
	/**
	 * Built from the form on each successful save; ReStartData sends it together with map.
	 */
	private UserEditVo.User user;
	/**
	 * Built in setPicToView from the cropped image and sent by ReStartUpdate.
	 */
	private UploadImg.UploadImgData uploadImg;
	/**
	 * Set only when ReStartImage gets a success code back.
	 */
	private UserIndex.UserData data;
	/**
	 * Row position of the chosen constellation, kept as a string: picking the fourth row stores
	 * "3". Only a pick on this screen sets it, so it stays null until the user chooses one.
	 */
	private String constellation;
	/**
	 * Code from one of the five education options, null until one is tapped.
	 */
	private String education;
	/**
	 * Row position of the chosen industry, stored the same way as constellation; for example, the
	 * first row gives "0".
	 */
	private String career;
	/**
	 * Taken from the stored login record in setContent and later added to the avatar upload.
	 */
	private String userId;
	/**
	 * "1" or "2" depending on which option the sex popup receives, otherwise null.
	 */
	private String sex = null;
	private String icon = null;
	/**
	 * Seventeen labels for the industry list; an entry's index in this array is the value sent as
	 * career.
	 */
	private String[] careers = { "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "" };

	/**
	 * Path that FileUtil.saveFile returns for the local copy of the cropped avatar.
	 */
	private String urlpath;
	private static final int REQUESTCODE_PICK = 0;// 相册选图标记
	private static final int REQUESTCODE_TAKE = 1;// 相机拍照标记
	private static final int REQUESTCODE_CUTTING = 2;// 图片裁切标记

	/**
	 * Twelve labels for the constellation list; the index of the picked label is what gets sent.
	 */
	String[] Star = { "", "", "", "", "", "", "", "", "", "", "", "" };

	/**
	 * Shared by the profile save and the avatar upload and never cleared, so each request also
	 * carries any keys the other one put here earlier.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();

	@Override
	public void setupView() {
	}

	@Override
	protected void onDestroy() {
		// The last popup shown may still be open, and it is dismissed so it does not outlive the
		// activity's window.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		LezuApplication.getInstance().removeActivity(this);// 对该Activity的管理
		super.onDestroy();
	}

	@Override
	public void setContent() {
		// initView looks up every view through mBasicView, so this inflation must happen before
		// setModel runs.
		mBasicView = LayoutInflater.from(this).inflate(
				R.layout.activity_basic_data_aty, null);// 获取布局
		// Reads the login saved on the device rather than asking the server; the user id ends up
		// in the upload map.
		LoginVo loginVo = SqliteData.getinserten(BasicDataAty.this).getLoginData();
		userId = loginVo.getData().getUserInfo().getDetail().getUser_id();
		setContentView(mBasicView);
	}

	@Override
	public void setModel() {
		initView();// 数据
		// Runs in the background; the fields are filled only when its updateUI sees a success
		// code.
		new ReStartUser(context).execute();// 得到数据
		initListener();// 相应的操作

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registers the activity with the application's activity list; onDestroy removes it again.
		LezuApplication.getInstance().addActivity(this);

	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	private void initView() {// 数据
		data_image_fan = (RelativeLayout) mBasicView
				.findViewById(R.id.account_image_fan);
		btn_affirm = (Button) mBasicView.findViewById(R.id.btn_affirm_);
		relative_sex = (RelativeLayout) mBasicView
				.findViewById(R.id.relative_sex);
		relative_industry = (RelativeLayout) mBasicView
				.findViewById(R.id.relative_industry);
		relative_education = (RelativeLayout) mBasicView
				.findViewById(R.id.relative_education);
		relative_4 = (RelativeLayout) mBasicView.findViewById(R.id.relative_4);
		touxiang = (RelativeLayout) mBasicView.findViewById(R.id.touxiang);

		text_sex = (TextView) mBasicView.findViewById(R.id.text_sex);
		text_xingzuo = (TextView) mBasicView.findViewById(R.id.text_xingzuo);
		text_xueli = (TextView) mBasicView.findViewById(R.id.text_xueli);
		text_hangye = (TextView) mBasicView.findViewById(R.id.text_hangye);
		edit_username = (EditText) mBasicView.findViewById(R.id.edit_username);
		edit_signature = (EditText) mBasicView
				.findViewById(R.id.edit_signature);
		edit_age = (EditText) mBasicView.findViewById(R.id.edit_age);
		image_touxiang = (CircleImageView) mBasicView
				.findViewById(R.id.image_touxiang);
		Intent in = getIntent();
		String bitmap = in.getStringExtra("portrait");

	}

	/**
	 * Uses find rather than matches, so a match anywhere inside the name is enough to return true.
	 */
	public static boolean isChineseName(String name) {// 是否是中文
		Pattern pattern = Pattern.compile("");
		Matcher m = pattern.matcher(name);
		return m.find();
	}

	/**
	 * Works like isChineseName, also with find, but it is an instance method and not static.
	 */
	public boolean isEnglishName(String name) {// 是否是英文
		Pattern pattern = Pattern.compile("");
		Matcher m = pattern.matcher(name);
		return m.find();
	}

	private void initListener() {// 相应的操作

		relative_4.setOnClickListener(this);
		data_image_fan.setOnClickListener(this);
		btn_affirm.setOnClickListener(this);
		relative_industry.setOnClickListener(this);
		relative_education.setOnClickListener(this);
		relative_sex.setOnClickListener(this);
		touxiang.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_image_fan:// 返回按钮
			finish();
			break;
		case R.id.btn_affirm_:
			// The length check runs before any pattern test. A six-character nickname such as
			// "abcdef" is rejected here and keeps its text, unlike the later checks, which clear
			// the field.
			if (edit_username.getText().length() > 5) {
				Toast.makeText(getApplicationContext(), "用户名不能大于5个字符",
						Toast.LENGTH_SHORT).show();
			} else {
				String nickname = edit_username.getText().toString();
				String signature = edit_signature.getText().toString();
				String age = edit_age.getText().toString();
		// A nickname is rejected only if it is non-empty and neither pattern finds a match. An
		// empty nickname therefore goes on to the signature check.
		if ((!TextUtils.isEmpty(nickname) && !isChineseName(nickname))
						&& (!isEnglishName(nickname))) {
					Toast.makeText(BasicDataAty.this,
							"名字只能是中文名（2-5位）英文名（3-10位）", Toast.LENGTH_LONG).show();
					edit_username.setText("");
				} else {
					// An empty signature is allowed, and one of 21 characters or more is rejected
					// and cleared.
					if (!TextUtils.isEmpty(signature) && signature.length() > 20) {
						Toast.makeText(BasicDataAty.this, "个性签名不能超出20位字符",
								Toast.LENGTH_LONG).show();
						edit_signature.setText("");
					} else {
						// The popup values come only from picks made on this screen, not from the
						// loaded profile, so any selection the user did not touch is sent as null.
						user = new UserEditVo.User(nickname, age, sex,
								signature, constellation, education, career);
						map.put("nickname", nickname);
						map.put("age", age);
						map.put("", sex);
						map.put("signature", signature);
						map.put("constellation", constellation);
						map.put("education", education);
						map.put("career", career);
						// The request runs asynchronously; ReStartData closes the screen if the
						// server answers with a success code.
						new ReStartData(context).execute();
					}
				}
			}

			break;
		case R.id.touxiang:// 相机管理
			// The popup's buttons report to itemsOnClick, which handles capturing a photo or
			// picking one from the gallery.
			menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
			// 显示窗口
			menuWindow.showAtLocation(findViewById(R.id.touxiang),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
			break;
		case R.id.relative_sex:// 性别管理器
			View mPopupSex = LayoutInflater.from(this).inflate(
					R.layout.sex_popupwind, null);
			// Full-screen popup with a semi-transparent black background; its two options call
			// back into onClick through the sex_text cases below.
			mPopupWindow = new PopupWindow(mPopupSex, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			mPopupWindow.setBackgroundDrawable(dw);
			mPopupWindow.showAtLocation(mPopupSex, Gravity.CENTER, 0, 0);// 控制位置

			TextView mTextNan = (TextView) mPopupSex
					.findViewById(R.id.sex_text_nan);
			TextView mTextNv = (TextView) mPopupSex
					.findViewById(R.id.sex_text_nv);
			mTextNan.setOnClickListener(this);
			mTextNv.setOnClickListener(this);
			break;
		case R.id.relative_4:// 星座菜单
			View mPopup = LayoutInflater.from(this).inflate(
					R.layout.popwindconstellation, null);
			ListView mList = (ListView) mPopup
					.findViewById(R.id.popword_constellation);
			// The list is refilled from Star on each opening so the adapter shows all twelve
			// labels in order.
			list = new ArrayList<String>();
			for (int i = 0; i < Star.length; i++) {
				list.add(Star[i]);
			}
			this.adapter = new PopwindowAdapter(list, this);
			mList.setAdapter(adapter);
			// The tapped position sets both the label and the code; tapping row index 2 shows
			// Star[2] and stores "2".
			mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					text_xingzuo.setText(Star[arg2]);
					constellation = arg2 + "";
					// This listener can run only after mPopupWindow is reassigned a few lines
					// below, so at that point the field refers to this popup.
					mPopupWindow.dismiss();
				}
			});
			mPopupWindow = new PopupWindow(mPopup, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			ColorDrawable colo = new ColorDrawable(0xb0000000);
			mPopupWindow.setBackgroundDrawable(colo);
			mPopupWindow.showAtLocation(mPopup, Gravity.CENTER, 0, 0);// 控制位置

			break;
		case R.id.relative_education:// 教育程度
			View mPopupeducatino = LayoutInflater.from(this).inflate(
					R.layout.school_popwindw, null);
			// Same full-screen popup style; each of its five option views is routed back to the
			// school_text cases of onClick.
			mPopupWindow = new PopupWindow(mPopupeducatino,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			ColorDrawable backgroundColor = new ColorDrawable(0xb0000000);
			mPopupWindow.setBackgroundDrawable(backgroundColor);
			mPopupWindow.showAtLocation(mPopupeducatino, Gravity.CENTER, 0, 0);// 控制位置

			TextView mTextgao = (TextView) mPopupeducatino
					.findViewById(R.id.school_text_gao);
			TextView mTextda = (TextView) mPopupeducatino
					.findViewById(R.id.school_text_da);
			TextView mTextsh = (TextView) mPopupeducatino
					.findViewById(R.id.school_text_shuo);
			TextView mTextbr = (TextView) mPopupeducatino
					.findViewById(R.id.school_text_bo);
			TextView mTextother = (TextView) mPopupeducatino
					.findViewById(R.id.school_text_other);
			mTextgao.setOnClickListener(this);
			mTextda.setOnClickListener(this);
			mTextsh.setOnClickListener(this);
			mTextbr.setOnClickListener(this);
			mTextother.setOnClickListener(this);
			break;
		case R.id.relative_industry:// 行业管理
			View mPopupword = LayoutInflater.from(this).inflate(
					R.layout.popwindwork, null);
			ListView mwordlv = (ListView) mPopupword
					.findViewById(R.id.popwordlv);
			list = new ArrayList<String>();
			for (int i = 0; i < careers.length; i++) {
				list.add(careers[i]);
			}
			PopwindowAdapter adapter = new PopwindowAdapter(list, this);
			mwordlv.setAdapter(adapter);
			// Mirrors the constellation list: the tapped position becomes the career code, and the
			// label comes from careers.
			mwordlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					text_hangye.setText(careers[arg2]);
					career = arg2 + "";
					mPopupWindow.dismiss();
				}
			});
			mPopupWindow = new PopupWindow(mPopupword, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			ColorDrawable color = new ColorDrawable(0xb0000000);
			mPopupWindow.setBackgroundDrawable(color);
			mPopupWindow.showAtLocation(mPopupword, Gravity.CENTER, 0, 0);// 控制位置

			break;
		// Each education option sets the label, closes the popup and stores its own code; the
		// codes used are 3, 5, 6, 7 and 0, so they are not consecutive.
		case R.id.school_text_gao:
			text_xueli.setText("");
			mPopupWindow.dismiss();
			education = "3";
			break;
		case R.id.school_text_da:
			text_xueli.setText("");
			mPopupWindow.dismiss();
			education = "5";
			break;
		case R.id.school_text_shuo:
			text_xueli.setText("");
			mPopupWindow.dismiss();
			education = "6";
			break;
		case R.id.school_text_bo:
			text_xueli.setText("");
			mPopupWindow.dismiss();
			education = "7";
			break;
		case R.id.school_text_other:
			text_xueli.setText("");
			mPopupWindow.dismiss();
			education = "0";
			break;
		// The two sex options differ only in the code stored, "1" here and "2" in the next case.
		case R.id.sex_text_nan:
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			text_sex.setText("");
			mPopupWindow.dismiss();
			sex = "1";
			break;
		case R.id.sex_text_nv:
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			text_sex.setText("");
			mPopupWindow.dismiss();
			sex = "2";

			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is never checked. A cancelled step is instead caught by the null data,
		// missing file or missing extra checks in each branch.
		super.onActivityResult(requestCode, resultCode, data);
		/* 因为两种方式都用到了startActivityForResult方法，这个方法执行完后都会执行onActivityResult方法， */
		/* 所以为了区别到底选择了那个方式获取图片要进行判断，这里的requestCode跟startActivityForResult的第二个参数对应 */
		switch (requestCode) {
		case REQUESTCODE_PICK:// 直接从相册获取
			try {
				startPhotoZoom(data.getData());
			} catch (NullPointerException e) {
				e.printStackTrace();// 防止用户点击取消
			}
			break;
		case REQUESTCODE_TAKE:// 调用相机拍照
			// This is the same path the camera was told to write to in itemsOnClick.
			File temp = new File(Environment.getExternalStorageDirectory()
					+ "/Image.jpg");
			Log.d("", "file---exists?----" + temp.exists());
			// itemsOnClick deletes the old file before starting the camera. A cancelled capture
			// therefore leaves no file and skips cropping.
			if (temp.exists()) {
				startPhotoZoom(Uri.fromFile(temp));
			}
			break;
		case REQUESTCODE_CUTTING:// 取得裁剪后的图片
			// Only a crop that returned a bitmap under "data" reaches setPicToView; a cancelled
			// crop stops here.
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
	 * Copies the stream one byte at a time until read returns -1, so an empty stream gives a
	 * zero-length array. The input stream is left open for the caller to close.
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

	/**
	 * Takes the small bitmap from the crop (100 by 100 as requested in startPhotoZoom) and shows
	 * it at once. It also saves a local copy and sends the image as Base64 PNG text under "file",
	 * both in map and in uploadImg, before starting the upload.
	 */
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			Drawable drawable = new BitmapDrawable(null, photo);
			 urlpath = FileUtil.saveFile(context, "temphead.jpg", photo);

			image_touxiang.setImageDrawable(drawable);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] byteArray = baos.toByteArray();
			String icon = Base64Utils.encode(byteArray);
			uploadImg = new UploadImg.UploadImgData(icon, "icon",
					"0", userId);
			map.put("file", icon);
			map.put("type", "icon");
			map.put("water_mark", "0");
			map.put("", userId);

			// 上传
			new ReStartUpdate(context).execute();
		}
	}

	/**
	 * Asks the system crop activity for a square 1:1 crop scaled to 100 by 100 and returned inline
	 * as the "data" extra. The result comes back under REQUESTCODE_CUTTING.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUESTCODE_CUTTING);
	}

	/* Drawable转换为JPEG字节数组 */
	public synchronized byte[] drawableToByte(Drawable drawable) {
		// Returns null for a null drawable. Otherwise it renders the drawable at its intrinsic
		// size, using ARGB_8888 when the drawable is not opaque and RGB_565 when it is, and then
		// encodes the result as JPEG.
		byte[] bs = null;
		if (drawable != null) {
			// 创建Bitmap实例
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
							: Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			// 设置画布边界
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			// 绘制图形
			drawable.draw(canvas);
			// 获取字节大小
			int size = bitmap.getWidth() * bitmap.getHeight() * 4;
			// 创建ByteArrayOutputStream
			ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
			// The buffer is presized to four bytes per pixel, 40000 bytes for a 100 by 100 image.
			// JPEG output is usually smaller, and the stream grows if it is not.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			bs = baos.toByteArray();
		}
		return bs;
	}

	/**
	 * Fetches the user index. updateUI reads the reply that doTask stored, so it depends on doTask
	 * having finished first.
	 */
	class ReStartImage extends HandlerHelp {

		private UserIndex userjson;

		public ReStartImage(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// Only code "00" copies the payload into data; any other code shows the server's error
			// text.
			if (userjson.getCode().equals("00")) {
				data = userjson.getData();
			} else {
				Toast.makeText(BasicDataAty.this.context, userjson.getErro(), Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			userjson = (UserIndex) BaseService.postData(BasicDataAty.this.context,
					"https://api.rental.example/app/UserIndex", UserIndex.class, new JsonTool(BasicDataAty.this.context)
							.getParams(null, true, null));

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	};

	/**
	 * Posts the avatar, built from uploadImg plus everything currently in map, and shows the
	 * server's message whatever code comes back.
	 */
	class ReStartUpdate extends HandlerHelp {

		private NullDataVo postData;

		public ReStartUpdate(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			Toast.makeText(BasicDataAty.this.context, postData.getErro(), Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public void doTask(Message msg) throws Exception {
			postData = (NullDataVo) BaseService.postData(BasicDataAty.this.context,
					"https://api.rental.example/app/UploadImg", NullDataVo.class, new JsonTool(BasicDataAty.this.context)
							.getParams(uploadImg, true, map));

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	};

	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		// Closes the menu first for every button, including cancel, before acting on the choice.
		public void onClick(View v) {
			menuWindow.dismiss();
			switch (v.getId()) {
			case R.id.btn_cancel:
				menuWindow.dismiss();
				break;
			case R.id.btn_take_photo:
				// Any earlier Image.jpg is removed so that the existence check in onActivityResult
				// only sees a file the camera has just written.
				Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File image = new File(Environment.getExternalStorageDirectory(),
						"Image.jpg");
				if (image.exists()) {
					image.delete();
				}
				takeIntent
						.putExtra(
								MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(new File(Environment
										.getExternalStorageDirectory(),
										"Image.jpg")));
				startActivityForResult(takeIntent, REQUESTCODE_TAKE);
				break;
			case R.id.btn_pick_photo:
				// Opens the gallery limited to images; the chosen item comes back as the data Uri
				// under REQUESTCODE_PICK.
				Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
				pickIntent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(pickIntent, REQUESTCODE_PICK);
				break;
			default:
				break;
			}
		}

	};
	/**
	 * Created again on each tap of the avatar row in onClick.
	 */
	SelectPicPopupWindow menuWindow;

	/**
	 * Loads the current profile into the form once, when the screen is set up.
	 */
	class ReStartUser extends HandlerHelp {

		private GetUserInfoVo userjson;

		public ReStartUser(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// On "00" the text views get the server's display labels (the *_msg values), while the
			// sex, education, constellation and career fields stay unset. Codes "01" to "04" show
			// the error text, and any other code is ignored.
			if (userjson.getCode().equals("00")) {
				GetUserInfoVo.Data data = userjson.getData();
				edit_username.setText(data.getNickname());
				edit_signature.setText(data.getSignature());
				edit_signature.setText(data.getSignature());
				text_sex.setText(data.getSex_msg());
				edit_age.setText(data.getAge());
				text_xingzuo.setText(data.getConstellation_msg());
				text_xueli.setText(data.getEducation_msg());
				text_hangye.setText(data.getCareer_msg());

			} else if (userjson.getCode().equals("01")) {
				Toast.makeText(BasicDataAty.this.context, userjson.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else if (userjson.getCode().equals("02")) {
				Toast.makeText(BasicDataAty.this.context, userjson.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else if (userjson.getCode().equals("03")) {
				Toast.makeText(BasicDataAty.this.context, userjson.getErro(), Toast.LENGTH_SHORT)
						.show();
			} else if (userjson.getCode().equals("04")) {
				Toast.makeText(BasicDataAty.this.context, userjson.getErro(), Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		public void doTask(Message msg) throws Exception {
			userjson = (GetUserInfoVo) BaseService.postData(BasicDataAty.this.context,
					"https://api.rental.example/app/UserInfo", GetUserInfoVo.class, new JsonTool(
							BasicDataAty.this.context).getParams(null, true, null));
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}
	}

	/**
	 * Sends the edited profile; it closes the screen on success and shows the server's message
	 * either way.
	 */
	class ReStartData extends HandlerHelp {

		private NullDataVo postData;

		public ReStartData(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// The toast below is shown even after finish(), because a toast is not tied to the
			// activity's window.
			if (postData.getCode().equals("00")) {
				finish();
			}

			Toast.makeText(BasicDataAty.this.context, postData.getErro(), Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Sends user together with map, which at this point may still hold avatar keys from an
			// earlier upload.
			postData = (NullDataVo) BaseService.postData(BasicDataAty.this.context,
					"https://api.rental.example/app/UserEdit", NullDataVo.class, new JsonTool(BasicDataAty.this.context)
							.getParams(user, true, map));

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) throws Exception {

		}

	};
}
