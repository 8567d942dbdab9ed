/*
 * Wraps an Android Dialog built from the toast_call layout in a chained API. The constructor keeps
 * the context and default display. builder() inflates the layout and creates the dialog, and the
 * setters then attach listeners and return this until show() is called. Row setters record a
 * per-row flag when their row is tapped, and the commit button closes the dialog only once one of
 * those flags is set. Tapping the background panel closes it at any time.
 */
package com.elrenor.home.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.activity.R;

/**
 * 
 * @description: 自定义勾选框dialog
 * 
 */
public class MyCheckBoxDialog {

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private RelativeLayout lLayout_bg;
    private Display display;
    private LinearLayout dialog_Group;
    private LinearLayout mCheckboxGroup;
    private RelativeLayout rl_checkbox1;
    private RelativeLayout rl_checkbox2;
    private RelativeLayout rl_checkbox3;
    private RelativeLayout rl_checkbox4;
    private ImageView img_line;
    private Button btn_pos;
    private Button btn_neg;
    private ImageView mCheckBoxState1;
    private TextView mCheckBoxText1;
    private ImageView mCheckBoxState2;
    private TextView mCheckBoxText2;
    private ImageView mCheckBoxState3;
    private ImageView mCheckBoxState4;
    private ImageView joinList;
    private ImageView iwannaRep;
    private ImageView cancle_dialog;
    private TextView mCheckBoxText3;
    private TextView mCheckBoxText4;
    /**
     * Only the row click handlers set these selection flags to true, and nothing in this class
     * resets them, so a choice stays counted for the life of the instance.
     */
    private boolean showTitle = false;
    private boolean showCheckgroup = false;
    private boolean showCheckBox1 = false;
    private boolean showCheckBox2 = false;
    private boolean showCheckBox3 = false;
    private boolean showCheckBox4 = false;

    /**
     * Only captures the display; builder() must run next because the setters and show() use the
     * dialog and views it assigns.
     */
    public MyCheckBoxDialog(Context context) {
	this.context = context;
	WindowManager windowManager = (WindowManager) context
		.getSystemService(Context.WINDOW_SERVICE);
	display = windowManager.getDefaultDisplay();
    }

    public MyCheckBoxDialog builder() {
	// 获取Dialog布局
	View view = LayoutInflater.from(context).inflate(
		R.layout.toast_call, null);
	// 获取自定义Dialog布局中的控件
	lLayout_bg = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
	joinList = (ImageView) view.findViewById(R.id.joinlist_click);
	iwannaRep = (ImageView) view.findViewById(R.id.iwannarep_click);

	// 定义Dialog布局和参数
	dialog = new Dialog(context, R.style.AlertDialogStyle);
	dialog.setContentView(view);

	// 调整dialog背景大小
	lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
		(int) (display.getWidth() * 0.75), LayoutParams.WRAP_CONTENT));
	// A tap on the background panel closes the dialog without running any row or commit listener.
	lLayout_bg.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		disMiss();
	    }
	});

	return this;
    }
    
    public MyCheckBoxDialog setCheckBox1(String msg, final android.view.View.OnClickListener listener){
    	// An empty msg only clears showCheckgroup and leaves the row as it is; any other value,
    	// null included, takes the else branch.
    	if ("".equals(msg)) {
			showCheckgroup = false;
		} else {
			showCheckgroup = true;
			mCheckBoxText1.setText(msg);
			// The caller's listener runs before the flag is set, so it cannot yet see this row
			// counted; setCommit's button reads the flag on a later press.
			rl_checkbox1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(v);
					showCheckBox1 = true;
				}
			});
		}
    	return this;
    }
    
    public MyCheckBoxDialog setJoinList(final android.view.View.OnClickListener listener){
    	joinList.setOnClickListener(listener);
    	return this;
    }
    
    public MyCheckBoxDialog setWannaRep(final android.view.View.OnClickListener listener){
    	iwannaRep.setOnClickListener(listener);
    	return this;
    }

    public MyCheckBoxDialog setCheckBox3(String msg, final android.view.View.OnClickListener listener){
    	if ("".equals(msg)) {
			showCheckgroup = false;
		} else {
			showCheckgroup = true;
			mCheckBoxText3.setText(msg);
			// Row 3 acts as one choice of a radio group: it marks its own state image selected
			// with the checkbox_select text colour and resets rows 1, 2 and 4 to the unselected
			// look.
			rl_checkbox3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(v);
					showCheckBox3 = true;
					mCheckBoxState1.setSelected(false);
					mCheckBoxText1.setTextColor(context.getResources().getColor(R.color.checkbox_unselect));
					mCheckBoxState2.setSelected(false);
					mCheckBoxText2.setTextColor(context.getResources().getColor(R.color.checkbox_unselect));
					mCheckBoxState3.setSelected(true);
					mCheckBoxText3.setTextColor(context.getResources().getColor(R.color.checkbox_select));
					mCheckBoxState4.setSelected(false);
					mCheckBoxText4.setTextColor(context.getResources().getColor(R.color.checkbox_unselect));
				}
			});
		}
    	return this;
    }
    
    public MyCheckBoxDialog setCheckBox4(String msg, final android.view.View.OnClickListener listener){
    	if ("".equals(msg)) {
			showCheckgroup = false;
		} else {
			showCheckgroup = true;
			mCheckBoxText4.setText(msg);
			// Same radio-style update as row 3, with row 4 as the selected one.
			rl_checkbox4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(v);
					showCheckBox4 = true;
					mCheckBoxState1.setSelected(false);
					mCheckBoxText1.setTextColor(context.getResources().getColor(R.color.checkbox_unselect));
					mCheckBoxState2.setSelected(false);
					mCheckBoxText2.setTextColor(context.getResources().getColor(R.color.checkbox_unselect));
					mCheckBoxState3.setSelected(false);
					mCheckBoxText3.setTextColor(context.getResources().getColor(R.color.checkbox_unselect));
					mCheckBoxState4.setSelected(true);
					mCheckBoxText4.setTextColor(context.getResources().getColor(R.color.checkbox_select));
				}
			});
		}
    	return this;
    }

    /** 自定义内容 */
    public MyCheckBoxDialog setView(View view) {
	dialog_Group.addView(view, LayoutParams.MATCH_PARENT,
		LayoutParams.MATCH_PARENT);
	return this;
    }

    /** 是否可以取消 */
    public MyCheckBoxDialog setCancelable(boolean cancel) {
	dialog.setCancelable(cancel);
	return this;
    }

    /** 确定按钮 */
    public MyCheckBoxDialog setCommit(String text,
	    final android.view.View.OnClickListener listener) {
	// With a null text no click handler is installed, so the button keeps whatever behaviour the
	// layout gives it.
	if (text != null) {
	    btn_pos.setText(text);
	    btn_pos.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
		    listener.onClick(v);
		    // The listener runs on every press, but the dialog stays open until at least one row
		    // has been tapped.
		    if (showCheckBox1 || showCheckBox2 || showCheckBox3 || showCheckBox4) {
		    	dialog.dismiss();
			}
		}
	    });
	}
	return this;
    }

    private void setLayout() {
		// With no title requested, the title gets a fixed placeholder text; both branches leave
		// the title visible.
		if (!showTitle) {
		    txt_title.setText("\ufffd\ufffd");
		    txt_title.setVisibility(View.VISIBLE);
		}
	
		if (showTitle) {
		    txt_title.setVisibility(View.VISIBLE);
		}
    }

    public void show() {
	dialog.show();
    }
    
    public void disMiss(){
	dialog.dismiss();
    }
}
