package com.fenvatia.scale.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.DateUtils;

/**
 * The weighing check-in settings of the older version (written from its callers, the weighing
 * sign screens): the server's sign info (upload switch, compare switch, sign type, win ratio,
 * privacy state) is kept here after each fetch, and the screens read it back. The last check-in
 * time, the last visit time and the privacy prompt flag are kept per user id. All values live in
 * the private preferences file "weighing_sign_sp".
 */
public class WeighingSignSettings {

    public static final String PREFS_NAME = "weighing_sign_sp";

    private static final String SWITCH_ON_KEY = "weighing_sign_switch_on";
    private static final String COMPARE_ON_KEY = "weighing_sign_compare_on";
    private static final String SIGN_TYPE_KEY = "weighing_sign_type";
    private static final String WIN_RATIO_KEY = "weighing_sign_win_ratio";
    private static final String PRIVACY_STATE_KEY = "weighing_sign_privacy_state";
    private static final String CONTINUOUS_DAYS_KEY = "weighing_sign_continuous_days";
    private static final String LAST_CREATE_TIME_KEY = "_weighing_sign_last_create_time";
    private static final String LAST_CHECK_TIME_KEY = "_weighing_sign_last_check_time";
    private static final String PRIVACY_PROMPT_KEY = "_weighing_sign_privacy_prompt";

    /** The upload switch as the server reports it; the screens read it back as isSwitchOn(). */
    public static void setUploadEnabled(boolean enabled) {
        setSwitchOn(enabled);
    }

    public static void setSwitchOn(boolean on) {
        getPreferences().edit().putBoolean(SWITCH_ON_KEY, on).apply();
    }

    public static boolean isSwitchOn() {
        return getPreferences().getBoolean(SWITCH_ON_KEY, false);
    }

    public static void setCompareOn(boolean on) {
        getPreferences().edit().putBoolean(COMPARE_ON_KEY, on).apply();
    }

    public static boolean isCompareOn() {
        return getPreferences().getBoolean(COMPARE_ON_KEY, false);
    }

    public static void setSignType(int type) {
        getPreferences().edit().putInt(SIGN_TYPE_KEY, type).apply();
    }

    public static int getSignType() {
        return getPreferences().getInt(SIGN_TYPE_KEY, 0);
    }

    public static void setWinRatio(float ratio) {
        getPreferences().edit().putFloat(WIN_RATIO_KEY, ratio).apply();
    }

    public static float getWinRatio() {
        return getPreferences().getFloat(WIN_RATIO_KEY, 0f);
    }

    public static void setPrivacyState(int state) {
        getPreferences().edit().putInt(PRIVACY_STATE_KEY, state).apply();
    }

    public static int getContinuousDays() {
        return getPreferences().getInt(CONTINUOUS_DAYS_KEY, 0);
    }

    /** The time (unix seconds) of the user's last weighing check-in. */
    public static void saveLastCreateTime(int userId, int createTime) {
        getPreferences().edit().putInt(userId + LAST_CREATE_TIME_KEY, createTime).apply();
    }

    public static boolean hasSignedToday(int userId) {
        int lastCreateTime = getPreferences().getInt(userId + LAST_CREATE_TIME_KEY, 0);
        return lastCreateTime > 0 && DateUtils.isToday(lastCreateTime);
    }

    /** The time the user last opened the weighing check-in screen. */
    public static void saveLastCheckTime(int userId, long time) {
        getPreferences().edit().putLong(userId + LAST_CHECK_TIME_KEY, time).apply();
    }

    /** Whether the privacy notice is still to be shown to this user; true until set otherwise. */
    public static boolean isPrivacyPromptNeeded(int userId) {
        return getPreferences().getBoolean(userId + PRIVACY_PROMPT_KEY, true);
    }

    public static void setPrivacyPrompted(int userId, boolean promptNeeded) {
        getPreferences().edit().putBoolean(userId + PRIVACY_PROMPT_KEY, promptNeeded).apply();
    }

    private static SharedPreferences getPreferences() {
        return BaseApplication.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
