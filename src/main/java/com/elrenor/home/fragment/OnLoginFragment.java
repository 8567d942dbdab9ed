/*
 * Shows a placeholder image, a line of text and an optional button, all set from the arguments
 * under the keys "img", "body", "onclick" and "visit", as NewsFragment's onLoginSwitch supplies
 * them.
 */
package com.elrenor.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.activity.QuickLoginAty;

public class OnLoginFragment extends Fragment  {
	
	private TextView mbtn;
	private TextView mtext;
	private ImageView mimage;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.onlogin,
				 null);

		
		return view;
	}
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Arguments must be set before the fragment is attached, because getInt is called on the
		// bundle directly.
		Bundle bundle = getArguments();
		final int img = bundle.getInt("img");
		final String text = bundle.getString("body");
		final int style = bundle.getInt("onclick");
		final int visit = bundle.getInt("visit");
		mimage = (ImageView) getView().findViewById(R.id.onlogin_img);
		mtext = (TextView) getView().findViewById(R.id.onlogin_body);
		mbtn = (TextView) getView().findViewById(R.id.onlogin_btn);
		// visit 2 hides the button; any other value shows it.
		if(visit==2){
			mbtn.setVisibility(View.GONE);
		}else{
			mbtn.setVisibility(View.VISIBLE);
		}
		if (bundle != null || visit!=1) {
			mimage.setImageResource(img);
			mtext.setText(text);
			mbtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Style 0 opens QuickLoginAty; any other value leaves the button without
					// effect.
					switch (style) {
					case 0:
						Intent intent = new Intent(getActivity(),
								QuickLoginAty.class);
						startActivity(intent);
						break;

					default:
						break;
					}
				}
			});
			
		}
	}
	
}
