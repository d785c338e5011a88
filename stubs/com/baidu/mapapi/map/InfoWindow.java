// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/** The stand-in map projects no coordinates: the window's view is shown over the map. */
public class InfoWindow {
	final View m_view;

	/**
	 * Ignores position and yOffset, which the SDK uses to place the window.
	 */
	public InfoWindow(View view, LatLng position, int yOffset) {
		m_view = view;
	}
}
