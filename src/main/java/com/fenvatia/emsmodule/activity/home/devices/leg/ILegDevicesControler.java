/*
 * Declares what one leg-device controller offers: it reports its control type, reacts to bind,
 * unbind and local-bind events, starts and stops sport, takes daily data and config, handles BLE
 * results and charge results, and shows run or pause time in seconds. setView links it to a
 * position together with the contract's view and presenter.
 */
package com.fenvatia.emsmodule.activity.home.devices.leg;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.emsmodule.activity.home.EnumControlType;
import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.emsmodule.net.EmsDailyBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;

/**
 * @Description 一对设备控制器
 */
public interface ILegDevicesControler {

    EnumControlType getType();

    void handleBinded(YmDevicesBean ymDevicesBean, boolean sendData);
    void handleUnBinded(String address);

    void handleingSport();

    void handleStopSport();

    void handleDailyBean(EmsDailyBean emsDailyBean);

    void handleControlState(int state);

    void onResult(BleResponse response);

    void onChargeResult(BleResponse data);

    boolean isRuning();

    void showRuning(int seconds);

    void showPause(int seconds);

    void setView(int position, LegDevicesContract.View view, LegDevicesContract.Presenter presenter);

    void refreshConfig(EmsConfigBean bean);

    void handleLocalBinded(YmDevicesBean bean);
}
