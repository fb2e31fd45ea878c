/*
 * Keeps assorted UI and login flags in the surface_preference file. These cover wifi-bind and
 * device-dot flags per permission type, raw index flags, login name, number and platform, red
 * dots, first-time markers, and the texts and times for alerts, notifications and orders.
 * DeviceStateListener methods act as the accessors, each reading or writing one key. Only the
 * me-message dot is scoped to the stored user id.
 */
package com.fenvatia.haoqing.db.preferences.old;

import android.content.Context;
import android.util.Log;

import app.device.api.DeviceStateListener;
import app.util7.UserInfoUtil;

import com.fenvatia.utils.preferences.DefaultOuterPreferences;

@Deprecated
public class ViewPreferences extends DefaultOuterPreferences implements DeviceStateListener {

    /**
     * Several accessors below use inline literal keys instead of these constants; both kinds share
     * the one file.
     */
    public interface ViewPreferenceKeys {
        /**
         * surface_preference
         */
        String surfacePreferenceName = "surface_preference";

        String currentCardItem = "CURRNT_CARD_ITEM";

        String regChildPhone = "reg_child_phone";

        String loginedUserNumber = "LOGINED_USER_NUMBER";

        String loginedPlatform = "LOGINED_PLATFORM";

        String closePedometerService = "IS_CLOSE_PEDOMETER_SERVICE";

        String isFirstDeleShealthData = "is_first_shealth_data";

        String appmallRedDot = "appmall_red_dot";

        String meMessageDot = "me_message_dot";
    }

    @Override
    public String getPreferenceName() {
        return ViewPreferenceKeys.surfacePreferenceName;
    }

    @Override
    public boolean isShowWifiBind(int permissType) {
        // Each permission type has its own flag, so type 2 uses is_show_wifi_bind2. It reads false
        // until set; the device-dot flag below is built the same way.
        return getPreferences().getBoolean("is_show_wifi_bind" + permissType, false);
    }

    @Override
    public void setShowWifiBind(int permissType, boolean isShow) {
        getPreferences().putBoolean("is_show_wifi_bind" + permissType, isShow).commit();
    }

    @Override
    public boolean isShowDeviceDot(int permissType) {
        return getPreferences().getBoolean("is_show_device_dot" + permissType, false);
    }

    @Override
    public void setShowDeviceDot(int permissType, boolean isShow) {
        getPreferences().putBoolean("is_show_device_dot" + permissType, isShow).commit();
    }

    // 以索引本身作为键
    @Override
    public void setIndexFlag(int index, boolean result) {
        // setIndexFlag and setIndexState write the very same key, so the two pairs alias each
        // other: setIndexState(2, true) also makes getIndexFlag(2) return true.
        getPreferences().putBoolean("" + index, result).commit();
    }

    @Override
    public void setIndexState(int index, boolean result) {
        getPreferences().putBoolean("" + index, result).commit();
    }

    @Override
    public boolean getIndexFlag(int index) {
        // An index that was never written reads false.
        return getPreferences().getBoolean("" + index, false);
    }

    @Override
    public boolean getIndexState(int index) {
        return getPreferences().getBoolean("" + index, false);
    }

    @Override
    public void setFirstShowHealth(boolean isShow) {
        getPreferences().putBoolean("is_first_show_health", isShow).commit();
    }

    @Override
    public boolean isFirstShowHealth() {
        return getPreferences().getBoolean("is_first_show_health", false);
    }

    @Override
    public void setProtocalVersion(int protocalVersion) {
        getPreferences().putInt("protocalVersion", protocalVersion).commit();
    }

    @Override
    public int getProtocalVersion() {
        return getPreferences().getInt("protocalVersion", 0);
    }

    @Override
    public void setLoginUserName(String name) {
        getPreferences().putString("loginUserName", name).commit();
    }

    @Override
    public String getLoginUserName() {
        return getPreferences().getString("loginUserName", "");
    }

    public ViewPreferences(Context context) {
        super(context);
    }

    /**
     * 检测是否是正常登录
     *
     * @return true 正常登录
     */
    @Override
    public boolean isNormalLogin() {
        // Reads true until setNormalLogin(false) has been stored.
        return getPreferences().getBoolean("isNormalLogin", true);
    }

    /**
     * 设置是否是正常登录
     */
    @Override
    public void setNormalLogin(boolean normalLogin) {
        getPreferences().putBoolean("isNormalLogin", normalLogin).commit();
    }



    @Override
    public void setRegChildPhone(int jumpPage, String message) {
        // One message per jump page, keyed by reg_child_phone plus the page number. A page with
        // nothing stored reads "".
        getPreferences().putString(ViewPreferenceKeys.regChildPhone + jumpPage, message).commit();
    }

    @Override
    public String getRegChildPhone(int jumpPage) {
        return getPreferences().getString(ViewPreferenceKeys.regChildPhone + jumpPage, "");
    }

    @Override
    public void setLoginedUserNumber(String number) {
        getPreferences().putString(ViewPreferenceKeys.loginedUserNumber, number).commit();
    }

    @Override
    public String getLoginedUserNumber() {
        // The default is the string "0", not an empty string.
        return getPreferences().getString(ViewPreferenceKeys.loginedUserNumber, "0");
    }

    @Override
    public void setLoginedPlatform(int type) {
        getPreferences().putInt(ViewPreferenceKeys.loginedPlatform, type).apply();
    }

    @Override
    public int getLoginedPlatform() {
        // Reads -1 when no platform was stored. The setter above writes with apply(), while most
        // setters in this file use commit().
        return getPreferences().getInt(ViewPreferenceKeys.loginedPlatform, -1);
    }

    @Override
    public Boolean isClosePedometerService() {
        return getPreferences().getBoolean(ViewPreferenceKeys.closePedometerService, false);
    }


    @Override
    public boolean isFirstManual() {
        return getPreferences().getBoolean("is_first_manual", false);
    }

    @Override
    public void setFirstManual(boolean isFirst) {
        getPreferences().putBoolean("is_first_manual", isFirst).commit();
    }

    @Override
    public boolean isFirstShealthData() {
        // Unlike is_first_manual, this flag reads true when it was never set.
        return getPreferences().getBoolean(ViewPreferenceKeys.isFirstDeleShealthData, true);
    }

    @Override
    public void setFirstShealthData(boolean isFirst) {
        getPreferences().putBoolean(ViewPreferenceKeys.isFirstDeleShealthData, isFirst).commit();
    }

    @Override
    public boolean isShowAppMallRedDot() {
        return getPreferences().getBoolean(ViewPreferenceKeys.appmallRedDot, false);
    }

    @Override
    public void setAppMallRedDot(boolean isShow) {
        getPreferences().putBoolean(ViewPreferenceKeys.appmallRedDot, isShow).commit();
    }

    @Override
    public boolean isShowMeMessageDot() {
        // The stored user id goes in front of me_message_dot, so each user keeps a separate dot
        // state.
        return getPreferences().getBoolean(UserInfoUtil.getInstance().getStoredUId()+ ViewPreferenceKeys.meMessageDot, false);
    }

    @Override
    public void setShowMeMessageDot(boolean isShow) {
        getPreferences().putBoolean(UserInfoUtil.getInstance().getStoredUId()+ ViewPreferenceKeys.meMessageDot, isShow).commit();
    }

    @Override
    public void setWeekAlertContent(String content) {
        getPreferences().putString("week_alert_content", content).commit();
        // Reads the value back right after writing it and logs it at debug level under the
        // AlertReceiver tag.
        Log.d("AlertReceiver", "11111 getWeekAlertDesc : " + getWeekAlertContent());
    }

    @Override
    public String getWeekAlertContent() {
        return getPreferences().getString("week_alert_content", "");
    }

    @Override
    public void setWeekAlertReportContent(String content) {
        getPreferences().putString("week_alert_report_content", content).commit();
    }

    @Override
    public String getWeekAlertReportContent() {
        return getPreferences().getString("week_alert_report_content", "");
    }

    @Override
    public void setNotificationTime(long time) {
        getPreferences().putLong("notification_time",time).commit();
    }

    @Override
    public long getNotificationTime() {
        // Reads 0 when nothing was saved; order_red_dot_time below works the same way.
        return getPreferences().getLong("notification_time",0);
    }

    @Override
    public void setOrderRedDotTime(long time) {
        getPreferences().putLong("order_red_dot_time", time).commit();
    }

    @Override
    public long getOrderRedDotTime() {
        return getPreferences().getLong("order_red_dot_time", 0);
    }

    @Override
    public void setOrderTips(String tips) {
        getPreferences().putString("order_tips", tips).commit();
    }

    @Override
    public String getOrderTips() {
        return getPreferences().getString("order_tips", "");
    }
}
