/*
 * Wraps a Baidu map shown inside a MapDialog so that native code can drive it. initialize builds
 * the map view on the UI thread and blocks until it exists. The other methods move the map, resize
 * or show the dialog, and add, move or remove markers. Every latitude and longitude passed in is
 * converted from GPS to Baidu coordinates first. Markers are stored in m_marks under ids taken
 * from m_next_id. Each marker starts with a text icon, and a background thread later swaps in
 * loaded images. Marker taps are reported to native code with the marker's id and text.
 */
package com.netease.mwqs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.netease.neox.NativeInterface;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MapView {

	// 地图窗口对象
	private com.baidu.mapapi.map.MapView m_view = null;

	// 是否显示地图标识
	private boolean m_is_visible = false;

	// 地图dialog窗口
	private MapDialog m_dialog = null;

	// 下一个地图标识ID号
	private int m_next_id = 1;

	// 地图标识集合
	private SparseArray<Overlay> m_marks = new SparseArray<Overlay>();

	// 上下文
	private Activity m_context;

	/**
	 * The SDK is initialised with the application context here, before initialize creates any map
	 * component.
	 */
	public MapView(Activity context) {
		m_context = context;

		// 在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
		SDKInitializer.initialize(m_context.getApplicationContext());
	}

	// 地图初始化
	public boolean initialize(final float latitude, final float longitude) {
		// When a map already exists nothing is rebuilt, so repeated calls just return true.
		if (m_view == null) {
			// The map must be built on the UI thread, so this runnable builds it there while the
			// caller waits on the runnable's monitor. initialize must therefore be called from a
			// thread other than the UI thread.
			final Runnable f_runnable = new Runnable() {
				@Override
				public void run() {
					// 创建dialog窗口
					if (m_dialog == null) {
						// An existing dialog is reused; uninitialize sets it back to null so the
						// next initialize makes a new one.
						m_dialog = new MapDialog(m_context);
					}
					// 设置地理中心位置
					CoordinateConverter cc = new CoordinateConverter();
					// Input is GPS latitude and longitude, converted to Baidu coordinates so that
					// the centre lands where the caller meant.
					cc.from(CoordinateConverter.CoordType.GPS);
					cc.coord(new LatLng(latitude, longitude));
					LatLng baidu_coord = cc.convert();
					MapStatus status = new MapStatus.Builder().target(
							baidu_coord).build();
					// 设置地图参数
					BaiduMapOptions options = new BaiduMapOptions()
							.rotateGesturesEnabled(false)
							.overlookingGesturesEnabled(false)
							.zoomControlsEnabled(true)
							.scrollGesturesEnabled(true).mapStatus(status);
					// 创建地图窗口
					m_view = new com.baidu.mapapi.map.MapView(m_context,
							options);
					// 将地图加到dialog对话窗口中
					m_dialog.setView(m_view);
					// 设置地图标注点回调事件
					m_view.getMap().setOnMarkerClickListener(
							new BaiduMap.OnMarkerClickListener() {
								@Override
								public boolean onMarkerClick(Marker marker) {
									// Any popup from an earlier tap is closed before this tap is
									// handled.
									m_view.getMap().hideInfoWindow();
									// 获取标识信息参数
									Bundle bundle = marker.getExtraInfo();
									// These keys match the Bundle built in addMark; Text is never
									// null there, because addMark replaces null with an empty
									// string.
									String text = bundle.getString("Text");
									String title = bundle.getString("Title");
									String subtitle = bundle
											.getString("SubTitle");
									int id = bundle.getInt("ID");
									LatLng ll = marker.getPosition();
									// A popup appears only when the mark has a title; the native
									// callback below runs either way.
									if (title != null) {
										// 创建标题布局容器视图
										LinearLayout view = new LinearLayout(
												m_context);
										view.setOrientation(LinearLayout.VERTICAL);
										view.setBackgroundResource(android.R.drawable.toast_frame);
										// 加入标题
										TextView tv = new TextView(m_context);
										tv.setText(title);
										view.addView(tv);
										// 加入子标题
										if (subtitle != null) {
											TextView tv2 = new TextView(
													m_context);
											// The subtitle is drawn two pixels smaller than the
											// title, e.g. a 16px title gives a 14px subtitle.
											tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() - 2);
											tv2.setText(subtitle);
											view.addView(tv2);
										}
										// 创建弹出窗口
										InfoWindow info_window = new InfoWindow(
												view, ll, -47);
										m_view.getMap()
												.showInfoWindow(info_window);
									}
									// 发送信息给Native
									NativeInterface
											.NativeOnMapInfoCallback(id, text);
									// Returning true tells the map that the tap was handled.
									return true;
								}
							});
					// 唤醒等待的线程
					synchronized (this) {
						// Inside run, this is the runnable itself, the same object initialize
						// waits on, so notify wakes the caller.
						notify();
					}
				}
			};
			// 等待UI线程创建地图完成
			synchronized (f_runnable) {
				// The lock is held before posting, so the UI thread cannot reach notify until wait
				// has released it, and the wakeup cannot be lost.
				m_context.runOnUiThread(f_runnable);
				try {
					f_runnable.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// True once the UI thread has stored the view; an interrupted wait can return before that
		// happens.
		return m_view != null;
	}

	// 反初始化
	public void uninitialize() {
		if (m_view != null) {
			// All overlays are cleared from the map before the view reference is dropped.
			m_view.getMap().clear();
		}
		if (m_dialog != null) {
			m_dialog.dismiss();
			m_dialog = null;
		}
		m_marks.clear();
		m_is_visible = false;
		// m_next_id is not reset, so mark ids stay unique across re-initialisation.
		m_view = null;
	}

	// 取得地图服务名称
	public String getName() {
		return "baidu";
	}

	// 取得地图是否可见
	public boolean isVisible() {
		return m_is_visible;
	}

	// 设置地图是否可见
	public void show(final boolean visible) {
		// Work is posted only when the state changes. The flag is updated at once on the calling
		// thread, while the dialog is shown or hidden later on the UI thread. With no dialog, only
		// the flag changes.
		if (m_is_visible != visible) {
			m_is_visible = visible;
			m_context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (m_dialog != null) {
						if (visible) {
							m_dialog.show();
						} else {
							m_dialog.hide();
						}
					}
				}
			});
		}
	}

	// 地图定位
	public void setLocation(float latitude, float longitude) {
		if (m_view != null) {
			CoordinateConverter cc = new CoordinateConverter();
			cc.from(CoordinateConverter.CoordType.GPS);
			cc.coord(new LatLng(latitude, longitude));
			LatLng baidu_coord = cc.convert();
			MapStatusUpdate status = MapStatusUpdateFactory
					.newLatLng(baidu_coord);
			// Recentres the map on the converted point; before initialize this does nothing.
			m_view.getMap().setMapStatus(status);
		}
	}

	// 取得地图位置-纬度
	public float getLatitude() {
		if (m_view != null) {
			// Returns the centre in Baidu coordinates, as produced by the conversion in
			// setLocation or initialize, so it can differ from the GPS values passed in; 0 before
			// initialize.
			return (float) m_view.getMap().getMapStatus().target.latitude;
		}
		return 0;
	}

	// 取得地图位置-经度
	public float getLongitude() {
		if (m_view != null) {
			return (float) m_view.getMap().getMapStatus().target.longitude;
		}
		return 0;
	}

	// 取得地图窗口坐标-x轴
	public int getX() {
		if (m_dialog != null) {
			// Position and size come from the dialog, and each of these getters returns 0 when no
			// dialog exists.
			return m_dialog.getX();
		}
		return 0;
	}

	// 取得地图窗口坐标-y轴
	public int getY() {
		if (m_dialog != null) {
			return m_dialog.getY();
		}
		return 0;
	}

	// 取得地图窗口宽度
	public int getWidth() {
		if (m_dialog != null) {
			return m_dialog.getWidth();
		}
		return 0;
	}

	// 取得地图窗口高度
	public int getHeight() {
		if (m_dialog != null) {
			return m_dialog.getHeight();
		}
		return 0;
	}

	// 设置地图窗口边界
	public void setBounds(final int x, final int y, final int w, final int h) {
		// The dialog check runs on the calling thread, and the resize runs later on the UI thread.
		if (m_dialog != null) {
			m_context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					m_dialog.setBounds(x, y, w, h);
				}
			});
		}
	}

	// 添加地图标识
	public int addMark(float latitude, float longitude, String img_path,
			String bg_img_path, String text, String title, String subtitle) {
		// 0 is returned when no map exists; real ids start at 1, so 0 never names a mark.
		int id = 0;
		if (m_view != null) {
			if (text == null) {
				text = "";
			}

			// 创建标识视图
			// A read-only EditText holding the text serves as the placeholder icon until the
			// images load.
			EditText et = new EditText(m_context);
			et.setKeyListener(null);
			et.setText(text);
			BitmapDescriptor bd = BitmapDescriptorFactory.fromView(et);

			// 设置标识ID号
			id = m_next_id++;
			Bundle bundle = new Bundle();
			bundle.putInt("ID", id);
			bundle.putString("Text", text);
			bundle.putString("Title", title);
			bundle.putString("SubTitle", subtitle);

			// 创建标识
			CoordinateConverter cc = new CoordinateConverter();
			cc.from(CoordinateConverter.CoordType.GPS);
			cc.coord(new LatLng(latitude, longitude));
			LatLng baidu_coord = cc.convert();
			MarkerOptions options = new MarkerOptions().position(baidu_coord)
					.draggable(false).extraInfo(bundle).icon(bd);
			// The new overlay is stored under its id so that removeMark and moveMark can find it.
			// It is also handed, as a Marker, to the loader thread.
			Overlay overlay = m_view.getMap().addOverlay(options);
			m_marks.put(id, overlay);

			// 加载图标
			new DelayLoadURLRunnable(img_path, bg_img_path, text, (Marker) overlay)
					.start();
		}
		return id;
	}

	// 删除地图标识
	public void removeMark(int id) {
		// Unknown or already removed ids are ignored.
		Overlay overlay = m_marks.get(id);
		if (overlay != null) {
			overlay.remove();
			m_marks.remove(id);
		}
	}

	// 移动地图标识
	public void moveMark(int id, float latitude, float longitude) {
		Overlay overlay = m_marks.get(id);
		// Both a stored mark and a live map are required, and the instanceof check skips overlays
		// that are not markers.
		if (overlay != null && m_view != null) {
			// 移动坐标
			CoordinateConverter cc = new CoordinateConverter();
			cc.from(CoordinateConverter.CoordType.GPS);
			cc.coord(new LatLng(latitude, longitude));
			LatLng baidu_coord = cc.convert();
			if (overlay instanceof Marker) {
				((Marker) overlay).setPosition(baidu_coord);
			}
		}
	}

	// 清空所有地图标识
	public void removeAllMarks() {
		// Ids are not reset; later marks keep counting up from m_next_id.
		m_marks.clear();
		if (m_view != null) {
			m_view.getMap().clear();
		}
	}

	// 加载网址图标
	class DelayLoadURLRunnable extends Thread {
		private String m_img_path;
		private String m_bg_img_path;
		private String m_text;
		private Marker m_marker;

		public DelayLoadURLRunnable(String img_path, String bg_img_path,
				String text, Marker marker) {
			m_img_path = img_path;
			m_bg_img_path = bg_img_path;
			m_text = text;
			m_marker = marker;
		}

		// 从网络或本地文件中获取图片
		Bitmap extractBitmap(String path) {
			Bitmap bitmap = null;
			try {
				if (path != null) {
					InputStream is;
					if (URLUtil.isValidUrl(path)) {
						URL url = new URL(path);
						HttpURLConnection conn = (HttpURLConnection) url
								.openConnection();
						conn.setDoInput(true);
						conn.connect();
						is = conn.getInputStream();
					} else {
						is = new FileInputStream(path);
					}
					// decodeStream gives null for data it cannot decode, which is then treated as
					// a missing image.
					bitmap = BitmapFactory.decodeStream(is);
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		public void run() {
			// 获取两张图片
			Bitmap front_bmp = extractBitmap(m_img_path);
			// Both images are loaded one after the other on this thread, off the UI thread.
			Bitmap back_bmp = extractBitmap(m_bg_img_path);
			// If neither image loads, the marker keeps its text placeholder icon.
			if (front_bmp != null || back_bmp != null) {
				// 在主线程中设置图标
				m_context.runOnUiThread(new SetMarkIconRunnable(
						front_bmp, back_bmp, m_text, m_marker));
			}
		}
	}

	// 设置图标
	class SetMarkIconRunnable implements Runnable {
		private Bitmap m_front;
		private Bitmap m_back;
		private String m_text;
		private Marker m_marker;

		public SetMarkIconRunnable(Bitmap front, Bitmap back, String text,
				Marker marker) {
			m_front = front;
			m_back = back;
			m_text = text;
			m_marker = marker;
		}

		@Override
		public void run() {
			// 创建标识布局视图
			RelativeLayout layout = new RelativeLayout(m_context);
			ImageView image_view = new ImageView(m_context);
			
			// 把两个图标叠加在一起，变成一张图片
			if (m_back != null && m_front != null) {
				// Layer 0 is drawn first, so the background image sits under the front image.
				Drawable[] array = new Drawable[2];
				array[0] = new BitmapDrawable(
						m_context.getResources(), m_back);
				array[1] = new BitmapDrawable(
						m_context.getResources(), m_front);
				image_view.setImageDrawable(new LayerDrawable(array));
			} else if (m_back != null) {
				image_view.setImageBitmap(m_back);
			} else if (m_front != null) {
				image_view.setImageBitmap(m_front);
			}
			layout.addView(image_view);
			
			TextView text_view = new TextView(m_context);
			text_view.setText(m_text);
			// The text view is added after the image, so it is drawn over it. No layout rules are
			// set, so both sit at the top-left.
			layout.addView(text_view);
			
			// 标识视图参数
			BitmapDescriptor bd = BitmapDescriptorFactory
					.fromView(layout);
			// Runs on the UI thread and replaces the placeholder icon set in addMark with the
			// composed view.
			m_marker.setIcon(bd);
		}
	}
}
