/*
 * Each getter reads one key of a single private preferences file and falls back to a fixed default
 * when the key is absent. Each setter writes one key with apply, so later reads in the process see
 * the value at once while the disk write happens in the background. The file is reached through
 * the application held by AppContextHolder, which must be set before any call. Most values are
 * plain booleans, ints, longs or strings. The body recommendation is stored as JSON text, and
 * getRegisterDate writes the day on its first read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.ui.activity.main.body.BodyRecommendBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import appcontext.AppContextHolder;

/**
 * App-wide flags and small values of the old screens, kept in one SharedPreferences file.
 */
public final class AppPreferences {
    private static final String FILE = "app_preferences";

    private AppPreferences() {
    }

    private static SharedPreferences prefs() {
        // The file is looked up on each call; Android caches the SharedPreferences object per
        // name, so this costs little.
        return AppContextHolder.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static boolean bool(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    private static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    // privacy

    public static boolean isPrivacyAgreed() {
        // The false default means a fresh install counts as not agreed.
        return bool("privacy_agreed", false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        put("privacy_agreed", agreed);
    }

    // weight target

    public static boolean hasTargetPlan() {
        return bool("target_plan", false);
    }

    public static void saveTargetPlanState(boolean hasPlan) {
        put("target_plan", hasPlan);
    }

    public static boolean hasSetTarget() {
        return bool("has_set_target", false);
    }

    public static void setHasSetTarget(boolean set) {
        put("has_set_target", set);
    }

    public static boolean isTargetFlagSet() {
        return bool("target_keep_flag", false);
    }

    public static void setTargetFlag(boolean set) {
        put("target_keep_flag", set);
    }

    /** The new-target flow was gone through (shared at its end); the home list then refreshes targets. */
    public static void setNewTargetProcess(boolean done) {
        put("new_target_process", done);
    }

    public static boolean isNewTargetProcess() {
        return bool("new_target_process", false);
    }

    // home cards and tips

    public static void setPlanCardShown(boolean shown) {
        put("plan_card_shown", shown);
    }

    public static void onProfileCompleted() {
        // Recording completion also clears the guide flag, so the profile guide stops showing;
        // these are two separate apply edits.
        put("profile_completed", true);
        put("profile_guide_showing", false);
    }

    public static void setProfileGuideShowing(boolean showing) {
        put("profile_guide_showing", showing);
    }

    /** Seconds since the epoch, as text, of the last tip added to the home list; "" before the first. */
    public static String getLastTipsTime() {
        return prefs().getString("last_tips_time", "");
    }

    public static void saveLastTipsTime() {
        // Milliseconds are cut to whole seconds: for example, 1234567890123 ms is stored as
        // "1234567890".
        put("last_tips_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** The day (yyyyMMdd) the app first asked for it, taken as the registration day. */
    public static int getRegisterDate() {
        int date = prefs().getInt("register_date", 0);
        // 0 means never stored, so the first call stamps today's device-local day and keeps it,
        // and later calls return that same day. Locale.US keeps the digits ASCII for parseInt, and
        // eight digits fit in an int.
        if (date == 0) {
            date = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
            put("register_date", date);
        }
        return date;
    }

    // body detail

    public static void markBodyDetailOpened() {
        // Reads the count, 0 when absent, and stores one more.
        put("body_tip_show_count", getTipShowCount() + 1);
    }

    public static int getTipShowCount() {
        return prefs().getInt("body_tip_show_count", 0);
    }

    public static void saveBodyDetailCloseTime(long time) {
        put("body_tip_last_show_time", time);
    }

    public static long getTipLastShowTime() {
        return prefs().getLong("body_tip_last_show_time", 0L);
    }

    public static void saveBodyRecommend(BodyRecommendBean bean) {
        // A null bean is stored as "", which getBodyRecommend reads back as null.
        put("body_recommend", bean == null ? "" : JSON.toJSONString(bean));
    }

    public static BodyRecommendBean getBodyRecommend() {
        String json = prefs().getString("body_recommend", "");
        return json.isEmpty() ? null : JSON.parseObject(json, BodyRecommendBean.class);
    }

    // sport plan reminders

    public static String getSportPlan() {
        return prefs().getString("sport_plan", "");
    }

    public static boolean isSportPlanAlertEnabled() {
        // True by default: reminders are on until turned off.
        return bool("sport_plan_alert", true);
    }

    public static String getSportPlanAlertList() {
        return prefs().getString("sport_plan_alert_list", "");
    }

    public static void setSportPlanAlertList(String json) {
        put("sport_plan_alert_list", json);
    }

    public static void setReminderTimeSeconds(int seconds) {
        put("reminder_time_seconds", seconds);
    }

    /** Hour and minute of the saved reminder time, for the time wheel; 20:00 before one is saved. */
    public static int[] getWheelDefaultValues() {
        // The default is 20 * 3600 = 72000 s, which gives [20, 0]. A stored 27900 s gives 27900 /
        // 3600 = 7 hours and 2700 / 60 = 45 minutes, so [7, 45].
        int seconds = prefs().getInt("reminder_time_seconds", 20 * 3600);
        return new int[]{seconds / 3600, seconds % 3600 / 60};
    }

    // account

    public static void saveValidCode(String code) {
        put("valid_code", code);
    }

    public static String getValidCode() {
        return prefs().getString("valid_code", "");
    }

    // rope daily target

    public static int getDailyTargetCount() {
        return prefs().getInt("rope_daily_target", 0);
    }

    public static void saveDailyTargetCount(int count) {
        put("rope_daily_target", count);
    }

    public static void setDailyTarget(int count) {
        // Writes the same key as saveDailyTargetCount.
        saveDailyTargetCount(count);
    }

    // scale

    public static int getSaveTimes() {
        return prefs().getInt("weigh_save_times", 0);
    }

    public static void setSaveTimes(int times) {
        put("weigh_save_times", times);
    }
}
