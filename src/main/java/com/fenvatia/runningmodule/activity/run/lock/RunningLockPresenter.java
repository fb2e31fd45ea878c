/*
 * Presenter for the lock screen that turns EventBus events into keep-screen-on changes on its
 * view. The constructor registers it with RunSettingStore as a RunningCallback and with EventBus,
 * so it receives events as soon as it is created, and onDestory undoes both. An update event turns
 * keep-screen-on on and a heart event turns it off, both delivered on the main thread; its
 * RunningCallback methods do nothing.
 */
package com.fenvatia.runningmodule.activity.run.lock;

import com.amap.api.maps.model.LatLng;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.service.running.RunningCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RunSettingStore;

public class RunningLockPresenter  implements RunningLockContract.RunningLockPresenterContract, RunningCallback {

    private RunningLockContract.RunningLockView view;

    public RunningLockPresenter(RunningLockContract.RunningLockView view) {
        this.view = view;
        initData();
    }

    public void initData() {
        RunSettingStore.getInstance().register(this);

        EventBus.getDefault().register(this); //注册EventBus监听
    }

    @Override
    public void onDestory() {
        // The isRegistered check keeps a second onDestory call from unregistering from EventBus
        // twice.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this); //注销 EventBus 注册
        }

        RunSettingStore.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.RunUpdateEvent status) {
        view.openScreenOnEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.RunHeartEvent status) {
        view.closeScreenOnEvent();
    }

    @Override
    public void onGpsStatusChanged(int gpsStatus, String messag) {

    }

    @Override
    public void onStatusChanged(int type) {

    }

    @Override
    public void onLocationUpdate(float distance, LatLng latLng, int type, double speed) {

    }

    @Override
    public void onTimeUpdate(String hours, String minutes, String seconds, int allSecond) {

    }

    @Override
    public void onPathUpdate(LatLng end, LatLng locate) {

    }

    @Override
    public void onLocationChanged(double longitudeLocate, double latitudeLocate) {

    }

    @Override
    public void onDataUpdate(String perKilometerSpeed, String distance, String calory) {

    }
}
