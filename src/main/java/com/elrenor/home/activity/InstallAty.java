/*
 * Builds the settings screen and sends its taps to update checks, WeChat sharing, password change,
 * help, feedback, about, and logout. setContent inflates the layout into mInstallayout, reads the
 * login user id and registers the WeChat API, so it must run before setModel. setModel then finds
 * the views in that layout and attaches onClick to them. Logout asks for confirmation, calls the
 * logout RPC, and on success clears the chat session and login flag before opening a login or
 * client screen.
 */
package com.elrenor.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.util.ButtonUtils;
import com.elrenor.network.model.NullData;
import com.elrenor.network.rpc.LogoutRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * @name 设置Activity *
 */

public class InstallAty extends BaseNewActivity implements
		View.OnClickListener {
	private RelativeLayout mChange_password;
	private RelativeLayout mDetection;
	private RelativeLayout mOpinion;
	private RelativeLayout mWe;
	private Button mBtn_quit;
	private String master_id;
	private RelativeLayout mFenxiang;
	/**
	 * Created and registered in setContent; wechatShare uses it, so sharing before setContent
	 * would fail on a null reference.
	 */
	private IWXAPI wxApi;
	/**
	 * Root of the inflated layout; every view lookup in initView goes through it.
	 */
	private View mInstallayout;
	private RelativeLayout mImg_return;
	private RelativeLayout help;

	/**
	 * Shares one fixed webpage link with identical title and description text; flag 0 sends to a
	 * single chat, and any other value posts to the timeline.
	 */
	private void wechatShare(int flag) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://share.example/Activity/Activity/LuckyTurntable";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "乐租"+"\n"+"一家直联房东的信誉保障租房平台";
		msg.description = "乐租"+"\n"+"一家直联房东的信誉保障租房平台";

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as a per-request transaction id, so two shares
		// in the same millisecond would carry the same id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}

	/**
	 * Scales each axis on its own to reach the exact target size, so the aspect ratio is not kept;
	 * e.g. 200x100 to 100x100 gives factors 0.5 and 1.0.
	 */
	protected Bitmap scaleImg(Bitmap bm, int newWidth, int newHeight) {

		int width = bm.getWidth();
		int height = bm.getHeight();

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		// The filter flag set to true smooths the result while resampling.
		Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
				true);

		return newbm;
	}

	@Override
	public void setModel() {
		// initView must run first because initListener sets listeners on the fields it fills.
		initView();
		initListener();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	// 初始化 组件
	private void initView() {
		mChange_password=(RelativeLayout) mInstallayout.findViewById(R.id.change_password);
		mDetection=(RelativeLayout) mInstallayout.findViewById(R.id.detection);
		mOpinion=(RelativeLayout) mInstallayout.findViewById(R.id.opinion);
		mWe=(RelativeLayout) mInstallayout.findViewById(R.id.we);
		mImg_return=(RelativeLayout) mInstallayout.findViewById(R.id.install_image_fan);
		mBtn_quit=(Button) mInstallayout.findViewById(R.id.btn_quit);
		mFenxiang=(RelativeLayout) mInstallayout.findViewById(R.id.weq);
		help=(RelativeLayout) mInstallayout.findViewById(R.id.help);
		// The share row gets its listener here rather than in initListener.
		mFenxiang.setOnClickListener(this);
	}

	@Override
	public void setContent() {
		// Inflated with no parent, so the root's layout params come from setContentView.
		mInstallayout = LayoutInflater.from(this).inflate(
				R.layout.activity_install_aty, null);
		master_id = DbUtils.getInstance().getVal("login_user_id", String.class);
		setContentView(mInstallayout);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	// 初始化组件 监听事件
	private void initListener() {
		mChange_password.setOnClickListener(this);
		mDetection.setOnClickListener(this);
		mOpinion.setOnClickListener(this);
		mWe.setOnClickListener(this);
		mImg_return.setOnClickListener(this);
		mBtn_quit.setOnClickListener(this);
		help.setOnClickListener(this);
		// When the caller passes the land extra as true, the help row is hidden and cannot be
		// tapped.
		boolean islan= getIntent().getBooleanExtra("land", false);
		if (islan) {
			help.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.install_image_fan:// 返回
			finish();
			break;
		case R.id.detection:// 检查更新
			// These settings must be made before update so that the check runs on any network and
			// the result goes to the listener instead of a built-in popup.
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent
					.setUpdateListener(new UmengUpdateListener() {
						@Override
						public void onUpdateReturned(int updateStatus,
								UpdateResponse updateInfo) {
							switch (updateStatus) {
							case 0: // has update
								UmengUpdateAgent.showUpdateDialog(
										InstallAty.this,
										updateInfo);
								break;
							case 1: // has no update
								Toast.makeText(InstallAty.this,
										"没有更新", Toast.LENGTH_SHORT).show();
								break;
							case 2: // none wifi
								Toast.makeText(InstallAty.this,
										"没有wifi连接， 只在wifi下更新",
										Toast.LENGTH_SHORT).show();
								break;
							case 3: // time out
								Toast.makeText(InstallAty.this,
										"超时", Toast.LENGTH_SHORT).show();
								break;
							}
						}
					});
			// Runs the check in the background; the result arrives in onUpdateReturned, and
			// statuses outside 0 to 3 do nothing.
			UmengUpdateAgent.update(this);
			break;
		case R.id.weq:
			// Passes 1, so this always shares to the timeline.
			wechatShare(1);
			break;
		case R.id.change_password:
			startActivity(new Intent(this, UpdatePasswordAty.class));
			break;
		case R.id.help:
			Intent intent_help = new Intent(this, HelpAty.class);
			startActivity(intent_help);
			break;
		case R.id.opinion:// 意见反馈
		    Intent intent_opinion=new Intent(this,OpinionAty.class);		
			startActivity(intent_opinion);
			break;
		case R.id.we:
			Intent intent_aboutus=new Intent(this,AboutUsAty.class);			
			startActivity(intent_aboutus);
			break;
		case R.id.btn_quit:
			// Skips the dialog when the button is tapped twice in quick succession, so two dialogs
			// are not stacked.
			if (!ButtonUtils.isFastDoubleClick()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("确定要退出吗？");
				builder.setTitle("友情提示");
				builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Confirming logs out with flag 2, which goes to the client screen and
						// closes this one.
						getlogininfo(2);
					}
				});
				builder.setNegativeButton("重新登陆", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Logs out with flag 1, which opens quick login and leaves this screen on
						// the back stack.
						getlogininfo(1);
					}
				});
				builder.create().show();
			}

			break;
		}
	}

	@Override
	public void setupView() {
		
	}
	// 注销登录
	private void getlogininfo(final int gotoPageFlaga) {
		// Takes action only when the call succeeds; on server or network errors nothing changes
		// and the user stays logged in.
		LogoutRPCManager manager = new LogoutRPCManager(this);
				manager.logout(new SingleModelCallback<NullData>() {
					@Override
					public void onError(String errorCode, String errorMsg) {
					}

					@Override
					public void onNetError(Throwable e) {
					}

					@Override
					public void onSucc(NullData data) {
						// Logs out of the chat service only when a session exists.
						if (EMChat.getInstance().isLoggedIn()) {
							EMChatManager.getInstance().logout();
						}
						DbUtils.getInstance().putVal("login_login", 0);
						Toast.makeText(getApplicationContext(), "已退出登录", Toast.LENGTH_LONG).show();
						// 跳转到登录页面
						if (gotoPageFlaga == 1) {
							startActivity(new Intent(
									getApplicationContext(),
									QuickLoginAty.class));
						} else {
							if (gotoPageFlaga == 2) {
								Intent intent = new Intent(
										InstallAty.this,
										ClientAty.class);
								intent.putExtra("logout_asTravel",true);
								startActivity(intent);
							}
							// Runs for every flag except 1, including values other than 2, which
							// only reset this value and finish.
							DbUtils.getInstance().putVal("landlord_wel", 0);
							finish();
						}
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LezuApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registered on every start and removed only on destroy, so the application's activity
		// list tracks this screen while it lives.
		LezuApplication.getInstance().addActivity(this);
	}
}
