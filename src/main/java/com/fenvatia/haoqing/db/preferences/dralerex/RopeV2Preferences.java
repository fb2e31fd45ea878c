package com.fenvatia.haoqing.db.preferences.dralerex;

import android.content.Context;
import android.content.res.AssetManager;

import train.settings.TrainSettings;

import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import java.io.IOException;

import app.date.NumberUtils;

import app.util7.HeartRateCalculator;
import utils.UserSession;

/**
 * 跳绳v2的preferences
 */
public class RopeV2Preferences extends DefaultOuterPreferences implements TrainSettings {

	public static final int TYPE_ONE = 1;

	public static final int TYPE_TWO = 2;

	public static final int TYPE_THREE = 3;

	public static final String TAG = "RopeV2Preferences";

	/**
	 * 倒计时时长 num
	 */
	public static final String COUNTDOWN_NUM_KEY = "countdown_num";

	/**
	 * 背景音乐类型
	 */
	public static final String BGM_TYPE_KEY = "bgm_type";

	/**
	 * 背景音乐文件名
	 */
	public static final String VOICE_BG_MUSIC_KEY = "voice_bg_music";

	/**
	 * 音效速度 num
	 */
	public static final String VOICE_BG_BPM_KEY = "voice_bg_bpm";

	/**
	 * 是否开启语音播报
	 */
	public static final String VOICE_IS_OPEN_KEY = "voice_is_open";

	/**
	 * 语音播报频率，时长倍数，例如1次每60s
	 */
	public static final String VOICE_TIME_GAP_KEY = "voice_time_gap";

	/**
	 * 语音播报频率，计数每几次
	 */
	public static final String VOICE_COUNT_GAP_KEY = "voice_count_gap";

	/**
	 * 计数模式自动结束 push
	 */
	public static final String COUNT_MODE_AUTO_FINISH_KEY = "count_mode_auto_finish";

	/**
	 * 时长模式自动结束 push
	 */
	public static final String TIME_MODE_AUTO_FINISH_KEY = "time_mode_auto_finish";

	/**
	 * 心率预警开关 push
	 */
	public static final String HEART_RATE_WARNING_KEY = "heart_rate_warning";

	/**
	 * 心率预警数 num
	 */
	public static final String HEART_RATE_WARNING_BPM_KEY = "heart_rate_warning_bpm";

	/**
	 * 默认计次模式的count
	 */
	public static final String DEFAULT_COUNT_MODE_COUNT_KEY = "default_count_mode_count";

	/**
	 * 默认时长模式的duration
	 */
	public static final String DEFAULT_TIME_MODE_DURATION_KEY = "default_time_mode_duration";

	/**
	 * 每日目标完成时间
	 */
	public static final String DAILY_TARGET_FINISH_TIME_KEY = "daily_target_finish_time";

	/**
	 * 屏幕常亮开关
	 */
	public static final String HEART_RATE_BURN_KEY = "heart_rate_burn";

	/**
	 * 屏幕锁定方式按键提示
	 */
	public static final String ROPE_BUTTON_TIPS_KEY = "rope_button_tips";

	/**
	 * 跳绳主题
	 */
	public static final String ROPE_TRAIN_THEME_MODE_KEY = "rope_train_theme_mode";

	/**
	 * 跳绳主题编辑模式
	 */
	public static final String ROPE_TRAIN_THEME_MODE_EDIT_KEY = "rope_train_theme_mode_edit";

	/**
	 * 自由模式开关
	 */
	public static final String ROPE_TRAIN_FREEDOM_MODE_SWITCH_KEY = "rope_train_freedom_mode_switch";

	public static final String BACKGROUND_DIR = "background";


	/**
	 * Stores settings in the preference file named TAG; renaming TAG or any key string leaves
	 * previously saved values unread.
	 */
	public RopeV2Preferences(Context context) {
		super(context);
	}

	@Override
	public String getPreferenceName() {
		return TAG;
	}

	@Override
	public void disableRopeButtonTips() {
		// Writes the rope-button-tips flag that isRopeButtonTipsOn reads, so after disableRopeButtonTips isRopeButtonTipsOn returns
		// false until the flag is written again.
		getPreferences().putBoolean(UserSession.getInstance().getStoredUId() + ROPE_BUTTON_TIPS_KEY, false).apply();
	}

	@Override
	public boolean isHeartRateWarningOn() {
		// Reads the heart-rate warning switch written by setHeartRateWarningOn; true when the user never set
		// it.
		return getPreferences().getBoolean(UserSession.getInstance().getStoredUId() + HEART_RATE_WARNING_KEY, true);
	}

	@Override
	public void setFreedomModeSwitchOn(int userId, boolean enable) {
		// Keyed by the userId argument rather than by the stored user id.
		getPreferences().putBoolean(userId + ROPE_TRAIN_FREEDOM_MODE_SWITCH_KEY, enable).apply();
	}

	@Override
	public boolean isFreedomModeSwitchOn(int userId) {
		// Reads the key written by setFreedomModeSwitchOn; false for a user id never stored.
		return getPreferences().getBoolean(userId + ROPE_TRAIN_FREEDOM_MODE_SWITCH_KEY, false);
	}

	@Override
	public boolean isRopeButtonTipsOn() {
		return getPreferences().getBoolean(UserSession.getInstance().getStoredUId() + ROPE_BUTTON_TIPS_KEY, true);
	}

	@Override
	public void setBgmType(int bgmType) {
		getPreferences().putInt(UserSession.getInstance().getStoredUId() + BGM_TYPE_KEY, bgmType).apply();
	}

	@Override
	public int getBgmType() {
		// Default 1 applies when nothing was stored for the current user.
		return getPreferences().getInt(UserSession.getInstance().getStoredUId() + BGM_TYPE_KEY, 1);
	}

	/** The background music type set by setBgmType (TYPE_ONE, TYPE_TWO or TYPE_THREE). */
	@Override
	public int getPlanType() {
		return getBgmType();
	}

	@Override
	public void setHeartRateWarningOn(boolean on) {
		getPreferences().putBoolean(UserSession.getInstance().getStoredUId() + HEART_RATE_WARNING_KEY, on).apply();
	}

	@Override
	public boolean isThemeModeOn(int userId) {
		// Reads the userId-keyed theme-mode flag that setThemeModeOn writes; not keyed by the stored user id.
		return getPreferences().getBoolean(userId + ROPE_TRAIN_THEME_MODE_KEY, false);
	}

	@Override
	public void setVoiceBgMusic(String name) {
		// getVoiceBgMusic reads this value; storing an empty string makes getVoiceBgMusic fall back to the first
		// bundled track.
		getPreferences().putString(UserSession.getInstance().getStoredUId() + VOICE_BG_MUSIC_KEY, name).apply();
	}

	@Override
	public void setVoiceCountGap(int gap) {
		// Writes the voice count gap, which getVoiceCountGap reads back (default 100).
		getPreferences().putInt(UserSession.getInstance().getStoredUId() + VOICE_COUNT_GAP_KEY, gap).apply();
	}

	@Override
	public int getVoiceTimeGap() {
		// Reads the voice time gap written by setVoiceTimeGap; 60 when unset.
		return getPreferences().getInt(UserSession.getInstance().getStoredUId() + VOICE_TIME_GAP_KEY, 60);
	}

	@Override
	public boolean isHeartRateBurnOn() {
		// Reads the heart-rate burn switch written by setHeartRateBurnOn; true when unset.
		return getPreferences().getBoolean(UserSession.getInstance().getStoredUId() + HEART_RATE_BURN_KEY, true);
	}

	@Override
	public void setCountdownNum(int seconds) {
		// Writes the countdown length that getCountdownNum reads back (default 3).
		getPreferences().putInt(UserSession.getInstance().getStoredUId() + COUNTDOWN_NUM_KEY, seconds).apply();
	}

	@Override
	public void setDefaultCountModeCount(int count) {
		// Read back by getDefaultCountModeCount, which returns 0 when unset.
		getPreferences().putInt(UserSession.getInstance().getStoredUId() + DEFAULT_COUNT_MODE_COUNT_KEY, count).apply();
	}

	@Override
	public void setDefaultTimeModeDuration(int seconds) {
		getPreferences().putInt(UserSession.getInstance().getStoredUId() + DEFAULT_TIME_MODE_DURATION_KEY, seconds).apply();
	}

	@Override
	public void setThemeModeEdited(int userId, boolean edited) {
		// Keyed by the userId argument, not the stored user id; isThemeModeEdited reads the same key for the same number.
		getPreferences().putBoolean(userId + ROPE_TRAIN_THEME_MODE_EDIT_KEY, edited).apply();
	}

	@Override
	public int getDefaultCountModeCount() {
		return getPreferences().getInt(UserSession.getInstance().getStoredUId() + DEFAULT_COUNT_MODE_COUNT_KEY, 0);
	}

	@Override
	public void setVoiceOn(boolean play) {
		getPreferences().putBoolean(UserSession.getInstance().getStoredUId() + VOICE_IS_OPEN_KEY, play).apply();
	}

	@Override
	public boolean isVoiceOn() {
		return getPreferences().getBoolean(UserSession.getInstance().getStoredUId() + VOICE_IS_OPEN_KEY, true);
	}

	@Override
	public boolean isTimeModeAutoFinish() {
		// Reads the time-mode auto-finish switch written by setTimeModeAutoFinish; true when unset.
		return getPreferences().getBoolean(UserSession.getInstance().getStoredUId() + TIME_MODE_AUTO_FINISH_KEY, true);
	}

	@Override
	public void setVoiceBgBpm(int bpm) {
		// Zero or negative bpm values are stored as 60, the same value getVoiceBgBpm returns when unset.
		if(bpm <=0 ) {
			bpm = 60;
		}
		getPreferences().putInt(UserSession.getInstance().getStoredUId() + VOICE_BG_BPM_KEY, bpm).apply();
	}

	@Override
	public void setHeartRateBurnOn(boolean on) {
		getPreferences().putBoolean(UserSession.getInstance().getStoredUId() + HEART_RATE_BURN_KEY, on).apply();
	}

	@Override
	public int getDefaultTimeModeDuration() {
		return getPreferences().getInt(UserSession.getInstance().getStoredUId() + DEFAULT_TIME_MODE_DURATION_KEY, 0);
	}

	@Override
	public boolean isCountModeAutoFinish() {
		// Reads the count-mode auto-finish switch written by setCountModeAutoFinish; true when unset.
		return getPreferences().getBoolean(UserSession.getInstance().getStoredUId() + COUNT_MODE_AUTO_FINISH_KEY, true);
	}


	@Override
	public boolean isThemeModeEdited(int userId) {
		return getPreferences().getBoolean(userId + ROPE_TRAIN_THEME_MODE_EDIT_KEY, false);
	}

	@Override
	public void setVoiceTimeGap(int gap) {
		getPreferences().putInt(UserSession.getInstance().getStoredUId() + VOICE_TIME_GAP_KEY, gap).apply();
	}

	@Override
	public void setHeartRateTopLimit(int limit) {
		// Zero or negative values become 85% of the max heart rate, e.g. a max of 200 stores 170.
		if (limit <= 0) {
			limit = NumberUtils.roundToInt(HeartRateCalculator.getMaxHeartRate() * 0.85f);
		}
		getPreferences().putInt(UserSession.getInstance().getStoredUId() + HEART_RATE_WARNING_BPM_KEY, limit).apply();
	}

	@Override
	public int getHeartRateTopLimit() {
		// Reads the value stored by setHeartRateTopLimit; when unset it computes the same 85% default, so it
		// follows the current max heart rate.
		return getPreferences().getInt(UserSession.getInstance().getStoredUId() + HEART_RATE_WARNING_BPM_KEY, NumberUtils.roundToInt(HeartRateCalculator.getMaxHeartRate() * 0.85f));
	}

	@Override
	public void setCountModeAutoFinish(boolean on) {
		getPreferences().putBoolean(UserSession.getInstance().getStoredUId() + COUNT_MODE_AUTO_FINISH_KEY, on).apply();
	}

	@Override
	public int getVoiceCountGap() {
		return getPreferences().getInt(UserSession.getInstance().getStoredUId() + VOICE_COUNT_GAP_KEY, 100);
	}

	@Override
	public void setTimeModeAutoFinish(boolean isAutoFinish) {
		getPreferences().putBoolean(UserSession.getInstance().getStoredUId() + TIME_MODE_AUTO_FINISH_KEY, isAutoFinish).apply();
	}

	@Override
	public int getVoiceBgBpm() {
		return getPreferences().getInt(UserSession.getInstance().getStoredUId() + VOICE_BG_BPM_KEY, 60);
	}

	@Override
	public int getCountdownNum() {
		return getPreferences().getInt(UserSession.getInstance().getStoredUId() + COUNTDOWN_NUM_KEY, 3);
	}

	@Override
	public void setThemeModeOn(int userId, boolean on) {
		getPreferences().putBoolean(userId + ROPE_TRAIN_THEME_MODE_KEY, on).apply();
	}

	@Override
	public String getVoiceBgMusic() {
		String name = getPreferences().getString(UserSession.getInstance().getStoredUId() + VOICE_BG_MUSIC_KEY, "");
		// An empty stored name is treated the same as never set.
		if (name.equals("")) {
			// 未设置时取assets背景音乐目录中的第一个文件
			AssetManager assetManager = BaseApplication.mContext.getAssets();
			try {
				String[] musicArray = assetManager.list(BACKGROUND_DIR);
				// If the asset directory is empty or cannot be listed, the empty name is returned.
				if (musicArray.length > 0) {
					return musicArray[0];
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return name;
	}

	// Names the training screens and the BGM player read the same settings by.
	public int getBgmMode() { return getBgmType(); }
	public String getBgmName() { return getVoiceBgMusic(); }
	public int getBgmBpm() { return getVoiceBgBpm(); }
	public boolean isVoiceEnabled() { return isVoiceOn(); }
	public int getCountVoiceInterval() { return getVoiceCountGap(); }
	public int getTimeVoiceInterval() { return getVoiceTimeGap(); }
	/** Dark training theme chosen by this user (keyed by user id). */
	public boolean isDarkTheme(int userId) { return isThemeModeOn(userId); }
}
