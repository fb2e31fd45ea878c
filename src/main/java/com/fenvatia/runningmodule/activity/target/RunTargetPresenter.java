/*
 * Presenter for the run target screen: it keeps the view passed in, and initData caches the
 * current user's id from RunUserInfoProvider.
 */
package com.fenvatia.runningmodule.activity.target;

import com.fenvatia.runningmodule.net.RunUserInfoProvider;

public class RunTargetPresenter implements RunTargetContract.Presenter {
    private RunTargetContract.View2 view;
    private final static String TAG = "EmsHomePresentEmsConfigerNew";
    private int userId;


    public RunTargetPresenter(RunTargetContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initData() {
        userId = RunUserInfoProvider.getInstance().getUserId();
    }

    @Override
    public void onDestroy() {

    }
}
