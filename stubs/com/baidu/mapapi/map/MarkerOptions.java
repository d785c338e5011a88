// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions {
	LatLng m_position;
	Bundle m_extra;
	BitmapDescriptor m_icon;

	public MarkerOptions position(LatLng position) {
		m_position = position;
		return this;
	}

	// Markers of the stand-in map are never dragged.
	public MarkerOptions draggable(boolean draggable) {
		return this;
	}

	public MarkerOptions extraInfo(Bundle extra) {
		m_extra = extra;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		m_icon = icon;
		return this;
	}
}
