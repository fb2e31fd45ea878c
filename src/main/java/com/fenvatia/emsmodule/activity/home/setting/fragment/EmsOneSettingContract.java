/*
 * Defines the contract between the single-device EMS settings screen and its presenter. The View
 * supplies the context, the device type and the run state, and receives the refresh and loading
 * callbacks. The Presenter loads the device and config, writes edits, copies the config to the
 * other type and exposes the current bean and device.
 */
package com.fenvatia.emsmodule.activity.home.setting.fragment;

import android.content.Context;

import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsOneSettingContract {

    interface View {

        Context getContext();

        void showSyncSuccess();

        /**
         * The presenter uses this to pick the device and config rows to load and to filter
         * strength events by type.
         */
        int getType();

        void refreshViewCanUnbind(YmDevicesBean Devices);

        void refreshViewCanUpgraded(boolean hasD);

        void refreshViewCanClick(boolean hasData, boolean isConnect, YmDevicesBean Devices);

        void refreshView(EmsConfigBean bean);

        /**
         * writeConfig receives this as its state argument when a refresh event arrives, and a
         * value of 2 makes it push the config to the device.
         */
        int getState();

        void refreshDefaultStrengthChange(EmsConfigBean bean);

        void hideLoading();

        void startWriteConfig();

        void unBindFail(String msg);

        void unbindSuccess();

        void refreshViewDefault();

        void showUpgradeRed(boolean isConnect);

        void showLoading();
    }

    interface Presenter extends BasePresenter2 {
        void writeConfig(int mode, int pulsTime, int pulseInterval, int strength, int duration, int isExact, String exactStrengthJson, int state, int defaultStrength, int isDefaultLastStrength);

        EmsConfigBean getCurrentBean();

        YmDevicesBean getDeivce();

        void gotoSyncConfig(int type);

        void initData();

        void onDestroy();
    }

}
