/*
 * Presenter for the running-target screen: it keeps the view passed to its constructor, and
 * initData caches the current user's id read from RunningConfig.
 */
package com.fenvatia.haoqing.running.activity.target;

import running.RunningConfig;

public class RunTargetPresenter implements RunTargetContract.Presenter {
    public static final String TAG = "EmsHomePresentEmsConfigerNew";

    public RunTargetContract.View2 view;
    public int userId;

    public RunTargetPresenter(RunTargetContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initData() {
        userId = RunningConfig.getUserInfo().getUserId();
    }

    @Override
    public void onDestroy() {

    }
}
