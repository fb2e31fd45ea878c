package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * Login, reminder and red-dot state of the old screens, kept in one SharedPreferences file:
 * the last login phone and platform, the pending authorisation type, one-shot alert texts,
 * and the flags behind the "me" tab's red dot.
 */
public final class AlarmContentStore {
    private static final String FILE = "alarm_content_store";

    private AlarmContentStore() {
    }

    private static SharedPreferences prefs() {
        return prefs(AppContextHolder.getApplication());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static boolean bool(String key) {
        return prefs().getBoolean(key, false);
    }

    private static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void setContent(String content) {
        put("content", content);
    }

    // login

    /** The phone number last typed on the login page, "0" before any. */
    public static String getLastPhone() {
        return prefs().getString("last_phone", "0");
    }

    public static void setLastPhone(String phone) {
        put("last_phone", phone);
    }

    public static int getUserId() {
        return prefs().getInt("user_id", 0);
    }

    public static void setLoginClicked(boolean clicked) {
        put("login_clicked", clicked);
    }

    public static void setThirdPartyLogin(boolean thirdParty) {
        put("third_party_login", thirdParty);
    }

    /** The register type value of the last third-party login, 0 when none. */
    public static int getLoginPlatform() {
        return prefs().getInt("login_platform", 0);
    }

    public static int getLastLoginPlatform() {
        return getLoginPlatform();
    }

    public static void setVersionFlag(String versionName, boolean flag) {
        put("version_flag_" + versionName, flag);
    }

    public static void setLoginRecorded(Context context, boolean recorded) {
        prefs(context).edit().putBoolean("login_recorded", recorded).apply();
    }

    public static void setLoginFlag(Context context, boolean flag) {
        prefs(context).edit().putBoolean("login_flag", flag).apply();
    }

    // authorisation

    /** Whether this user has not yet agreed to the services' authorisation. */
    public static boolean needAuth(int userId) {
        return !bool("auth_done_" + userId);
    }

    /** The authorisation type waiting to be asked, 0 when none. */
    public static int getPendingType() {
        return prefs().getInt("pending_auth_type", 0);
    }

    public static boolean hasPendingType(int type) {
        return type != 0;
    }

    public static int getAuthType() {
        return getPendingType();
    }

    public static boolean isAuthDone(int authType) {
        return hasPendingType(authType);
    }

    // health and mall

    public static boolean isShealthSynced() {
        return bool("shealth_synced");
    }

    public static void setShealthSynced(boolean synced) {
        put("shealth_synced", synced);
    }

    public static void setShowShopDot(boolean show) {
        put("show_shop_dot", show);
    }

    public static String getYouzanToken() {
        return prefs().getString("youzan_token", "");
    }

    public static boolean isMallOrderShown() {
        return bool("mall_order_shown");
    }

    public static void setMallOrderShown(boolean shown) {
        put("mall_order_shown", shown);
    }

    public static void setLastOrderCheckTime(long seconds) {
        put("last_order_check_time", seconds);
    }

    public static boolean isLossRecordTipsShown() {
        return bool("loss_record_tips_shown");
    }

    public static void setLossRecordTipsShown(boolean shown) {
        put("loss_record_tips_shown", shown);
    }

    public static long getNotificationTipTime() {
        return prefs().getLong("notification_tip_time", 0L);
    }

    public static void setNotificationTipTime(long time) {
        put("notification_tip_time", time);
    }

    // the "me" tab's red dot

    public static boolean hasMeMessage() {
        return bool("me_message");
    }

    public static void setMeMessage(boolean has) {
        put("me_message", has);
    }

    public static boolean hasUnread() {
        return bool("unread");
    }

    /** Whether a reminder is set for this device. */
    public static boolean hasAlarm(Object deviceId) {
        return bool("alarm_" + deviceId);
    }

    // one-shot alert texts

    public static String getCustomAlertContent() {
        return prefs().getString("custom_alert_content", "");
    }

    public static void setCustomAlertContent(String content) {
        put("custom_alert_content", content);
    }

    public static String getExtraAlertContent() {
        return prefs().getString("extra_alert_content", "");
    }

    public static void setExtraAlertContent(String content) {
        put("extra_alert_content", content);
    }
}
