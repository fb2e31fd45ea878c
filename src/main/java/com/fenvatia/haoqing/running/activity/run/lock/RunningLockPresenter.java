/*
 * Presenter for a lock screen that reacts only to screen-on and screen-off events, passing each to
 * the view's matching open or close method; every run-status callback from RunningClient is left
 * empty. The constructor registers it both as a RunningClient listener and as an EventBus
 * subscriber. onDestory must be called to undo both registrations.
 */
package com.fenvatia.haoqing.running.activity.run.lock;

import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.client.RunningClient;
import com.fenvatia.haoqing.running.service.running.RunStatusListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningLockPresenter implements RunningContract.Presenter, RunStatusListener {

    private RunningContract.View2 view;


    public RunningLockPresenter(RunningContract.View2 view) {
        this.view = view;
        initData();
    }

    public void initData() {
        RunningClient.getInstance().addListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestory() {
        // Checking registration first means a second call to onDestory does not try to unregister
        // a subscriber that EventBus no longer holds.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RunningClient.getInstance().removeListener(this);
    }

    @Override
    public void onRecordRefreshed(String paceValue, String distanceStr, String caloryStr) {

    }

    @Override
    public void onDistanceUpdated(float distanceTotal, LatLng latlng, int status, double distance) {

    }

    @Override
    public void onRouteChanged(LatLng oldLatlng, LatLng newLatlng) {

    }

    @Override
    public void onDataRefreshed(String time, String distanceKm, String caloryStr, int runTotalTime) {

    }

    @Override
    public void onLocationChanged(double latitude, double longitude) {

    }

    /**
     * Both handlers share a name and are told apart by event type. EventBus delivers them on the
     * main thread, so the view is called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.ScreenOnEvent event){
        view.openScreenOnEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.ScreenOffEvent event){
        view.closeScreenOnEvent();
    }



    @Override
    public void onSatelliteCountChanged(int satelliteCount) {

    }

    @Override
    public void onGpsStatusChanged(int status, String text) {

    }
}
