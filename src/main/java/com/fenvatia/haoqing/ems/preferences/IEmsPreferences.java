package com.fenvatia.haoqing.ems.preferences;

import annotations2.k;

/**
 * The upgrade download URL is saved per hardware version and started value, and read back with the
 * same pair.
 */
public interface IEmsPreferences {

    void saveEmsFirstData(int type, @k String time);

    @k
    String getEmsFirstData(int type);

    void saveUpgradeDeviceData(int hardwareVersion, @k String started, @k String downloadUrl);

    @k
    String getUpgradeDeviceData(int hardwareVersion, @k String started);

    @k
    String getShowGuide();

    void saveShowGuide(@k String status);

    @k
    String getShowGuideSucc();

    void saveShowGuideSucc(@k String status);

}
