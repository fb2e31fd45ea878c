/*
 * Presenter for the settings screen that keeps the view handed to its constructor. The two
 * lifecycle hooks the activity calls, initData and onDestroy, have empty bodies.
 */
package com.fenvatia.emsmodule.activity.home.setting;

import com.fenvatia.haoqing.ems.db.EmsConfigBean;

public class EmsSettingPresenter implements EmsSettingContract.Presenter {

    private static final String TAG = "EmsHomePresenterNew";

    private EmsSettingContract.View view;

    private EmsConfigBean mConfigBean;

    public EmsSettingPresenter(EmsSettingContract.View view) {
        this.view = view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {

    }
}
