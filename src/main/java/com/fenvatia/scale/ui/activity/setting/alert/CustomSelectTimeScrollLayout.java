/*
 * A popup panel that lets the user pick an alert time with an hour scroller and a minute scroller,
 * and reports the choice to a CustomSelectTimeView. initTime sets each scroller's range from the
 * alert period and points both scrollers at the internal handler. Each scroll event updates the
 * shared hourStr and minuteStr fields, pads them to two digits and posts a what=1 message with
 * "HH:MM" through ActivityStack, so the label updates live. The submit button posts what=3 to
 * save, and the cancel button posts what=2 to undo. setTimeView and setCustomPopwindows must be
 * called before any of these events.
 */
package com.fenvatia.scale.ui.activity.setting.alert;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumAlertTimesType;
import com.fenvatia.haoqing.component.AlertNumberScroller;
import com.fenvatia.haoqing.component.AlertNumberScrollerHour;
import com.fenvatia.haoqing.ui.ActivityStack;

import logging.Logger;

/**
 * 自定义滑屏选择时间的view
 *
 */
public class CustomSelectTimeScrollLayout extends LinearLayout {
	private static final String TAG = "CustomSelectTimeScrollLayout";

	/**
	 * Filled by initContext, which falls back to the application context when the constructor
	 * receives null.
	 */
	private Context context;

	private LinearLayout submitButton;
	private LinearLayout cancelButton;
	private AlertNumberScrollerHour hourScroller;
	private AlertNumberScroller minuteScroller;

	/**
	 * Target of every message posted from this layout; set through setTimeView.
	 */
	private CustomSelectTimeView timeView;

	private CustomSelectTimeView.TimeviewType timeType;
	private PopupListener popupListener;
	/**
	 * These hold the last hour and minute reported by the scrollers. They start null and persist
	 * between callbacks, so a minute event reuses whatever hour was last chosen.
	 */
	private String hourStr;
	private String minuteStr;

	public CustomSelectTimeScrollLayout(Context context) {
			super(context);
			initContext(context);
		}

	public CustomSelectTimeScrollLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
			initContext(context);
		}

	public CustomSelectTimeScrollLayout(Context context, AttributeSet attrs,
			int defStyle) {
			super(context, attrs, defStyle);
			initContext(context);
		}

		/**
		 * Called from onFinishInflate, because the child views can only be found after inflation.
		 */
		private void initViews() {
			submitButton = (LinearLayout) findViewById(R.id.tv_alertsubmit);
			cancelButton = (LinearLayout) findViewById(R.id.tv_alertcancle);
			hourScroller = (AlertNumberScrollerHour) findViewById(R.id.alertnumberscroller1);
			minuteScroller = (AlertNumberScroller) findViewById(R.id.alertnumberscrollerMin1);

			// Submit posts what=3 with "hour:minute", which the time view treats as a save, and
			// then dismisses the popup.
			submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// 通知上层的timeview保存时间
					Message msg2 = new Message();
					msg2.what = 3;
					msg2.obj = String.valueOf(hourStr + ":" + minuteStr);
					ActivityStack.getInstance().postMessage(msg2, 0L, timeView);
					if (popupListener != null) {
						popupListener.dismiss();
					}
				}

			});
			// Cancel posts what=2 so the time view puts back its last saved text. This undoes the
			// live what=1 updates that were sent while scrolling.
			cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (popupListener != null) {
						popupListener.dismiss();
					}
					restoreTime();
				}
			});

		}

	/**
	 * 复原时间
	 */
	public void restoreTime() {
		// 复原到之前
		Message msg3 = new Message();
		msg3.what = 2;
		ActivityStack.getInstance().postMessage(msg3, 0L, timeView);
	}

	/**
	 * 初始化时间
	 * 
	 * @param timetype 闹铃类型
	 * @param timeStr 小时和分钟
	 */
	public void initTime(CustomSelectTimeView.TimeviewType timetype, String[] timeStr) {

		// This must run after inflation, since the scrollers are looked up in onFinishInflate.
		// timeStr[0] is the hour and timeStr[1] is the minute, and both are parsed as integers.
		timeType = timetype;

		hourScroller.setmHandler(handler);
		hourScroller.setFocusable(true);
		hourScroller.setFocusableInTouchMode(true);

		minuteScroller.setmHandler(handler);
		minuteScroller.setFocusable(true);
		minuteScroller.setFocusableInTouchMode(true);

		String hourstr = timeStr[0];
		String minstr = timeStr[1];

		if (timetype == CustomSelectTimeView.TimeviewType.morning) {
			hourScroller.setMaxValue(10);// 3:00到10：59
			hourScroller.setMinValue(3);
			hourScroller.setCurrentData(1);
			hourScroller.setCurrentPosition(Integer.parseInt(hourstr));
			minuteScroller.setMaxValue(59);// 0 到59
			minuteScroller.setMinValue(0);
			minuteScroller.setCurrentData(2);
			minuteScroller.setCurrentPosition(Integer.parseInt(minstr));
		} else if (timetype == CustomSelectTimeView.TimeviewType.nooning) {
			// The midday hours run from 11 to 15.
			hourScroller.setMaxValue(15);
			hourScroller.setMinValue(11);
			hourScroller.setCurrentData(3);
			hourScroller.setCurrentPosition(Integer.parseInt(hourstr));
			minuteScroller.setMaxValue(59);
			minuteScroller.setMinValue(0);
			minuteScroller.setCurrentData(4);
			minuteScroller.setCurrentPosition(Integer.parseInt(minstr));
		} else if (timetype == CustomSelectTimeView.TimeviewType.aftenoon) {
			// 00、01、02点分别转为24、25、26
			if (hourstr.equals("00")) {
				hourstr = "24";
			}else if (hourstr.equals("01")) {
				hourstr = "25";
			}else if (hourstr.equals("02")) {
				hourstr = "26";
			}
			// A range of 16 to 26 keeps the afternoon span contiguous past midnight. For example,
			// a stored "01" becomes "25" above and selects position 25.
			hourScroller.setMaxValue(26);
			hourScroller.setMinValue(16);
			hourScroller.setCurrentData(5);
			hourScroller.setCurrentPosition(Integer.parseInt(hourstr));
			minuteScroller.setMaxValue(59);
			minuteScroller.setMinValue(0);
			minuteScroller.setCurrentData(6);
			minuteScroller.setCurrentPosition(Integer.parseInt(minstr));
		}

	}
	public void initContext(Context context) {
		this.context = context;
		if(this.context == null){
			this.context = MainApplication.mContext;
		}
	}
	/**
	 * Views are bound here, so initTime is only valid after this call.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	public void setCustomPopwindows(PopupListener popupListener) {
		this.popupListener = popupListener;
	}

	public void setTimeView(CustomSelectTimeView timeView) {
		this.timeView = timeView;
	}

	/**
	 * msg.what identifies which scroller fired, as an EnumAlertTimesType value, and msg.obj
	 * carries the selected number as text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == EnumAlertTimesType.ALERT_MONING_HOUR.getVal()
					|| msg.what == EnumAlertTimesType.ALERT_MIDDAY_HOUR.getVal()) {// 点击的是时间中的小时回调
				hourStr = msg.obj.toString();// 上面的小时
				int hourInt = Integer.parseInt(hourStr);// 上面的小时
				// For example, 7 becomes "07", while 10 is left as "10".
				if (hourInt >= 0 && hourInt <= 9) {
					hourStr = String.valueOf("0" + hourStr);// 拼接成两位数字
				} else {
					hourStr = String.valueOf(hourStr);
				}

				if (msg.what==EnumAlertTimesType.ALERT_MONING_HOUR.getVal()&&
						(hourStr == null ||  hourStr.equals("null") )) {
					minuteStr = "03";
				}
			}
			// 点击的是时间中的小时回调  
			else if (msg.what == EnumAlertTimesType.ALERT_AFTERNOON_HOUR.getVal()) {
				// Afternoon values above 23 map back to real hours: 24 becomes "00", 25 becomes
				// "01" and 26 becomes "02". Other values are padded, so 16 stays "16".
				hourStr = (String) msg.obj;
				int hourInt = Integer.parseInt(hourStr);// 上面的小时
				if (hourInt == 24) {
					hourStr = "00";
				}else if (hourInt == 25) {
					hourStr = "01";
				}else if (hourInt == 26) {
					hourStr = "02";
				}else if (hourInt >= 0 && hourInt <= 9) {
					hourStr = String.valueOf("0" + hourStr);// 拼接成两位数字
				} else {
					hourStr = String.valueOf(hourStr);
				}
			} 
			else if (msg.what == EnumAlertTimesType.ALERT_MONING_MINUTE.getVal()
					|| msg.what == EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getVal()||msg.what == EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getVal()) 
			{

				// When a minute arrives before any hour, the hour defaults to the lowest value of
				// that period's range (3, 11 or 16), which matches the scroller minimums set in
				// initTime.
				if (hourStr == null ) {
					if ( msg.what == EnumAlertTimesType.ALERT_MONING_MINUTE.getVal()) {
						hourStr = "03";
					}else if(msg.what == EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getVal()){
						hourStr = "11";
					}else if(msg.what == EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getVal()){
						hourStr = "16";
					}
				}

				minuteStr = (String) msg.obj;
				int minuInt = Integer.parseInt(minuteStr);// 上面的分钟
				if (minuteStr == null ||  minuteStr.equals("null")) {
					minuInt = 0;
				}
				// For example, "5" becomes "05".
				if (minuInt >= 0 && minuInt <= 9) {
					minuteStr = String.valueOf("0" + minuteStr);// 拼接成两位数字
				}else {
					minuteStr = String.valueOf(minuteStr);
				}

				Logger.log(TAG, "minuteStr:"+minuteStr);
			}
			
			// This keeps the minute part present in the posted text, so an hour-only event such as
			// 7 yields "07:00".
			if (minuteStr == null || minuteStr.equals("null")) {
				minuteStr = "00";
			}

			// 上层的view显示，实时更新
			Message msg2 = new Message();
			msg2.obj = String.valueOf(hourStr + ":" + minuteStr);
			Logger.log(TAG, "refresh minuteStr:"+minuteStr+" msg.what:"+msg.what + " text:"+msg2.obj );
			// what=1 is the view's set-text code, so only the label changes; nothing is stored
			// until submit.
			msg2.what = 1;
			//得到上面的timeview的这个view，修改上面的显示的text
			ActivityStack.getInstance().postMessage(msg2, 0L, timeView);
		}
	};
}
