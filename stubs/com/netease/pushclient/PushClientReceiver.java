// Stand-in for the push SDK (the maker's, not served anywhere); see README.md. The push service
// sends the two broadcasts below; the app's manifest registers its subclass for them.
package com.netease.pushclient;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.push.utils.NotifyMessage;

public abstract class PushClientReceiver extends BroadcastReceiver {
	public static final String ACTION_NEW_DEVID = "com.netease.pushclient.NEW_DEVID";
	public static final String ACTION_NOTIFY_MESSAGE = "com.netease.pushclient.NOTIFY_MESSAGE";
	public static final String EXTRA_DEVID = "devid";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_TEXT = "text";
	private static final String CHANNEL = "push";
	private static int s_notify_id = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_NEW_DEVID.equals(intent.getAction())) {
			onGetNewDevId(context, intent.getStringExtra(EXTRA_DEVID));
		} else if (ACTION_NOTIFY_MESSAGE.equals(intent.getAction())) {
			onReceiveNotifyMessage(context, new NotifyMessage(
					intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_TEXT)));
		}
	}

	public abstract void onGetNewDevId(Context context, String newDevId);

	// Posts a status-bar notification with the message's title and text.
	public void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage) {
		NotificationManager manager = context.getSystemService(NotificationManager.class);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push",
				NotificationManager.IMPORTANCE_DEFAULT));
		manager.notify(++s_notify_id, new Notification.Builder(context, CHANNEL)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(notifyMessage.getTitle())
				.setContentText(notifyMessage.getText()).build());
	}
}
