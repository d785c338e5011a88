// Stand-in for the Baidu map SDK (not served by a registry here); see README.md.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the centre, the overlays, the marker click listener and the open info window. It is
 * called from the engine's thread, so every change to views is posted to the UI thread, in order.
 */
public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	final MapView m_view;
	private final Handler m_ui = new Handler(Looper.getMainLooper());
	private final List<Overlay> m_overlays = new ArrayList<Overlay>();
	private volatile MapStatus m_status;
	private volatile OnMarkerClickListener m_listener;
	private InfoWindow m_info;

	BaiduMap(MapView view, MapStatus status) {
		m_view = view;
		m_status = status;
	}

	void ui(Runnable change) {
		m_ui.post(change);
	}

	void click(Marker marker) {
		if (m_listener != null) {
			m_listener.onMarkerClick(marker);
		}
	}

	/**
	 * In this stub every overlay and info window is a child view centred in the map, not drawn at
	 * its coordinates as the SDK draws them.
	 */
	private void show(final View view) {
		ui(() -> m_view.addView(view, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER)));
	}

	private void hide(final View view) {
		ui(() -> m_view.removeView(view));
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		m_listener = listener;
	}

	public MapStatus getMapStatus() {
		return m_status;
	}

	public void setMapStatus(MapStatusUpdate update) {
		m_status = new MapStatus(update.m_target);
	}

	public Overlay addOverlay(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		synchronized (m_overlays) {
			m_overlays.add(marker);
		}
		show(marker.m_view);
		return marker;
	}

	void remove(Overlay overlay) {
		synchronized (m_overlays) {
			m_overlays.remove(overlay);
		}
		hide(overlay.m_view);
	}

	public synchronized void showInfoWindow(InfoWindow window) {
		m_info = window;
		show(window.m_view);
	}

	public synchronized void hideInfoWindow() {
		if (m_info != null) {
			hide(m_info.m_view);
			m_info = null;
		}
	}

	public void clear() {
		List<Overlay> overlays;
		synchronized (m_overlays) {
			overlays = new ArrayList<Overlay>(m_overlays);
		}
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		hideInfoWindow();
	}
}
