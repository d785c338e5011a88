// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
	public final LatLng target;

	MapStatus(LatLng target) {
		this.target = target;
	}

	public static final class Builder {
		private LatLng m_target;

		public Builder target(LatLng target) {
			m_target = target;
			return this;
		}

		public MapStatus build() {
			return new MapStatus(m_target);
		}
	}
}
