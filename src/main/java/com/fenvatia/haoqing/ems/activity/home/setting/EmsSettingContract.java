/*
 * Pairs the setting screen's presenter, which has initData and onDestroy, with a view that
 * supplies its Context and device type.
 */
package com.fenvatia.haoqing.ems.activity.home.setting;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsSettingContract {
    public interface Presenter extends BasePresenter2 {
        void onDestroy();
        void initData();
    }

    public interface View {
        Context getContext();

        int getType();

    }
}
