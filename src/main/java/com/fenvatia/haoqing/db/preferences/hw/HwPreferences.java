/*
 * Keeps two kinds of health-setting flags in their own preference file. One boolean records
 * whether a weight scale still needs binding. Another boolean, kept per integer index, records
 * whether a permission entry is shown. The PlayerControl methods serve as the accessors: isPlaying
 * and setLooping read and write the binding flag, while isTrackEnabled and updateState work on the
 * indexed flag.
 */
package com.fenvatia.haoqing.db.preferences.hw;

import android.content.Context;

import app.playback.PlayerControl;

import com.fenvatia.utils.preferences.DefaultOuterPreferences;

/**
 * 华为健康sharedpreference信息
 */

public class HwPreferences extends DefaultOuterPreferences implements PlayerControl {

    public HwPreferences(Context context) {
        super(context);
    }

    public interface HwPreferenceKeys {
        String healthPreferencesName = "hw_health_sharedpreferences";

        //是否需要绑定体重秤
        String needBindWeight = "is_need_bind_hw_health_center_weight";
        //是否需要显示权限
        String showPermissionEnter = "is_show_permission_enter";

    }

    @Override
    public String getPreferenceName() {
        return HwPreferenceKeys.healthPreferencesName;
    }

    /**
     * 是否需要绑定体重秤
     */
    @Override
    public boolean isPlaying() {
        // Reads false until setLooping(true) has been stored.
        return getPreferences().getBoolean(HwPreferenceKeys.needBindWeight,
                false);
    }

    /**
     * 保存是否需要绑定体重秤
     */
    @Override
    public void setLooping(boolean looping) {
        getPreferences().putBoolean(HwPreferenceKeys.needBindWeight, looping).commit();
    }

    /**
     * 指定索引的权限入口是否显示，默认显示
     */
    @Override
    public boolean isTrackEnabled(int index) {
        // Each index gets its own key by appending the number, so index 3 reads
        // is_show_permission_enter3. An index that was never written falls back to true.
        return getPreferences().getBoolean(HwPreferenceKeys.showPermissionEnter + index, true);
    }

    /**
     * 保存指定索引的权限入口是否显示
     */
    @Override
    public void updateState(int index, boolean status) {
        getPreferences().putBoolean(HwPreferenceKeys.showPermissionEnter + index, status).commit();
    }
}
