/*
 * Pairs the default-strength presenter, which has initData and onDestroy, with a view supplying a
 * Context and a device type.
 */
package com.fenvatia.haoqing.ems.activity.home.setting.defaultstrength;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsDefaultStrengthContract {
    public interface Presenter extends BasePresenter2 {
        void onDestroy();
        void initData();
    }

    public interface View {
        Context getContext();

        int getType();

    }
}
