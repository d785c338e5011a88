// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

/** Shown as an ImageView with its icon; a click on it reaches the map's marker click listener. */
public final class Marker extends Overlay {
	private final Bundle m_extra;
	private volatile LatLng m_position;

	Marker(final BaiduMap map, MarkerOptions options) {
		super(map, new ImageView(map.m_view.getContext()));
		m_extra = options.m_extra;
		m_position = options.m_position;
		((ImageView) m_view).setImageBitmap(options.m_icon.m_bitmap);
		m_view.setTag(this);
		m_view.setOnClickListener(v -> map.click(this));
	}

	public Bundle getExtraInfo() {
		return m_extra;
	}

	public LatLng getPosition() {
		return m_position;
	}

	/**
	 * Only stores the position; the view does not move, unlike the SDK's marker.
	 */
	public void setPosition(LatLng position) {
		m_position = position;
	}

	public void setIcon(final BitmapDescriptor icon) {
		m_map.ui(() -> ((ImageView) m_view).setImageBitmap(icon.m_bitmap));
	}
}
