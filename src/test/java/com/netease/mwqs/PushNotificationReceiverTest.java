/*
 * Sends the two push broadcasts to the app and checks what its receiver leaves behind. A device id
 * becomes one logged engine callback, and a notify message becomes one posted notification with
 * the same title and text. send idles the main looper after each broadcast, because delivery is
 * queued there.
 */
package com.netease.mwqs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.netease.pushclient.PushClientReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationReceiverTest {
	/**
	 * The test application, whose receivers get the broadcasts that send addresses to its package.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	// Sends the broadcast as the push service does; the manifest's receiver gets it.
	private void send(Intent intent) {
		app.sendBroadcast(intent.setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newDeviceIdReachesTheEngine() {
		// Cleared so the single log line counted below is this broadcast's.
		ShadowLog.reset();
		send(new Intent(PushClientReceiver.ACTION_NEW_DEVID)
				.putExtra(PushClientReceiver.EXTRA_DEVID, "device-42"));
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NativeInterface");
		// One callback per device id, carrying the id unchanged.
		assertEquals(1, logs.size());
		assertEquals("NativeOnRegisterPushService(device-42)", logs.get(0).msg);
	}

	@Test
	public void notifyMessagePostsANotificationWithItsTitleAndText() {
		send(new Intent(PushClientReceiver.ACTION_NOTIFY_MESSAGE)
				.putExtra(PushClientReceiver.EXTRA_TITLE, "Siege tonight")
				.putExtra(PushClientReceiver.EXTRA_TEXT, "The gates open at eight."));
		// The shadow records each notification posted through the manager.
		List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class))
				.getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("Siege tonight", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("The gates open at eight.",
				posted.get(0).extras.getString(Notification.EXTRA_TEXT));
	}
}
