package com.fenvatia.emsmodule.activity.home.setting.defaultstrength;

import android.content.Context;

import com.fenvatia.scale.ui.base.BasePresenter;

/**
 * Contract for the default strength screen. The view exposes context and type; the presenter has
 * lifecycle hooks.
 */
public class EmsDefaultStrengthContract {

    interface View {
        Context getContext();
        int getType();
    }

    interface Presenter extends BasePresenter {
        void initData();
        void onDestroy();
    }
}
