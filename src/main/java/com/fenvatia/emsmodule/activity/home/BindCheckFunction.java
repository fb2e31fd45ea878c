/*
 * Second step of the device-type change chain: it checks the server's reply to the binding update
 * and either fetches the bound device list, handing it to BindDevicesFunction, or ends the chain
 * with false. It reads the BLE address and mode from the DeviceTypeChangeFunction that created it.
 */
package com.fenvatia.emsmodule.activity.home;

import com.fenvatia.haoqing.ems.net.EmsManager;
import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import timber.log.Timber;

import unnamed.ListMapper;

/**
 * 绑定服务器是否成功
 */
class BindCheckFunction implements ListMapper<HttpResponse, ObservableSource<Boolean>> {

    final DeviceTypeChangeFunction owner;

    BindCheckFunction(DeviceTypeChangeFunction deviceTypeChangeFunction) {
        this.owner = deviceTypeChangeFunction;
    }

    @Override
    public ObservableSource<Boolean> apply(HttpResponse httpJsonObjectBean) throws Exception {
        // Result code 0 counts as success; a null response or any other code ends the chain with
        // false.
        if (null != httpJsonObjectBean && httpJsonObjectBean.getResult().getCode() == 0) {  // 绑定成功
            // 2. 获取服务器绑定的设备列表
            Timber.e("tubage:checkDeviceType ok!" +owner.bleAddr +" pmode:"+owner.currentPMode);
            return new EmsManager().myNetBindDevices(0, 5).flatMap(new BindDevicesFunction(this));
        }
        // False reaches the observer in handleConnected, which then posts no connection, battery
        // or offline events.
        return Observable.just(false);
    }
}
