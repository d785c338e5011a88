/*
 * Keeps the map in a title-less dialog and places it by rewriting its window's layout attributes.
 * The four getters read those same attributes back, so after setBounds(10, 20, 300, 200) they give
 * 10, 20, 300 and 200.
 */
package com.netease.mwqs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The dialog window on the game's Activity that holds the map; setBounds places and sizes its
 * window from the top-left of the screen.
 */
public class MapDialog extends Dialog {

	public MapDialog(Activity context) {
		super(context);
		// Has to come before setView, because a window feature can't be requested once content has
		// been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The x and y of the layout params count from the corner this gravity picks; with the
		// default centre gravity they would shift the window from the middle instead.
		getWindow().setGravity(Gravity.LEFT | Gravity.TOP);
	}

	// 设置地图视图
	public void setView(View view) {
		setContentView(view);
	}

	// 设置窗口边界
	public void setBounds(int x, int y, int w, int h) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.x = x;
		params.y = y;
		params.width = w;
		params.height = h;
		// Handing the params back to the window is what applies the new place and size to a window
		// that is already showing.
		getWindow().setAttributes(params);
	}

	public int getX() {
		return getWindow().getAttributes().x;
	}

	public int getY() {
		return getWindow().getAttributes().y;
	}

	public int getWidth() {
		return getWindow().getAttributes().width;
	}

	public int getHeight() {
		return getWindow().getAttributes().height;
	}
}
