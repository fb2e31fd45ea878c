/*
 * Links sport and event-bus signals to the lock view's keep-screen-on state. The constructor
 * registers the presenter as a SportClient RunDataListener and as a default EventBus subscriber.
 * The RunDataListener callbacks do nothing. On the main thread, a RunSyncEvent turns
 * keep-screen-on on and a RunPaceEvent turns it off. onDestory must be called to drop both
 * registrations.
 */
package com.fenvatia.haoqing.running.activity.run.lock;

import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.client.SportClient;

import org.greenrobot.eventbus.ThreadMode;

import app.running.RunDataListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RunningLockPresenterImpl implements RunningLockContract.RunningLockPresenter, RunDataListener {
    public RunningLockContract.RunningLockView view;


    /**
     * Registration happens here, so the presenter starts receiving events as soon as
     * createPresenter builds it.
     */
    public RunningLockPresenterImpl(RunningLockContract.RunningLockView runningLockView) {
        this.view = runningLockView;
        initData();
    }

    public void initData() {
        SportClient.getInstance().addListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void notifyFirstLocations(double v, double v1) {

    }

    @Override
    public void notifyGpsStatus(int i, String s) {

    }

    @Override
    public void onRunStatusChanged(int i) {

    }

    @Override
    public void onRunPointUpdate(float v, LatLng latLng, int i, double v1) {

    }

    @Override
    public void onPositionChanged(LatLng latLng, LatLng latLng1) {

    }

    @Override
    public void notifyRunInfoData(String s, String s1, String s2) {

    }

    @Override
    public void onTimeCountDown(String s, String s1, String s2, int i) {

    }

    @Override
    public void onDestory() {
        // The isRegistered check lets onDestory run more than once without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        SportClient.getInstance().removeListener(this);
    }

    /**
     * Both handlers share one name; EventBus picks between them by the event parameter's type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.RunPaceEvent paceEvent) {
        view.closeScreenOnEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.RunSyncEvent syncEvent) {
        view.openScreenOnEvent();
    }
}
