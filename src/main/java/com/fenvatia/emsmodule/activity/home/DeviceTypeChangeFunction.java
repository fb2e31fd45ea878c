/*
 * First mapper in handleConnected's chain. When the device's reported mode differs from the stored
 * subType, it updates the server binding and chains BindCheckFunction; otherwise it refreshes the
 * first-connect index once and announces an unchanged type. The fields hold a snapshot taken at
 * connection time, which the later mappers read through their owner links.
 */
package com.fenvatia.emsmodule.activity.home;
import com.fenvatia.haoqing.ems.activity.home.EmsHomePresenter;

import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.net.EmsManager;
import com.fenvatia.scale.logic.bean.YmDevicesBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import unnamed.ListMapper;

class DeviceTypeChangeFunction implements ListMapper<Boolean, ObservableSource<Boolean>> {

  final int currentPMode;
  final String bleAddr;
  final int oldType;
  final YmDevicesBean currentBean;
  final boolean isChange;
  final EmsHomePresenter presenter;

  DeviceTypeChangeFunction(EmsHomePresenter emsHomePresenter, boolean isChange,
      int currentPMode, String bleAddr, int oldType, YmDevicesBean ymDevicesBean) {
    this.presenter = emsHomePresenter;
    this.isChange = isChange;
    this.currentPMode = currentPMode;
    this.bleAddr = bleAddr;
    this.oldType = oldType;
    this.currentBean = ymDevicesBean;
  }

  @Override
  public ObservableSource<Boolean> apply(Boolean isChange) throws Exception {
    // The decision uses the field, not the parameter; handleConnected passes the same value to
    // both. In the change branch the isFirst refresh below is skipped, because clearLocalDevices
    // calls refreshFirstDevices itself.
    if (this.isChange) {
      // 1. update the server
      return new EmsManager().updateBindDevices(currentPMode, bleAddr).flatMap(new BindCheckFunction(this));
    } else {
      Timber.e("tuage: 设备类型没有变更");
    }
    // isFirst lets this refresh run once per set of connections; cleatResultMap sets it back to
    // false when no address has cached results left.
    if(!presenter.isFirst) {
      Timber.e("tuage: checkDeviceType refreshFirstDevices :"+bleAddr);
      presenter.isFirst = true;
      presenter.refreshFirstDevices(bleAddr);
    }
    // Passes 0 as the old type, whereas clearLocalDevices passes the real previous type when the
    // type changed.
    EventBus.getDefault().post(new EmsEventBusIds.DevicesTypeChange(currentBean, 0));

    // True makes handleConnected post the connection, battery and offline-data events.
    return Observable.just(true);
  }
}
