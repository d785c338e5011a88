// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
	final Bitmap m_bitmap;

	BitmapDescriptor(Bitmap bitmap) {
		m_bitmap = bitmap;
	}
}
