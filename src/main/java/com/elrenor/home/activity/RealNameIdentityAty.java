/*
 * Collects a user's real name, ID number and three ID photos (slots Zheng, Fan and Tou) and
 * submits them. setModel wires the click listeners and calls userAuth, which prefills the fields
 * and marks photos the server already holds. Tapping a photo slot sets img to 10, 20 or 30 and
 * opens a picker dialog. The camera or gallery result returns through onActivityResult, is
 * downscaled, and goes to setPicToView, which saves it, shows it, sets that slot's flag and
 * uploads it Base64-encoded through UpdataPhoto. The commit button checks the name, the ID number
 * and all three flags, deletes the local copies, then sends the name and ID number.
 */
package com.elrenor.home.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.tool.JsonTool;
import com.elrenor.home.util.Base64Utils;
import com.elrenor.home.util.FileUtil;
import com.elrenor.home.util.ImageProcessingUtil;
import com.elrenor.network.model.IdentityProveData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UserAuthInfoData;
import com.elrenor.network.rpc.ImageRPCManager;
import com.elrenor.network.rpc.SettingIdentificatRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RealNameIdentityAty extends BaseNewActivity implements
		View.OnClickListener {
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; only PICK
	 * and TAKE have branches there.
	 */
	private static final int REQUESTCODE_PICK = 0;
	private static final int REQUESTCODE_TAKE = 1;
	private static final int REQUESTCODE_CUTTING = 2;
	// 完成图片剪尺
	private static final int EINISH_PICTURE = 3;
	private String userId;

	View mIdentityView;
	private RelativeLayout mBtn_return;
	private RelativeLayout mBtn_Q;
	private TextView mCasePrevious;
	private EditText mEditName;
	private EditText mEditNumber;
	private SimpleDraweeView mImageFan;
	private SimpleDraweeView mImageTou;
	private SimpleDraweeView mImageZheng;
	private TextView mCaseBehind;
	private TextView mCaseHandHeld;
	/**
	 * Local paths of every image setPicToView has saved; commit deletes these files once
	 * validation passes.
	 */
	private ArrayList<String> mImgList = new ArrayList<String>();
	private ArrayList<String> selectedDataList = new ArrayList<String>();
	/**
	 * Selects which slot the next picked image fills: 10 for Zheng, 20 for Fan, 30 for Tou.
	 * onClick sets it before the picker opens and setPicToView reads it when the result arrives,
	 * so it must not change in between.
	 */
	private int img = 10;
	private ImageView mShuiyinZheng;
	private ImageView mShuiyinFan;
	private ImageView mShuiyinTou;
	/**
	 * Each flag is true once its slot has an image, either picked here or reported by userAuth.
	 * UpdataPhoto's error path clears it again, and commit needs all three.
	 */
	private boolean isZheng;
	private boolean isFan;
	private boolean isTou;
	private Map<String, Object> map = new HashMap<String, Object>();
	private String id_card;
	private String real_name;
	private RelativeLayout mExpandCase;
	private TextView mTextCommit;
	private SimpleDraweeView image_expand_case;
	final boolean mIsKitKat = Build.VERSION.SDK_INT >= 19;
 
	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {

		mIdentityView = LayoutInflater.from(this).inflate(
				R.layout.activity_identity_prove_aty, null);
		// Kept for setPicToView, which passes it as the second argument of every photo upload.
		userId = DbUtils.getInstance().getVal("login_user_id",String.class);
		setContentView(mIdentityView);
		// Starts each screen with no saved local images to delete.
		mImgList.clear();
	}

	@Override
	public void setModel() {

		initView();
		initListener();
		userAuth();
	}

	private void initListener() {
		mImageZheng.setOnClickListener(this);
		mImageFan.setOnClickListener(this);
		mImageTou.setOnClickListener(this);
		mBtn_return.setOnClickListener(this);
		mBtn_Q.setOnClickListener(this);
		mCasePrevious.setOnClickListener(this);
		mCaseBehind.setOnClickListener(this);
		mCaseHandHeld.setOnClickListener(this);
		mExpandCase.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LezuApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	// 初始化view
	private void initView() {
		mEditName = (EditText) findViewById(R.id.identity_edit_name);
		mEditNumber = (EditText) findViewById(R.id.identity_edit_identity);
		mCasePrevious = (TextView) findViewById(R.id.text_see_case_previous);
		mCasePrevious.setText(Html.fromHtml(""));
		mImageZheng = (SimpleDraweeView) findViewById(R.id.image_cancel_zheng);
		mShuiyinZheng = (ImageView) findViewById(R.id.shuiyin_zheng);
		mShuiyinZheng.setVisibility(View.GONE);
		mCaseBehind = (TextView) findViewById(R.id.text_see_case_behind);
		mCaseBehind.setText(Html.fromHtml(""));
		mImageFan = (SimpleDraweeView) findViewById(R.id.image_cancel_fan);
		mShuiyinFan = (ImageView) findViewById(R.id.shuiyin_fan);
		mShuiyinFan.setVisibility(View.GONE);
		mCaseHandHeld = (TextView) findViewById(R.id.text_see_case_handheld);
		mCaseHandHeld.setText(Html.fromHtml(""));
		mImageTou = (SimpleDraweeView) findViewById(R.id.image_cancel_tou);
		mShuiyinTou = (ImageView) findViewById(R.id.shuiyin_tou);
		mShuiyinTou.setVisibility(View.GONE);
		mBtn_return = (RelativeLayout) findViewById(R.id.identiy_btn_return);
		mBtn_Q = (RelativeLayout) findViewById(R.id.commit_ok);
		mTextCommit = (TextView) findViewById(R.id.text_commit);
		mExpandCase = (RelativeLayout) findViewById(R.id.expand_case);
		image_expand_case = (SimpleDraweeView) findViewById(R.id.image_expand_case);
		// The launching intent must carry "show_type", since equals is called on it directly; the
		// value hide_commit_btn removes the commit button.
		if (getIntent().getStringExtra("show_type").equals("hide_commit_btn")) {
			mBtn_Q.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commit_ok:
			real_name = mEditName.getText().toString();
			id_card = mEditNumber.getText().toString();
			if (TextUtils.isEmpty(real_name)) {
				Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
				return;
			} else if (!isChineseName(real_name) && !isEnglishName(real_name)) {
				Toast.makeText(context, "名字格式不合法，只能是中文或英文", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (TextUtils.isEmpty(id_card)) {
				Toast.makeText(context, "身份证不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// The non-short-circuit & still requires all three slot flags to be true before
			// anything is sent.
			if ((isZheng & isTou & isFan) == false) {
				Toast.makeText(context, "实名认证必须包括身份证正面、反面、手持合照",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				
				if (!TextUtils.isEmpty(id_card) && !TextUtils.isEmpty(real_name)) {
					// The photos were already uploaded as they were picked, so the local copies
					// are removed and only the name and ID number are sent.
					for (String imgUrl : mImgList){
						FileUtil.delete(imgUrl);
					}
					Updatapersoninfo(id_card, real_name);
				}
			}
			break;
		case R.id.identiy_btn_return:
			finish();
			break;
		case R.id.text_see_case_previous:
			// Opens the overlay with a sample picture from a packaged resource; tapping the
			// overlay (expand_case) hides it again.
			mExpandCase.setVisibility(View.VISIBLE);
			image_expand_case.setImageURI(Uri
					.parse("res:///2130837946"));
			break;
		case R.id.image_cancel_zheng:
			// 修改时需要正反面时需要设置的
			img = 10;
			PicturePickerShow(context);
			break;
		case R.id.text_see_case_behind:
			mExpandCase.setVisibility(View.VISIBLE);
			image_expand_case.setImageURI(Uri
					.parse("res:///2130837944"));
			break;
		case R.id.image_cancel_fan:
			img = 20;
			PicturePickerShow(context);
			break;
		case R.id.text_see_case_handheld:
			mExpandCase.setVisibility(View.VISIBLE);
			image_expand_case.setImageURI(Uri
					.parse("res:///2130837945"));
			break;
		case R.id.image_cancel_tou:
			img = 30;
			PicturePickerShow(context);
			break;
		case R.id.expand_case:
			mExpandCase.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	// 姓名和身份证号的提交
	public void Updatapersoninfo(String id_card, String real_name) {
		// On success the screen opens SettingAty and finishes itself. On a server error the
		// message it returns is shown.
		new SettingIdentificatRPCManager(this).updatapersoninfo(id_card,
				real_name, new SingleModelCallback<NullData>() {
					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(RealNameIdentityAty.this, "", 0).show();
					}

					@Override
					public void onError(String sTag, String sMsg) {
						Toast.makeText(RealNameIdentityAty.this.context, sMsg,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSucc(NullData data) {
						Toast.makeText(RealNameIdentityAty.this.context, "", 0)
								.show();
						Intent intent = new Intent(RealNameIdentityAty.this,
								SettingAty.class);
						startActivity(intent);
						finish();
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 如果是直接从相册获取
		case REQUESTCODE_PICK:
			if (data != null) {
				try {
					Uri selectedImage = data.getData();
					String picturePath = selectedImage.getPath();
					// Content URIs are resolved to a file path through the MediaStore DATA column.
					// Any other URI keeps its own path, and so does a content URI whose query
					// returns no row.
					if (selectedImage.toString().contains("content:")) {
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(
								selectedImage, filePathColumn, null, null,
								null);
						// 从系统表中查询指定Uri对应的照片
						if (cursor != null && cursor.moveToFirst()) {
							int columnIndex = cursor
									.getColumnIndex(MediaStore.Images.Media.DATA);
							// 获取照片路径
							picturePath = cursor.getString(columnIndex);
						}
						if (cursor != null) {
							cursor.close();
						}
					}
					// The picture is decoded downscaled from the path. Recycling afterwards is
					// possible because setPicToView has already saved and encoded the bitmap by
					// the time it returns.
					Bitmap photo = ImageProcessingUtil.lessenUriImage(picturePath);
					if (photo != null) {
						setPicToView(photo);
						photo.recycle();
					}
					
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			} else {
				return;
			}
			break;

		// 如果是调用相机拍照时
		case REQUESTCODE_TAKE:
			try {
				// 该照片的绝对路径
				String temp = new String(Environment.getExternalStorageDirectory()+ "/Image.jpg");
				if (temp != null) {
					Bitmap photo = ImageProcessingUtil.lessenUriImage(temp);
					if (photo != null) {
						setPicToView(photo);
						photo.recycle();
					}
					
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@TargetApi(Build.VERSION_CODES.KITKAT) private void
	 selectImageUriAfterKikat() { 
		  // Uses the same REQUESTCODE_PICK, so a document chosen here goes through the gallery
		  // branch of onActivityResult.
		  Intent intent = new
	 Intent(Intent.ACTION_OPEN_DOCUMENT); 
		  intent.addCategory(Intent.CATEGORY_OPENABLE);
	 intent.setType("image/*"); startActivityForResult(intent,
	 REQUESTCODE_PICK); }	
	// 上传图片
	public void UpdataPhoto(String id_card, String real_name, final String type) {
		// The first argument is the Base64 image and the second is userId, matching the call in
		// setPicToView. The type string tells which flag to reset on failure.
		new ImageRPCManager(this).updataphoto(id_card, real_name, type,
				new SingleModelCallback<IdentityProveData>() {

					@Override
					public void onNetError(Throwable e) {
						// A network failure is routed into onError, so it shows a message and
						// clears the slot flag just like a server error.
						onError(type, "网络出错啦");
					}

					@Override
					public void onError(String sTag, String sMsg) {
						Toast.makeText(RealNameIdentityAty.this.context, sMsg,
								Toast.LENGTH_SHORT).show();
						// The photo is not on the server, so it has to be picked again.
						if ("back".equals(type)) isZheng = false;
						if ("front".equals(type)) isFan = false;
						if ("hand".equals(type)) isTou = false;
					}

					@Override
					public void onSucc(IdentityProveData data) {
						Toast.makeText(RealNameIdentityAty.this.context, "", 0)
								.show();
					}
				});
	}

	// 把图片内容加载到控件
	private void setPicToView(Bitmap photo) {

		// 保存图片
		 String urlpath = FileUtil.saveFile(context, System.currentTimeMillis() + "temphead.jpg", photo);
		mImgList.add(urlpath);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 75 has no effect on the bytes that are
		// uploaded.
		photo.compress(Bitmap.CompressFormat.PNG, 75, baos);
		// 转换为二进制字节数组
		byte[] byteArray = baos.toByteArray();
		// byte转换为Base64字符串
		String back = Base64Utils.encode(byteArray);
		// 为10时设置正面
		if (img == 10) {
			mImageZheng.setImageURI(Uri.parse("file:///" + urlpath));
			isZheng = true;
			mShuiyinZheng.setVisibility(View.VISIBLE);
			UpdataPhoto(back, userId, "back");
		}
		if (img == 20) {
			mImageFan.setImageURI(Uri.parse("file:///" + urlpath));
			isFan = true;
			mShuiyinFan.setVisibility(View.VISIBLE);
			UpdataPhoto(back, userId, "front");
		}
		if (img == 30) {
			mImageTou.setImageURI(Uri.parse("file:///" + urlpath));
			isTou = true;
			mShuiyinTou.setVisibility(View.VISIBLE);
			UpdataPhoto(back, userId, "hand");
		}
	}

	/**
	 * 验证名字是否是中文
	 */
	public static boolean isChineseName(String name) {
		// find() succeeds if the pattern matches any part of the name, not only the whole name.
		Pattern pattern = Pattern.compile("");
		Matcher matcher = pattern.matcher(name);
		return matcher.find();
	}

	/**
	 * 验证名字是否是英文
	 */
	public boolean isEnglishName(String name) {
		Pattern pattern = Pattern.compile("");
		Matcher matcher = pattern.matcher(name);
		return matcher.find();
	}

	// 图片选择器
	public void PicturePickerShow(Context context) {

		AlertDialog.Builder picturepick = new AlertDialog.Builder(this);
		picturepick.setTitle("");
		picturepick.setNegativeButton("", null);
		String[] itemstrings = new String[] { "", "" };
		// Item 0 starts the camera with output to Image.jpg and item 1 opens the gallery. Both
		// report back to onActivityResult under their own request codes.
		picturepick.setItems(itemstrings, new DialogInterface.OnClickListener() {// 列表从上到下添加
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						// 当第一个被点击时
						case 0:
							Intent takeintent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							File imageFile = new File(Environment
									.getExternalStorageDirectory(),
									"Image.jpg");
							// The old file is deleted first, so the TAKE branch reads only the new
							// photo.
							if (imageFile.exists()) { // 每次写入时，都先把原来的给删除了
								imageFile.delete();
							}
							// 下面这句指定调用相机拍照后的照片存储的路径
							takeintent.putExtra(
									MediaStore.EXTRA_OUTPUT,
									Uri.fromFile(new File(Environment
											.getExternalStorageDirectory(),
											"Image.jpg")));
							startActivityForResult(takeintent,
									REQUESTCODE_TAKE);
							break;
						// 当第二个选项被点击时
						case 1:
							Intent pickintent = new Intent(Intent.ACTION_PICK,
									null);
							pickintent.setDataAndType(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									"image/*");
							startActivityForResult(pickintent, REQUESTCODE_PICK);
							break;
						}
					}
				});
		picturepick.create().show();
	}

	/**
	 * Loads the server URL into the view only when the flag is true, then returns that flag so the
	 * caller can assign it straight to the slot's boolean. Because of this, String.valueOf of a
	 * null image is never displayed.
	 */
	private boolean setImageUri(boolean isBackUp, SimpleDraweeView simpleDraweeView, String url){
		if(isBackUp){
			simpleDraweeView.setImageURI(Uri.parse(JsonTool.getUrl(simpleDraweeView, url)));
		}
		return isBackUp;
	}
	// 获取信息
	public void userAuth() {
		// Prefills the name and ID number. Each slot whose server image is non-null gets its
		// picture, its flag and a visible overlay icon, so commit can pass without picking those
		// photos again.
		SettingIdentificatRPCManager settingIdentificatRPCManager = new SettingIdentificatRPCManager(
				this);
		settingIdentificatRPCManager
				.getUserAuthInfo(new SingleModelCallback<UserAuthInfoData>() {

					@Override
					public void onNetError(Throwable e) {
						Toast.makeText(RealNameIdentityAty.this, "网络出错啦！", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(String sTag, String sMsg) {
						Toast.makeText(RealNameIdentityAty.this, sMsg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSucc(UserAuthInfoData data) {
						if (data != null) {
							mEditName.setText(data.getReal_name());
							mEditNumber.setText(data.getId_card());
							if (data.getId_card_back() != null) {
								mShuiyinZheng.setVisibility(View.VISIBLE);
							}
							if (data.getId_card_front() != null) {
								mShuiyinFan.setVisibility(View.VISIBLE);
							}
							if (data.getId_card_back() != null) {
								mShuiyinTou.setVisibility(View.VISIBLE);
							}
							isZheng = 
								setImageUri(data.getId_card_back() != null, mImageZheng, String.valueOf(data.getId_card_back()));
							isFan = 
								setImageUri(data.getId_card_front() != null, mImageFan, String.valueOf(data.getId_card_front()));
							isTou = 
								setImageUri(data.getId_card_hand() != null, mImageTou, String.valueOf(data.getId_card_hand()));
							// getName_auth must be non-null here, since equals is called on it.
							// Only the value "3" changes the commit text.
							if (data.getName_auth().equals("2")
									|| data.getName_auth().equals("1")) {

							} else if (data.getName_auth().equals("3")) {
								mTextCommit.setText("");
							}
						}
					}
				});
	}
}
