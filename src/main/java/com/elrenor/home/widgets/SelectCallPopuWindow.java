/*
 * A full-width popup inflated from my_call_popuwindow that offers a call row and a cancel row.
 * Clicks on the call row go to the caller's listener. The cancel row, or a touch released above
 * the content panel, dismisses the popup.
 */
package com.elrenor.home.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.elrenor.activity.R;

public class SelectCallPopuWindow extends PopupWindow implements OnClickListener {
	
	private LayoutInflater mInflater ;
	private RelativeLayout mCallToLezu;
	private RelativeLayout mCallCancle;
	private View view;
	
	@SuppressWarnings("deprecation")
	public SelectCallPopuWindow(Context context, OnClickListener itemsOnClick) {
		super(context);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = mInflater.inflate(R.layout.my_call_popuwindow, null);
        // Views must be looked up before initListener(), which is called at the end of the
        // constructor.
        initView();
        
        //设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的ContentView
        this.setContentView(view);
        //设置弹出窗体可获得焦点
        this.setFocusable(true);
        // An ARGB colour with alpha 0x22, i.e. black at low opacity, behind the popup content.
        ColorDrawable dw = new ColorDrawable(0x22000000);
        this.setBackgroundDrawable(dw);
        view.setOnTouchListener(new OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {

                // Compares the release point with the top of the content panel in the root view's
                // coordinates: with the panel top at 300, a release at y 120 dismisses and a
                // release at y 400 does not. Returning true consumes every touch on the root view.
                int height = v.findViewById(R.id.ll_popuwindow_layout).getTop();
                int y = (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(height > y){
                    	dismiss();
                    }
                }
                return true;
            }
});
        initListener(itemsOnClick);
	}

	private void initView() {
        mCallToLezu = (RelativeLayout) view.findViewById(R.id.rl_call_lezu);
        mCallCancle = (RelativeLayout) view.findViewById(R.id.rl_call_cancle);
	}
	
	private void initListener(OnClickListener itemsOnClick) {
		mCallToLezu.setOnClickListener(itemsOnClick);
		// Cancel goes through this class's onClick, which dismisses; what the call row does is
		// left to the caller.
		mCallCancle.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
	        case R.id.rl_call_cancle:
	        	dismiss();
	        	break;
	        	
	        default:
	        	break;
	    }
	}
}
