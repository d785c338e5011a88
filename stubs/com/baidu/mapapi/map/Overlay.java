// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi.map;

import android.view.View;

public abstract class Overlay {
	final BaiduMap m_map;
	final View m_view;

	Overlay(BaiduMap map, View view) {
		m_map = map;
		m_view = view;
	}

	public void remove() {
		m_map.remove(this);
	}
}
