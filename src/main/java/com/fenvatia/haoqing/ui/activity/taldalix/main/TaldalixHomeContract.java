/*
 * Declares the home screen's view, which only supplies a Context, and its presenter, whose
 * onDestory releases its resources.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.main;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class TaldalixHomeContract {
    public interface View2 {
        Context getContext();
    }

    public interface Presenter extends BasePresenter2 {

        void onDestory();
    }
}
