/*
 * Records launch-page ad show times as epoch milliseconds in the ad_launcherpage preference file:
 * one timestamp per integer id, and one shared timestamp for the third-party ad. The DeviceCounter
 * methods act as the accessors: setLevel and reset stamp the current time, and readValue and
 * readTotal read it back.
 */
package com.fenvatia.haoqing.db.preferences.launche;

import android.content.Context;

import device.control2.DeviceCounter;

import com.fenvatia.utils.preferences.DefaultOuterPreferences;

public class LaunchePreferences extends DefaultOuterPreferences implements DeviceCounter {

    public interface LaunchePreferenceKeys {
        //开屏页广告相关
        String lastShowTime = "ad_launcherpage_last_showtime";
        String thirdAdLastShowTime = "ad_launcherpage_third_ad_last_show_time";
        //开屏页广告相关
        String launcherPageName = "ad_launcherpage";
    }

    @Override
    public String getPreferenceName() {
        return LaunchePreferenceKeys.launcherPageName;
    }


    public LaunchePreferences(Context context) {
        super(context);
    }

    @Override
    public long readValue(int id) {
        // The id goes in front of the key, so id 5 uses 5ad_launcherpage_last_showtime. An id that
        // was never stamped reads 0.
        return getPreferences().getLong(id + LaunchePreferenceKeys.lastShowTime, 0);
    }

    @Override
    public long readTotal() {
        return getPreferences().getLong(LaunchePreferenceKeys.thirdAdLastShowTime, 0);
    }

    @Override
    public void reset() {
        getPreferences().putLong(LaunchePreferenceKeys.thirdAdLastShowTime, System.currentTimeMillis()).apply();
    }

    @Override
    public void setLevel(int id) {
        getPreferences().putLong(id + LaunchePreferenceKeys.lastShowTime, System.currentTimeMillis()).commit();
    }
}
