/*
 * Keeps the view handed in by the setting activity. The activity calls initData from onCreate and
 * onDestroy from its own onDestroy, and both return at once.
 */
package com.fenvatia.haoqing.ems.activity.home.setting;

import com.fenvatia.haoqing.ems.db.EmsConfigBean;

public class EmsSettingPresenter implements EmsSettingContract.Presenter {

    private static final String TAG = "EmsHomePresenterNew";

    private EmsSettingContract.View view;


    private EmsConfigBean mConfigBean;


    public EmsSettingPresenter(EmsSettingContract.View view) {
        this.view = view;
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void initData() {

    }
}
