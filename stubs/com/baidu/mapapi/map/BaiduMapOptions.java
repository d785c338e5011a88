// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi.map;

/** The stand-in map has no gestures or zoom controls, so only the map status is kept. */
public class BaiduMapOptions {
	MapStatus m_status;

	public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
		return this;
	}

	public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
		return this;
	}

	public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
		return this;
	}

	public BaiduMapOptions scrollGesturesEnabled(boolean enabled) {
		return this;
	}

	public BaiduMapOptions mapStatus(MapStatus status) {
		m_status = status;
		return this;
	}
}
