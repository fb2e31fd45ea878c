package app.storage;

import androidx.annotation.NonNull;

import app.registry.ServiceRegistry;

import org.json.JSONArray;

/**
 * Compatibility shim: delegates to {@link ServiceRegistry#getUserData()}.
 */
@Deprecated
public class UserDataFacade {

    public static int getUserId() {
        return ServiceRegistry.getInstance().getUserData().getUserId();
    }

    public static String getEmail() {
        return ServiceRegistry.getInstance().getUserData().getEmail();
    }

    public static void setEmail(@NonNull String email) {
        ServiceRegistry.getInstance().getUserData().setEmail(email);
    }

    public static String getNickname() {
        return ServiceRegistry.getInstance().getUserData().getNickname();
    }

    public static void setNickname(@NonNull String nickname) {
        ServiceRegistry.getInstance().getUserData().setNickname(nickname);
    }

    public static String getUserAlias() {
        return ServiceRegistry.getInstance().getUserData().getUserAlias();
    }

    public static void setUserAlias(String alias) {
        ServiceRegistry.getInstance().getUserData().setUserAlias(alias);
    }

    public static boolean isFemale() {
        return ServiceRegistry.getInstance().getUserData().isFemale();
    }

    public static void setFemale(boolean female) {
        ServiceRegistry.getInstance().getUserData().setFemale(female);
    }

    public static int getAgeYears() {
        return ServiceRegistry.getInstance().getUserData().getAgeYears();
    }

    public static void setAgeYears(int age) {
        ServiceRegistry.getInstance().getUserData().setAgeYears(age);
    }

    public static int getHeightCm() {
        return ServiceRegistry.getInstance().getUserData().getHeightCm();
    }

    public static void setHeightCm(int heightCm) {
        ServiceRegistry.getInstance().getUserData().setHeightCm(heightCm);
    }

    /**
     * The facade name and the delegated name differ: this reads getGoalCode, and setGoalType
     * writes through setGoalCode.
     */
    public static int getGoalType() {
        return ServiceRegistry.getInstance().getUserData().getGoalCode();
    }

    public static void setGoalType(int code) {
        ServiceRegistry.getInstance().getUserData().setGoalCode(code);
    }

    /**
     * No unit conversion happens here. The value is whatever getGoalStep returns, and
     * setGoalWeightKg passes its argument to setGoalStep unchanged.
     */
    public static int getGoalWeightKg() {
        return ServiceRegistry.getInstance().getUserData().getGoalStep();
    }

    public static void setGoalWeightKg(int step) {
        ServiceRegistry.getInstance().getUserData().setGoalStep(step);
    }

    public static boolean isMetricUnit() {
        return ServiceRegistry.getInstance().getUserData().isUnitMetric();
    }

    public static void setMetricUnit(boolean metric) {
        ServiceRegistry.getInstance().getUserData().setUnitMetric(metric);
    }

    public static boolean isDarkMode() {
        return ServiceRegistry.getInstance().getUserData().isDarkMode();
    }

    public static void setDarkMode(boolean darkMode) {
        ServiceRegistry.getInstance().getUserData().setDarkMode(darkMode);
    }

    public static boolean isSoundOn() {
        return ServiceRegistry.getInstance().getUserData().isSoundOn();
    }

    public static void setSoundOn(boolean soundOn) {
        ServiceRegistry.getInstance().getUserData().setSoundOn(soundOn);
    }

    public static boolean isVibrate() {
        return ServiceRegistry.getInstance().getUserData().isVibrate();
    }

    public static void setVibrate(boolean vibrate) {
        ServiceRegistry.getInstance().getUserData().setVibrate(vibrate);
    }

    public static int getWeekStart() {
        return ServiceRegistry.getInstance().getUserData().getWeekStart();
    }

    public static void setWeekStart(int day) {
        ServiceRegistry.getInstance().getUserData().setWeekStart(day);
    }

    public static String getAvatarUrl() {
        return ServiceRegistry.getInstance().getUserData().getAvatarUrl();
    }

    public static void setAvatarUrl(String url) {
        ServiceRegistry.getInstance().getUserData().setAvatarUrl(url);
    }

    /**
     * Read-only in this facade: there is no setter for the region code or for the device name.
     */
    public static String getRegionCode() {
        return ServiceRegistry.getInstance().getUserData().getRegionCode();
    }

    public static String getDeviceId() {
        return ServiceRegistry.getInstance().getUserData().getDeviceId();
    }

    public static void setDeviceId(String id) {
        ServiceRegistry.getInstance().getUserData().setDeviceId(id);
    }

    public static String getDeviceName() {
        return ServiceRegistry.getInstance().getUserData().getDeviceName();
    }

    /**
     * The boxed Long is returned as is, so a caller that assigns it to a long throws if it is
     * null. setLastSyncTime takes a primitive, so this method never stores null.
     */
    public static Long getLastSyncTime() {
        return ServiceRegistry.getInstance().getUserData().getLastSyncTime();
    }

    public static void setLastSyncTime(long time) {
        ServiceRegistry.getInstance().getUserData().setLastSyncTime(time);
    }

    public static Long getLastUploadTime() {
        return ServiceRegistry.getInstance().getUserData().getLastUploadTime();
    }

    public static void setLastUploadTime(long time) {
        ServiceRegistry.getInstance().getUserData().setLastUploadTime(time);
    }

    /**
     * Unlike the sync and upload times, this is a primitive long. It forwards to
     * getLastSessionTime, and the saver forwards to setLastSessionTime.
     */
    public static long getLastSessionTimestamp() {
        return ServiceRegistry.getInstance().getUserData().getLastSessionTime();
    }

    public static void saveLastSessionTimestamp(long timestamp) {
        ServiceRegistry.getInstance().getUserData().setLastSessionTime(timestamp);
    }

    /**
     * The key is forwarded without checks; any int is accepted.
     */
    public static String getDeviceValue(int key) {
        return ServiceRegistry.getInstance().getUserData().getDeviceValue(key);
    }

    public static void setDeviceValue(int key, String value) {
        ServiceRegistry.getInstance().getUserData().setDeviceValue(key, value);
    }

    public static void clearSession() {
        ServiceRegistry.getInstance().getUserData().clearSession();
    }

    public static void clearGoals() {
        ServiceRegistry.getInstance().getUserData().clearGoals();
    }

    public static void resetCache() {
        ServiceRegistry.getInstance().getUserData().resetCache();
    }

    public static void saveRecords(JSONArray records) {
        ServiceRegistry.getInstance().getUserData().saveRecords(records);
    }

    /**
     * Not symmetric: the getter takes no argument, while setDeviceLabel takes both an int label
     * and a name.
     */
    public static String getDeviceLabel() {
        return ServiceRegistry.getInstance().getUserData().getDeviceLabel();
    }

    public static void setDeviceLabel(int label, String name) {
        ServiceRegistry.getInstance().getUserData().setDeviceLabel(label, name);
    }

    /**
     * Named "update", but it only forwards to setDeviceType.
     */
    public static void updateDeviceType(int type) {
        ServiceRegistry.getInstance().getUserData().setDeviceType(type);
    }

    public static void setDeviceStatus(int status) {
        ServiceRegistry.getInstance().getUserData().setDeviceStatus(status);
    }

    public static boolean isReminderEnabled() {
        return ServiceRegistry.getInstance().getUserData().isReminderEnabled();
    }

    public static void setReminderEnabled(boolean enabled) {
        ServiceRegistry.getInstance().getUserData().setReminderEnabled(enabled);
    }

    public static boolean isAutoSync() {
        return ServiceRegistry.getInstance().getUserData().isAutoSync();
    }

    public static void setAutoSync(boolean sync) {
        ServiceRegistry.getInstance().getUserData().setAutoSync(sync);
    }

    public static boolean isWifiOnly() {
        return ServiceRegistry.getInstance().getUserData().isWifiOnly();
    }

    public static void setWifiOnly(boolean wifiOnly) {
        ServiceRegistry.getInstance().getUserData().setWifiOnly(wifiOnly);
    }

    public static boolean isLocationOn() {
        return ServiceRegistry.getInstance().getUserData().isLocationOn();
    }

    public static void setLocationOn(boolean on) {
        ServiceRegistry.getInstance().getUserData().setLocationOn(on);
    }

    public static int getSoundMode() {
        return ServiceRegistry.getInstance().getUserData().getSoundMode();
    }

    public static int getLocationMode() {
        return ServiceRegistry.getInstance().getUserData().getLocationMode();
    }

    public static int getWifiMode() {
        return ServiceRegistry.getInstance().getUserData().getWifiMode();
    }

}
