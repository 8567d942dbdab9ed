/*
 * Bottom-anchored share dialog offering WeChat friend, WeChat moments and QQ targets, each passing
 * the stored title, content, link and an optional image URL to ShareTool. The constructors either
 * build the title and text from house details or take them directly, and the type field then
 * decides at click time whether an image is sent.
 */
package com.elrenor.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elrenor.activity.R;
import com.elrenor.home.tool.ShareTool;

public class ShareDialog extends Dialog implements View.OnClickListener {
	private LinearLayout wechat_friend;
	private LinearLayout pengyouquan;
	private LinearLayout qqshare;
	private Activity context;
	private String title;
	private String content;
	private String url;
	private String urlPath;
	private int rent;
	//为0时分享不带图片
	private int type;

	/**
	 * Builds the title and content from the house fields, so size 80 and count 3 give "...80平米3居";
	 * type stays 0, so the image path is dropped on click.
	 */
	public ShareDialog(Activity context, String houseName, String houseSize, int rent, String houseCount, String url, String urlPath) {
		super(context, R.style.ShareDialogStyle);
		this.context = context;
		this.url = url;
		this.rent = rent;
		this.urlPath = urlPath;
		title = "我在安家找了一套好房子，大家帮我看看," + houseName + houseSize + "平米" + houseCount + "居";
		content = houseName + houseSize + "平米" + houseCount + "居," + rent + "元每月，直联房东没有中介，房租还能按月付，快帮我看看。";
	}
	
	/**
	 * Sets no image path and leaves type at 0, so shares go without an image.
	 */
	public ShareDialog(Activity context, String title, String content,String url) {
		super(context, R.style.ShareDialogStyle);
		this.context = context;
		this.title =title;
		this.content = content;
		this.url = url;
		
	}
	public ShareDialog(Activity context, String title, String content,String url, String urlPath, int type) {
		super(context, R.style.ShareDialogStyle);
		this.context = context;
		this.title =title;
		this.content = content;
		this.url = url;
		this.urlPath = urlPath;
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_share);

		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;// 这里可以设置dialog在屏幕中显示的位置
		window.setAttributes(wl);

		wechat_friend = (LinearLayout) this.findViewById(R.id.wechat_frend);
		pengyouquan = (LinearLayout) this.findViewById(R.id.wechat_quan);
		qqshare = (LinearLayout) this.findViewById(R.id.qq_share);
		wechat_friend.setOnClickListener(this);
		pengyouquan.setOnClickListener(this);
		qqshare.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wechat_frend:
			Log.e("--分享--", "微信好友+--" + url);
			urlPath = getPicUrl(type);
			// ShareTool receives 0 here and 1 for the moments button, the only difference between
			// the two WeChat cases.
			ShareTool.wechatShare(0, context, title, content, url, urlPath);

			break;
		case R.id.wechat_quan:
			Log.e("--分享--", "朋友圈--" + url);
			urlPath = getPicUrl(type);
			ShareTool.wechatShare(1, context, title, content, url, urlPath);
			break;
		case R.id.qq_share:
			urlPath = getPicUrl(type);
			ShareTool.qqShare(context, title, content, url, urlPath);
			break;
		}

	}
	
	 private String getPicUrl(int type) {
		// Overwrites the field too: type 0 clears urlPath for good, while any other type keeps a
		// given path or falls back to a fixed default image when none was given.
		if (type == 0) {
			urlPath = null;
		} else if (urlPath == null) {
			urlPath = "http://img.rentapp.example/user/fx10005.png";
		}
		return urlPath;
	}

}
