/*
 * Keeps the view handed to it for the default-strength screen, and its lifecycle methods return at
 * once; the activity's createPresenter returns null instead of building one.
 */
package com.fenvatia.haoqing.ems.activity.home.setting.defaultstrength;

import com.fenvatia.haoqing.ems.db.EmsConfigBean;

public class EmsDefaultStrengthPresenter implements EmsDefaultStrengthContract.Presenter {

    private static final String TAG = "EmsHomePresenterNew";

    private EmsDefaultStrengthContract.View view;


    private EmsConfigBean mConfigBean;


    public EmsDefaultStrengthPresenter(EmsDefaultStrengthContract.View view) {
        this.view = view;
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void initData() {

    }
}
