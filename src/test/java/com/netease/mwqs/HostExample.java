/*
 * Drives MapView and the push receiver under Robolectric and prints each result. engine runs one
 * MapView call on its own thread while draining the main looper, so the view changes the call
 * posts are applied before the next line reads them. shownMap and markView find views in the
 * latest dialog by the Marker that each mark's view carries as its tag, and tap clicks one and
 * drains the queue again. run keeps the engine's order: initialize and show come first, then the
 * bounds and marks, and uninitialize comes last. It then sends the two broadcasts and prints the
 * log lines and notifications they leave; MapViewTest reuses these helpers.
 */
package com.netease.mwqs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.netease.pushclient.PushClientReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;

/**
 * The start: plays the host's part. The engine's calls to MapView come from an engine thread
 * while the UI thread works its queue, and the push broadcasts are sent as the push service
 * sends them. Run with: mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	// Runs a call on an engine thread, as the engine calls MapView, and returns its result once
	// the mark images it starts loading are set.
	static <T> T engine(Callable<T> call) throws Exception {
		// The FutureTask keeps the call's result or exception, so task.get at the end either
		// returns it or rethrows it wrapped in an ExecutionException.
		FutureTask<T> task = new FutureTask<T>(call);
		Thread thread = new Thread(task, "engine");
		thread.start();
		// Under Robolectric the main looper runs posted work only when idled from the test thread.
		// The loop therefore keeps idling while the call runs, and also while any live thread is a
		// MapView.DelayLoadURLRunnable, so the icons those threads post are set before the result
		// is returned.
		while (thread.isAlive() || Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t instanceof MapView.DelayLoadURLRunnable)) {
			shadowOf(Looper.getMainLooper()).idle();
			// Waits at most 5 ms a round, so the loop polls instead of blocking until the call's
			// thread ends.
			thread.join(5);
		}
		// One more idle runs whatever was posted after the loop's last check.
		shadowOf(Looper.getMainLooper()).idle();
		return task.get();
	}

	// The map view inside the dialog that MapView shows.
	static ViewGroup shownMap() {
		// Child 0 of the dialog's content frame is the view the dialog got through setContentView.
		// This needs MapView to have shown a dialog already, since ShadowDialog.getLatestDialog
		// gives null before any is made.
		return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
				.findViewById(android.R.id.content)).getChildAt(0);
	}

	// The view of mark id on the map, or null.
	static View markView(ViewGroup map, int id) {
		// Looks at the map view's children in order and gives the first whose tag is a Marker with
		// that "ID" in its extra info. Other children, such as an open info window, carry no
		// Marker tag and are passed over.
		for (int i = 0; i < map.getChildCount(); i++) {
			Object tag = map.getChildAt(i).getTag();
			if (tag instanceof Marker && ((Marker) tag).getExtraInfo().getInt("ID") == id) {
				return map.getChildAt(i);
			}
		}
		return null;
	}

	// Taps mark id on the map, and lets the UI thread handle the tap.
	static void tap(ViewGroup map, int id) {
		// markView gives null for an id with no view, so this needs a mark that is on the map.
		markView(map, id).performClick();
		// The click only queues the view changes it makes on the UI thread; idling applies them
		// before the caller looks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static File writeImage(int w, int h) throws Exception {
		// A blank w by h PNG, deleted when the JVM exits; callers hand its path to addMark and
		// check only the icon's size.
		File file = File.createTempFile("mark", ".png");
		file.deleteOnExit();
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	private static void print(String call, Object result) {
		System.out.println("engine: " + call + " -> " + result);
	}

	@Test
	public void run() throws Exception {
		// Drops earlier log lines so the native calls printed at the end come only from this run.
		ShadowLog.reset();
		// setup runs the activity through create, start and resume, so it can show the map's
		// dialog.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final MapView map = new MapView(activity);
		final String image = writeImage(120, 90).getPath();

		print("getName()", map.getName());
		print("initialize(39.915, 116.404)", engine(() -> map.initialize(39.915f, 116.404f)));
		// The centre comes back converted, not as passed in: 39.915, 116.404 reads back as about
		// 39.9227, 116.4166, as MapViewTest asserts.
		print("getLatitude(), getLongitude()", map.getLatitude() + ", " + map.getLongitude());
		engine(() -> { map.show(true); return null; });
		print("show(true); isVisible()", map.isVisible());
		engine(() -> { map.setBounds(10, 20, 300, 200); return null; });
		print("setBounds(10, 20, 300, 200); getX/getY/getWidth/getHeight", map.getX() + ", "
				+ map.getY() + ", " + map.getWidth() + ", " + map.getHeight());
		print("addMark(39.92, 116.41, " + image + ", null, \"Inn\", \"Old Inn\", \"rest here\")",
				engine(() -> map.addMark(39.92f, 116.41f, image, null, "Inn", "Old Inn", "rest here")));
		print("addMark(39.90, 116.40, null, null, \"Gate\", null, null)",
				engine(() -> map.addMark(39.90f, 116.40f, null, null, "Gate", null, null)));
		ViewGroup view = shownMap();
		print("mark 1's icon (image 120 x 90 under its text)",
				((ImageView) markView(view, 1)).getDrawable().getIntrinsicWidth() + " x "
				+ ((ImageView) markView(view, 1)).getDrawable().getIntrinsicHeight());
		tap(view, 1);
		// Child 2, because the two marks' views come first and the window the tap opens is added
		// after them.
		ViewGroup window = (ViewGroup) view.getChildAt(2);
		print("tap on mark 1; info window", ((TextView) window.getChildAt(0)).getText() + " / "
				+ ((TextView) window.getChildAt(1)).getText());
		// Mark 2 has no title, so its tap closes mark 1's window and opens none, leaving only the
		// two marks' views.
		tap(view, 2);
		print("tap on mark 2; map views (no window)", view.getChildCount());
		engine(() -> { map.moveMark(1, 39.93f, 116.42f); return null; });
		Marker mark = (Marker) markView(view, 1).getTag();
		// 39.93, 116.42 comes back converted, as about 39.9375, 116.4327.
		print("moveMark(1, 39.93, 116.42); position", mark.getPosition().latitude + ", "
				+ mark.getPosition().longitude);
		engine(() -> { map.removeMark(2); return null; });
		print("removeMark(2); map views", view.getChildCount());
		engine(() -> { map.removeAllMarks(); return null; });
		print("removeAllMarks(); map views", view.getChildCount());
		engine(() -> { map.uninitialize(); return null; });
		print("uninitialize(); isVisible(), dialog showing", map.isVisible() + ", "
				+ ShadowDialog.getLatestDialog().isShowing());

		// setPackage limits each broadcast to this app's own receivers.
		activity.sendBroadcast(new Intent(PushClientReceiver.ACTION_NEW_DEVID)
				.setPackage(activity.getPackageName())
				.putExtra(PushClientReceiver.EXTRA_DEVID, "device-42"));
		activity.sendBroadcast(new Intent(PushClientReceiver.ACTION_NOTIFY_MESSAGE)
				.setPackage(activity.getPackageName())
				.putExtra(PushClientReceiver.EXTRA_TITLE, "Siege tonight")
				.putExtra(PushClientReceiver.EXTRA_TEXT, "The gates open at eight."));
		// Broadcasts are delivered through the main looper, so this idle runs the receiver for
		// both before the logs and notifications are read.
		shadowOf(Looper.getMainLooper()).idle();
		// One log line per engine callback, written by the NativeInterface stub.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeInterface")) {
			System.out.println("native: " + item.msg);
		}
		// Each notification the receiver posted, read back through the shadow of the
		// NotificationManager.
		for (Notification n : shadowOf(activity.getSystemService(NotificationManager.class))
				.getAllNotifications()) {
			System.out.println("notification: " + n.extras.getString(Notification.EXTRA_TITLE)
					+ " / " + n.extras.getString(Notification.EXTRA_TEXT));
		}
	}
}
