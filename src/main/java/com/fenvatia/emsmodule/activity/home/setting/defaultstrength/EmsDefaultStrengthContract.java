/*
 * Declares the view contract (context and type) and the presenter contract (initData, onDestroy)
 * for the default-strength screen.
 */
package com.fenvatia.emsmodule.activity.home.setting.defaultstrength;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsDefaultStrengthContract {

    interface View {
        Context getContext();
        int getType();
    }

    interface Presenter extends BasePresenter2 {
        void initData();
        void onDestroy();
    }
}
