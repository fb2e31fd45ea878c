/*
 * Settings screen for three daily reminder slots, indexed 0 to 2 as the morning, midday and
 * evening rows. onCreate binds the views and restores each slot's switch state from
 * PreferenceHelper, and loadAlertTimes fills each row's hour and minute text from stored values or
 * string resources. Tapping a row whose switch is unchecked calls initScrollers, which sets the
 * shared hour and minute scrollers to that slot's range and current value, records the slot in
 * period, and then toggles one shared pop-up panel. Submit reads the scrollers back, writes the
 * time into the row that period selects and stores the on/off flags, so initScrollers must have
 * run first. Evening hours 0 to 2 are shown and scrolled as 24 to 26.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ActivityUtils;
import com.fenvatia.scale.common.AlertTimeKey;
import com.fenvatia.scale.common.SettingKey;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.haoqing.component.AlertNumberScroller;
import com.fenvatia.haoqing.component.AlertNumberScrollerHour;
import com.fenvatia.scale.component.CustomerSwitchButton;
import com.fenvatia.scale.component.CustomerSwitchButton.OnChangedListener;
import com.fenvatia.scale.logic.bean.AlertTime;
import com.fenvatia.scale.storage.PreferenceHelper;
import com.fenvatia.scale.ui.base.BaseActivity;

public class AlertActivity extends BaseActivity {
	CustomerSwitchButton morningSwitch;
	CustomerSwitchButton nightSwitch;
	CustomerSwitchButton middaySwitch;
	/**
	 * Slot indices used as values of period and as case labels in initScrollers and the submit
	 * branch; they must stay constant expressions for those switch statements to compile.
	 */
	private final int morningIndex = 0;
	private final int middayIndex = 1;
	private final int afternoonIndex = 2;

	/**
	 * Slot the pop-up panel is editing; initScrollers writes it and submit reads it. After
	 * loadAlertTimes it holds afternoonIndex until a row is tapped.
	 */
	int period;
	LinearLayout morningLayout = null;
	LinearLayout middayLayout = null;
	LinearLayout nightLayout = null;
	/**
	 * The one pop-up panel holding both scrollers, shared by all three rows and by the cancel and
	 * submit buttons.
	 */
	LinearLayout morningPanel = null;
	private TextView cancelView = null;
	private TextView submitView = null;
	private AlertNumberScrollerHour hourScroller = null;
	private AlertNumberScroller minuteScroller = null;

	/**
	 * Receives messages from both scrollers through setHandler, and is also the target of
	 * sendAlertSetting's post.
	 */
	private Handler handler = null;

	TextView morningHour = null;
	TextView morningColon;
	TextView morningMinute;
	TextView morningDesc;
	TextView morningAdvice;

	TextView middayHour;
	TextView middayColon;
	TextView middayMinute;
	TextView middayDesc;
	TextView middayAdvice;

	TextView afternoonHour;
	TextView afternoonColon;
	TextView afternoonMinute;
	TextView afternoonDesc;
	TextView afternoonAdvice;

	/** 弹出动画 */
	Animation popupAnimation = null;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		ActivityUtils.addActivity(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alertactivity);

		// alert动画
		popupAnimation = AnimationUtils.loadAnimation(this,
				R.anim.alertpopup);

		// 晨报告的Layout
		morningPanel = (LinearLayout) findViewById(R.id.ll_alert_moning);
		cancelView = (TextView) this.findViewById(R.id.tv_alertcancle);
		cancelView.setOnClickListener(clickListener);
		submitView = (TextView) this.findViewById(R.id.tv_alertsubmit);
		submitView.setOnClickListener(clickListener);
		// 晨报告
		morningHour = (TextView) findViewById(R.id.txtalertmoning);
		morningColon = (TextView) findViewById(R.id.txtalertmoningcolon);
		morningMinute = (TextView) findViewById(R.id.txtalertmoningmin);
		morningDesc = (TextView) findViewById(R.id.alertmoningdesc);
		morningAdvice = (TextView) findViewById(R.id.alertmoningadvice);

		// 午间报告:
		middayHour = (TextView) findViewById(R.id.txtalertmiddayhour);
		middayColon = (TextView) findViewById(R.id.txtalertmidayhourcolon);
		middayMinute = (TextView) findViewById(R.id.txtalertmiddaymin);
		middayDesc = (TextView) findViewById(R.id.alertmiddaydesc);
		middayAdvice = (TextView) findViewById(R.id.alertmiddayadvice);

		// 晚报告:
		afternoonHour = (TextView) findViewById(R.id.txtalertafternoon);
		afternoonColon = (TextView) findViewById(R.id.txtalertafternooncolon);
		afternoonMinute = (TextView) findViewById(R.id.txtalertafternoonmin);
		afternoonDesc = (TextView) findViewById(R.id.alertafternoondesc);
		afternoonAdvice = (TextView) findViewById(R.id.alertafternoonadvice);

		hourScroller = (AlertNumberScrollerHour) findViewById(R.id.alertnumberscroller);
		minuteScroller = (AlertNumberScroller) findViewById(R.id.alertnumberscrollerMin);

		// 点击查看晨报告是否可见
		morningLayout = (LinearLayout) findViewById(R.id.llwarmlist);
		morningLayout.setOnClickListener(clickListener);

		// 点击查看午间报告是否可见
		middayLayout = (LinearLayout) findViewById(R.id.llwarmlistmiddle);
		middayLayout.setOnClickListener(clickListener);

		// 点击查看昨日晚间报告是否可见
		nightLayout = (LinearLayout) findViewById(R.id.llwarmlistnight);
		nightLayout.setOnClickListener(clickListener);
		// Hidden at start; only a tap on a row whose switch is unchecked makes it visible.
		morningPanel.setVisibility(View.INVISIBLE);

		// 开关切换时刷新背景
		morningSwitch = (CustomerSwitchButton) findViewById(R.id.wiperSwitch1);
		morningSwitch.setOnChangedListener(new OnChangedListener() {

			public void onChanged(CustomerSwitchButton wiperSwitch,
					boolean checkState) {
				updateBackgrounds();
			}
		});

		middaySwitch = (CustomerSwitchButton) findViewById(R.id.wiperSwitchMiddle);
		middaySwitch.setOnChangedListener(new OnChangedListener() {

			@Override
			public void onChanged(CustomerSwitchButton wiperSwitch,
					boolean checkState) {
				updateBackgrounds();
			}
		});

		nightSwitch = (CustomerSwitchButton) findViewById(R.id.wiperSwitchNight);
		nightSwitch.setOnChangedListener(new OnChangedListener() {

			@Override
			public void onChanged(CustomerSwitchButton wiperSwitch,
					boolean checkState) {
				updateBackgrounds();
			}
		});

		// checkEvening holds the midday flag and checkMiddle holds the afternoon flag; each is
		// paired with its switch by key, not by variable name.
		boolean checkMoning = PreferenceHelper.getBoolean(getBaseContext(), SettingKey.ALERT_MONING_BOOLEAN.getName());
		boolean checkEvening = PreferenceHelper.getBoolean(getBaseContext(),
				SettingKey.ALERT_MIDDAY_BOOLEAN.getName());
		boolean checkMiddle = PreferenceHelper.getBoolean(getBaseContext(),
				SettingKey.ALERT_AFTERNOON_BOOLEAN.getName());

		morningSwitch.setChecked(checkMoning);
		middaySwitch.setChecked(checkEvening);
		nightSwitch.setChecked(checkMiddle);

		// Same rule as updateBackgrounds: a checked switch gives the close shape and an unchecked
		// one gives the open shape.
		if (!checkMoning) {
			morningLayout.setBackgroundResource(R.drawable.alert_open_shape);
		} else {
			morningLayout.setBackgroundResource(R.drawable.alert_close_shape);
		}

		if (!checkEvening) {
			middayLayout.setBackgroundResource(R.drawable.alert_open_shape);
		} else {
			middayLayout.setBackgroundResource(R.drawable.alert_close_shape);
		}

		if (!checkMiddle) {
			nightLayout.setBackgroundResource(R.drawable.alert_open_shape);
		} else {
			nightLayout.setBackgroundResource(R.drawable.alert_close_shape);
		}

		// Messages with a null obj are dropped; otherwise msg.what, narrowed to short, and the
		// text of obj go to sendAlertSetting. It must exist before the scrollers receive it below.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				short key = (short) msg.what;
				if (msg.obj == null)
					return;
				String result = msg.obj.toString();
				sendAlertSetting(result, true, key);
			}
		};

		// Must fill the row texts before any tap, because initScrollers parses them as integers.
		loadAlertTimes();

		hourScroller.setHandler(handler);
		hourScroller.setFocusable(true);
		hourScroller.setFocusableInTouchMode(true);

		minuteScroller.setHandler(handler);
		minuteScroller.setFocusable(true);
		minuteScroller.setFocusableInTouchMode(true);
	}

	/**
	 * For each slot it reads the stored hour and minute and writes them to that row's text views.
	 * If either value is empty, both are replaced by string resources, so a row never shows half
	 * of a stored time. All three slots fall back to the same minute resource.
	 */
	public void loadAlertTimes() {
		AlertTime hour = PreferenceHelper.getAlertTime(getBaseContext(),
				AlertTimeKey.ALERT_MONING_HOUR.getName(),
				AlertTimeKey.ALERT_MONING_MINUTE.getName());
		period = morningIndex;

		String mTime = hour.getHour();
		String mMin = hour.getMinute();

		if (StringUtils.isEmpty(mTime) || StringUtils.isEmpty(mMin)) {
			mTime = getString(R.string.alertmoning);
			mMin = getString(R.string.alertmoningmin);
		}

		morningHour.setText(mTime);
		morningMinute.setText(mMin);

		hour = PreferenceHelper.getAlertTime(getBaseContext(),
				AlertTimeKey.ALERT_MIDDAY_HOUR.getName(),
				AlertTimeKey.ALERT_MIDDAY_MINUTE.getName());
		period = middayIndex;
		mTime = hour.getHour();
		mMin = hour.getMinute();
		if (StringUtils.isEmpty(mTime) || StringUtils.isEmpty(mMin)) {
			mTime = getString(R.string.alertmidday);
			mMin = getString(R.string.alertmoningmin);
		}
		middayHour.setText(mTime);
		middayMinute.setText(mMin);

		hour = PreferenceHelper.getAlertTime(getBaseContext(),
				AlertTimeKey.ALERT_AFTERNOON_HOUR.getName(),
				AlertTimeKey.ALERT_AFTERNOON_MINUTE.getName());
		period = afternoonIndex;
		mTime = hour.getHour();

		// 凌晨时段按 24-26 显示
		if (mTime.equals("00")) {
			mTime = "24";
		} else if (mTime.equals("01")) {
			mTime = "25";
		} else if (mTime.equals("02")) {
			mTime = "26";
		}

		afternoonHour.setText(mTime);
		mMin = hour.getMinute();
		// This check runs after the remap, so a stored "01" with minute "30" shows as 25:30,
		// inside the 16 to 26 range that initScrollers gives the evening hour scroller.
		if (StringUtils.isEmpty(mTime) || StringUtils.isEmpty(mMin)) {
			mTime = getString(R.string.alertafternoon);
			mMin = getString(R.string.alertmoningmin);
		}
		afternoonHour.setText(mTime);
		afternoonMinute.setText(mMin);
	}

	/**
	 * Handles taps on the three rows and on the panel's cancel and submit buttons.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.llwarmlist:
				// Backgrounds are refreshed before the switch check, so even a tap that returns
				// early here redraws the rows.
				updateBackgrounds();
				if (morningSwitch.isChecked()) {
					return;
				}

				// The panel toggles rather than opens, so a second tap on any row hides it. The
				// scrollers and period are still reset to the tapped row before the toggle.
				initScrollers(morningIndex);

				morningPanel
						.setVisibility(morningPanel.getVisibility() == View.VISIBLE ? View.INVISIBLE
								: View.VISIBLE);
				if (morningPanel.getVisibility() == View.VISIBLE) {
					// The pop-up animation plays only when the panel has just become visible.
					morningPanel.startAnimation(popupAnimation);
				}
				break;

			case R.id.llwarmlistmiddle:
				updateBackgrounds();
				if (middaySwitch.isChecked()) {
					return;
				}

				initScrollers(middayIndex);

				morningPanel
						.setVisibility(morningPanel.getVisibility() == View.VISIBLE ? View.INVISIBLE
								: View.VISIBLE);
				if (morningPanel.getVisibility() == View.VISIBLE) {
					morningPanel.startAnimation(popupAnimation);
				}
				break;

			case R.id.llwarmlistnight:
				updateBackgrounds();
				if (nightSwitch.isChecked()) {
					return;
				}

				initScrollers(afternoonIndex);

				morningPanel
						.setVisibility(morningPanel.getVisibility() == View.VISIBLE ? View.INVISIBLE
								: View.VISIBLE);
				if (morningPanel.getVisibility() == View.VISIBLE) {
					morningPanel.startAnimation(popupAnimation);
				}
				break;

			case R.id.tv_alertcancle:
				// Hides the panel without reading the scrollers, so the row texts and stored flags
				// stay as they were.
				morningPanel.setVisibility(View.INVISIBLE);
				break;

			case R.id.tv_alertsubmit:
				morningPanel.setVisibility(View.INVISIBLE);

				String alert_hour = hourScroller.getCurrentValue().toString();
				String alert_minute = minuteScroller.getCurrentValue().toString();

				int hour = Integer.parseInt(alert_hour);
				// Maps the evening aliases back to clock hours: 26 becomes 2, 25 becomes 1 and 24
				// becomes 0. Each result is below 24, so no value is remapped twice, and 16 to 23
				// pass through unchanged.
				if (period == afternoonIndex) {
					hour = hour == 26 ? 2 : hour;
					hour = hour == 25 ? 1 : hour;
					hour = hour == 24 ? 0 : hour;
				}

				// hour + "" gives an unpadded decimal string, so a scroller value of 7 becomes
				// "7".
				AlertTime at = new AlertTime(hour + "", alert_minute);

				switch (period) {
				case morningIndex:
					morningHour.setText(at.getHour());
					morningMinute.setText(at.getMinute());
					break;
				case middayIndex:
					middayHour.setText(at.getHour());
					middayMinute.setText(at.getMinute());
					break;
				case afternoonIndex:
					// The evening row shows the raw scroller value, keeping 24 to 26, so the next
					// initScrollers parses it back into the same 16 to 26 range.
					afternoonHour.setText(alert_hour);
					afternoonMinute.setText(at.getMinute());
					break;
				default:
					break;
				}

				// The submitted slot's flag becomes true and the other two become false, so after
				// a submit exactly one slot is flagged in storage. The midday branch writes some
				// keys twice and ends in that same state. The switches on screen are not changed
				// here.
				if (period == morningIndex) {
					PreferenceHelper
							.setBoolean(getBaseContext(), SettingKey.ALERT_MONING_BOOLEAN.getName(),
									true);
					PreferenceHelper.setBoolean(getBaseContext(),
							SettingKey.ALERT_MIDDAY_BOOLEAN.getName(), false);
					PreferenceHelper.setBoolean(getBaseContext(),
							SettingKey.ALERT_AFTERNOON_BOOLEAN.getName(), false);
				} else if (period == middayIndex) {
					PreferenceHelper
							.setBoolean(getBaseContext(), SettingKey.ALERT_MIDDAY_BOOLEAN.getName(),
									true);
					PreferenceHelper.setBoolean(getBaseContext(),
							SettingKey.ALERT_AFTERNOON_BOOLEAN.getName(), false);

					PreferenceHelper.setBoolean(getBaseContext(),
							SettingKey.ALERT_MIDDAY_BOOLEAN.getName(), true);
					PreferenceHelper.setBoolean(getBaseContext(),
							SettingKey.ALERT_AFTERNOON_BOOLEAN.getName(), false);
					PreferenceHelper.setBoolean(getBaseContext(),
							SettingKey.ALERT_MONING_BOOLEAN.getName(), false);
				} else if (period == afternoonIndex) {
					PreferenceHelper
							.setBoolean(getBaseContext(), SettingKey.ALERT_AFTERNOON_BOOLEAN.getName(),
									true);
					PreferenceHelper.setBoolean(getBaseContext(),
							SettingKey.ALERT_MONING_BOOLEAN.getName(), false);
					PreferenceHelper.setBoolean(getBaseContext(),
							SettingKey.ALERT_MIDDAY_BOOLEAN.getName(), false);
				}

				break;

				default:
					break;
			}
		}
	};

	/**
	 * Records periodIndex in period and configures both scrollers for that slot: hours 3 to 10 for
	 * morning, 11 to 15 for midday and 16 to 26 for evening, and minutes 0 to 59 for all three.
	 * Current values come from parsing the row's text, so that text must be a decimal integer or
	 * parseInt throws. Each slot passes its own pair of scroller type numbers; any other
	 * periodIndex changes nothing.
	 */
	public void initScrollers(int periodIndex) {

        /* 以下为初始化小时滚轮 */

		switch (periodIndex) {
		case morningIndex:
			period = morningIndex;
			String hourStr = morningHour.getText().toString();
			String minuteStr = morningMinute.getText().toString();

			hourScroller.setMaxValue(10);
			hourScroller.setMinValue(3); //3-10
			hourScroller.setScrollerType(1);
			int hour = Integer.parseInt(hourStr);
			hourScroller.setCurrentValue(hour);

            /* 以下为初始化分钟的滚轮 */
			minuteScroller.setMaxValue(59);
			minuteScroller.setMinValue(0);
			minuteScroller.setScrollerType(2);

			int min = Integer.parseInt(minuteStr);
			minuteScroller.setCurrentValue(min);
			break;
		case middayIndex:
			period = middayIndex;
			hourStr = middayHour.getText().toString();
			minuteStr = middayMinute.getText().toString();

			hourScroller.setMaxValue(15);
			hourScroller.setMinValue(11);
			hourScroller.setScrollerType(3);

			hour = Integer.parseInt(hourStr);
			hourScroller.setCurrentValue(hour);

            /* 以下为初始化分钟的滚轮 */
			minuteScroller.setMaxValue(59);
			minuteScroller.setMinValue(0);
			minuteScroller.setScrollerType(4);

			min = Integer.parseInt(minuteStr);
			minuteScroller.setCurrentValue(min);

			break;
		case afternoonIndex:
			period = afternoonIndex;
			hourStr = afternoonHour.getText().toString();
			minuteStr = afternoonMinute.getText().toString();

			// The top of this range, 24 to 26, stands for clock hours 0 to 2 as loadAlertTimes
			// displays them.
			hourScroller.setMaxValue(26);
			hourScroller.setMinValue(16);
			hourScroller.setScrollerType(5);

			hour = Integer.parseInt(hourStr);
			hourScroller.setCurrentValue(hour);

            /* 以下为初始化分钟的滚轮 */
			minuteScroller.setMaxValue(59);
			minuteScroller.setMinValue(0);
			minuteScroller.setScrollerType(6);

			min = Integer.parseInt(minuteStr);
			minuteScroller.setCurrentValue(min);
			break;

		default:
			break;
		}
	}

	/**
	 * Maps a clock hour to a 1-based slot number, unlike the 0-based indices above: 3 to 10 gives
	 * 1, 11 to 15 gives 2, and 16 to 23 or 0 to 2 give 3. Any other value, such as "24" or "-1",
	 * falls through to 1, and a non-numeric string makes Integer.valueOf throw.
	 */
	protected Integer getPeriodByHour(String hour) {
		int hour0 = Integer.valueOf(hour);

		int period = 1;
		if ((hour0 >= 3) && (hour0 <= 10)) {
			return period = 1;
		} else if ((hour0 >= 11) && (hour0 <= 15)) {
			return period = 2;
		} else if ((hour0 >= 16) && (hour0 <= 23)) {
			return period = 3;
		} else if ((hour0 >= 0) && (hour0 <= 2)) {
			return period = 3;
		}

		return period;
	}

	final void sendAlertSetting(final String result, final boolean check,
			final short op) {
		handler.post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/**
	 * 选中时间颜色状态
	 */
	final void updateBackgrounds() {
		// Every row is first reset to the open shape, then each is set from its own switch:
		// checked gives the close shape and unchecked gives the open shape.
		morningLayout.setBackgroundResource(R.drawable.alert_open_shape);
		middayLayout.setBackgroundResource(R.drawable.alert_open_shape);
		nightLayout.setBackgroundResource(R.drawable.alert_open_shape);

		if (morningSwitch.isChecked()) {
			morningLayout.setBackgroundResource(R.drawable.alert_close_shape);
		} else {
			morningLayout.setBackgroundResource(R.drawable.alert_open_shape);
		}

		if (middaySwitch.isChecked()) {
			middayLayout.setBackgroundResource(R.drawable.alert_close_shape);
		} else {
			middayLayout.setBackgroundResource(R.drawable.alert_open_shape);
		}

		if (nightSwitch.isChecked()) {
			nightLayout.setBackgroundResource(R.drawable.alert_close_shape);
		} else {
			nightLayout.setBackgroundResource(R.drawable.alert_open_shape);
		}
	}

	@Override
	 public void onBackPressed() {
	 // Back only finishes this activity; scroller values that were not submitted are not saved.
	 closeActivity();
	 }

	public void closeActivity() {
		this.finish();
	}

	@Override
	protected void onPause() {
		com.umeng.a.g.a(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		com.umeng.a.g.b(this);
		super.onResume();
	}
}
