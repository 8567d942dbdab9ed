package com.elrenor.home.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.elrenor.activity.R;

/**
 * Bottom popup with "take photo", "pick from album" and "cancel" buttons. All three clicks go to
 * the caller's listener (ids btn_take_photo, btn_pick_photo, btn_cancel); a tap outside the
 * buttons closes the popup. It wraps a PopupWindow rather than extending it: the callers pass the
 * result of findViewById to showAtLocation, which against the full platform API would also match
 * PopupWindow's hidden showAtLocation(IBinder, ...) overload.
 */
public class SelectPicPopupWindow {

	private final PopupWindow popupWindow;

	public SelectPicPopupWindow(Activity context, OnClickListener itemsOnClick) {
		// Inflated without a parent, so the root's layout size attributes are ignored. The
		// PopupWindow constructor sets the size.
		View view = LayoutInflater.from(context).inflate(R.layout.select_pic_popup_window, null);
		// The listener must tell the three buttons apart by view id and must call dismiss itself;
		// a click does not close the popup.
		view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.btn_cancel).setOnClickListener(itemsOnClick);

		// Passing true for focusable lets the popup take key events, so Back closes it.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// Older platform versions close on an outside touch or Back only when a background is set.
		// Here the background is a translucent black.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x22000000));
		popupWindow.setOutsideTouchable(true);
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		popupWindow.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
