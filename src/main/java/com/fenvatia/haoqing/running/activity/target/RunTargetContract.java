/*
 * Declares the running-target screen's two roles: a view that supplies a Context, and a presenter
 * with initData and onDestroy hooks.
 */
package com.fenvatia.haoqing.running.activity.target;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class RunTargetContract {

    public interface View2 {
        Context getContext();
    }

    public interface Presenter extends BasePresenter2 {

        void initData();
        
        void onDestroy();
    }
}
