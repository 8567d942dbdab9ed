package com.elrenor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two-thumb range bar (low and high rent). The filter screens only keep a field of this type and
 * never put one on screen, so it has no drawing or touch handling of its own.
 */
public class BothWaySeekBar extends View {

	public BothWaySeekBar(Context context) {
		super(context);
	}

	/**
	 * Layout inflation uses this constructor. Without it the view cannot be declared in XML.
	 */
	public BothWaySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
