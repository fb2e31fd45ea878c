/*
 * Drives the running page's screen-wake flag and page switches from EventBus events. The
 * constructor registers it on the default EventBus and schedules a settings check 400 ms later, so
 * onDestory must be called to unregister it once the view goes away.
 */
package com.fenvatia.haoqing.running.activity.run;

import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.client.SportClient;

import app.logging.FileLogger;
import app.persistence.RunSettingCache;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import running.RunningConfig;

import com.fenvatia.haoqing.ui.ActivityStack;

public class RunningPagePresenter implements RunningPageContract.Presenter {

    public RunningPageContract.View2 view;
    public RunSetBean runSet;

    public RunningPagePresenter(RunningPageContract.View2 view2) {
        view = view2;
        initData();
    }

    /**
     * After 400 ms, and only if the view's activity is still live, reads the user's run settings:
     * a screen-light status of 0 clears keep-screen-on, and any other value or missing settings
     * keep the screen on.
     */
    public void refreshScreenState() {
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view.getActivity() == null || view.getActivity().isFinishing()) {
                    return;
                }
                int userId = RunningConfig.getUserInfo().getUserId();
                runSet = RunSettingCache.helper.getRunSet(view.getContext(), userId);
                if (runSet != null && runSet.getScreenLightStatus() == 0) {
                    view.closeScreenOnEvent();
                } else {
                    view.openScreenOnEvent();
                }
            }
        }, 400);
    }

    public void initData() {
        EventBus.getDefault().register(this);
        refreshScreenState();
    }

    /**
     * Run and map events map straight onto the view: sync turns keep-screen-on on, pace turns it
     * off, lap moves to the next page and countdown moves back one page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.RunSyncEvent event) {
        view.openScreenOnEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.RunPaceEvent event) {
        view.closeScreenOnEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMapFragment(RunningEventBusIds.RunLapEvent event) {
        view.gotoNextPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.RunCountdownEvent event) {
        view.gotoBackPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunRecordClearEvent(RunningEventBusIds.MapRefreshEvent event) {
        // A non-null map-refresh event asks SportClient to check and stop the run.
        if (event != null) {
            FileLogger.debug("step", "tubage:onRunRecordClearEvent ....");
            SportClient.getInstance().checkAndStop();
        }
    }

    @Override
    public void onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
