/*
 * Declares a preferences store with paired save and get methods: time strings keyed by an int
 * type, upgrade data keyed by hardware version plus a start string, and two guide status strings.
 */
package com.fenvatia.haoqing.ems.preferences;

import org.jetbrains.annotations.NotNull;

public interface IEmsPreferences {

    void saveEmsFirstData(int type, @NotNull String time);

    @NotNull
    String getEmsFirstData(int type);

    void saveUpgradeDeviceData(int hardwareVersion, @NotNull String started, @NotNull String downloadUrl);

    @NotNull
    String getUpgradeDeviceData(int hardwareVersion, @NotNull String started);

    @NotNull
    String getShowGuide();

    void saveShowGuide(@NotNull String status);

    @NotNull
    String getShowGuideSucc();

    void saveShowGuideSucc(@NotNull String status);

}
