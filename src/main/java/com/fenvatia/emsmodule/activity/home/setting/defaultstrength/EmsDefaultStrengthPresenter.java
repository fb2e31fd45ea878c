/*
 * Presenter for the default-strength screen that stores the view given to its constructor.
 * initData and onDestroy have empty bodies, so it adds no behaviour of its own.
 */
package com.fenvatia.emsmodule.activity.home.setting.defaultstrength;

import com.fenvatia.haoqing.ems.db.EmsConfigBean;

public class EmsDefaultStrengthPresenter implements EmsDefaultStrengthContract.Presenter {

    private static final String TAG = "EmsHomePresenterNew";

    private EmsDefaultStrengthContract.View view;

    private EmsConfigBean mConfigBean;


    public EmsDefaultStrengthPresenter(EmsDefaultStrengthContract.View view) {
        this.view = view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {

    }
}
