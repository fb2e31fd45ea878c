/*
 * Contract for the object that drives one device's control state and UI for the presenter. The
 * presenter forwards binding, unbinding, BLE results, daily data, config and pushed work states to
 * it. It also asks for the current EnumControlType and whether a session is running. The presenter
 * calls setView from initData before forwarding events.
 */
package com.fenvatia.emsmodule.activity.home.devices;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.ems.activity.home.EnumControlType;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;

public interface IDevicesControler {

    void setView(DevicesContract.View view,DevicesContract.Presenter devicesPresenter);

    /**
     * 处理各种绑定状态
     * @param devices
     */
    void handleBinded(YmDevicesBean devices,boolean isTypeChange);

    /**
     * 处理结果
     * @param bleResponse
     */
    void onResult(BleResponse bleResponse);

    /**
     * 处理每日数据
     * @param dailyBean
     */
    void handleDailyBean(EmsDailyBean dailyBean);

    /**
     * 解绑处理
     */
    void handleUnBinded(String mac);

    /**
     * 处理本地绑定
     */
    void handleLocalBinded(YmDevicesBean devicesBean);

    /**
     * 处理启动
     */
    void handleingSport();

    /**
     * 处理停止
     */
    void handleStopSport();

    /**
     * 处理推过来的广播状态
     * @param workState
     */
    void handleControlState(int workState);

    /**
     * Receives each config whose type matches the presenter's page.
     */
    void refreshConfig(EmsConfigBean config);

    /**
     * The presenter passes remaining seconds, computed as config minutes times 60 minus the
     * elapsed duration.
     */
    public void showRuning(int time);

    public void showPause(int time);

    /**
     *获取状态
     * @return
     */
    public EnumControlType getType();

    /**
     * 是否在跑
     * @return
     */
    public boolean isRuning();

}
