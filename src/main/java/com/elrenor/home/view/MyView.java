/*
 * An ImageView that shows the launcher icon from the moment it is constructed in code.
 */
package com.elrenor.home.view;

import android.content.Context;
import android.widget.ImageView;

import com.elrenor.activity.R;

public class MyView extends ImageView {
	public MyView(Context context) {
		super(context);
		this.setImageResource(R.drawable.ic_launcher);
	}

}
