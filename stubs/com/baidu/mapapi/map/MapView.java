// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

/** Draws no map: it holds a view for each marker and the open info window. */
public class MapView extends FrameLayout {
	private final BaiduMap m_map;

	public MapView(Context context, BaiduMapOptions options) {
		super(context);
		m_map = new BaiduMap(this, options.m_status);
	}

	public BaiduMap getMap() {
		return m_map;
	}
}
