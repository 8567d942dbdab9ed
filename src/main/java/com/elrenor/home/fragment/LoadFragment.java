package com.elrenor.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrenor.activity.R;

/**
 * Placeholder shown in a tab's container while its content reloads: a spinner and "正在加载…".
 */
public class LoadFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Holds no state, so a container can swap it in and out at any time.
		return inflater.inflate(R.layout.fragment_load, container, false);
	}
}
