/*
 * Presenter for a one-target screen: it keeps the view it was built with and, in initData, reads
 * the current user id from the user manager singleton, while onDestroy does nothing.
 */
package com.fenvatia.haoqing.running.activity.target.fragment;

import com.fenvatia.haoqing.running.net.RunUserManager;

public class RunOneTargetPresenter implements OneTargetContract.Presenter {

    private static final String TAG = "EmsHomePresenterNew";

    private OneTargetContract.OneTargetView view;
    private int userId;

    public RunOneTargetPresenter(OneTargetContract.OneTargetView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // The id is read at initData time rather than in the constructor, so it reflects whichever
        // user is current when the screen initialises.
        userId = RunUserManager.getInstance().getUserId();
    }


    @Override
    public void onDestroy() {
    }
}
