/*
 * Presenter for a ShareRopeDialog body-size view: the constructor keeps the view, initData reads
 * the current user id from the RunUserInfoProvider singleton into a field, and onDestroy does
 * nothing.
 */
package com.fenvatia.runningmodule.activity.target.fragment;

import com.fenvatia.runningmodule.net.RunUserInfoProvider;

public class RunOneTargetPresenter implements ShareRopeDialog.BodySizeContractPresenter {

    private final static String TAG = "EmsHomePresenterNew";

    private ShareRopeDialog.BodySizeContractView view;

    private int userId;


    public RunOneTargetPresenter(ShareRopeDialog.BodySizeContractView view) {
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
