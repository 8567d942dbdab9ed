/*
 * Map POI overlay that draws every point with the same marker, loaded from the drawable resource
 * the subclass returns.
 */
package com.elrenor.home.view;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public abstract class MapPoiOverlay extends PoiOverlay {

	public MapPoiOverlay(AMap amap, List<PoiItem> pois) {
		super(amap, pois);
	}

	@Override
	protected BitmapDescriptor getBitmapDescriptor(int index) {
		// The index is ignored, so all markers share one icon.
		BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(getResouseId());
		return bd;
	}
	
	public abstract int getResouseId();

}
