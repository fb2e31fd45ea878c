/*
 * Shows one alert row (morning, midday or afternoon) with a time label, an on/off switch and two
 * description texts, and it stores the row's alert state. loadTimeType sets the period, reads the
 * stored flag and time from preferences, fills the label and snapshots it into savedTime. Tapping
 * the row opens a PopupListener picker, which replies through ActivityStack into handleMessage.
 * Code 1 sets the label live, code 3 schedules the alarm, stores the time, marks the alert on and
 * submits it to the server, and code 2 restores savedTime. In the stored flag and the switch, true
 * means the alert is off.
 */
package com.fenvatia.scale.ui.activity.setting.alert;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AlertAlarmManager;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.EnumAlertBooleanType;
import com.fenvatia.scale.common.EnumAlertTimesType;
import com.fenvatia.haoqing.common.EnumAlertType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.logic.bean.AlertInfo;
import com.fenvatia.scale.logic.bean.AlertTimeInfo;
import com.fenvatia.scale.logic.http.app.AlertRequest;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.CustomerSwitchButton;
import com.fenvatia.utils.common.StringUtils;

import unnamed.AnalyticsTracker;
import logging.Logger;
import unnamed.PreferenceHelper;

/**
 * 自定义选择时间的view
 *
 */
public class CustomSelectTimeView extends RelativeLayout implements ActivityStack.HandlerCallback{

	public enum TimeviewType{morning,nooning,aftenoon};// 早上，中午，下午
	public static final String TAG = "CustomSelectTimeView";

	private Context context;
	/**
	 * These codes match what CustomSelectTimeScrollLayout posts: 1 while scrolling, 2 on cancel
	 * and 3 on submit.
	 */
	private static final int MSG_SET_TEXT = 1;
	private static final int MSG_RESET_TEXT = 2;
	private static final int MSG_SAVE = 3;
	
	private TextView timeText;// 左侧显示的时间

	private com.fenvatia.scale.ui.view.CustomerSwitchButton switchButton;
	private TimeviewType timeType;
	/** 提醒开关是否处于关闭状态 **/
	boolean isOn = false;
	/**
	 * A 250 ms slide that moves up from one parent height below into place; it is built in
	 * initAnimation.
	 */
	private Animation slideAnimation = null;
	private TextView descText,scaleDescText;// 最下方显示的描述文字
	/**
	 * The last committed label text, "HH:MM", which is restored when the picker is cancelled.
	 */
	private String savedTime = null;
	
	public CustomSelectTimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	    initAnimation();
    }

	public CustomSelectTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimation();
	}

	public CustomSelectTimeView(Context context) {
		super(context);
		initAnimation();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}
	
	private void initViews() {
		timeText = (TextView) findViewById(R.id.setingtime);
		switchButton = (com.fenvatia.scale.ui.view.CustomerSwitchButton) findViewById(R.id.wiperSwitch1);
		descText = (TextView) findViewById(R.id.alertmorningdesc);
		scaleDescText = (TextView) findViewById(R.id.alertmorningscaledesc);
		
		switchButton.setOnChangeListener(new CustomerSwitchButton.OnSwitchChangeListener() {
			@Override
			public void onSwitchChanged(com.fenvatia.scale.ui.view.CustomerSwitchButton chkSwitch, boolean isChecked) {
			    // A false isChecked means switching on. Without alert permission the switch is
			    // forced back off and permission is requested, returning before any stored state
			    // changes.
			    if (!isChecked && !DensityUtils.hasAlertPermission(context)) {
                    setSwitchBtn(true);
                    DensityUtils.requestAlertPermission(context);
                    return;
			    }

				// If timeType was never set, alertId stays 0.
				int alertId = 0;
				if (timeType == TimeviewType.morning) {
					PreferenceHelper.putBoolean(
							EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName(),
							isChecked);
					alertId = EnumAlertType.ALERT_MONING.getVal();
				} else if (timeType == TimeviewType.nooning) {
					PreferenceHelper.putBoolean(
							EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName(),
							isChecked);
					alertId = EnumAlertType.ALERT_MIDDAY.getVal();
				}else if (timeType == TimeviewType.aftenoon) {
					PreferenceHelper.putBoolean(
							EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName(),
							isChecked);
					alertId = EnumAlertType.ALERT_AFTERNOON.getVal();
				}


				boolean istooGray = false;// 是否需要置灰

				// A true isChecked means off, so the alarm is cancelled and the row is dimmed.
				if (isChecked) {
					// 取消闹铃
					AlertAlarmManager.cancelAlarm(context,alertId);
					Logger.log(TAG, "switchButton close !");
					// 置灰
					setViewSelected(false);
					istooGray = true;
				} else {
					Logger.log(TAG, "switchButton open !");
					//闹铃定时
					if (timeType == TimeviewType.morning) {
						AlertAlarmManager.setMorningAlarm(getContext());
					} else if (timeType == TimeviewType.nooning) {
						AlertAlarmManager.setMiddayAlarm(getContext());
					}else if (timeType == TimeviewType.aftenoon) {
						AlertAlarmManager.setAfternoonAlarm(context);
					}

					setViewSelected(true);
					istooGray = false;
				}

				//提交到服务端
				if (timeText!=null) {
					//得到上方的text文字，
					String timetext = timeText.getText().toString();
					// For example, a label of "07:30" splits into "07" and "30" and is sent as
					// "0730". istooGray is passed as isOpen, which submitAlert negates.
					String[] split = timetext.split(":");
					String hourStr = split[0];
					String minStr = split[1];

					String time = hourStr.concat(minStr);

					submitAlert(time,istooGray,(short)alertId);
				}
			}
		});

		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				isOn = getChoicestate();// 读取当前开关状态
				String timetext = timeText.getText().toString();// 获取上方的时间的文字
				String[] split = timetext.split(":");

				//弹出popwindow
				PopupListener customPopwindows = new PopupListener(getContext(), NewAlertActivityFragment.rootView,
						timeType,CustomSelectTimeView.this,split);
				customPopwindows.show();

				//各个闹铃的各自点击事件
				if (timeType == TimeviewType.morning) {
					AnalyticsTracker.onEvent("c_set_remind_9");
				}else if (timeType == TimeviewType.nooning) {
					AnalyticsTracker.onEvent("c_set_remind_13");
				}else if (timeType == TimeviewType.aftenoon) {
					AnalyticsTracker.onEvent("c_set_remind_19");
				}

				Logger.log(TAG, "onclick !timeviewType:" + String.valueOf(timeType)
						+ " timetext:" + timetext);

				// The row is shown at full opacity while picking, even if the alert is off.
				setViewSelected(true);
				Logger.log(TAG, "onclick !scroll view is null/.....");
			}
		});
	}

    /**
     * isOpen is sent negated, so passing true (dimmed) submits the alert as closed. remindType is
     * 1, 2 or 3 for morning, midday and afternoon, as in handleMessage. The request is subscribed
     * with no result handling.
     */
    private void submitAlert(String text,boolean isOpen, short remindType) {
        AlertInfo alertInfo = new AlertInfo();
        alertInfo.setUserId(UserManager.getInstance().getUserId());
        alertInfo.setIsOpen(!isOpen);
        alertInfo.setmTypeId((remindType));
        alertInfo.setStartTime(text);   //提醒时间
        
        new AlertRequest().saveAlert(alertInfo).subscribe();
    }

	/**
	 * 加载时间
	 * @param timeviewType 传入的闹铃类型
	 */
	public void loadTimeType(TimeviewType timeviewType) {
		// This must follow inflation, since it writes to the text views. The timeType it sets is
		// what the click, switch and message handlers all branch on.
		timeType = timeviewType;
		if (timeviewType == TimeviewType.morning) {// 早上
			isOn = PreferenceHelper.getBoolean(EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName());
			descText.setText(getResources().getText(R.string.alertmoningadvice));
			scaleDescText.setText(getResources().getText(R.string.alertmoningdesc));
			//sp存储的time在里面
			AlertTimeInfo timeInfoMoning = PreferenceHelper.getAlertTime(
					EnumAlertTimesType.ALERT_MONING_HOUR.getName(),
					EnumAlertTimesType.ALERT_MONING_MINUTE.getName());
			String hourStr = timeInfoMoning.getHour();
			String minstr = timeInfoMoning.getMinute();
			// If either stored part is empty, both fall back to the default strings in resources.
			if (StringUtils.isEmpty(hourStr )
					|| StringUtils.isEmpty(minstr)) {
				hourStr = getResources().getString(R.string.alertmoning);
				minstr = getResources().getString(R.string.alertmoningmin);
			}

			// "%1s" and "%2s" only left-pad shorter values with spaces. Two-digit values pass
			// unchanged, so "07" and "30" give "07:30".
			timeText.setText(String.format("%1s:%2s", hourStr,minstr));
		} else if (timeviewType == TimeviewType.nooning) {// 中午
			isOn = PreferenceHelper.getBoolean(EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName());
			descText.setText(getResources().getText(R.string.alertmiddayadvice));
			scaleDescText.setText(getResources().getText(R.string.alertmiddaydesc));
			   
			AlertTimeInfo timeInfoMidday = PreferenceHelper.getAlertTime(
					EnumAlertTimesType.ALERT_MIDDAY_HOUR.getName(),
					EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getName());
			
			String hourStr = timeInfoMidday.getHour();
			String minstr = timeInfoMidday.getMinute();
			if (StringUtils.isEmpty(hourStr )
					 || StringUtils.isEmpty(minstr)) {
				hourStr = getResources().getString(R.string.alertmidday);
				minstr = getResources().getString(R.string.alertmoningmin);
			}
			timeText.setText(String.format("%1s:%2s", hourStr,minstr));
		}else if (timeviewType == TimeviewType.aftenoon) {// 下午
			isOn = PreferenceHelper.getBoolean(EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName());
			descText.setText(getResources().getText(R.string.alertafternoonadvice));
			scaleDescText.setText(getResources().getText(R.string.alertafternoondesc));
			AlertTimeInfo timeInfoAfternoon = PreferenceHelper.getAlertTime(
					EnumAlertTimesType.ALERT_AFTERNOON_HOUR.getName(),
					EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getName());
			
			String hourStr = timeInfoAfternoon.getHour();
			// Afternoon hours may be stored in the 24 to 26 form used by the picker; they are
			// shown as "00" to "02".
			if (hourStr.equals("24")) {
				hourStr = "00";
			}else if (hourStr.equals("25")) {
				hourStr = "01";
			}else if (hourStr.equals("26")) {
				hourStr = "02";
			}
			
			String minstr = timeInfoAfternoon.getMinute();
			if (StringUtils.isEmpty(hourStr )
					|| StringUtils.isEmpty(minstr)) {
				hourStr = getResources().getString(R.string.alertafternoon);
				minstr = getResources().getString(R.string.alertmoningmin);
			}
			timeText.setText(String.format("%1s:%2s", hourStr,minstr));
		}

		// The snapshot is taken after the label is filled, so a later cancel restores exactly this
		// text.
		setSwitchBtn(isOn);
		savedTime = timeText.getText().toString();
		Logger.log(TAG, "timetext:" + savedTime + " noChoice:" + isOn + " timeviewType:" + timeType.toString());
	}
	/**
	 * All constructors call this, which replaces the context with the application context.
	 */
	public void initAnimation() {
		context = MainApplication.mContext;
		slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
		                                            0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
		                                            Animation.RELATIVE_TO_PARENT, 1.0f,
		                                            Animation.RELATIVE_TO_PARENT, 0.0f);
				slideAnimation.setDuration(250);
	}
	
	/**
	 * Returns true, meaning off, when no period has been loaded yet.
	 */
	public boolean getChoicestate() {
		if (timeType == TimeviewType.morning) {
			return PreferenceHelper.getBoolean(EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName());
		} else if (timeType == TimeviewType.nooning) {
			return PreferenceHelper.getBoolean(EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName());
		} else if (timeType == TimeviewType.aftenoon) {
			return PreferenceHelper.getBoolean(EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName());
		}
		return true;
	}

	@Override
	public void preMessage(Message message) {
		
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg == null) {
			return;
		}
		if (msg.getData() == null) {
			return;
		}
		switch (msg.what) {
		case MSG_SET_TEXT:
			String str = (String) msg.obj;
			if (timeText!=null) {
				timeText.setText(str);
			}
			break;
		case MSG_SAVE:
			//存入sp,提醒，调用闹铃
			String saveData = (String) msg.obj;
			String[] split = saveData.split(":");
			// For example, "07:30" gives hour "07", minute "30", a submitted text of "0730" and a
			// savedTime of "07:30". The new time becomes the restore point for later cancels.
			String hourStr = split[0];
			String minutStr = split[1];
			
			String text = hourStr.concat(minutStr);
			
			savedTime = hourStr + ":" + minutStr;
			// A successful save always turns the alert on: the switch is set on, the stored flag
			// is written as false, and the alarm is scheduled.
			setSwitchBtn(false);
			Logger.log(TAG, "save data!timeviewType:" + timeType + " saveData:"
					+ saveData);
			if (timeType == TimeviewType.morning) {
				AlertAlarmManager.setAlarm(getContext(), hourStr, minutStr,
						EnumAlertType.ALERT_MONING.getName());

				PreferenceHelper.putAlertTime(EnumAlertTimesType.ALERT_MONING_HOUR.getName(),
						hourStr,
						EnumAlertTimesType.ALERT_MONING_MINUTE.getName(),
						minutStr);

				PreferenceHelper.putBoolean(
						EnumAlertBooleanType.ALERT_MONING_BOOLEAN.getName(),
						false);
				submitAlert(text,false,(short)1);
			} else if (timeType == TimeviewType.nooning) {

				AlertAlarmManager.setAlarm(getContext(), hourStr, minutStr,
						EnumAlertType.ALERT_MIDDAY.getName());

				PreferenceHelper.putAlertTime(EnumAlertTimesType.ALERT_MIDDAY_HOUR.getName(),
						hourStr,
						EnumAlertTimesType.ALERT_MIDDAY_MINUTE.getName(),
						minutStr);

				PreferenceHelper.putBoolean(
						EnumAlertBooleanType.ALERT_MIDDAY_BOOLEAN.getName(),
						false);
				submitAlert(text,false,(short)2);
			} else if (timeType == TimeviewType.aftenoon) {
				AlertAlarmManager.setAlarm(getContext(), hourStr, minutStr,
						EnumAlertType.ALERT_AFTERNOON.getName());
				
				PreferenceHelper.putAlertTime(EnumAlertTimesType.ALERT_AFTERNOON_HOUR.getName(),
						hourStr,
						EnumAlertTimesType.ALERT_AFTERNOON_MINUTE.getName(),
						minutStr);

				PreferenceHelper.putBoolean(
						EnumAlertBooleanType.ALERT_AFTERNOON_BOOLEAN.getName(),
						false);
				
				submitAlert(text,false,(short)3);
				Logger.log(TAG, "data aftenoon:"+hourStr+" minutestr:"+minutStr);
				
			}
			setViewSelected(true);
			break;
		// Reverts any live label updates made while scrolling.
		case MSG_RESET_TEXT:// 点击了取消按钮
			if (savedTime!=null&&timeText!=null) {
				timeText.setText(savedTime);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * When b is false (on), a reminder-open analytics event is recorded and the row is shown; when
	 * b is true (off), the row is dimmed. The switch then receives b as its off state.
	 */
	public void setSwitchBtn(boolean b) {
		if (switchButton == null)
			return;
		if (!b) {
		    // 开关处于打开状态
		    SensorsTracker.getInstance().trackReminderOpen("\u79f0\u91cd\u63d0\u9192");
			setViewSelected(true);// 显示出来
		} else {
            setViewSelected(false);// 置灰
		}
		switchButton.setmSwitchOff(b);
	}
	
	/**
	 * Dimming lowers three texts to half opacity but leaves the switch's alpha unchanged;
	 * selecting restores all four to full.
	 */
	public void setViewSelected(boolean select) {
		if (select) {
			timeText.setAlpha(1f);
			switchButton.setAlpha(1f);
			descText.setAlpha(1f);
			scaleDescText.setAlpha(1f);
		}else {
			timeText.setAlpha(0.5f);
			descText.setAlpha(0.5f);
			scaleDescText.setAlpha(0.5f);
		}
	}
}
