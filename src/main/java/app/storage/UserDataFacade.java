package app.storage;

import app.registry.ServiceRegistry;

import org.json.JSONArray;

/**
 * Compatibility shim: delegates to {@link ServiceRegistry#getUserData()} (OldHelpPreferences).
 */
@Deprecated
public class UserDataFacade {

    /** Times the bind-phone tip was shown. */
    public static int getBindPhoneDialogNum() {
        return ServiceRegistry.getInstance().getUserData().getBindPhoneDialogNum();
    }

    public static void setBindPhoneDialogNum(int count) {
        ServiceRegistry.getInstance().getUserData().setBindPhoneDialogNum(count);
    }

    /** Day (start-of-day seconds) the bind-phone tip was last shown. */
    public static int getBindPhoneDialogTime() {
        return ServiceRegistry.getInstance().getUserData().getBindPhoneDialogTime();
    }

    public static void setBindPhoneDialogTime(int day) {
        ServiceRegistry.getInstance().getUserData().setBindPhoneDialogTime(day);
    }

    /** How many times the app was opened. */
    public static int getOpenAppNum() {
        return ServiceRegistry.getInstance().getUserData().getOpenAppNum();
    }

    public static void setOpenAppNum(int count) {
        ServiceRegistry.getInstance().getUserData().setOpenAppNum(count);
    }

    /** The current target's type, -1 with no target. */
    public static void setWeekTargetType(int type) {
        ServiceRegistry.getInstance().getUserData().setWeekTargetType(type);
    }

    /** The rope daily target count, 0 when none is set. */
    public static int getRopeDailyTarget() {
        return ServiceRegistry.getInstance().getUserData().getRopeDailyTarget();
    }

    public static void setRopeDailyTarget(int count) {
        ServiceRegistry.getInstance().getUserData().setRopeDailyTarget(count);
    }

    /** How many body-fat weighings were made. */
    public static int getFatWeighNum() {
        return ServiceRegistry.getInstance().getUserData().getFatWeighNum();
    }

    public static void setFatWeighNum(int count) {
        ServiceRegistry.getInstance().getUserData().setFatWeighNum(count);
    }

    /** How often the body report was opened, and when it was opened last. */
    public static int getBodyEnterNumber() {
        return ServiceRegistry.getInstance().getUserData().getBodyEnterNumber();
    }

    public static long getBodyLastEnterTime() {
        return ServiceRegistry.getInstance().getUserData().getBodyLastEnterTime();
    }

    public static void increaseBodyEnterNumber() {
        ServiceRegistry.getInstance().getUserData().increaseBodyEnterNumber();
    }

    public static void setBodyLastEnterTime(long time) {
        ServiceRegistry.getInstance().getUserData().setBodyLastEnterTime(time);
    }

    /** The body report's recommendation JSON. */
    public static String getBodyRecommendData() {
        return ServiceRegistry.getInstance().getUserData().getBodyRecommendData();
    }

    public static void setBodyRecommendData(String json) {
        ServiceRegistry.getInstance().getUserData().setBodyRecommendData(json);
    }

    /** The verification code kept while binding a phone. */
    public static String getBindPhonePassword() {
        return ServiceRegistry.getInstance().getUserData().getBindPhonePassword();
    }

    public static void setBindPhonePassword(String code) {
        ServiceRegistry.getInstance().getUserData().setBindPhonePassword(code);
    }

    /** A user's bound third-party accounts (JSON). */
    public static String getBindInfo(int userId) {
        return ServiceRegistry.getInstance().getUserData().getBindInfo(userId);
    }

    public static void setBindInfo(int userId, String json) {
        ServiceRegistry.getInstance().getUserData().setBindInfo(userId, json);
    }

    /** The current user's bound-phone info. */
    public static String getBindDataInfo() {
        return ServiceRegistry.getInstance().getUserData().getBindDataInfo();
    }

    public static void setBindDataInfo(int userId, String info) {
        ServiceRegistry.getInstance().getUserData().setBindDataInfo(userId, info);
    }

    /** Scale macs whose offline records are refused (JSON array). */
    public static String getBlackMacList() {
        return ServiceRegistry.getInstance().getUserData().getBlackMacList();
    }

    public static void setBlackMacList(JSONArray macs) {
        ServiceRegistry.getInstance().getUserData().setBlackMacList(macs);
    }

    /** Sport plan reminders: the list (JSON), the time of day in seconds, the switch. */
    public static String getSportPlanAlertData() {
        return ServiceRegistry.getInstance().getUserData().getSportPlanAlertData();
    }

    public static void setSportPlanAlertData(String json) {
        ServiceRegistry.getInstance().getUserData().setSportPlanAlertData(json);
    }

    public static int getSportPlanAlertTime() {
        return ServiceRegistry.getInstance().getUserData().getSportPlanAlertTime();
    }

    public static void setSportPlanAlertTime(int seconds) {
        ServiceRegistry.getInstance().getUserData().setSportPlanAlertTime(seconds);
    }

    public static boolean isSportPlanAlertOpen() {
        return ServiceRegistry.getInstance().getUserData().isSportPlanAlertOpen();
    }

    public static void setSportPlanAlertSwitch(boolean on) {
        ServiceRegistry.getInstance().getUserData().setSportPlanAlertSwitch(on);
    }

    /** The privacy agreement, and the device-id (IMEI) agreement. */
    public static boolean isPrivacyConsent() {
        return ServiceRegistry.getInstance().getUserData().isPrivacyConsent();
    }

    public static void setPrivacyConsent(boolean agreed) {
        ServiceRegistry.getInstance().getUserData().setPrivacyConsent(agreed);
    }

    public static void setImeiPrivacyConsent(boolean agreed) {
        ServiceRegistry.getInstance().getUserData().setImeiPrivacyConsent(agreed);
    }

    /** The user is on the new target (plan) system. */
    public static boolean isNewTargetUpgrade() {
        return ServiceRegistry.getInstance().getUserData().isNewTargetUpgrade();
    }

    public static boolean isPremiumActive() {
        return ServiceRegistry.getInstance().getUserData().isNewTargetUpgrade();
    }

    public static void setNewTargetUpgrade(boolean on) {
        ServiceRegistry.getInstance().getUserData().setNewTargetUpgrade(on);
    }

    /** A user who has never made a plan. */
    public static boolean isNewUser() {
        return ServiceRegistry.getInstance().getUserData().isNewUser();
    }

    public static void setNewUser(boolean newUser) {
        ServiceRegistry.getInstance().getUserData().setNewUser(newUser);
    }

    /** The Bluetooth connect permission was granted. */
    public static boolean hasBleConnectPermission() {
        return ServiceRegistry.getInstance().getUserData().hasBleConnectPermission();
    }

    public static void setBleConnectPermission(boolean granted) {
        ServiceRegistry.getInstance().getUserData().setBleConnectPermission(granted);
    }

    /** The new-target home dialog was shown in this run. */
    public static void setNewTargetHomeDialogShow(boolean shown) {
        ServiceRegistry.getInstance().getUserData().setNewTargetHomeDialogShow(shown);
    }

    /** When the app was last opened (seconds, as text). */
    public static String getLastOpenAppTime() {
        return ServiceRegistry.getInstance().getUserData().getLastOpenAppTime();
    }

    public static void saveLastOpenAppTime() {
        ServiceRegistry.getInstance().getUserData().saveLastOpenAppTime();
    }

    /** The day the guide registration was saved. */
    public static int getWifiMode() {
        return ServiceRegistry.getInstance().getUserData().getRegisterDateNum();
    }

    public static void clearGoals() {
        ServiceRegistry.getInstance().getUserData().saveRegisterDateNum();
    }

    /** When the app last went to the background. */
    public static Long getLastIntoBackstageTime() {
        return ServiceRegistry.getInstance().getUserData().getLastIntoBackstageTime();
    }

    public static void setLastIntoBackstageTime(long time) {
        ServiceRegistry.getInstance().getUserData().setLastIntoBackstageTime(time);
    }
}
