/*
 * Declares what a per-device controller on the leg page provides: setView ties it to a position,
 * view and presenter. It receives BLE charge and result responses, bind and unbind events, daily
 * data and config updates. It reports whether it is running and switches between running, paused
 * and stopped display.
 */
package com.fenvatia.haoqing.ems.activity.home.devices.leg;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.ems.activity.home.EnumControlType;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

public interface ILegDevicesControler {

    EnumControlType getType();

    void setView(int position, LegDevicesContract.View view, LegDevicesContract.Presenter presenter);

    void onChargeResult(BleResponse bleResponse);

    void onResult(BleResponse bleResponse);

    void handleLocalBinded(YmDevicesBean bleDeviceBean);

    void handleBinded(YmDevicesBean bleDeviceBean, boolean isInitConn);

    void handleUnBinded(String mac);

    void handleDailyBean(EmsDailyBean devicesDailyBean);

    void refreshConfig(EmsConfigBean emsConfigBean);

    boolean isRuning();

    void handleControlState(int type);

    void showRuning(int mControlType);

    void showPause(int mControlType);

    void handleingSport();

    void handleStopSport();
}
