/*
 * Lets the user build the photo set for one house, whose id comes from the launching intent, and
 * submit it to the server. The screen first loads the house's existing images into a two-column
 * grid. Each photo picked from the gallery or taken with the camera is saved locally, shown at
 * once, and Base64-uploaded on its own, and the server's image id is written back into its list
 * entry. Submit sends every entry's id and type, then reloads the list from the server. The list,
 * mPosition and the adapter are shared state between the click handlers, the activity result and
 * the network callbacks.
 */
package com.elrenor.home.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.HouseImageAdapter;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.util.Base64Utils;
import com.elrenor.home.util.FileUtil;
import com.elrenor.home.util.ImageProcessingUtil;
import com.elrenor.home.util.SelectPicPopupWindow;
import com.elrenor.home.widgets.MyAlertDialog;
import com.elrenor.network.model.GetInstalmentImgData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UploadInstalmentImgData;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ImageRPCManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 上传房源图片
 *
 */
public class UploadHouseImageActivity extends BaseNewActivity implements View.OnClickListener, HouseImageAdapter.Callback {

	/**
	 * Request codes for startActivityForResult; onActivityResult uses them to tell a gallery pick
	 * from a camera shot.
	 */
	private static final int REQUESTCODE_PICK = 0;
	private static final int REQUESTCODE_TAKE = 1;
	private View mUploadImageLayout;
	private ImageView mUploadImageBack;

	private String mHouse_id;
	private TextView mAddHouseImage;
	private ImageView mUploadCommit;

	private RelativeLayout mUploadhouseImage;

	private RecyclerView mRecylerView;
	private HouseImageAdapter houseImageAdapter;
	
	/**
	 * One entry per grid cell. An empty image_id means that entry's upload has not yet returned,
	 * and image_type "0" means no type has been chosen yet.
	 */
	private List<GetInstalmentImgData> mGetHouseImageList = new ArrayList<>();
	/**
	 * Base64 text of the most recently prepared photo, as passed to uploadInstallImg.
	 */
	private String mFile;
	/**
	 * Index of the entry the next photo fills: -1 appends a new entry, otherwise the entry at that
	 * index is overwritten.
	 */
	private int mPosition = -1;

	@Override
	public void setupView() {

	}

	@Override
	public void setContent() {
		mUploadImageLayout = LayoutInflater.from(this).inflate(R.layout.activity_upload_house_image, null);
		setContentView(mUploadImageLayout);
		// May be null if the caller did not put "house_id" in the intent; it is passed unchanged
		// to every server request and to the adapter.
		mHouse_id = getIntent().getStringExtra("house_id");
		initData();
		// mGetHouseImageList starts empty and is replaced by the server list when this
		// request succeeds.
		getHouseImage(this, mHouse_id);
		// initView must create the RecyclerView before the fetch's success callback calls
		// initAdapter on it.
		initView();
		initClickListener();
	}

	public void initData() {
		
	}

	@Override
	public void setModel() {

	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	private void initView() {
		mUploadhouseImage = (RelativeLayout) findViewById(R.id.ll_upload_house_image);
		mUploadImageBack = (ImageView) findViewById(R.id.iv_upload_back);
		mAddHouseImage = (TextView) findViewById(R.id.add_house_Image);
		initRecylerView();
		// Shows the initial empty list until the server response swaps in a new adapter.
		initAdapter(mGetHouseImageList);
		mUploadCommit = (ImageView) this.findViewById(R.id.submit_dentify);
	}
	
	/**
	 * RecylerView初始化
	 */
	private void initRecylerView() {
		mRecylerView = (RecyclerView) findViewById(R.id.rv_house_image);
		// Paints the grid background white and adds 8 px left and right and 2 px top and bottom
		// around each cell.
		mRecylerView.addItemDecoration(new RecyclerView.ItemDecoration() {

			@Override
			public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
				super.onDraw(c, parent, state);
				c.drawColor(Color.WHITE);
			}

			@Override
			public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
				super.onDrawOver(c, parent, state);
			}

			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				outRect.set(8, 2, 8, 2);
			}
						
		});
		// Two columns, scrolling vertically.
		GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
		mRecylerView.setLayoutManager(manager);

		DefaultItemAnimator animator = new DefaultItemAnimator();
		// Shortens add and remove animations to 100 ms.
		animator.setRemoveDuration(100);
		animator.setAddDuration(100);
		mRecylerView.setItemAnimator(animator);
	}

	/**
	 * 初始化adapter
	 */
	private void initAdapter(List<GetInstalmentImgData> list) {
		// Passes this activity as the adapter's Callback, so cell taps arrive in click and
		// refreshAddStatus.
		houseImageAdapter = new HouseImageAdapter(this, list, this, mUploadhouseImage, mHouse_id);
		mRecylerView.setAdapter(houseImageAdapter);
	}
	
	private void initClickListener() {
		mUploadImageBack.setOnClickListener(this);
		mAddHouseImage.setOnClickListener(this);
		mUploadCommit.setOnClickListener(this);
	}

	/**
	 * Handles both the screen buttons and the buttons of the picture-source popup.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_dentify:
			List<String> mList = new ArrayList<>();
			int oldPicCount = 0;
			boolean isFlag = true;
			// Checks entries in order and stops at the first one still uploading or still untyped,
			// so only one toast is shown and nothing is sent.
			for (GetInstalmentImgData tmp:mGetHouseImageList){
				if(TextUtils.isEmpty(tmp.getImage_id())){
					Toast.makeText(this, "图片上传中，稍后再提交！", Toast.LENGTH_SHORT).show();
					isFlag = false;
					break;
				}
				if(tmp.getImage_type().equals("0")){
					Toast.makeText(this, "请选择图片类型", Toast.LENGTH_SHORT).show();
					isFlag = false;
					break;
				}
				// 格式: image_id,image_type
				mList.add(tmp.getImage_id()+","+tmp.getImage_type());
				if(tmp.getUrl().startsWith("http")){
					oldPicCount=oldPicCount+1;
				}
			}
			if(isFlag){
				uploadHouseImage(mList);
			}
			break;
		case R.id.iv_upload_back:
			// Leaves at once only if every entry has an id and a type; otherwise the first problem
			// found picks the warning shown in the confirm dialog.
			Boolean isSuccess=true;
			String content = "";
			for (GetInstalmentImgData tmp:mGetHouseImageList){
				if(TextUtils.isEmpty(tmp.getImage_id())){	
					isSuccess=false;
					content = "图片正在上传，直接退出可能会导致图片上传失败，您确定要退出吗？";
					Dialog(content);
					break;
				}
				if(tmp.getImage_type().equals("0")){					
					isSuccess=false;
					content = "请选择图片类型，直接退出可能导致图片上传失败，您确定要退出吗？";
					Dialog(content);
					break;
				}			
			}
			if(isSuccess){
				finish();				
			}			
			break;
		case R.id.add_house_Image:
			// The add button always appends, so any cell chosen earlier for replacement is
			// forgotten.
			mPosition = -1;
			// Caps the list at 10 entries and greys the button once the cap is reached.
			if(mGetHouseImageList.size() >= 10){
				Toast.makeText(this, "最多上传10张图片", Toast.LENGTH_SHORT).show();
				mAddHouseImage.setTextColor(getResources().getColor(R.color.gray));
				return;
			}
			PicturePickerShow();
			break;
		case R.id.btn_cancel: // 取消
			menuWindow.dismiss();
			break;
		case R.id.btn_take_photo: // 拍照
			Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes to this fixed path. A leftover file is deleted first so an older
			// shot is not read back as the new one.
			File image = new File(Environment.getExternalStorageDirectory(), "Image.jpg");
			if (image.exists()) {
				image.delete();
			}
			takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Image.jpg")));
			startActivityForResult(takeIntent, REQUESTCODE_TAKE);
			menuWindow.dismiss();
			break;
		case R.id.btn_pick_photo: // 相册
			// Opens the system picker limited to images on external storage.
			Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
			pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(pickIntent, REQUESTCODE_PICK);
			menuWindow.dismiss();
			break;
		default:
			break;
		}
	}

	SelectPicPopupWindow menuWindow;
	/**
	 * 相机相册Dialog
	 */
	public void PicturePickerShow() {
		menuWindow = new SelectPicPopupWindow(this, this);
		menuWindow.showAtLocation(findViewById(R.id.add_house_Image), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE_PICK:// 直接从相册获取

			if (data != null) {
				try {
					Uri selectedImage = data.getData();
					String picturePath = selectedImage.getPath();
					// A content URI has no usable file path of its own, so the real path is read
					// from the media store's DATA column. If that query returns no row, the URI's
					// own path is kept.
					if (selectedImage.toString().contains("content:")) {
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(selectedImage,
								filePathColumn, null, null, null);

						if (cursor != null && cursor.moveToFirst()) {
							int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
							picturePath = cursor.getString(columnIndex);
						}
						if (cursor != null) {
							cursor.close();
						}
					}
					// A null bitmap skips the entry entirely, so no grid cell is added.
					Bitmap photo = ImageProcessingUtil.lessenUriImage(picturePath);
					if (photo != null) {
						setPicToView(photo);
						// Safe to recycle here because setPicToView has already saved and
						// compressed the bitmap before returning.
						photo.recycle();
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
			break;

		case REQUESTCODE_TAKE: // 调用相机拍照

			try {
				// Same path that the camera intent was told to write to.
				String temp = new String(Environment.getExternalStorageDirectory() + "/Image.jpg");
				
				if (temp != null) {
					Bitmap bitmap = ImageProcessingUtil.lessenUriImage(temp);
					
					if (bitmap != null) {
						setPicToView(bitmap);
						bitmap.recycle();
					}
				}				
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			break;
		}

	}

	/**
	 * 保存图片并显示到列表，然后上传
	 * 
	 * @param photo
	 */
	private void setPicToView(Bitmap photo) {
		// The local copy gives the grid something to show before the upload finishes.
		String urlpath = FileUtil.saveFile(context, System.currentTimeMillis()
				+ "temphead.jpg", photo);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 30, baos);
		byte[] byteArray = baos.toByteArray();

		mFile = Base64Utils.encode(byteArray);
		// A new entry starts untyped ("0"). mPosition is left pointing at it, so a later photo
		// without pressing add again overwrites that entry.
		if(mPosition == -1){
			GetInstalmentImgData tmpData = new GetInstalmentImgData();
			tmpData.setImage_type("0");
			mGetHouseImageList.add(tmpData);
			mPosition = mGetHouseImageList.size()-1;
		}
		mGetHouseImageList.get(mPosition).setUrl("file:///"+urlpath);
		// Clearing the id marks the entry as uploading, which blocks submit and triggers the
		// warning on back until onSucc fills it in.
		mGetHouseImageList.get(mPosition).setImage_id("");
		houseImageAdapter.notifyDataSetChanged();
		// The index is captured now so the reply lands on this entry even if mPosition changes in
		// the meantime.
		uploadInstallImg(mFile,"House", mPosition);		
	}
	
	
	private void uploadInstallImg(String file, String type, final int position) {
		new ImageRPCManager(this).uploadInstallImg(file, type, new ICallback<UploadInstalmentImgData>() {

			@Override
			public void onSuccWithListResult(List<UploadInstalmentImgData> data) {
									
			}

			@Override
			public void onSucc(UploadInstalmentImgData data) {
				// Writes the returned server id into the entry, which makes it eligible for
				// submit.
				if(position != -1){
					mGetHouseImageList.get(position).setImage_id(data.getImage_id());
					houseImageAdapter.notifyDataSetChanged();
				}							
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				// On failure the entry keeps its empty id, so submit keeps refusing until the
				// photo is replaced or removed.
				Log.d("iiii", "获取imageid失败");
				Toast.makeText(UploadHouseImageActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(UploadHouseImageActivity.this, "网络错误，请检查网络连接!", Toast.LENGTH_SHORT).show();
			}
		});
		
	}

	private void uploadHouseImage(List<String> mList){		
		new ImageRPCManager(this).uploadHouseImage(mHouse_id, mList, new ICallback<NullData>() {

			@Override
			public void onSuccWithListResult(List<NullData> data) {
				
			}

			@Override
			public void onSucc(NullData data) {
				Toast.makeText(UploadHouseImageActivity.this,"提交成功！", Toast.LENGTH_SHORT).show();	
				// Reloads so the grid shows the server's stored copies instead of the local files.
				getHouseImage(UploadHouseImageActivity.this, mHouse_id);
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				Toast.makeText(UploadHouseImageActivity.this, errorMsg, Toast.LENGTH_SHORT).show();				
			}

			@Override
			public void onNetError(Throwable e) {
				Toast.makeText(UploadHouseImageActivity.this, "网络错误，请检查网络!", Toast.LENGTH_SHORT).show();
			}
		});
		
	}
	/**
	 * 获取房源图片
	 * @param context
	 * @param house_id 房源id
	 */
	private void getHouseImage(final Context context,String house_id) {		
		LoadingTool.showProgressDialog(this);
		new ImageRPCManager(this).getHouseImage(house_id,new ICallback<GetInstalmentImgData>() {
			@Override
			public void onSuccWithListResult(List<GetInstalmentImgData> data) {
				LoadingTool.dismissLoading(UploadHouseImageActivity.this);
				// Replaces the shared list and builds a fresh adapter on it, so later edits act on
				// the server's list.
				mGetHouseImageList = data;
				initAdapter(mGetHouseImageList);
				houseImageAdapter.notifyDataSetChanged();
				// Matches the 10-image cap used by the add button.
				if(mGetHouseImageList.size() >= 10){
					mAddHouseImage.setTextColor(context.getResources().getColor(R.color.gray));
				}else{
					mAddHouseImage.setTextColor(context.getResources().getColor(R.color.black));
				}				
			}

			@Override
			public void onSucc(GetInstalmentImgData data) {
			}

			@Override
			public void onError(String errorCode, String errorMsg) {
				LoadingTool.dismissLoading(UploadHouseImageActivity.this);
				Toast.makeText(UploadHouseImageActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNetError(Throwable e) {
				LoadingTool.dismissLoading(UploadHouseImageActivity.this);
				Toast.makeText(UploadHouseImageActivity.this, "网络错误，请检查网络！", Toast.LENGTH_SHORT).show();
			}

		});		
	}

	@Override
	public void click(View v, int position) {
		switch (v.getId()) {
		// Tapping a cell's picture makes the next chosen photo replace that cell's entry.
		case R.id.house_pictrue:
			mPosition = position;
			break;
		}		
	}

	@Override
	public void refreshAddStatus() {
		// Restores the add button's black text only when the list holds exactly 10 entries at call
		// time; other sizes leave the color unchanged.
		if(mGetHouseImageList.size() == 10){
			mAddHouseImage.setTextColor(getResources().getColor(R.color.black));
		}
	}
	
	private void  Dialog(String content){
								
		// Confirms leaving while entries are unfinished. The cancel listener does nothing, so only
		// the confirm button closes the screen.
		MyAlertDialog dialog = new MyAlertDialog(this).builder().setTitle("乐租提示").setMsg(content)
				.setNegativeButton("取消", new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
							
			}
		});
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
						
			}
		});
		dialog.show();
	}

}
