/*
 * Receives push-service callbacks. A newly assigned device id is passed straight to native code,
 * while notification messages are left to the base receiver.
 */
package com.netease.mwqs;

import android.content.Context;

import com.netease.neox.NativeInterface;
import com.netease.push.utils.NotifyMessage;
import com.netease.pushclient.PushClientReceiver;

public class PushNotificationReceiver extends PushClientReceiver {

	@Override
	public void onGetNewDevId(Context context, String newDevId) {
		NativeInterface.NativeOnRegisterPushService(newDevId);
	}

	@Override
	public void onReceiveNotifyMessage(Context context,
			NotifyMessage notifyMessage) {
		super.onReceiveNotifyMessage(context, notifyMessage);
	}
}
