// Stand-in for the game engine's JNI bridge (the engine is the maker's, not served anywhere);
// see README.md. Each call is logged under the tag "NativeInterface" instead of reaching native code.
package com.netease.neox;

import android.util.Log;

public class NativeInterface {
	private static final String TAG = "NativeInterface";

	public static void NativeOnMapInfoCallback(int id, String text) {
		Log.i(TAG, "NativeOnMapInfoCallback(" + id + ", " + text + ")");
	}

	public static void NativeOnRegisterPushService(String devId) {
		Log.i(TAG, "NativeOnRegisterPushService(" + devId + ")");
	}
}
