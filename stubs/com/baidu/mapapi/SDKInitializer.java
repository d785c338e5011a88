// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	// The stand-in has no native library and no keyed service to start.
	public static void initialize(Context context) {
	}
}
