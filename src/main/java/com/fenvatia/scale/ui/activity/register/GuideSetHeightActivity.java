/*
 * Guide step that picks the user's height in centimetres on a wheel scroller limited to 100 to
 * 226. It defaults to 175 when the user's sex is 1 and to 165 otherwise. The wheel reports picks
 * through HeightHandler, which writes both the activity's height field and the shared user object.
 * Next writes the height once more and opens the birth date screen, and both back paths just call
 * onBackPressed.
 */
package com.fenvatia.scale.ui.activity.register;

import android.os.Bundle;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.scale.component.HeightScroller;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class GuideSetHeightActivity extends FenvatiaBaseActivity {

	public final String TAG = "GuideSetHeightActivity";

	private TextView backTextView;
	private Button nextButton;
	private HeightScroller heightScroller;
	/**
	 * Shared user object; HeightHandler and HeightNextClickListener both write its height.
	 */
	UserBase userBean;
	/**
	 * Mirrors the wheel's last reported value; it is read by the Next listener.
	 */
	private int height;
	private Handler handler;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guidesetheightactivity);
		ActivityStack.getInstance().addActivity(this);
		backTextView = (TextView) findViewById(R.id.guide_height_back_textview);
		nextButton = (Button) findViewById(R.id.guide_height_next_btn);
		heightScroller = (HeightScroller) findViewById(R.id.mWheelViewGuidHeight);

		userBean = UserManager.getUser(this);
		Logger.e("setheight", userBean.toString());
		// Created in onCreate on the main thread. The implicit Handler() constructor binds it to
		// that thread's looper, so the wheel's messages are handled on the UI thread.
		handler = new HeightHandler(this);
		int defaultHeight = 165;
		// Only sex 1 gets 175; sex 2 or an unset value falls to 165.
		boolean isMale = userBean.getSex() == 1 ? true : false; // ture男false女
		if (isMale) {
			defaultHeight = 175;
		} else {
			defaultHeight = 165;
		}
		height = defaultHeight;

		heightScroller.setmHandler(handler);
		heightScroller.setMaxValue(226); // 设置最大身高
		heightScroller.setMinValue(100); // 设置最小身高
		heightScroller.setCurrentPosition(defaultHeight); // 设置默认身高
		// Preset so that Next without scrolling keeps the default height.
		userBean.setHeight(defaultHeight);
		heightScroller.setSexName(getString(R.string.guideBobyM));
		heightScroller.setRightDesc(getString(R.string.guideBodyCm));
		
		heightScroller.setFocusable(true);
		heightScroller.setFocusableInTouchMode(true);
		
		backTextView.setOnClickListener(new HeightBackClickListener(this));
		nextButton.setOnClickListener(new HeightNextClickListener(this));
	}
	
	public void gotoGuidSetHeight(View view){
		onBackPressed();
	}
	
	@Override  
    public void onPause() {  
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }  
    @Override  
    public void onResume() {  
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }  

	// The handler and listeners below are the older version's helpers that stand nowhere else;
	// written from their calls in this screen.

	/** Keeps the height the wheel reports (its obj, in centimetres) in the screen and the user. */
	static final class HeightHandler extends Handler {
		private final GuideSetHeightActivity activity;

		HeightHandler(GuideSetHeightActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// The obj is read through toString and parsed, so a non-numeric obj would throw
			// NumberFormatException.
			activity.height = Integer.parseInt(msg.obj.toString());
			activity.userBean.setHeight(activity.height);
		}
	}

	static final class HeightBackClickListener implements View.OnClickListener {
		private final GuideSetHeightActivity activity;

		HeightBackClickListener(GuideSetHeightActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.onBackPressed();
		}
	}

	/** Stores the height chosen and goes on to the birth date screen, the guide's last step. */
	static final class HeightNextClickListener implements View.OnClickListener {
		private final GuideSetHeightActivity activity;

		HeightNextClickListener(GuideSetHeightActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The field already holds either the default or the last wheel value, so this writes
			// that same number again before leaving.
			activity.userBean.setHeight(activity.height);
			activity.startActivity(new Intent(activity, GuideSetAgeActivity.class));
		}
	}
}
