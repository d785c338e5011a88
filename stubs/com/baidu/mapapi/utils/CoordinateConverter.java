// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/** Converts GPS (WGS-84) coordinates to BD-09, through GCJ-02, by the published formulas. */
public class CoordinateConverter {

	public enum CoordType {
		GPS
	}

	private static final double AXIS = 6378245.0;
	private static final double EE = 0.00669342162296594323;
	private static final double X_PI = Math.PI * 3000.0 / 180.0;

	private LatLng m_coord;

	/**
	 * The type is ignored, and GPS is the only one here; the SDK converts from the type it is
	 * given.
	 */
	public CoordinateConverter from(CoordType type) {
		return this;
	}

	public CoordinateConverter coord(LatLng coord) {
		m_coord = coord;
		return this;
	}

	public LatLng convert() {
		// WGS-84 to GCJ-02
		double lat = m_coord.latitude;
		double lng = m_coord.longitude;
		double x = lng - 105.0;
		double y = lat - 35.0;
		double common = (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y
				+ 0.2 * Math.sqrt(Math.abs(x)) + common
				+ (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
				+ (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
		double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y
				+ 0.1 * Math.sqrt(Math.abs(x)) + common
				+ (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
				+ (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
		double radLat = lat / 180.0 * Math.PI;
		double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
		double sqrtMagic = Math.sqrt(magic);
		double gcjLat = lat + dLat * 180.0 / ((AXIS * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
		double gcjLng = lng + dLng * 180.0 / (AXIS / sqrtMagic * Math.cos(radLat) * Math.PI);
		// GCJ-02 to BD-09
		double z = Math.sqrt(gcjLng * gcjLng + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * X_PI);
		double theta = Math.atan2(gcjLat, gcjLng) + 0.000003 * Math.cos(gcjLng * X_PI);
		return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
	}
}
