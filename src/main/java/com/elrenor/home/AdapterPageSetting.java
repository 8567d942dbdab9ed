/*
 * Contract for adapters that take a Volley ImageLoader and build the view for each list position.
 */
package com.elrenor.home;

import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;

public interface AdapterPageSetting {

    public boolean initImageloader(ImageLoader imgLoader);
    public View getAdapterView(int position, View convertView, ViewGroup parent);
}
