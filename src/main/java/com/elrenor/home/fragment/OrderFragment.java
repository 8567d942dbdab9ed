/*
 * Declares no members, so it only inherits support Fragment behaviour.
 */
package com.elrenor.home.fragment;

import android.support.v4.app.Fragment;

public class OrderFragment extends Fragment {
}
