/*
 * Reads and writes jump-rope settings in one private SharedPreferences file, opened through the
 * application context. Targets, the guide-dialog flag and the sync time are stored per user: the
 * stored user id is appended to the key, so switching users switches values. The battery level and
 * the low-power dialog flags use fixed keys shared by all users. Every setter uses commit(), which
 * writes synchronously and returns whether it succeeded.
 */
package app.rope3;

import android.content.SharedPreferences;

import com.fenvatia.lib.application.BaseApplication;

import app.util7.UserInfoUtil;

public class RopePrefs {

    public final static String PREFS_NAME = "rope_config_sp";
    public final static String TARGET_NUM_KEY = "exercise_target_num";
    public final static String TARGET_TIME_KEY = "exercise_target_time";
    public final static String GUIDE_DIALOG_KEY = "is_show_guide_new_ui_dialog";
    public final static String ROPE_POWER_KEY = "rope_power";
    public final static String LOW_POWER_20_KEY = "is_show_low_power_dialog_20";
    public final static String LOW_POWER_10_KEY = "is_show_low_power_dialog_10";
    public final static String SYNC_TIME_KEY = "syncDataTime";

    public static int getTargetNum() {
        // Defaults to 50 when this user has no value stored.
        return getPrefs().getInt(TARGET_NUM_KEY + UserInfoUtil.getInstance().getStoredUId(), 50);
    }

    public static boolean setTargetNum(int num) {
        return getPrefs().edit().putInt(TARGET_NUM_KEY + UserInfoUtil.getInstance().getStoredUId(), num).commit();
    }

    public static int getTargetTime() {
        // Defaults to 3 * 60 = 180 when this user has no value stored.
        return getPrefs().getInt(TARGET_TIME_KEY + UserInfoUtil.getInstance().getStoredUId(), 3 * 60);
    }

    public static boolean setTargetTime(int time) {
        return getPrefs().edit().putInt(TARGET_TIME_KEY + UserInfoUtil.getInstance().getStoredUId(), time).commit();
    }

    public static boolean setGuideDialogShown(boolean shown) {
        return getPrefs().edit().putBoolean(GUIDE_DIALOG_KEY + UserInfoUtil.getInstance().getStoredUId(), shown).commit();
    }

    public static boolean isGuideDialogShown() {
        return getPrefs().getBoolean(GUIDE_DIALOG_KEY + UserInfoUtil.getInstance().getStoredUId(), false);
    }

    //缓存跳绳电量
    public static boolean setRopePower(int power) {
        return getPrefs().edit().putInt(ROPE_POWER_KEY, power).commit();
    }

    public static int getRopePower() {
        // Returns 0 until a level has been cached.
        return getPrefs().getInt(ROPE_POWER_KEY, 0);
    }

    //20电量弹窗
    public static boolean setLowPower20Shown(boolean shown) {
        return getPrefs().edit().putBoolean(LOW_POWER_20_KEY, shown).commit();
    }

    public static boolean isLowPower20Shown() {
        return getPrefs().getBoolean(LOW_POWER_20_KEY, false);
    }

    //10电量弹窗
    public static boolean setLowPower10Shown(boolean shown) {
        return getPrefs().edit().putBoolean(LOW_POWER_10_KEY, shown).commit();
    }

    public static boolean isLowPower10Shown() {
        return getPrefs().getBoolean(LOW_POWER_10_KEY, false);
    }

    //同步时间戳
    public static boolean setSyncTime(int syncTime) {
        // Written by RopeDataManager.syncFromServer after a successful pull, as seconds from
        // DateUtils2.nowSeconds().
        return getPrefs().edit().putInt(SYNC_TIME_KEY + UserInfoUtil.getInstance().getStoredUId(), syncTime).commit();
    }

    public static int getSyncTime() {
        // Returns 0 before the first successful pull, and that 0 is what fetchRopeRows then
        // receives.
        return getPrefs().getInt(SYNC_TIME_KEY + UserInfoUtil.getInstance().getStoredUId(), 0);
    }

    public static SharedPreferences getPrefs() {
        return BaseApplication.mContext.getSharedPreferences(PREFS_NAME, BaseApplication.mContext.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, for all users, including the shared battery values.
     */
    public static void clearAll() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.clear();
        editor.commit();
    }
}
