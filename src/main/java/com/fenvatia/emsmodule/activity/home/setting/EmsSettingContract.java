/*
 * Declares the view contract, which supplies a context and device type, and the presenter contract
 * that the settings screen drives.
 */
package com.fenvatia.emsmodule.activity.home.setting;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class EmsSettingContract {
    interface View {
        Context getContext();

        /**
         * 获取类型
         * @return
         */
        int getType();
    }

    interface Presenter extends BasePresenter2 {

        void initData();

        void onDestroy();
    }
}
