/*
 * Stores scale guide flags and two app-wide values in the store named by
 * ScaleGuideKeys.preferencesName. Per-user keys put the current user's id, from
 * UserInfoUtil.getInstance().getCurrentUser().getUserId(), before the base key, e.g. user 42 gives
 * "42key_need_scale_guide". setUnitMetric and isUnitMetric share the scale guide key.
 * setNotificationsEnabled writes the mini5 guide and shown keys that isSyncing and isEnabled read.
 * The setting values and the last sync time are not per user.
 */
package com.fenvatia.haoqing.db.preferences.guide;

import android.content.Context;

import com.fenvatia.utils.preferences.DefaultOuterPreferences;

import app.util7.UserInfoUtil;
import device.settings.DeviceSettingsStore;

public class ScaleGuidePreferences extends DefaultOuterPreferences implements DeviceSettingsStore{

    public ScaleGuidePreferences(Context context) {
        super(context);
    }

    @Override
    public String getPreferenceName() {
        return ScaleGuideKeys.preferencesName;
    }

    @Override
    public void setUnitMetric(boolean needGuide) {
        getPreferences().putBoolean(UserInfoUtil.getInstance().getCurrentUser().getUserId() + ScaleGuideKeys.scaleGuideNeededKey, needGuide).apply();
    }

    /**
     * Writes two keys in one apply(). The mini5 guide flag takes needGuide, while the shown flag
     * is always set true, so isEnabled stays true once this has run, since no method here clears
     * it.
     */
    @Override
    public void setNotificationsEnabled(boolean needGuide) {
        getPreferences().putBoolean(UserInfoUtil.getInstance().getCurrentUser().getUserId() + ScaleGuideKeys.mini5ScaleGuideNeededKey, needGuide)
                .putBoolean(UserInfoUtil.getInstance().getCurrentUser().getUserId() + ScaleGuideKeys.mini5ScaleShowedKey,true)
                .apply();
    }

    @Override
    public boolean isUnitMetric() {
        return getPreferences().getBoolean(UserInfoUtil.getInstance().getCurrentUser().getUserId() + ScaleGuideKeys.scaleGuideNeededKey,false);
    }

    @Override
    public boolean isEnabled() {
        return getPreferences().getBoolean(UserInfoUtil.getInstance().getCurrentUser().getUserId() + ScaleGuideKeys.mini5ScaleShowedKey,false);
    }

    /**
     * The key is secondFloorAdKey followed by id, e.g. id 3 gives "key_show_second_floor_ad3"; 0
     * when unset.
     */
    @Override
    public int getSettingValue(int id) {
        return getPreferences().getInt(ScaleGuideKeys.secondFloorAdKey + id,0);
    }

    @Override
    public void setSettingValue(int id, int value) {
        getPreferences().putInt(ScaleGuideKeys.secondFloorAdKey + id,value).apply();
    }

    /**
     * One app-wide long under disableShowTimezoneTimeKey; getLastSyncTime returns 0 until it is
     * set.
     */
    @Override
    public void setLastSyncTime(long time) {
        getPreferences().putLong(ScaleGuideKeys.disableShowTimezoneTimeKey,time).apply();
    }

    @Override
    public long getLastSyncTime() {
        return getPreferences().getLong(ScaleGuideKeys.disableShowTimezoneTimeKey,0);
    }

    /**
     * Reads the mini5 guide flag that setNotificationsEnabled writes.
     */
    @Override
    public boolean isSyncing() {
        return getPreferences().getBoolean(UserInfoUtil.getInstance().getCurrentUser().getUserId() + ScaleGuideKeys.mini5ScaleGuideNeededKey,false);
    }


    public interface ScaleGuideKeys{
        String preferencesName = "guide_preferences_sp";
        String scaleGuideNeededKey = "key_need_scale_guide";
        String mini5ScaleGuideNeededKey = "key_need_mini5_scale_guide";
        String mini5ScaleShowedKey = "key_mini5_scale_is_showed";
        String secondFloorAdKey = "key_show_second_floor_ad";
        String disableShowTimezoneTimeKey = "key_disable_show_timezone_time";
    }

}
