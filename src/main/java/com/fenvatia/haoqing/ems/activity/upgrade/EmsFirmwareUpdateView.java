/*
 * Defines what the firmware-upgrade screen provides to the presenter: refreshes for version,
 * notes, upgrade state and progress, the device whose mac drives the upgrade, a toast by resource
 * id, and failure and low-power dialogs.
 */
package com.fenvatia.haoqing.ems.activity.upgrade;

import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

public interface EmsFirmwareUpdateView {

    //刷新
    void refreshVersion(LocalDevicesBean localDevicesBean);

    //刷新 详情
    void refreshUpgradeText(String[] upgradeString);

    //刷新 固件更新状态
    void refreshUpgradeState(UpgradeState state);


    //更新进度
    void refreshFoatProgress(int progress);

    //更新状态
    void refreshFoatState(int progress, FotaState state);


    YmDevicesBean getDevices();

    void showToast(int msg);

    void showVer(String toString);

    void showUpdateFailWindow();
    void showPowerLowDialog();
}
