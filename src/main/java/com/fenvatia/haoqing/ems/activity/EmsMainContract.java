/*
 * Declares a view that only supplies a Context and a presenter teardown hook.
 */
package com.fenvatia.haoqing.ems.activity;

public class EmsMainContract {
    public interface View  {
        android.content.Context getContext();
    }

    public interface Presenter extends com.fenvatia.haoqing.ui.base.BasePresenter2 {
        void onDestory();
    }
}
