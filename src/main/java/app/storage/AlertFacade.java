/*
 * Static pass-through to the alert data object held by the service registry. Every method looks up
 * the registry singleton and its alert data again on each call, then forwards exactly one getter
 * or setter, so this class keeps no state and always reaches whatever instance the registry holds
 * at that moment. Many facade names differ from the store members they call, and some facade pairs
 * reach one stored value. getAlertMessage and getLoginedUserNumber read the same user number, and
 * getAlertVolume and getLoginedPlatform read the same platform. setAlertSound and
 * setWeekAlertReportContent write the same report content, so read values back by store member,
 * not by matching facade name.
 */
package app.storage;

import android.util.Log;

import app.registry.ServiceRegistry;

/**
 * Compatibility shim: forwards alert-domain calls to
 * {@link ServiceRegistry#getAlertData()}.
 */
@Deprecated
public class AlertFacade {

    public static boolean isFirstManual() {
        return ServiceRegistry.getInstance().getAlertData().isFirstManual();
    }

    public static long getAlertTime() {
        // Reads the order red-dot time; setAlertTime writes this same value, so the two form a
        // pair.
        return ServiceRegistry.getInstance().getAlertData().getOrderRedDotTime();
    }

    public static String getLoginUserName() {
        return ServiceRegistry.getInstance().getAlertData().getLoginUserName();
    }

    public static boolean isFirstShealthData() {
        return ServiceRegistry.getInstance().getAlertData().isFirstShealthData();
    }

    public static long getNotificationTime() {
        return ServiceRegistry.getInstance().getAlertData().getNotificationTime();
    }

    public static void setNotificationTime(long time) {
        ServiceRegistry.getInstance().getAlertData().setNotificationTime(time);
    }

    public static boolean isAlertLit() {
        // Reads the app-mall red-dot flag, which setAlertVibrate writes.
        return ServiceRegistry.getInstance().getAlertData().isShowAppMallRedDot();
    }

    public static int getAlertRepeatMode() {
        return ServiceRegistry.getInstance().getAlertData().getProtocalVersion();
    }

    /**
     * Paired with getAlertRepeatMode.
     */
    public static void setAlertRepeat(int repeat) {
        ServiceRegistry.getInstance().getAlertData().setProtocalVersion(repeat);
    }

    public static String getAlertMessage() {
        // Same store call as getLoginedUserNumber, so both always return the same string.
        return ServiceRegistry.getInstance().getAlertData().getLoginedUserNumber();
    }

    public static boolean isFirstShowHealth() {
        return ServiceRegistry.getInstance().getAlertData().isFirstShowHealth();
    }

    public static String getAlertTitle() {
        // Reads the order tips string; setAlertTag writes it, while setAlertTitle writes the
        // reg-child-phone entry instead.
        return ServiceRegistry.getInstance().getAlertData().getOrderTips();
    }

    public static boolean isShowMeMessageDot() {
        return ServiceRegistry.getInstance().getAlertData().isShowMeMessageDot();
    }

    public static int getAlertVolume() {
        // Same store call as getLoginedPlatform; setLoginedPlatform writes the value both return.
        return ServiceRegistry.getInstance().getAlertData().getLoginedPlatform();
    }

    public static String getWeekAlertReportContent() {
        return ServiceRegistry.getInstance().getAlertData().getWeekAlertReportContent();
    }

    public static boolean isNormalLogin() {
        return ServiceRegistry.getInstance().getAlertData().isNormalLogin();
    }

    public static String getWeekAlertDesc() {
        // Reads the week alert content written by setWeekAlertDesc, a different store member from
        // the one getWeekAlertReportContent reads.
        return ServiceRegistry.getInstance().getAlertData().getWeekAlertContent();
    }

    /**
     * Slot state is spread over separately delegated calls. isShowDeviceDot pairs with
     * setShowDeviceDot and isAlertSlotActive with setAlertSlotActive, while
     * setAlertSlotState and isAlertSlotSet have no partner here. Slot indices are not
     * range-checked in this class.
     */
    public static boolean isShowDeviceDot(int slot) {
        return ServiceRegistry.getInstance().getAlertData().isShowDeviceDot(slot);
    }

    public static void setFirstShealthData(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setFirstShealthData(on);
    }

    public static void setNormalLogin(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setNormalLogin(on);
    }

    public static void setShowMeMessageDot(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setShowMeMessageDot(on);
    }

    public static void setAlertVibrate(boolean on) {
        // Writes the app-mall red dot, so isAlertLit returns this value afterwards.
        ServiceRegistry.getInstance().getAlertData().setAppMallRedDot(on);
    }

    public static void setAlertSound(String sound) {
        // Writes the same report content as setWeekAlertReportContent, so whichever of the two
        // runs last wins.
        ServiceRegistry.getInstance().getAlertData().setWeekAlertReportContent(sound);
    }

    public static void setLoginedPlatform(int platform) {
        ServiceRegistry.getInstance().getAlertData().setLoginedPlatform(platform);
    }

    public static void setAlertTime(long ts) {
        ServiceRegistry.getInstance().getAlertData().setOrderRedDotTime(ts);
    }

    public static void setLoginedUserNumber(String userNumber) {
        ServiceRegistry.getInstance().getAlertData().setLoginedUserNumber(userNumber);
    }

    public static boolean isAlertSlotActive(int index) {
        // Reads the index state that setAlertSlotState writes; setAlertSlotActive stores into the
        // wifi-bind flag instead, which isAlertSlotSet reads back.
        return ServiceRegistry.getInstance().getAlertData().getIndexState(index);
    }

    public static void setAlertSlotActive(int index, boolean on) {
        ServiceRegistry.getInstance().getAlertData().setShowWifiBind(index, on);
    }

    public static void setAlertSlotState(int index, boolean on) {
        ServiceRegistry.getInstance().getAlertData().setIndexState(index, on);
    }

    public static String getAlertSlotTitle(int index) {
        // Uses the same reg-child-phone entry as getPhoneShowInfo, and both setAlertSlotTitle and
        // setAlertTitle write it, so getAlertSlotTitle(3) returns whatever setAlertTitle(3, phone)
        // stored.
        return ServiceRegistry.getInstance().getAlertData().getRegChildPhone(index);
    }

    public static void setAlertSlotTitle(int index, String title) {
        ServiceRegistry.getInstance().getAlertData().setRegChildPhone(index, title);
    }

    public static boolean isAlertSlotSet(int index) {
        return ServiceRegistry.getInstance().getAlertData().isShowWifiBind(index);
    }

    public static void setFirstManual(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setFirstManual(on);
    }

    public static void setFirstShowHealth(boolean on) {
        ServiceRegistry.getInstance().getAlertData().setFirstShowHealth(on);
    }

    public static void setShowDeviceDot(int index, boolean on) {
        ServiceRegistry.getInstance().getAlertData().setShowDeviceDot(index, on);
    }

    public static void setWeekAlertDesc(String desc) {
        ServiceRegistry.getInstance().getAlertData().setWeekAlertContent(desc);
        // The log reads the value back through another registry lookup, so it shows what the store
        // returns after the write rather than the argument itself.
        Log.d("AlertReceiver","11111 getWeekAlertDesc : " +  getWeekAlertDesc());
    }

    public static void setLoginUserName(String userName) {
        ServiceRegistry.getInstance().getAlertData().setLoginUserName(userName);
    }

    public static void setAlertTag(String tag) {
        ServiceRegistry.getInstance().getAlertData().setOrderTips(tag);
    }

    public static Boolean getAlertFlag() {
        return ServiceRegistry.getInstance().getAlertData().isClosePedometerService();
    }

    /** The phone number kept for a family member's account, by user id. */
    public static String getPhoneShowInfo(int userId) {
        return ServiceRegistry.getInstance().getAlertData().getRegChildPhone(userId);
    }

    public static void setAlertTitle(int userId, String phone) {
        ServiceRegistry.getInstance().getAlertData().setRegChildPhone(userId, phone);
    }

    /** The last login's platform (account type). */
    public static int getLoginedPlatform() {
        return ServiceRegistry.getInstance().getAlertData().getLoginedPlatform();
    }

    /** The last logged-in phone number, "0" once the account is closed. */
    public static String getLoginedUserNumber() {
        return ServiceRegistry.getInstance().getAlertData().getLoginedUserNumber();
    }

    /** Marks the privacy agreement of this version/source as seen or not. */
    public static void setAlertEnabled(int index, boolean on) {
        // Writes through setIndexFlag; none of this class's getters reads that flag back.
        ServiceRegistry.getInstance().getAlertData().setIndexFlag(index, on);
    }

    public static void setWeekAlertReportContent(String content) {
        ServiceRegistry.getInstance().getAlertData().setWeekAlertReportContent(content);
    }
}
