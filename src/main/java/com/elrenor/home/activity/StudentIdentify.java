/*
 * Lets the logged-in user choose a student ID photo from the camera or the gallery, preview it,
 * and submit it together with their real name. The chooser dialog starts one of two intents, and
 * onActivityResult turns the returned path into a downscaled bitmap. setPicToView then shows that
 * bitmap, saves a copy, keeps it as a Base64 PNG in file and sets isUpdateImage. The submit button
 * works only once that flag is set: determineName checks the name, starts the image upload and
 * then the name update as two separate requests, and finishes the activity right after starting
 * both.
 */
package com.elrenor.home.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.util.Base64Utils;
import com.elrenor.home.util.FileUtil;
import com.elrenor.home.util.ImageProcessingUtil;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UpdateStudentImagRPCManager;
import com.elrenor.network.rpc.ICallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StudentIdentify extends BaseNewActivity implements View.OnClickListener {
	View mStudentIdentifyView ;
	private SimpleDraweeView updateImage;
	/**
	 * Becomes true only in setPicToView, after a bitmap has been decoded and encoded. onClick
	 * reads it to decide whether submitting is allowed.
	 */
	private boolean isUpdateImage=false;
	private EditText student_name;
	private String userId ;
	private ImageView submit_dentify,back_dentify;
	private TextView imageContent;
	
	/**
	 * Base64 text of the PNG-compressed photo, written by setPicToView and sent by
	 * updateStudentImage. It stays null until a photo has been set.
	 */
	private String file;
	private String urlpath;
	final boolean  mIsKitKat =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

	@Override
	public void setupView() {
	}
   
	@Override
	public void setContent() {
		mStudentIdentifyView = LayoutInflater.from(this).inflate(R.layout.activity_studentspecialidenty, null);
		// Read from the local store under the key "login_user_id" when the content view is built.
		userId = DbUtils.getInstance().getVal("login_user_id", String.class);
		setContentView(mStudentIdentifyView);
	}

	@Override
	public void setModel() {
		initView();
		initListener();
	}
	
	
	private void initView() {
		updateImage=(SimpleDraweeView) mStudentIdentifyView.findViewById(R.id.image_student_zheng);
		// Looked up on the activity rather than on the inflated view, so it relies on
		// setContentView having already installed mStudentIdentifyView.
		imageContent=(TextView) findViewById(R.id.update_image_content);
		student_name = (EditText) mStudentIdentifyView.findViewById(R.id.student_name);
		submit_dentify = (ImageView) mStudentIdentifyView.findViewById(R.id.submit_dentify);
		back_dentify = (ImageView) mStudentIdentifyView.findViewById(R.id.iv_studentidenty_back);
	}
	
	
	private void initListener() {
		updateImage.setOnClickListener(this);
		submit_dentify.setOnClickListener(this);
		back_dentify.setOnClickListener(this);
	}
	
	
	@Override
	public boolean getIntentValue() {
		
		return true;
	}


	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_studentidenty_back:
				StudentIdentify.this.finish();
			break;
			
			case R.id.image_student_zheng:
				PicturePickerShow(StudentIdentify.this.context);
			break;
			
			case R.id.submit_dentify:
				// Without a decoded photo the name is not checked at all; a toast asks for the
				// student card picture instead.
				if(isUpdateImage){
					String true_name = student_name.getText().toString();
					determineName(true_name);
				}else{
					Toast.makeText(this, "请上传学生证照片", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
			break;
		}
	}
	
	/**
	 * 判断姓名
	 * @param true_name
	 */
	private void determineName(String true_name) {
		  if(TextUtils.isEmpty(true_name)){
			  Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
		  }else if(!isChineseName(true_name)){
			  Toast.makeText(context, "名字格式不合法，请输入合法的名字", Toast.LENGTH_SHORT).show();
		  }else{
			  // The image is sent before the name, and the screen closes without waiting, so the
			  // callbacks of both requests can run after finish().
			  updateStudentImage(file);
			  submitStudentInfo(true_name);
			  StudentIdentify.this.finish();
		  }
	}
	
	
/**
 * 提交学生姓名
 * @param true_name
 */
	private void submitStudentInfo(String true_name) {
		new UpdateStudentImagRPCManager(this).updateStudentName(true_name, new ICallback<NullData>() {
			@Override
			public void onSucc(NullData result) {
				Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onSuccWithListResult(List<NullData> result) {
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onNetError(Throwable error) {
				// The toast is shown only while a context is still set, because this callback can
				// arrive after the activity has finished.
				if(context != null){
					Toast.makeText(context, "", Toast.LENGTH_SHORT).show();	
				}
			}
		});
	}
	
	/**
	 * 判断是否是中文名字
	 * @param name
	 * @return
	 */
	private boolean isChineseName(String name){
		Pattern pattern = Pattern.compile("");
		Matcher match=pattern.matcher(name);
		// find() succeeds if the pattern matches anywhere in the name, not only the whole string
		// as matches() would require.
		return match.find( );
	}
	
	private static final int REQUESTCODE_PICK = 0;
	private static final int REQUESTCODE_TAKE = 1;
	/**
	 * Used only by selectImageUriAfterKikat. onActivityResult has no case for it, so a result
	 * under this code falls to default and is ignored.
	 */
	private static final int REQUESTCODE_CUTTING = 2;
	private static final int EINISH_PICTURE = 3;
	public static final int SELECET_A_PICTURE_AFTER_KIKAT = 50;
	
	
	public void PicturePickerShow(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("");
		builder.setNegativeButton("", null);
		builder.setItems(new String[] { "","" },
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The index follows the order of the dialog items: 0 opens the camera and 1
					// opens the gallery.
					switch (which) {
					// 拍照
					case 0:
						Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						File image = new File(Environment.getExternalStorageDirectory(),"Image.jpg"); // 取得存储路径
						// Removing an old Image.jpg means the file read back under
						// REQUESTCODE_TAKE comes from this capture, not from an earlier one.
						if (image.exists()) {
							image.delete();
						}
						// The camera writes its full-size photo to this external storage file, and
						// onActivityResult rebuilds the same path to read it.
						takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"Image.jpg")));
						StudentIdentify.this.startActivityForResult(takeIntent, REQUESTCODE_TAKE); // 用户点击了从照相机获取
						break;
					// 选择本地相册
					case 1:
						Intent pickIntent = new Intent(Intent.ACTION_PICK,null);
						pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
						StudentIdentify.this.startActivityForResult(pickIntent, REQUESTCODE_PICK);
						break;
					default:
						break;
					}
				}
			});
		builder.create().show();
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE_PICK: // 从系统相册获取
			// A null intent, such as the one returned when the user backs out of the gallery,
			// leaves the current photo and the flag unchanged.
			if (data == null) {
				return;
			}
			try {
				Uri selectedImage = data.getData();
				// A file URI keeps its own path. A content URI is resolved below through the
				// MediaStore DATA column to a file path that lessenUriImage can open.
				String picturePath = selectedImage.getPath();
				if(selectedImage.toString().contains("content:")){
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
					if (cursor!=null&&cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					    picturePath = cursor.getString(columnIndex);
					}
					// The cursor is closed even when moveToFirst fails and the path stays the URI
					// path.
					if (cursor!=null) {
						cursor.close();
					}
				}
				Bitmap  bitmap = ImageProcessingUtil.lessenUriImage(picturePath);
				// If decoding fails, nothing is shown and isUpdateImage keeps its previous value.
				if(bitmap == null){
				}else{
					setPicToView(bitmap); // 保存本地缓存
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			break;
		case REQUESTCODE_TAKE: // 从系统拍照获取
			try {
				String temp = new String(Environment.getExternalStorageDirectory()+ "/"+"Image.jpg");
				if (temp != null) {
					Bitmap  bitmap = ImageProcessingUtil.lessenUriImage(temp);
					if(bitmap!=null){
						setPicToView(bitmap); // 保存本地缓存
					}
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@SuppressWarnings("deprecation")
	private void setPicToView(Bitmap bitmap) {
		    Drawable drawable = new BitmapDrawable(null, bitmap);
		    // Saves a copy as temphead.jpg through FileUtil and keeps the returned path in
		    // urlpath.
		    urlpath = FileUtil.saveFile(context, "temphead.jpg", bitmap);
		    updateImage.setImageDrawable(drawable);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value of 100 has no effect on the bytes that end up
			// Base64-encoded in file.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos) ;
			byte[] byteArray = baos.toByteArray();
			file = Base64Utils.encode(byteArray);
			isUpdateImage=true;
			// Hides the upload hint once a photo is in place.
			imageContent.setVisibility(View.GONE);
	}


	/**
	 * 上传图片
	 * @param file
	 */
	private void updateStudentImage(String file) {
		// Shows the loading indicator before the request; all four callbacks below dismiss it,
		// whatever the outcome.
		LoadingTool.getinstences().getLoading(this);
		new UpdateStudentImagRPCManager(this).updateStudentImag(file, new ICallback<NullData>() {
			@Override
			public void onSucc(NullData result) {
				LoadingTool.getinstences().deleteLoading(StudentIdentify.this);
			}
			
			@Override
			public void onSuccWithListResult(List<NullData> result) {
				LoadingTool.getinstences().deleteLoading(StudentIdentify.this);
			}
			
			@Override
			public void onError(String errorCode, String errorMsg) {
				LoadingTool.getinstences().deleteLoading(StudentIdentify.this);
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
				Log.d("errorMsg", "返回的消息为 = "+errorMsg);
			}
			
			@Override
			public void onNetError(Throwable error) {
				LoadingTool.getinstences().deleteLoading(StudentIdentify.this);
				if(context != null){
					Toast.makeText(context, "", Toast.LENGTH_SHORT).show();	
				}
			}
		});
	}

	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void selectImageUriAfterKikat() {
		Intent intent = new Intent();
		// ACTION_OPEN_DOCUMENT needs API 19, as the TargetApi annotation states, and the result
		// returns under REQUESTCODE_CUTTING.
		intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		StudentIdentify.this.startActivityForResult(intent, REQUESTCODE_CUTTING);
	}
	
	//将uri转换成bitmap
	private Bitmap decodeUriAsBitmap(Uri uri){
        Bitmap bitmap = null;
        try {
           // decodeStream returns null for data it cannot decode. A missing file is caught below
           // and also yields null.
           bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
           e.printStackTrace();
           return null;
       }
          return bitmap;
    }
	
}
