/*
 * Subscribes to run events from EventBus on the main thread and turns them into calls on the run
 * page view. These calls move between the running and map pages, toggle keep-screen-on, and clear
 * the stored run record when a run finishes. Registration happens in the constructor and lasts
 * until onDestory is called. Shortly after construction it applies the user's screen-light
 * setting.
 */
package com.fenvatia.runningmodule.activity.run;

import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.bean.RunSetBean;
import com.fenvatia.runningmodule.net.RunUserInfoProvider;
import com.fenvatia.haoqing.ui.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LocalSettingCache;
import logging.Logger;
import unnamed.RunSettingStore;

public class RunningPagePresenter implements RunningPageContract.Presenter {
    private RunningPageContract.View2 view;
    /**
     * Settings last loaded by applyScreenLightSetting; null until its delayed task runs, or when
     * no settings are cached.
     */
    private RunSetBean runSet;

    /**
     * Registers with EventBus on construction, so onDestory must be called when the view goes
     * away; otherwise the subscription keeps this presenter and its view reachable.
     */
    public RunningPagePresenter(RunningPageContract.View2 view) {
        this.view = view;
        initData();
    }

    public void initData() {
        EventBus.getDefault().register(this);
        applyScreenLightSetting();
    }

    @Override
    public void onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus picks the handler by event type: a status event moves to the next (map) page and a
     * timer event moves back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMapFragment(RunningEventBusIds.RunStatusEvent statusEvent) {
        view.gotoNextPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.RunTimerEvent statusEvent) {
        view.gotoBackPage();
    }

    /**
     * Runs 400 ms later and does nothing if the activity is gone or finishing. Only a stored
     * status of 0 releases the screen; missing settings or any other value keep it on.
     */
    public void applyScreenLightSetting() {

        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view.getActivity() == null || view.getActivity().isFinishing()) {
                    return;
                }
                int userId = RunUserInfoProvider.getUserInfo().getUserId();
                runSet = LocalSettingCache.INSTANCE.getRunSet(view.getContext(), userId);
                // Keep the screen on unless the user's run settings turn it off
                if (runSet != null && runSet.getScreenLightStatus() == 0) {
                    view.closeScreenOnEvent();
                }else{
                    view.openScreenOnEvent();
                }
            }
        }, 400);
    }

    /**
     * Update events keep the screen on and heart events release it, each overriding the stored
     * setting until the next event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.RunUpdateEvent updateEvent) {
        view.openScreenOnEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunningFragment(RunningEventBusIds.RunHeartEvent heartEvent) {
        view.closeScreenOnEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRunRecordClearEvent(RunningEventBusIds.RunFinishEvent event) {
        if (event != null) {
            Logger.log("step", "devtrace:onRunRecordClearEvent ....");
            RunSettingStore.getInstance().clearRunRecord();
        }
    }

}
