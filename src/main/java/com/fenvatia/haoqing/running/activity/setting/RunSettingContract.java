/*
 * Contract between the settings screen and its presenter: the presenter loads a RunSetBean and
 * hands it back, and the view shows it and can toast or close itself.
 */
package com.fenvatia.haoqing.running.activity.setting;

import android.content.Context;

import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class RunSettingContract {
    public interface RunSettingPresenter extends BasePresenter2 {
        void init();
        void onDestory();
    }
    public interface RunSettingView {

        void refreshView(RunSetBean bean);
        Context getContext();
        void finish();
        void showToast(String s);
    }
}
