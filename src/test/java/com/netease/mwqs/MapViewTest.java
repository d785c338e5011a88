/*
 * Tests MapView with HostExample's helpers. Each call goes through engine, so posted view changes
 * and image loads are done before the asserts, and marks are found in the dialog's map view by
 * their Marker tags. setUp gives every test a fresh activity and MapView and clears the log, so
 * nativeCalls holds only that test's callbacks. Tests that look at the dialog call open first. The
 * last tests cover calls made without it and images that load late or not at all.
 */
package com.netease.mwqs;

import static com.netease.mwqs.HostExample.engine;
import static com.netease.mwqs.HostExample.markView;
import static com.netease.mwqs.HostExample.shownMap;
import static com.netease.mwqs.HostExample.tap;
import static com.netease.mwqs.HostExample.writeImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MapViewTest {
	private MapView map;

	@Before
	public void setUp() {
		ShadowLog.reset();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		map = new MapView(activity);
	}

	// Opens and shows the map as the engine does, and returns the map view in the dialog.
	private ViewGroup open() throws Exception {
		assertTrue(engine(() -> map.initialize(39.915f, 116.404f)));
		engine(() -> { map.show(true); return null; });
		return shownMap();
	}

	private int addMark(String img, String bg, String text, String title, String subtitle)
			throws Exception {
		// Every mark goes at 39.92, 116.41, which the map holds converted, as about 39.9277,
		// 116.4227.
		return engine(() -> map.addMark(39.92f, 116.41f, img, bg, text, title, subtitle));
	}

	private static BitmapDrawable icon(ViewGroup view, int id) {
		return (BitmapDrawable) ((ImageView) markView(view, id)).getDrawable();
	}

	/**
	 * Messages the NativeInterface stub logged in this test, in call order.
	 */
	private static List<String> nativeCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeInterface")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void initializeCentresTheMapOnTheConvertedPointAndKeepsItOnASecondCall() throws Exception {
		ViewGroup view = open();
		assertEquals("baidu", map.getName());
		// A 1e-4 tolerance, as the converted centre is not a round number.
		assertEquals(39.9227, map.getLatitude(), 1e-4);
		assertEquals(116.4166, map.getLongitude(), 1e-4);
		// A second initialize with other coordinates still returns true, but it keeps the map view
		// and the first centre.
		assertTrue(engine(() -> map.initialize(10f, 10f)));
		assertSame(view, shownMap());
		assertEquals(39.9227, map.getLatitude(), 1e-4);
	}

	@Test
	public void showAndHideTheDialog() throws Exception {
		open();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(map.isVisible());
		engine(() -> { map.show(false); return null; });
		assertFalse(dialog.isShowing());
		assertFalse(map.isVisible());
	}

	@Test
	public void setLocationRecentresOnTheConvertedPoint() throws Exception {
		open();
		engine(() -> { map.setLocation(39.93f, 116.42f); return null; });
		// 39.93, 116.42 converted is about 39.9375, 116.4327.
		assertEquals(39.9375, map.getLatitude(), 1e-4);
		assertEquals(116.4327, map.getLongitude(), 1e-4);
	}

	@Test
	public void setBoundsPlacesTheWindow() throws Exception {
		open();
		engine(() -> { map.setBounds(10, 20, 300, 200); return null; });
		assertEquals(10, map.getX());
		assertEquals(20, map.getY());
		assertEquals(300, map.getWidth());
		assertEquals(200, map.getHeight());
	}

	@Test
	public void addMarkPutsAMarkerWithTheImageAtTheConvertedPoint() throws Exception {
		ViewGroup view = open();
		// Ids start at 1 and go up by one for each mark added.
		assertEquals(1, addMark(writeImage(120, 90).getPath(), null, "Inn", "Old Inn", null));
		assertEquals(2, addMark(null, null, "Gate", null, null));
		Marker marker = (Marker) markView(view, 1).getTag();
		assertEquals(39.9277, marker.getPosition().latitude, 1e-4);
		assertEquals(116.4227, marker.getPosition().longitude, 1e-4);
		assertEquals("Inn", marker.getExtraInfo().getString("Text"));
		// The icon keeps the image's own 120 by 90 size.
		assertEquals(120, icon(view, 1).getBitmap().getWidth());
		assertEquals(90, icon(view, 1).getBitmap().getHeight());
		assertEquals("Gate", ((Marker) markView(view, 2).getTag()).getExtraInfo().getString("Text"));
	}

	@Test
	public void tapOpensOneInfoWindowWithASmallerSubtitleAndReportsEachTap() throws Exception {
		ViewGroup view = open();
		addMark(null, null, "Inn", "Old Inn", "rest here");
		addMark(null, null, "Tower", "Watch tower", null);
		addMark(null, null, "Gate", null, null);
		tap(view, 1);
		tap(view, 2);
		// Three mark views plus one info window: the second tap swaps mark 1's window for mark 2's
		// instead of adding a second.
		assertEquals(4, view.getChildCount());
		LinearLayout window = (LinearLayout) view.getChildAt(3);
		// Mark 2 has a title and no subtitle, so its window holds only the title view.
		assertEquals(1, window.getChildCount());
		assertEquals("Watch tower", ((TextView) window.getChildAt(0)).getText().toString());
		tap(view, 1);
		window = (LinearLayout) view.getChildAt(3);
		TextView title = (TextView) window.getChildAt(0);
		TextView subtitle = (TextView) window.getChildAt(1);
		assertEquals("Old Inn", title.getText().toString());
		assertEquals("rest here", subtitle.getText().toString());
		// The subtitle is drawn 2 units smaller than the title.
		assertEquals(title.getTextSize() - 2, subtitle.getTextSize(), 0.001);
		tap(view, 3);
		// Mark 3 has no title, so its tap closes the open window and opens none.
		assertEquals(3, view.getChildCount());
		// Each tap reports the mark's id and text to the engine, in tap order, even a tap that
		// opens no window.
		assertEquals(List.of("NativeOnMapInfoCallback(1, Inn)", "NativeOnMapInfoCallback(2, Tower)",
				"NativeOnMapInfoCallback(1, Inn)", "NativeOnMapInfoCallback(3, Gate)"), nativeCalls());
	}

	@Test
	public void moveMarkMovesItToTheConvertedPoint() throws Exception {
		ViewGroup view = open();
		int id = addMark(null, null, "Inn", null, null);
		engine(() -> { map.moveMark(id, 39.93f, 116.42f); return null; });
		Marker marker = (Marker) markView(view, id).getTag();
		assertEquals(39.9375, marker.getPosition().latitude, 1e-4);
		assertEquals(116.4327, marker.getPosition().longitude, 1e-4);
	}

	@Test
	public void removeMarkIgnoresUnknownIdsAndIdsCountOnAfterRemoveAllMarks() throws Exception {
		ViewGroup view = open();
		addMark(null, null, "Inn", null, null);
		addMark(null, null, "Gate", null, null);
		// Removing an id a second time, or one never given, changes nothing.
		engine(() -> { map.removeMark(1); map.removeMark(1); map.removeMark(9); return null; });
		assertNull(markView(view, 1));
		assertEquals(1, view.getChildCount());
		engine(() -> { map.removeAllMarks(); return null; });
		assertEquals(0, view.getChildCount());
		// Ids are not reused: after ids 1 and 2 and removeAllMarks, the next id is 3.
		assertEquals(3, addMark(null, null, "Tower", null, null));
	}

	@Test
	public void uninitializeClosesTheMapAndInitializeWorksAgain() throws Exception {
		ViewGroup view = open();
		addMark(null, null, "Inn", "Old Inn", null);
		tap(view, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		engine(() -> { map.uninitialize(); return null; });
		assertFalse(dialog.isShowing());
		assertFalse(map.isVisible());
		// The old map view is emptied of its mark and its info window.
		assertEquals(0, view.getChildCount());
		// Opening again makes a new dialog with a new map view.
		assertNotSame(view, open());
		// The id count survives uninitialize: one mark was added before it, so the next id is 2.
		assertEquals(2, addMark(null, null, "Gate", null, null));
	}

	@Test
	public void callsBeforeInitializeGiveZeroAndMakeNoDialog() throws Exception {
		// Before initialize, addMark gives 0, and neither it nor the calls below make a dialog.
		assertEquals(0, addMark(null, null, "Inn", null, null));
		engine(() -> { map.setBounds(1, 2, 3, 4); map.setLocation(1f, 2f); return null; });
		assertEquals(0f, map.getLatitude(), 0);
		assertEquals(0f, map.getLongitude(), 0);
		assertEquals(0, map.getX() + map.getY() + map.getWidth() + map.getHeight());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void imagesLoadOverHttpAndFromFilesAndMissingOnesKeepThePlaceholder() throws Exception {
		byte[] png = Files.readAllBytes(writeImage(60, 40).toPath());
		// Holds the server's reply back until released, to show that addMark returns before its
		// image has arrived.
		CountDownLatch sent = new CountDownLatch(1);
		// Port 0 lets the system pick a free port; the second 0 keeps the default backlog.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/mark.png", exchange -> {
			try {
				sent.await();
			} catch (InterruptedException e) {
				// The handler may only throw IOException, so the interrupt is wrapped in one.
				throw new IOException(e);
			}
			// Sending the length up front gives a fixed-length body, which the stream below writes
			// and closes.
			exchange.sendResponseHeaders(200, png.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(png);
			}
		});
		server.start();
		try {
			ViewGroup view = open();
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/mark.png";
			// A path with no file behind it, used here as a background and later as an image.
			String missing = new File("no-such-image.png").getAbsolutePath();
			// addMark returns while the server still holds the image back.
			FutureTask<Integer> first = new FutureTask<Integer>(
					() -> map.addMark(39.92f, 116.41f, url, missing, "Inn", null, null));
			// A plain thread, not engine. engine would keep waiting while the image-load thread
			// lives, that thread waits on the server, and the server waits on the countDown below,
			// so nothing would move.
			new Thread(first).start();
			// If addMark waited for its image, this would time out after 5 seconds and fail.
			assertEquals(1, (int) first.get(5, TimeUnit.SECONDS));
			sent.countDown();
			// Going through engine, this waits until no load thread is left, so mark 1's image has
			// also arrived by the checks below.
			addMark(url, writeImage(120, 90).getPath(), "Gate", null, null);
			addMark(missing, null, "Tower", null, null);
			// Mark 1's missing background still leaves the loaded image, 60 wide, as its icon.
			assertEquals(60, icon(view, 1).getBitmap().getWidth());
			// With a background, the icon has the background's 120 by 90 size rather than the
			// image's 60 by 40.
			assertEquals(120, icon(view, 2).getBitmap().getWidth());
			assertEquals(90, icon(view, 2).getBitmap().getHeight());
			// A missing image leaves the same text placeholder as a mark with no image.
			addMark(null, null, "Tower", null, null);
			assertEquals(icon(view, 4).getBitmap().getWidth(), icon(view, 3).getBitmap().getWidth());
			assertEquals(icon(view, 4).getBitmap().getHeight(), icon(view, 3).getBitmap().getHeight());
		} finally {
			// Released again here so the handler is not left waiting if the test failed before the
			// countDown above; a second countDown on a spent latch does nothing.
			sent.countDown();
			// stop(0) closes the server at once, without waiting for open exchanges to finish.
			server.stop(0);
		}
	}
}
