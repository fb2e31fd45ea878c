/*
 * Base activity that applies a status bar mode and the activity_newmain layout when
 * needSlideLayout is true, and turns a double back press into an app exit while isMain is true.
 * The first back press shows a toast and is swallowed. A second press within EXIT_INTERVAL
 * switches the app state to home, finishes all activities, clears the Youzan manager, reports
 * process exit to the Umeng analytics agent and exits the app.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.utils.common.StatusBarUtil;
import logging.AppLogger;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.UIClient;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class SlideMenuActivity extends FenvatiaBaseActivity {
	/**
	 * Milliseconds allowed between two back presses for them to count as an exit.
	 */
	private static final int EXIT_INTERVAL = 2000;
	private Toast exitToast;
	/**
	 * Starting at 0 means the first press always takes the toast branch, because the current time
	 * minus 0 exceeds 2000.
	 */
	private long lastBackPressedTime = 0L;
	
	public boolean isMain = true ;
	
	public boolean needSlideLayout = true ;//判断是否适合正常侧边栏布局
	@Override 
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState); 
		// When false, nothing beyond super.onCreate runs here: no status bar mode and no content
		// view.
		if(!needSlideLayout)
			return ;
		
		StatusBarUtil.setStatusBarMode(this, true);
		setContentView(R.layout.activity_newmain);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first ACTION_DOWN of a back press counts, so key repeats and the matching
		// ACTION_UP fall through to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isMain
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {

			// Example: a press at t=1000 after one at t=0 is within 2000 ms and exits; a press at
			// t=2500 shows the toast again and restarts the window.
			if (System.currentTimeMillis() - lastBackPressedTime > EXIT_INTERVAL) {

				String msg = getString(R.string.guideJumpExit);

				exitToast = Toast.makeText(getApplicationContext(), msg,
						Toast.LENGTH_LONG);
				exitToast.show();
				lastBackPressedTime = System.currentTimeMillis();

				AppLogger.log("tester", "tubage click!");
				// Returning false without calling super keeps this back press from reaching the
				// activity's key handling, so the activity is not closed.
				return false;

			} else {

				if (exitToast != null) {
					exitToast.cancel();
				}

				// 统一用户状态=== 直接进入首页
				UIClient.getInstance().dispatchAppState(UIClient.AppState.home);

				ActivityStack.getInstance().finishAll();
				YouzanManagerExtKt.getInstance(YouzanConfig.INSTANCE).clear();
				MobclickAgent.onKillProcess(getApplicationContext());
				ActivityStack.getInstance().exitApp();

				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
