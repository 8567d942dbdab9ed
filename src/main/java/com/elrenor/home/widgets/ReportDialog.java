/*
 * Presents a full-screen report dialog in which four option icons fly out along a half circle as
 * soon as builder() runs, and the user picks one before confirming. Each option setter forwards
 * clicks to the caller, records that option and swaps the icons so only the tapped one is
 * highlighted. The confirm handler accepts only while the menu is open and some option is
 * recorded. It then animates the icons back, and a finished close animation dismisses the dialog.
 * mIsMenuOpen and the four click flags are the state these handlers share.
 */
package com.elrenor.home.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elrenor.activity.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 
 * @description: 举报dialog
 * 
 */
public class ReportDialog {

	private Context context;
	private Dialog dialog;
	private Display display;
	private RelativeLayout layout;
	private ImageView mConfirm;
	
	private ImageView mFangyuan;
	private ImageView mNoBody;
	private ImageView mHaveBody;
	private ImageView mZhongjie;
	
	/**
	 * True from the open animation until the first accepted confirm; it guards both initView and
	 * the confirm handler.
	 */
	private boolean mIsMenuOpen = false;
	
	/**
	 * Set by the option handlers and not cleared anywhere in this class, so an earlier pick still
	 * counts after another option is tapped.
	 */
	private boolean mFirstClcik = false;
	private boolean mSecondClcik = false;
	private boolean mThirdClcik = false;
	private boolean mFourthClcik = false;
	
	private String fist = "res:///2130837838";
	private String noFirst = "res:///2130837839";
	private String second = "res:///2130838468";
	private String noSecond = "res:///2130838469";
	private String third = "res:///2130838499";
	private String noThird = "res:///2130838500";
	private String fourth = "res:///2130838524";
	private String noFourth = "res:///2130838525";

	public ReportDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public ReportDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.toast_rep, null);
		// 获取自定义Dialog布局中的控件
		layout = (RelativeLayout) view.findViewById(R.id.rep_rep);
		mConfirm = (ImageView) view.findViewById(R.id.queren);
		mFangyuan = (ImageView) view.findViewById(R.id.fangyuankaopu);
		mNoBody = (ImageView) view.findViewById(R.id.wufajietong);
		mHaveBody = (ImageView) view.findViewById(R.id.yichuzu);
		mZhongjie = (ImageView) view.findViewById(R.id.zhongjie);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);

		// 调整dialog背景大小
		layout.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth()), display.getHeight()));
		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				disMiss();
			}
		});
		
		// Runs last so that the icons it animates have already been looked up.
		initView();

		return this;
	}
	
	private void initView() {

        // The icons use indices 1 to 4 of 5, i.e. angles of 36°, 72°, 108° and 144°, on a half
        // circle whose radius is half the display width.
        if (!mIsMenuOpen) {
            mIsMenuOpen = true;
            doAnimateOpen(mFangyuan, 1, 5, display.getWidth()/2);
            doAnimateOpen(mNoBody, 2, 5, display.getWidth()/2);
            doAnimateOpen(mHaveBody, 3, 5, display.getWidth()/2);
            doAnimateOpen(mZhongjie, 4, 5, display.getWidth()/2);
            
        } 
	}
	
	private void doAnimateOpen(View view, int index, int total, int radius) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        
        // Example with radius 540 and index 1: degree = π/5 ≈ 0.628, cos ≈ 0.809 gives 436 and sin
        // ≈ 0.588 gives 317 after truncation. Negating both below moves the icon 436 px left and
        // 317 px up. For index 3 the cosine is negative (-166), so the icon moves 166 px right.
        double degree = Math.PI * index / total;
        int translationX = (int) (radius * Math.cos(degree));
        int translationY = (int) (radius * Math.sin(degree));

        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(view, "translationX", 0, -translationX);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, "translationY", 0, -translationY);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);

        // Movement, growth from zero size and fade-in run at once over 1500 ms, starting from the
        // view's own layout position.
        animSet.playTogether(translationXAnim, translationYAnim, scaleXAnim, scaleYAnim, alphaAnim);
        animSet.setDuration(1500).start();
    }
	
	private void doAnimateClose(final View view, int index, int total, int radius) {
		 
        // Uses the same angle and offsets as doAnimateOpen, so each icon returns along the path it
        // came out on.
        double degree = Math.PI * index / total;
        int translationX = (int) (radius * Math.cos(degree));
        int translationY = (int) (radius * Math.sin(degree));

        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(view, "translationX", -translationX, 0);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -translationY, 0);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);

        animSet.playTogether(translationXAnim, translationYAnim, scaleXAnim, scaleYAnim, alphaAnim);
        
        animSet.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}

			// Hides the icon and dismisses the dialog; with four icons closing together this fires
			// four times, and the dialog closes when the first 500 ms animation ends.
			@Override
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(View.GONE);
				disMiss();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
        animSet.setDuration(500).start();
    }
	
	

	/** 确认按钮 */
	public ReportDialog closeAnimation(final android.view.View.OnClickListener listener) {
		mConfirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// getTrue() is false once mIsMenuOpen has been cleared, so after an accepted
				// confirm any later tap only shows the toast.
				if (getTrue()) {
					listener.onClick(v);
					if (mIsMenuOpen) {
						// Clearing the flag before animating means a tap during the close
						// animation fails getTrue() and does not call the listener again.
						mIsMenuOpen = false;
			            mConfirm.setImageResource(R.drawable.button_rep_clck);
			            
			            doAnimateClose(mFangyuan, 1, 5, display.getWidth()/2);
			            doAnimateClose(mNoBody, 2, 5, display.getWidth()/2);
			            doAnimateClose(mHaveBody, 3, 5, display.getWidth()/2);
			            doAnimateClose(mZhongjie, 4, 5, display.getWidth()/2);
			        }
				} else {
					Toast.makeText(context, "请选择举报内容后提交", Toast.LENGTH_SHORT).show();
				}	
			}
		});
		return this;
	}
	
	/**
	 * Equivalent to mIsMenuOpen combined with at least one of the four click flags.
	 */
	private boolean getTrue() {
		if ((mFirstClcik && mIsMenuOpen) || (mSecondClcik && mIsMenuOpen) || (mThirdClcik && mIsMenuOpen) || (mFourthClcik && mIsMenuOpen)) {
			return true;
		} else {
			return false;
		}
	}
	
	public ReportDialog setKaopu(final android.view.View.OnClickListener listener) {
		// Tapping an option notifies the caller and records it. It then shows that option with its
		// _click image while the other three get their _clicks image.
		mFangyuan.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				listener.onClick(v);
				mFirstClcik = true;
				mFangyuan.setImageResource(R.drawable.fangyuankaopu_click);
				mNoBody.setImageResource(R.drawable.wufangjietong_clicks);
				mHaveBody.setImageResource(R.drawable.yichuzu_clicks);
				mZhongjie.setImageResource(R.drawable.zhongjiemaochong_clicks);
			}
		});
		return this;
	}
	
	public ReportDialog setNobody(final android.view.View.OnClickListener listener) {
		// Same pattern as setKaopu, with the second option as the highlighted one.
		mNoBody.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				listener.onClick(v);
				mSecondClcik = true;
				mFangyuan.setImageResource(R.drawable.fangyuankaopu_clicks);
				mNoBody.setImageResource(R.drawable.wufangjietong_click);
				mHaveBody.setImageResource(R.drawable.yichuzu_clicks);
				mZhongjie.setImageResource(R.drawable.zhongjiemaochong_clicks);
			}
		});
		return this;
	}
	
	public ReportDialog setYiChuzu(final android.view.View.OnClickListener listener) {
		mHaveBody.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				listener.onClick(v);
				mThirdClcik = true;
				mFangyuan.setImageResource(R.drawable.fangyuankaopu_clicks);
				mNoBody.setImageResource(R.drawable.wufangjietong_clicks);
				mHaveBody.setImageResource(R.drawable.yichuzu_click);
				mZhongjie.setImageResource(R.drawable.zhongjiemaochong_clicks);
			}
		});
		return this;
	}
	
	public ReportDialog setZhongjie(final android.view.View.OnClickListener listener) {
		mZhongjie.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				listener.onClick(v);
				mFourthClcik = true;
				mFangyuan.setImageResource(R.drawable.fangyuankaopu_clicks);
				mNoBody.setImageResource(R.drawable.wufangjietong_clicks);
				mHaveBody.setImageResource(R.drawable.yichuzu_clicks);
				mZhongjie.setImageResource(R.drawable.zhongjiemaochong_click);
			}
		});
		return this;
	}

	/** 是否可以取消 */
	public ReportDialog setCancelable(boolean cancel) {
		// Needs builder() first, because the dialog is created there.
		dialog.setCancelable(cancel);
		return this;
	}

	public void show() {
		dialog.show();
	}

	public void disMiss() {
		dialog.dismiss();
	}
}
