/*
 * Defines what a device controller does for DevicesPresenter: binding and unbinding, work-state
 * and daily-report updates, connection results, starting and stopping a session, and the running
 * or paused display. The presenter calls setView first and passes remaining seconds to showRuning
 * and showPause. It reads getType to pick the settings mode and isRuning to skip handling a bind
 * refresh while a session runs.
 */
package com.fenvatia.haoqing.ems.activity.home.devices;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.ems.activity.home.EnumControlType;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

public interface IDevicesControler {

    /**
     * 处理连接
     *
     * @param isConnected 是否已连接
     */
    void handleBinded(YmDevicesBean devices, boolean isConnected);

    /**
     * 取消绑定设备
     */
    void handleUnBinded(String macNo);

    /**
     * The presenter calls this only for the bound MAC and never while a charge-induced disconnect
     * is in effect.
     */
    void handleControlState(int state);

    /**
     * 处理日报数据
     */
    void handleDailyBean(EmsDailyBean devices);


    /**
     * 连接结果（处理断开连接）
     */
    void onResult(BleResponse response);


    void setView(DevicesContract.View view, DevicesContract.Presenter presenter);

    void refreshConfig(EmsConfigBean configBean);

    boolean isRuning();

    void handleingSport();

    void handleStopSport();

    /**
     * 显示运行中
     *
     * @param mduration 单位（s）
     */
    void showRuning(int mduration);

    /**
     * 暂停中的显示
     *
     * @param mduration 单位（s）
     */
    void showPause(int mduration);

    void handleLocalBinded(YmDevicesBean devices);

    EnumControlType getType();
}
