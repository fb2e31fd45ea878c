/*
 * Third step of the device-type change chain: it passes the server's device list to
 * EmsHomePresenter.clearLocalDevices. It reaches the presenter, BLE address and old type through
 * two owner links, first BindCheckFunction and then DeviceTypeChangeFunction. The Boolean that
 * clearLocalDevices emits becomes the chain's final value.
 */
package com.fenvatia.emsmodule.activity.home;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.logic.bean.YmDevicesBean;

import io.reactivex.ObservableSource;

import java.util.List;

import unnamed.ListMapper;

/**
 * 清理本地设备数据，并保存服务器返回的设备列表
 */
class BindDevicesFunction implements ListMapper<HttpResponse<List<YmDevicesBean>>, ObservableSource<Boolean>> {

    /**
     * The link back to the previous step; the shared connection snapshot is read through its own
     * owner field.
     */
    final BindCheckFunction owner;

    BindDevicesFunction(BindCheckFunction ownerBindCheckFunction) {
        this.owner = ownerBindCheckFunction;
    }

    @Override
    public ObservableSource<Boolean> apply(HttpResponse<List<YmDevicesBean>> listHttpResponse) throws Exception {
        // 3. 刷新本地设备
        return owner.owner.presenter.clearLocalDevices(listHttpResponse.getData(), owner.owner.bleAddr, owner.owner.oldType);
    }
}
